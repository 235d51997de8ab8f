/*
 * Hosts a swipe-refreshable goods list and hands its views to a CollectPresenterImpl that does the
 * loading. The presenter is created in initPresenter with this fragment as its IndexCollectView.
 * It reaches the layout only through the getter methods, which return the fields ButterKnife fills
 * in onCreateView and clears in onDestroyView. initView starts the presenter and issues a first
 * load with code 70002. Each time the fragment becomes visible, and on every pull-to-refresh, it
 * loads again with code 70001. The first visible pass also checks login and opens the login screen
 * for a logged-out user; later passes skip the check.
 */
package com.talririx.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.page.favorite.IndexCollectView;
import com.talririx.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.talririx.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.talririx.shoppingguide.page.personal.login.UserLoginActivity;
import com.talririx.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talririx.shoppingguide.util.analytics.AnalyticsUtils;
import com.talririx.shoppingguide.util.common.AppLogger;
import com.talririx.shoppingguide.util.common.LoginUtils;

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, IndexCollectView {
    /**
     * These fields stay package-private because the binder in this package assigns them directly;
     * making them private would stop it compiling.
     */
    @Bind(R.id.a0q)
    TextView tvGoodsListTitle;
    @Bind(R.id.p1)
    LinearLayout linearRightBack;
    @Bind(R.id.mm)
    LinearLayout linear_collect_manage;
    @Bind(R.id.zh)
    TextView tv_collect_manage;
    @Bind(R.id.og)
    LinearLayout linear_invalid_base;
    @Bind(R.id.oh)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.b3)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.zg)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.zd)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.zf)
    TextView tv_collect_invalid_num;
    @Bind(R.id.ze)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.mb)
    LinearLayout linear_all_base;
    @Bind(R.id.mc)
    LinearLayout linear_all_cbx;
    @Bind(R.id.b2)
    CheckBox checkbox_collect_all;
    @Bind(R.id.zc)
    TextView tv_collect_all_remind;
    @Bind(R.id.z_)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.zb)
    TextView tv_collect_all_num;
    @Bind(R.id.za)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.ml)
    LinearLayout linear_collect_delete;
    @Bind(R.id.y4)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.y1)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.va)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.n6)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.a09)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.a0_)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.n7)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.f6)
    ImageView imageErrorReminder;
    @Bind(R.id.a02)
    TextView tvErrorReminder;
    @Bind(R.id.aj)
    Button btnErrorReload;
    @Bind(R.id.n2)
    LinearLayout linearErrorReload;
    @Bind(R.id.p4)
    LinearLayout linearLoading;
    @Bind(R.id.c1)
    TextView tvLoadingMessage;
    @Bind(R.id.pb)
    LinearLayout linear_not_login;
    @Bind(R.id.ao)
    TextView btn_to_login;
    /**
     * Replaced by a new instance each time inflateRootView runs.
     */
    protected d.h.b_2 presenter;
    /**
     * Starts as "Title", but initView sets it to an empty string before showing it, so the header
     * text is empty once the view is set up.
     */
    private String title = "Title";

    /**
     * Set on the first checkLogin call whether or not the user was logged in, and never reset, so
     * the login state is read only once per fragment instance.
     */
    private boolean loginChecked = false;

    /**
     * Null until initPresenter runs; initView, onVisible and onRefresh all dereference it.
     */
    private CollectPresenter favoritePresenter;

    /**
     * The tag goes into the arguments bundle under the key "tag"; the framework restores arguments
     * when it re-creates the fragment.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Opens the login screen once if the user is not logged in
    private void checkLogin() {
        if (!loginChecked) {
            if (!LoginUtils.isLogin(getContext())) {
                // Relies on getActivity() being non-null at the time of the call.
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * The presenter reaches the views only through these accessors. Each returns null before
     * ButterKnife.bind in onCreateView and after unbind in onDestroyView.
     */
    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible) {

        }
        AppLogger.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    @Override
    protected void initView() {
        // Set before loadData runs, because loadData tests isPrepared.
        isPrepared = true;
        // Routes pull-to-refresh gestures into onRefresh.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        title = "";
        tvGoodsListTitle.setText(title);

        // init runs before the first load. favoritePresenter must already be set by initPresenter,
        // or this throws a NullPointerException.
        favoritePresenter.init();
        favoritePresenter.loadData(70002);
        loadData();
    }

    @Override
    public void initPresenter() {
        // Passes this fragment as the view interface, which gives the presenter the getters and
        // getHostActivity.
        favoritePresenter = new CollectPresenterImpl(this);
    }

    @Override
    protected void loadData() {
        if (isLoaded && isPrepared) {
            try {
                isLoaded = true;
            } catch (Exception e) {
                AppLogger.error("IndexFragments-error-->" + e.toString());
            }

        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        if (isVisible) {
            // Reloads on every transition to visible, before the login check, so the list request
            // goes out even for a logged-out user.
            favoritePresenter.loadData(70001);
            AppLogger.debug("IndexPersonalFragment-onVisible->");
            checkLogin();
            // Tracks the page view with an empty page name.
            AnalyticsUtils.trackPage(getContext(), "");
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isVisible) {
            AppLogger.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. Binding afterwards fills the @Bind fields and
        // throws if that view lacks any of the required ids.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container only supplies layout parameters and the fragment
        // framework attaches the view itself.
        rootView = inflater.inflate(R.layout.bh, container, false);
        presenter = new d.h.b_2();
    }

    @Override
    public void onRefresh() {
        // Uses the same load code as onVisible; the SwipeToLoadLayout calls this because initView
        // registered the fragment as its listener.
        favoritePresenter.loadData(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls every bound view field, so the getters return
        // null until the view is created again.
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // Returns null while the fragment is detached, and the presenter receives that value
        // unchanged.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public void onPause() {
        super.onPause();
        AppLogger.debug("IndexPersonalFragment-onPause->");
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }
}
