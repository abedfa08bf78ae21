/*
 * Shows the shop's orders in a pull-to-refresh list paged by the server. getdingdan posts the shop
 * id, page size and page index, and HttpResultCallback receives the reply with request code 0 for
 * the first load, 1 for pull-down refresh or 2 for the next page. The callback parses the JSON
 * into linkedList and sends the same code to handler, which builds or redraws the adapter and ends
 * the refresh animation. index tracks the last page requested and alldex the total page count, and
 * together they decide whether a pull-up loads more.
 */
package com.garvobex.maimaihui.shopapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.TwoTabadapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myhttp.MyhttpURL;
import com.garvobex.maimaihui.shopapp.fortwotabactvitys.DingDanContentActivity;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TwoTabFragment extends Fragment implements MyHttpResultCallback{
	PullToRefreshListView orderformlistview;
	/**
	 * getnumber is the page size sent as pageNumber, allnumber is the server's order total, alldex
	 * is the number of pages that total fills, and index is the last page requested.
	 */
	int getnumber=10,allnumber=0,alldex=0,index=1;
	TwoTabadapter twoTabadapter;
	/**
	 * Shared with the adapter: the callback fills it and the handler tells the adapter to redraw.
	 */
	LinkedList<JSONObject> linkedList=new LinkedList<JSONObject>();
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Code 0 creates the adapter for the first load.
			case 0:
				twoTabadapter=new TwoTabadapter(getActivity(),linkedList);
				orderformlistview.setAdapter(twoTabadapter);
				break;
			case 1:
				if (twoTabadapter==null) {//首次获取失败过
					twoTabadapter=new TwoTabadapter(getActivity(),linkedList);
					orderformlistview.setAdapter(twoTabadapter);
				}
				twoTabadapter.notifyDataSetChanged();
				orderformlistview.onRefreshComplete();
				// A refresh reloads page 1, so paging restarts from there.
				index=1;
				break;
			case 2:
				orderformlistview.onRefreshComplete();
				twoTabadapter.notifyDataSetChanged();
				break;
			// Code 3 is only sent locally, by a pull-up when no page remains.
			case 3:
				orderformlistview.onRefreshComplete();
				ShowToast("已经加载到了最底部");
				break;
			default:
				break;
			}
		};
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.second_fragment_layout, container,false);
		orderformlistview=(PullToRefreshListView) view.findViewById(R.id.tabtwo_orderfrom_pulltolistview);
		orderformlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					Intent intent=new Intent(getActivity(), DingDanContentActivity.class);
					// One is subtracted from position to index linkedList, so list row 1 maps to
					// the first order; its id string is passed on as the extra "id".
					intent.putExtra("id",linkedList.get(position-1).getString("id"));				
					startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		pulltofreshinit();
		// The first load asks for page index 0 with request code 0.
		getdingdan(0, 0);
		return view;
	}
	private void pulltofreshinit() {
		orderformlistview.setMode(PullToRefreshBase.Mode.BOTH);
		//顶部下拉
		ILoadingLayout startLabels=orderformlistview.getLoadingLayoutProxy(true, false);
		startLabels.setPullLabel("请下拉刷新订单...");
		startLabels.setRefreshingLabel("正在载入新订单...");
		startLabels.setReleaseLabel("请放开刷新订单...");
		//底部上拉
		ILoadingLayout endLabels=orderformlistview.getLoadingLayoutProxy(false, true);
		endLabels.setPullLabel("请上拉刷新订单...");
		endLabels.setRefreshingLabel("正在载入新订单...");
		endLabels.setReleaseLabel("请放开刷新订单...");
		orderformlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-down asks for page 1 with code 1, which replaces the list contents.
				getdingdan(1,1);
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pages are requested only while index is below alldex. For example, 25 orders
				// give alldex 3, so pull-ups load pages 2 and 3 and the next one shows the bottom
				// toast. index is raised before the request and lowered again in the callback if
				// the load fails.
				if (index<alldex) {
					index++;
					getdingdan(index,2);
				}else {
					handler.sendEmptyMessage(3);
				}
			}
		});
	}
	/**
	 * nownumber is the page index; httpcode comes back as httpresultcode in the callback and
	 * decides whether the results replace or extend the list.
	 */
	private void getdingdan(int nownumber,int httpcode) {
		SharedPreferences mPreferences=getActivity().getSharedPreferences("com.garvobex.maimaihui", Context.MODE_PRIVATE);
		HashMap<String, String> parmars=new HashMap<String, String>();
		parmars.put("shopId", mPreferences.getString("shopid", ""));
		parmars.put("pageNumber", getnumber+"");
		parmars.put("pageIndex", nownumber+"");
		MyHttpRequest myHttpRequest=new MyHttpRequest();
		myHttpRequest.UsePostOrGet(parmars, MyhttpURL.GET_DINGDAN, getActivity(), httpcode, TwoTabFragment.this);
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject jsObject=new JSONObject(string);
			if (jsObject.getInt("status")==1) {
				JSONObject contentObject=jsObject.getJSONObject("content");
				allnumber=contentObject.getInt("orderCount");
				// Rounds the page count up: 25 orders with pages of 10 give 2 + 1 = 3 pages, 20
				// give exactly 2, and 0 gives 0.
				if (allnumber%getnumber>0) {
					alldex=allnumber/getnumber+1;
				}else {
					alldex=allnumber/getnumber;
				}
				JSONArray jsonArray=contentObject.getJSONArray("orderInfo");
				if (httpresultcode==0) {//首次获取
					linkedList.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						linkedList.add(jsonArray.getJSONObject(i));
					}
					handler.sendEmptyMessage(0);
				}
				if (httpresultcode==1) {//刷新
					linkedList.clear();
					for (int i = 0; i < jsonArray.length(); i++) {
						linkedList.add(jsonArray.getJSONObject(i));
					}
					handler.sendEmptyMessage(1);
				}
				// Code 2 appends the next page after the rows already shown.
				if (httpresultcode==2) {
					for (int i = 0; i < jsonArray.length(); i++) {
						linkedList.add(jsonArray.getJSONObject(i));
					}
					handler.sendEmptyMessage(2);
				}
			}else {
				// Any status other than 1 carries its message in content. The toast shows it and
				// the spinner stops, and a failed next-page load undoes the index increment so the
				// same page is requested again.
				ShowToast(jsObject.getString("content"));
				orderformlistview.onRefreshComplete();
				if (httpresultcode==2) index--;
			}
		} catch (JSONException e) {
			// Malformed JSON is handled like a failed status: the spinner stops and, for code 2,
			// index is restored.
			e.printStackTrace();
			orderformlistview.onRefreshComplete();
			if (httpresultcode==2) index--;
		}
	}
	public void ShowToast(String string) {
		Toast.makeText(getActivity(), string, Toast.LENGTH_SHORT).show();
	}
}
