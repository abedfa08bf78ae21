/*
 * Sets up a shared title bar: it finds the title text and back image in the given activity and,
 * only for the five listed titles, sets the text and makes the back image finish the activity. Any
 * other title leaves the bar untouched.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

public class ChangeTitleTodo {
	Activity activity;
	String titlename;
	TextView textView;
	ImageView imageView;

	public ChangeTitleTodo(Activity activity, String titlename) {
		this.activity = activity;
		this.titlename = titlename;
		// Setup runs inside the constructor, so the activity must have called setContentView
		// first, or the lookups find no views.
		gotodo();
	}

	private void gotodo() {
		textView = (TextView) activity.findViewById(R.id.changemin_textview);
		imageView = (ImageView) activity
				.findViewById(R.id.changemin_left_imageview);
		if (titlename.equals("修改资料") || titlename.equals("用户名")
				|| titlename.equals("性别") || titlename.equals("实名认证")
				|| titlename.equals("单位认证")) {
			textView.setText(titlename);
			imageView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					activity.finish();
				}
			});
		}
	}
}
