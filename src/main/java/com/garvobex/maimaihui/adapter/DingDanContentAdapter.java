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
 * Binds a JSON array of ordered goods to list rows that show name, quantity and cost. Each entry
 * needs "goodsname", "goodscount" and "onegoodscost". The count is shown after an "x" and the cost
 * after the yuan sign, so {"goodscount":"2","onegoodscost":"9.9"} displays as "x2" and "¥9.9".
 * Rows are recycled through a holder kept in the view's tag.
 */
public class DingDanContentAdapter extends BaseAdapter {

           Context context;
           JSONArray jsonArray;
     public DingDanContentAdapter(Context context,JSONArray jsonArray){
                this.context = context;
                 this.jsonArray = jsonArray;
     }

    @Override
    public int getCount() {
        // A null array throws here; an empty array shows an empty list.
        return jsonArray.length();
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
        DDViewHolder viewHolder;
        if (convertView==null){
              viewHolder = new DDViewHolder();
              convertView = LayoutInflater.from( context ).inflate( R.layout.dingdancontent_listview_item,null );
            viewHolder.name = (TextView)convertView.findViewById( R.id.ddcontent_name);
            viewHolder.number = (TextView)convertView.findViewById( R.id.ddcontent_number);
            viewHolder.allmoney = (TextView)convertView.findViewById( R.id.ddcontent_allmoney);
            convertView.setTag( viewHolder );
        }else{
            viewHolder = (DDViewHolder)convertView.getTag();
        }
        // Fields are set in order, so a missing key stops the fields after it, and a recycled row
        // keeps its older text there.
        try {
            viewHolder.name.setText( jsonArray.getJSONObject( position ).getString( "goodsname" ) );
            viewHolder.number.setText( "x"+jsonArray.getJSONObject( position ).getString( "goodscount" ) );
            viewHolder.allmoney.setText( "¥"+ jsonArray.getJSONObject( position ).getString( "onegoodscost" ));
        } catch ( JSONException e ) {
            e.printStackTrace();
        }
            return convertView;
    }

    class DDViewHolder{
          TextView name;
          TextView  number;
          TextView allmoney;
    }
}
