/*
 * Exercises the shop home tab of ShopAppActivity under the demo login. It waits until the hot-item
 * grid has rows before reading the views filled from the home page data. Taps on a category, a
 * brand, a hot item and search are checked by the next intent each one starts, with null meaning
 * nothing started. A second test cuts the seeded ads to two, checks the ad pager and its one
 * turning thread, and recreates the activity. A third test checks that category taps do nothing
 * after a failed home load.
 */
package com.garvobex.maimaihui.shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myview.AddAd;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.GoodsChoiseActivity;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.SouSuoActivity;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.SouSuoContentActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

/** The shop home tab, filled from getHomePageInfo, and where each part leads. */
public class FirstTabFragmentTest extends AppTest {

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	/**
	 * The horizontal lists keep their items inside a single child group, so an item is the child
	 * at position within child 0.
	 */
	static View item(View horizontialListView, int position) {
		return ((ViewGroup) ((ViewGroup) horizontialListView).getChildAt(0)).getChildAt(position);
	}

	@Test
	public void theHomeTabShowsTheShopAndOpensEachNextScreen() {
		saveDemoLogin();
		ShopAppActivity activity = Robolectric.setupActivity(ShopAppActivity.class);
		final FirstTabFragment home = (FirstTabFragment) activity.onetab_fragment;
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return home.myGrideView.getAdapter() != null && home.myGrideView.getChildCount() > 0;
			}
		});
		assertEquals("浙江省杭州市西湖区文三路商圈", text(home.addressTextView));
		assertEquals("调味干杂", text(home.one_TextView));
		assertEquals("个护清洁", text(home.eight_TextView));
		assertEquals("买卖汇欢迎您：本周酒水饮料满100元免配送费", text(home.textView_news).trim());
		assertEquals(1, home.addLayout.getChildCount());
		assertEquals("个护清洁", text(item(home.name_HorizontialListView, 0).findViewById(R.id.namelistview_item_textview)));

		home.threeLayout.performClick();
		Bundle bundle = nextStarted(activity).getBundleExtra("tiaoweiganza");
		assertEquals(GoodsChoiseActivity.class.getName(), "fenleiSelect 3 浙江省杭州市西湖区文三路商圈",
				bundle.getString("type") + " " + bundle.getString("id") + " " + bundle.getString("address"));

		// Choosing name-list item 3 fills the picture list with that category's brands. Its first
		// brand opens a brand selection with id 31.
		item(home.name_HorizontialListView, 3).performClick();
		item(home.pictrue_HorizontialListView, 0).performClick();
		bundle = nextStarted(activity).getBundleExtra("tiaoweiganza");
		assertEquals("brandSelect 31", bundle.getString("type") + " " + bundle.getString("id"));
		item(home.pictrue_HorizontialListView, 1).performClick();
		assertEquals("a brand whose status isn't 1 opens nothing", null, nextStarted(activity));

		home.myGrideView.performItemClick(home.myGrideView.getChildAt(1), 1, 1);
		Intent hot = nextStarted(activity);
		assertEquals(SouSuoContentActivity.class.getName(), hot.getComponent().getClassName());
		assertEquals("金龙鱼大米", hot.getStringExtra("searchContent"));
		home.sousuoLayout.performClick();
		assertEquals(SouSuoActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
	}

	static FirstTabFragment loaded(final ShopAppActivity activity) {
		waitFor(() -> ((FirstTabFragment) activity.onetab_fragment).addLayout.getChildCount() == 1);
		return (FirstTabFragment) activity.onetab_fragment;
	}

	/**
	 * Collects the live threads whose class is nested in AddAd, that is, whose names start with
	 * "AddAd$". Comparing a snapshot taken before with one taken after lets the test count the
	 * threads the ad view started.
	 */
	static Set<Thread> adThreads() {
		Set<Thread> threads = new HashSet<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.isAlive() && thread.getClass().getName().startsWith(AddAd.class.getName() + "$")) {
				threads.add(thread);
			}
		}
		return threads;
	}

	@Test
	public void theHomeComesBackAfterRecreatingAndTwoAdsAreEnough() throws Exception {
		saveDemoLogin();
		JSONArray ads = server.seed.getJSONArray("ads");
		// Only the first two ads stay in the server's seed; the finally block puts the full array
		// back so that later tests see the original list.
		server.seed.put("ads", new JSONArray().put(ads.getString(0)).put(ads.getString(1)));
		try {
			Set<Thread> before = adThreads();
			ActivityController<ShopAppActivity> controller = Robolectric.buildActivity(ShopAppActivity.class).setup().visible();
			ViewPager pager = (ViewPager) loaded(controller.get()).addLayout.findViewById(R.id.adviewpager);
			// visible() gives the pager a layout, so a non-zero height shows the ads were laid
			// out.
			idle();
			assertTrue("the ads can be seen and tapped", pager.getHeight() > 0);
			pager.setCurrentItem(pager.getCurrentItem() + 1, false);
			idle();
			// After one turn the pager must hold three children: the shown page plus one page on
			// each side of it.
			assertEquals("a page on each side of the shown one", 3, pager.getChildCount());
			final Set<Thread> turning = adThreads();
			turning.removeAll(before);
			// Exactly one new AddAd thread must be running.
			assertEquals(1, turning.size());

			ShopAppActivity again = controller.recreate().get();
			FirstTabFragment home = loaded(again);
			assertEquals("浙江省杭州市西湖区文三路商圈", text(home.addressTextView));
			// One child in the ad container after recreating means the home fragment was not added
			// twice. The wait that follows requires the old turning thread to end, so that it does
			// not outlive its activity.
			assertEquals(1, ((ViewGroup) again.findViewById(R.id.addfragmentid)).getChildCount());
			waitFor(() -> !turning.iterator().next().isAlive());
		} finally {
			server.seed.put("ads", ads);
		}
	}

	@Test
	public void aCategoryTappedBeforeTheHomeHasComeOpensNothing() {
		saveDemoLogin();
		// An unknown trade-area id makes the home request fail with a toast. Waiting for that
		// toast makes sure the load is over before the tap.
		preferences().edit().putString("stgcid", "9999").commit();
		ShopAppActivity activity = Robolectric.setupActivity(ShopAppActivity.class);
		waitFor(() -> "商圈不存在".equals(ShadowToast.getTextOfLatestToast()));
		((FirstTabFragment) activity.onetab_fragment).threeLayout.performClick();
		assertEquals(null, nextStarted(activity));
	}
}
