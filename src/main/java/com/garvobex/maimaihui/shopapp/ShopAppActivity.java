/*
 * Hosts a three-tab bottom navigation screen. Each tab click restyles the bar and shows one
 * fragment in the addfragmentid container, while the shop layout leaves for MainActivity. onClick
 * handles both user taps and the first selection made at the end of init. Tab switching goes
 * through hideall, which hides every fragment already created and then lazily adds the chosen one
 * under tag "1", "2" or "3". Fragments are therefore kept and reused across switches rather than
 * recreated.
 */
package com.garvobex.maimaihui.shopapp;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garvobex.maimaihui.MainActivity;
import com.garvobex.maimaihui.R;

public class ShopAppActivity extends FragmentActivity implements View.OnClickListener{
	LinearLayout onetab_LinearLayout,twotab_LinearLayout,thirdtab_LinearLayout;
	ImageView onetab_imageView,twotab_imageView,thirdtab_imageView;
	TextView onetab_TextView,twotab_TextView,thirdtab_TextView;
	Fragment onetab_fragment,twotab_fragment,thirdtab_fragment;
    LinearLayout shopLayout;
    /**
     * Read from the same preferences key that logout in ThirdTabFragment empties; it stays null
     * when the stored value is empty, and this value is what the first tab fragment receives.
     */
    String stgcid;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_app);
		init();
	}
	private void init() {
		SharedPreferences mPreferences=getSharedPreferences("com.garvobex.maimaihui", MODE_PRIVATE);
		// An empty stored id only shows a long toast; init still goes on to wire the views and
		// select the first tab.
		if (mPreferences.getString("stgcid", "").equals("")) {
			Toast.makeText(ShopAppActivity.this, "存储数据有误，请退出登录后再试", Toast.LENGTH_LONG).show();
		}else {
			stgcid=mPreferences.getString("stgcid","");
		}
		onetab_LinearLayout=(LinearLayout) findViewById(R.id.firsttab_layoutid);
		onetab_LinearLayout.setOnClickListener(ShopAppActivity.this);
		twotab_LinearLayout=(LinearLayout) findViewById(R.id.secondtab_layoutid);
		twotab_LinearLayout.setOnClickListener(ShopAppActivity.this);
		thirdtab_LinearLayout=(LinearLayout) findViewById(R.id.thirdtab_layoutid);
		thirdtab_LinearLayout.setOnClickListener(ShopAppActivity.this);
		onetab_imageView=(ImageView) findViewById(R.id.firsttab_imageid);
		twotab_imageView=(ImageView) findViewById(R.id.secondtab_imageid);
		thirdtab_imageView=(ImageView) findViewById(R.id.thirdtab_imageid);
		onetab_TextView=(TextView) findViewById(R.id.firsttab_textid);
		twotab_TextView=(TextView) findViewById(R.id.secondtab_textid);
		thirdtab_TextView=(TextView) findViewById(R.id.thirdtab_textid);
		shopLayout=(LinearLayout) findViewById(R.id.shop_app_to_salseapp);
		shopLayout.setOnClickListener(this);
		//界面重建时取回系统恢复的Fragment
		onetab_fragment=getSupportFragmentManager().findFragmentByTag("1");
		// These tags must match the ones hideall uses when adding. After recreation the lookups
		// return the restored instances, so hideall hides and shows them instead of adding a
		// second copy.
		twotab_fragment=getSupportFragmentManager().findFragmentByTag("2");
		thirdtab_fragment=getSupportFragmentManager().findFragmentByTag("3");
		// Selects the first tab by calling the click handler directly, which resets the bar,
		// highlights tab one and creates or shows its fragment.
		onClick(onetab_LinearLayout);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.shop_app_to_salseapp:
			// Opening MainActivity also finishes this activity, so pressing back from there does
			// not return here.
			Intent choiseintent=new Intent(ShopAppActivity.this,MainActivity.class);
			startActivity(choiseintent);
			finish();
			break;
		case R.id.firsttab_layoutid:
			//先初始化所有的底部导航条信息
			initalltab();
			//让第一个导航条显示
			onetab_imageView.setImageResource(R.drawable.icon_11);
			onetab_TextView.setTextColor(getResources().getColor(R.color.titlebackcolor));
			// The bar was reset just above, so only the tab passed here (1, 2 or 3) keeps the
			// highlighted icon and text color.
			hideall(1);
			break;
		case R.id.secondtab_layoutid:
			initalltab();
			twotab_imageView.setImageResource(R.drawable.icon_22);
			twotab_TextView.setTextColor(getResources().getColor(R.color.titlebackcolor));
			hideall(2);
			break;
		case R.id.thirdtab_layoutid:
			initalltab();
			thirdtab_imageView.setImageResource(R.drawable.icon_33);
			thirdtab_TextView.setTextColor(getResources().getColor(R.color.titlebackcolor));
			hideall(3);
			break;

		default:
			break;
		}
	}
	//初始化底部导航条信息让图片与字体变成普通样式
	private void initalltab() {
		onetab_imageView.setImageResource(R.drawable.icon_1);
		twotab_imageView.setImageResource(R.drawable.icon_2);
		thirdtab_imageView.setImageResource(R.drawable.icon_3);
		onetab_TextView.setTextColor(getResources().getColor(R.color.firsttextcolor));
		twotab_TextView.setTextColor(getResources().getColor(R.color.firsttextcolor));
		thirdtab_TextView.setTextColor(getResources().getColor(R.color.firsttextcolor));
	}
	/**
	 * who picks the tab: 1, 2 or 3 shows that fragment, creating and adding it on first use, while
	 * any other value only hides all. The hides and the show share one transaction, so they take
	 * effect together at commit.
	 */
	private void hideall(int who) {
		FragmentManager fManager=getSupportFragmentManager();
		FragmentTransaction tf=fManager.beginTransaction();
		hidefragmentall(tf);
		if (who==1) {
			if (onetab_fragment==null) {
				// Only the first tab is built with the activity and stgcid; the other two use
				// no-argument constructors.
				onetab_fragment=new FirstTabFragment(ShopAppActivity.this,stgcid);
				tf.add(R.id.addfragmentid, onetab_fragment, "1");
			}
			tf.show(onetab_fragment);
		}else if (who==2) {
			if (twotab_fragment==null) {
				twotab_fragment=new TwoTabFragment();
				tf.add(R.id.addfragmentid, twotab_fragment, "2");
			}
			tf.show(twotab_fragment);
		}else if (who==3) {
			if (thirdtab_fragment==null) {
				thirdtab_fragment=new ThirdTabFragment();
				tf.add(R.id.addfragmentid, thirdtab_fragment, "3");
			}
			tf.show(thirdtab_fragment);
		}
		tf.commit();
	}
	/**
	 * Fragments not yet created are still null and are skipped, so on the very first call nothing
	 * is hidden.
	 */
	private void hidefragmentall(FragmentTransaction tf) {
		if (onetab_fragment!=null) {
			tf.hide(onetab_fragment);
		}
		if (twotab_fragment!=null) {
			tf.hide(twotab_fragment);
		}
		if (thirdtab_fragment!=null) {
			tf.hide(thirdtab_fragment);
		}
	}
}
