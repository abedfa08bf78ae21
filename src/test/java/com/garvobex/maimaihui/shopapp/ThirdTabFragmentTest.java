/*
 * Opens the mine tab of ShopAppActivity under the demo login and checks the user's name and phone.
 * It then taps each of the first nine grid items and compares the activity started with a table,
 * in which null means the item opens nothing. The header, the service button and the tenth grid
 * item are checked the same way; the service button is checked by its call intent, and the tenth
 * item logs out.
 */
package com.garvobex.maimaihui.shopapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.loading.UserLoadingActivity;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.ChangeAddressActivity;
import com.garvobex.maimaihui.shopapp.forthirdtabactvitys.AliteActivity;
import com.garvobex.maimaihui.shopapp.forthirdtabactvitys.ChangMineActivity;
import com.garvobex.maimaihui.shopapp.forthirdtabactvitys.MineSetActivity;
import com.garvobex.maimaihui.shopapp.forthirdtabactvitys.TongJiActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mine tab, its menu and the service call. */
public class ThirdTabFragmentTest extends AppTest {

	/**
	 * Dereferences the next intent directly, so it is used only where an activity must have been
	 * started.
	 */
	static String started(ShopAppActivity activity) {
		return nextStarted(activity).getComponent().getClassName();
	}

	@Test
	public void theMineTabShowsTheUserAndOpensEachMenuItem() {
		saveDemoLogin();
		ShopAppActivity activity = Robolectric.setupActivity(ShopAppActivity.class);
		activity.findViewById(R.id.thirdtab_layoutid).performClick();
		idle();
		ThirdTabFragment mine = (ThirdTabFragment) activity.thirdtab_fragment;
		assertEquals("张三 " + DEMO_PHONE, mine.name.getText() + " " + ((TextView) mine.phoneTextView).getText());

		// Indexed by grid position: positions 1, 3, 4, 5 and 7 must start no activity.
		Class<?>[] opened = { AliteActivity.class, null, ChangeAddressActivity.class, null, null, null, TongJiActivity.class,
				null, MineSetActivity.class };
		for (int item = 0; item < opened.length; item++) {
			mine.thirdtab_gridview.performItemClick(mine.thirdtab_gridview.getChildAt(item), item, item);
			Intent next = nextStarted(activity);
			assertEquals("item " + item, opened[item] == null ? null : opened[item].getName(),
					next == null ? null : next.getComponent().getClassName());
		}
		mine.headlayout.performClick();
		assertEquals(ChangMineActivity.class.getName(), started(activity));
		mine.kefu.performClick();
		Intent call = nextStarted(activity);
		assertEquals(Intent.ACTION_CALL + " tel:01234567890", call.getAction() + " " + call.getData());

		mine.thirdtab_gridview.performItemClick(mine.thirdtab_gridview.getChildAt(9), 9, 9);
		assertEquals(UserLoadingActivity.class.getName(), started(activity));
		// The "x" defaults would appear if the keys were removed. The empty result means logout
		// stores both of them as empty strings.
		assertEquals("", preferences().getString("usernamEditText", "x") + preferences().getString("shopid", "x"));
		assertTrue(activity.isFinishing());
	}
}
