/*
 * Supplies a fixed grid of menu cells, each pairing an icon from image with the label at the same
 * index in name. getView reuses cells through the Tabthirdholder tag and looks up both arrays by
 * position.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

public class ThirdTabAdapter extends BaseAdapter {

	/**
	 * Icons and labels are matched by index, so both arrays must keep the same length and order;
	 * getCount uses only this one.
	 */
	int[] image = { R.drawable.dcon_1, R.drawable.dcon_2, R.drawable.dcon_3,
			R.drawable.dcon_8, R.drawable.dcon_5, R.drawable.dcon_6,
			R.drawable.dcon_7, R.drawable.dcon_9, R.drawable.dcon_10, R.drawable.log_out };
	String[] name = { "余额", "支付管理", "收货地址", "生活帮手", "未付款订单", "历史订单",
			"统计分析", "通知", "设置" ,"退出帐号"};
	Context context;

	public ThirdTabAdapter(Context context) {
		this.context = context;

	}

	@Override
	public int getCount() {
		return image.length;
	}

	/**
	 * No item object or id is given here; callers work from the clicked position.
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Tabthirdholder viewholder;
		if (convertView == null) {

			viewholder = new Tabthirdholder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.tabthird_grid_item, null);
			viewholder.imageView = (ImageView) convertView
					.findViewById(R.id.tabthird_item_imagview);
			viewholder.textView = (TextView) convertView
					.findViewById(R.id.tabthird_item_textview);
			convertView.setTag(viewholder);

		} else {

			viewholder = (Tabthirdholder) convertView.getTag();
		}
		viewholder.imageView.setImageResource(image[position]);
		viewholder.textView.setText(name[position]);
		return convertView;
	}

	public class Tabthirdholder {
		ImageView imageView;
		TextView textView;
	}

}
