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
 * Category list adapter. Each row shows an entry's "name" from the JSON array, and the one row at
 * the stored position gets the selected background. A fresh view is inflated on every call, so the
 * background is chosen anew each time.
 */
public class GoodsLeftInListviewAdapter extends BaseAdapter {

      Context context;
     JSONArray inJsonArray;
     /**
      * -1 means no row is highlighted, because no position is negative.
      */
     int selected = -1;
     public GoodsLeftInListviewAdapter(Context context,JSONArray inJsonArray){
             this.context = context;
             this.inJsonArray = inJsonArray;
     }
    @Override
    public int getCount() {
        return inJsonArray.length();
    }

    @Override
    public Object getItem( int position ) {
        return position;
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {

        View view1 = LayoutInflater.from( context ).inflate( R.layout.goodsfragments_left_in_listview,null );
        TextView textView = (TextView)view1.findViewById( R.id.goodsfragmentlftelist_into_listview_textview );
        try {
            textView.setText( inJsonArray.getJSONObject( position ).getString( "name" ));
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
        // Each row is given one of the two backgrounds every time, so a row never keeps the
        // highlight after the selection moves.
        if(position==selected){
              textView.setBackgroundResource( R.drawable.goodsleftinlistview_iten_selected );
        }else{
            textView.setBackgroundResource( R.drawable.goodsfragment_leftlistview_noitem );
        }

        return view1;
    }

    /**
     * Only stores the index; the highlight changes once rows are redrawn, for example after
     * notifyDataSetChanged.
     */
    public void setselected(int selected){
         this.selected = selected;
    }
}
