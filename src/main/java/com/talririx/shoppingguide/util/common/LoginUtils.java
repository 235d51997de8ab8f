/*
 * Reads the login token from default shared preferences under "token". The user counts as logged
 * in exactly when a string is stored there.
 */
package com.talririx.shoppingguide.util.common;

import android.content.Context;
import android.preference.PreferenceManager;

public class LoginUtils {

    public static String getToken(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("token", null);
    }

    public static boolean isLogin(Context context) {
        return getToken(context) != null;
    }
}
