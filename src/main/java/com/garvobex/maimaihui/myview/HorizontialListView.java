/*
 * Lays out every adapter row side by side in a horizontally scrolling strip and forwards row
 * clicks to an item-click listener. The whole strip is rebuilt whenever the adapter reports a
 * change, and all rows are created at once with no recycling.
 */
package com.garvobex.maimaihui.myview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/*
 * 横向的列表：适配器的每一行排成一排，可以左右滑动
 */
public class HorizontialListView extends HorizontalScrollView {

	LinearLayout itemLayout;
	ListAdapter adapter;
	AdapterView.OnItemClickListener listener;
	/**
	 * Registered with the current adapter, so notifyDataSetChanged rebuilds the strip.
	 */
	DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillitems();
		}
	};

	public HorizontialListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemLayout = new LinearLayout(context);
		addView(itemLayout);
	}

	public void setAdapter(ListAdapter adapter) {
		// Unregistering first keeps an adapter that has been replaced from rebuilding this view.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		adapter.registerDataSetObserver(observer);
		fillitems();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		this.listener = listener;
	}

	private void fillitems() {
		itemLayout.removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			// A null convertView makes the adapter inflate a fresh row each time.
			final View item = adapter.getView(i, null, itemLayout);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
						// The listener receives null as the AdapterView, so it must not rely on
						// that argument.
						listener.onItemClick(null, item, position, adapter.getItemId(position));
					}
				}
			});
			itemLayout.addView(item);
		}
	}
}
