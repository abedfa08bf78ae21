/*
 * Drives the search-results screen under Robolectric. It starts the screen with a search word as
 * an extra, searches again from its own box, then pages, re-pulls and refreshes the pull list. It
 * checks that an empty word is refused both from the button and from a pull-down refresh. Last, it
 * adds the first visible row to the cart and follows the cart to the order screen. Each load is
 * checked only after waitForResults has seen it settle.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Search results, paged by pulling, with the same cart as choosing goods. */
public class SouSuoContentTest extends AppTest {

	/**
	 * Polls until the backing list and the adapter both hold exactly count rows and the pull view
	 * has stopped refreshing, so a page is checked only once it is fully shown.
	 */
	static void waitForResults(final SouSuoContentActivity activity, final int count) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.linkedList.size() == count && activity.adapter != null
						&& activity.adapter.getCount() == count && !activity.listView.isRefreshing();
			}
		});
	}

	static String text(SouSuoContentActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void resultsPageAndGoIntoTheCart() {
		saveDemoLogin();
		Intent intent = new Intent().putExtra("searchContent", "金龙");
		SouSuoContentActivity activity = Robolectric.buildActivity(SouSuoContentActivity.class, intent).setup().visible().get();
		waitForResults(activity, 2);
		((EditText) activity.findViewById(R.id.content_sousuo_editextview_context)).setText("松鼠");
		activity.findViewById(R.id.content_sousuo_suosuo_button).performClick();
		// The new word's first page holds 10 results.
		waitForResults(activity, 10);
		pull(activity.listView, false);
		// A pull up adds the next page, which brings the count from 10 to 11.
		waitForResults(activity, 11);
		assertTrue("the next page keeps the list where it was", activity.listView.getRefreshableView().getFirstVisiblePosition() > 0);
		// A second pull up past the last result adds nothing, so the count stays at 11.
		pull(activity.listView, false);
		waitForResults(activity, 11);
		// A pull down reloads from the first page, so the list drops back to 10.
		pull(activity.listView, true);
		waitForResults(activity, 10);
		assertFalse(activity.listView.isRefreshing());
		((EditText) activity.findViewById(R.id.content_sousuo_editextview_context)).setText("");
		assertEquals("搜索内容不能为空", toastAfterClick(activity.findViewById(R.id.content_sousuo_suosuo_button)));
		// With the box still empty, a pull-down refresh is refused with the same toast as the
		// button.
		pull(activity.listView, true);
		assertEquals("搜索内容不能为空", nextToast());
		assertFalse("a refused refresh ends", activity.listView.isRefreshing());

		activity.listView.getRefreshableView().setSelection(0);
		idle();
		// Searching the whole list view finds the add button of the first visible row, which
		// setSelection(0) and idle() have just brought to the top.
		View row = activity.listView.getRefreshableView();
		row.findViewById(R.id.sousuocontent_rightlistview_item_addtextview).performClick();
		idle();
		// One tap puts one item in the cart, and the cart bar shows that item's count and money.
		assertEquals("1", text(activity, R.id.sousuo_content_allgoodsnumber));
		assertEquals("39.9", text(activity, R.id.sousuo_content_allgoodsmoney));
		activity.findViewById(R.id.sousuo_content_gooscar).performClick();
		idle();
		assertEquals(1, activity.goodspopListView.getAdapter().getCount());
		activity.findViewById(R.id.sousuo_content_paymoney).performClick();
		assertEquals(GoodsDingDanActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
	}
}
