/*
 * Drives the favorites page: it checks login, requests the collect list and feeds the result into
 * a GoodsAdapter. The same showList callback handles both the initial load and the delete request,
 * whose response is read as the new list. Edit mode reveals the checkboxes and the selection bars,
 * and the two select-all boxes mark either all items or only the invalid ones through
 * GoodsAdapter.check.
 */
package com.talririx.shoppingguide.page.favorite.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.data.remote.ApiClient;
import com.talririx.shoppingguide.model.NormGoodsBean;
import com.talririx.shoppingguide.page.favorite.IndexCollectView;
import com.talririx.shoppingguide.ui.adapter.GoodsAdapter;
import com.talririx.shoppingguide.util.common.LoginUtils;

import java.util.List;

/**
 * 收藏：列表、管理、勾选与删除
 */
public class CollectPresenterImpl implements CollectPresenter, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private final IndexCollectView view;
    private final GoodsAdapter adapter = new GoodsAdapter();
    private boolean editMode;
    /**
     * Shared by load and delete: a new list clears the selection and both boxes, and the two
     * explicit check calls refresh the count labels even when the boxes were already unchecked and
     * no change event fires.
     */
    private final ApiClient.Callback<List<NormGoodsBean>> showList = new ApiClient.Callback<List<NormGoodsBean>>() {
        @Override
        public void onSuccess(List<NormGoodsBean> goods) {
            adapter.setGoods(goods);
            view.getCheckboxCollectAll().setChecked(false);
            view.getCheckboxCollectInvalid().setChecked(false);
            // The labels show how many items match, not how many are checked: 5 goods with 2
            // invalid show 5 and 2.
            check(false, false);
            check(true, false);
            view.getLinearErrorReload().setVisibility(View.GONE);
            finish();
        }

        @Override
        public void onFailure(Exception e) {
            view.getLinearErrorReload().setVisibility(View.VISIBLE);
            finish();
        }
    };

    public CollectPresenterImpl(IndexCollectView view) {
        this.view = view;
    }

    @Override
    public void init() {
        view.getRecyclerGoodsList().setLayoutManager(new LinearLayoutManager(view.getHostActivity()));
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getLinearCollectManage().setOnClickListener(this);
        view.getLinearCollectDelete().setOnClickListener(this);
        view.getBtnErrorReload().setOnClickListener(this);
        view.getCheckboxCollectAll().setOnCheckedChangeListener(this);
        view.getCheckboxCollectInvalid().setOnCheckedChangeListener(this);
    }

    @Override
    public void loadData(int type) {
        Activity activity = view.getHostActivity();
        // When logged out, only the not-logged-in panel is shown and no request is made, so the
        // loading indicators are left untouched.
        if (!LoginUtils.isLogin(activity)) {
            view.getLinearNotLogin().setVisibility(View.VISIBLE);
            return;
        }
        view.getLinearNotLogin().setVisibility(View.GONE);
        // 70002 shows the full-page loading panel; any other value uses the swipe refresh spinner.
        // finish clears both either way.
        if (type == 70002) {
            view.getLinearLoading().setVisibility(View.VISIBLE);
            view.getTvLoadingMessage().setText(R.string.collect_loading);
        } else {
            view.getSwipeToLoadLayout().setRefreshing(true);
        }
        ApiClient.get(activity, "collect?token=" + LoginUtils.getToken(activity), ApiClient.GOODS_LIST, showList);
    }

    @Override
    public void onClick(View v) {
        if (v == view.getLinearCollectManage()) {
            editMode = !editMode;
            view.getTvCollectManage().setText(editMode ? R.string.collect_done : R.string.collect_manage);
            int visibility = editMode ? View.VISIBLE : View.GONE;
            view.getLinearInvalidBase().setVisibility(visibility);
            view.getLinearAllBase().setVisibility(visibility);
            view.getLinearCollectDelete().setVisibility(visibility);
            adapter.setEditMode(editMode);
        } else if (v == view.getLinearCollectDelete()) {
            Activity activity = view.getHostActivity();
            // ids are the checked set joined by commas in selection order, for example "a,b"; the
            // reply goes to showList as the new list.
            ApiClient.get(activity, "collect/delete?token=" + LoginUtils.getToken(activity)
                    + "&ids=" + TextUtils.join(",", adapter.getChecked()), ApiClient.GOODS_LIST, showList);
        } else {
            // Of the click targets registered in init, only the error reload button reaches this
            // branch.
            loadData(70002);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The invalid box affects only invalid items; the all box affects every item.
        check(button == view.getCheckboxCollectInvalid(), isChecked);
    }

    private void check(boolean invalidOnly, boolean isChecked) {
        int count = adapter.check(invalidOnly, isChecked);
        (invalidOnly ? view.getTvCollectInvalidNum() : view.getTvCollectAllNum()).setText(String.valueOf(count));
    }

    private void finish() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }
}
