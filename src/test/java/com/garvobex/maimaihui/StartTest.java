/*
 * Checks how the app starts. The manifest's launcher intent must open UserLoadingActivity, which
 * stays on its login screen when nothing is saved. When a login is saved, it moves straight on to
 * MainActivity and finishes itself.
 */
package com.garvobex.maimaihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garvobex.maimaihui.loading.UserLoadingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its manifest's launcher activity (the README's start command runs startsOnTheLoginScreen). */
public class StartTest extends AppTest {

	static Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// Building the activity from the real launcher intent rather than a bare one tests what a
		// tap on the home-screen icon would deliver.
		Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(UserLoadingActivity.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(UserLoadingActivity.class, launcher).setup().visible().get();
	}

	@Test
	public void startsOnTheLoginScreen() {
		Activity activity = launch();
		assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplacation);
		assertEquals("商家端登录", ((TextView) activity.findViewById(R.id.alltitle_textview)).getText().toString());
		// A null result means the activity started nothing, so it is waiting on the login form.
		assertNull(nextStarted(activity));
	}

	@Test
	public void aSavedLoginGoesStraightOnToTheChoice() {
		saveDemoLogin();
		Activity activity = launch();
		assertEquals(MainActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}
}
