/*
 * Runs the shop login screen: a stored login skips straight to the main screen, and otherwise the
 * phone and password are posted to the login endpoint. A successful reply fills the profile fields
 * from its "content" object. doloading then writes them, with the username and a password digest,
 * to the app's private preferences and opens the main screen. The register and forgot-password
 * links each open their own screen.
 */
package com.garvobex.maimaihui.loading;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MainActivity;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myhttp.MyhttpURL;

import java.security.MessageDigest;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoadingActivity extends MyBaseActivity implements OnClickListener,MyHttpResultCallback{
TextView textView_regist;
TextView textView_forget;
TextView loadingTextView;
EditText usernamEditText;
EditText passwordEditText;
//网络请求之后的保存数据
String stgcid;
String shopid;
String uname;
String username;
String sex;
String headimg;
String userid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_loading);
		// autoloading runs first, and when it finishes the activity onCreate still goes on to
		// init, so the views are set up in both cases.
		autoloading();
		init();
	}
	private void autoloading() {
		// 自动登录
		if(Isloading()){
			Intent intent=new Intent(UserLoadingActivity.this,MainActivity.class);
			startActivity(intent);
			finish();	
		}
	}
	private void init() {
		new AllSameTitleToDo(this, "商家端登录");
		textView_regist=(TextView) findViewById(R.id.loadind_textview_regist);
		textView_regist.setOnClickListener(this);
		textView_forget=(TextView) findViewById(R.id.loadind_textview_forget);
		textView_forget.setOnClickListener(this);
		loadingTextView=(TextView) findViewById(R.id.loading_textview_loading);
		loadingTextView.setOnClickListener(this);
		usernamEditText=(EditText) findViewById(R.id.loading_edittext_username);
		passwordEditText=(EditText) findViewById(R.id.loading_edittext_password);

	
		
	

	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.loading_textview_loading:
			httploading();
			break;		
		case R.id.loadind_textview_regist:
			Intent intentregist=new Intent(UserLoadingActivity.this,RegistActivity.class);
			startActivity(intentregist);
			break;
		case R.id.loadind_textview_forget:
			Intent intentforget=new Intent(UserLoadingActivity.this,ForgetActivity.class);
			startActivity(intentforget);
			break;
		default:
			break;
		}
	}
	
	private void httploading() {
		// Only emptiness is checked, username first, so an empty username hides a missing
		// password.
		if(usernamEditText.getText().toString().equals("")){
			ShowToast("用户名不能为空");
		}else if (passwordEditText.getText().toString().equals("")) {
			ShowToast("密码不能为空");
		}else{
			HashMap<String, String> parmes=new HashMap<String, String>();
			parmes.put("phone", usernamEditText.getText().toString());
			parmes.put("pwd", passwordEditText.getText().toString());
			// Request code 1 sends the reply through the code check in HttpResultCallback.
			new MyHttpRequest().UsePostOrGet(parmes, MyhttpURL.LOADING_STRING, this, 1,this);
		}
		
	}
	private void doloading() {
		SharedPreferences mPreferences;
		SharedPreferences.Editor editor;
		mPreferences = getSharedPreferences("com.garvobex.maimaihui",MODE_PRIVATE);
		editor = mPreferences.edit();
		editor.putString("usernamEditText",usernamEditText.getText().toString());
		try {
			// 不保存明文密码，只保存它的摘要，作为已登录的标记
			byte[] digest = MessageDigest.getInstance("SHA-256").digest(passwordEditText.getText().toString().getBytes("UTF-8"));
			// The digest is stored as Base64 with no line breaks. If hashing throws, only this key
			// is skipped and the other values are still committed.
			editor.putString("passwordEditText", Base64.encodeToString(digest, Base64.NO_WRAP));
		} catch (Exception e) {
			e.printStackTrace();
		}
		editor.putString("stgcid", stgcid);
		editor.putString("shopid",shopid);
		editor.putString("uname", uname);
		editor.putString("username", username);
		editor.putString("sex",sex);
		editor.putString("headimg",headimg);
		editor.putString("userid",userid);
		// commit writes synchronously, so the values are stored before MainActivity starts and
		// this screen finishes.
		editor.commit();
		Intent intent=new Intent(UserLoadingActivity.this,MainActivity.class);
		startActivity(intent);
		finish();
		
	}
	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject joJsonObject=new JSONObject(string);
			if (httpresultcode==1) {
				// Status 0 is a rejected login whose "content" is a message string; any other
				// status carries an object in "content".
				if(joJsonObject.getInt("status")==0){
					ShowToast(joJsonObject.getString("content"));
				}else{
					// Each getString throws when its key is missing. That skips doloading and
					// leaves the fields read before that key already set.
					JSONObject contentObject=joJsonObject.getJSONObject("content");
					stgcid=contentObject.getString("stid");
					shopid=contentObject.getString("shopid");
					uname=contentObject.getString("uname");
					sex=contentObject.getString("sex");
					headimg=contentObject.getString("headimg");
					username=contentObject.getString("username");
					userid=contentObject.getString("userid");
					
					doloading();					
				}
				
			}			
		} catch (JSONException e) {
			e.printStackTrace();
		}	
	}
	
	
	


}
