/*
 * Edits one delivery address, prefilled from the intent extras "name", "phone", "address" and
 * "sex". Tapping a gender row sets sexString to "1" or "2" and swaps the radio images. Saving
 * checks the fields and posts them together with the stored shop id. The server message is shown
 * either way, and only a success closes the screen.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myhttp.MyhttpURL;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class SetAddressActivity extends MyBaseActivity implements
		View.OnClickListener, MyHttpResultCallback {
	ImageView finishImageView, firstImageView, sex_man, sex_woman,
			secondImageView;
	TextView saveTextView;
	EditText nameEditText, phoneEditText, addressEditText;
	LinearLayout manLayout, womanLayout;
	Bundle bundle;
	/**
	 * "1" or "2" once a gender row is tapped; until then, whatever the "sex" extra held.
	 */
	String sexString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_set_address);
		bundle = getIntent().getExtras();
		// The extras must include "sex", since init calls equals on it.
		sexString = bundle.getString("sex");
		init();
	}

	private void init() {
		finishImageView = (ImageView) findViewById(R.id.setaddress_imageview);
		finishImageView.setOnClickListener(this);
		saveTextView = (TextView) findViewById(R.id.setaddress_savetextview);
		saveTextView.setOnClickListener(this);
		nameEditText = (EditText) findViewById(R.id.setadress_name);
		nameEditText.setText(bundle.getString("name"));
		firstImageView = (ImageView) findViewById(R.id.setadress_first);
		firstImageView.setOnClickListener(this);
		manLayout = (LinearLayout) findViewById(R.id.setaddress_manlayout);
		sex_man = (ImageView) findViewById(R.id.setaddress_manimageview);
		manLayout.setOnClickListener(this);
		womanLayout = (LinearLayout) findViewById(R.id.setaddress_womanlayout);
		sex_woman = (ImageView) findViewById(R.id.setaddress_womanimageview);
		womanLayout.setOnClickListener(this);
		phoneEditText = (EditText) findViewById(R.id.setadress_phonumber);
		phoneEditText.setText(bundle.getString("phone"));
		secondImageView = (ImageView) findViewById(R.id.setaddress_second);
		secondImageView.setOnClickListener(this);
		addressEditText = (EditText) findViewById(R.id.setaddress_adress);
		addressEditText.setText(bundle.getString("address"));
		// Only the matching image is marked selected. Any other value leaves both images at their
		// layout defaults.
		if (sexString.equals("1")) {
			sex_man.setImageResource(R.drawable.xuanxiang_11);
		} else if (sexString.equals("2")) {
			sex_woman.setImageResource(R.drawable.xuanxiang_11);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Back starts ChangeAddressActivity again and then closes this screen.
		case R.id.setaddress_imageview:
			Intent intent = new Intent(SetAddressActivity.this,
					ChangeAddressActivity.class);
			startActivity(intent);
			finish();
			break;
		case R.id.setaddress_manlayout:
			sexString = "1";
			sex_man.setImageResource(R.drawable.xuanxiang_11);
			sex_woman.setImageResource(R.drawable.xuanxiang_1);
			break;
		case R.id.setaddress_womanlayout:
			sexString = "2";
			sex_man.setImageResource(R.drawable.xuanxiang_1);
			sex_woman.setImageResource(R.drawable.xuanxiang_11);
			break;
		case R.id.setadress_first:
			// These two buttons clear the name and phone fields.
			nameEditText.setText("");
			break;
		case R.id.setaddress_second:
			phoneEditText.setText("");
			break;
		// Checks run in order: name non-empty, phone non-empty, phone exactly 11 characters, then
		// address non-empty. The first failure shows a toast and nothing is sent; a 10-digit
		// phone, for example, ends at the last else.
		case R.id.setaddress_savetextview:
			if (nameEditText.getText().toString().equals("")) {
				ShowToast("收货人姓名不能为空");
			} else if (phoneEditText.getText().toString().equals("")) {
				ShowToast("电话号码不能为空");
			} else if (phoneEditText.getText().toString().length() == 11) {
				if (addressEditText.getText().toString().equals("")) {
					ShowToast("输入的地址不能为空");
				} else {
					HashMap<String, String> hashMap = new HashMap<String, String>();
					SharedPreferences sPreferences = getSharedPreferences(
							"com.garvobex.maimaihui",
							Context.MODE_PRIVATE);
					// The shop id comes from app preferences and is "" if it was never stored.
					hashMap.put("shopid",
							sPreferences.getString("shopid", ""));
					hashMap.put("address", addressEditText.getText().toString());
					hashMap.put("name", nameEditText.getText().toString());
					hashMap.put("phone", phoneEditText.getText().toString());
					hashMap.put("sex", sexString);
					// The request is sent with code 1, but the callback below ignores the code.
					new MyHttpRequest().UsePostOrGet(hashMap,
							MyhttpURL.CHANGE_ADDRESS_STRING, this, 1, this);
				}
			} else {
				ShowToast("请输入正确的电话号码");
			}
			break;

		}

	}

	@Override
	public void HttpResultCallback(int httpresultcode, String result) {
		try {
			JSONObject jsObject = new JSONObject(result);
			if (jsObject.getInt("status") == 1) {
				ShowToast(jsObject.getString("content"));
				finish();
			} else {
				ShowToast(jsObject.getString("content"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
