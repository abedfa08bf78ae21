/*
 * Order-confirmation screen for the selected goods. The list adapter gets the handler and sends it
 * the total price (what 0) and the chosen goods as JSON strings (what 11), which the handler keeps
 * in bundle and jsonArray. Two delivery rows swap their check images, and the confirm button
 * passes the cost and goods JSON on to XiaDanActivity. When HttpResultCallback gets status 1, it
 * empties the local goods table in maimaihui.db and returns to ShopAppActivity.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.GoodsDingDanAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myview.MyNoScollListView;
import com.garvobex.maimaihui.shopapp.ShopAppActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsDingDanActivity extends MyBaseActivity implements View.OnClickListener,MyHttpResultCallback{
	TextView allmoneytextView,textView;
	Bundle bundle,bundle2;
	MyNoScollListView listView;
	LinearLayout layout_qcm,layout_zt;
	ImageView imageView_qcm,imageview_zt;
	/**
	 * Holds the parsed goods entries; jsonArray holds the same objects in the same order.
	 */
	JSONObject[] jObjects;
	JSONArray jsonArray;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_ding_dan);
		init();
	}

	private void init() {
		new AllSameTitleToDo(GoodsDingDanActivity.this, "订单详情");
		allmoneytextView = (TextView) findViewById(R.id.goodsdingdan_allmoney_textview);
		listView = (MyNoScollListView) findViewById(R.id.goodsdingdan_listview);
		textView = (TextView) findViewById(R.id.goodsdingdan_sure_textview);
		textView.setOnClickListener(this);
		listView.setSelector(new ColorDrawable(0));
		listView.setAdapter(new GoodsDingDanAdapter(GoodsDingDanActivity.this,handler));
		layout_qcm = (LinearLayout) findViewById(R.id.goodsdingdan_qcm_layout);
		layout_qcm.setOnClickListener(this);
		imageView_qcm = (ImageView) findViewById(R.id.goodsdingdan_qcm_imageview);
		layout_zt = (LinearLayout) findViewById(R.id.goodsdingdan_zq_layout);
		layout_zt.setOnClickListener(this);
		imageview_zt = (ImageView) findViewById(R.id.goodsdingdan_zq_imageview);
	}
	 // 0：总价更新；11：已选商品信息
	 Handler handler = new Handler() { 
		 @Override 
		 public void handleMessage(Message msg) { 
			 switch (msg.what) { 
			 case 0:
				 // Keeps the whole data bundle, because the confirm click reads "allmoney" from it
				 // again. For example, allmoney "25.50" shows as ¥25.50.
				 bundle = msg.getData();
				 allmoneytextView.setText("¥"+bundle.getString("allmoney"));
				 break;
			 case 11:
				 bundle2 = msg.getData();
			  String[] strings = bundle2.getStringArray("goodsinfo");
			  // Rebuilt on each message, so the latest selection replaces the earlier one instead
			  // of being appended.
			  jsonArray = new JSONArray();
			  jObjects = new JSONObject[strings.length];
			  for (int i = 0; i < strings.length; i++) {
				try {
					// A malformed string is printed and skipped. For example, with three strings
					// where the second is bad, jsonArray gets two objects and jObjects[1] stays
					// null.
					jObjects[i] = new JSONObject(strings[i]);
				  	jsonArray.put(jObjects[i]);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			  }
			  break;

			 default: 
			  break; 
			 } 
			} 
		 };

		@Override
		public void HttpResultCallback(int httpresultcode, String response) {
			try {
				JSONObject jsonObject = new JSONObject(response);
				if(jsonObject.getInt("status")==1){
					// The table is created if it is absent, so the delete that follows also works
					// when the database is new.
					SQLiteDatabase sqLiteDatabase = openOrCreateDatabase("maimaihui.db", MODE_PRIVATE, null);
			           String sql = "create table if not exists goods(_id integer primary key autoincrement," +
			           		"goodsid text not null," +
			           		"name text not null," +
			           		"number text not null," +
			           		"money text not null)";  
			           sqLiteDatabase.execSQL(sql);
			           // Removes every row of the local goods table once the server reports status
			           // 1.
			           sql = "delete from goods";
			           sqLiteDatabase.execSQL(sql);
			           sqLiteDatabase.close();
			           // The server's content field is shown as the message on both branches.
			           ShowToast(jsonObject.getString("content"));
			           Intent intent = new Intent(this, ShopAppActivity.class);
			           startActivity(intent);
			           finish();
				}else{
					ShowToast(jsonObject.getString("content"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.goodsdingdan_qcm_layout:
				// Only the two check images are swapped; no chosen option is stored for the order.
				imageView_qcm.setImageResource(R.drawable.xuanzhongzhuangtai);
				imageview_zt.setImageResource(R.drawable.morenzhuangtai);

				break;
			case R.id.goodsdingdan_zq_layout:
				imageView_qcm.setImageResource(R.drawable.morenzhuangtai);
				imageview_zt.setImageResource(R.drawable.xuanzhongzhuangtai);

				break;
			case R.id.goodsdingdan_sure_textview:
				   Bundle bundlegoods = new Bundle();
		           // Both handler messages must have arrived before this point: bundle and
		           // jsonArray are null until what 0 and what 11 have been handled.
		           bundlegoods.putString("cost",bundle.getString("allmoney"));
		           bundlegoods.putString("goodsinfo",jsonArray.toString());
		           Intent intent = new Intent(this, XiaDanActivity.class);
		           intent.putExtras(bundlegoods);
		           startActivity(intent);
		           finish();
				break;
			default:
				break;
			}
		}
		
}
