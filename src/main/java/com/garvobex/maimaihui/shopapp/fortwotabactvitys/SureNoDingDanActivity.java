/*
 * Shared result screen for the cancel and return flows, whose heading comes from the "title"
 * extra.
 */
package com.garvobex.maimaihui.shopapp.fortwotabactvitys;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.R;

public class SureNoDingDanActivity extends Activity {
	TextView textView;
	String titleString;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sure_no_ding_dan);
		titleString = getIntent().getStringExtra("title");
		new AllSameTitleToDo(this, titleString);
		textView = (TextView) findViewById(R.id.surenodingdan_shown_text);
		// The "title" extra must be present or this call throws; only 申请退货 replaces the layout's
		// message with 申请提交成功.
		if (titleString.equals("申请退货")) {
			textView.setText("申请提交成功");
		}
	}
}
