/*
 * Welcome screen with two entry points: one image opens the shop-side app and the other opens the
 * salesperson app. It also holds a login path that posts the phone and password saved in shared
 * preferences. When that login succeeds, it opens the shop side with the returned stgcid as an
 * intent extra.
 */
package com.garvobex.maimaihui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.salseapp.SalseAppActivity;
import com.garvobex.maimaihui.shopapp.ShopAppActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

//欢迎界面。
public class MainActivity extends MyBaseActivity implements View.OnClickListener,MyHttpResultCallback {

    ImageView  imageView_shop;
    ImageView imageView_salse;
    /**
     * Set only from a successful login response in HttpResultCallback.
     */
    String stgcid;
    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_main);

        init();

    }


    private void gethttppaems(){
        SharedPreferences mPreferences = getSharedPreferences(
                "com.garvobex.maimaihui", MODE_PRIVATE);
        //请求接口
        HashMap<String,String> parmes = new HashMap<String,String>(  );
        // A missing preference gives an empty string, so the request is still sent, with blank
        // values.
        parmes.put( "phone",mPreferences.getString("usernamEditText","") );
        parmes.put( "pwd",mPreferences.getString("passwordEditText","") );

        // The 1 passed here is the value HttpResultCallback tests for, so a response carrying any
        // other code is ignored there.
        new MyHttpRequest().UsePostOrGet(parmes,"https://shop-api.example/index.php/QcmInterface/Shop/shopLogin",MainActivity.this,1,MainActivity.this);

    }

    private void init(){
        imageView_shop = (ImageView)findViewById( R.id.choise_app_shop );
        imageView_shop.setOnClickListener( this );
        imageView_salse = (ImageView)findViewById( R.id.choise_app_salse );
        imageView_salse.setOnClickListener( this );
    }

    @Override
    public void onClick( View view ) {
        // Both branches start their target without extras, unlike the login path, which adds
        // stgcid.
        switch ( view.getId() ){
            case R.id.choise_app_shop:
                //点击商家端
                  Intent intentshop = new Intent( MainActivity.this,ShopAppActivity.class );
                  startActivity( intentshop );
                break;
            case R.id.choise_app_salse:
                //点击营业员
                Intent intentsalse = new Intent( MainActivity.this,SalseAppActivity.class );
                startActivity( intentsalse );
                break;
            default:
                break;
        }
    }

    @Override
    public void HttpResultCallback( int httpresultcode, String response ) {
        JSONObject joJsonObject;
        try {
            joJsonObject = new JSONObject(response);
            // Status 0 means failure, and "content" is then a plain message string. Any other
            // status means "content" is an object holding stgcid. For example,
            // {"status":1,"content":{"stgcid":"7"}} opens the shop screen with stgcid "7".
            if(httpresultcode==1){
                int  status = joJsonObject.getInt( "status" );
                   if(status==0){
                       ShowToast( joJsonObject.getString( "content" ) );
                   }else{
                       stgcid = joJsonObject.getJSONObject( "content" ).getString( "stgcid" );
                       Intent intentshop = new Intent( MainActivity.this,ShopAppActivity.class);
                       intentshop.putExtra( "stgcid",stgcid );
                       startActivity( intentshop );
                       //登录成功之后 进入商家界面。
                   }
            }
        } catch ( JSONException e ) {
            // A malformed body or a missing key only logs the trace; the user sees nothing and
            // stays on this screen.
            e.printStackTrace();
        }
    }


}
