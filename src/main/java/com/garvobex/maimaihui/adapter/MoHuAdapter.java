/*
 * Lists fuzzy-search matches, one row per object, showing its "goodsname" field through the shared
 * text-row adapter.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;

import com.garvobex.maimaihui.R;

import org.json.JSONArray;

/**
 * 模糊搜索商品名列表适配器
 */
public class MoHuAdapter extends JsonTextAdapter {

	public MoHuAdapter(Context context, JSONArray jsonArray) {
		super(context, jsonArray, R.layout.mohu_sousuo_listitem, R.id.mohusousuo_item_textview, "goodsname");
	}
}
