/*
 * Handles a forgotten password in two steps: request a verification code for a phone number, then
 * enter that code to move on to SetNewPasswordActivity. onClick checks the phone number, disables
 * the request button and calls gotodohttp. The response arrives in HttpResultCallback, which
 * either re-enables the button or stores the returned content and starts a countdown through the
 * handler. The countdown's Timer thread only changes mtimer and posts messages, and all text
 * changes happen in handleMessage.
 */
package com.garvobex.maimaihui.loading;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetActivity extends MyBaseActivity implements OnClickListener,
		MyHttpResultCallback {

	EditText forget_pho_editext, forget_number_editext;
	TextView forget_getnumber_text;
	TextView forgeTextView;
	/**
	 * Seconds left before another code can be requested; it is reset to 120 on every request.
	 */
	int mtimer = 120;
	String stringphone;
	/**
	 * Stays null until a successful response arrives, so entering a code before then always leads
	 * to the "wrong code" toast.
	 */
	String numberString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forget);
		new AllSameTitleToDo(ForgetActivity.this, "忘记密码");
		init();
	}

	/**
	 * 初始化组件
	 */
	private void init() {
		forget_pho_editext = (EditText) findViewById(R.id.forget_pho_editext);
		forget_number_editext = (EditText) findViewById(R.id.forget_number_editext);
		forget_getnumber_text = (TextView) findViewById(R.id.forget_getnumber_text);
		forget_getnumber_text.setOnClickListener(this);
		forgeTextView = (TextView) findViewById(R.id.forget_forget);
		forgeTextView.setOnClickListener(this);
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String respanse) {
		try {
			JSONObject joJsonObject = new JSONObject(respanse);
			// Only request code 1 is handled, which matches the code passed in gotodohttp. A
			// status of 0 means the request was refused, so the button is given back at once.
			if (httpresultcode == 1) {
				if (joJsonObject.getInt("status") == 0) {
					ShowToast(joJsonObject.getString("content"));
					forget_getnumber_text.setClickable(true);
					forget_getnumber_text.setText("获取验证码");
				} else {
					handler.sendEmptyMessage(0);
					numberString = joJsonObject.getString("content");
					ShowToast(numberString);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.forget_getnumber_text:
			if (forget_pho_editext.getText().toString().equals("")) {
				ShowToast("手机号不能为空");
				return;
			}
			// Only the length is checked: a 10-character entry triggers the toast, and any 11
			// characters are accepted.
			if (forget_pho_editext.getText().toString().length() == 11) {
				// The phone number is captured at request time, so later edits to the field do not
				// change the number handed to the next screen.
				stringphone = forget_pho_editext.getText().toString();
				mtimer=120;
				forget_getnumber_text.setClickable(false);
				forget_getnumber_text.setText("正在获取验证码");
				gotodohttp();
			} else {
				ShowToast("请输入正确的手机号码");
			}
			break;
		case R.id.forget_forget:
			if (forget_number_editext.getText().toString().equals("")) {
				ShowToast("验证码不能为空");
				return;
			}
			if (forget_number_editext.getText().toString().equals(numberString)) {
				Intent intent = new Intent(ForgetActivity.this,
						SetNewPasswordActivity.class);
				intent.putExtra("stringphone", stringphone);
				startActivity(intent);
				// Finishing removes this screen, so pressing back from the new-password screen
				// does not return here.
				finish();
			} else {
				ShowToast("验证码输入错误");
			}
			break;
		}
	}

	/**
	 * 用来倒记时的handle
	 */
	Handler handler = new Handler() {
		// Message 0 starts the countdown, 1 refreshes the remaining seconds, and 2 restores the
		// button.
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				forget_getnumber_text.setClickable(false);
				forget_getnumber_text.setText(mtimer+"秒后重新获得");
				// With zero delay the first tick runs at once, so the text shows 120 and then 119
				// almost immediately.
				long delay = 0;
				long period = 1000;
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
	
					@Override
					public void run() {
						mtimer--;
						// Starting from 120, ticks send message 1 for 119 down to 1, then message
						// 2 at 0, when the task cancels itself.
						if (mtimer > 0) {
							handler.sendEmptyMessage(1);
						} else {
							handler.sendEmptyMessage(2);
							this.cancel();
						}
					}
				}, delay, period);
				break;
			case 1:
				forget_getnumber_text.setText(mtimer+"秒后重新获得");
				break;
			case 2:
				forget_getnumber_text.setText("获取验证码");
				forget_getnumber_text.setClickable(true);
				break;
			}
		};
	};

	/**
	 * 开始请求
	 */
	private void gotodohttp() {
		HashMap<String, String> parmes = new HashMap<String, String>();
		parmes.put("phone", forget_pho_editext.getText().toString());
		// The fixed type and level values are sent unchanged with every request.
		parmes.put("type", "2");
		parmes.put("level", "1");
		// The 1 and this tie the reply to HttpResultCallback's httpresultcode == 1 branch.
		new MyHttpRequest().UsePostOrGet(parmes,
				"https://api.shop.example/QcmInterface/Common/sendVerificationToPhone",
				ForgetActivity.this, 1, ForgetActivity.this);
	}

}
