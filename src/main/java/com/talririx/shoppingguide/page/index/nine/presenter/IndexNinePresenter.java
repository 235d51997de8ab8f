/*
 * Loads categories limited by max_price 9.9, builds one goods page per category with the same
 * limit, and binds the pager to both the navigation indicator and the tab layout. A tab requested
 * through jumpPage before the pages exist is kept and applied after the next successful load.
 */
package com.talririx.shoppingguide.page.index.nine.presenter;

import android.view.View;

import com.talririx.shoppingguide.data.remote.ApiClient;
import com.talririx.shoppingguide.page.goods.GoodsPageFragment;
import com.talririx.shoppingguide.page.index.nine.IndexNineView;
import com.talririx.shoppingguide.ui.adapter.PageAdapter;
import com.talririx.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

import java.util.List;
import java.util.Map;

/**
 * 9.9：导航、分类标签与各分类商品
 */
public class IndexNinePresenter {

    private final IndexNineView view;
    private PageAdapter adapter;
    /**
     * Title of a pending jump; null when none is waiting.
     */
    private String jumpName;

    public IndexNinePresenter(IndexNineView view) {
        this.view = view;
    }

    /**
     * @param type 70002 首次加载，70001 刷新
     */
    public void loadData(int type) {
        // Only a first load shows the loading panel; a refresh relies on the swipe spinner, and
        // finish clears both after success or failure.
        if (type == 70002) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        ApiClient.get(view.getHostActivity(), "categories?max_price=9.9", ApiClient.MAP_LIST, new ApiClient.Callback<List<Map<String, String>>>() {
            @Override
            public void onSuccess(List<Map<String, String>> categories) {
                adapter = new PageAdapter(view.getHostFragmentManager());
                for (Map<String, String> category : categories) {
                    // cid "7" gives the page query "cid=7&max_price=9.9".
                    adapter.add(category.get("name"), GoodsPageFragment.newInstance("cid=" + category.get("cid") + "&max_price=9.9"));
                }
                view.getViewPager().setAdapter(adapter);
                ((RecyclerIndicatorView) view.getNavigationRecycler()).setViewPager(view.getViewPager());
                view.getTabLayout().setViewPager(view.getViewPager());
                view.getErrorReloadLayout().setVisibility(View.GONE);
                finish();
                // Retries a jump that arrived before the pages existed.
                if (jumpName != null) {
                    jumpPage(jumpName);
                }
            }

            @Override
            public void onFailure(Exception e) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(70002);
                    }
                });
                finish();
            }
        });
    }

    private void finish() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }

    public void refresh() {
        loadData(70001);
    }

    public void jumpPage(String url) {
        jumpName = url;
        // The argument is matched against page titles. When it is found, the pager moves and the
        // pending jump is cleared; otherwise it stays queued, even after a load that does not
        // contain it.
        int position = adapter == null ? -1 : adapter.indexOf(url);
        if (position >= 0) {
            view.getViewPager().setCurrentItem(position);
            jumpName = null;
        }
    }
}
