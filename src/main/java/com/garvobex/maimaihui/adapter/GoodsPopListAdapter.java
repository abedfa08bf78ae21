/*
 * Lists the cart rows stored in the "goods" table of the private maimaihui.db database and lets
 * the user step each row's quantity down or up. getCount opens the database on first use and, on
 * every call, reloads all rows into four parallel arrays indexed by list position, which getView
 * then reads. Calling notifyDataSetChanged after each edit therefore makes the list re-query the
 * table. Each edit writes the number column, refreshes the list and sends empty messages 3 and 88
 * to the owner's Handler.
 */
package com.garvobex.maimaihui.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.garvobex.maimaihui.R;

import java.text.DecimalFormat;

public class GoodsPopListAdapter extends BaseAdapter {
	Context context;
	/**
	 * Opened lazily by getCount, which the list calls before any getView, so the click listeners
	 * find it set.
	 */
	SQLiteDatabase db;
	DecimalFormat fnum;
	/**
	 * Parallel arrays where index i of each holds one row's goodsid, name, money and number as
	 * text; all four are rebuilt on every getCount.
	 */
	String[] sqlgoodsid;
	String[] sqlname;
	String[] sqlmoney;
	String[] sqlnumber;
	Handler handler;

	public GoodsPopListAdapter(Context context ,Handler handler) {
		this.context = context;
		this.handler = handler;
		fnum = new DecimalFormat("#.##");
	}

	@Override
	public int getCount() {
		if (db == null) {
			db = context.openOrCreateDatabase("maimaihui.db", Context.MODE_PRIVATE, null);
		}
		Cursor cs = db.rawQuery("select * from  goods where  _id>0", null);
		int listleght = cs.getCount();
		sqlgoodsid = new String[listleght];
		sqlmoney = new String[listleght];
		sqlname = new String[listleght];
		sqlnumber = new String[listleght];

		int positon = 0;
		
			// Rows are copied in cursor order; an empty table gives zero-length arrays and an
			// empty list.
			while (cs.moveToNext()) {
				sqlgoodsid[positon] = cs.getString(cs.getColumnIndex("goodsid"));
				sqlmoney[positon] = cs.getString(cs.getColumnIndex("money"));
				sqlname[positon] = cs.getString(cs.getColumnIndex("name"));
				sqlnumber[positon] = cs.getString(cs.getColumnIndex("number"));
				positon++;
			}

		cs.close();
		return sqlgoodsid.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns no item and id 0 for every row; rows are read from the arrays by position
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		pupholder viewholder ;
		if (view == null) {

			viewholder  = new pupholder ();
			view = LayoutInflater.from(context).inflate(R.layout.goodspop_list_item, null);

			viewholder.name = (TextView) view.findViewById(R.id.goodspop_list_item_name);
			viewholder.money = (TextView) view.findViewById(R.id.goodspop_list_item_money);
			viewholder.number = (TextView) view.findViewById(R.id.goodspopwind_list_item_number);
			viewholder.goodsreduce = (TextView) view.findViewById(R.id.goodspop_list_item_reducenumber);
			viewholder.goosadd = (TextView) view.findViewById(R.id.goodspopwind_list_item_addtextview);
			view.setTag(viewholder);

		} else {
			viewholder = (pupholder) view.getTag();
		}

		viewholder.name.setText(sqlname[position]);
		// money is parsed as a double and formatted with at most two decimals, e.g. "12.50" shows
		// ¥12.5 and "3.456" shows ¥3.46; non-numeric text throws NumberFormatException.
		viewholder.money.setText("¥" + fnum.format(Double.valueOf(sqlmoney[position])));
		viewholder.number.setText(sqlnumber[position]);

		final pupholder pupholder1 = viewholder;
		viewholder.goodsreduce.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// The count comes from the displayed text rather than the array, so it reflects
				// what is on screen.
				int numberin = Integer.parseInt(pupholder1.number.getText().toString());
				numberin--;
				// Example: 1 becomes 0 and the row is deleted, so the next getCount drops it; a
				// displayed 0 becomes -1 and only shows a toast; 4 becomes 3 and the row is
				// updated.
				if ( numberin == 0 ) {
					sqlnumber[position] = numberin+"";
					String[] whereString={sqlgoodsid[position]};
					// Deletes every row carrying this goodsid.
					db.delete("goods", "goodsid=?", whereString);
				}else if (numberin <0) {
					Toast.makeText(context, "不能进行此操作，商品数量已为0", Toast.LENGTH_LONG).show();
				}else {
					sqlnumber[position] = numberin + "";
					ContentValues contentValues = new ContentValues();
					contentValues.put("number", numberin + "");
					String[] whereString={sqlgoodsid[position]};
					db.update("goods", contentValues, "goodsid=?", whereString);
				}
				
				// Triggers a fresh getCount, which reloads the arrays from the table before
				// rebinding.
				GoodsPopListAdapter.this.notifyDataSetChanged();
				
				handler.sendEmptyMessage(3);
				handler.sendEmptyMessage(88);
			}
		});

		viewholder.goosadd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				int numberin = Integer.parseInt(pupholder1.number.getText().toString());
				// There is no upper bound; the count is incremented and written back as text.
				numberin++;
				sqlnumber[position] = numberin + "";
				ContentValues contentValues = new ContentValues();
				contentValues.put("number", numberin + "");
				String[] whereString={sqlgoodsid[position]};
				db.update("goods", contentValues, "goodsid=?", whereString);
				GoodsPopListAdapter.this.notifyDataSetChanged();
				handler.sendEmptyMessage(3);
				handler.sendEmptyMessage(88);
			}
		});

		return view;
	}

	/**
	 * Holds the views of one recycled row, so findViewById runs only when a row is first inflated.
	 */
	class pupholder {

		TextView name;
		TextView money;
		TextView number;
		TextView goodsreduce, goosadd;
	}
}
