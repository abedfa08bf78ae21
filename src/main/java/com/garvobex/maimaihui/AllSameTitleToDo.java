/*
 * Sets up the shared title bar of an activity. The constructor looks up the bar's text view and
 * left icon in the activity's current layout, then picks the icon's behaviour from the exact title
 * string. It must be built after setContentView, because otherwise both lookups return null and
 * the setup throws.
 */
package com.garvobex.maimaihui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.shopapp.forfirsttabactivitys.GoodsDingDanActivity;

/*个人思考，写一个公用部分的方法，防止代码重复*/
public class AllSameTitleToDo {

    Activity activity;
    String titlename;

    TextView textView;
    ImageView leftImageView;
     //定义公用部分的方法

    public AllSameTitleToDo( Activity activity,String titlename ) {
        this.activity = activity;
        this.titlename = titlename;

        textView = (TextView)this.activity.findViewById( R.id.alltitle_textview );
        leftImageView = (ImageView)this.activity.findViewById( R.id.alltitle_left_imageview );

        // Called last because both branches need the two views found just above.
        gotodoallthings();
    }

    private void gotodoallthings(){
              // The titles are compared exactly. "商家端登录" hides the left icon, so there is no way
              // back. "立即下单" makes the icon open the order screen. Any other title, even one
              // differing by a character, makes the icon only close the activity.
              if(titlename.equals("商家端登录")){
                  leftImageView.setVisibility( View.GONE );
                  textView.setText( titlename );
               }else if(titlename.equals( "立即下单" )){
                   textView.setText(titlename);
                   gotodogo();
               }else{
                   textView.setText(titlename);
                   gotofinishi();
              }
    }
    //点击返回时进入订单界面。
    private void gotodogo(){
        leftImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                Intent intent = new Intent(activity,GoodsDingDanActivity.class);
                 activity.startActivity( intent );
                // Finishing after starting the order screen takes this activity off the back
                // stack, so pressing back on the order screen does not return here.
                activity.finish();
            }
        } );
    };

    private void  gotofinishi(){
        leftImageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick( View v ) {
                   activity.finish();
            }
        }  );
    }

}
