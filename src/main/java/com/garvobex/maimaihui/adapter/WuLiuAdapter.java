/*
 * Shows five fixed logistics step labels as a vertical timeline, with the last label in the array
 * at the top. The constructor builds a reversed copy of the array. getView then chooses the marker
 * image and which connector lines are visible from the row's position.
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

import java.util.LinkedList;

public class WuLiuAdapter extends BaseAdapter {

	Context context;
	String[] string = { "接单", "出货", "出出厂", "路上", "到达" };
	LinkedList<String> sLinkedList;

	public WuLiuAdapter(Context context) {
		this.context = context;
		sLinkedList = new LinkedList<String>();
		// Reversal trace: i=0 takes string[4] and i=4 takes string[0], so "到达" becomes position 0
		// and "接单" becomes position 4.
		for (int i = 0; i < string.length; i++) {
			sLinkedList.add(string[string.length - i - 1]);
		}
	}

	@Override
	public int getCount() {
		return sLinkedList.size();
	}

	@Override
	public Object getItem(int position) {
		return sLinkedList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused, so every call inflates a fresh row.
		convertView = LayoutInflater.from(context).inflate(
				R.layout.wuliu_listview_item, null);
		ImageView item_imageview = (ImageView) convertView
				.findViewById(R.id.wuliu_listview_item_imageview);
		View item_top_line = convertView
				.findViewById(R.id.wuliu_listview_item_lefttop_line);
		View item_bottom_line = convertView
				.findViewById(R.id.wuliu_listview_item_leftbottom_line);
		TextView item_address = (TextView) convertView
				.findViewById(R.id.wuliu_listview_item_address);
		TextView item_time_textview = (TextView) convertView
				.findViewById(R.id.wuliu_listview_item_time);

		// With five entries, position 0 gets an orange dot and only its bottom line. Positions 1–3
		// get gray dots with both lines, and position 4 gets a gray dot with only its top line,
		// which joins the rows into one continuous track.
		if (sLinkedList.size() == 1) {
			item_top_line.setVisibility(View.INVISIBLE);
			item_imageview.setImageResource(R.drawable.orengecircle);
			item_bottom_line.setVisibility(View.INVISIBLE);
		} else if (position == 0) {
			item_top_line.setVisibility(View.INVISIBLE);
			item_bottom_line.setVisibility(View.VISIBLE);
			item_imageview.setImageResource(R.drawable.orengecircle);
		} else if (position == sLinkedList.size() - 1) {
			item_imageview.setImageResource(R.drawable.graycircle);
			item_bottom_line.setVisibility(View.INVISIBLE);
			item_top_line.setVisibility(View.VISIBLE);
		} else {
			item_imageview.setImageResource(R.drawable.graycircle);
			item_top_line.setVisibility(View.VISIBLE);
			item_bottom_line.setVisibility(View.VISIBLE);
		}
		item_address.setText(sLinkedList.get(position));
		return convertView;
	}
}
