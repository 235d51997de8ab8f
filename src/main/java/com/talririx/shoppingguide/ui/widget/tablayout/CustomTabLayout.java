/*
 * Tab strip built on RecyclerIndicatorView that only adds setters for the selected and normal
 * label text sizes and the scroll offset. New values take effect when labels are next rebound,
 * which happens on each page change.
 */
package com.talririx.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.talririx.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 跟随ViewPager的标签栏
 */
public class CustomTabLayout extends RecyclerIndicatorView {

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTabTextSize(float selected, float normal) {
        selectedTextSize = selected;
        normalTextSize = normal;
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }
}
