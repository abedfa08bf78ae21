/*
 * Checks that logging out from the settings screen opens the login screen, empties the saved
 * password and stgcid, and finishes the settings screen.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.loading.UserLoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Logging out from the settings. */
public class MineSetActivityTest extends AppTest {

	@Test
	public void loggingOutClearsTheLoginAndGoesBackToTheLoginScreen() {
		saveDemoLogin();
		MineSetActivity activity = Robolectric.setupActivity(MineSetActivity.class);
		activity.findViewById(R.id.mind_set_outmyself).performClick();
		assertEquals(UserLoadingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		// Both keys must read back as empty strings. A key that was removed would give the default
		// "x" and fail, so the logout has to store empty values.
		assertEquals("", preferences().getString("passwordEditText", "x") + preferences().getString("stgcid", "x"));
		assertTrue(activity.isFinishing());
	}
}
