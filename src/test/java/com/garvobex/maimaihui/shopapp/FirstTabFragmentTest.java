package com.garvobex.maimaihui.shopapp;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.GoodsChoiseActivity;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.SouSuoActivity;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.SouSuoContentActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** J7: the shop home tab, filled from getHomePageInfo, and where each part leads. */
public class FirstTabFragmentTest extends AppTest {

	static String text(View view) {
		return ((TextView) view).getText().toString();
	}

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
}
