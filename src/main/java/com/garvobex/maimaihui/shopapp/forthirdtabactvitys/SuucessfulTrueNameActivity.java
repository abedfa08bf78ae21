/*
 * A confirmation screen that shows the heading passed in the "title" extra (DanWeiSureActivity
 * sends "单位认证"). Its back image and its confirm text both just finish it, returning to whatever
 * activity lies below.
 */
package com.garvobex.maimaihui.shopapp.forthirdtabactvitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvobex.maimaihui.R;

public class SuucessfulTrueNameActivity extends Activity {
    TextView titleTextView;
    ImageView imageView;
    TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suucessful_true_name);
        titleTextView = (TextView) findViewById(R.id.changemin_sucessfultitle_textview);
        // The heading depends entirely on the caller, because no default title is set here.
        titleTextView.setText(getIntent().getStringExtra("title"));
        imageView = (ImageView) findViewById(R.id.surcesstruename_left_imageview);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back image and the confirm text do the same thing, so neither one passes a
                // result back.
                finish();
            }
        });
        textView= (TextView) findViewById(R.id.surcesstruename_suretextview);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
