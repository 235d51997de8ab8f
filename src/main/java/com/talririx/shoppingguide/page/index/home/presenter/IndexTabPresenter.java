/*
 * Drives the home page: loadTabs turns the category list into goods pages behind a tab bar,
 * loadSearchHint and loadFloat each fetch the config document, and loadFloat then fetches an image
 * for the floating view. The adapter built by loadTabs is kept in a field and backs
 * initCategoryGrid, selectTab and getPage, so those see no pages until a loadTabs call has
 * succeeded. init wires the reload, close and float-image clicks.
 */
package com.talririx.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app740611.R;
import com.google.gson.JsonObject;
import com.talririx.shoppingguide.data.remote.ApiClient;
import com.talririx.shoppingguide.page.goods.GoodsPageFragment;
import com.talririx.shoppingguide.page.index.home.IndexHomeView;
import com.talririx.shoppingguide.page.search.SearchActivity;
import com.talririx.shoppingguide.ui.adapter.PageAdapter;
import com.talririx.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.talririx.shoppingguide.util.common.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 首页：分类标签、搜索提示、悬浮图
 */
public class IndexTabPresenter {

    private final IndexHomeView view;
    private PageAdapter adapter;
    /**
     * Set from the config's float_link before the float image is fetched, and opened by the float
     * image click.
     */
    private String floatLink;

    public IndexTabPresenter(IndexHomeView view) {
        this.view = view;
    }

    public void init() {
        // The reload button is looked up by id inside the error layout rather than through the
        // view interface.
        view.getErrorReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadTabs();
            }
        });
        view.getFloatCloseLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getDragFloatView().setVisibility(View.GONE);
            }
        });
        view.getFloatContentImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_VIEW lets the system choose a handler for the link.
                view.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(floatLink)));
            }
        });
    }

    public void loadTabs() {
        final Activity activity = view.getActivity();
        ApiClient.get(activity, "categories", ApiClient.MAP_LIST, new ApiClient.Callback<List<Map<String, String>>>() {
            @Override
            public void onSuccess(List<Map<String, String>> categories) {
                // Each success replaces the adapter, so later calls work on the latest set of
                // pages.
                adapter = new PageAdapter(view.getChildFragmentManager());
                // The pick tab always comes first, so category i sits at position i + 1.
                adapter.add(activity.getString(R.string.tab_pick), GoodsPageFragment.newInstance(""));
                for (Map<String, String> category : categories) {
                    // A category's cid becomes the page query: cid "7" gives "goods?cid=7".
                    adapter.add(category.get("name"), GoodsPageFragment.newInstance("cid=" + category.get("cid")));
                }
                view.getViewPager().setAdapter(adapter);
                view.getTabLayout().setViewPager(view.getViewPager());
                view.getCutLineIndicator().setVisibility(View.VISIBLE);
                view.getErrorReloadLayout().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                view.getErrorReloadLayout().setVisibility(View.VISIBLE);
            }
        });
    }

    public void loadSearchHint() {
        ApiClient.get(view.getActivity(), "config", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject config) {
                view.getSearchDescView().setText(config.get("search_hint").getAsString());
            }

            @Override
            public void onFailure(Exception e) {
                AppLogger.error("loadSearchHint-error-->" + e);
            }
        });
    }

    public void loadFloat() {
        final Activity activity = view.getActivity();
        ApiClient.get(activity, "config", JsonObject.class, new ApiClient.Callback<JsonObject>() {
            @Override
            public void onSuccess(JsonObject config) {
                floatLink = config.get("float_link").getAsString();
                // float_image is a path under the base URL and is fetched as Bitmap.class. The
                // floating view becomes visible only after the image has decoded; a failure at
                // either step only logs and never changes its visibility.
                ApiClient.get(activity, config.get("float_image").getAsString(), Bitmap.class, new ApiClient.Callback<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap image) {
                        view.getFloatContentImage().setImageBitmap(image);
                        view.getDragFloatView().setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure(Exception e) {
                        AppLogger.error("loadFloat-error-->" + e);
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
                AppLogger.error("loadFloat-error-->" + e);
            }
        });
    }

    public void initCategoryGrid() {
        List<CharSequence> names = new ArrayList<>();
        // The null check is part of the loop condition, so before the tabs load the grid gets an
        // empty list. After that it lists the page titles in tab order, pick tab first.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.add(adapter.getPageTitle(i));
        }
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getActivity(), android.R.layout.simple_list_item_1, names));
    }

    public void toSearch() {
        Intent intent = new Intent(view.getActivity(), SearchActivity.class);
        // The shown hint text travels as the "hint" extra, which SearchActivity puts into its
        // input.
        intent.putExtra("hint", view.getSearchDescView().getText().toString());
        view.getActivity().startActivity(intent);
    }

    public void selectTab(String name) {
        // Titles are matched exactly; an unknown name or a null adapter yields -1 and leaves the
        // current page.
        int position = adapter == null ? -1 : adapter.indexOf(name);
        if (position >= 0) {
            view.getViewPager().setCurrentItem(position);
        }
    }

    public BaseChildFragment getPage(int position) {
        // Requires a prior successful loadTabs; position follows tab order.
        return adapter.getItem(position);
    }
}
