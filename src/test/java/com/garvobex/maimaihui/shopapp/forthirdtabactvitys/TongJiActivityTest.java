/*
 * Tests the statistics screen against orders placed on the server for a new shop. The first test
 * places two orders today and checks the total and the single per-day row. It then picks one good
 * through the fuzzy-search screen and checks that good's highest, lowest and average prices before
 * switching back to all goods. The second test checks that an end date before the start is
 * refused. It also checks that a goods name posted on the event bus with no orders in the range
 * gives a toast.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myservice.MyEvenBus;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/** Statistics over the shop's orders, for all goods and for one good. */
public class TongJiActivityTest extends AppTest {

	/**
	 * Places an order on the server for the shop from a JSON array text of order lines, with the
	 * same parameters the app's order call uses.
	 */
	static void placeOrder(String shopid, String goodsinfo) throws Exception {
		HashMap<String, String> order = new HashMap<String, String>();
		order.put("shopid", shopid);
		order.put("goodsinfo", goodsinfo);
		server.answer("getStorageOut", order);
	}

	/**
	 * Builds one order line as JSON text, with cost and count both given as strings.
	 */
	static String line(String id, String name, String cost, String count) {
		return "{\"goodsid\":\"" + id + "\",\"goodsname\":\"" + name + "\",\"goodscost\":\"" + cost + "\",\"goodscount\":\"" + count + "\"}";
	}

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

	@Test
	public void ordersAddUpPerDayAndOneGoodsPricesAreAnalysed() throws Exception {
		String shopid = registerShop(newPhone(), "123456");
		// Order one costs 2 × 12.5 + 1 × 55 = 80, and order two costs 1 × 14 = 14.
		placeOrder(shopid, "[" + line("101", "海天酱油", "12.5", "2") + "," + line("701", "伊利纯牛奶", "55", "1") + "]");
		placeOrder(shopid, "[" + line("101", "海天酱油", "14", "1") + "]");
		preferences().edit().putString("shopid", shopid).commit();
		ActivityController<TongJiActivity> controller = Robolectric.buildActivity(TongJiActivity.class).setup().visible();
		final TongJiActivity activity = controller.get();
		// Both orders fall today, so the total is 80 + 14 = 94.00 and the per-day list has a
		// single row.
		waitFor(() -> text(activity.allmoneytextView).equals("¥94.00"));
		assertEquals(1, activity.allListView.getAdapter().getCount());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((JSONObject) activity.jsonArray.get(0)).getString("dtime"));
		assertEquals("所有商品", text(activity.changTextView));

		final SingSouSuoActivity search = Robolectric.setupActivity(SingSouSuoActivity.class);
		((EditText) search.findViewById(R.id.mohusousuo_exitext)).setText("海天");
		// Typing 海天 lists two matching goods names.
		waitFor(() -> search.listView.getAdapter() != null && search.listView.getAdapter().getCount() == 2);
		search.listView.performItemClick(null, 0, 0);
		// Picking a name closes the search screen and switches the statistics screen to
		// single-good mode for that name.
		assertTrue(search.isFinishing());
		assertEquals("单个商品 海天酱油", text(activity.changTextView) + " " + text(activity.conTextView));
		waitFor(() -> activity.singLayout.getVisibility() == View.VISIBLE);
		// 海天酱油 sold at 12.5 and at 14, so the highest is 14.00, the lowest 12.50 and the average
		// (14 + 12.5) / 2 = 13.25. The count of 2 in order one still gives only one price row, so
		// there are two rows.
		assertEquals("¥14.00 ¥12.50 ¥13.25", text(activity.zuigaomoney) + " " + text(activity.zuidimoney) + " " + text(activity.pingjuTextView));
		assertEquals(2, activity.singListView.getAdapter().getCount());

		activity.findViewById(R.id.tongji_changegoods_layout).performClick();
		// The popup's all-goods option shows the all-goods layout again and hides the single-good
		// one.
		activity.changepopwind_textView.performClick();
		assertEquals(View.VISIBLE + " " + View.GONE, activity.allLayout.getVisibility() + " " + activity.singLayout.getVisibility());
		controller.destroy();
	}

	@Test
	public void anEndBeforeTheStartAndAGoodNeverOrderedAreRefused() throws Exception {
		String shopid = registerShop(newPhone(), "123456");
		preferences().edit().putString("shopid", shopid).commit();
		TongJiActivity activity = Robolectric.buildActivity(TongJiActivity.class).setup().visible().get();
		// A new shop has no orders, so the total is ¥0.00.
		waitFor(() -> text(activity.allmoneytextView).equals("¥0.00"));

		// Opens the end-date picker. Yesterday is earlier than the start date the screen begins
		// with, so confirming is refused.
		activity.findViewById(R.id.tongji_endtime).performClick();
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		activity.datePicker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
		assertEquals("请选择正确的查询时间，结束时间不能在开始时间前", toastAfterClick(activity.popTextView));

		Calendar today = Calendar.getInstance();
		activity.datePicker.updateDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
		// Posts a goods name on the event bus the way a chosen search result arrives, for a good
		// this shop never ordered.
		EventBus.getDefault().post(new MyEvenBus("海天蚝油"));
		assertEquals("该时间段内没有这个商品的记录", nextToast());
	}
}
