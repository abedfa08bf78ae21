/*
 * Builds the shop home tab from a single server reply. On view creation it reads the stored
 * stgcid, sends one request with it, and starts the notice marquee. HttpResultCallback fills the
 * address, the eight category labels with their ids, the notice, the ad images, the brand groups
 * and the hot items. It then posts messages 0, 1 and 2 to handler, which build the ad view, the
 * brand strips and the hot grid in that order. Category and brand clicks open GoodsChoiseActivity
 * with a bundle under the extra "tiaoweiganza", whose "type" value tells the two sources apart.
 */
package com.garvobex.maimaihui.shopapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.FirstFragmentGridViewAdapter;
import com.garvobex.maimaihui.adapter.NameListViewAdapter;
import com.garvobex.maimaihui.adapter.PictrueListViewAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myhttp.MyhttpURL;
import com.garvobex.maimaihui.myview.AddAd;
import com.garvobex.maimaihui.myview.HorizontialListView;
import com.garvobex.maimaihui.myview.MyGrideView;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.GoodsChoiseActivity;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.SouSuoActivity;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.SouSuoContentActivity;

import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirstTabFragment extends Fragment implements View.OnClickListener,MyHttpResultCallback{
	RelativeLayout sousuoLayout;
	String[] name,adImages;
	TextView addressTextView,textView_news;
	TextView one_TextView,two_TextView,three_TextView
	,four_TextView,five_TextView,six_TextView
	,seven_TextView,eight_TextView;
	HorizontialListView name_HorizontialListView,pictrue_HorizontialListView;
	MyGrideView myGrideView;
	LinearLayout one_Layout,two_Layout,threeLayout,fourLayout
	,fiveLayout,sixLayout,sevenLayout,eightLayout,addLayout;
	
	NameListViewAdapter nameadapter;
	
	/**
	 * Hot items from SGResult; this is set before message 2 is sent and is read by both the grid
	 * adapter and its click handler.
	 */
	JSONArray hotjsonArray;
	/**
	 * The brand group currently shown in the picture strip. The picture click listeners read it to
	 * get the tapped brand's id and status.
	 */
	JSONArray brandArray;
	/**
	 * Holds one brand JSONArray per group, in the same order as name, so position i in the name
	 * strip selects linkedList.get(i).
	 */
	LinkedList<JSONArray> linkedList=new LinkedList<JSONArray>();
	
	/**
	 * Category ids from SGCResult, indexed like the eight header tabs. It stays null until a
	 * successful reply, and onClick uses that as its ready check.
	 */
	String[] idString;
	
	String stid;
	
	SharedPreferences mPreferences;
	
	AddAd addAd;
	
	Context context;
	public FirstTabFragment() {
	}
	/**
	 * Keeps only the context argument. stid is loaded from preferences in onCreateView, which also
	 * replaces context with the host activity.
	 */
	public FirstTabFragment(Context context,String stid) {
		this.context=context;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view=inflater.inflate(R.layout.first_fragment_layout, container, false);
		addressTextView=(TextView) view.findViewById(R.id.first_fragment_address_textview);
		textView_news=(TextView) view.findViewById(R.id.firsthead_news);
		addLayout=(LinearLayout) view.findViewById(R.id.first_add_ad);
		one_TextView=(TextView) view.findViewById(R.id.firsttab_header_one_text);
		two_TextView=(TextView) view.findViewById(R.id.firsttab_header_two_text);
		three_TextView=(TextView) view.findViewById(R.id.firsttab_header_three_text);
		four_TextView=(TextView) view.findViewById(R.id.firsttab_header_four_text);
		five_TextView=(TextView) view.findViewById(R.id.firsttab_header_five_text);
		six_TextView=(TextView) view.findViewById(R.id.firsttab_header_sex_text);
		seven_TextView=(TextView) view.findViewById(R.id.firsttab_header_seven_text);
		eight_TextView=(TextView) view.findViewById(R.id.firsttab_header_eight_text);
		sousuoLayout=(RelativeLayout) view.findViewById(R.id.firsttab_sousuo_layout);
		sousuoLayout.setOnClickListener(this);
		name_HorizontialListView=(HorizontialListView) view.findViewById(R.id.firstfragment_horizonlistview_name);
		pictrue_HorizontialListView=(HorizontialListView) view.findViewById(R.id.firstfragment_horizonlistview_pictrue);
		myGrideView=(MyGrideView) view.findViewById(R.id.firstfragment_gridview);
		one_Layout=(LinearLayout) view.findViewById(R.id.firsttab_header_tiaoweiganza_layout);
		one_Layout.setOnClickListener(this);
		two_Layout=(LinearLayout) view.findViewById(R.id.firsttab_header_two_layout);
		two_Layout.setOnClickListener(this);
		threeLayout=(LinearLayout) view.findViewById(R.id.firsttab_header_three_layout);
		threeLayout.setOnClickListener(this);
		fourLayout=(LinearLayout) view.findViewById(R.id.firsttab_header_four_layout);
		fourLayout.setOnClickListener(this);
		fiveLayout=(LinearLayout) view.findViewById(R.id.firsttab_header_five_layout);
		fiveLayout.setOnClickListener(this);
		sixLayout=(LinearLayout) view.findViewById(R.id.firsttab_header_sex_layout);
		sixLayout.setOnClickListener(this);
		sevenLayout=(LinearLayout) view.findViewById(R.id.firsttab_header_seven_layout);
		sevenLayout.setOnClickListener(this);
		eightLayout=(LinearLayout) view.findViewById(R.id.firsttab_header_eight_layout);
		eightLayout.setOnClickListener(this);
		
		// stid is read from the app's private preferences under stgcid and sent as the request's
		// only parameter.
		mPreferences=getActivity().getSharedPreferences("com.garvobex.maimaihui", Context.MODE_PRIVATE);
		stid=mPreferences.getString("stgcid", "");
		context=getActivity();
		
		MyHttpRequest myHttpRequest=new MyHttpRequest();
		HashMap<String, String> parmes=new HashMap<String, String>();
		parmes.put("stgcid", stid);
		// HttpResultCallback parses the reply only when httpresultcode is 1, the code passed here.
		myHttpRequest.UsePostOrGet(parmes, MyhttpURL.FORFIST_STRING, context, 1, this);
		rungo();
		return view;
		
	}
	private void init(){
		// Runs on message 2, after hotjsonArray has been set from SGResult.
		myGrideView.setAdapter(new FirstFragmentGridViewAdapter(getActivity(), hotjsonArray));
		myGrideView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				try {
					// The tapped item's name becomes the search text for SouSuoContentActivity. A
					// JSONException only prints the trace and opens nothing.
					String contentname=hotjsonArray.getJSONObject(position).getString("name");
					Intent intent=new Intent(getActivity(),SouSuoContentActivity.class);
					intent.putExtra("searchContent", contentname);
					startActivity(intent);
					
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	/**
	 * Messages are handled one at a time, in the order sent, on the looper of the thread that
	 * created the fragment. This means the ad view (0), the brand strips (1) and the hot grid (2)
	 * are each built after their fields are filled.
	 */
	Handler handler=new Handler(){

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				gotoadd();
				break;
			case 1:
				inittodo();
				break;
			case 2:
				init();
				break;
			default:
				break;
			}
		}
		
	};
	private void gotoadd(){
		// Inserts the ad view at index 0, so it comes before any children already in addLayout.
		addAd=new AddAd(getActivity(),3,adImages);
		addLayout.addView(addAd.getView(),0);
	}
	private void inittodo(){
		// Runs on message 1, after name and linkedList hold the reordered brand groups.
		nameadapter=new NameListViewAdapter(getActivity(), name);
		name_HorizontialListView.setAdapter(nameadapter);
		name_HorizontialListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Marks the tapped name as selected and redraws the strip, then points brandArray
				// and the picture strip at that group's brands.
				nameadapter.setselected(position);
				nameadapter.notifyDataSetChanged();
				
				brandArray=linkedList.get(position);
				
				pictrue_HorizontialListView.setAdapter(new PictrueListViewAdapter(context, linkedList.get(position)));
				// This replaces the picture listener set below. Both listeners read brandArray,
				// which now holds the tapped group.
				pictrue_HorizontialListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {	
						try {

							// Only brands with status 1 open GoodsChoiseActivity; a tap on any
							// other status is ignored.
							if (brandArray.getJSONObject(position).getInt("status")==1) {

								Intent intent=new Intent(getActivity(),GoodsChoiseActivity.class);
								Bundle bundle=new Bundle();
								bundle.putString("id", brandArray.getJSONObject(position).getString("id"));
								bundle.putString("stid", stid);
								bundle.putString("address", addressTextView.getText().toString());
								bundle.putString("type", "brandSelect");
								intent.putExtra("tiaoweiganza", bundle);
								startActivity(intent);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
			}
		});

		// Until a name is tapped, the strip shows group 0, which after the reordering is the last
		// group in the reply.
		pictrue_HorizontialListView.setAdapter(new PictrueListViewAdapter(context, linkedList.get(0)));
		brandArray=linkedList.get(0);
		pictrue_HorizontialListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {	
				try {

					// Same rule as the nested listener: status 1 opens the brand with type
					// brandSelect, and other statuses do nothing.
					if (brandArray.getJSONObject(position).getInt("status")==1) {

						Intent intent=new Intent(getActivity(),GoodsChoiseActivity.class);
						Bundle bundle=new Bundle();
						bundle.putString("id", brandArray.getJSONObject(position).getString("id"));
						bundle.putString("stid", stid);
						bundle.putString("address", addressTextView.getText().toString());
						bundle.putString("type", "brandSelect");
						intent.putExtra("tiaoweiganza", bundle);
						startActivity(intent);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		});
	}
	
	/**
	 * Turns the notice line into a scrolling marquee. A TextView animates a marquee only while it
	 * is single-line, ellipsized as MARQUEE, and selected or focused, so all of these are set. The
	 * large repeat limit keeps it scrolling.
	 */
	private void rungo(){
		textView_news.setSingleLine(true);
		textView_news.setSelected(true);
		textView_news.setFocusableInTouchMode(true);
		textView_news.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textView_news.setMarqueeRepeatLimit(999999999);
		textView_news.setHorizontallyScrolling(true);
		textView_news.setClickable(true);
		textView_news.requestFocus();
	}
	@Override
	public void onClick(View v) {
		// The search box is exempt because it needs no category id. Every other header tab reads
		// an entry of idString.
		if (idString==null&&v.getId()!=R.id.firsttab_sousuo_layout) {
			//首页的分类还没有取到
			return;
		}
		switch (v.getId()) {
		case R.id.firsttab_sousuo_layout:
			Intent intentsousuo=new Intent(getActivity(),SouSuoActivity.class);
			startActivity(intentsousuo);
			break;
		case R.id.firsttab_header_tiaoweiganza_layout:
			// Each header tab sends its own idString entry as id, along with stid, the shown
			// address and type fenleiSelect. Tab one uses index 0 and tab eight uses index 7.
			Intent tiaoweiganzaIntent=new Intent(getActivity(),GoodsChoiseActivity.class);
			Bundle tiaoweiganzabundle=new Bundle();
			tiaoweiganzabundle.putString("id", idString[0]);
			tiaoweiganzabundle.putString("address", addressTextView.getText().toString());
			tiaoweiganzabundle.putString("type", "fenleiSelect");
			tiaoweiganzabundle.putString("stid", stid);
			tiaoweiganzaIntent.putExtra("tiaoweiganza", tiaoweiganzabundle);
			startActivity(tiaoweiganzaIntent);
			break;
		case R.id.firsttab_header_two_layout:
			Intent twointent=new Intent(getActivity(),GoodsChoiseActivity.class);
			Bundle twobundle=new Bundle();
			twobundle.putString("id", idString[1]);
			twobundle.putString("stid", stid);
			twobundle.putString("address", addressTextView.getText().toString());
			twobundle.putString("type", "fenleiSelect");
			twointent.putExtra("tiaoweiganza", twobundle);
			startActivity(twointent);
			break;
		case R.id.firsttab_header_three_layout:
			Intent threeintent=new Intent(getActivity(),GoodsChoiseActivity.class);
			Bundle threebundle=new Bundle();
			threebundle.putString("id", idString[2]);
			threebundle.putString("stid", stid);
			threebundle.putString("address", addressTextView.getText().toString());
			threebundle.putString("type", "fenleiSelect");
			threeintent.putExtra("tiaoweiganza", threebundle);
			startActivity(threeintent);
			break;
		case R.id.firsttab_header_four_layout:
			Intent fourintent=new Intent(getActivity(),GoodsChoiseActivity.class);
			Bundle fourbundle=new Bundle();
			fourbundle.putString("id", idString[3]);
			fourbundle.putString("stid", stid);
			fourbundle.putString("address", addressTextView.getText().toString());
			fourbundle.putString("type", "fenleiSelect");
			fourintent.putExtra("tiaoweiganza", fourbundle);
			startActivity(fourintent);
			break;
		case R.id.firsttab_header_five_layout:
			Intent fiveintent=new Intent(getActivity(),GoodsChoiseActivity.class);
			Bundle fivebundle=new Bundle();
			fivebundle.putString("id", idString[4]);
			fivebundle.putString("stid", stid);
			fivebundle.putString("address", addressTextView.getText().toString());
			fivebundle.putString("type", "fenleiSelect");
			fiveintent.putExtra("tiaoweiganza", fivebundle);
			startActivity(fiveintent);
			break;
		case R.id.firsttab_header_sex_layout:
			Intent sixintent=new Intent(getActivity(),GoodsChoiseActivity.class);
			Bundle sixbundle=new Bundle();
			sixbundle.putString("id", idString[5]);
			sixbundle.putString("stid", stid);
			sixbundle.putString("address", addressTextView.getText().toString());
			sixbundle.putString("type", "fenleiSelect");
			sixintent.putExtra("tiaoweiganza", sixbundle);
			startActivity(sixintent);
			break;
		case R.id.firsttab_header_seven_layout:
			Intent sevenintent=new Intent(getActivity(),GoodsChoiseActivity.class);
			Bundle sevenbundle=new Bundle();
			sevenbundle.putString("id", idString[6]);
			sevenbundle.putString("stid", stid);
			sevenbundle.putString("address", addressTextView.getText().toString());
			sevenbundle.putString("type", "fenleiSelect");
			sevenintent.putExtra("tiaoweiganza", sevenbundle);
			startActivity(sevenintent);
			break;
		case R.id.firsttab_header_eight_layout:
			Intent eightintent=new Intent(getActivity(),GoodsChoiseActivity.class);
			Bundle eightbundle=new Bundle();
			eightbundle.putString("id", idString[7]);
			eightbundle.putString("stid", stid);
			eightbundle.putString("address", addressTextView.getText().toString());
			eightbundle.putString("type", "fenleiSelect");
			eightintent.putExtra("tiaoweiganza", eightbundle);
			startActivity(eightintent);
			break;
		default:
			break;
		}
	}
	@Override
	public void HttpResultCallback(int httpresultcode, String result) {
		try {	
			// A JSONException stops parsing at the failing key. Fields already set stay in place,
			// and any handler messages not yet sent are skipped.
			if (httpresultcode==1) {
				JSONObject jsonObject=new JSONObject(result);
				if (jsonObject.getInt("status")==1) {
					JSONObject contentJsonObject=jsonObject.getJSONObject("content");
					//地址名--------------------------------------------------------/
					JSONObject SCResultObject=contentJsonObject.getJSONObject("SCResult");
					addressTextView.setText(SCResultObject.getString("address"));
					//分类名--------------------------------------------------------/
					JSONArray jsonArray=contentJsonObject.getJSONArray("SGCResult");
					
					// Ids keep the reply order, so idString[i] matches the header label taken from
					// entry i.
					idString=new String[jsonArray.length()];
					for (int i = 0; i < jsonArray.length(); i++) {
						
						idString[i]=jsonArray.getJSONObject(i).getString("id");
					}
					
					// The eight header labels take entries 0 to 7 of SGCResult, in order.
					one_TextView.setText(jsonArray.getJSONObject(0).getString("name"));
					two_TextView.setText(jsonArray.getJSONObject(1).getString("name"));
					three_TextView.setText(jsonArray.getJSONObject(2).getString("name"));
					four_TextView.setText(jsonArray.getJSONObject(3).getString("name"));
					five_TextView.setText(jsonArray.getJSONObject(4).getString("name"));
					six_TextView.setText(jsonArray.getJSONObject(5).getString("name"));
					seven_TextView.setText(jsonArray.getJSONObject(6).getString("name"));
					eight_TextView.setText(jsonArray.getJSONObject(7).getString("name"));
					//公告--------------------------------------------------------/
					JSONObject SMResultObject=contentJsonObject.getJSONObject("SMResult");
					// The trailing spaces make a blank stretch scroll by before the notice text
					// comes round again.
					textView_news.setText(SMResultObject.getString("detail")+"                                                                                   ");
					//广告--------------------------------------------------------/
					JSONArray jsonArray_ad=contentJsonObject.getJSONArray("ATResult");
					adImages=new String[jsonArray_ad.length()];
					for (int i = 0; i < jsonArray_ad.length(); i++) {
						adImages[i]=jsonArray_ad.getJSONObject(i).getString("image");
					}
					
					// adImages is complete at this point, so the ad view can be built before the
					// brand groups are parsed.
					handler.sendEmptyMessage(0);
					//品牌--------------------------------------------------------/
					JSONArray jsonArray_pinpai=contentJsonObject.getJSONArray("fenleipinpai");
					name=new String[jsonArray_pinpai.length()];
					// the last entry is moved to the front, the others shift back by one
					for (int i = 0; i < jsonArray_pinpai.length(); i++) {
						if (i<(jsonArray_pinpai.length()-1)) {
							name[i+1]=jsonArray_pinpai.getJSONObject(i).getString("name");
							linkedList.add(jsonArray_pinpai.getJSONObject(i).getJSONArray("brand"));
						}else {
							name[0]=jsonArray_pinpai.getJSONObject(i).getString("name");
							linkedList.addFirst(jsonArray_pinpai.getJSONObject(i).getJSONArray("brand"));
						}
					}
					handler.sendEmptyMessage(1);
					//热门分类--------------------------------------------------------/
					JSONArray jsonArray_fenleiname=contentJsonObject.getJSONArray("SGResult");
					hotjsonArray=jsonArray_fenleiname;
					handler.sendEmptyMessage(2);
				}else {
					// When status is not 1, the content field is shown as a long toast and no
					// widgets are filled.
					Toast.makeText(context, jsonObject.getString("content"), Toast.LENGTH_LONG).show();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	
}
