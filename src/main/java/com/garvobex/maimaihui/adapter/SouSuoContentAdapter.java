/*
 * Shows search results as product rows whose quantities the user changes with plus and minus
 * buttons or a number popup, and keeps those quantities in a local SQLite table named goods. The
 * constructor copies gid, name and price into parallel arrays and opens or creates the table.
 * getView binds each row and, when a goods row exists for the item, takes the count from the
 * database. Every change updates the array, inserts, updates or deletes the matching row, calls
 * notifyDataSetChanged and sends message 88 to the supplied handler. getpopwind must run before
 * the popup buttons reach onClick, because it records the item that msetnum points to.
 */
package com.garvobex.maimaihui.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.OnSportsListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索结果适配器
 */
public class SouSuoContentAdapter extends BaseAdapter implements
		OnClickListener {

	Context context;
	/**
	 * Positions in this list line up with the four parallel arrays, which are sized from it once,
	 * so the list must not change length after construction.
	 */
	LinkedList<JSONObject> linkedList;
	OnSportsListener monSportsListene;
	PopupWindow numberPopupWindow;
	EditText editText;
	/**
	 * Position of the item the quantity popup was last opened for; onClick uses it for every popup
	 * edit.
	 */
	int msetnum;
	SQLiteDatabase db;
	Handler handler;
	String[] goodsid;
	String[] name;
	/**
	 * Quantity per item as a string; it starts at "0" and is overwritten from the database in
	 * getView.
	 */
	String[] number;
	String[] money;
	/**
	 * Shows prices with at most two decimals and no trailing zeros, e.g. "10.00" as "10" and
	 * "3.456" as "3.46".
	 */
	DecimalFormat fnum = new DecimalFormat("#.##");

	public SouSuoContentAdapter(Context context,
			LinkedList<JSONObject> linkedList, Handler handler) {

		this.context = context;
		this.handler = handler;
		this.linkedList = linkedList;
		this.goodsid = new String[linkedList.size()];
		this.name = new String[linkedList.size()];
		this.number = new String[linkedList.size()];
		this.money = new String[linkedList.size()];

		for (int i = 0; i < linkedList.size(); i++) {

			try {
				goodsid[i] = linkedList.get(i).getString("gid");
				name[i] = linkedList.get(i).getString("name");
				money[i] = linkedList.get(i).getString("price");
				number[i] = "0";

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Because the file name is fixed in the app's private storage, every instance opens the
		// same database, and "if not exists" keeps earlier rows.
		db = context.openOrCreateDatabase("maimaihui.db",
				Context.MODE_PRIVATE, null);
		// Quantity and price are stored as text; every query, update and delete below matches rows
		// by goodsid.
		String createtable = "create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)";
		db.execSQL(createtable);
	}

	@Override
	public int getCount() {
		return linkedList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		Rightholdr viewholer;
		if (convertView == null) {
			viewholer = new Rightholdr();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.sousuocontent_item, null);

			viewholer.addTextView = (TextView) convertView
					.findViewById(R.id.sousuocontent_rightlistview_item_addtextview);
			viewholer.reduceTextView = (TextView) convertView
					.findViewById(R.id.sousuocontent_rightlistview_item_reducetextview);
			viewholer.setnumberTextView = (TextView) convertView
					.findViewById(R.id.sousuocontent_rightlistview_item_setnumbertextview);
			viewholer.titleTextView = (TextView) convertView
					.findViewById(R.id.sousuocontent_rightlist_item_titlename);
			viewholer.kucunTextView = (TextView) convertView
					.findViewById(R.id.sousuocontent_rightlist_item_kuncun);
			viewholer.howmuchTextView = (TextView) convertView
					.findViewById(R.id.sousuocontent_rightlist_item_howmuch);
			viewholer.danweiTextView = (TextView) convertView
					.findViewById(R.id.sousuocontent_rightlist_item_danwei);

			viewholer.imagview = (ImageView) convertView
					.findViewById(R.id.sousuocontent_rightlist_item_imageview);
			viewholer.tabimageview = (ImageView) convertView
					.findViewById(R.id.sousuocontent_rightlist_item_tabimageview);

			convertView.setTag(viewholer);
		} else {
			viewholer = (Rightholdr) convertView.getTag();
		}
		try {
			viewholer.titleTextView.setText(name[position]);
			// Stock, unit, image and tag fields are read straight from the JSON object on each
			// bind, not from the arrays.
			viewholer.kucunTextView.setText("库存"
					+ linkedList.get(position).getString("staock"));
			viewholer.howmuchTextView.setText(""
					+ fnum.format(Double.valueOf(money[position])));
			viewholer.danweiTextView.setText("/"
					+ linkedList.get(position).getString("sgu"));
			ImageLoader.getInstance().displayImage(
					linkedList.get(position).getString("img"),
					viewholer.imagview);

			// The tag image shows only when the ss field equals 热销商品.
			if (linkedList.get(position).getString("ss").equals("热销商品")) {
				viewholer.tabimageview.setVisibility(View.VISIBLE);
			} else {
				viewholer.tabimageview.setVisibility(View.GONE);

			}

			// A stored row takes precedence over the in-memory count, so quantities saved earlier
			// reappear; without a row the array value is kept.
			if (checked(goodsid[position])) {

				number[position] = getnumberString(goodsid[position]);
			}
			viewholer.setnumberTextView.setText(number[position]);

		} catch (JSONException e) {

			e.printStackTrace();
		}

		// Listeners are reattached on every bind with the current position captured, so a recycled
		// row acts on the item it now shows.
		final Rightholdr rightholdr = viewholer;
		viewholer.addTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				// The count is read back from the shown text, which getView set from
				// number[position]; e.g. "2" becomes 3 and the row is updated.
				int numberin = Integer.parseInt(rightholdr.setnumberTextView
						.getText().toString());
				numberin = numberin + 1;
				number[position] = String.valueOf(numberin);

				// Going from 0 to 1 creates the goods row with name, count and price; higher
				// counts only rewrite the number column.
				if (numberin == 1) {
					ContentValues cValues = new ContentValues();
					cValues.put("goodsid", goodsid[position]);
					cValues.put("name", name[position]);
					cValues.put("number", String.valueOf(numberin));
					cValues.put("money", money[position]);
					db.insert("goods", null, cValues);

				} else if (numberin > 1) {

					ContentValues cValues = new ContentValues();
					cValues.put("number", String.valueOf(numberin));
					String[] whereString = { goodsid[position], };
					db.update("goods", cValues, "goodsid=?", whereString);

				}

				// When a listener is set, it receives the plus button's window coordinates and a
				// circle drawable as a starting point.
				if (monSportsListene != null) {

					int[] start_location = new int[2];
					rightholdr.addTextView.getLocationInWindow(start_location);
					Drawable drawable = context.getResources().getDrawable(
							R.drawable.annimall_shap_cirl);
					monSportsListene.onSportsListener(drawable, start_location);
				}

				// Rebinding refreshes the shown counts, and message 88 lets the handler's owner
				// react to the change.
				notifyDataSetChanged();
				handler.sendEmptyMessage(88);

			}
		});

		viewholer.reduceTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				int numberin = Integer.parseInt(rightholdr.setnumberTextView
						.getText().toString());
				// A zero count only warns, so this button never takes a count below 0.
				if (numberin == 0) {
					Toast.makeText(context, "当前该商品数量为0，不能进行此操作", Toast.LENGTH_LONG)
							.show();
				} else if (numberin == 1) {

					// Dropping from 1 to 0 deletes the row, so the item no longer counts as stored
					// and getView falls back to the array value.
					numberin = numberin - 1;
					number[position] = String.valueOf(numberin);

					String[] whereString = { goodsid[position], };
					db.delete("goods", "goodsid=?", whereString);

				} else if (numberin > 1) {
					numberin = numberin - 1;
					number[position] = String.valueOf(numberin);
					String[] whereString = { goodsid[position], };
					ContentValues cValues = new ContentValues();
					cValues.put("number", String.valueOf(numberin));

					db.update("goods", cValues, "goodsid=?", whereString);

				}

				notifyDataSetChanged();
				handler.sendEmptyMessage(88);

			}
		});

		// Tapping the count opens the popup for typing an exact quantity.
		viewholer.setnumberTextView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				getpopwind(position);
			}
		});

		return convertView;
	}

	private void getpopwind(int position) {
		// Stored before showing, so the popup's onClick knows which item to edit.
		msetnum = position;
		// The popup and its views are built once and reused, so onClick always reads the same
		// editText.
		if (numberPopupWindow == null) {
			numberPopupWindow = new PopupWindow(context);
			View view = LayoutInflater.from(context).inflate(
					R.layout.setnumber_popowindow, null);
			editText = (EditText) view
					.findViewById(R.id.setnumber_popwindown_edittext);

			TextView sureTextView = (TextView) view
					.findViewById(R.id.setnumber_popwindown_sure);
			sureTextView.setOnClickListener(this);
			TextView falestextView = (TextView) view
					.findViewById(R.id.setnumber_popwindown_false);
			falestextView.setOnClickListener(this);
			numberPopupWindow.setContentView(view);
			numberPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			numberPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			numberPopupWindow.setFocusable(true);

		}
		InputMethodManager inputManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputManager.toggleSoftInput(0,
				InputMethodManager.HIDE_NOT_ALWAYS);
		View parent = LayoutInflater.from(context).inflate(
				R.layout.goos_fragment_layout, null);
		numberPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

	}

	/**
	 * Sets the listener that the plus button notifies; passing null turns the notification off.
	 */
	public void SetOnSportsListener(OnSportsListener listener) {
		this.monSportsListene = listener;

	}

	public class Rightholdr {

		TextView addTextView, reduceTextView, setnumberTextView,
				titleTextView, kucunTextView, howmuchTextView, danweiTextView;
		ImageView imagview;
		ImageView tabimageview;

	}

	/**
	 * Handles only the popup's two buttons; any other id falls to default.
	 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.setnumber_popwindown_false:
			numberPopupWindow.dismiss();
			break;
		case R.id.setnumber_popwindown_sure:
			int setnumber = 0;
			// Empty input only warns and leaves the popup open.
			if (editText.getText().toString().equals("")) {
				Toast.makeText(context, "不能为空", Toast.LENGTH_LONG).show();
			} else {
				// The text must be an integer string for parseInt.
				setnumber = Integer.parseInt(editText.getText().toString());
				if (setnumber < 0) {

					Toast.makeText(context, "请输入正确的数量", Toast.LENGTH_LONG)
							.show();

				} else if (setnumber == 0) {
					// Zero deletes the stored row; when no row exists, nothing changes and the
					// popup stays open.
					if (checked(goodsid[msetnum])) {
						String[] whereString = { goodsid[msetnum], };
						db.delete("goods", "goodsid=?", whereString);
						number[msetnum] = String.valueOf(setnumber);

						notifyDataSetChanged();
						handler.sendEmptyMessage(88);
						numberPopupWindow.dismiss();

					}

				} else if (setnumber > 0) {

					// A positive number replaces the count, then updates the existing row or
					// inserts a new one; e.g. 5 for an unsaved item inserts a row with number "5".
					number[msetnum] = String.valueOf(setnumber);

					if (checked(goodsid[msetnum])) {
						ContentValues cValues = new ContentValues();
						cValues.put("number", number[msetnum]);
						String[] whereString = { goodsid[msetnum], };
						db.update("goods", cValues, "goodsid=?", whereString);

					} else {

						number[msetnum] = String.valueOf(setnumber);
						ContentValues cValues = new ContentValues();

						cValues.put("goodsid", goodsid[msetnum]);
						cValues.put("name", name[msetnum]);
						cValues.put("number", String.valueOf(setnumber));
						cValues.put("money", money[msetnum]);
						db.insert("goods", null, cValues);

					}

					notifyDataSetChanged();
					handler.sendEmptyMessage(88);
					numberPopupWindow.dismiss();

				}

			}

			break;

		default:
			break;
		}

	}

	/**
	 * Returns true when at least one goods row has this id; null returns false without querying,
	 * and the cursor is closed before returning.
	 */
	public boolean checked(String goods) {
		boolean checkBoolean = false;
		if (goods == null) {
			return false;
		}

		Cursor cs = db.rawQuery(
				"select * from  goods where goodsid=?", new String[] { goods });

		if (cs.moveToNext()) {
			checkBoolean = true;

		} else {
			checkBoolean = false;
		}
		cs.close();
		return checkBoolean;
	}

	/**
	 * Returns the number column of the first matching row, or "0" when the id is null or has no
	 * row.
	 */
	public String getnumberString(String goodsid) {

		String numberString = "0";
		if (goodsid == null) {
			return numberString;
		}
		Cursor cs = db.rawQuery("select * from  goods where goodsid=?",
				new String[] { goodsid });

		if (cs.moveToNext()) {
			numberString = cs.getString(cs.getColumnIndex("number"));

		}
		cs.close();
		return numberString;
	}

}
