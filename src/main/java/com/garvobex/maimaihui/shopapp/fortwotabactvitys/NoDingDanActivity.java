/*
 * Order-cancel prompt: tapping the confirm text opens SureNoDingDanActivity with the title 取消订单
 * and closes this screen.
 */
package com.garvobex.maimaihui.shopapp.fortwotabactvitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.R;

public class NoDingDanActivity extends Activity implements View.OnClickListener {
	TextView nodingdan_sureno;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_no_ding_dan);
		init();
	}

	private void init() {
		new AllSameTitleToDo(this, "取消订单");
		nodingdan_sureno = (TextView) findViewById(R.id.nodingdan_sureno);
		nodingdan_sureno.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.nodingdan_sureno:
			intent = new Intent(this, SureNoDingDanActivity.class);
			intent.putExtra("title", "取消订单");
			startActivity(intent);
			// Finishing here means Back from the confirmation screen skips this prompt; since the
			// title is not 申请退货, the confirmation keeps its layout text.
			finish();
			break;
		}
	}

}
