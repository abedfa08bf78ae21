/*
 * Base activity that offers a long toast, a check for saved login data and a formatted current
 * time.
 */
package com.garvobex.maimaihui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MyBaseActivity extends Activity {

    //弹出一个toast文本提醒。
    public void ShowToast(String msgText){
        Toast.makeText(getApplicationContext(), msgText, Toast.LENGTH_LONG).show();
    }

    //判断是否有登录信息。
    public boolean Isloading(){
        // True only when usernamEditText, passwordEditText, stgcid and shopid are all non-empty in
        // the app's preferences; a missing key counts as empty.
        boolean IsWrite = false;
        SharedPreferences    mPreferences = getSharedPreferences("com.garvobex.maimaihui",Context.MODE_PRIVATE);
        if(mPreferences!=null){
               if(!mPreferences.getString("usernamEditText","").equals( "" )&&!mPreferences.getString("passwordEditText","").equals( "" )&&!mPreferences.getString("stgcid","").equals( "" )&&!mPreferences.getString("shopid","").equals( "" )){
              IsWrite =true;
           }
        }
        return IsWrite;
    }

    public String GetNowTime(){
        // Uses a 24-hour pattern in the device's default time zone, with a new formatter on each
        // call.
        SimpleDateFormat sDateFormat    =   new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowtime = sDateFormat.format(new Date());
        return nowtime;
    }

}
