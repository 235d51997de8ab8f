/*
 * Shows a single login button as its whole content; pressing it saves a fixed token under the
 * "token" key in the default shared preferences and closes the activity.
 */
package com.talririx.shoppingguide.page.personal.login;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;

import com.dataoke.shoppingguide.app740611.R;

/**
 * 登录页替身（登录服务不在此重建）：按钮保存替身用户的token后关闭
 */
public class UserLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button login = new Button(this);
        login.setText(R.string.to_login);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // apply writes to disk asynchronously but updates the in-memory preferences at
                // once, so a read right after finish already sees the token.
                PreferenceManager.getDefaultSharedPreferences(UserLoginActivity.this).edit()
                        .putString("token", "demo-token").apply();
                finish();
            }
        });
        setContentView(login);
    }
}
