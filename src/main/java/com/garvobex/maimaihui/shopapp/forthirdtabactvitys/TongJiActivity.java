/*
 * Shows a shop's sales statistics for a date range, either as a total with a timeline list for all
 * goods, or as max/min/average prices and a list for one searched good. The range starts and ends
 * on today, and the all-goods request is sent during onCreate. Date pop-up changes rewrite
 * startString/endString, and the confirm button reloads whichever mode changTextView names. The
 * mode switch and keyword arrive through the toggle pop-up or an EventBus MyEvenBus event. Both
 * requests report to HttpResultCallback, which tells them apart by request code 1 or 2.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.MaiMaiHuiUtils;
import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.AllTongJiAdapter;
import com.garvobex.maimaihui.adapter.SingTongjiAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myservice.MyEvenBus;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TongJiActivity extends MyBaseActivity implements View.OnClickListener, MyHttpResultCallback {

	/**
	 * 统计分析
	 */

	SharedPreferences mPreferences;

	TextView startTextView;// 开始时间
	TextView endTextView;// 结束时间
	RelativeLayout relativeLayout;// 搜索跳转
	ListView allListView;// 全部查询时返回的列表
	LinearLayout changLayout;// 全部商品和搜索商品时候搜索的布局
	TextView changTextView;// 更换按钮的字体

	TextView conTextView;// 搜索的关键词
	LinearLayout allLayout;// 全部商品统计的布局
	TextView allmoneytextView;// 所有商品的总金额

	// 下面的是单个商品搜索显示的布局

	LinearLayout singLayout;// 布局
	TextView gaodititle;// 价格分析的标题
	TextView zuidiname;// 最低价名字
	TextView zuiditime;// 最低价时间
	TextView zuidimoney;// 最低价钱
	TextView zuigaoname;// 最高价名字
	TextView zuigaotime;// 最高价时间
	TextView zuigaomoney;// 最高价钱
	TextView listviewtitle;// 价格分析表的标题
	ListView singListView;// 列表
	TextView pingjuTextView;// 平均价钱

	// 进入日期选择器的POPPWINDOW
	PopupWindow datePopupWindow;
	DatePicker datePicker;
	TextView popTextView;

	// 当前的日期
	int year;
	int month;
	int day;
	/**
	 * startString and endString come from MaiMaiHuiUtils.gettimeString and are compared with
	 * Long.parseLong, so they must always be decimal number strings.
	 */
	String startString;
	String endString;

	// 更换弹窗
	PopupWindow changePopupWindow;
	TextView changepopwind_textView;

	JSONArray jsonArray;// 接收全部商品的信息
	JSONArray singjsonArray;// 接收单个商品的列表

	/**
	 * 1 makes date changes go to the start date; any other value, including the initial 0, sends
	 * them to the end date.
	 */
	int which = 0;// 判断是开始还是结束时间

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tong_ji);
		// The registration is paired with the unregister in onDestroy, and it lets
		// onEventMainThread receive MyEvenBus events.
		EventBus.getDefault().register(this);
		init();
	}

	private void init() {
		mPreferences = getSharedPreferences("com.garvobex.maimaihui",
				Context.MODE_PRIVATE);
		startTextView = (TextView) findViewById(R.id.tongji_starttime);
		startTextView.setOnClickListener(this);

		endTextView = (TextView) findViewById(R.id.tongji_endtime);
		endTextView.setOnClickListener(this);

		relativeLayout = (RelativeLayout) findViewById(R.id.goodstongji_sousuo_layout);
		relativeLayout.setOnClickListener(this);

		allListView = (ListView) findViewById(R.id.tongji_all_listview);

		changLayout = (LinearLayout) findViewById(R.id.tongji_changegoods_layout);
		changLayout.setOnClickListener(this);
		changTextView = (TextView) findViewById(R.id.tongji_changegoods_text);

		conTextView = (TextView) findViewById(R.id.tongji_first_sousuo_text);

		allLayout = (LinearLayout) findViewById(R.id.tongji_allgoods_tongji_layout);
		allmoneytextView = (TextView) findViewById(R.id.tongji_allgoods_tongji_moneytext);

		singLayout = (LinearLayout) findViewById(R.id.tongji_singgoods_tongji_layout);
		singLayout.setVisibility(View.GONE);
		gaodititle = (TextView) findViewById(R.id.tongji_singgoods_tongji_gaodititle);
		zuidiname = (TextView) findViewById(R.id.tongji_singgoods_tongji_zuidi_name);
		zuiditime = (TextView) findViewById(R.id.tongji_singgoods_tongji_zuidi_time);
		zuidimoney = (TextView) findViewById(R.id.tongji_singgoods_tongji_zuidi_money);
		zuigaoname = (TextView) findViewById(R.id.tongji_singgoods_tongji_zuidgao_name);
		zuigaotime = (TextView) findViewById(R.id.tongji_singgoods_tongji_zuidgao_time);
		zuigaomoney = (TextView) findViewById(R.id.tongji_singgoods_tongji_zuidgao_money);
		listviewtitle = (TextView) findViewById(R.id.tongji_singgoods_tongji_list_title);
		singListView = (ListView) findViewById(R.id.tongji_singgoods_tongji_listview);
		pingjuTextView = (TextView) findViewById(R.id.tongji_singgoods_tongji_pinjun_money);
		// Must run after every view is found, because it writes to the date fields and fires a
		// request whose callback fills the list and total views.
		dateinit();
	}

	private void dateinit() {
		new AllSameTitleToDo(this, "统计分析");

		// 获得当前日期
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		// For example, Calendar.MONTH 0 is stored as month 1 and shown as "year-1-day".
		month = calendar.get(Calendar.MONTH) + 1;
		day = calendar.get(Calendar.DAY_OF_MONTH);
		startTextView.setText(year + "-" + month + "-" + day);
		endTextView.setText(year + "-" + month + "-" + day);
		startString = MaiMaiHuiUtils.gettimeString(year + "/" + month + "/"
				+ day);
		endString = MaiMaiHuiUtils.gettimeString(year + "/" + month + "/" + day);
		// Start and end are both today, so the first all-goods query covers a single day.
		gotohttptodo();

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.goodstongji_sousuo_layout:
			// 跳转到搜索界面
			Intent intent = new Intent(this, SingSouSuoActivity.class);
			startActivity(intent);
			break;
		case R.id.tongji_starttime:
			// 弹出time窗口,选择开始的时间
			which = 1;
			getdatepopwindow(view);
			break;
		case R.id.tongji_endtime:
			// 弹出time窗口,选择结束的时间
			which = 2;
			getdatepopwindow(view);
			break;
		case R.id.tongji_changegoods_layout:
			// 点击后出现PopWIndow切换界面

			getchangepopwin(view);

			break;
		// The pop-up label always holds the opposite of the current mode, so copying it into
		// changTextView flips the mode. Single-goods mode hides both result layouts until a search
		// result arrives; all-goods mode clears the keyword and reloads.
		case R.id.changepopwind_text:
			// 切换界面更换标题文字
			changTextView.setText(changepopwind_textView.getText().toString());

			if (changepopwind_textView.getText().toString().equals("单个商品")) {

				allLayout.setVisibility(View.GONE);
				singLayout.setVisibility(View.GONE);

				ShowToast("请搜索你想查寻的单个商品");
			} else {

				singLayout.setVisibility(View.GONE);
				allLayout.setVisibility(View.VISIBLE);
				conTextView.setText("");
				gotohttptodo();
			}

			changePopupWindow.dismiss();
			break;
		case R.id.datepopwind_suretx:
			// 日期选择器点击后进行刷新操作
			datePopupWindow.dismiss();
			// 对时间进行筛选，结束时间不能在开始时间之前
			if (Long.parseLong(startString) > Long.parseLong(endString)) {
				ShowToast("请选择正确的查询时间，结束时间不能在开始时间前");
			} else {
				if (changTextView.getText().toString().equals("单个商品")) {
					gotosinghttp();
				} else {
					gotohttptodo();
				}
			}
			break;
		}
	}

	private void gotohttptodo() {
		// For example, if the start string parses to a larger number than the end string, only a
		// toast is shown and no request is sent.
		if (Long.parseLong(startString) > Long.parseLong(endString)) {
			ShowToast("请选择正确的查询时间，结束时间不能在开始时间前");
		} else {
			HashMap<String, String> hashMap = new HashMap<String, String>();
			// If no "shopid" preference is stored, an empty shopId is sent.
			hashMap.put("shopId", mPreferences.getString("shopid", ""));
			hashMap.put("firstTime", startString);
			hashMap.put("lastTime", endString);

			// Request code 1 routes the response to the all-goods branch of HttpResultCallback.
			new MyHttpRequest().UsePostOrGet(
					hashMap,
					"http://shop-api.example/index.php/QcmInterface/Shop/statisticalAnalysis",
					this, 1, this);
		}
	}

	private void getdatepopwindow(View view) {

		// The pop-up and picker are built once and reused, so the picker is never reset when
		// reopened. It keeps whichever date was picked last, whether for start or end.
		if (null == datePopupWindow) {
			datePopupWindow = new PopupWindow(this);

			View childView = LayoutInflater.from(this).inflate(
					R.layout.datapopwind, null);
			datePicker = (DatePicker) childView
					.findViewById(R.id.datepopwind_datepicker);
			// DatePicker months are 0-based, hence month - 1.
			datePicker.init(year, month - 1, day,
					new DatePicker.OnDateChangedListener() {

						@Override
						public void onDateChanged(DatePicker picker,
								int changeyear, int changemonth, int changeday) {
							// This fires on every picker change, so the range strings change
							// before the confirm button is pressed.
							if (which == 1) {
								startTextView.setText(changeyear + "-"
										+ (changemonth + 1) + "-" + changeday);
								startString = MaiMaiHuiUtils
										.gettimeString(changeyear + "/"
												+ (changemonth + 1) + "/"
												+ changeday);
							} else {

								endTextView.setText(changeyear + "-"
										+ (changemonth + 1) + "-" + changeday);
								endString = MaiMaiHuiUtils.gettimeString(changeyear
										+ "/" + (changemonth + 1) + "/"
										+ changeday);
							}
						}
					});
			popTextView = (TextView) childView
					.findViewById(R.id.datepopwind_suretx);
			popTextView.setOnClickListener(this);

			datePopupWindow.setContentView(childView);

			datePopupWindow.setWidth(LayoutParams.WRAP_CONTENT);
			datePopupWindow.setHeight(LayoutParams.WRAP_CONTENT);

		}
		datePopupWindow.showAsDropDown(view);
	}

	private void getchangepopwin(View view) {
		// The pop-up is built once. Its single label is rewritten below on every open.
		if (null == changePopupWindow) {
			changePopupWindow = new PopupWindow(this);

			View inview = LayoutInflater.from(this).inflate(
					R.layout.changeallorsing_popwind_layout, null);

			changepopwind_textView = (TextView) inview
					.findViewById(R.id.changepopwind_text);
			changepopwind_textView.setOnClickListener(this);

			// The BitmapDrawable background goes with setOutsideTouchable so that touches outside
			// can dismiss the pop-up on older platform versions.
			changePopupWindow.setBackgroundDrawable(new BitmapDrawable());
			changePopupWindow.setOutsideTouchable(true);
			changePopupWindow.setContentView(inview);
			// The pop-up is as wide as the anchor view it drops down from.
			changePopupWindow.setWidth(view.getWidth());
			changePopupWindow.setHeight(LayoutParams.WRAP_CONTENT);

		}
		if (changTextView.getText().toString().equals("所有商品")) {

			changepopwind_textView.setText("单个商品");
		} else {

			changepopwind_textView.setText("所有商品");
		}
		changePopupWindow.showAsDropDown(view);
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String string) {
		try {
			JSONObject jsonObject = new JSONObject(string);
			// Code 1 is the all-goods statistics response. "status" 1 means success, and any other
			// status carries a message in "content".
			if (httpresultcode == 1) {
				if (jsonObject.getInt("status") == 1) {
					JSONObject contentObject = jsonObject.getJSONObject("content");
					// The response is read with these literal keys: an array under "时间轴统计" and an
					// object under "总金额" holding "sumcost".
					jsonArray = contentObject.getJSONArray("时间轴统计");
					JSONObject sumObject = contentObject.getJSONObject("总金额");
					allmoneytextView.setText("¥" + sumObject.getString("sumcost"));
					dolist();
				} else {
					ShowToast(jsonObject.getString("content"));
					// On failure the total is reset to ¥0, but allListView keeps its previous
					// adapter.
					allmoneytextView.setText("¥0");
				}
			}
			// Code 2 is the single-goods response. singLayout becomes visible only after every
			// field below has been read without a JSONException.
			if (httpresultcode == 2) {
				if (jsonObject.getInt("status") == 1) {
					JSONObject contentObject = jsonObject.getJSONObject("content");
					singjsonArray = contentObject.getJSONArray("全部列表");
					JSONObject maxObject = contentObject.getJSONObject("最高价");
					zuigaoname.setText(maxObject.getString("name"));
					zuigaotime.setText(maxObject.getString("dtime"));
					// The server names the price fields by their aggregate expressions, such as
					// "max(goodscost)", and they are read literally.
					zuigaomoney.setText("¥" + maxObject.getString("max(goodscost)"));
					JSONObject minObject = contentObject.getJSONObject("最低价");
					zuidiname.setText(minObject.getString("name"));
					zuiditime.setText(minObject.getString("dtime"));
					zuidimoney
							.setText("¥" + minObject.getString("min(goodscost)"));
					JSONObject avgObject = contentObject.getJSONObject("平均价");
					pingjuTextView.setText("¥"
							+ avgObject.getString("avg(goodscost)"));
					singListView.setAdapter(new SingTongjiAdapter(singjsonArray,
							this));
					singLayout.setVisibility(View.VISIBLE);
				} else {

					ShowToast(jsonObject.getString("content"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	private void dolist() {

		allListView.setAdapter(new AllTongJiAdapter(jsonArray, this));

	}

	/**
	 * Puts the screen into single-goods mode with the event's string as keyword and titles, then
	 * queries that good for the current range. EventBus runs it on the main thread because of its
	 * name.
	 */
	public void onEventMainThread(MyEvenBus evenBus) {

		changTextView.setText("单个商品");
		conTextView.setText(evenBus.getString());
		allLayout.setVisibility(View.GONE);
		gaodititle.setText(evenBus.getString());
		listviewtitle.setText(evenBus.getString() + "—价格分析表");
		gotosinghttp();

	}

	/**
	 * The keyword is read from conTextView, so it must be set before this is called. Request code
	 * 2 selects the single-goods callback branch.
	 */
	public void gotosinghttp() {
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("shopId", mPreferences.getString("shopid", ""));
		hashMap.put("firstTime", startString);
		hashMap.put("lastTime", endString);
		hashMap.put("goodsName", conTextView.getText().toString());
		new MyHttpRequest().UsePostOrGet(
				hashMap,
				"http://shop-api.example/QcmInterface/Shop/goodsStatisticalAnalysis",
				this, 2, this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

}
