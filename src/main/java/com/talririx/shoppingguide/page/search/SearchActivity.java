/*
 * Shows one input field whose hint is the "hint" extra from the launching intent.
 */
package com.talririx.shoppingguide.page.search;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/**
 * 搜索页：输入框显示传入的搜索提示
 */
public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText input = new EditText(this);
        // Without the extra, getStringExtra returns null and the field shows no hint.
        input.setHint(getIntent().getStringExtra("hint"));
        setContentView(input);
    }
}
