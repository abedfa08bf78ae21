/*
 * Registers a shop, shows its delivery address in ChangeAddressActivity, then edits it in
 * SetAddressActivity, started with the intent the edit button produced. Each save click is checked
 * against the toast for the field left empty or wrong, one field per step, before a valid save
 * finishes the activity. The stored record is then read back from the server through getAddress.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.AppTest;
import com.garvobex.maimaihui.R;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.concurrent.Callable;

/** Showing the delivery address, editing and saving it. */
public class AddressTest extends AppTest {

	static void type(SetAddressActivity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	@Test
	public void theAddressIsShownEditedAndSaved() throws Exception {
		String phone = newPhone();
		String shopid = registerShop(phone, "123456");
		preferences().edit().putString("shopid", shopid).commit();
		final ChangeAddressActivity show = Robolectric.setupActivity(ChangeAddressActivity.class);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// The wait is on the phone text, which stays empty until the address has loaded.
				return ((TextView) show.findViewById(R.id.change_adress_phonenumber)).getText().length() > 0;
			}
		});
		assertEquals("王五", ((TextView) show.findViewById(R.id.change_adress_name)).getText().toString());
		show.findViewById(R.id.change_adrees_gotoeditor).performClick();
		Intent edit = nextStarted(show);
		// The edit intent carries the registered phone as an extra.
		assertEquals(phone, edit.getExtras().getString("phone"));
		SetAddressActivity activity = Robolectric.buildActivity(SetAddressActivity.class, edit).setup().get();
		int save = R.id.setaddress_savetextview;

		activity.findViewById(R.id.setadress_first).performClick();
		assertEquals("收货人姓名不能为空", toastAfterClick(activity.findViewById(save)));
		type(activity, R.id.setadress_name, "王小五");
		activity.findViewById(R.id.setaddress_second).performClick();
		assertEquals("电话号码不能为空", toastAfterClick(activity.findViewById(save)));
		type(activity, R.id.setadress_phonumber, "1331234");
		assertEquals("请输入正确的电话号码", toastAfterClick(activity.findViewById(save)));
		type(activity, R.id.setadress_phonumber, "13312345678");
		// The address field is cleared explicitly, so the empty-address toast is reached whatever
		// the screen filled in.
		type(activity, R.id.setaddress_adress, "");
		assertEquals("输入的地址不能为空", toastAfterClick(activity.findViewById(save)));
		type(activity, R.id.setaddress_adress, "文三路100号");
		// Choosing the woman option is what makes the saved sex "2".
		activity.findViewById(R.id.setaddress_womanlayout).performClick();
		assertEquals("地址保存成功", toastAfterClick(activity.findViewById(save)));
		assertTrue(activity.isFinishing());

		HashMap<String, String> shop = new HashMap<String, String>();
		shop.put("shopid", shopid);
		JSONObject saved = ((JSONArray) server.answer("getAddress", shop)).getJSONObject(0);
		assertEquals("王小五 2 13312345678 文三路100号", saved.getString("name") + " " + saved.getString("sex") + " "
				+ saved.getString("phone") + " " + saved.getString("adress"));
	}
}
