/*
 * Return-type chooser: one row leads to the goods-return form SureTuiGoodsActivity, the other to
 * SureTuiMoneyActivity, matched by view id in onClick.
 */
package com.garvobex.maimaihui.shopapp.fortwotabactvitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.R;

public class TuiGoodsActivity extends Activity implements View.OnClickListener {
	RelativeLayout havegoodsLayout, nogoosLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tui_goods);
		init();
	}

	private void init() {
		new AllSameTitleToDo(this, "申请退货");
		havegoodsLayout = (RelativeLayout) findViewById(R.id.tuigoods_havegoods_layout);
		havegoodsLayout.setOnClickListener(this);
		nogoosLayout = (RelativeLayout) findViewById(R.id.tuigoods_nogoods_layout);
		nogoosLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Neither branch finishes this activity, so it stays on the back stack and Back from
		// either next screen returns here, for example after SureTuiGoodsActivity finishes itself.
		switch (v.getId()) {
		case R.id.tuigoods_havegoods_layout:
			intent = new Intent(this, SureTuiGoodsActivity.class);
			startActivity(intent);
			break;
		case R.id.tuigoods_nogoods_layout:
			intent = new Intent(this, SureTuiMoneyActivity.class);
			startActivity(intent);
			break;
		}
	}

}
