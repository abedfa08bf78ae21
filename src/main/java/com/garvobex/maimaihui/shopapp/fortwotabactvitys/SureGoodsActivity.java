/*
 * Receipt-confirmation screen that only inflates its layout and constructs AllSameTitleToDo with
 * the heading 确认收货; it sends no request and handles no clicks.
 */
package com.garvobex.maimaihui.shopapp.fortwotabactvitys;

import android.app.Activity;
import android.os.Bundle;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.R;

public class SureGoodsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sure_goods);
		init();
	}

	private void init() {
		new AllSameTitleToDo(this, "确认收货");
	}
}
