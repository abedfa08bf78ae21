/*
 * Tests the profile screens against a freshly registered shop whose login fields are preset in the
 * preferences. The first test changes the head image through camera and crop, then the name and
 * the sex. A relogin then shows what the server kept. The second test walks the real-name and
 * company checks with their photo uploads to the success screens. The third tests the refusals of
 * an empty or over-long user name. handBack delivers a child screen's result to the profile screen
 * so its labels update.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

/** Editing the profile; what is saved, the server keeps. */
public class ProfileTest extends AppTest {

	/**
	 * A new phone number for each test instance, so each test registers its own shop.
	 */
	String phone = newPhone();

	/**
	 * Registers a shop and stores the preference keys the profile screens read. Sex "1" shows as
	 * 男, and the empty uname means no real name is set yet.
	 */
	void loggedIn() throws Exception {
		String id = registerShop(phone, "123456");
		preferences().edit().putString("usernamEditText", phone).putString("userid", id).putString("shopid", id)
				.putString("username", "王五").putString("sex", "1").putString("uname", "").commit();
	}

	/**
	 * Logs in again on the server with the same phone and password and returns the login content,
	 * which the tests use to read what was saved.
	 */
	JSONObject relogin() throws Exception {
		HashMap<String, String> login = new HashMap<String, String>();
		login.put("phone", phone);
		login.put("pwd", "123456");
		return (JSONObject) server.answer("shopLogin", login);
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Hands an activity's result back to the one that started it. */
	static void handBack(Activity from, Activity to) {
		// The last intent that to started for a result identifies the request, so to receives
		// from's result code and data under the request code it asked with.
		ShadowActivity shadow = shadowOf(from);
		shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent, shadow.getResultCode(), shadow.getResultIntent());
	}

	@Test
	public void headImageNameAndSexAreSavedAndAReloginReturnsThem() throws Exception {
		loggedIn();
		// Reports external storage as mounted, which the head-image path here depends on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChangMineActivity activity = Robolectric.buildActivity(ChangMineActivity.class).setup().visible().get();
		assertEquals("王五 男 " + phone, text(activity, R.id.changemind_namechange_name) + " "
				+ text(activity, R.id.changemind_sexchange_sex) + " " + text(activity, R.id.changemind_nuserphone));

		activity.findViewById(R.id.changehead_layout).performClick();
		activity.photoPopupWindow.getContentView().findViewById(R.id.popwind_takephoto).performClick();
		Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
		// The camera returns OK without data, and the screen then asks for a crop of the picture.
		shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Uri cropped = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Plays the crop app's part: writes a PNG to the output Uri the crop intent named, then
		// returns OK so the screen uploads that file.
		FileOutputStream out = new FileOutputStream(new File(cropped.getPath()));
		out.write(png());
		out.close();
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());
		assertEquals("修改成功", nextToast());
		// After the upload, the image URL the server returned is kept locally as headimg.
		assertTrue(preferences().getString("headimg", "").startsWith("http://"));

		activity.findViewById(R.id.changemind_namechange).performClick();
		ChangenameActivity name = (ChangenameActivity) started(activity);
		((EditText) name.findViewById(R.id.changemin_changename_edittext)).setText("王小五");
		assertEquals("修改成功", toastAfterClick(name.findViewById(R.id.changemin_changename_surechange)));
		// The name label changes only once the name screen's result is handed back.
		handBack(name, activity);
		assertEquals("王小五", text(activity, R.id.changemind_namechange_name));

		activity.findViewById(R.id.changemind_sexchange).performClick();
		ChangSexActivity sex = (ChangSexActivity) started(activity);
		// The sex screen opens on male because the saved sex is "1".
		assertTrue(sex.sex_man.isChecked());
		sex.sex_woman.performClick();
		assertTrue(!sex.sex_man.isChecked());
		assertEquals("修改成功", toastAfterClick(sex.findViewById(R.id.changemin_changesex_surechange)));
		handBack(sex, activity);
		assertEquals("女", text(activity, R.id.changemind_sexchange_sex));

