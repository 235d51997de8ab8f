/*
 * Page tracking reduced to one info log line with the context's class name and the page; the
 * context must be non-null.
 */
package com.talririx.shoppingguide.util.analytics;

import android.content.Context;

import com.talririx.shoppingguide.util.common.AppLogger;

/**
 * 页面统计（统计服务不在此重建：只记录页面）
 */
public class AnalyticsUtils {

    public static void trackPage(Context context, String page) {
        AppLogger.log("trackPage--->" + context.getClass().getSimpleName() + " " + page);
    }
}
