/*
 * A settings screen whose one action logs the user out. It overwrites eight stored keys in the
 * shared preferences with empty strings, commits them, opens UserLoadingActivity and closes
 * itself. Keys not listed, such as the "userid" that other screens read, keep their values.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garvobex.maimaihui.AllSameTitleToDo;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.loading.UserLoadingActivity;

/**
 * 设置
 *
 */
public class MineSetActivity extends Activity implements View.OnClickListener{
    TextView ouTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set);
        init();
    }

    private void init() {
        new AllSameTitleToDo(this,"设置");
        ouTextView= (TextView) findViewById(R.id.mind_set_outmyself);
        ouTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mind_set_outmyself:
                // This file name must match the one the other screens read from, or the logout
                // would clear a different store.
                SharedPreferences mPreferences=getSharedPreferences("com.garvobex.maimaihui", MODE_PRIVATE);
                SharedPreferences.Editor edit=mPreferences.edit();
                // The values are overwritten with "" rather than removed, so a later getString
                // returns "" instead of its own default.
                edit.putString("usernamEditText","");
                edit.putString("passwordEditText","");
                edit.putString("stgcid", "");
                edit.putString("shopid","");
                edit.putString("uname","");
                edit.putString("username", "");
                edit.putString("sex","");
                edit.putString("headimg","");
                // commit() writes synchronously, so the values are cleared before the login screen
                // starts.
                edit.commit();
                Intent intent = new Intent(this, UserLoadingActivity.class);
                startActivity(intent);
                // Finishing removes settings from the back stack, so Back from the login screen
                // does not return here.
                finish();
                break;
        }
    }
}
