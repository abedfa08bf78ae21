/*
 * A goods search box with live suggestions. Every edit posts the shop id and the current text to
 * searchGoodsStatistics. A status-1 reply's "content" array replaces jsonArray and is shown
 * through a new MoHuAdapter. Choosing a row posts that row's "goodsname" as a MyEvenBus event on
 * the default EventBus and closes the screen. The search button posts the raw typed text the same
 * way, and the other button just closes. Listeners get the chosen term from EventBus, not from an
 * activity result.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.garvobex.maimaihui.MyBaseActivity;
import com.garvobex.maimaihui.R;
import com.garvobex.maimaihui.adapter.MoHuAdapter;
import com.garvobex.maimaihui.myhttp.MyHttpRequest;
import com.garvobex.maimaihui.myhttp.MyHttpResultCallback;
import com.garvobex.maimaihui.myservice.MyEvenBus;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SingSouSuoActivity extends MyBaseActivity implements View.OnClickListener,MyHttpResultCallback {
    EditText editText;
    ListView listView;
    SharedPreferences mPreferences;
    TextView noTextView;
    TextView sousuoTextView;
    /**
     * Holds the latest suggestion array, and item clicks index into it, so it must be the same
     * array the current adapter shows.
     */
    JSONArray jsonArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sing_sou_suo);
        init();
    }

    private void init() {
        mPreferences = getSharedPreferences("com.garvobex.maimaihui", MODE_PRIVATE);
        editText = (EditText) findViewById(R.id.mohusousuo_exitext);
        listView = (ListView) findViewById(R.id.mohusousuo_listview);
        noTextView = (TextView) findViewById(R.id.mohusousuo_nodo);
        noTextView.setOnClickListener(this);
        sousuoTextView =
                (TextView) findViewById(R.id.mohusousuo_todo);
        sousuoTextView.setOnClickListener(this);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                HashMap<String, String> hashMap = new HashMap<>();
                // "shopid" is one of the keys the settings logout clears, and after a logout the
                // empty value is sent.
                hashMap.put("shopId", mPreferences.getString("shopid", ""));
                hashMap.put("content", editText.getText().toString());
                new MyHttpRequest().UsePostOrGet(hashMap, "http://shop-api.example/QcmInterface/Shop/searchGoodsStatistics",
                        SingSouSuoActivity.this, 1, SingSouSuoActivity.this);

            }
        });

    }

    private void todolist() {
        // Each reply installs a fresh adapter and listener, so the list always shows the array
        // stored last.
        listView.setAdapter(new MoHuAdapter(this, jsonArray));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    // The list position indexes straight into jsonArray. A row without "goodsname"
                    // throws and is only logged, and the screen stays open.
                    EventBus.getDefault().post(new MyEvenBus(jsonArray.getJSONObject(position).getString("goodsname")));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void HttpResultCallback(int httpresultcode, String response) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(response);
            // A reply missing "status" throws here, and the list keeps its previous contents.
            int status = jsonObject.getInt("status");
            if (status == 1) {
                jsonArray = jsonObject.getJSONArray("content");
                todolist();
            } else {
                ShowToast(jsonObject.getString("content"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mohusousuo_todo:
                // The typed text is posted as is, even when empty, and any suggestion request
                // still in flight is ignored once the screen finishes.
                EventBus.getDefault().post(new MyEvenBus(editText.getText().toString()));
                finish();
                break;
            case R.id.mohusousuo_nodo:
                finish();
                break;
        }

    }
}
