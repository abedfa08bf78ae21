/*
 * A fragment that only inflates shop_fragment_layout without attaching it to the container, since
 * the fragment manager adds the returned view itself.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvobex.maimaihui.R;

public class ShopFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.shop_fragment_layout, container, false);
	}
}
