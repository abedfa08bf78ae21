/*
 * Shows a product list built from JSON objects, with per-row quantity controls kept in step with
 * the "goods" cart table, which the constructor creates if it does not exist. The constructor
 * copies each object's "gid", "name" and "price" into parallel arrays and starts every count at
 * "0". getView replaces a count with the stored one whenever the table has a row for that goodsid.
 * The add and reduce buttons and a numeric popup insert, update or delete that row, update the
 * count array, refresh the list and send empty message 88 to the Handler. msetnum carries the row
 * index from getpopwind to the popup's button handler, onClick.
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

public class GoodsRightListViewAdapter extends BaseAdapter implements View.OnClickListener {
	Context context;
	PopupWindow numberPopupWindow;
	LinkedList<JSONObject> linkedList;
	Handler handler;

	/**
	 * Parallel arrays indexed by list position, sized once from the list passed to the
	 * constructor.
	 */
	String[] goodsid;
	String[] name;
	String[] number;
	String[] money;

	/**
	 * Row whose count the popup is editing; set by getpopwind and read by onClick.
	 */
	int msetnum;

	DecimalFormat fnum = new DecimalFormat("#.##");
	// 控制动画
	OnSportsListener monSportsListene;

	SQLiteDatabase db;
	/**
	 * Popup input field, assigned when the popup is first built and reused afterwards.
	 */
	EditText editText;

	public GoodsRightListViewAdapter(Context context, LinkedList<JSONObject> linkedList, Handler handler) {
		this.context = context;
		this.handler = handler;
		this.linkedList = linkedList;

		goodsid = new String[linkedList.size()];
		name = new String[linkedList.size()];
		number = new String[linkedList.size()];
		money = new String[linkedList.size()];
		// A missing key jumps to the catch, leaving that entry and the later fields of its row
		// null; because the count is assigned last, it also stays null in that case.
		for (int i = 0; i < linkedList.size(); i++) {
			try {
				goodsid[i] = linkedList.get(i).getString("gid");
				name[i] =linkedList.get(i).getString("name");
				money[i] = linkedList.get(i).getString("price");
				number[i] = "0";
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		db = context.openOrCreateDatabase("maimaihui.db", Context.MODE_PRIVATE, null);
		// Every column is text, so quantities are stored as strings and parsed back with
		// Integer.parseInt.
		db.execSQL(
				"create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)");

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
	public View getView(final int position, View view, ViewGroup parent) {
		final Rightholdr viewholder;
		if (view == null) {
			viewholder = new Rightholdr();
			view = LayoutInflater.from(context).inflate(R.layout.goodsfragment_rightlistview_item, null);
			viewholder.addTextView = (TextView) view.findViewById(R.id.goodsfragment_rightlistview_item_addtextview);
			viewholder.reduceTextView = (TextView) view.findViewById(R.id.goodsfragment_rightlistview_item_reducetextview);
			viewholder.setnumberTextView = (TextView) view.findViewById(R.id.goodsfragment_rightlistview_item_setnumbertextview);
			viewholder.titleTextView = (TextView) view.findViewById(R.id.goodsfragment_rightlist_item_titlename);
			viewholder.kucunTextView = (TextView) view.findViewById(R.id.goodsfragment_rightlist_item_kuncun);
			viewholder.howmuchTextView = (TextView) view.findViewById(R.id.goodsfragment_rightlist_item_howmuch);
			viewholder.danweiTextView = (TextView) view.findViewById(R.id.goodsfragment_rightlist_item_danwei);
			viewholder.imagview = (ImageView) view.findViewById(R.id.goodsfragment_rightlist_item_imageview);
			viewholder.tabimageview = (ImageView) view.findViewById(R.id.goodsfragment_rightlist_item_tabimageview);
			view.setTag(viewholder);
		} else {
			viewholder = (Rightholdr) view.getTag();
		}

		// Any missing key jumps to the catch, so the fields after it, including the count text,
		// are not set for this bind.
		try {
			viewholder.titleTextView.setText(name[position]);
		
			viewholder.kucunTextView.setText("库存"+linkedList.get(position).getString("staock"));
			// The price is shown with at most two decimals, e.g. "8.50" as 8.5 and "3.456" as
			// 3.46.
			viewholder.howmuchTextView.setText("" + fnum.format(Double.valueOf(money[position])));
			viewholder.danweiTextView.setText("/" + linkedList.get(position).getString("sgu"));
			ImageLoader.getInstance().displayImage(linkedList.get(position).getString("img"), viewholder.imagview);

			// The tag image appears only when "ss" equals that exact literal. Any other value
			// hides it, which also clears it on recycled rows.
			if (linkedList.get(position).getString("ss").equals("热销商品")) {
				viewholder.tabimageview.setVisibility(View.VISIBLE);
			} else {
				viewholder.tabimageview.setVisibility(View.GONE);
			}

			// 查询数据库 是否有数据
			if (checked(goodsid[position])) {
				number[position] = getnumberString(goodsid[position]);
			}
			viewholder.setnumberTextView.setText(number[position]);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		final Rightholdr rightholdr = viewholder;
		viewholder.addTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: a displayed 0 becomes 1 and a new cart row is inserted with number "1";
				// a displayed 2 becomes 3 and the existing row's number is updated.
				int numberin = Integer.parseInt(rightholdr.setnumberTextView.getText().toString());
				numberin++;
				number[position] = numberin + "";
				if (numberin == 1) {
					// 第一次数据不为0 向购物车内添加数据
					ContentValues contentValues = new ContentValues();
					contentValues.put("goodsid", goodsid[position]);
					contentValues.put("name", name[position]);
					contentValues.put("number", numberin + "");
					contentValues.put("money", money[position]);
					db.insert("goods", null, contentValues);
				} else if (numberin > 1) {
					// 不是第一次数据不为0 向更新购物车内的商品数量
					ContentValues contentValues = new ContentValues();
					contentValues.put("number", numberin + "");
					String[] whereString = { goodsid[position] };
					db.update("goods", contentValues, "goodsid=?", whereString);
				}

				// The listener is optional. It receives a drawable and the add button's x,y
				// position in window coordinates, filled in by getLocationInWindow.
				if (monSportsListene != null) {
					int[] start_location = new int[2];
					rightholdr.addTextView.getLocationInWindow(start_location);// 获取点击按钮的位置
					Drawable drawable = context.getResources().getDrawable(R.drawable.annimall_shap_cirl);// 设置出发抛物线点的背景
					monSportsListene.onSportsListener(drawable, start_location);
				}

				// Rebinding re-reads each count from the table through checked and
				// getnumberString; message 88 is sent afterwards.
				GoodsRightListViewAdapter.this.notifyDataSetChanged();
				handler.sendEmptyMessage(88);
			}
		});

		viewholder.reduceTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				int numberin = Integer.parseInt(rightholdr.setnumberTextView.getText().toString());
				// At 0 nothing is written and a toast is shown; at 1 the cart row is deleted and 0
				// is shown; above 1 the stored number drops by one, e.g. 3 to 2.
				if (numberin == 0) {
					Toast.makeText(context, "当前该商品数量为0，不能进行此操作", Toast.LENGTH_LONG).show();
				} else {
					if (numberin == 1) {
						numberin--;
						number[position] = numberin + "";
						String[] whereString = { goodsid[position] };
						db.delete("goods", "goodsid=?", whereString);
					} else if (numberin > 1) {
						numberin--;
						number[position] = numberin + "";
						String[] whereString = { goodsid[position] };
						ContentValues contentValues = new ContentValues();
						contentValues.put("number", numberin + "");
						db.update("goods", contentValues, "goodsid=?", whereString);
					}
				}

				GoodsRightListViewAdapter.this.notifyDataSetChanged();
				handler.sendEmptyMessage(88);
			}
		});

		viewholder.setnumberTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Tapping the count opens the popup so the user can type a quantity for this row.
				getpopwind(position);
			}
		});

		return view;
	}

	/**
	 * Holds one row's views, so recycled rows skip findViewById.
	 */
	public class Rightholdr {

		TextView addTextView;
		TextView reduceTextView;
		TextView setnumberTextView;
		TextView titleTextView;
		TextView kucunTextView;
		TextView howmuchTextView;
		TextView danweiTextView;
		ImageView imagview, tabimageview;
	}

	private void getpopwind(int position) {
		msetnum = position;
		// The popup is built once and reused; its confirm and cancel buttons route to this
		// adapter's onClick, and setFocusable lets the EditText take input.
		if (numberPopupWindow == null) {
			numberPopupWindow = new PopupWindow(context);
			View view = LayoutInflater.from(context).inflate(R.layout.setnumber_popowindow, null);
			editText = (EditText) view.findViewById(R.id.setnumber_popwindown_edittext);
			TextView suretextView = (TextView) view.findViewById(R.id.setnumber_popwindown_sure);
			suretextView.setOnClickListener(this);
			TextView falseTextView = (TextView) view.findViewById(R.id.setnumber_popwindown_false);
			falseTextView.setOnClickListener(this);
			numberPopupWindow.setContentView(view);
			numberPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			numberPopupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			numberPopupWindow.setFocusable(true);
		}
		// 切换输入法框
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Toggles the soft keyboard so the user can type the quantity.
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		// The popup is centred, anchored on a freshly inflated copy of the layout.
		View parent = LayoutInflater.from(context).inflate(R.layout.goos_fragment_layout, null);
		numberPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
	}

	public void SetOnSportsListener(OnSportsListener monSportsListene) {
		this.monSportsListene = monSportsListene;
	}

	/**
	 * Handles only the popup's two buttons; any other view id falls through with no action.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.setnumber_popwindown_sure:
			// 获取popwindow内数据 同时 判断 btn事件
			if (editText.getText().toString().equals("")) {
				Toast.makeText(context, "不能为空", Toast.LENGTH_LONG).show();
			} else {
				// parseInt throws NumberFormatException for non-digit text or for values beyond
				// int range, e.g. "99999999999".
				int numberin = Integer.parseInt(editText.getText().toString());

				if (numberin < 0) {
					Toast.makeText(context, "请输入正确的数量", Toast.LENGTH_LONG).show();
				} else if (numberin == 0) {

					// Entering 0 deletes the cart row only if one exists; with no row, nothing
					// changes and the popup stays open.
					if (checked(goodsid[msetnum])) {
						// 如果 输入 == 0 判断是否存在于数据库 存在 就删除 不存在 则不操作
						String[] whereString = { goodsid[msetnum] };
						db.delete("goods", "goodsid=?", whereString);
						number[msetnum] = numberin + "";
						GoodsRightListViewAdapter.this.notifyDataSetChanged();
						handler.sendEmptyMessage(88);
						numberPopupWindow.dismiss();
					}
				} else if (numberin > 0) {
					// Example: entering 5 for a product with no cart entry inserts one with number
					// "5"; if an entry exists, its number is overwritten with "5" rather than
					// added to.
					if (checked(goodsid[msetnum])) {
						number[msetnum] = numberin + "";
						// 如果 输入 > 0 判断是否存在于数据库 存在 就更新 不存在 则添加
						ContentValues contentValues = new ContentValues();
						contentValues.put("number", number[msetnum]);
						String[] whereString = { goodsid[msetnum] };
						db.update("goods", contentValues, "goodsid=?", whereString);
					} else {
						number[msetnum] = numberin + "";
						ContentValues contentValues = new ContentValues();
						contentValues.put("goodsid", goodsid[msetnum]);
						contentValues.put("name", name[msetnum]);
						contentValues.put("number", numberin + "");
						contentValues.put("money", money[msetnum]);
						db.insert("goods", null, contentValues);
					}

					GoodsRightListViewAdapter.this.notifyDataSetChanged();
					handler.sendEmptyMessage(88);
					numberPopupWindow.dismiss();
				}
			}

			break;
		case R.id.setnumber_popwindown_false:
			numberPopupWindow.dismiss();
			break;
		}
	}

	/**
	 * Returns true as soon as one matching row is found, because the loop breaks after the first
	 * row.
	 */
	public boolean checked(String goodsid) {
		Cursor cs = db.rawQuery("select * from  goods where goodsid=?", new String[] { String.valueOf(goodsid) });
		boolean is = false;
		while (cs.moveToNext()) {
			is = true;
			break;
		}
		cs.close();
		return is;
	}

	/**
	 * Returns the first matching row's number, or "0" when no row matches.
	 */
	public String getnumberString(String goodsid) {
		String number = "0";
		Cursor cs = db.rawQuery("select * from  goods where goodsid=?", new String[] { String.valueOf(goodsid) });
		while (cs.moveToNext()) {
			number = cs.getString(cs.getColumnIndex("number"));
			break;
		}
		cs.close();
		return number;
	}
}
