/*
 * Search entry screen: each time it resumes it requests hot keywords and recent search history for
 * the stored shop id, then fills five hot-tag labels and a history list. Whichever keyword the
 * user picks (typed, hot tag or history row) goes to the results screen in the "searchContent"
 * extra. Server replies arrive in HttpResultCallback and are told apart by request code: 1 is the
 * history fetch, 2 is clearing history, which then triggers a new fetch. init reads the shop id
 * before onResume sends the first request.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.HistoryAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myview.MyNoScollListView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**搜索页面*/
public class SouSuoActivity extends MyBaseActivity implements View.OnClickListener,MyHttpResultCallback{
	ImageView sousuo_retern_imageview;
	TextView oneTextView,twoTextView,threeTextView,fourTextView,fivTextView,cleanTextView,sousuoTextView;
	/**
	 * Holds the five hot-tag labels in layout order, so entry i of the server's "resou" array
	 * lands in hottab[i], and each click case reads its keyword back from the same slot.
	 */
	TextView[] hottab=new TextView[5];
	MyNoScollListView history;
	HistoryAdapter adapter;
	EditText editText;
	/**
	 * Read once in init from shared preferences; an unset id is sent as an empty string.
	 */
	String shopid;
	/**
	 * Kept as a field so the item click listener reads the keyword at the clicked position from
	 * the same array the adapter displays.
	 */
	JSONArray historyArray;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sou_suo);
		init();
	}
	/**初始化控件*/
	private void init() {
		sousuo_retern_imageview=(ImageView)findViewById(R.id.sousuo_retern_imageview);
		sousuo_retern_imageview.setOnClickListener(this);
		
		oneTextView=(TextView)findViewById(R.id.sousuo_hottag_one);
		oneTextView.setOnClickListener(this);
		hottab[0]=oneTextView;
		twoTextView=(TextView)findViewById(R.id.sousuo_hottag_two);
		twoTextView.setOnClickListener(this);
		hottab[1]=twoTextView;
		threeTextView=(TextView)findViewById(R.id.sousuo_hottag_three);
		threeTextView.setOnClickListener(this);
		hottab[2]=threeTextView;
		fourTextView=(TextView)findViewById(R.id.sousuo_hottag_four);
		fourTextView.setOnClickListener(this);
		hottab[3]=fourTextView;
		fivTextView=(TextView)findViewById(R.id.sousuo_hottag_five);
		fivTextView.setOnClickListener(this);
		hottab[4]=fivTextView;
		cleanTextView=(TextView)findViewById(R.id.history_clean);
		cleanTextView.setOnClickListener(this);
		
		editText=(EditText)findViewById(R.id.sousuo_sousuo_editext);
		sousuoTextView=(TextView)findViewById(R.id.sousuo_sousuo_textview);
		sousuoTextView.setOnClickListener(this);
		
		history=(MyNoScollListView)findViewById(R.id.sousuo_historey_listview);
		
		// Same preferences file the results screen reads "shopid" and "stgcid" from.
		SharedPreferences sharedPreferences= this.getSharedPreferences("com.garvobex.maimaihui", MODE_PRIVATE);
		shopid=sharedPreferences.getString("shopid", "");
	}
	/**重写调用方法*/
	@Override
	protected void onResume() {
		//在调用回来之后在获的历史搜索的json数组
		getallhistory();
		super.onResume();
	}
	/**获的历史搜索记录*/
	private void getallhistory() {
		HashMap<String, String> parmes=new HashMap<String, String>();
		parmes.put("shopid", shopid);
		// Asks the server for at most 10 history records.
		parmes.put("limit", "10");
		// Request code 1 makes HttpResultCallback treat the reply as hot tags plus history.
		new MyHttpRequest().UsePostOrGet(parmes, "http://mall.example/index.php/ShopInterface/Shop/getSearch",
				SouSuoActivity.this, 1,SouSuoActivity.this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sousuo_retern_imageview:
			finish();
			break;
		/**跳转到搜索结果页面*/
		case R.id.sousuo_sousuo_textview:
			// An empty box only shows a toast and stays on this screen; text made only of spaces
			// is not empty, so it is searched.
			if (editText.getText().toString().equals("")) {
				ShowToast("请输入你要查找的商品名称");
			}else {
				Intent intent=new Intent(SouSuoActivity.this,SouSuoContentActivity.class);
				intent.putExtra("searchContent", editText.getText().toString());
				startActivity(intent);
			}
			break;
		// Each hot-tag case sends whatever text the label currently shows; before the first reply
		// arrives that is the layout's initial text.
		case R.id.sousuo_hottag_one:
			Intent intentone=new Intent(SouSuoActivity.this,SouSuoContentActivity.class);
			intentone.putExtra("searchContent", hottab[0].getText().toString());
			startActivity(intentone);
			break;
		case R.id.sousuo_hottag_two:
			Intent intentwo=new Intent(SouSuoActivity.this,SouSuoContentActivity.class);
			intentwo.putExtra("searchContent", hottab[1].getText().toString());
			startActivity(intentwo);
			break;
		case R.id.sousuo_hottag_three:
			Intent intentthree=new Intent(SouSuoActivity.this,SouSuoContentActivity.class);
			intentthree.putExtra("searchContent", hottab[2].getText().toString());
			startActivity(intentthree);
			break;
		case R.id.sousuo_hottag_four:
			Intent fourintent=new Intent(SouSuoActivity.this,SouSuoContentActivity.class);
			fourintent.putExtra("searchContent", hottab[3].getText().toString());
			startActivity(fourintent);
			break;
		case R.id.sousuo_hottag_five:
			Intent fiveiIntent=new Intent(SouSuoActivity.this,SouSuoContentActivity.class);
			fiveiIntent.putExtra("searchContent", hottab[4].getText().toString());
			startActivity(fiveiIntent);
			break;
		case R.id.history_clean:
			/**清空历史搜索*/
			HashMap<String, String> parmes=new HashMap<String, String>();
			parmes.put("shopid", shopid);
			// Request code 2: on success the callback shows the server's message and fetches
			// history again so the list empties.
			new MyHttpRequest().UsePostOrGet(parmes, "http://mall.example/ShopInterface/Shop/deleteSearchRecord",
					SouSuoActivity.this, 2,SouSuoActivity.this);
			break;
		default:
			break;
		}
	}
	@Override
	public void HttpResultCallback(int httpresultcode,String string) {
		try {
			JSONObject json=new JSONObject(string);
			// Any status other than 1 shows the server's "content" string as a toast, whichever
			// request it answers.
			if (json.getInt("status")==1) {//状态为1集合数据
				if (httpresultcode==1) {
					JSONObject contentJsonObject=json.getJSONObject("content");
					//获得热门选项卡
					JSONArray jsonArray=contentJsonObject.getJSONArray("resou");
					for (int i = 0; i < jsonArray.length(); i++) {
						// Labels are filled by position; labels beyond the array's length keep
						// their earlier text.
						hottab[i].setText(jsonArray.getJSONObject(i).getString("keyword"));
					}
					//获得搜索历史
					historyArray=contentJsonObject.getJSONArray("lishi");
					/**判断集合中是否有数据*/
					if (historyArray.getJSONObject(0).getString("keyword").equals("暂无搜索历史")) {
						// The server sends a single placeholder entry when there is no history;
						// matching its keyword hides the clear button, any other first entry shows
						// it.
						cleanTextView.setVisibility(View.GONE);
					}else {
						cleanTextView.setVisibility(View.VISIBLE);
					}
					// A new adapter is built for every reply, so after clearing and refetching the
					// list shows the fresh data.
					adapter=new HistoryAdapter(SouSuoActivity.this,historyArray);
					history.setAdapter(adapter);
					/**点击历史搜索记录跳转到搜索结果页面*/
					history.setOnItemClickListener(new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							Intent intent=new Intent(SouSuoActivity.this,SouSuoContentActivity.class);
							try {
								// If the row has no keyword the exception is printed and the
								// results screen still starts, without a searchContent extra.
								intent.putExtra("searchContent", historyArray.getJSONObject(position).getString("keyword"));
							} catch (JSONException e) {
								e.printStackTrace();
							}
							startActivity(intent);
						}
					});
				}else if (httpresultcode==2) {
					ShowToast(json.getString("content"));
					getallhistory();
				}
			}else {
				ShowToast(json.getString("content"));
			}
		} catch (JSONException e) {
			// A reply that is not valid JSON or lacks a key leaves the screen as it was.
			e.printStackTrace();
		}
	}
}
