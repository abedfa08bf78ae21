/*
 * Lets the user type a new password twice, checks it on the device, then posts it with the phone
 * number handed over by the calling screen. The click handler runs the checks and calls
 * gotodohttp. That request answers into HttpResultCallback with request code 1. A server status
 * other than 0 closes the screen.
 */
package com.garvobex.maimaihui.loading;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myhttp.MyhttpURL;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SetNewPasswordActivity extends MyBaseActivity implements
		OnClickListener, MyHttpResultCallback {
	TextView sureTextView;
	/**
	 * Comes from the launching intent's "stringphone" extra, is null if that extra is absent, and
	 * is sent unchanged as the phone parameter.
	 */
	String stringphone;
	EditText againsetpassword;
	EditText setpasword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_new_password);
		init();
	}

	private void init() {
		stringphone=getIntent().getStringExtra("stringphone");
		new AllSameTitleToDo(this, "重置密码");
		setpasword = (EditText) findViewById(R.id.forget_pasword_editext);
		againsetpassword = (EditText) findViewById(R.id.forget_again_password_editext);
		sureTextView = (TextView) findViewById(R.id.setforget_password_text);
		sureTextView.setOnClickListener(this);
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject joJsonObject = new JSONObject(string);
			if (httpresultcode == 1) {
				if (joJsonObject.getInt("status") == 0) {
					ShowToast(joJsonObject.getString("content"));
				} else {
					ShowToast(joJsonObject.getString("content"));
					finish();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.setforget_password_text:
			// The checks stop at the first failure: empty, then a length outside 6 to 16, then a
			// mismatch. For example "abc12" (5 characters) gets the length message even when both
			// fields match.
			if (setpasword.getText().toString().equals("")) {
				ShowToast("新密码不能为空");
			} else if (setpasword.getText().toString().length() < 6
					|| setpasword.getText().toString().length() > 16) {
				ShowToast("新密码长度为6—12个字符，请注意输入");
			} else if (!setpasword.getText().toString()
					.equals(againsetpassword.getText().toString())) {
				ShowToast("密码不一致");
			} else {
				gotodohttp();
			}

			break;

		default:
			break;
		}
	}

	private void gotodohttp() {
		HashMap<String, String> parmes = new HashMap<String, String>();
		parmes.put("phone", stringphone);
		parmes.put("pwd", setpasword.getText().toString());
		// Request code 1 is the value HttpResultCallback tests before it reads the reply.
		new MyHttpRequest().UsePostOrGet(parmes,
				MyhttpURL.FORGET_STRING, this, 1, this);
	}

}
