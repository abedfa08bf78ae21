/*
 * Binds a JSON array of categories to a list whose rows show each entry's "name". Only the row at
 * index selected is highlighted; that row copies its name into the shared textViewnews and expands
 * a nested list built by GoodsLeftInListviewAdapter from the entry's "brand" array. The owner
 * learns of choices through Handler messages: what 0 carries "selected", and what 2 carries
 * "selected" plus the nested index "where". setselectedleftitem moves the highlight and rearms
 * first, so the next bind of the new row posts message 0.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myview.MyNoScollListView;

import org.json.JSONArray;
import org.json.JSONException;

public class GoodsLeftListviewAdapter extends BaseAdapter {

	Context context;
	/**
	 * Must be non-null, since getCount calls length() on it.
	 */
	JSONArray jsonArray = null;
	/**
	 * Holds the "brand" array of the selected row; if reading it throws, the previous value is
	 * kept and handed to the nested adapter.
	 */
	JSONArray inJsonArray;
	boolean first = true;
	TextView textViewnews;
	Handler handler;
	int selected = 0;

	public GoodsLeftListviewAdapter(Context context, TextView textViewnews, Handler handler, JSONArray jsonArray) {
		this.context = context;
		this.textViewnews = textViewnews;
		this.handler = handler;
		this.jsonArray = jsonArray;
	}

	@Override
	public int getCount() {
		return jsonArray.length();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the JSON entry.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh row is inflated on every call, so the nested adapter and the click listeners
		// below are rebuilt each time the row binds.
		View view = LayoutInflater.from(context).inflate(R.layout.goodsfragment_leftlistview_item, null);
		final TextView titleTextView = (TextView) view.findViewById(R.id.goodsfragment_leftlistview_item_textview);
		try {
			titleTextView.setText(jsonArray.getJSONObject(position).getString("name"));
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		final MyNoScollListView inlistView = (MyNoScollListView) view.findViewById(R.id.goodsfragment_leftlistview_item_listview);
		// Colour 0 is fully transparent, so pressed nested items get no visible selector.
		inlistView.setSelector(new ColorDrawable(0));

		if (position == selected) {

			titleTextView.setBackgroundResource(R.drawable.goodsleftlistview_item_selected);

			titleTextView.setTextColor(context.getResources().getColor(R.color.mywhite));
			// 设置中间文字内容

			try {
				textViewnews.setText(jsonArray.getJSONObject(position).getString("name") + "                                                                                               ");
				inJsonArray = jsonArray.getJSONObject(position).getJSONArray("brand");
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// first is cleared only when index 0 is selected. With selected 0, the first bind
			// posts message 0 and later binds stay silent; with selected 2, first stays true, so
			// every rebind of that row posts again.
			if (first) {
				if (selected == 0) {
					first = false;
				}
				Message msg = new Message();
				msg.what = 0;
				Bundle bundle = new Bundle();
				bundle.putInt("selected", selected);
				msg.setData(bundle);
				handler.sendMessage(msg);

			}
			final GoodsLeftInListviewAdapter inadapter = new GoodsLeftInListviewAdapter(context, inJsonArray);
			inlistView.setAdapter(inadapter);
			inlistView.setVisibility(View.VISIBLE);
			inlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int where, long id) {
					// Marks the tapped nested item, redraws it, then posts what 2 with both
					// indices, e.g. selected 1 and where 3.
					inadapter.setselected(where);
					inadapter.notifyDataSetChanged();
					Message msg = new Message();
					msg.what = 2;
					Bundle bundle = new Bundle();
					bundle.putInt("selected", selected);
					bundle.putInt("where", where);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			});

			titleTextView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the title clears the nested selection with -1, reposts message 0,
					// rearms first, and toggles the nested list between shown and gone.
					inadapter.setselected(-1);
					inadapter.notifyDataSetChanged();
					Message msg = new Message();
					msg.what = 0;
					Bundle bundle = new Bundle();
					bundle.putInt("selected", selected);
					msg.setData(bundle);
					handler.sendMessage(msg);
					first = true;
					if (inlistView.getVisibility() == View.VISIBLE) {
						inlistView.setVisibility(View.GONE);
					} else {
						inlistView.setVisibility(View.VISIBLE);
					}
				}
			});

		} else {
			// Every row other than the selected one gets the plain style and keeps its nested list
			// hidden.
			titleTextView.setBackgroundResource(R.drawable.goodsfragment_leftlistview_noitem);
			titleTextView.setTextColor(context.getResources().getColor(R.color.mywblack));
			inlistView.setVisibility(View.GONE);
		}
		return view;
	}

	/**
	 * Changes which row is highlighted and sets first, so the newly selected row reports message 0
	 * on its next bind.
	 */
	public void setselectedleftitem(int selected) {
		this.selected = selected;
		first = true;
	}
	
	
}
