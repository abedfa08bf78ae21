/*
 * Profile-edit screen that shows the avatar, name, sex, phone and real name stored in shared
 * preferences. Changing the avatar is a chain of steps: a popup offers the camera (request 1) or
 * the gallery (request 2), and either result goes through ZoomUri to the crop activity (request
 * 3). The cropped file is then uploaded as HTTP request 1, and the image URL that comes back is
 * saved to the user profile as HTTP request 2. The URL is written to the "headimg" preference only
 * after that second request succeeds. Name and sex edits open child screens whose results
 * (requests 4 and 5) update the labels on this screen.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.MaiMaiHuiUtils;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myview.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangMineActivity extends MyBaseActivity implements
		OnClickListener, MyHttpResultCallback {

	RelativeLayout headRelativeLayout;
	CircleImageView imageView;
	/**
	 * Where the cropped image is written; ZoomUri sets it before starting the crop, and it is read
	 * when request 3 returns.
	 */
	Uri simpleimageUri;
	/**
	 * Output file for the camera; it stays null when external storage is not mounted, and the
	 * take-photo handler checks for that.
	 */
	File Imagefile = null;
	PopupWindow photoPopupWindow;
	TextView popwind_takephoto, popwind_getphoto, popwind_dissmiss;
	SharedPreferences mPreferences;
	LinearLayout changename_layout, changesex_layout, changepassword_layout,
			truename_sure_layout, danwei_sure_layout;
	TextView changenameTextView, changesexTextView, bangdingphone, truename;
	/**
	 * Holds the uploaded avatar URL between the upload reply and the profile-save reply, so the
	 * second reply can store it in preferences.
	 */
	String headimg = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chang_mine);
		init();
	}

	private void init() {
		new ChangeTitleTodo(this, "修改资料");
		headRelativeLayout = (RelativeLayout) findViewById(R.id.changehead_layout);
		headRelativeLayout.setOnClickListener(this);
		imageView = (CircleImageView) findViewById(R.id.changehead_imagehead);
		// The camera file goes in the external storage root, named by GetNowTime() plus ".png";
		// without mounted storage it is left null and the user is warned.
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			Imagefile = new File(Environment.getExternalStorageDirectory(),
					GetNowTime() + ".png");
		} else {
			ShowToast("请插入有效的sd卡");
		}
		mPreferences = getSharedPreferences("com.garvobex.maimaihui",
				Context.MODE_PRIVATE);
		ImageLoader.getInstance().displayImage(
				mPreferences.getString("headimg", ""), imageView);
		changename_layout = (LinearLayout) findViewById(R.id.changemind_namechange);
		changename_layout.setOnClickListener(this);
		changenameTextView = (TextView) findViewById(R.id.changemind_namechange_name);
		changenameTextView.setText(mPreferences.getString("username", ""));
		changesex_layout = (LinearLayout) findViewById(R.id.changemind_sexchange);
		changesex_layout.setOnClickListener(this);
		changesexTextView = (TextView) findViewById(R.id.changemind_sexchange_sex);
		// Maps the stored code to a label: "1" is male, "2" is female, anything else is not
		// disclosed. This label text is what gets passed to ChangSexActivity.
		if (mPreferences.getString("sex", "").equals("1")) {
			changesexTextView.setText("男");
		} else if (mPreferences.getString("sex", "").equals("2")) {
			changesexTextView.setText("女");
		} else {
			changesexTextView.setText("保密");
		}
		bangdingphone = (TextView) findViewById(R.id.changemind_nuserphone);
		bangdingphone.setText(mPreferences.getString("usernamEditText", ""));
		truename = (TextView) findViewById(R.id.changemind_true_name);
		truename.setText(mPreferences.getString("uname", ""));
		changepassword_layout = (LinearLayout) findViewById(R.id.changemind_passwordchange);
		changepassword_layout.setOnClickListener(this);
		truename_sure_layout = (LinearLayout) findViewById(R.id.changemind_truename_sure);
		truename_sure_layout.setOnClickListener(this);
		danwei_sure_layout = (LinearLayout) findViewById(R.id.changemind_danwei_sure);
		danwei_sure_layout.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.changehead_layout:
			gotoforpopwinddown();
			break;
		case R.id.popwind_takephoto:
			photoPopupWindow.dismiss();
			// Imagefile is null when storage was not mounted during init, so the camera would have
			// no output file to write to.
			if (Imagefile == null) {
				ShowToast("请插入有效的sd卡");
				break;
			}
			// 用户点击拍照按钮
			Intent intentcamera = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			// With EXTRA_OUTPUT the camera writes the full image to Imagefile instead of returning
			// it in the result Intent, so request 1 reads the file, not data.
			intentcamera.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(Imagefile));
			startActivityForResult(intentcamera, 1);
			break;
		case R.id.popwind_getphoto:
			photoPopupWindow.dismiss();
			// 用户点击选图按钮
			Intent intent = new Intent(Intent.ACTION_PICK, null);
			intent.setDataAndType(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					"image/*");
			// Request 2 returns the picked image's Uri in data, which onActivityResult passes on
			// to the crop step.
			startActivityForResult(intent, 2);
			break;
		case R.id.popwind_dissmiss:
			photoPopupWindow.dismiss();
			break;
		case R.id.changemind_namechange:
			Intent intenchangenameIntent = new Intent(
					ChangMineActivity.this, ChangenameActivity.class);
			// The name screen must answer with result code 4 to update the label here; the sex
			// screen uses 5 for both request and result.
			startActivityForResult(intenchangenameIntent, 4);
			break;
		case R.id.changemind_sexchange:
			Intent sexchangeIntent = new Intent(ChangMineActivity.this,
					ChangSexActivity.class);
			// Passes the current label text, which ChangSexActivity uses to preselect a radio
			// button.
			sexchangeIntent.putExtra("sex", changesexTextView.getText()
					.toString());
			startActivityForResult(sexchangeIntent, 5);
			break;
		case R.id.changemind_passwordchange:
			Intent changepasswordintent = new Intent(
					ChangMineActivity.this, ChangePassWordActivity.class);
			startActivity(changepasswordintent);
			break;
		case R.id.changemind_truename_sure:
			Intent truename_sureiIntent = new Intent(ChangMineActivity.this,
					TrueNameSureActivity.class);
			startActivity(truename_sureiIntent);
			break;
		case R.id.changemind_danwei_sure:
			Intent danweisureIntent = new Intent(ChangMineActivity.this,
					DanWeiSureActivity.class);
			startActivity(danweisureIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * The popup and its three click handlers are built on the first call only; later calls reuse
	 * the same window and just show it again.
	 */
	private void gotoforpopwinddown() {
		View parentView = LayoutInflater.from(ChangMineActivity.this)
				.inflate(R.layout.activity_chang_mine, null);
		if (photoPopupWindow == null) {
			photoPopupWindow = new PopupWindow(ChangMineActivity.this);
			View anotherView = LayoutInflater.from(ChangMineActivity.this)
					.inflate(R.layout.gethead_popowindown_layout, null);
			popwind_takephoto = (TextView) anotherView
					.findViewById(R.id.popwind_takephoto);
			popwind_takephoto.setOnClickListener(this);
			popwind_getphoto = (TextView) anotherView
					.findViewById(R.id.popwind_getphoto);
			popwind_getphoto.setOnClickListener(this);
			popwind_dissmiss = (TextView) anotherView
					.findViewById(R.id.popwind_dissmiss);
			popwind_dissmiss.setOnClickListener(this);
			photoPopupWindow.setContentView(anotherView);
			// Both dimensions are MATCH_PARENT, so the popup covers the whole window.
			photoPopupWindow.setWidth(LayoutParams.MATCH_PARENT);
			photoPopupWindow.setHeight(LayoutParams.MATCH_PARENT);
			photoPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		} else {
			photoPopupWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 使用相机拍照返回
		if (requestCode == 1 && resultCode == RESULT_OK) {
			ZoomUri(Uri.fromFile(Imagefile));
		}
		// 使用相册选择照片返回
		if (requestCode == 2 && data != null) {
			Uri uri = data.getData();
			ZoomUri(uri);
		}

		// Since return-data is false, the cropped bitmap is read from simpleimageUri rather than
		// from data.
		if (requestCode == 3 && data != null) {
			try {
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(
						getContentResolver(), simpleimageUri);
				HashMap<String, String> hasmap = new HashMap<String, String>();
				hasmap.put("type", "0");
				// Upload type "0" carries the bitmap as a string produced by
				// MaiMaiHuiUtils.GetBitmapString; tag 1 routes the reply to the upload branch.
				hasmap.put("image", MaiMaiHuiUtils.GetBitmapString(bitmap));
				new MyHttpRequest().UsePostOrGet(hasmap,
						"http://api.shop.example/Interface/Common/uploadImage",
						ChangMineActivity.this, 1, ChangMineActivity.this);
				// The new avatar is shown locally at once, before the upload reply arrives.
				imageView.setImageBitmap(bitmap);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		if (requestCode == 4 && resultCode == 4) {
			changenameTextView.setText(data.getStringExtra("changename"));
		}
		if (requestCode == 5 && resultCode == 5) {
			changesexTextView.setText(data.getStringExtra("sex"));
		}
	}

	/**
	 * Starts the system crop action with a 1:1 aspect and a 300 by 300 output. The result goes to
	 * the fixed file simple.jpg in the external storage root, so each crop reuses that same file.
	 * Request 3 brings control back to onActivityResult.
	 */
	public void ZoomUri(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		// 设置为不返回数据
		intent.putExtra("return-data", false);
		simpleimageUri = Uri.parse("file:///"
				+ Environment.getExternalStorageDirectory().getPath()
				+ "/simple.jpg");
		// 指定输出到的uri
		intent.putExtra(MediaStore.EXTRA_OUTPUT, simpleimageUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
		startActivityForResult(intent, 3);
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject jsonObject = new JSONObject(string);
			// Reply 1 is the upload. Its imgUrl is kept in headimg and sent to saveUserInfo under
			// key "headimg", which leads to reply 2.
			if (httpresultcode == 1) {
				if (jsonObject.getInt("status") == 1) {
					headimg = jsonObject.getJSONObject("content").getString(
							"imgUrl");
					HashMap<String, String> hasmap = new HashMap<String, String>();
					hasmap.put("userid", mPreferences.getString("userid", ""));
					hasmap.put("key", "headimg");
					hasmap.put("value", headimg);
					new MyHttpRequest()
							.UsePostOrGet(
									hasmap,
									"http://api.shop.example/Interface/Shop/saveUserInfo",
									ChangMineActivity.this, 2,
									ChangMineActivity.this);
				} else {
					ShowToast(jsonObject.getString("content"));
				}
			}
			if (httpresultcode == 2) {
				// The preference changes only after the server accepts the new avatar, so a failed
				// save leaves the old URL for the next launch.
				if (jsonObject.getInt("status") == 1) {
					ShowToast(jsonObject.getString("content"));
					SharedPreferences.Editor editor = mPreferences.edit();
					editor.putString("headimg", headimg);
					editor.commit();
				} else {
					ShowToast(jsonObject.getString("content"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
