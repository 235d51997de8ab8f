/*
 * Shows one two-column grid of goods whose query string comes from the fragment's arguments and is
 * appended to "goods?". Loading is lazy: loadData requests only while the fragment is visible and
 * not yet loaded. isLoaded is set before the request so repeated calls don't duplicate it, and a
 * failure resets it so the next loadData retries. onNewIntent reloads unconditionally.
 */
package com.talririx.shoppingguide.page.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talririx.shoppingguide.data.remote.ApiClient;
import com.talririx.shoppingguide.model.NormGoodsBean;
import com.talririx.shoppingguide.ui.adapter.GoodsAdapter;
import com.talririx.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talririx.shoppingguide.util.common.AppLogger;

import java.util.List;

/**
 * 商品列表页：列出 /goods 查询的商品
 */
public class GoodsPageFragment extends BaseChildFragment {

    private final GoodsAdapter adapter = new GoodsAdapter();

    /**
     * The query lives in the arguments so it survives fragment recreation; "cid=3" requests
     * "goods?cid=3".
     */
    public static GoodsPageFragment newInstance(String query) {
        Bundle args = new Bundle();
        args.putString("query", query);
        GoodsPageFragment fragment = new GoodsPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recycler = new RecyclerView(getContext());
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycler.setAdapter(adapter);
        // rootView is the base class field for the page's root; the RecyclerView is the entire
        // layout.
        rootView = recycler;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void loadData() {
        if (isVisible && !isLoaded) {
            load();
        }
    }

    private void load() {
        isLoaded = true;
        ApiClient.get(getContext(), "goods?" + getArguments().getString("query"), ApiClient.GOODS_LIST,
                new ApiClient.Callback<List<NormGoodsBean>>() {
                    @Override
                    public void onSuccess(List<NormGoodsBean> data) {
                        adapter.setGoods(data);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        isLoaded = false;
                        AppLogger.error("GoodsPageFragment-error-->" + e);
                    }
                });
    }

    @Override
    public void onNewIntent(Intent intent) {
        load();
    }
}
