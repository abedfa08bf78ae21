package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Grid adapter for product cards built from a JSON array. Each cell shows the entry's "img",
 * loaded in the background by the global ImageLoader, plus "price", "name" and "introduce" as
 * text. A new cell is inflated on every call, so convertView is never reused and the view lookups
 * repeat for each cell.
 */
public class FirstFragmentGridViewAdapter extends BaseAdapter {


    Context context;
    JSONArray jsonArray;
    public FirstFragmentGridViewAdapter(Context context,JSONArray jsonArray){
       this.context = context;
       this.jsonArray  = jsonArray;
    }
    @Override
    public int getCount() {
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
        View view1 = LayoutInflater.from( context ).inflate( R.layout.firstfragment_gridview_item,null);
        ImageView imageView = (ImageView)view1.findViewById( R.id.firstfragment_gridview_item_imageview );
        TextView money = (TextView)view1.findViewById( R.id.firstfragment_gridview_item_money );
        TextView nameTextView = (TextView)view1.findViewById( R.id.firstfragment_gridview_item_nametext );
        TextView jies = (TextView)view1.findViewById( R.id.firstfragment_gridview_item_jieshaotext );
       try {
           // The image request starts first. While it is pending, the loader shows the stub
           // configured in MyApplacation; on failure or an empty URI it shows the no-image
           // drawable.
           ImageLoader.getInstance().displayImage( jsonArray.getJSONObject( position ).getString( "img" ),imageView );
           money.setText(jsonArray.getJSONObject( position ).getString( "price" ));
           nameTextView.setText( jsonArray.getJSONObject( position ).getString( "name" ));
           // A missing key skips the fields after it, which keep their layout defaults. For
           // example, without "price" the image still loads but price, name and introduction stay
           // unset.
           jies.setText(jsonArray.getJSONObject( position ).getString( "introduce" ));
       } catch ( JSONException e ) {
           e.printStackTrace();
       }
        return view1;
    }

    class gridviewholder{
         ImageView imageView;
         TextView textView_money;
          TextView textView_guige;
           TextView textView_name;

    }
}
