/*
 * Tests the search page against a newly registered shop, so the shop's history starts empty. Hot
 * keywords fill the tag views. A typed word or a tapped tag starts the results screen with the
 * word as searchContent. A search made on the server shows first in the history once the page
 * resumes. Clearing the history brings back the placeholder row. waitForHistory polls until the
 * history adapter exists and shows the wanted first keyword.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** The search page, its hot keywords and the shop's search history. */
public class SouSuoTest extends AppTest {

	/**
	 * The history adapter's items are JSON objects, and the shown word is their keyword field.
	 */
	static String firstHistory(SouSuoActivity activity) {
		return ((JSONObject) activity.history.getAdapter().getItem(0)).optString("keyword");
	}

	static void waitForHistory(final SouSuoActivity activity, final String first) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.history.getAdapter() != null && firstHistory(activity).equals(first);
			}
		});
	}

	@Test
	public void searchesFromAWordAHotKeywordOrTheHistory() throws Exception {
		String shopid = registerShop(newPhone(), "123456");
		preferences().edit().putString("shopid", shopid).commit();
		ActivityController<SouSuoActivity> controller = Robolectric.buildActivity(SouSuoActivity.class).setup();
		final SouSuoActivity activity = controller.get();
		// A new shop has no history, so the only row is the placeholder text and the clear link
		// stays hidden.
		waitForHistory(activity, "暂无搜索历史");
		assertEquals("酱油", ((TextView) activity.findViewById(R.id.sousuo_hottag_one)).getText().toString());
		assertEquals(View.GONE, activity.cleanTextView.getVisibility());

		// An empty box is refused with a toast, and nothing is started.
		assertEquals("请输入你要查找的商品名称", toastAfterClick(activity.findViewById(R.id.sousuo_sousuo_textview)));
		((EditText) activity.findViewById(R.id.sousuo_sousuo_editext)).setText("牛奶");
		activity.findViewById(R.id.sousuo_sousuo_textview).performClick();
		assertEquals("牛奶", nextStarted(activity).getStringExtra("searchContent"));
		activity.findViewById(R.id.sousuo_hottag_two).performClick();
		assertEquals("大米", nextStarted(activity).getStringExtra("searchContent"));

		// Makes the search straight on the server, with the same parameters the results screen
		// sends, so this shop's history gains 牛奶.
		HashMap<String, String> search = new HashMap<String, String>();
		search.put("shopid", shopid);
		search.put("searchContent", "牛奶");
		search.put("pageNumber", "10");
		search.put("pageIndex", "1");
		server.answer("searchGoods", search);
		// Pausing and resuming makes the page load again, which is how the new history entry
		// reaches the list.
		controller.pause().resume();
		waitForHistory(activity, "牛奶");
		assertEquals(View.VISIBLE, activity.cleanTextView.getVisibility());
		// Tapping a history row opens the results screen, just as the search button does.
		activity.history.performItemClick(null, 0, 0);
		assertEquals(SouSuoContentActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

		assertEquals("搜索历史已清空", toastAfterClick(activity.cleanTextView));
		waitForHistory(activity, "暂无搜索历史");
		assertEquals(View.GONE, activity.cleanTextView.getVisibility());
	}
}
