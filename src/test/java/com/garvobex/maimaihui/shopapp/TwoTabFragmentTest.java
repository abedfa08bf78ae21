/*
 * Checks the orders tab of ShopAppActivity and the order-row adapter. placeOrder asks the server
 * for a one-line storage order at a unit cost of 12.5. waitForOrders waits until the adapter holds
 * the expected count and the pull-to-refresh list has stopped refreshing. The first test registers
 * a shop, places ten orders, drives refresh (pull true) and load-more (pull false), then opens one
 * order's detail. The second test renders one row for each status code straight through
 * TwoTabadapter.
 */
package com.garvobex.maimaihui.shopapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.TwoTabadapter;
import com.garvobex.maimaihui.shopapp.fortwotabactvitys.DingDanContentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.concurrent.Callable;

/** The orders tab, paged by pulling, and an order's detail. */
public class TwoTabFragmentTest extends AppTest {

	/**
	 * goodsinfo is a JSON array string with one item, and count becomes its goodscount, so order i
	 * carries i units.
	 */
	static void placeOrder(String shopid, String goodsname, int count) throws Exception {
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("shopid", shopid);
		order.put("goodsinfo", "[{\"goodsid\":\"101\",\"goodsname\":\"" + goodsname + "\",\"goodscost\":\"12.5\",\"goodscount\":\"" + count + "\"}]");
		server.answer("getStorageOut", order);
	}

	static void waitForOrders(final TwoTabFragment orders, final int count) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Also checking isRefreshing keeps the next pull from being issued while the
				// previous one is still running.
				return orders.twoTabadapter != null && orders.twoTabadapter.getCount() == count && !orders.orderformlistview.isRefreshing();
			}
		});
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void theShopsOrdersPageNewestFirstAndOpenTheirDetail() throws Exception {
		String phone = newPhone();
		String shopid = registerShop(phone, "123456");
		for (int i = 1; i <= 10; i++) {
			placeOrder(shopid, "海天酱油", i);
		}
		saveDemoLogin();
		// An unknown shop id comes first, so the tab's first load is refused with a toast. The
		// real id is stored afterwards and is picked up by the next pull.
		preferences().edit().putString("shopid", "999").commit();
		ShopAppActivity activity = Robolectric.setupActivity(ShopAppActivity.class);
		activity.findViewById(R.id.secondtab_layoutid).performClick();
		idle();
		TwoTabFragment orders = (TwoTabFragment) activity.twotab_fragment;
		waitFor(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
		preferences().edit().putString("shopid", shopid).commit();
		pull(orders.orderformlistview, true);
		waitForOrders(orders, 10);
		View first = orders.orderformlistview.getRefreshableView();
		assertEquals("待审核", text(first, R.id.dingdan_item_zhuangtai));
		// Rows are newest first, so the top row is the tenth order with ten units. Whitespace is
		// stripped before comparing the count text.
		assertEquals("共10份", text(first, R.id.dingdan_item_zongfen).replaceAll("\\s", ""));

		// An eleventh order makes eleven in all. A refresh still shows ten rows, and one load-more
		// adds the eleventh. A further load-more changes nothing but shows exactly one
		// bottom-reached toast.
		placeOrder(shopid, "海天酱油", 11);
		pull(orders.orderformlistview, true);
		waitForOrders(orders, 10);
		pull(orders.orderformlistview, false);
		waitForOrders(orders, 11);
		int toasts = ShadowToast.shownToastCount();
		pull(orders.orderformlistview, false);
		waitForOrders(orders, 11);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("已经加载到了最底部", ShadowToast.getTextOfLatestToast());
		pull(orders.orderformlistview, true);
		waitForOrders(orders, 10);

		// Position 1 opens the newest order: eleven units at 12.5 each gives the 137.50 total and
		// the "x11" count.
		orders.orderformlistview.getRefreshableView().performItemClick(null, 1, 1);
		Intent detail = nextStarted(activity);
		assertEquals(DingDanContentActivity.class.getName(), detail.getComponent().getClassName());
		final DingDanContentActivity content = Robolectric.buildActivity(DingDanContentActivity.class, detail).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(content.getWindow().getDecorView(), R.id.dingdan_context_shopname).length() > 0;
			}
		});
		View page = content.getWindow().getDecorView();
		assertEquals("王五商店 总计¥137.50 送货上门", text(page, R.id.dingdan_context_shopname) + " "
				+ text(page, R.id.dingdan_context_allmoney) + " " + text(page, R.id.dingdan_context_sendtype));
		assertEquals("李师傅 ,   13900000000", text(page, R.id.dingdan_context_sendperson_person));
		assertEquals(phone, text(page, R.id.dingdan_context_person_phone));
		assertEquals("x11", text(page, R.id.ddcontent_number));
	}

	@Test
	public void eachStatusHasItsTextAndTheRowItsTime() throws Exception {
		Calendar noon = Calendar.getInstance();
		noon.set(2026, Calendar.DECEMBER, 10, 12, 5, 0);
		String[] texts = { "客服介入处理", "待审核", "客户退单", "商家接单", "配送员已接单", "配送员确认商品送达", "客户确认商品送达",
				"订单完成", "商家退单", "商家不同意退单" };
		LinkedList<JSONObject> rows = new LinkedList<JSONObject>();
		for (int status = 0; status < texts.length; status++) {
			// careatetime is given in seconds, so the milliseconds are divided away. Each row must
			// still show it to the minute.
			rows.add(new JSONObject().put("id", "1").put("status", status).put("careatetime", noon.getTimeInMillis() / 1000 + "")
					.put("image", "").put("name", "王五商店").put("goodscount", "1").put("cost", "12.50"));
		}
		TwoTabadapter adapter = new TwoTabadapter(RuntimeEnvironment.getApplication(), rows);
		for (int status = 0; status < texts.length; status++) {
			View row = adapter.getView(status, null, null);
			assertEquals(texts[status], text(row, R.id.dingdan_item_zhuangtai));
			assertEquals("2026-12-10 12:05", text(row, R.id.dingdan_item_shijian));
		}
	}
}
