/*
 * Keeps one process-wide static string for the home page state, written only through setValue.
 */
package com.talririx.shoppingguide.data.local;

/**
 * 首页状态
 */
public class HomeState {
    private static String value;

    public static void setValue(String value) {
        HomeState.value = value;
    }
}
