/*
 * Screen for a return request with a three-cell photo grid and a continue button. Continuing opens
 * SureNoDingDanActivity with the same title and closes this screen.
 */
package com.garvobex.maimaihui.shopapp.fortwotabactvitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.UdapPictrue;

public class SureTuiMoneyActivity extends Activity implements View.OnClickListener {
	LinearLayout layout;
	GridView gridView;
	TextView continuTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sure_tui_money);
		init();
	}

	private void init() {
		new AllSameTitleToDo(this, "申请退货");
		layout = (LinearLayout) findViewById(R.id.suretuigoods_why_layout);
		layout.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.suretuimoney_gridview);
		// UdapPictrue supplies three fixed cells with no data bound to them.
		gridView.setAdapter(new UdapPictrue(this));
		continuTextView = (TextView) findViewById(R.id.suretuimoney_continu_textview);
		continuTextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.suretuimoney_continu_textview:
			intent = new Intent(this, SureNoDingDanActivity.class);
			// The next screen receives this title text under the "title" extra.
			intent.putExtra("title", "申请退货");
			startActivity(intent);
			// Finishing removes this screen from the back stack, so Back on the next screen skips
			// it.
			finish();
			break;
		}
	}

}
