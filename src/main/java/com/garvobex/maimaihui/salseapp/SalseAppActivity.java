/*
 * Hosts a three-tab screen in which each tab item swaps the fragment shown in one container, plus
 * a link that switches to MainActivity. Tab clicks reach onClick, which resets every tab's look
 * through initalltab, highlights the chosen tab, then calls hideall to hide the known fragments
 * and show the chosen one. hideall creates each fragment the first time it is needed, under tag
 * "1", "2" or "3". A null fragment field means that tab has not been created yet.
 */
package com.garvobex.maimaihui.salseapp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.MainActivity;
import com.garvobex.maimaihui.R;

public class SalseAppActivity extends FragmentActivity implements View.OnClickListener{
	Fragment onetab_fragment;
	Fragment twotab_fragment;
	Fragment thirdtab_fragment;
	
	LinearLayout onetab_LinearLayout;
	LinearLayout twotab_LinearLayout;
	LinearLayout thirdtab_LinearLayout;
	LinearLayout salseLayout;
	
	ImageView onetab_imageView;
	ImageView twotab_imageView;
	ImageView thirdtab_imageView;
	TextView onetab_TextView;
	TextView twotab_TextView;
	TextView thirdtab_TextView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_salse_app);
		init();
	}
	private void init(){
		onetab_LinearLayout=(LinearLayout) findViewById(R.id.salse_firsttab_layoutid);
		onetab_LinearLayout.setOnClickListener(this);
		twotab_LinearLayout=(LinearLayout) findViewById(R.id.salse_secondtab_layoutid);
		twotab_LinearLayout.setOnClickListener(this);
		thirdtab_LinearLayout=(LinearLayout) findViewById(R.id.salse_thirdtab_layoutid);
		thirdtab_LinearLayout.setOnClickListener(this);
		
		onetab_imageView=(ImageView) findViewById(R.id.salse_firsttab_imageid);
		twotab_imageView=(ImageView) findViewById(R.id.salse_secondtab_imageid);
		thirdtab_imageView=(ImageView) findViewById(R.id.salse_thirdtab_imageid);
		
		onetab_TextView=(TextView) findViewById(R.id.salse_firsttab_textid);
		twotab_TextView=(TextView) findViewById(R.id.salse_secondtab_textid);
		thirdtab_TextView=(TextView) findViewById(R.id.salse_thirdtab_textid);
		
		salseLayout=(LinearLayout) findViewById(R.id.salse_app_to_shopapp);
		salseLayout.setOnClickListener(this);
		//界面重建时取回系统恢复的Fragment
		onetab_fragment=getSupportFragmentManager().findFragmentByTag("1");
		twotab_fragment=getSupportFragmentManager().findFragmentByTag("2");
		thirdtab_fragment=getSupportFragmentManager().findFragmentByTag("3");
		
		// Selects the first tab on every creation, including after recreation. It must run after
		// the tag lookups so that restored fragments are hidden rather than added again.
		onClick(onetab_LinearLayout);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.salse_firsttab_layoutid:
			initalltab();
			onetab_imageView.setImageResource(R.drawable.firsttab_true);
			onetab_TextView.setTextColor(getResources().getColor(R.color.titlebackcolor));
			hideall(1);
			break;
		case R.id.salse_secondtab_layoutid:
			initalltab();
			twotab_imageView.setImageResource(R.drawable.secondtab_true);
			twotab_TextView.setTextColor(getResources().getColor(R.color.titlebackcolor));
			hideall(2);
			break;
		case R.id.salse_thirdtab_layoutid:
			initalltab();
			thirdtab_imageView.setImageResource(R.drawable.thirdtab_true);
			thirdtab_TextView.setTextColor(getResources().getColor(R.color.titlebackcolor));
			hideall(3);
			break;
		// Finishing this activity after starting MainActivity means Back from MainActivity does
		// not return here.
		case R.id.salse_app_to_shopapp:
			Intent choiseintent=new Intent(SalseAppActivity.this,MainActivity.class);
			startActivity(choiseintent);
			finish();
			break;
		default:
			break;
		}
	}
	/**
	 * Puts all three icons and labels back to their unselected drawable and color. onClick calls
	 * this first, so only the clicked tab looks selected afterwards.
	 */
	private void initalltab(){
		onetab_imageView.setImageResource(R.drawable.firsttab_false);
		twotab_imageView.setImageResource(R.drawable.secondtab_false);
		thirdtab_imageView.setImageResource(R.drawable.thirdtab_false);
		
		onetab_TextView.setTextColor(getResources().getColor(R.color.firsttextcolor));
		twotab_TextView.setTextColor(getResources().getColor(R.color.firsttextcolor));
		thirdtab_TextView.setTextColor(getResources().getColor(R.color.firsttextcolor));
	}
	/**
	 * who is 1, 2 or 3; any other value only hides every fragment. The hides, the optional add and
	 * the show all go into one transaction. A fragment is added only while its field is null, so
	 * clicking tab 2 twice adds SalseSecondFragment once and afterwards only hides and shows it.
	 */
	private void hideall(int who){
		FragmentManager fm=getSupportFragmentManager();
		FragmentTransaction ft=fm.beginTransaction();
		hidefragmentall(ft);
		if (who==1) {
			if (onetab_fragment==null) {
				onetab_fragment=new SalseFirstFragment();
				ft.add(R.id.salse_addfragmentid, onetab_fragment, "1");
			}
			ft.show(onetab_fragment);
		}else if (who==2) {
			if (twotab_fragment==null) {
				twotab_fragment=new SalseSecondFragment();
				ft.add(R.id.salse_addfragmentid, twotab_fragment, "2");
			}
			ft.show(twotab_fragment);
		}else if (who==3) {
			if (thirdtab_fragment==null) {
				thirdtab_fragment=new SalseThirdFragment();
				ft.add(R.id.salse_addfragmentid, thirdtab_fragment, "3");
			}
			ft.show(thirdtab_fragment);
		}
		ft.commit();
	}
	/**
	 * Null fields are skipped because an unopened tab has no fragment. The chosen fragment is
	 * hidden here as well and shown again later in the same transaction.
	 */
	private void hidefragmentall(FragmentTransaction ft){
		if (onetab_fragment!=null) {
			ft.hide(onetab_fragment);
		}
		if (twotab_fragment!=null) {
			ft.hide(twotab_fragment);
		}
		if (thirdtab_fragment!=null) {
			ft.hide(thirdtab_fragment);
		}
	}
}