		activity.findViewById(R.id.changemind_passwordchange).performClick();
		assertTrue(started(activity) instanceof ChangePassWordActivity);

		// The server kept the new name, sex "2" for 女, and the same image URL that was stored
		// locally.
		JSONObject saved = relogin();
		assertEquals("王小五 2 " + preferences().getString("headimg", ""),
				saved.getString("username") + " " + saved.getString("sex") + " " + saved.getString("headimg"));
	}

	@Test
	public void realNameAndCompanyChecksEndOnTheSuccessScreen() throws Exception {
		loggedIn();
		ChangMineActivity mine = Robolectric.buildActivity(ChangMineActivity.class).setup().visible().get();
		mine.findViewById(R.id.changemind_truename_sure).performClick();
		TrueNameSureActivity trueName = (TrueNameSureActivity) started(mine);
		int sure = R.id.changemind_truename_sure_suretextview;
		// Missing fields are refused one at a time, in order: the name, then the ID number, then
		// the ID photos.
		assertEquals("请输入您的真实姓名，请与身份证保持一致", toastAfterClick(trueName.findViewById(sure)));
		((EditText) trueName.findViewById(R.id.truename_name)).setText("王五");
		assertEquals("请输入您的身份证号码", toastAfterClick(trueName.findViewById(sure)));
		((EditText) trueName.findViewById(R.id.truename_number)).setText("330106199001011234");
		assertEquals("选择您的身份证图片", toastAfterClick(trueName.findViewById(sure)));
		trueName.findViewById(R.id.sure_zhengmian).performClick();
		photo(trueName, trueName.photoPopupWindow, true);
		trueName.findViewById(R.id.sure_fanmian).performClick();
		photo(trueName, trueName.photoPopupWindow, false);
		// Both photo uploads finish in the background, and both stored URLs must be set before
		// submitting.
		waitFor(() -> !trueName.zheng.isEmpty() && !trueName.fan.isEmpty());
		assertNotEquals("each upload keeps its own side", trueName.zheng, trueName.fan);
		trueName.findViewById(sure).performClick();
		waitFor(() -> trueName.isFinishing());
		assertEquals("实名认证", text(started(trueName), R.id.changemin_sucessfultitle_textview));
		// Both the image upload and the real-name call must last have been made over https, as
		// recorded per endpoint.
		assertEquals("https https", server.schemes.get("uploadImage") + " " + server.schemes.get("realNameAuthentication"));
		// The real name was stored on the server, so a relogin returns it as uname.
		assertEquals("王五", relogin().getString("uname"));

		mine.findViewById(R.id.changemind_danwei_sure).performClick();
		DanWeiSureActivity danWei = (DanWeiSureActivity) started(mine);
		danWei.findViewById(R.id.danwei_imageview).performClick();
		photo(danWei, danWei.photoPopupWindow, true);
		// The company check needs only one photo, confirmed by a toast.
		assertEquals("图片选择成功", nextToast());
		danWei.findViewById(R.id.changemind_danwei_sure_suretextview).performClick();
		waitFor(() -> danWei.isFinishing());
		assertEquals("单位认证", text(started(danWei), R.id.changemin_sucessfultitle_textview));
	}

	@Test
	public void anEmptyOrTooLongUserNameIsRefused() throws Exception {
		loggedIn();
		ChangenameActivity name = Robolectric.setupActivity(ChangenameActivity.class);
		assertEquals("请输入你要修改的用户名", toastAfterClick(name.findViewById(R.id.changemin_changename_surechange)));
		((EditText) name.findViewById(R.id.changemin_changename_edittext)).setText("一二三四五六七八九十一二三四五六七八九十一二三四五");
		assertEquals("用户名个数在 1---24个字符之间", toastAfterClick(name.findViewById(R.id.changemin_changename_surechange)));
		// Neither refused attempt changed the stored user name.
		assertEquals("王五", relogin().getString("username"));
	}
}
