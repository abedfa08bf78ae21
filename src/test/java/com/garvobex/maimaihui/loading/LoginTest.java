/*
 * Checks login on UserLoadingActivity against the stub server. The demo credentials save the login
 * and open MainActivity. Blank fields and a wrong password are each refused with a toast, and
 * nothing is saved.
 */
package com.garvobex.maimaihui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.MainActivity;
import com.garvobex.maimaihui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Logging in with phone and password. */
public class LoginTest extends AppTest {

	UserLoadingActivity activity = Robolectric.setupActivity(UserLoadingActivity.class);

	void type(String phone, String password) {
		((EditText) activity.findViewById(R.id.loading_edittext_username)).setText(phone);
		((EditText) activity.findViewById(R.id.loading_edittext_password)).setText(password);
	}

	@Test
	public void rightPasswordSavesTheLoginAndOpensTheChoice() {
		type(DEMO_PHONE, DEMO_PASSWORD);
		activity.findViewById(R.id.loading_textview_loading).performClick();
		// Finishing signals that the server's answer has arrived and been handled.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
		Intent next = nextStarted(activity);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(DEMO_PHONE, preferences().getString("usernamEditText", ""));
		assertEquals("1", preferences().getString("shopid", ""));
		assertEquals("1111", preferences().getString("stgcid", ""));
		// The login request must have gone over https.
		assertEquals("https", server.schemes.get("shopLogin"));
		String saved = preferences().getString("passwordEditText", "");
		// The saved password must be non-empty and must not contain the typed password.
		assertFalse(saved.isEmpty() || saved.contains(DEMO_PASSWORD));
		// A second launch, with the login now saved, skips the form and goes straight on to
		// MainActivity.
		UserLoadingActivity again = Robolectric.setupActivity(UserLoadingActivity.class);
		assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
	}

	@Test
	public void emptyFieldsAndAWrongPasswordAreRefused() {
		// With both fields empty, the username check fires first.
		assertEquals("用户名不能为空", toastAfterClick(activity.findViewById(R.id.loading_textview_loading)));
		type(DEMO_PHONE, "");
		assertEquals("密码不能为空", toastAfterClick(activity.findViewById(R.id.loading_textview_loading)));
		type(DEMO_PHONE, "wrong1");
		assertEquals("密码错误", toastAfterClick(activity.findViewById(R.id.loading_textview_loading)));
		// A refused login leaves no username saved.
		assertEquals("", preferences().getString("usernamEditText", ""));
	}
}
