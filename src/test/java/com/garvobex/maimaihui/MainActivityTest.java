/*
 * Checks that each of MainActivity's two choice images starts its own side's activity.
 */
package com.garvobex.maimaihui;

import static org.junit.Assert.assertEquals;

import com.garvobex.maimaihui.salseapp.SalseAppActivity;
import com.garvobex.maimaihui.shopapp.ShopAppActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Choosing the shop side or the sales side. */
public class MainActivityTest extends AppTest {

	@Test
	public void eachImageOpensItsSide() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.findViewById(R.id.choise_app_shop).performClick();
		// nextStarted consumes the recorded intent, so the second check sees only the launch from
		// the second click.
		assertEquals(ShopAppActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		activity.findViewById(R.id.choise_app_salse).performClick();
		assertEquals(SalseAppActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
	}
}
