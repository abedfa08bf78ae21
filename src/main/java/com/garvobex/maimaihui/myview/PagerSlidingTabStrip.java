/*
 * Builds one equal-width text tab per page of a ViewPager and keeps the highlighted tab in step
 * with the current page. Tapping a tab moves the pager, and swiping recolours the tabs.
 * setViewPager needs the pager's adapter already set and must be called again if the page count
 * changes.
 */
package com.garvobex.maimaihui.myview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

/*
 * ViewPager上方的标签条：每一页一个标签，点击标签翻到那一页
 */
public class PagerSlidingTabStrip extends LinearLayout {

	ViewPager pager;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		removeAllViews();
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					PagerSlidingTabStrip.this.pager.setCurrentItem(position);
					selecttab(position);
				}
			});
			// A width of 0 with weight 1 gives every tab an equal share of the strip.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		// This replaces any listener set earlier on the same pager through
		// setOnPageChangeListener.
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selecttab(position);
			}
		});
		selecttab(pager.getCurrentItem());
	}

	private void selecttab(int position) {
		// Every child is cast to TextView, so only tabs may be added to this strip.
		for (int i = 0; i < getChildCount(); i++) {
			((TextView) getChildAt(i)).setTextColor(getResources().getColor(
					i == position ? R.color.titlebackcolor : R.color.firsttextcolor));
		}
	}
}
