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
 * 搜索历史列表适配器
 */
public class HistoryAdapter extends BaseAdapter {

	JSONArray jsonArray;
	Context context;

	public HistoryAdapter(Context context, JSONArray jsonArray) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.history_layout, null);
		}
		((TextView) convertView.findViewById(R.id.history_layout_textview)).setText(jsonArray.optJSONObject(position).optString("keyword"));
		return convertView;
	}
}
