/*
 * Lets the user change their user name: tapping the confirm text checks the field, then posts the
 * userid, the key "username" and the new text to the saveUserInfo endpoint. The JSON reply comes
 * back through HttpResultCallback. If the status is 1, the name is stored under "username" in the
 * shared preferences, returned to the caller with result code 4 and the extra "changename", and
 * the screen closes. Any other status only shows the server's "content" message.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户名
 *
 */
public class ChangenameActivity extends MyBaseActivity implements MyHttpResultCallback {
    EditText editText;
    TextView textView;
    SharedPreferences mPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changename);
        init();
    }

    private void init() {
        new ChangeTitleTodo(this, "用户名");
        editText = (EditText) findViewById(R.id.changemin_changename_edittext);
        textView = (TextView) findViewById(R.id.changemin_changename_surechange);
        // This is the same preferences file the login and settings screens use, and the userid for
        // the request is read from it.
        mPreferences = getSharedPreferences("com.garvobex.maimaihui", MODE_PRIVATE);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty string is rejected here, so a single space passes and gets
                // sent.
                if (editText.getText().toString().equals("")) {
                    ShowToast("请输入你要修改的用户名");
                    return;
                }
                // length() counts UTF-16 chars, so 24 chars pass, and a 25-char name is stopped
                // with the 1–24 message before any request.
                if (editText.getText().toString().length() > 24) {
                    ShowToast("用户名个数在 1---24个字符之间");
                    return;
                }
                gotodo();
            }
        });
    }

    private void gotodo() {
        HashMap<String, String> hashMap = new HashMap<>();
        // If no userid has been stored, getString returns the "" default and that is what gets
        // sent.
        hashMap.put("userid", mPreferences.getString("userid", ""));
        hashMap.put("key", "username");
        hashMap.put("value", editText.getText().toString());
        // The number 2 is passed as the request code, and the callback ignores it because this
        // screen makes only one kind of request.
        new MyHttpRequest().UsePostOrGet(hashMap, "http://shop-api.example/QcmInterface/Shop/saveUserInfo",
                this, 2, this);
    }

    @Override
    public void HttpResultCallback(int httpresultcode, String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // A reply without "status", or one that is not valid JSON, throws and lands in the
            // catch below.
            if(jsonObject.getInt("status")==1){
                ShowToast(jsonObject.getString("content"));
                    SharedPreferences.Editor edit = mPreferences.edit();
                    // The name is read again from the field rather than taken from the request, so
                    // it assumes the text is unchanged since the tap.
                    edit.putString("username",editText.getText().toString());
                    edit.commit();
                    ShowToast(jsonObject.getString("content"));
                    Intent intent = new Intent();
                    intent.putExtra("changename", editText.getText().toString());
                    // Result code 4 is what the calling screen must match to read the "changename"
                    // extra.
                    setResult(4, intent);
                    finish();

            }else{
                ShowToast(jsonObject.getString("content"));

            }
        } catch (JSONException e) {
            // On a parse failure the error is only logged: no toast appears and the screen stays
            // open.
            e.printStackTrace();
        }
    }
}
