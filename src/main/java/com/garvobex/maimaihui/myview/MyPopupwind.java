/*
 * PopupWindow whose isShowing reports its own flag instead of the window's state. showAtLocation
 * sets the flag and dismiss clears it; any other way of showing leaves it false.
 */
package com.garvobex.maimaihui.myview;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

public class MyPopupwind extends PopupWindow{
	Boolean showing=false;
	public MyPopupwind() {
	}
	public MyPopupwind(Context context) {
		super(context);
	}
	
	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {
		showing=true;
		super.showAtLocation(parent, gravity, x, y);
	}
	@Override
	public boolean isShowing() {
		return showing;
	}
	@Override
	public void dismiss() {
		showing=false;
		super.dismiss();
	}
	

}
