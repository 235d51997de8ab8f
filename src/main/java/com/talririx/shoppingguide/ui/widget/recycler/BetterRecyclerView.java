/*
 * Empty RecyclerView subclass with only a code-side constructor, so XML inflation cannot build it.
 */
package com.talririx.shoppingguide.ui.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context) {
        super(context);
    }
}
