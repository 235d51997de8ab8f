/*
 * Fetches the Ddq rounds, turns each one into a goods page keyed by its time, then opens the round
 * marked current. The loading and error panels are toggled around the request, and a failure wires
 * the reload button to repeat loadTabs.
 */
package com.talririx.shoppingguide.page.index.ddq.presenter;

import android.view.View;

import com.talririx.shoppingguide.data.remote.ApiClient;
import com.talririx.shoppingguide.page.goods.GoodsPageFragment;
import com.talririx.shoppingguide.page.index.ddq.IndexDdqView;
import com.talririx.shoppingguide.ui.adapter.PageAdapter;

import java.util.List;
import java.util.Map;

/**
 * 咚咚抢：场次与各场商品
 */
public class IndexDdqPresenterImpl implements IndexDdqPresenter {

    private final IndexDdqView view;

    public IndexDdqPresenterImpl(IndexDdqView view) {
        this.view = view;
    }

    @Override
    public void loadTabs() {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        ApiClient.get(view.getAttachedActivity(), "rounds", ApiClient.MAP_LIST, new ApiClient.Callback<List<Map<String, String>>>() {
            @Override
            public void onSuccess(List<Map<String, String>> rounds) {
                PageAdapter adapter = new PageAdapter(view.getPageFragmentManager());
                // Defaults to the first page when no round has state "current".
                int current = 0;
                for (Map<String, String> round : rounds) {
                    if ("current".equals(round.get("state"))) {
                        // getCount before add is the index this round is about to take, and with
                        // several current rounds the last one wins; states past, current, upcoming
                        // give 1.
                        current = adapter.getCount();
                    }
                    // The title is the time and the state joined by a space; the page queries
                    // "goods?round=" plus the time.
                    adapter.add(round.get("time") + " " + round.get("state"), GoodsPageFragment.newInstance("round=" + round.get("time")));
                }
                view.getViewPager().setAdapter(adapter);
                // setCurrentItem needs the adapter already set, so this order can't be swapped.
                view.getViewPager().setCurrentItem(current);
                view.getRecIndicator().setViewPager(view.getViewPager());
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                view.getLoadingLayout().setVisibility(View.GONE);
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
                view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTabs();
                    }
                });
            }
        });
    }
}
