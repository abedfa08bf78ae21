/*
 * Lists area choices, one row per object showing its "name" field; unlike its sibling adapters it
 * takes the array before the context.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;

import com.garvobex.maimaihui.R;

import org.json.JSONArray;

/**
 * 区域选择列表适配器
 */
public class OralPopListViewAdapter extends JsonTextAdapter {

	public OralPopListViewAdapter(JSONArray jsonArray, Context context) {
		super(context, jsonArray, R.layout.oral_choise_popwind_listview_item, R.id.oral_choise_popwind_listview_item_text, "name");
	}
}
