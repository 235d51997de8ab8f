/*
 * Lazy-loading base for pager pages. Subclasses fill rootView in inflateRootView, and loadData
 * runs through onVisible only once the view exists and the page is marked visible.
 * setUserVisibleHint can arrive before onCreateView, so it only records isVisible then, and
 * onViewCreated replays onVisible. mActivity is set in onAttach, which runs before initPresenter
 * is called from onCreate.
 */
package com.talririx.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 懒加载Fragment基类
 */
public abstract class BaseChildFragment extends Fragment {

    protected Activity mActivity;
    protected View rootView;
    /**
     * Holds the last setUserVisibleHint value and starts false, so a page never hinted visible
     * never loads.
     */
    protected boolean isVisible;
    protected boolean isPrepared;
    protected boolean isLoaded;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must assign rootView here, because it is bound and returned as the fragment's
        // view.
        inflateRootView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Replays a visible hint that arrived before the view existed and was skipped at that
        // time.
        if (isVisible) {
            onVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // Without a view there is nothing to show data in, so only the flag is kept.
        if (rootView == null) {
            return;
        }
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    protected abstract void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void initView() {
    }

    protected void loadData() {
    }

    /**
     * Runs on every change to visible, not once, so loadData repeats unless a subclass guards it.
     */
    protected void onVisible() {
        loadData();
    }

    protected void onInvisible() {
    }

    public abstract void initPresenter();

    public void onNewIntent(Intent intent) {
    }
}
