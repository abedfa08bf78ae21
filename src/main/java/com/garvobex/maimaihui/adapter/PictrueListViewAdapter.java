/*
 * Shows one image per row, loading the URL in each object's "img" field into the row's ImageView
 * with Universal Image Loader.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvobex.maimaihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;

/**
 * 品牌图片列表适配器
 */
public class PictrueListViewAdapter extends BaseAdapter {

	Context context;
	JSONArray jsonArray;

	public PictrueListViewAdapter(Context context, JSONArray jsonArray) {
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
			convertView = LayoutInflater.from(context).inflate(R.layout.pictrue_listview_item, null);
		}
		// displayImage runs on every bind, recycled rows included, so each row is pointed at its
		// current item's URL and the image arrives asynchronously; the loader must have been
		// initialised with a configuration before the first row is drawn.
		ImageLoader.getInstance().displayImage(jsonArray.optJSONObject(position).optString("img"),
				(ImageView) convertView.findViewById(R.id.pictrue_listview_item_imageview));
		return convertView;
	}
}
