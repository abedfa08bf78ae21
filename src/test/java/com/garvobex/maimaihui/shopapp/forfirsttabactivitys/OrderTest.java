/*
 * Covers the order check screen and the ordering screen. The tests write the app's cart table
 * directly through cart and putInCart, so GoodsDingDanActivity lists and sums those rows. Its
 * confirm button passes the total and a goodsinfo JSON array to XiaDanActivity. The ordering tests
 * start XiaDanActivity with fixed extras and check the delivery address shown for the stored shop.
 * They then either place an order, after which the cart is empty and the server lists it, or are
 * refused because no address loaded.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.GoodsDingDanAdapter;
import com.garvobex.maimaihui.shopapp.ShopAppActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Checking the cart's order, then placing it. */
public class OrderTest extends AppTest {

	/** The cart table of maimaihui.db, as choosing goods leaves it. */
	static SQLiteDatabase cart() {
		// create table if not exists lets the tests write the cart before the app has made the
		// table. The columns must match what the app reads, with number and money kept as text.
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("maimaihui.db", Context.MODE_PRIVATE, null);
		db.execSQL("create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)");
		return db;
	}

	static void putInCart(String goodsid, String name, String number, String money) {
		cart().execSQL("insert into goods(goodsid,name,number,money) values(?,?,?,?)", new String[] { goodsid, name, number, money });
	}

	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Returns the resource id the image's drawable was created from, so a selection state can be
	 * compared with drawable ids.
	 */
	static int image(android.app.Activity activity, int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void theOrderCheckListsTheCartAndGoesOnToOrdering() throws Exception {
		putInCart("101", "海天酱油", "2", "12.5");
		putInCart("701", "伊利纯牛奶", "1", "55");
		GoodsDingDanActivity activity = Robolectric.setupActivity(GoodsDingDanActivity.class);
		idle();
		assertEquals(2, activity.listView.getAdapter().getCount());
		// 2 × 12.5 + 1 × 55 gives the total of 80.
		assertEquals("¥80", text(activity, R.id.goodsdingdan_allmoney_textview));
		final String[] total = new String[1];
		// A second adapter over the same cart; its handler keeps the allmoney value of each
		// message whose what is 0.
		GoodsDingDanAdapter lastRowFirst = new GoodsDingDanAdapter(activity, new Handler() {
			public void handleMessage(Message msg) {
				total[0] = msg.what == 0 ? msg.getData().getString("allmoney") : total[0];
			}
		});
		// Only the last row is drawn, yet the reported total is the full 80, so the sum does not
		// depend on drawing the earlier rows.
		lastRowFirst.getView(1, null, activity.listView);
		idle();
		assertEquals("the total doesn't wait for the rows above the last to be drawn", "80", total[0]);
		// Choosing this option swaps the two marker images between the selected and the default
		// drawable.
		activity.findViewById(R.id.goodsdingdan_zq_layout).performClick();
		assertEquals(R.drawable.xuanzhongzhuangtai, image(activity, R.id.goodsdingdan_zq_imageview));
		assertEquals(R.drawable.morenzhuangtai, image(activity, R.id.goodsdingdan_qcm_imageview));

		activity.findViewById(R.id.goodsdingdan_sure_textview).performClick();
		Intent next = nextStarted(activity);
		assertEquals(XiaDanActivity.class.getName(), next.getComponent().getClassName());
		// The cost extra is the total without the currency sign, and goodsinfo keeps the cart's
		// row order.
		assertEquals("80", next.getStringExtra("cost"));
		JSONArray goodsinfo = new JSONArray(next.getStringExtra("goodsinfo"));
		assertEquals("海天酱油 2", goodsinfo.getJSONObject(0).getString("goodsname") + " " + goodsinfo.getJSONObject(0).getString("goodscount"));
	}

	static XiaDanActivity xiaDan(String goodsinfo) {
		// Supplies the cost and goodsinfo extras directly. The cost given here, 25, is what the
		// server later lists as 25.00.
		Intent intent = new Intent().putExtra("cost", "25").putExtra("goodsinfo", goodsinfo);
		return Robolectric.buildActivity(XiaDanActivity.class, intent).setup().get();
	}

	@Test
	public void aPlacedOrderEmptiesTheCartAndIsTheOneTheServerLists() throws Exception {
		String phone = newPhone();
		String shopid = registerShop(phone, "123456");
		// The registered shop's id goes into the preferences, so the address shown is that shop's.
		preferences().edit().putString("shopid", shopid).putString("stgcid", "1111").commit();
		putInCart("101", "海天酱油", "2", "12.5");
		final XiaDanActivity activity = xiaDan("[{\"goodsid\":\"101\",\"goodsname\":\"海天酱油\",\"goodscost\":\"12.5\",\"goodscount\":\"2\"}]");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(activity, R.id.xiadan_address_address).length() > 0;
			}
		});
		assertEquals("王五 男 " + phone, text(activity, R.id.xiadan_address_name) + " " + text(activity, R.id.xiadan_address_sex)
				+ " " + text(activity, R.id.xiadan_address_phone));
		assertEquals("浙江省杭州市西湖区文三路商圈", text(activity, R.id.xiadan_address_address));
		// Tapping the address opens ChangeAddressActivity.
		activity.findViewById(R.id.xiandan_adress_layout).performClick();
		assertEquals(ChangeAddressActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

		assertEquals("下单成功", toastAfterClick(activity.findViewById(R.id.xiadan_address_xiadan)));
		assertEquals(ShopAppActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// A successful order leaves the cart table empty.
		assertEquals(0, cart().rawQuery("select * from goods", null).getCount());
		HashMap<String, String> orders = new HashMap<String, String>();
		orders.put("shopId", shopid);
		orders.put("pageNumber", "10");
		orders.put("pageIndex", "1");
		// pageIndex 1 with pageNumber 10 asks for the first page. An order count of 1 shows this
		// was the only order placed for the new shop.
		JSONObject listed = (JSONObject) server.answer("allStorageOrder", orders);
		assertEquals(1, listed.getInt("orderCount"));
		assertEquals("25.00", listed.getJSONArray("orderInfo").getJSONObject(0).getString("cost"));
	}

	@Test
	public void noAddressNoOrder() {
		// An unknown shop id makes the address request fail. Waiting for its toast makes sure that
		// failure has happened before ordering is tried.
		preferences().edit().putString("shopid", "999").commit();
		final XiaDanActivity activity = xiaDan("[]");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "获取地址信息失败".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
			}
		});
		assertEquals("请选择您的地址", toastAfterClick(activity.findViewById(R.id.xiadan_address_xiadan)));
	}
}
