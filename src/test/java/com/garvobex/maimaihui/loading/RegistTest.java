/*
 * Drives the registration screen through Robolectric against AppTest's server, then logs in with
 * the new account. The helpers share the one activity field. type and text write and read views by
 * id. chooseRegion, photo and getCode each click a control and then wait on an activity field that
 * the async work fills. One test takes the full path to a login. The other follows the validation
 * order, fixing one field per step so that each click shows the next refusal.
 */
package com.garvobex.maimaihui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.MainActivity;
import com.garvobex.maimaihui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

/** Registering a shop, then logging in with it. */
public class RegistTest extends AppTest {

	/**
	 * Set at field initialisation, so each test method gets a fresh activity, because JUnit builds
	 * a new instance for every test.
	 */
	RegistActivity activity = Robolectric.setupActivity(RegistActivity.class);

	void type(int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * listView is null until the first region list has been shown, hence the guard. The same list
	 * view serves every level, so the wait is for an adapter other than the one before the click.
	 * Waiting only for a non-null adapter would let the item click land on the previous level's
	 * list.
	 */
	void chooseRegion(int layout, final int position) {
		final ListAdapter before = activity.listView == null ? null : activity.listView.getAdapter();
		activity.findViewById(layout).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.listView.getAdapter() != before;
			}
		});
		activity.listView.performItemClick(null, position, position);
	}

	/**
	 * The click opens the photo popup, and the inherited photo helper picks camera or gallery. The
	 * wait ends once the slot's address has become an http URL, meaning the upload has answered.
	 */
	void photo(int imageView, final int slot, boolean camera) {
		activity.findViewById(imageView).performClick();
		photo(activity, activity.photoPopupWindow, camera);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.picadress[slot].startsWith("http://");
			}
		});
	}

	/**
	 * numberString is filled by the verification request, and its value is typed back as the code.
	 */
	void getCode(String phone) {
		type(R.id.regist_phonumber_editext, phone);
		activity.findViewById(R.id.regist_getyanzheng_text).performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return activity.numberString != null;
			}
		});
		type(R.id.regist_yanzhengma_editext, activity.numberString);
	}

	@Test
	public void aRegisteredShopCanLogIn() {
		String phone = newPhone();
		type(R.id.regist_username_editext, "李四");
		type(R.id.regist_shopname_editext, "李四便利店");
		type(R.id.regist_loadingpasword_editext, "abc12345");
		type(R.id.regist_again_loadingpasword_editext, "abc12345");
		// Choosing the woman option shows on the sex layout, and after login it appears as "2" in
		// the preferences.
		activity.findViewById(R.id.regist_sex_layout).performClick();
		activity.sexPopupWindow.getContentView().findViewById(R.id.sex_popowind_woman_text).performClick();
		assertEquals("女", text(R.id.regist_sex_text));
		chooseRegion(R.id.regist_firstoral_layout, 0);
		chooseRegion(R.id.regist_secondtoral_layout, 0);
		chooseRegion(R.id.regist_thirddtoral_layout, 0);
		// Three levels take their first entry and the fourth takes its second, which gives the
		// four names asserted next.
		chooseRegion(R.id.regist_fourth_layout, 1);
		assertEquals("浙江省 杭州市 西湖区 黄龙商圈", text(R.id.regist_firstoral_textview) + " " + text(R.id.regist_secondtoral_text)
				+ " " + text(R.id.regist_thirddtoral_text) + " " + text(R.id.regist_fourth_text));
		getCode(phone);
		photo(R.id.regist_first_idcard, 0, true);
		photo(R.id.regist_second_idcard, 1, false);
		photo(R.id.regist_zhizhao_photo, 2, true);
		assertEquals("注册成功", toastAfterClick(activity.findViewById(R.id.regist_gotodo_regist)));
		assertTrue(activity.isFinishing());
		// All three calls the registration made must have reached the server over https.
		assertEquals("https https https", server.schemes.get("sendVerificationToPhone") + " " + server.schemes.get("uploadImage")
				+ " " + server.schemes.get("shopRegister"));

		UserLoadingActivity login = Robolectric.setupActivity(UserLoadingActivity.class);
		((EditText) login.findViewById(R.id.loading_edittext_username)).setText(phone);
		((EditText) login.findViewById(R.id.loading_edittext_password)).setText("abc12345");
		login.findViewById(R.id.loading_textview_loading).performClick();
		// Login is known to have succeeded once the stored user name preference is non-empty; only
		// then is the started activity checked.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return preferences().getString("usernamEditText", "").length() > 0;
			}
		});
		assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
		assertEquals("李四", preferences().getString("username", ""));
		assertEquals("2", preferences().getString("sex", ""));
	}

	@Test
	public void eachMissingOrWrongFieldIsRefused() {
		int submit = R.id.regist_gotodo_regist;
		assertEquals("用户名不能为空", toastAfterClick(activity.findViewById(submit)));
		type(R.id.regist_username_editext, "李四");
		assertEquals("店铺名不能为空", toastAfterClick(activity.findViewById(submit)));
		type(R.id.regist_shopname_editext, "李四便利店");
		assertEquals("密码不能为空", toastAfterClick(activity.findViewById(submit)));
		type(R.id.regist_loadingpasword_editext, "abc");
		assertEquals("密码 为6—12个字符", toastAfterClick(activity.findViewById(submit)));
		type(R.id.regist_loadingpasword_editext, "abc12345");
		type(R.id.regist_again_loadingpasword_editext, "abc12346");
		assertEquals("输入的密码不一致", toastAfterClick(activity.findViewById(submit)));
		type(R.id.regist_again_loadingpasword_editext, "abc12345");
		assertEquals("请选择具体的区域", toastAfterClick(activity.findViewById(submit)));
		// Tapping a lower region level before its parent is chosen is refused with its own toast.
		assertEquals("请选择上级区域", toastAfterClick(activity.findViewById(R.id.regist_secondtoral_layout)));
		chooseRegion(R.id.regist_firstoral_layout, 0);
		chooseRegion(R.id.regist_secondtoral_layout, 0);
		chooseRegion(R.id.regist_thirddtoral_layout, 0);
		chooseRegion(R.id.regist_fourth_layout, 0);
		// Choosing the second level again resets the third and fourth to the placeholder, so
		// submitting is refused until they are chosen anew.
		chooseRegion(R.id.regist_secondtoral_layout, 1);
		assertEquals("-请选择- -请选择-", text(R.id.regist_thirddtoral_text) + " " + text(R.id.regist_fourth_text));
		assertEquals("请选择具体的区域", toastAfterClick(activity.findViewById(submit)));
		assertEquals("请选择上级区域", toastAfterClick(activity.findViewById(R.id.regist_fourth_layout)));
		chooseRegion(R.id.regist_thirddtoral_layout, 0);
		chooseRegion(R.id.regist_fourth_layout, 0);
		assertEquals("请输入您的电话号码", toastAfterClick(activity.findViewById(R.id.regist_getyanzheng_text)));
		type(R.id.regist_phonumber_editext, "1380000");
		assertEquals("请输入正确的电话号码", toastAfterClick(activity.findViewById(R.id.regist_getyanzheng_text)));
		// DEMO_PHONE is already registered, so no code is sent, and the empty code field gives the
		// next refusal.
		type(R.id.regist_phonumber_editext, DEMO_PHONE);
		assertEquals("该手机号已注册", toastAfterClick(activity.findViewById(R.id.regist_getyanzheng_text)));
		assertEquals("请填写正确的验证码", toastAfterClick(activity.findViewById(submit)));
		// A number other than DEMO_PHONE does get a code, so the photos become the next missing
		// fields.
		getCode("13600000001");
		assertEquals("请上传身份证正面图", toastAfterClick(activity.findViewById(submit)));
		photo(R.id.regist_first_idcard, 0, true);
		assertEquals("请上传身份证反面图", toastAfterClick(activity.findViewById(submit)));
		photo(R.id.regist_second_idcard, 1, false);
		assertEquals("请上传营业执照", toastAfterClick(activity.findViewById(submit)));
	}
}
