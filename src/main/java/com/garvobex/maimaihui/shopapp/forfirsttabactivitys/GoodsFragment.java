/*
 * Shows a store's goods as a category list on the left and a goods list on the right, keeps a
 * running cart total from a local SQLite table, and animates an item's image into the cart icon
 * when it is added. onCreateView wires up the views, adds a full-window animation overlay and
 * posts the goods request. The request callback stores the category array and asks handler to
 * build the left list. The adapters are given handler and post messages back to it to refill the
 * right list or recompute the totals.
 */
package com.garvobex.maimaihui.shopapp.forfirsttabactivitys;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garvobex.maimaihui.MaiMaiHuiUtils;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.GoodsLeftListviewAdapter;
import com.garvobex.maimaihui.adapter.GoodsPopListAdapter;
import com.garvobex.maimaihui.adapter.GoodsRightListViewAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myhttp.MyhttpURL;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsFragment extends Fragment implements View.OnClickListener,
		MyHttpResultCallback {
	ListView leftListView, rightlistview, goodspopListView;
	TextView titlenews, allnumberTextView, allmoneyTextView, senmoney,
			startmoney, paymoney;
	ImageView goodscar;
	GoodsLeftListviewAdapter leftListviewAdapter;
	GoodsRightListViewAdapter goodsRightListViewAdapter;
	/**
	 * Goods shown in the right list. Handler messages 0 and 2 refill it in place, and it is handed
	 * to each new right adapter.
	 */
	LinkedList<JSONObject> linkedList = new LinkedList<JSONObject>();
	/**
	 * Categories from the response "content". Each one holds a "brand" array whose entries hold a
	 * "goods" array. It is null until the request succeeds.
	 */
	JSONArray jsonArray;
	PopupWindow goodsPopupWindow;
	Bundle bundle;
	private FrameLayout animation_viewGroup;
	private int AnimationDuration = 1000;
	/**
	 * Number of add-to-cart animations running. It goes up on start and down on end, and the
	 * overlay is cleared when it returns to 0.
	 */
	private int number = 0;
	/**
	 * Set when the overlay is due to be cleared. doAnim clears it first before starting a new
	 * animation.
	 */
	private boolean isClean = false;
	/**
	 * Number and price strings per cart row, filled by getallgoods with matching indexes.
	 */
	String[] sqlnumber, sqlmoney;

	public GoodsFragment() {
	}

	/**
	 * Stores the bundle as arguments so onCreateView can read "stid", "type" and "id" through
	 * getArguments.
	 */
	public GoodsFragment(Bundle bundle) {
		setArguments(bundle);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.goos_fragment_layout, container,
				false);
		leftListView = (ListView) view
				.findViewById(R.id.goodsfragment_left_listview);
		// A transparent selector hides the default row highlight; the adapter tracks the selected
		// row itself.
		leftListView.setSelector(new ColorDrawable(0));
		rightlistview = (ListView) view
				.findViewById(R.id.goodsfragment_rightlistview);
		titlenews = (TextView) view.findViewById(R.id.goodsfragment_titlenews);
		allnumberTextView = (TextView) view
				.findViewById(R.id.goodsfragment_allgoodsnumber);
		allmoneyTextView = (TextView) view
				.findViewById(R.id.goodsfragment_allgoodsmoney);
		senmoney = (TextView) view.findViewById(R.id.goodsfragment_sendmoney);
		startmoney = (TextView) view.findViewById(R.id.goodsfragment_startmoney);
		paymoney = (TextView) view.findViewById(R.id.goodsfragment_paymoney);
		paymoney.setOnClickListener(this);
		goodscar = (ImageView) view.findViewById(R.id.goodsfragment_gooscar);
		goodscar.setOnClickListener(this);
		// The overlay needs getActivity(), so it is built here rather than in a constructor. It
		// must exist before any add-to-cart animation.
		animation_viewGroup = createAnimLayout();
		// This also sends message 88, so totals from the stored cart show before the goods arrive.
		newssports();

		bundle = getArguments();
		HashMap<String, String> parmes = new HashMap<String, String>();
		parmes.put("stid", bundle.getString("stid"));
		parmes.put("type", bundle.getString("type"));
		parmes.put("id", bundle.getString("id"));
		// Request code 1 is the one HttpResultCallback checks before parsing.
		new MyHttpRequest().UsePostOrGet(parmes,
				MyhttpURL.GOODS, getActivity(), 1, this);
		return view;
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.goodsfragment_gooscar:
			getgoodscarpopwind();
			break;
		case R.id.goodsfragment_paymoney:
			Intent intent = new Intent(getActivity(), GoodsDingDanActivity.class);

			startActivity(intent);
			break;
		case R.id.removeallgoods_layout:
			gotomoveallgoods();
			break;
		}
	}

	/**
	 * Empties the cart table, then queues a totals recompute (88) and a right-list rebuild (3).
	 * The remove button sits inside the popup, so the popup is showing and the final toggle
	 * dismisses it.
	 */
	private void gotomoveallgoods() {
		SQLiteDatabase db = getActivity().openOrCreateDatabase(
				"maimaihui.db", Context.MODE_PRIVATE, null);
		// Creating the table first keeps the delete from failing on a fresh install.
		db.execSQL("create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)");
		db.execSQL("delete from goods");
		db.close();
		handler.sendEmptyMessage(88);
		handler.sendEmptyMessage(3);
		getgoodscarpopwind();
	}

	/**
	 * Toggles the cart popup. It is built once and reused, dismissed if showing, and otherwise
	 * given a fresh adapter and shown at the bottom.
	 */
	private void getgoodscarpopwind() {
		if (goodsPopupWindow == null) {
			goodsPopupWindow = new PopupWindow();
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.goodscar_list_popowind, null);
			LinearLayout removalllayout = (LinearLayout) view
					.findViewById(R.id.removeallgoods_layout);
			removalllayout.setOnClickListener(this);
			goodspopListView = (ListView) view
					.findViewById(R.id.goodscar_popwind_listview);

			goodsPopupWindow.setContentView(view);
			goodsPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			goodsPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
			goodsPopupWindow.setOutsideTouchable(true);
		}
		if (goodsPopupWindow.isShowing()) {
			goodsPopupWindow.dismiss();
		} else {
			// A new adapter on each show lists the cart as it is now, and handler lets it post
			// updates back.
			goodspopListView.setAdapter(new GoodsPopListAdapter(
					getActivity(), handler));
			View parent = LayoutInflater.from(getActivity()).inflate(
					R.layout.goos_fragment_layout, null);
			// The popup is lifted 50dp off the bottom edge, e.g. 100 px at density 2.
			goodsPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0,
					MaiMaiHuiUtils.dip2px(getActivity(), 50));
		}
	}

	/**
	 * Turns the title into an endlessly repeating marquee. A marquee only scrolls while the view
	 * is selected and focused, which is why setSelected and requestFocus are called.
	 */
	private void newssports() {
		titlenews.setSingleLine(true);
		titlenews.setSelected(true);
		titlenews.setFocusableInTouchMode(true);
		titlenews.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		titlenews.setMarqueeRepeatLimit(999999999);
		titlenews.setHorizontallyScrolling(true);
		titlenews.setClickable(true);
		titlenews.requestFocus();
		handler.sendEmptyMessage(88);
	}

	/**
	 * Handles every UI update. 1 builds the left list. 0 fills the right list with the goods of
	 * every brand in category "selected", and 2 with only brand "where" in that category. 3
	 * rebuilds the right adapter, and 88 recomputes the cart totals.
	 */
	Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 1:
				forleftlistviewtodo();
				break;
			case 0:
				linkedList.clear();
				Bundle bundle = msg.getData();
				try {
					JSONArray injsonArray = jsonArray.getJSONObject(
							bundle.getInt("selected")).getJSONArray("brand");
					for (int i = 0; i < injsonArray.length(); i++) {
						JSONArray goodsArray = injsonArray.getJSONObject(i)
								.getJSONArray("goods");
						for (int j = 0; j < goodsArray.length(); j++) {
							linkedList.add(goodsArray.getJSONObject(j));
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// This runs even after a parse error, so any goods collected before the error are
				// still shown.
				rightgotodoadpter();
				break;
			case 2:
				linkedList.clear();
				Bundle inbundle = msg.getData();
				try {
					JSONArray injsonArray = jsonArray.getJSONObject(
							inbundle.getInt("selected")).getJSONArray("brand");
					JSONArray goodsArray = injsonArray.getJSONObject(
							inbundle.getInt("where")).getJSONArray("goods");
					for (int j = 0; j < goodsArray.length(); j++) {
						linkedList.add(goodsArray.getJSONObject(j));
					}
					// Unlike message 0, the adapter is rebuilt only when parsing succeeds.
					rightgotodoadpter();
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;
			case 3:
				rightgotodoadpter();
				break;
			case 88:
				getallgoods();
				break;
			}
		}
		// Sums the quantities and price×quantity over all cart rows, which are stored as text.
		// Rows ("2", "3.5") and ("1", "10") give 3 items and 2×3.5+10 = 17, shown as "17".
		public void getallgoods() {
			SQLiteDatabase db = getActivity().openOrCreateDatabase(
					"maimaihui.db", Context.MODE_PRIVATE, null);
			db.execSQL("create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)");
			Cursor cs = db.rawQuery("select * from  goods where  _id>0", null);
			int listleght = cs.getCount();
			sqlnumber = new String[listleght];
			sqlmoney = new String[listleght];
			int positon = 0;
			while (cs.moveToNext()) {
				sqlmoney[positon] = cs.getString(cs.getColumnIndex("money"));
				sqlnumber[positon] = cs.getString(cs.getColumnIndex("number"));
				positon++;
			}
			int allnumber = 0;
			double allmoney = 0;
			DecimalFormat fnum = new DecimalFormat("#.##");
			for (int i = 0; i < sqlnumber.length; i++) {
				// A non-numeric number or money string throws NumberFormatException here.
				allnumber = allnumber + Integer.parseInt(sqlnumber[i]);
				allmoney = allmoney
						+ Double.valueOf(sqlmoney[i])
						* Integer.parseInt(sqlnumber[i]);
			}
			// An empty cart shows zero fees and the minimum-order label and hides the pay button.
			// Any item reverses this.
			if (allnumber == 0) {
				senmoney.setText("配送费¥0元");
				startmoney.setText("¥0元起送");
				startmoney.setVisibility(View.VISIBLE);
				paymoney.setVisibility(View.GONE);
			} else {
				startmoney.setVisibility(View.GONE);
				senmoney.setText("打包费¥0元");
				paymoney.setVisibility(View.VISIBLE);
			}
			// Only the display is capped at 999; allnumber keeps the full sum.
			if (allnumber >= 999) {
				allnumberTextView.setText("999");
			} else {
				allnumberTextView.setText(allnumber + "");

			}
			// "#.##" keeps at most two decimals and drops trailing zeros, e.g. 12.0 becomes "12".
			allmoneyTextView.setText(fnum.format(allmoney) + "");
			cs.close();
			db.close();
		}

		// Builds a fresh right adapter over linkedList and sends its add-to-cart callback to
		// doAnim.
		public void rightgotodoadpter() {
			goodsRightListViewAdapter = new GoodsRightListViewAdapter(
					getActivity(), linkedList, handler);
			goodsRightListViewAdapter
					.SetOnSportsListener(new OnSportsListener() {
						public void onSportsListener(Drawable drawable,
								int[] start_location) {
							doAnim(drawable, start_location);
						}
					});
			rightlistview.setAdapter(goodsRightListViewAdapter);

		}
	};
	/**
	 * Clears the overlay after the last running animation ends. Message 0 comes from setAnim's
	 * listener.
	 */
	private Handler myHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case 0:
				try {
					animation_viewGroup.removeAllViews();
				} catch (Exception e) {
				}
				isClean = false;
				break;
			}
		}
	};

	/**
	 * Builds the left adapter from jsonArray and also passes it titlenews and handler. A tap
	 * records the row in the adapter and redraws the list.
	 */
	private void forleftlistviewtodo() {
		leftListviewAdapter = new GoodsLeftListviewAdapter(getActivity(),
				titlenews, handler, jsonArray);
		leftListView.setAdapter(leftListviewAdapter);
		leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				leftListviewAdapter.setselectedleftitem(position);
				leftListviewAdapter.notifyDataSetChanged();
			}
		});
	}

	@Override
	public void HttpResultCallback(int httpresultcode, String result) {
		if (httpresultcode == 1) {

			try {
				JSONObject joJsonObject = new JSONObject(result);
				if (joJsonObject.getInt("status") == 1) {
					jsonArray = joJsonObject.getJSONArray("content");
					handler.sendEmptyMessage(1);
				} else {
					Toast.makeText(getActivity(),
							joJsonObject.getString("content"),
							Toast.LENGTH_LONG).show();
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * If a clear is pending, the overlay is emptied first. If that throws, the flag is set back so
	 * a later call tries again.
	 */
	private void doAnim(Drawable drawable, int[] start_location) {
		if (!isClean) {
			setAnim(drawable, start_location);
		} else {
			try {
				animation_viewGroup.removeAllViews();
				isClean = false;
				setAnim(drawable, start_location);
			} catch (Exception e) {
				e.printStackTrace();
				isClean = true;
			}
		}

	}

	@Override
	public void onDestroyView() {
		// The overlay belongs to the decor view, which outlives this view, so it must be removed
		// here or it stays on screen.
		super.onDestroyView();
		((ViewGroup) getActivity().getWindow().getDecorView()).removeView(animation_viewGroup);
	}

	/**
	 * Adds a full-window transparent FrameLayout on top of the decor view so the image can move
	 * anywhere, outside the list's bounds.
	 */
	private FrameLayout createAnimLayout() {
		ViewGroup rootView = (ViewGroup) getActivity().getWindow()
				.getDecorView();
		FrameLayout animLayout = new FrameLayout(getActivity());
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	/**
	 * Places view in vg as a 90dp square with its top-left corner at location, set through
	 * margins.
	 */
	private View addViewToAnimLayout(final ViewGroup vg, final View view,
			int[] location) {
		int x = location[0];
		int y = location[1];
		vg.addView(view);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				dip2px(getActivity(), 90), dip2px(getActivity(), 90));
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setPadding(5, 5, 5, 5);
		view.setLayoutParams(lp);

		return view;
	}

	/**
	 * Converts dp to pixels with rounding, e.g. 90dp at density 2.0 gives 180.5, cast to 180.
	 */
	private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Copies the drawable into a new ImageView at start_location. Over AnimationDuration ms it
	 * spins 180° about its centre, shrinks from half size to nothing and moves toward the cart.
	 */
	private void setAnim(Drawable drawable, int[] start_location) {

		Animation mScaleAnimation = new ScaleAnimation(0.5f, 0.0f, 0.5f, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF,
				0.1f);
		mScaleAnimation.setDuration(AnimationDuration);
		mScaleAnimation.setFillAfter(true);
		ImageView iview = new ImageView(getActivity());
		iview.setImageDrawable(drawable);
		View view = addViewToAnimLayout(animation_viewGroup, iview,
				start_location);
		view.setAlpha(0.6f);
		int[] end_location = new int[2];
		goodscar.getLocationInWindow(end_location);
		int endX = end_location[0];
		int endY = end_location[1] - start_location[1];

		// X goes from 30dp left of the start to the cart's centre, and Y goes from 0 to endY. For
		// a start of (200, 800) and a cart at (40, 1500), 60 wide, with 30dp = 60px: X runs -60 →
		// 30+40-200 = -130 and Y runs 0 → 700.
		TranslateAnimation mTranslateAnimation = new TranslateAnimation(-(dip2px(
				getActivity(), 30)),
				(goodscar.getWidth() / 2) + endX - start_location[0], 0, endY);
		RotateAnimation mRotateAnimation = new RotateAnimation(0, 180,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		mRotateAnimation.setDuration(AnimationDuration);
		mTranslateAnimation.setDuration(AnimationDuration);
		// The argument true gives all three animations one shared interpolator. fillAfter holds
		// the end state until the overlay is cleared.
		AnimationSet mAnimationSet = new AnimationSet(true);
		mAnimationSet.setFillAfter(true);
		mAnimationSet.addAnimation(mRotateAnimation);
		mAnimationSet.addAnimation(mScaleAnimation);
		mAnimationSet.addAnimation(mTranslateAnimation);
		mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				number++;
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				number--;
				if (number == 0) {
					isClean = true;
					myHandler.sendEmptyMessage(0);
				}
			}
		});
		view.startAnimation(mAnimationSet);

	}

	@Override
	public void onLowMemory() {
		isClean = true;
		try {
			animation_viewGroup.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		isClean = false;
		super.onLowMemory();
	}

}
