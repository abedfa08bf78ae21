/*
 * Shows each search-history object's "keyword" field as one row through the shared text-row
 * adapter.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;

import com.garvobex.maimaihui.R;

import org.json.JSONArray;

/**
 * 搜索历史列表适配器
 */
public class HistoryAdapter extends JsonTextAdapter {

	public HistoryAdapter(Context context, JSONArray jsonArray) {
		super(context, jsonArray, R.layout.history_layout, R.id.history_layout_textview, "keyword");
	}
}
