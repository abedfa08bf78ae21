/*
 * Shared base for adapters that show one text field per row: a subclass passes the row layout, the
 * TextView id inside it and the JSON key, and getView fills that view from the object at each
 * position.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import org.json.JSONArray;

/**
 * 一行显示一个文字的列表适配器：每行是JSONArray里一个对象的一个字段
 */
abstract class JsonTextAdapter extends BaseAdapter {

	JSONArray jsonArray;
	Context context;
	int layout, textId;
	String key;

	JsonTextAdapter(Context context, JSONArray jsonArray, int layout, int textId, String key) {
		this.context = context;
		this.jsonArray = jsonArray;
		this.layout = layout;
		this.textId = textId;
		this.key = key;
	}

	@Override
	public int getCount() {
		return jsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		// optJSONObject yields null when the entry is not a JSON object.
		return jsonArray.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused as it is, because its text is overwritten below; a missing
			// key shows as an empty string.
			convertView = LayoutInflater.from(context).inflate(layout, null);
		}
		((TextView) convertView.findViewById(textId)).setText(jsonArray.optJSONObject(position).optString(key));
		return convertView;
	}
}
