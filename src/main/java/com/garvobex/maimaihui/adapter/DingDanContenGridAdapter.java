package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.garvobex.maimaihui.R;

/**
 * Grid adapter with a fixed four cells, each a freshly inflated image layout; the position is not
 * used to bind any data.
 */
public class DingDanContenGridAdapter extends BaseAdapter {

   Context context;
    /**
     * Sets how many cells the grid shows; nothing else in the class changes it.
     */
    int count = 4;
    public DingDanContenGridAdapter(Context context){
           this.context =context;
    }
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem( int position ) {
        // There are no item objects; every cell reports null here and id 0 below.
        return null;
    }

    @Override
    public long getItemId( int position ) {
        return 0;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        View view1 = LayoutInflater.from( context ).inflate( R.layout.dingdancontent_gridview_item,null );

        ImageView imageView = (ImageView)view1.findViewById( R.id.dingdancontent_gridview_item_imageview );
        return  view1;
    }

}
