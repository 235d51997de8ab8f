/*
 * Declares the views and values a goods list screen exposes: the host activity, a recycler with
 * its grid layout manager and pull-to-refresh container, a header with title and subtitle, filter,
 * sort and price bars, an order-by widget, the empty, error and reload views, and a keyword and
 * description string.
 */
package com.talririx.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.talririx.shoppingguide.ui.widget.GoodsListOrderByView;
import com.talririx.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 列表页接口
 */
public interface GoodsListPage {

    Activity getActivity();//获得Activity

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    String getDescription();

    SwipeToLoadLayout getRefreshLayout();

    GridLayoutManager getLayoutManager();

    RelativeLayout getHeaderLayout();

    LinearLayout getEmptyLayout();

    TextView getTitleView();

    TextView getSubtitleView();

    LinearLayout getFilterLayout();

    LinearLayout getSortLayout();

    LinearLayout getPriceLayout();

    GoodsListOrderByView getOrderByView();

    Button getReloadButton();

    View getErrorView();

}
