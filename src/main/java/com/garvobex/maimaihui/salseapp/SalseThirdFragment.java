/*
 * A fragment that only inflates salse_third_fagment_layout without attaching it to the container,
 * since the fragment manager adds the returned view itself.
 */
package com.garvobex.maimaihui.salseapp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garvobex.maimaihui.R;

public class SalseThirdFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.salse_third_fagment_layout, container, false);
	}
}
