/*
 * Extends SwipeRefreshLayout, unlike the library's ViewGroup-based class.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * Stand-in for the SwipeToLoadLayout library (not served): the support library's SwipeRefreshLayout does the work.
 */
public class SwipeToLoadLayout extends SwipeRefreshLayout {

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRefreshEnabled(boolean enabled) {
        setEnabled(enabled);
    }
}
