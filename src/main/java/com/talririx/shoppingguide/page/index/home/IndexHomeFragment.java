/*
 * Hosts the home screen: a title bar with search and history entries, a tab strip over a paging
 * view, a drop-down category grid, an error reload area and a draggable floating image. Views come
 * from two sources: @Bind fields filled in onCreateView, and plain fields looked up in
 * inflateRootView. Both sets must be filled before initView dereferences them to wire listeners.
 * Tab, hint and floating-image loading is delegated to IndexTabPresenter, which reads the views
 * back through the IndexHomeView getters. menuState and the category mask's visibility together
 * track whether the category menu is open, and toggleCategoryMenu is where the menu opens and
 * closes.
 */
package com.talririx.shoppingguide.page.index.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.aapush.bean.IntentDataBean;
import com.talririx.shoppingguide.data.local.HomeState;
import com.talririx.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.talririx.shoppingguide.page.index.home.presenter.IndexTabPresenter;
import com.talririx.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talririx.shoppingguide.ui.widget.DragFloatView;
import com.talririx.shoppingguide.ui.widget.HackyViewPager;
import com.talririx.shoppingguide.ui.widget.MyGridView;
import com.talririx.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.talririx.shoppingguide.util.analytics.AnalyticsUtils;
import com.talririx.shoppingguide.util.common.AppLogger;
import com.talririx.shoppingguide.util.common.DensityUtil;

/**
 * 首页Fragment
 */
public class IndexHomeFragment extends BaseChildFragment implements View.OnClickListener,IndexHomeView {

    /**
     * Static, so shared by every instance; reset to false in onDestroyView.
     */
    public static boolean isPageShown = false;
    /**
     * Notified with true in onVisible and false in onInvisible; both calls are skipped while it is
     * null.
     */
    private VisibilityListener visibilityListener;

    public LinearLayout getLinearTabHead() {
        return linearTabHead;
    }

    public TextView getTextLeftTab() {
        return textLeftTab;
    }

    public TextView getTextRightTab() {
        return textRightTab;
    }

    private CustomTabLayout tabLayout;

