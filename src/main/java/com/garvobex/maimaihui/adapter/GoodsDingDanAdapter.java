/*
 * Shows the goods saved in the local SQLite table "goods" of maimaihui.db as an order list, and
 * reports to its screen through a Handler. The constructor reads every row once into parallel
 * arrays, builds a JSON string for each item and posts them with what 11. getView then binds the
 * rows; when the last position is drawn, it sums every line total and posts the formatted sum with
 * what 0. The contents are fixed at construction, so a later change to the table needs a new
 * adapter.
 */
package com.garvobex.maimaihui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.json.JSONObject;

public class GoodsDingDanAdapter extends BaseAdapter {
    Context context;
    /**
     * Parallel arrays indexed by row position, each as long as the query result.
     */
    String [] name;
    String [] money;
    String [] number;
    String[] goodsid;
    String[] objects;
    DecimalFormat fnum;
    Handler handler;
    /**
     * Line totals, each being unit price times quantity.
     */
    Double[] allDouble;
    public GoodsDingDanAdapter(Context context,Handler handler){
        this.handler = handler;
        this.context = context;
        // "#.##" keeps at most two decimals and drops trailing zeros: 7.5 formats as "7.5", 10.0
        // as "10" and 3.456 as "3.46".
        fnum = new DecimalFormat("#.##");
        SQLiteDatabase db = context.openOrCreateDatabase("maimaihui.db", Context.MODE_PRIVATE, null);
        // Creates the table on first use, so the query below also works on a fresh database.
        db.execSQL("create table if not exists goods(_id integer primary key autoincrement,goodsid text not null,name text not null,number text not null,money text not null)");
        // Rows are read in the cursor's order, and that order sets the positions in every array.
        Cursor cs = db.rawQuery("select * from  goods where  _id>0", null);
        int listleght = cs.getCount();
        name = new String[listleght];
        money = new String[listleght];
        number = new String[listleght];
        goodsid = new String[listleght];
        allDouble = new Double[listleght];
        objects = new String[listleght];

        int i = 0;
        while(cs.moveToNext()){
            HashMap<String,String> hashMap = new HashMap<String,String>(  );
            name[i] = cs.getString( cs.getColumnIndex( "name" ) );
            money[i] = cs.getString( cs.getColumnIndex( "money" ) );
            number[i] = cs.getString( cs.getColumnIndex( "number" ) );
            goodsid[i] = cs.getString( cs.getColumnIndex( "goodsid" ) );
            // Money must parse as a double and number as an int, or the constructor throws. For
            // example, money "2.5" and number "3" give 7.5.
            allDouble[i] = Double.valueOf( money[i] )*Integer.parseInt( number[i] );
            hashMap.put( "goodsid",goodsid[i] );
            hashMap.put( "goodsname",name[i] );
            hashMap.put( "goodscost",money[i] );
            hashMap.put( "goodscount",number[i] );
            JSONObject jsonObject = new JSONObject( hashMap );
            // Each entry becomes a JSON object string with goodsid, goodsname, goodscost and
            // goodscount.
            objects[i] = jsonObject.toString();
            i++;
        }
        cs.close();
        db.close();


        //把商品信息发送给界面
        Message message = new Message();
        message.what = 11;
        Bundle bundle = new Bundle();
        bundle.putStringArray( "goodsinfo",objects);
        message.setData( bundle );
        // Posted from the constructor, so the handler receives the goods even if the list is never
        // drawn; with no rows it receives an empty array.
        handler.sendMessage( message );


    }
    @Override
    public int getCount() {
        return name.length;
    }

    @Override
    public Object getItem( int position ) {
        return name[position];
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
       dingdanholder viewholder;
        if(convertView==null){
            viewholder = new dingdanholder();
            convertView = LayoutInflater.from( context ).inflate( R.layout.goodsdingdan_listview_item,null );
            viewholder.nameTextView = (TextView)convertView.findViewById( R.id.goodsdingdan_listview_item_name );
            viewholder.moneyTextView = (TextView)convertView.findViewById( R.id.goodsdingdan_listview_item_money );
            viewholder.numberTextView = (TextView)convertView.findViewById( R.id.goodsdingdan_listview_item_number );
           viewholder.allmoneyTextView = (TextView)convertView.findViewById( R.id.goodsdingdan_listview_item_allmoney );
            convertView.setTag( viewholder );
        }else{
            viewholder = (dingdanholder)convertView.getTag();
        }
         viewholder.nameTextView.setText( name[position] );
            viewholder.moneyTextView.setText( "¥"+money[position] );
             viewholder.numberTextView.setText( "X"+number[position] );
             // Recomputes the value already stored by the constructor.
             allDouble[position] = Double.valueOf( money[position] )*Integer.parseInt( number[position] );
             viewholder.allmoneyTextView.setText( "¥"+fnum.format( Double.valueOf( money[position] )*Integer.parseInt( number[position] )) );
          //统计总计金额
        double allm=0;
        // The total is posted only when the last row is bound, and again each time that row is
        // bound anew, so the handler can receive the same total more than once. With an empty
        // table getView is never called and no total is sent. For example, rows 2.5 x 3 and 4 x 1
        // sum to 7.5 + 4 = 11.5, which is sent as "11.5".
        if(position==(name.length-1)){
            for(int i=0;i<allDouble.length;i++){
                   allm = allm + allDouble[i];
            }
            Message message = new Message();
            message.what = 0;
            Bundle bundle = new Bundle(  );
            bundle.putString( "allmoney",fnum.format( allm )+"");
            message.setData( bundle );
            handler.sendMessage( message );
        }
        return convertView;
    }

    class dingdanholder{
        TextView nameTextView;
        TextView moneyTextView;
        TextView numberTextView;
        TextView allmoneyTextView;
    }
}
