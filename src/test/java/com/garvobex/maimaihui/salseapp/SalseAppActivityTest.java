/*
 * Checks the sales side's tab switching: each tab click shows its fragment and hides the one shown
 * before. executePendingTransactions runs after each click so that the fragment state has settled
 * before the asserts. Recreating the activity must bring the three fragments back into the
 * container without adding any twice. The last control starts MainActivity and finishes the sales
 * activity.
 */
package com.garvobex.maimaihui.salseapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.MainActivity;
import com.garvobex.maimaihui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The sales side's three tabs, and back to the choice screen. */
public class SalseAppActivityTest extends AppTest {

	@Test
	public void eachTabShowsItsFragmentAndTheLastItemGoesBack() {
		ActivityController<SalseAppActivity> controller = Robolectric.buildActivity(SalseAppActivity.class).setup();
		SalseAppActivity activity = controller.get();
		assertShown(activity.onetab_fragment);
		activity.findViewById(R.id.salse_secondtab_layoutid).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
		assertTrue(activity.twotab_fragment instanceof SalseSecondFragment);
		assertShown(activity.twotab_fragment);
		assertTrue(activity.onetab_fragment.isHidden());
		activity.findViewById(R.id.salse_thirdtab_layoutid).performClick();
		activity.getSupportFragmentManager().executePendingTransactions();
		assertTrue(activity.thirdtab_fragment instanceof SalseThirdFragment);
		assertShown(activity.thirdtab_fragment);
		assertTrue(activity.twotab_fragment.isHidden());
		// recreate destroys and rebuilds the activity, so a child count above 3 would mean the
		// restored fragments were added again.
		activity = controller.recreate().get();
		assertEquals("the restored tabs, none added twice", 3, ((ViewGroup) activity.findViewById(R.id.salse_addfragmentid)).getChildCount());
		activity.findViewById(R.id.salse_app_to_shopapp).performClick();
		assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	/**
	 * Shown means attached, not hidden and with a created view; a hidden fragment still keeps its
	 * view, so all three checks are needed.
	 */
	static void assertShown(Fragment fragment) {
		assertTrue(fragment.isAdded() && !fragment.isHidden() && fragment.getView() != null);
	}
}
