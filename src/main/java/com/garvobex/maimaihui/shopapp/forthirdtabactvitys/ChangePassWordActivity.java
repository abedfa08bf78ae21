/*
 * An activity that only shows activity_change_pass_word; no behaviour is attached to its views in
 * this class.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.app.Activity;
import android.os.Bundle;

import com.garvobex.maimaihui.R;

public class ChangePassWordActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pass_word);
	}
}
