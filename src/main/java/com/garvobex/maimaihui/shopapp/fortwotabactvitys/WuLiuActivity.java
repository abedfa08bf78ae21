/*
 * Logistics-detail screen titled 物流详情 that fills a MyNoScollListView with a WuLiuAdapter.
 */
package com.garvobex.maimaihui.shopapp.fortwotabactvitys;

import android.app.Activity;
import android.os.Bundle;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.WuLiuAdapter;
import com.garvobex.maimaihui.myview.MyNoScollListView;

public class WuLiuActivity extends Activity {
	MyNoScollListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wu_liu);
		init();
	}

	private void init() {
		new AllSameTitleToDo(this, "物流详情");
		listView = (MyNoScollListView) findViewById(R.id.wuliu_listview);
		// The adapter gets only the activity and no data from an intent or request, so whatever
		// rows appear come from WuLiuAdapter itself.
		listView.setAdapter(new WuLiuAdapter(this));
	}

}
