/*
 * Collects a real name, an ID number and front and back ID photos, then submits them for real-name
 * verification. Tapping a photo slot records which side it is (mswitch) and its size, then opens a
 * pop-up offering the camera or the gallery. onActivityResult shows the returned bitmap and
 * uploads it scaled to the slot's size. The upload's request code, 11 or 12, decides whether the
 * returned URL is stored in zheng or fan. Submission is allowed only when both fields are
 * non-empty and both URLs are present. A successful submission opens SuucessfulTrueNameActivity
 * and finishes this screen.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.content.ContentResolver;
import android.content.Context;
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
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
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
 * 实名认证的界面
 * 
 * 
 */
public class TrueNameSureActivity extends MyBaseActivity implements
		View.OnClickListener, MyHttpResultCallback {

	TextView sureTextView;// 提交
	ImageView zhengImageView;// 正面
	ImageView fanImageView;// 反面
	SharedPreferences mPreferences;// 存取
	/**
	 * Set before the pop-up opens, it decides which slot a returned image fills and which request
	 * code its upload uses.
	 */
	int mswitch=0;// 1为正面，2为反面
	// 弹出图片选择窗口
	PopupWindow photoPopupWindow;
	TextView popwind_takephoto;
	TextView popwind_getphoto;
	TextView popwind_dissmiss;
	EditText nameEditText;// 姓名
	EditText number;// 身份证号码
	/**
	 * These stay empty until an upload for that side succeeds. Showing an image in a slot does not
	 * fill them.
	 */
	String zheng = "";// 正面图片地址
	String fan = "";// 反面图片地址
	// 图片宽高
	int width;
	int height;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_true_name_sure);
		init();
	}

	private void init() {
		new ChangeTitleTodo(this, "实名认证");

		mPreferences = getSharedPreferences("com.garvobex.maimaihui",
				Context.MODE_PRIVATE);
		sureTextView = (TextView) findViewById(R.id.changemind_truename_sure_suretextview);
		sureTextView.setOnClickListener(this);

		zhengImageView = (ImageView) findViewById(R.id.sure_zhengmian);
		zhengImageView.setOnClickListener(this);

		fanImageView = (ImageView) findViewById(R.id.sure_fanmian);
		fanImageView.setOnClickListener(this);

		nameEditText = (EditText) findViewById(R.id.truename_name);
		number = (EditText) findViewById(R.id.truename_number);

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.sure_zhengmian:
			// 进入认证的正面 传递一个1给图片请求函数
			width = view.getWidth();
			height = view.getHeight();
			mswitch = 1;
			gotoforpopwinddown();
			break;
		case R.id.sure_fanmian:
			// 进入认证的反面 传递一个2给图片请求函数
			width = view.getWidth();
			height = view.getHeight();
			mswitch = 2;

			gotoforpopwinddown();
			break;
		case R.id.changemind_truename_sure_suretextview:
			// 确认按钮
			if (!nameEditText.getText().toString().equals("")) {

				if (!number.getText().toString().equals("")) {

					if (zheng.equals("") || fan.equals("")) {
						ShowToast("选择您的身份证图片");

					} else {

						todohttp();

					}

				} else {
					ShowToast("请输入您的身份证号码");
				}

			} else {

				ShowToast("请输入您的真实姓名，请与身份证保持一致");

			}

			break;
		case R.id.popwind_takephoto:
			// 拍照

			photoPopupWindow.dismiss();
			// No output URI is given, so the camera returns a small bitmap in the result's "data"
			// extra, which onActivityResult reads.
			Intent intentcamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			startActivityForResult(intentcamera, 1);
			break;
		case R.id.popwind_getphoto:
			// 相册

			photoPopupWindow.dismiss();
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
			startActivityForResult(intent, 2);
			break;
		case R.id.popwind_dissmiss:
			photoPopupWindow.dismiss();
			break;
		}
	}

	/**
	 * HTTP request code 2 belongs to the HTTP callback and is separate from activity request code
	 * 2 used for the gallery.
	 */
	public void todohttp() {
		HashMap<String, String> hasmap = new HashMap<String, String>();
		hasmap.put("userid", mPreferences.getString("userid", ""));
		hasmap.put("idcrad", number.getText().toString());
		hasmap.put("name", nameEditText.getText().toString());
		hasmap.put("ownerfrontimage", zheng);
		hasmap.put("ownersideimage", fan);
		new MyHttpRequest().UsePostOrGet(
				hasmap,
				"https://shop-api.example/QcmInterface/Shop/realNameAuthentication", this,
				2, this);
	}

	private void gotoforpopwinddown() {
		View parentView = LayoutInflater.from(this).inflate(
				R.layout.activity_true_name_sure, null);

		// The pop-up is built once and reused. It fills the screen and is centred.
		if (null == photoPopupWindow) {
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

			photoPopupWindow.setWidth(LayoutParams.MATCH_PARENT);
			photoPopupWindow.setHeight(LayoutParams.MATCH_PARENT);

		}
		photoPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);

	}
	//获得图片
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Activity request 1 is the camera and request 2 is the gallery. A null data Intent skips
		// handling.
		if (requestCode == 1 && data != null) {

			Bitmap dobitmap = (Bitmap) data.getExtras().get("data");
			if (mswitch == 1) {
				// The upload starts before the image is shown. zheng or fan is filled only when
				// the upload callback succeeds.
				geturl(dobitmap);
				// 将照片显示在正面
				zhengImageView.setImageBitmap(dobitmap);

			} else if (mswitch == 2) {
				geturl(dobitmap);
				// 将照片显示在反面
				fanImageView.setImageBitmap(dobitmap);

			}

		}
		if (requestCode == 2 && data != null) {

			Uri uri = data.getData();
			ContentResolver contentResolver = getContentResolver();
			try {
				InputStream in = contentResolver.openInputStream(uri);
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (mswitch == 1) {
					geturl(bitmap);
					zhengImageView.setImageBitmap(bitmap);
				} else if (mswitch == 2) {
					geturl(bitmap);
					fanImageView.setImageBitmap(bitmap);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	// 图片返回地址
	private void geturl(Bitmap bitmap) {
		// The bitmap is scaled to width×height, encoded by GetBitmapString and posted with type
		// "0". The request code 10 + mswitch is fixed at call time, so 1 gives 11 for the front
		// and 2 gives 12 for the back, even if the other slot is tapped before the response
		// arrives.
		HashMap<String, String> hasmap = new HashMap<String, String>();
		hasmap.put("type", "0");
		hasmap.put("image", MaiMaiHuiUtils.GetBitmapString(MaiMaiHuiUtils
				.zoomImage(bitmap, width, height)));
		new MyHttpRequest().UsePostOrGet(
				hasmap,
				"https://shop-api.example/QcmInterface/Common/uploadImage",
				this, 10 + mswitch, this);

	}

	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject jsonObject = new JSONObject(string);
			// The request code, not the current mswitch, picks the field: 11 stores the front URL
			// and 12 the back URL, each from content.imgUrl.
			if (httpresultcode == 11 || httpresultcode == 12) {// 上传结果按上传时的正反面保存
				if (jsonObject.getInt("status") == 1) {
					JSONObject object = jsonObject.getJSONObject("content");
					if (httpresultcode == 11) {
						zheng = object.getString("imgUrl");
						ShowToast("身份证正面图片选择成功");

					} else {
						fan = object.getString("imgUrl");
						ShowToast("身份证反面图片选择成功");

					}
				} else {
					ShowToast(jsonObject.getString("content"));
				}
			}
			// Code 2 is the verification submit. On success the next screen gets "title" and this
			// activity finishes, and on failure the server's message is shown.
			if (httpresultcode == 2) {
				if (jsonObject.getInt("status") == 1) {
					Intent intentf = new Intent(this,
							SuucessfulTrueNameActivity.class);
					intentf.putExtra("title", "实名认证");
					startActivity(intentf);
					finish();
				} else {
					ShowToast(jsonObject.getString("content"));
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
