/*
 * Empty LinearLayout subclass that can only be built from code, because it has no AttributeSet
 * constructor.
 */
package com.talririx.shoppingguide.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class GoodsListOrderByView extends LinearLayout {

    public GoodsListOrderByView(Context context) {
        super(context);
    }
}
