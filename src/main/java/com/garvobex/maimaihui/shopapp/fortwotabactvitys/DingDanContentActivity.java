/*
 * Shows the details of one order: reads the order id from the launching intent, posts it to the
 * order-detail endpoint, and fills the shop name, contact fields, goods list, totals and delivery
 * section from the JSON reply. The request is sent from init only after every view is bound,
 * because HttpResultCallback writes into those view fields.
 */
package com.garvobex.maimaihui.shopapp.fortwotabactvitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.DingDanContentAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myhttp.MyhttpURL;
import com.garvobex.maimaihui.myview.MyNoScollListView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DingDanContentActivity extends MyBaseActivity implements
		MyHttpResultCallback {
	MyNoScollListView listView;
	TextView shopnameTextView, allmoneyTextView, allpaymoneyTextView,sendtype,person;
	LinearLayout layout;
	TextView person_name, person_phone, person_address;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ding_dan_content);
		init();
	}

	private void init() {
		// May be null if the launcher sets no "id" extra; it is still put into the parameter map
		// as orderId.
		String id = getIntent().getStringExtra("id");
		new AllSameTitleToDo(this, "订单详情");
		listView = (MyNoScollListView) findViewById(R.id.dingdancontent_listview);
		shopnameTextView = (TextView) findViewById(R.id.dingdan_context_shopname);
		allmoneyTextView = (TextView) findViewById(R.id.dingdan_context_allmoney);
		allpaymoneyTextView = (TextView) findViewById(R.id.dingdan_context_allpaymoney);
		sendtype = (TextView) findViewById(R.id.dingdan_context_sendtype);
		person = (TextView) findViewById(R.id.dingdan_context_sendperson_person);
		layout = (LinearLayout) findViewById(R.id.dingdan_context_sendperson_layout);
		person_name = (TextView) findViewById(R.id.dingdan_context_person_name);
		person_phone = (TextView) findViewById(R.id.dingdan_context_person_phone);
		person_address = (TextView) findViewById(R.id.dingdan_context_person_address);
		HashMap<String, String> parmes = new HashMap<String, String>();
		parmes.put("orderId", id);
		// The activity itself implements MyHttpResultCallback, so the reply is handled by
		// HttpResultCallback below.
		new MyHttpRequest()
				.UsePostOrGet(
						parmes,
						MyhttpURL.DINGDAN_CONTENT,
						this, 1, this);
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String response) {
		// Any missing key or non-JSON reply throws JSONException, which is only logged; fields set
		// before the failing key keep their values, so with no "goodsInfo" array the shop name and
		// contact fields show but the list, totals and delivery section stay as the layout left
		// them.
		try {
			JSONObject object = new JSONObject(response);
			int status = object.getInt("status");
			// Only status 1 fills the screen; any other status shows the server's "content" string
			// as a toast instead.
			if (status == 1) {
				JSONObject obj = object.getJSONObject("content");
				shopnameTextView.setText(obj.getString("shopname"));
				person_name.setText(obj.getString("name"));
				person_phone.setText(obj.getString("phone"));
				person_address.setText(obj.getString("adress"));
				JSONArray array = obj.getJSONArray("goodsInfo");
				listView.setAdapter(new DingDanContentAdapter(this, array));
				allmoneyTextView.setText("总计¥"+obj.getString("allgoodscost"));
				allpaymoneyTextView.setText("¥"+obj.getString("allgoodscost"));
				// Distribution type 上门自取 (pick up in person) hides the courier row; every other
				// type shows it with the courier's name and phone joined by a comma.
				if (obj.getString("distributiontype").equals("上门自取")) {
					layout.setVisibility(View.GONE);
				}else {
					layout.setVisibility(View.VISIBLE);
					person.setText(obj.getString("distributionname")+" ,   "+obj.getString("distributionphone"));
				}
				sendtype.setText(obj.getString("distributiontype"));
			} else {
				ShowToast(object.getString("content"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
