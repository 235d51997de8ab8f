/*
 * Hosts a screen built from a navigation RecyclerView, a custom tab strip and a ViewPager, with
 * loading and error-reload panels. All data work goes to IndexNinePresenter, which reaches the
 * views through the IndexNineView getters. initView needs inflateRootView and initPresenter to
 * have run first, because it uses the views found there and ends by calling loadData, which calls
 * the presenter. Refresh gestures go to presenter.refresh, and a push intent's URL goes to
 * presenter.jumpPage.
 */
package com.talririx.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.aapush.bean.IntentDataBean;
import com.talririx.shoppingguide.page.index.nine.presenter.IndexNinePresenter;
import com.talririx.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talririx.shoppingguide.ui.widget.HackyViewPager;
import com.talririx.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.talririx.shoppingguide.util.common.AppLogger;
import com.talririx.shoppingguide.util.analytics.AnalyticsUtils;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexNineView {
    /**
     * swipeToLoadLayout, coordinatorLayout and appBarLayout are found by hand in inflateRootView,
     * not bound by ButterKnife, so they already exist when initView runs.
     */
    public SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayout headerLayout, footerLayout;
    private TextView headerTitle, footerTitle;
    private IndexNinePresenter presenter;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    private RelativeLayout topLayout;
    /**
     * Holds the last offset the app bar reported: 0 when it is fully expanded, negative as it
     * collapses.
     */
    public int verticalOffset = 0;

    private CustomTabLayout tabLayout;
    /**
     * These fields are filled by IndexNineNewFragment$$ViewBinder. They are package-visible so
     * that binder can assign them.
     */
    @Bind(R.id.v3)
    RecyclerView recyclerNineNewNavigation;
    @Bind(R.id.y7)
    FrameLayout indicatorBase;
    @Bind(R.id.a7j)
    HackyViewPager viewpager;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    /**
     * jumpUrl and jumpPending hold a push target between receiving it and passing it to the
     * presenter, and onNewIntent sets and clears both within one call.
     */
    private String jumpUrl = "";
    private boolean jumpPending = false;


    public LinearLayout getHeaderLayout() {
        return headerLayout;
    }

    public RelativeLayout getTopLayout() {
        return topLayout;
    }

    public LinearLayout getFooterLayout() {
        return footerLayout;
    }

    /**
     * Returns false only for KEYCODE_BACK and never reads event. For example, KEYCODE_MENU gives
     * true whatever the action.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * The tag is stored in the arguments Bundle, which the system keeps when it recreates the
     * fragment. This class never reads it back.
     */
    public static IndexNineNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexNineNewFragment indexNineNewFragment = new IndexNineNewFragment();
        indexNineNewFragment.setArguments(args);
        return indexNineNewFragment;
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        // The tab-strip layout is inflated with attachToRoot false and then added explicitly, so
        // the CustomTabLayout inside it can be found on the next line.
        indicatorBase.addView(LayoutInflater.from(getContext()).inflate(R
                .layout.gs, indicatorBase, false));
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R
                .id.c3);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled and stays that way until the offset listener reports an offset
        // of 0 or more.
        swipeToLoadLayout.setRefreshEnabled(false);
        // These five views come from rootView by id rather than by binding. If an id is not in the
        // layout inflated in inflateRootView, its field ends up null.
        topLayout = (RelativeLayout) rootView.findViewById(R.id.va);
        headerLayout = (LinearLayout) rootView.findViewById(R.id.n6);
        footerLayout = (LinearLayout) rootView.findViewById(R.id.n7);
        headerTitle = (TextView) rootView.findViewById(R.id.a09);
        footerTitle = (TextView) rootView.findViewById(R.id.a0_);

        // Pull-to-refresh is only allowed while the app bar is fully expanded
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // For example, offset 0 enables refresh, and offset -12 after the bar scrolls up
                // disables it again.
                verticalOffset = offset;
                if (verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }
            }
        });


        // isPrepared must be set before loadData runs, because loadData does nothing while this
        // flag is false.
        isPrepared = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenter(this);
    }

    @Override
    protected void loadData() {
        // Loading needs both flags: isVisible comes from the base class and isPrepared from
        // initView. Whichever of visibility or view setup happens second finds both flags true and
        // starts the load.
        if (isVisible && isPrepared)
            try {
                // An adapter already on the pager means data was loaded before, so a repeat call
                // does not reload. Any exception from the check or the load is caught here, so
                // loadData never throws.
                if (viewpager.getAdapter() == null)
                    presenter.loadData(70002);
            } catch (Exception e) {
            }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports a page view to AnalyticsUtils each time the fragment becomes visible.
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
    public void onClick(View v) {
    }

    @Override
    public void onNewIntent(Intent intent) {
        AppLogger.debug("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        // The intent is acted on only when it carries both an INTENT_FROM_TYPE string and an
        // intentBean extra. Otherwise it is logged and ignored.
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentDataBean = (IntentDataBean) intent.getSerializableExtra("intentBean");
        AppLogger.debug("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentDataBean != null) {
            this.jumpUrl = intentDataBean.getUrl();
            this.jumpPending = true;
            AppLogger.debug("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + this.jumpUrl);
            // jumpPending was just set to true, so this branch always runs: the URL goes to the
            // presenter and the flag is cleared at once.
            if (jumpPending) {
                presenter.jumpPage(jumpUrl);
                jumpPending = false;
            }
        }

    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public FragmentManager getHostFragmentManager() {
        // Returns the child fragment manager, so fragments created through it belong to this
        // fragment rather than to the host activity.
        return getChildFragmentManager();
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching to container. The three views found here must
        // exist before initView uses them.
        rootView = inflater.inflate(R.layout.bm, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.y1);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.bc);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.y);
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return swipeToLoadLayout;
    }

    @Override
    public void onRefresh() {
        // SwipeToLoadLayout calls this after a pull gesture, which it allows only while refresh is
        // enabled, that is, while the app bar is fully expanded.
        presenter.refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind after the base class has torn down the view, nulling every
        // bound field.
        ButterKnife.unbind(this);
    }

    @Override
    public RecyclerView getNavigationRecycler() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }
}
