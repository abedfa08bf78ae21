/*
 * Builds a two-tab pager, goods and shops, titled with the address from the launching intent's
 * "tiaoweiganza" bundle. init creates both fragments, gives the goods fragment that bundle, and
 * stores them in the fragments list. TabPageAdpater serves tab titles from the name array and
 * pages from the list by position.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myview.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class GoodsChoiseActivity extends FragmentActivity {
	Bundle bundle;
	ViewPager mViewPager;
	Fragment goosfragment,shopfragment;
	PagerSlidingTabStrip tabStrip;
	private TabPageAdpater pageAdpater;
	// 保存了所有的Fragment
	private List<Fragment> fragments = new ArrayList<Fragment>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_choise);
		// The bundle must be present, because init reads it right away for the title and the goods
		// fragment.
		bundle = getIntent().getBundleExtra("tiaoweiganza");
		init();
	}

	private void init() {
		new AllSameTitleToDo(GoodsChoiseActivity.this, bundle.getString("address"));
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.hall_tab);
		mViewPager = (ViewPager) findViewById(R.id.hall_viewPager);
		String[] tabname = new String[]{"商品","商家"};
		// Both fields are null on a new instance, so each onCreate builds fresh fragments here.
		if (goosfragment == null) {
			goosfragment = new GoodsFragment(bundle);
        }
		if (shopfragment == null) {
			shopfragment = new ShopFragment();
        }
		// The list order must match the tab name order, so index 0 is the goods page and index 1
		// the shop page.
		fragments.add(goosfragment);
		fragments.add(shopfragment);
		
		pageAdpater = new TabPageAdpater(getSupportFragmentManager(),
				tabname,fragments);
		mViewPager.setAdapter(pageAdpater);
		tabStrip.setViewPager(mViewPager);
	}
	public class TabPageAdpater extends FragmentPagerAdapter {

		private String[] channels;
		private FragmentManager fm;
		private List<Fragment> fragments;

		/**
		 * With this constructor, channels and fragments stay null, so getCount, getPageTitle and
		 * getItem need the three-argument form.
		 */
		public TabPageAdpater(FragmentManager fm) {
			super(fm);
		}

		public TabPageAdpater(FragmentManager fm, String[] channels,
				List<Fragment> fragments) {
			super(fm);
			this.fm = fm;
			this.channels = channels;
			this.fragments = fragments;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return channels[position];
		}

		@Override
		public int getCount() {
			// The count comes from the tab names, not the list; both have two entries here, so
			// positions 0 and 1 index both alike.
			return channels.length;
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

	}
}
