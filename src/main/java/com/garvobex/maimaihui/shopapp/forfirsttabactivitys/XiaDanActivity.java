/*
 * Order-confirmation screen: it loads the shop's delivery address with a request tagged 1, lets
 * the user open an address-change screen, and places the order with a request tagged 2 when the
 * order button is tapped. Both requests report back through HttpResultCallback, which tells them
 * apart by that tag. The cost and goods list come from the launching Intent's extras, while the
 * shop and station ids come from shared preferences. A successful order empties the local goods
 * table and returns to the shop home screen.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.shopapp.ShopAppActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class XiaDanActivity extends MyBaseActivity implements MyHttpResultCallback, OnClickListener {

	TextView name_TextView, sex_TextView, phone_TextView, address_TextView,
			xiadanTextView;
	LinearLayout layout;
	SharedPreferences mPreferences;
	EditText beizhuEditText;
	/**
	 * Extras of the launching Intent, read when the order is placed for the "cost" and "goodsinfo"
	 * values.
	 */
	Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xia_dan);
		init();
	}

	private void init() {
		new AllSameTitleToDo(XiaDanActivity.this, "立即下单");
		name_TextView = (TextView) findViewById(R.id.xiadan_address_name);
		sex_TextView = (TextView) findViewById(R.id.xiadan_address_sex);
		phone_TextView = (TextView) findViewById(R.id.xiadan_address_phone);
		address_TextView = (TextView) findViewById(R.id.xiadan_address_address);
		beizhuEditText = (EditText) findViewById(R.id.xiadan_beizhu_editext);
		xiadanTextView = (TextView) findViewById(R.id.xiadan_address_xiadan);
		xiadanTextView.setOnClickListener(this);
		layout = (LinearLayout) findViewById(R.id.xiandan_adress_layout);
		layout.setOnClickListener(this);
		bundle = getIntent().getExtras();
		mPreferences = getSharedPreferences("com.garvobex.maimaihui",
				Context.MODE_PRIVATE);
		getaddress();
	}

	/**
	 * Sends the saved shop id, or "" when that preference is absent; tag 1 routes the reply to the
	 * address branch of HttpResultCallback.
	 */
	private void getaddress() {
		HashMap<String, String> hasmap = new HashMap<String, String>();
		hasmap.put("shopid", mPreferences.getString("shopid", ""));
		new MyHttpRequest().UsePostOrGet(hasmap,
				"http://api.shop.example/Interface/Shop/getAddress",
				XiaDanActivity.this, 1, XiaDanActivity.this);
	}

	@Override
	protected void onResume() {
		// Because the address is requested here too, returning from ChangeAddressActivity reloads
		// the address that was just edited.
		getaddress();
		super.onResume();
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject jsObject = new JSONObject(string);
			if (httpresultcode == 1) {
				// Only the first element of "content" is shown; an empty array throws
				// JSONException, which is caught below and leaves the address fields unchanged.
				if (jsObject.getInt("status") == 1) {
					JSONObject addressObject = jsObject.getJSONArray("content")
							.getJSONObject(0);
					name_TextView.setText(addressObject.getString("name"));
					// Sex code "1" maps to the male label, "2" to the female label, and any other
					// value to the not-disclosed label.
					if (addressObject.getString("sex").equals("1")) {
						sex_TextView.setText("男");
					} else if (addressObject.getString("sex").equals("2")) {
						sex_TextView.setText("女");
					} else {
						sex_TextView.setText("保密");
					}
					phone_TextView.setText(addressObject.getString("phone"));
					address_TextView.setText(addressObject.getString("adress"));
				} else {
					ShowToast("获取地址信息失败");
				}
			}
			if (httpresultcode == 2) {
				if (jsObject.getInt("status") == 1) {
					// The table is created if absent so that the delete cannot fail on a fresh
					// install; every row is then removed, emptying the local cart once the server
					// accepts the order.
					SQLiteDatabase db = this.openOrCreateDatabase("maimaihui.db",
							Context.MODE_PRIVATE, null);
					String sql = "create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)";
					db.execSQL(sql);
					String deleteSql = "delete from goods";
					db.execSQL(deleteSql);
					db.close();
					// In both branches "content" holds the server's message, which is shown to the
					// user.
					ShowToast(jsObject.getString("content"));
					Intent intent = new Intent(XiaDanActivity.this,
							ShopAppActivity.class);
					startActivity(intent);
					// finish removes this screen, so pressing back on the home screen does not
					// return to an order that was already placed.
					finish();
				} else {
					ShowToast(jsObject.getString("content"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.xiadan_address_xiadan:
			// The address text stays empty until the address request succeeds, so an order cannot
			// be sent without a loaded address.
			if (address_TextView.getText().toString().equals("")) {
				ShowToast("请选择您的地址");
				return;
			}
			HashMap<String, String> hasmap = new HashMap<String, String>();
			hasmap.put("shopid", mPreferences.getString("shopid", ""));
			// paytype is fixed at "1"; cost and goodsinfo pass through from the launching Intent,
			// and stid comes from the "stgcid" preference.
			hasmap.put("paytype", "1");
			hasmap.put("cost", bundle.getString("cost"));
			hasmap.put("remark", beizhuEditText.getText().toString());
			hasmap.put("stid", mPreferences.getString("stgcid", ""));
			hasmap.put("goodsinfo", bundle.getString("goodsinfo"));
			new MyHttpRequest().UsePostOrGet(hasmap,
					"http://api.shop.example/Interface/Shop/getStorageOut",
					XiaDanActivity.this, 2, XiaDanActivity.this);

			break;
		// Opens the address editor without waiting for a result; the change is picked up by the
		// reload in onResume.
		case R.id.xiandan_adress_layout:
			Intent intent = new Intent(XiaDanActivity.this,
					ChangeAddressActivity.class);
			startActivity(intent);
			break;

		default:
			break;
		}
	}
}
