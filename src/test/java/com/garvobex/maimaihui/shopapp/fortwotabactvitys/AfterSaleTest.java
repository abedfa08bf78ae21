/*
 * Builds one order row with the order-list adapter inside a plain host activity and clicks each of
 * its four buttons: confirm receipt, cancel, return and delivery details. follow clicks a view and
 * returns the activity that the click started, so chains of screens can be walked. Each end screen
 * is checked by its title, its message text or the size of its grid or list.
 */
package com.garvobex.maimaihui.shopapp.fortwotabactvitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.TwoTabadapter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.LinkedList;

/** The after-sale screens that an order row's four buttons open. */
public class AfterSaleTest extends AppTest {

	/**
	 * Reads the shared title bar that the screens here carry.
	 */
	static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.alltitle_textview)).getText().toString();
	}

	/** Clicks the view and builds the activity it starts. */
	static Activity follow(Activity from, int id) {
		// Looks the view up in from's own layout. The row buttons use the other overload, because
		// they live in a detached row view.
		return follow(from, from.findViewById(id));
	}

	static Activity follow(Activity from, View button) {
		button.performClick();
		return started(from);
	}

	@Test
	public void eachButtonOfAnOrderRowLeadsThroughItsScreens() throws Exception {
		// A bare activity is enough to host the adapter, and the screens opened from the row are
		// started from it.
		Activity host = Robolectric.setupActivity(Activity.class);
		LinkedList<JSONObject> rows = new LinkedList<JSONObject>();
		// One order row carrying the seven keys of an order-list row, with status 1 and the
		// creation time in seconds.
		rows.add(new JSONObject().put("id", "1").put("status", 1).put("careatetime", "1765000000").put("image", "")
				.put("name", "王五商店").put("goodscount", "1").put("cost", "12.50"));
		// Builds the first row with no recycled view and no parent.
		View row = new TwoTabadapter(host, rows).getView(0, null, null);

		Activity sure = follow(host, row.findViewById(R.id.dingdan_suregoods));
		assertEquals("确认收货", title(sure));

		// Cancel opens a confirm screen, and confirming there leads to the cancelled screen.
		Activity cancelled = follow(follow(host, row.findViewById(R.id.dingdan_notdingdan)), R.id.nodingdan_sureno);
		assertEquals("取消订单 订单已取消", title(cancelled) + " " + ((TextView) cancelled.findViewById(R.id.surenodingdan_shown_text)).getText());

		Activity tui = follow(host, row.findViewById(R.id.dingdan_tuigoods));
		// The return screen branches: the with-goods choice opens the goods-return form, and the
		// no-goods choice opens the refund form.
		Activity goods = follow(tui, R.id.tuigoods_havegoods_layout);
		assertTrue(goods instanceof SureTuiGoodsActivity);
		assertEquals(3, ((GridView) goods.findViewById(R.id.suretuigoods_gridview)).getAdapter().getCount());
		Activity returned = follow(goods, R.id.suretuigoods_continu_textview);
		assertEquals("申请提交成功", ((TextView) returned.findViewById(R.id.surenodingdan_shown_text)).getText().toString());
		// Submitting finishes the form, so going back does not return to it.
		assertTrue(goods.isFinishing());

		Activity money = follow(tui, R.id.tuigoods_nogoods_layout);
		assertTrue(money instanceof SureTuiMoneyActivity);
		assertEquals(3, ((GridView) money.findViewById(R.id.suretuimoney_gridview)).getAdapter().getCount());
		returned = follow(money, R.id.suretuimoney_continu_textview);
		assertEquals("申请退货 申请提交成功", title(returned) + " " + ((TextView) returned.findViewById(R.id.surenodingdan_shown_text)).getText());

		Activity wuliu = follow(host, row.findViewById(R.id.dingdan_wuliudingdan));
		assertEquals("物流详情", title(wuliu));
		// The delivery details list has five entries.
		assertEquals(5, ((ListView) wuliu.findViewById(R.id.wuliu_listview)).getAdapter().getCount());
	}
}