    @Bind(R.id.linear_title_search_bac)
    LinearLayout linearTitleSearchBac;
    @Bind(R.id.tv_title_search_desc)
    TextView tvTitleSearchDesc;
    @Bind(R.id.linear_title_foot)
    LinearLayout linearTitleFoot;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.linear_tab_pick)
    LinearLayout linear_tab_pick;
    @Bind(R.id.tv_tab_pick)
    TextView tv_tab_pick;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.drag_float_view_base)
    DragFloatView dragFloatViewBase;
    @Bind(R.id.linear_float_close)
    LinearLayout linearFloatClose;
    @Bind(R.id.image_float_content)
    ImageView imageFloatContent;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    public HackyViewPager pager;//Viewpager
    private LinearLayout linearCategoryMask;//分类背景
    private ImageView imageArrow;//分类按钮
    private MyGridView gridCategories;//分类列表
    private Animation animArrow;
    private Animation animGrid;
    private Animation animGridHide;
    private TextView textHint;
    private View viewCloseMask;
    /**
     * Set to 1 as soon as the menu opens and to 0 as soon as closing starts, while the mask stays
     * visible until the close animation ends.
     */
    private int menuState;//menu菜单状态，0隐藏状态，1显示状态
    private RelativeLayout relativeSortMenu;
    private LinearLayout linearRecommend;
    private IndexTabPresenter presenter;
    private TextView textLeftTab;
    private TextView textRightTab;
    private LinearLayout linearTabHead;
    private LinearLayout linearMenuPanel;

    public View getMaskView() {
        return viewMaskTop;
    }

    private View viewMaskTop;

    public RelativeLayout getSortMenu() {
        return relativeSortMenu;
    }

    /**
     * Asks the presenter to load the tabs again, the same call initView makes at start-up.
     */
    public void refreshTabs() {
        presenter.loadTabs();
    }

    public LinearLayout getLinearMenuPanel() {
        return linearMenuPanel;
    }

    /**
     * 选择页
     */
    private void selectPage(int position) {
        // Closes the category menu first so a page picked from the grid or the pick tab is not
        // left under the open mask; the close does nothing when the mask is already hidden.
        toggleCategoryMenu(false);
        pager.setCurrentItem(position, true);
    }

    /**
     * 处理回退
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        // Returns true only when the key is back and the category menu was open, in which case the
        // menu is closed. For example, back with the mask hidden gives false, leaving the caller
        // to handle it, and any other key also gives false.
        boolean handled = KeyEvent.KEYCODE_BACK == keyCode;
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (linearCategoryMask.isShown()) {
                toggleCategoryMenu(false);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    /**
     * 绑定分类列表点击
     */
    private void setupGridClick() {
        // Runs on every open from the deploy button, so the presenter re-initialises the grid and
        // the item listener is replaced each time.
        presenter.initCategoryGrid();
        gridCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // The grid position is used directly as the pager index, so the grid order must
                // match the page order.
                selectPage(position);
                // 隐藏
                relativeSortMenu.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 打开搜索页面
     */
    private void openSearch() {
        toggleCategoryMenu(false);
        presenter.toSearch();
    }

    /**
     * 打开浏览历史列表
     */
    private void openBrowseHistory() {
        toggleCategoryMenu(false);
        Intent intent = new Intent(getActivity(), BrowseGoodsActivity.class);
        mActivity.startActivity(intent);
    }

    /**
     * Stores the tag under the "tag" argument key before returning the fragment.
     */
    public static IndexHomeFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexHomeFragment fragment = new IndexHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 分类动画
     */
    private void toggleCategoryMenu(boolean open) {
        if (open) {// 打开
            // toggleCategoryMenu(true) is only called from the deploy click handler, which assigns
            // animArrow just before, so reset never meets a null field on this path.
            animArrow.reset();
            animArrow = AnimationUtils.loadAnimation(mActivity, R.anim.category_arrow_open);
            imageArrow.startAnimation(animArrow);
            linearCategoryMask.setVisibility(View.VISIBLE);
            animGrid = AnimationUtils.loadAnimation(mActivity, R.anim.category_grid_in);
            gridCategories.startAnimation(animGrid);
            textHint.setVisibility(View.VISIBLE);
            menuState = 1;
            // Opening the category menu also hides the sort menu.
            relativeSortMenu.setVisibility(View.GONE);
        } else {// 关闭
            // Closing only acts while the mask is visible, so repeated close calls, or calls from
            // selectPage, openSearch or onNewIntent while the menu is shut, do nothing.
            if (linearCategoryMask.isShown()) {
                animArrow.reset();
                animArrow = AnimationUtils.loadAnimation(mActivity, R.anim.category_arrow_close);
                imageArrow.startAnimation(animArrow);
                animGrid = AnimationUtils.loadAnimation(mActivity, R.anim.category_grid_out);
                gridCategories.startAnimation(animGrid);
                animGridHide = AnimationUtils.loadAnimation(mActivity, R.anim.category_fade_out);
                // The listener is attached to the grid's slide-out animation. The mask is hidden
                // only when that animation ends, so the grid can slide out over it first.
                animGrid.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        textHint.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewCloseMask.setClickable(true);
                        linearCategoryMask.setVisibility(View.GONE);
                    }
                });
                // menuState drops to 0 at once, before the mask becomes GONE at the end of the
                // animation.
                menuState = 0;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.log("IndexTodayNewsFragment_onResume---->");
    }

    @Override
    protected void initView() {
        // The tab strip comes from a separate layout added into the bound tab container, so
        // tabLayout is found inside tab rather than through a @Bind field.
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout.layout_index_home_tab, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_tab_layout);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(-DensityUtil.dip2px(28.0));
        // Uses the presenter created in initPresenter; init is called before the tab, search hint
        // and floating image loads.
        presenter.init();
        presenter.loadTabs();
        presenter.loadSearchHint();
        presenter.loadFloat();

        // 绑定点击处理
        linearTitleSearchBac.setOnClickListener(this);
        linearTitleFoot.setOnClickListener(this);

        menuState = 0;
        viewCloseMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategoryMenu(false);
            }
        });
        linearCategoryMask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleCategoryMenu(false);
            }
        });

        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // animArrow is loaded here before either branch, which keeps the field non-null
                // when toggleCategoryMenu later resets it.
                animArrow = AnimationUtils.loadAnimation(mActivity, R.anim.category_arrow_open);
                imageArrow.setAnimation(animArrow);
                // With menuState 0 the grid setup runs again and the menu opens; with 1 the menu
                // closes and the pager is also made non-focusable.
                if (menuState == 0) {
                    setupGridClick();
                    toggleCategoryMenu(true);
                } else if (menuState == 1) {
                    toggleCategoryMenu(false);
                    pager.setFocusable(false);
                }
            }
        });
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is the page the pick tab selects, so the pick label shows the selected
                // colour only while that page is current.
                if (position == 0) {
                    tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.tab_pick_selected));
                } else {
                    tv_tab_pick.setTextColor(getContext().getResources().getColor(R.color.tab_pick_normal));
                }
            }
        });
        linear_tab_pick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Scrolls the tab strip back to its start before selecting page 0.
                tabLayout.scrollTo(0, 0);
                selectPage(0);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new IndexTabPresenter(this);
    }

    /**
     * Left empty; loading starts from initView through the presenter.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 对用户可见时触发该方法
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        // Page tracking is called with an empty page name.
        AnalyticsUtils.trackPage(getActivity(), "");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    /**
     * 对用户不可见时触发该方法
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // isPrepared comes from the base fragment; the log line is written only once it is set.
        if (isPrepared) {
            AppLogger.log("IndexTodayNewsFragment_onInvisible--END-->tab_today");
        }
    }

    /**
     * Callback for visibility changes, fired from onVisible and onInvisible.
     */
    public static interface VisibilityListener {
        void onVisibilityChanged(boolean isVisible);
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getDragFloatView() {
        return dragFloatViewBase;
    }

    @Override
    public LinearLayout getFloatCloseLayout() {
        return linearFloatClose;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        // The base class builds the view, and ButterKnife then fills the @Bind fields from it, so
        // those fields are usable once this returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        AppLogger.log("IndexTodayNewsFragment_onCreateView---->");
        return view;
    }

    @Override
    public TextView getSearchDescView() {
        return tvTitleSearchDesc;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 处理推送传来的新Intent
     *
     * @param intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        AppLogger.log("IndexHomeFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent.getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent.getSerializableExtra("intentBean");

        AppLogger.log("IndexHomeFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        // Acts only when both the INTENT_FROM_TYPE extra and the serialized intentBean are
        // present; the INTENT_FROM_TYPE value itself is only logged.
        if (intent_from_type != null && intentBean != null) {
            int type = intentBean.getType();
            // Type 6 treats the bean's url as a tab name, closes the category menu and lets the
            // presenter select that tab. Type 13 jumps to page 0 without animation and forwards
            // the same intent to the page the presenter returns for index 0. Other types are
            // ignored.
            if (type == 6) {
                String tab_name = intentBean.getUrl();
                toggleCategoryMenu(false);
                presenter.selectTab(tab_name);
            } else if (type == 13) {
                pager.setCurrentItem(0, false);
                presenter.getPage(0).onNewIntent(intent);
            }
        }
    }

    @Override
    protected void inflateRootView(LayoutInflater inflater, ViewGroup container,
                     Bundle savedInstanceState) {
        // Looks up the views that have no @Bind field; if an id is missing from
        // fragment_index_home, the matching field stays null.
        rootView = inflater.inflate(R.layout.fragment_index_home, container, false);
        pager = (HackyViewPager) rootView.findViewById(R.id.view_pager);
        linearCategoryMask = (LinearLayout) rootView.findViewById(R.id.linear_category_mask);
        imageArrow = (ImageView) rootView.findViewById(R.id.image_arrow);
        gridCategories = (MyGridView) rootView.findViewById(R.id.grid_categories);
        textHint = (TextView) rootView.findViewById(R.id.text_hint);
        viewCloseMask = rootView.findViewById(R.id.view_close_mask);
        textLeftTab = (TextView) rootView.findViewById(R.id.text_left_tab);
        textRightTab = (TextView) rootView.findViewById(R.id.text_right_tab);
        linearTabHead = (LinearLayout) rootView.findViewById(R.id.linear_tab_head);
        linearMenuPanel = (LinearLayout) rootView.findViewById(R.id.linear_menu_panel);
        relativeSortMenu = (RelativeLayout) rootView.findViewById(R.id.relative_sort_menu);
        linearRecommend = (LinearLayout) rootView.findViewById(R.id.linear_recommend);
        viewMaskTop = rootView.findViewById(R.id.view_mask_top);
    }

    @Override
    public HackyViewPager getViewPager() {
        return pager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, so no bound view may be used after this point.
        ButterKnife.unbind(this);
        // Resets the shared home state to "-1" and clears the static shown flag as the view goes
        // away.
        HomeState.setValue("-1");
        isPageShown = false;
        AppLogger.log("IndexTodayNewsFragment_onDestroyView---->");
    }

    @Override
    public MyGridView getGridView() {
        return gridCategories;
    }

    @Override
    public ImageView getFloatContentImage() {
        return imageFloatContent;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View view) {
        // Only the search and history bars register this fragment as their listener; other ids
        // fall through with no action.
        switch (view.getId()) {
            case R.id.linear_title_search_bac:// 搜索
                openSearch();
                break;
            case R.id.linear_title_foot://历史
                openBrowseHistory();
                break;
        }

    }

}
