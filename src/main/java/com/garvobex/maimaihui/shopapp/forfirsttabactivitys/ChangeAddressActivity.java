/*
 * Shows the shop's saved delivery address and lets the user move on to edit it. On creation it
 * posts the stored shop id to the address endpoint, and HttpResultCallback fills the three text
 * views and the sex field from the reply. Tapping the edit row copies the shown values and sex
 * into a bundle for SetAddressActivity, then closes this screen.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeAddressActivity extends MyBaseActivity implements View.OnClickListener,MyHttpResultCallback{
	LinearLayout layout;
	TextView textView_name,textView_phone,textView_address;
	SharedPreferences mPreferences;
	/**
	 * Set only by a successful address reply; until then it is null and is passed to the editor as
	 * null.
	 */
	String sex;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_address);
		Init();
	}

	private void Init() {
		new AllSameTitleToDo(ChangeAddressActivity.this, "收货地址");
		textView_name = (TextView) findViewById(R.id.change_adress_name);
		textView_phone = (TextView) findViewById(R.id.change_adress_phonenumber);
		textView_address = (TextView) findViewById(R.id.change_adress_adress);
		layout = (LinearLayout) findViewById(R.id.change_adrees_gotoeditor);
		layout.setOnClickListener(this);
		mPreferences = getSharedPreferences("com.garvobex.maimaihui", MODE_PRIVATE);
		HashMap<String,String> hashMap = new HashMap<String, String>();
		// The shop id comes from private preferences; if none was saved, an empty string is sent.
		hashMap.put("shopid", mPreferences.getString("shopid", ""));
		MyHttpRequest myHttpRequest = new MyHttpRequest();
		// The reply comes back through HttpResultCallback on this activity; the request code 1 is
		// passed but the callback does not read it.
		myHttpRequest.UsePostOrGet(hashMap, "http://shop-api.example/QcmInterface/Shop/getAddress", ChangeAddressActivity.this, 1, this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_adrees_gotoeditor:
			Intent intent = new Intent(this, SetAddressActivity.class);
			Bundle bundle = new Bundle();
			bundle.putString("name", textView_name.getText().toString());
			bundle.putString("phone", textView_phone.getText().toString());
			bundle.putString("address", textView_address.getText().toString());
			bundle.putString("sex", sex);
			intent.putExtras(bundle);
			startActivity(intent);
			// Closing this screen after starting the editor means going back from the editor does
			// not land here.
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String response) {
		try {
			JSONObject jsObject = new JSONObject(response);
			// Only status 1 counts as success, and only the first element of the content array is
			// read; the address text is read from the key "adress". A missing key throws a
			// JSONException that is only printed, which leaves earlier view text unchanged.
			if(jsObject.getInt("status")==1){
				JSONObject  addressObject = jsObject.getJSONArray("content").getJSONObject(0);
				sex = addressObject.getString("sex");
				textView_name.setText(addressObject.getString("name"));
				textView_phone.setText(addressObject.getString("phone"));
				textView_address.setText(addressObject.getString("adress"));
			}else{
				ShowToast("获取地址信息失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
