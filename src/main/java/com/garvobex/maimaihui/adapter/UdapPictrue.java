/*
 * Supplies a fixed grid of three identical photo cells for uploading evidence images; no data is
 * bound, so every cell is the same inflated layout.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.garvobex.maimaihui.R;

/**
 * 上传凭证图片的格子
 */
public class UdapPictrue extends BaseAdapter {

	Context context;

	public UdapPictrue(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return 3;
	}

	@Override
	public Object getItem(int position) {
		// The item is just its position, since the cells carry no data.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.updata_pictrue_item, null);
		}
		return convertView;
	}
}
