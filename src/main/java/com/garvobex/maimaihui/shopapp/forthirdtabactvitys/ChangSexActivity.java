/*
 * Sex-selection screen: the label text from the caller preselects a radio button, and the confirm
 * button posts the chosen code to the profile-save endpoint. On success the code is stored in
 * preferences and the label is returned to the caller with result code 5 before the screen
 * finishes.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RadioButton;
import android.widget.TextView;

import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangSexActivity extends MyBaseActivity implements
		MyHttpResultCallback {

	TextView sureTextView;
	SharedPreferences mPreferences;
	RadioButton sex_man, sex_woman;
	/**
	 * sex is the incoming label text; sexString is the label sent back to the caller, and it is
	 * set only when confirm is pressed.
	 */
	String sex, sexString;
	String sexCode = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_chang_sex);
		sex = getIntent().getStringExtra("sex");
		init();
	}

	private void init() {
		new ChangeTitleTodo(ChangSexActivity.this, "性别");
		sex_man = (RadioButton) findViewById(R.id.changesex_radiobutton_man);
		sex_woman = (RadioButton) findViewById(R.id.changesex_radiobutton_woman);
		mPreferences = getSharedPreferences("com.garvobex.maimaihui",
				Context.MODE_PRIVATE);
		// Any label other than the male one, including the not-disclosed label, preselects female
		// with code "2".
		if (sex.equals("男")) {
			sex_man.setChecked(true);
			sexCode = "1";
		} else {
			sex_woman.setChecked(true);
			sexCode = "2";
		}
		sureTextView = (TextView) findViewById(R.id.changemin_changesex_surechange);
		sureTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The code is taken again from the radio state when confirm is pressed, replacing
				// the value chosen during preselection.
				if (sex_man.isChecked()) {
					sexString = "男";
					sexCode = "1";
				} else {
					sexString = "女";
					sexCode = "2";
				}
				httpgodo();
			}
		});
	}

	private void httpgodo() {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("userid", mPreferences.getString("userid", ""));
		hashMap.put("key", "sex");
		// sexCode is "1" for male or "2" for female, the same codes ChangMineActivity reads from
		// preferences.
		hashMap.put("value", sexCode);
		new MyHttpRequest().UsePostOrGet(hashMap,
				"http://api.shop.example/Interface/Shop/saveUserInfo",
				ChangSexActivity.this, 2, ChangSexActivity.this);
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject jsonObject = new JSONObject(string);
			// Only one request is ever sent from this screen, so the reply is handled without
			// checking httpresultcode.
			if (jsonObject.getInt("status") == 1) {
				ShowToast(jsonObject.getString("content"));
				SharedPreferences.Editor editor = mPreferences.edit();
				editor.putString("sex", sexCode);
				editor.commit();
				ShowToast(jsonObject.getString("content"));
				Intent data = new Intent();
				data.putExtra("sex", sexString);
				// Result code 5 matches the check in ChangMineActivity.onActivityResult, which
				// then shows the returned label.
				setResult(5, data);
				finish();
			} else {
				ShowToast(jsonObject.getString("content"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
