package com.garvobex.maimaihui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import shopserver.ShopServer;

/** What the app's tests share: the stub shop server, waiting for its answers, the saved login. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	public static final String DEMO_PHONE = "13800000000";
	public static final String DEMO_PASSWORD = "123456";
	/**
	 * Static, so one stub server serves every test class in the same JVM.
	 */
	protected static ShopServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Started only once; later test classes reuse the same server.
		if (server == null) {
			server = ShopServer.start();
		}
	}

	/** Runs the main looper until the condition holds: Volley answers on its own threads and delivers there. */
	public static void waitFor(Callable<Boolean> condition) {
		// After 15 seconds the test fails instead of waiting on.
		long end = System.currentTimeMillis() + 15000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					fail("waited in vain");
				}
				// Runs the callbacks already delivered, then sleeps so Volley's threads can get
				// on.
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(10);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Runs what is due on the main looper. */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Scrolls the list to its start (down) or its end (up), then drags it on and lets it go. */
	public static void pull(PullToRefreshListView list, boolean down) {
		int direction = down ? -1 : 1;
		// Scrolls at most 50 steps of 100 px. Direction -1 asks whether the list can still scroll
		// toward its start.
		for (int i = 0; i < 50 && list.getRefreshableView().canScrollList(direction); i++) {
			list.getRefreshableView().scrollListBy(100 * direction);
		}
		long time = SystemClock.uptimeMillis();
		float y = list.getHeight() / 2f;
		list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, y, 0));
		// Twenty moves of 30 px drag the finger 600 px in all, and the up event lands there.
		for (int step = 1; step <= 20; step++) {
			list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, 10, y + (down ? 30 : -30) * step, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(time, time + 300, MotionEvent.ACTION_UP, 10, y + (down ? 600 : -600), 0));
	}

	/** Clicks the view and returns the text of the toast that follows, at once or after the server's answer. */
	public static String toastAfterClick(View view) {
		// Counted before the click so that an earlier toast is not taken for the answer.
		int before = ShadowToast.shownToastCount();
		view.performClick();
		return toastAfter(before);
	}

	/** Waits for the next toast, such as one that follows the server's answer, and returns its text. */
	public static String nextToast() {
		return toastAfter(ShadowToast.shownToastCount());
	}

	static String toastAfter(final int before) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ShadowToast.shownToastCount() > before;
			}
		});
		return ShadowToast.getTextOfLatestToast();
	}

	public static SharedPreferences preferences() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.garvobex.maimaihui", Context.MODE_PRIVATE);
	}

	/** Saves the demo shop's login, as UserLoadingActivity does after logging in. */
	public static void saveDemoLogin() {
		// These keys must match the ones the app reads when it starts.
		preferences().edit().putString("usernamEditText", DEMO_PHONE).putString("passwordEditText", DEMO_PASSWORD)
				.putString("stgcid", "1111").putString("shopid", "1").putString("userid", "1")
				.putString("username", "张三").putString("sex", "1").putString("uname", "").putString("headimg", "").commit();
	}

	static int phones = 0;

	/** A phone number that no shop has yet. */
	public static String newPhone() {
		// Gives 15000001000, 15000001001 and so on. The counter is static, so numbers stay unique
		// across classes in one run.
		return "1500000" + (1000 + phones++);
	}

	/** Registers a shop straight with the server (in 文三路商圈) and returns its shopid. */
	public static String registerShop(String phone, String password) throws Exception {
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("name", "王五");
		p.put("sex", "1");
		p.put("pwd", password);
		p.put("shopname", "王五商店");
		p.put("phone", phone);
		p.put("stgcid", "1111");
		p.put("ownerfrontimage", "front");
		p.put("ownersideimage", "side");
		p.put("businesslicenseimg", "licence");
		// Goes straight to the server, bypassing the app's screens.
		server.answer("shopRegister", p);
		p.clear();
		p.put("phone", phone);
		p.put("pwd", password);
		return ((JSONObject) server.answer("shopLogin", p)).getString("shopid");
	}

	/** Builds, shows and returns the activity that the given one started last. */
	public static Activity started(Activity from) {
		Intent next = nextStarted(from);
		try {
			// The intent must name its component.
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().visible().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/** Takes a photo with the camera app, or picks one from the gallery, through the activity's photo popup. */
	public static void photo(Activity activity, PopupWindow popup, boolean camera) {
		popup.getContentView().findViewById(camera ? R.id.popwind_takephoto : R.id.popwind_getphoto).performClick();
		// The popup button must have started an activity for result; that intent is answered
		// below.
		Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
		Intent data = new Intent();
		if (camera) {
			assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, asked.getAction());
			// The camera answers with a 40x30 bitmap in the "data" extra.
			data.putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
		} else {
			assertEquals(Intent.ACTION_PICK, asked.getAction());
			Uri uri = Uri.parse("content://media/external/images/media/7");
			// The shadow content resolver serves these PNG bytes for the picked uri.
			shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png()));
			data.setData(uri);
		}
		shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, data);
	}

	/** A small PNG image, as a camera or crop app leaves it. */
	public static byte[] png() {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		return png.toByteArray();
	}

	public static Intent nextStarted(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}
}
