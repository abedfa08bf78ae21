/*
 * Builds the account tab: a header with the stored user name, phone and avatar, a grid of menu
 * entries and a customer service row. Grid positions open other screens or log out, the header
 * opens profile editing, and the service row places a phone call. The header is re-read from
 * shared preferences on every resume, so edits saved by other screens appear when the user comes
 * back.
 */
package com.garvobex.maimaihui.shopapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.ThirdTabAdapter;
import com.garvobex.maimaihui.loading.UserLoadingActivity;
import com.garvobex.maimaihui.myview.CircleImageView;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.ChangeAddressActivity;
import com.garvobex.maimaihui.shopapp.forthirdtabactvitys.AliteActivity;
import com.garvobex.maimaihui.shopapp.forthirdtabactvitys.ChangMineActivity;
import com.garvobex.maimaihui.shopapp.forthirdtabactvitys.MineSetActivity;
import com.garvobex.maimaihui.shopapp.forthirdtabactvitys.TongJiActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ThirdTabFragment extends Fragment implements View.OnClickListener{
	GridView thirdtab_gridview;
	LinearLayout headlayout;
	CircleImageView userimageview;
	TextView name,phoneTextView;
    LinearLayout kefu;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view=inflater.inflate(R.layout.third_fragment_layout, container,false);
		thirdtab_gridview=(GridView) view.findViewById(R.id.thirdtab_gridview);
		headlayout=(LinearLayout) view.findViewById(R.id.thirdtab_head_layout);
		userimageview=(CircleImageView) view.findViewById(R.id.third_fragment_userimagrview);
		name=(TextView) view.findViewById(R.id.third_fragment_username);
		phoneTextView=(TextView) view.findViewById(R.id.third_fragment_userphone);
		kefu=(LinearLayout) view.findViewById(R.id.thirdfragment_kefu_number);
		kefu.setOnClickListener(this);
		init();
		return view;
	}
	private void init() {
		thirdtab_gridview.setAdapter(new ThirdTabAdapter(getActivity()));
		// A transparent selector drawable removes the default highlight shown when a grid cell is
		// tapped.
		thirdtab_gridview.setSelector(new ColorDrawable(0));
		headlayout.setOnClickListener(this);
		thirdtab_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Only positions 0, 2, 6, 8 and 9 act; a tap on any other cell falls to default
				// and does nothing.
				switch (position) {
				case 0://余额
					Intent aliteIntent=new Intent(getActivity(),AliteActivity.class);
					startActivity(aliteIntent);
					break;
				case 2://地址管理
					Intent addressIntent=new Intent(getActivity(),ChangeAddressActivity.class);
					startActivity(addressIntent);
					break;
				case 6://数据统计
					Intent tjIntent=new Intent(getActivity(),TongJiActivity.class);
					startActivity(tjIntent);
					break;
				case 8://设置
					Intent setIntent=new Intent(getActivity(),MineSetActivity.class);
					startActivity(setIntent);
					break;
				case 9://退出账号
					// Logout overwrites eight stored keys with empty strings, including stgcid,
					// which ShopAppActivity checks when it starts. commit writes them
					// synchronously before the login screen opens.
					SharedPreferences sPreferences=getActivity().getSharedPreferences("com.garvobex.maimaihui", Context.MODE_PRIVATE);
					SharedPreferences.Editor editor=sPreferences.edit();
					editor.putString("usernamEditText", "");
					editor.putString("passwordEditText", "");
					editor.putString("stgcid", "");
					editor.putString("shopid", "");
					editor.putString("uname", "");
					editor.putString("username", "");
					editor.putString("sex", "");
					editor.putString("headimg", "");
					editor.commit();
					Intent intent=new Intent(getActivity(), UserLoadingActivity.class);
					startActivity(intent);
					// Finishing the host activity removes the shop screen, so back from the login
					// screen does not return to it.
					getActivity().finish();
					break;
				default:
					break;
				}
			}
		});
	}
	/**
	 * Fills the header from preferences: username as the name, the stored login field as the
	 * phone, and headimg as the image URI given to the image loader. A missing key yields an empty
	 * string.
	 */
	public void repaintodo() {
		SharedPreferences mPreferences=getActivity().getSharedPreferences("com.garvobex.maimaihui", Context.MODE_PRIVATE);
		name.setText(mPreferences.getString("username", ""));
		phoneTextView.setText(mPreferences.getString("usernamEditText",""));
		ImageLoader.getInstance().displayImage(mPreferences.getString("headimg", ""),userimageview);
	}
	@Override
	public void onResume() {
		// Runs before super.onResume and refreshes the header on every resume, including after
		// returning from ChangMineActivity.
		repaintodo();
		super.onResume();
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.thirdtab_head_layout:
			Intent headIntent=new Intent(getActivity(),ChangMineActivity.class);
			startActivity(headIntent);
			break;
        case R.id.thirdfragment_kefu_number:
            // ACTION_CALL starts the call directly instead of only opening the dialer with the
            // number filled in.
            Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:01234567890")); 
            startActivity(intent);
			break;
		default:
			break;
		}
	}
}
