package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Binds a JSON array of statistics entries to a list. Each row shows the entry's "dtime" and its
 * "cost" with the yuan sign in front. Row views are recycled through a holder stored as the view's
 * tag, so the field lookups happen once per inflated row.
 */
public class AllTongJiAdapter extends BaseAdapter {

    JSONArray jsonArray;
    Context context;
    public AllTongJiAdapter(JSONArray jsonArray,Context context){
                  this.jsonArray  = jsonArray;
                  this.context = context;
    }
    @Override
    public int getCount() {
        return jsonArray.length();
    }

    @Override
    public Object getItem( int position ) {
        // Returns the index itself, not the JSON entry.
        return position;
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {


        TonJiItem viewholder;
        if(convertView==null){
             viewholder = new TonJiItem();
             convertView = LayoutInflater.from( context ).inflate( R.layout.tongjilistview_item,null );
             viewholder.time = (TextView)convertView.findViewById( R.id.tongji_listview_item_time );
            viewholder.money = (TextView)convertView.findViewById( R.id.tongji_listview_item_money );

            convertView.setTag( viewholder );
        }else{
            viewholder = (TonJiItem) convertView.getTag();
        }
        // The two fields are set in order, so a missing "dtime" also skips "cost", and a recycled
        // row keeps the text it showed before. If "dtime" is present but "cost" is missing, the
        // time updates while the money field keeps the recycled view's old value.
        try {
            viewholder.time.setText( jsonArray.getJSONObject( position ).getString( "dtime" ) );
            viewholder.money.setText( "¥"+jsonArray.getJSONObject( position ).getString( "cost" ) );
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        return convertView;
    }

    class TonJiItem{
        TextView time;
        TextView money;
    }
}
