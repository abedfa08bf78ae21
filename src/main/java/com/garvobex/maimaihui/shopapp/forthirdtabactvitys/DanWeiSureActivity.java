/*
 * Handles business-licence verification in two network steps. Tapping the image opens a
 * full-screen popup that offers the camera (request 1) or the gallery (request 2). The returned
 * bitmap is shown, scaled to the image view's size, encoded by MaiMaiHuiUtils and uploaded with
 * code 1; a status-1 reply stores the returned "imgUrl" in imageurl. Tapping confirm sends that
 * URL to saveUserInfo under the key "businesslicenseimg" with code 2. A status-1 reply then opens
 * SuucessfulTrueNameActivity titled "单位认证" and closes this screen. The width, height and imageurl
 * fields carry state between the steps, so the order is: tap the image, wait for the upload reply,
 * then confirm.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garvobex.maimaihui.MaiMaiHuiUtils;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 单位认证sure
 *
 */
public class DanWeiSureActivity extends MyBaseActivity implements View.OnClickListener, MyHttpResultCallback {
    TextView sureTextView;
    ImageView imageView;
    PopupWindow photoPopupWindow;
    TextView popwind_takephoto;
    TextView popwind_getphoto;
    TextView popwind_dissmiss;
    /**
     * The size of the tapped image view, recorded before the popup opens, so zoomImage scales the
     * upload to what is displayed.
     */
    int width;
    int height;
    SharedPreferences mPreferences;
    /**
     * Starts as "" and is replaced only by a successful upload reply, so confirming before that
     * sends the empty value.
     */
    String imageurl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dan_wei_sure);
        init();
    }

    private void init() {
        new ChangeTitleTodo(this, "单位认证");
        sureTextView = (TextView) findViewById(R.id.changemind_danwei_sure_suretextview);
        sureTextView.setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.danwei_imageview);
        imageView.setOnClickListener(this);
        mPreferences = getSharedPreferences("com.garvobex.maimaihui", MODE_PRIVATE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.danwei_imageview:
                // These must be set on this tap, because every path to geturl goes through this
                // popup.
                width = view.getWidth();
                height = view.getHeight();
                gotoforpopwinddown();
                break;
            case R.id.changemind_danwei_sure_suretextview:
                danweitodo();
                break;
            // The popup's buttons use this same listener, so their ids are handled in this switch
            // alongside the screen's own views.
            case R.id.popwind_takephoto:
                photoPopupWindow.dismiss();
                // No output Uri is given, so the camera returns only a small bitmap in the "data"
                // extra, which onActivityResult reads.
                Intent intentcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intentcamera, 1);
                break;
            case R.id.popwind_getphoto:
                photoPopupWindow.dismiss();
                // The gallery pick returns the image's content Uri through data.getData().
                Intent intentc = new Intent(Intent.ACTION_PICK, null);
                intentc.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intentc, 2);
                break;
            case R.id.popwind_dissmiss:
                photoPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }

    private void danweitodo() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", mPreferences.getString("userid", ""));
        hashMap.put("key", "businesslicenseimg");
        hashMap.put("value", imageurl);
        new MyHttpRequest().UsePostOrGet(hashMap, "http://shop-api.example/QcmInterface/Shop/saveUserInfo",
                this, 2, this);
    }

    /**
     * for pop wind down
     */
    private void gotoforpopwinddown() {
        // A new, unattached copy of the screen layout, passed to showAtLocation only as the anchor
        // view.
        View parentView = LayoutInflater.from(this).inflate(R.layout.activity_dan_wei_sure,
                null);
        // The popup and its three buttons are built once and reused on later taps.
        if (photoPopupWindow == null) {

            photoPopupWindow = new PopupWindow(this);
            View view = LayoutInflater.from(this).inflate(
                    R.layout.gethead_popowindown_layout, null);
            popwind_takephoto = (TextView) view
                    .findViewById(R.id.popwind_takephoto);
            popwind_takephoto.setOnClickListener(this);
            popwind_getphoto = (TextView) view
                    .findViewById(R.id.popwind_getphoto);
            popwind_getphoto.setOnClickListener(this);
            popwind_dissmiss = (TextView) view
                    .findViewById(R.id.popwind_dissmiss);
            popwind_dissmiss.setOnClickListener(this);
            photoPopupWindow.setContentView(view);
            // Both dimensions are MATCH_PARENT, so the popup covers the whole window.
            photoPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            photoPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }


        // 显示窗口
        photoPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    private void geturl(Bitmap bitmap) {
        HashMap<String, String> hasmap = new HashMap<>();
        hasmap.put("type", "0");
        hasmap.put("image",MaiMaiHuiUtils.GetBitmapString(MaiMaiHuiUtils.zoomImage(bitmap, width, height)));
        new MyHttpRequest().UsePostOrGet(hasmap, "http://shop-api.example/QcmInterface/Common/uploadImage", this, 1, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1 and 2 match the camera and gallery calls; resultCode is not checked, and
        // only a non-null data Intent is handled.
        if (requestCode == 1) {
            if (data != null) {
                Bundle extras = data.getExtras();
                Bitmap dobitmap = (Bitmap) extras.get("data");
                // The upload starts before the preview is set, and imageurl stays at its old value
                // until the reply arrives.
                geturl(dobitmap);
                imageView.setImageBitmap(dobitmap);
            }
        }
        if (requestCode == 2) {
            if (data != null) {
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                try {
                    InputStream in = cr.openInputStream(uri);
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // The stream is closed once decodeStream has read the whole image.
                    in.close();
                    geturl(bitmap);
                    imageView.setImageBitmap(bitmap);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    @Override
    public void HttpResultCallback(int httpresultcode, String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // Both requests report to this one callback, and the code (1 for upload, 2 for save)
            // picks the branch.
            if (httpresultcode == 1) {
                if(jsonObject.getInt("status")==1){
                    // On success "content" is an object holding "imgUrl", while on failure it is
                    // read as a message string.
                    imageurl=jsonObject.getJSONObject("content").getString("imgUrl");
                    ShowToast("图片选择成功");
                } else {
                    ShowToast(jsonObject.getString("content"));
                }
            }
            if(httpresultcode==2){
                if(jsonObject.getInt("status")==1){
                    // The success screen shows the "title" extra as its heading.
                    Intent intent = new Intent(this,SuucessfulTrueNameActivity.class);
                    intent.putExtra("title", "单位认证");
                    startActivity(intent);
                    finish();
                }else{
                    ShowToast(jsonObject.getString("content"));
                }

            }
        } catch (JSONException e) {
            // A bad reply is only logged, so imageurl keeps its previous value.
            e.printStackTrace();
        }
    }
}
