/*
 * Shows an array of name strings as list rows and highlights one chosen row. getView inflates or
 * recycles a row through ViewHolder, sets its text, and styles it by comparing its position with
 * selected, which setselected changes.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

/**
 * 名录列表适配器
 */
public class NameListViewAdapter extends  BaseAdapter{

	String[] nameStrings;
	Context context;
	/**
	 * Index of the highlighted row; it starts at 0, so the first row is highlighted until
	 * setselected is called, and a value outside 0..length-1 highlights none.
	 */
	int selected=0;
	public NameListViewAdapter(Context context,String[] name){
		this.context=context;
		this.nameStrings=name;
	}
	@Override
	public int getCount() {
		return nameStrings.length;
	}

	@Override
	public Object getItem(int position) {
		return nameStrings[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * The suppression covers Resources.getColor(int), which is used for both text colors below.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.name_listview_item, null);
			holder.textView = (TextView)convertView.findViewById(R.id.namelistview_item_textview);
			holder.drawview=convertView.findViewById(R.id.namelistview_item_view);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
        holder.textView.setText(nameStrings[position]);
        // Both branches set the text color and the indicator visibility, so a recycled row never
        // keeps the highlight of the row it last showed.
        if(selected==position){
        	holder.drawview.setVisibility(View.VISIBLE);
        	holder.textView.setTextColor(context.getResources().getColor(R.color.titlebackcolor));
        	holder.drawview.setBackgroundColor(context.getResources().getColor(R.color.titlebackcolor));
        	
        }else {
			holder.textView.setTextColor(context.getResources().getColor(R.color.mywblack));
			holder.drawview.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	/**
	 * Only stores the index; rows change their look the next time getView runs, such as after
	 * notifyDataSetChanged.
	 */
	public void setselected(int position){
		selected=position;
	}
	
	
	
	
	class ViewHolder {
		TextView textView;
		View drawview;

	}
}
