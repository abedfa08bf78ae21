/*
 * A GridView that measures tall enough to show all its rows, for use inside a scrolling parent.
 */
package com.garvobex.maimaihui.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/*
 * 在滚动的界面里显示全部行的GridView
 */
public class MyGrideView extends GridView {

	public MyGrideView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// AT_MOST with the largest size a spec can hold lets every row be measured, because the
		// top two bits of a spec are its mode.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
