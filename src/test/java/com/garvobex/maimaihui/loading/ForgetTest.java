/*
 * Exercises the reset-password flow against the stub server: ForgetActivity checks the phone,
 * fetches a code and checks it, then SetNewPasswordActivity validates and saves the new password.
 * One test runs the flow end to end and proves the new password logs in; the other walks through
 * each refusal in the order the screens check them.
 */
package com.garvobex.maimaihui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** A forgotten password is reset with a code sent to the phone. */
public class ForgetTest extends AppTest {

	/**
	 * JUnit makes a fresh instance for each test method, so each test starts from a new
	 * ForgetActivity.
	 */
	final ForgetActivity forget = Robolectric.setupActivity(ForgetActivity.class);

	static void type(android.app.Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/**
	 * Drives the first screen until the code is accepted and returns the second screen, built from
	 * the intent the first one started. The code is read from the activity's numberString field
	 * once the server's answer has set it.
	 */
	SetNewPasswordActivity codeChecked(String phone) {
		type(forget, R.id.forget_pho_editext, phone);
		forget.findViewById(R.id.forget_getnumber_text).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return forget.numberString != null;
			}
		});
		type(forget, R.id.forget_number_editext, forget.numberString);
		forget.findViewById(R.id.forget_forget).performClick();
		Intent next = nextStarted(forget);
		assertEquals(SetNewPasswordActivity.class.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(SetNewPasswordActivity.class, next).setup().get();
	}

	@Test
	public void theNewPasswordLogsIn() throws Exception {
		String phone = newPhone();
		// A fresh phone leaves the demo shop's password unchanged for the other tests.
		registerShop(phone, "old123");
		SetNewPasswordActivity set = codeChecked(phone);
		type(set, R.id.forget_pasword_editext, "new12345");
		type(set, R.id.forget_again_password_editext, "new12345");
		assertEquals("密码重置成功", toastAfterClick(set.findViewById(R.id.setforget_password_text)));
		assertTrue(set.isFinishing());
		// The stub server records the scheme of each call, and both requests of the flow must have
		// used https.
		assertEquals("https https", server.schemes.get("sendVerificationToPhone") + " " + server.schemes.get("saveLoginPassword"));
		HashMap<String, String> login = new HashMap<String, String>();
		login.put("phone", phone);
		login.put("pwd", "new12345");
		// The final check logs in with the new password straight through the server.
		server.answer("shopLogin", login);
	}

	@Test
	public void wrongPhonesCodesAndPasswordsAreRefused() throws Exception {
		int getCode = R.id.forget_getnumber_text;
		assertEquals("手机号不能为空", toastAfterClick(forget.findViewById(getCode)));
		// A seven-digit number fails the phone format check.
		type(forget, R.id.forget_pho_editext, "1380000");
		assertEquals("请输入正确的手机号码", toastAfterClick(forget.findViewById(getCode)));
		type(forget, R.id.forget_pho_editext, "13311112222");
		// This number passes the format check but belongs to no shop, so the refusal waits on the
		// server's answer.
		assertEquals("该手机号未注册", toastAfterClick(forget.findViewById(getCode)));
		assertEquals("验证码不能为空", toastAfterClick(forget.findViewById(R.id.forget_forget)));
		type(forget, R.id.forget_number_editext, "000");
		assertEquals("验证码输入错误", toastAfterClick(forget.findViewById(R.id.forget_forget)));

		// The demo phone can be reused here because this test never saves a new password.
		SetNewPasswordActivity set = codeChecked(DEMO_PHONE);
		int sure = R.id.setforget_password_text;
		assertEquals("新密码不能为空", toastAfterClick(set.findViewById(sure)));
		type(set, R.id.forget_pasword_editext, "12345");
		// Five characters fall below the 6 to 12 range that the message names.
		assertEquals("新密码长度为6—12个字符，请注意输入", toastAfterClick(set.findViewById(sure)));
		type(set, R.id.forget_pasword_editext, "1234567");
		type(set, R.id.forget_again_password_editext, "7654321");
		assertEquals("密码不一致", toastAfterClick(set.findViewById(sure)));
		assertTrue(!set.isFinishing());
	}
}
