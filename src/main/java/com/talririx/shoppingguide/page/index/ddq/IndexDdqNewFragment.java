/*
 * Shows a tabbed page with a view pager, an indicator, and loading and error-reload layouts, and
 * hands tab loading to a presenter through the IndexDdqView interface. inflateRootView inflates
 * the layout and finds the tab header, coordinator and app bar views by hand, while the generated
 * binder fills the annotated fields. initView then tracks the app bar offset, marks the fragment
 * prepared and calls loadData. loadData asks the presenter for tabs once the fragment is both
 * visible and prepared.
 */
package com.talririx.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.page.index.ddq.presenter.IndexDdqPresenter;
import com.talririx.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.talririx.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talririx.shoppingguide.ui.widget.HackyViewPager;
import com.talririx.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.talririx.shoppingguide.util.analytics.AnalyticsUtils;
import com.talririx.shoppingguide.util.common.AppLogger;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqView {

    /**
     * Holds the latest vertical offset reported to the listener added in initView; it stays 0
     * until the app bar first reports a change.
     */
    public int appBarOffset = 0;

    private LinearLayout linearTabContainer;

    private RelativeLayout relativeTabContainer;

    private TextView tvTabTitle, tvTabSubtitle;

    private LinearLayout linearTabBac;

    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;

    public LinearLayout getLinearTabContainer() {
        return linearTabContainer;
    }

    public CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public LinearLayout getLinearTabBac() {
        return linearTabBac;
    }

    /**
     * Returns false only for the back key and true for every other key code, so KEYCODE_BACK gives
     * false and KEYCODE_MENU gives true. The event argument is not read.
     */
    public static boolean shouldIgnoreKey(int keyCode, KeyEvent event) {
        boolean should = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                should = false;
        }
        return should;
    }

    public RelativeLayout getRelativeTabContainer() {
        return relativeTabContainer;
    }

    /**
     * Puts itemTag in the arguments bundle under the key "tag", so it is kept when the system
     * re-creates the fragment.
     */
    public static IndexDdqNewFragment newInstance(String itemTag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", itemTag);
        IndexDdqNewFragment itemFragment = new IndexDdqNewFragment();
        itemFragment.setArguments(bundle);
        return itemFragment;
    }

    @Bind(R.id.w1)
    RelativeLayout relativeTabBac;

    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    @Bind(R.id.v0)
    RecyclerIndicatorView recIndicator;

    @Bind(R.id.p4)
    LinearLayout linearLoading;//加载中

    @Bind(R.id.f6)
    ImageView imageErrorReminder;

    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;//加载出错布局

    private IndexDdqPresenter presenter;

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }


    @Override
    protected void initView() {
        // appBarLayout is looked up in inflateRootView, so that lookup must already have run when
        // initView is called.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                appBarOffset = verticalOffset;
            }
        });
        // isPrepared is set before loadData because loadData does nothing unless both isPrepared
        // and isVisible are true; without this, a visible fragment would not load here.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }


    @Override
    protected void loadData() {
        // Tabs are requested only while the pager has no adapter, so later calls do nothing once
        // an adapter is set. Any exception from the request is caught and logged, not rethrown.
        if (isVisible && isPrepared) {
            try {
                if (viewpager.getAdapter() == null && viewpager != null) {
                    presenter.loadTabs();
                }
            } catch (Exception e) {
                AppLogger.log("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view with an empty page name when the fragment becomes visible.
        AnalyticsUtils.trackPage(getActivity(), "");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLoaded) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout without attaching it to container; these fields are found by hand
        // rather than through annotations.
        rootView = inflater.inflate(R.layout.bi, container, false);
        relativeTabContainer = (RelativeLayout) rootView.findViewById(R.id.va);
        linearTabBac = (LinearLayout) rootView.findViewById(R.id.n6);
        linearTabContainer = (LinearLayout) rootView.findViewById(R.id.n7);
        tvTabTitle = (TextView) rootView.findViewById(R.id.a09);
        tvTabSubtitle = (TextView) rootView.findViewById(R.id.a0_);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears only the annotated view fields after the view is destroyed; fields found in
        // inflateRootView keep their references.
        ButterKnife.unbind(this);
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Activity getAttachedActivity() {
        return mActivity;
    }

    @Override
    public FragmentManager getPageFragmentManager() {
        // Returns the child fragment manager, so fragments added through it are nested inside this
        // fragment.
        return getChildFragmentManager();
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }
}
