/*
 * Shows a screen with a back image and three text entries, registering itself as the click
 * listener for all four; tapping the back image finishes the activity.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

public class AliteActivity extends Activity implements OnClickListener {

	ImageView returImageView;
	TextView textView_chongzhi, textView_tixian, textView_mingxi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alite);
		init();
	}

	private void init() {
		returImageView = (ImageView) findViewById(R.id.yue_left_imageview);
		returImageView.setOnClickListener(this);
		textView_chongzhi = (TextView) findViewById(R.id.yue_chongzhi);
		textView_chongzhi.setOnClickListener(this);
		textView_tixian = (TextView) findViewById(R.id.yue_tixian);
		textView_tixian.setOnClickListener(this);
		textView_mingxi = (TextView) findViewById(R.id.yue_mingxi);
		textView_mingxi.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// Views are told apart by resource id, and only the back image has its own case here.
		switch (view.getId()) {
		case R.id.yue_left_imageview:
			finish();
			break;

		default:
			break;
		}
	}
}
