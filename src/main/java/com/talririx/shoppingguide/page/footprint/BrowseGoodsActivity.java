/*
 * Shows a single TextView with the footprint string as its whole content; nothing is loaded.
 */
package com.talririx.shoppingguide.page.footprint;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.dataoke.shoppingguide.app740611.R;

/**
 * 浏览历史页
 */
public class BrowseGoodsActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.footprint);
        setContentView(title);
    }
}
