/*
 * Declares what a recycler-based list screen exposes: the host activity, a recycler with a grid
 * layout manager inside a pull-to-refresh container, header, content and footer layouts, title and
 * subtitle text, and a divider view.
 */
package com.talririx.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerListPage {

    Activity getActivity();//获得Activity

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getRefreshLayout();

    RelativeLayout getHeaderLayout();

    LinearLayout getContentLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFooterLayout();

    View getDividerView();

    GridLayoutManager getGridLayoutManager();

}
