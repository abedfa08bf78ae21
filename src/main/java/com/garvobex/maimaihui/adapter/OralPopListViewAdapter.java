package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

import org.json.JSONArray;

/**
 * 区域选择列表适配器
 */
public class OralPopListViewAdapter extends BaseAdapter {

	JSONArray jsonArray;
	Context context;

	public OralPopListViewAdapter(JSONArray jsonArray, Context context) {
		this.context = context;
		this.jsonArray = jsonArray;
	}

	@Override
	public int getCount() {
		return jsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		return jsonArray.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.oral_choise_popwind_listview_item, null);
		}
		((TextView) convertView.findViewById(R.id.oral_choise_popwind_listview_item_text)).setText(jsonArray.optJSONObject(position).optString("name"));
		return convertView;
	}
}
