/*
 * Opens GoodsChoiseActivity, under the same bundle key the home tab uses, for a category or a
 * brand. It drives the goods fragment: the left category list, the right goods list, the running
 * totals, the set-number popup and the cart popup. waitForRows needs both the adapter count and
 * the laid-out child count, because rows are then read by view, and visible() in open lets them
 * lay out. The cart test follows the totals through each add, reduce and set, and checks that
 * clearing the cart hides the pay button.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Choosing goods into the cart, by category or brand. */
public class GoodsChoiseTest extends AppTest {

	/**
	 * The bundle carries the id, the trade-area id, the address and the selection type under the
	 * "tiaoweiganza" key.
	 */
	static GoodsChoiseActivity open(String type, String id) {
		saveDemoLogin();
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putString("stid", "1111");
		bundle.putString("address", "文三路商圈");
		bundle.putString("type", type);
		Intent intent = new Intent().putExtra("tiaoweiganza", bundle);
		return Robolectric.buildActivity(GoodsChoiseActivity.class, intent).setup().visible().get();
	}

	static void waitForRows(final ListView list, final int rows) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return list.getAdapter() != null && list.getAdapter().getCount() == rows && list.getChildCount() == rows;
			}
		});
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * Idles after the click so that queued work has run before the next read.
	 */
	static void tap(View row, int id) {
		row.findViewById(id).performClick();
		idle();
	}

	@Test
	public void goodsGoIntoTheCartAndOnToPaying() {
		GoodsChoiseActivity activity = open("fenleiSelect", "1");
		final GoodsFragment goods = (GoodsFragment) activity.goosfragment;
		waitForRows(goods.rightlistview, 3);
		assertEquals("调味干杂", text(goods.leftListView.getChildAt(0), R.id.goodsfragment_leftlistview_item_textview));
		assertEquals("海天酱油", text(goods.rightlistview.getChildAt(0), R.id.goodsfragment_rightlist_item_titlename));
		assertEquals("0", text(goods.getView(), R.id.goodsfragment_allgoodsnumber));

		// Two adds and one reduce leave the first item at 1. The second item is still at 0, so
		// reducing it is refused.
		tap(goods.rightlistview.getChildAt(0), R.id.goodsfragment_rightlistview_item_addtextview);
		tap(goods.rightlistview.getChildAt(0), R.id.goodsfragment_rightlistview_item_addtextview);
		tap(goods.rightlistview.getChildAt(0), R.id.goodsfragment_rightlistview_item_reducetextview);
		assertEquals("1", text(goods.rightlistview.getChildAt(0), R.id.goodsfragment_rightlistview_item_setnumbertextview));
		assertEquals("当前该商品数量为0，不能进行此操作",
				toastAfterClick(goods.rightlistview.getChildAt(1).findViewById(R.id.goodsfragment_rightlistview_item_reducetextview)));

		// Tapping the count opens a number popup, found as the application's latest popup window.
		// Its input must be numeric, and empty or negative numbers are refused.
		goods.rightlistview.getChildAt(2).findViewById(R.id.goodsfragment_rightlistview_item_setnumbertextview).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		View sure = popup.findViewById(R.id.setnumber_popwindown_sure);
		EditText number = (EditText) popup.findViewById(R.id.setnumber_popwindown_edittext);
		assertEquals(InputType.TYPE_CLASS_NUMBER, number.getInputType() & InputType.TYPE_MASK_CLASS);
		assertEquals("不能为空", toastAfterClick(sure));
		number.setText("-2");
		assertEquals("请输入正确的数量", toastAfterClick(sure));
		number.setText("3");
		sure.performClick();
		idle();
		// The first item at 1 and the third at 3 give 4 units and a sum of 38.
		assertEquals("4", text(goods.getView(), R.id.goodsfragment_allgoodsnumber));
		assertEquals("38", text(goods.getView(), R.id.goodsfragment_allgoodsmoney));

		goods.getView().findViewById(R.id.goodsfragment_gooscar).performClick();
		ListView cart = goods.goodspopListView;
		waitForRows(cart, 2);
		// The cart has two rows, the first item and then the third, the only two with a count.
		assertEquals("老干妈辣酱", text(cart.getChildAt(1), R.id.goodspop_list_item_name));
		cart.getChildAt(0).findViewById(R.id.goodspopwind_list_item_addtextview).performClick();
		cart.getChildAt(1).findViewById(R.id.goodspop_list_item_reducenumber).performClick();
		idle();
		// One unit moves from the cart's second row to its first, so the count stays 4 while the
		// sum rises by 4. Solving 1x + 3y = 38 with 2x + 2y = 42 gives unit prices of 12.5 and
		// 8.5.
		assertEquals("4", text(goods.getView(), R.id.goodsfragment_allgoodsnumber));
		assertEquals("42", text(goods.getView(), R.id.goodsfragment_allgoodsmoney));

		goods.getView().findViewById(R.id.goodsfragment_paymoney).performClick();
		assertEquals(GoodsDingDanActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

		// The clear-all control sits in the cart popup and is reached through goodsPopupWindow
		// after the pay click.
		goods.goodsPopupWindow.getContentView().findViewById(R.id.removeallgoods_layout).performClick();
		idle();
		assertEquals("0", text(goods.getView(), R.id.goodsfragment_allgoodsnumber));
		assertEquals(View.GONE, goods.getView().findViewById(R.id.goodsfragment_paymoney).getVisibility());
	}

	@Test
	public void aBrandOpensItsCategoryAndTheTabsPage() {
		GoodsChoiseActivity activity = open("brandSelect", "32");
		GoodsFragment goods = (GoodsFragment) activity.goosfragment;
		waitForRows(goods.rightlistview, 2);
		// as Android brings the page back after the activity is recreated: by its class name, with its arguments
		GoodsFragment restored = (GoodsFragment) Fragment.instantiate(activity, GoodsFragment.class.getName(), activity.bundle);
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, restored).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		// Two rows in a fragment built only from its class name and activity.bundle show that it
		// loads from its arguments alone.
		waitForRows(restored.rightlistview, 2);
		assertEquals("酒水饮料", text(goods.leftListView.getChildAt(0), R.id.goodsfragment_leftlistview_item_textview));
		assertEquals("青岛啤酒", text(goods.rightlistview.getChildAt(0), R.id.goodsfragment_rightlist_item_titlename));
		((ViewGroup) activity.findViewById(R.id.hall_tab)).getChildAt(1).performClick();
		// Tapping the second child of hall_tab moves the pager to page 1, which must hold a
		// ShopFragment.
		assertEquals(1, activity.mViewPager.getCurrentItem());
		assertTrue(activity.shopfragment instanceof ShopFragment);
	}
}
