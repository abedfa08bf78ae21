/*
 * Lists records held in a JSONArray, one row per object, showing its name, dtime and goodscost
 * fields. getView reuses rows through the SingHolder tag and reads the fields by key on each bind.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 签单统计列表的适配器
 */
public class SingTongjiAdapter extends BaseAdapter {
	
	JSONArray jsonArray;
	Context context;
	
	public SingTongjiAdapter(JSONArray json,Context context){
		
		this.jsonArray=json;
		this.context=context;
	}

	@Override
	public int getCount() {
		return jsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than the JSON object at that position.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 SingHolder viewholser;
		if(convertView == null){
			viewholser=new SingHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.tjsing_listview_item, null);
			viewholser.name=(TextView) convertView.findViewById(R.id.tjsing_listitem_name);
			viewholser.time=(TextView) convertView.findViewById(R.id.tjsing_listitem_time);
			viewholser.moneyTextView=(TextView)convertView.findViewById(R.id.tjsing_listitem_money);
			convertView.setTag(viewholser);
		}else{
			viewholser=(SingHolder) convertView.getTag();
		}
		// If a key is missing, the JSONException is only printed; fields after the failing one
		// keep whatever text the recycled row last showed.
		try {
			viewholser.name.setText(jsonArray.getJSONObject(position).getString("name"));
			viewholser.time.setText(jsonArray.getJSONObject(position).getString("dtime"));
			// The cost string is shown as it is after a ¥ sign, e.g. "12.50" becomes "¥12.50".
			viewholser.moneyTextView.setText("¥"+jsonArray.getJSONObject(position).getString("goodscost"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return convertView;
	}

	
	class SingHolder{
		TextView name,time,moneyTextView;
		
	}
}
