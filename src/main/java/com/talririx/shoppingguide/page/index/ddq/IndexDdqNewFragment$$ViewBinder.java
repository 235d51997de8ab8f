package com.talririx.shoppingguide.page.index.ddq;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.ui.widget.HackyViewPager;
import com.talririx.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.w1, "field 'relativeTabBac'");
        target.relativeTabBac = (RelativeLayout) finder.castView(view, R.id.w1, "field 'relativeTabBac'");
        view = (View) finder.findRequiredView(source, R.id.v0, "field 'recIndicator'");
        target.recIndicator = (RecyclerIndicatorView) finder.castView(view, R.id.v0, "field 'recIndicator'");
        view = (View) finder.findRequiredView(source, R.id.a7j, "field 'viewpager'");
        target.viewpager = (HackyViewPager) finder.castView(view, R.id.a7j, "field 'viewpager'");
        view = (View) finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
        target.linearLoading = (LinearLayout) finder.castView(view, R.id.p4, "field 'linearLoading'");
        view = (View) finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
        target.imageErrorReminder = (ImageView) finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
        target.tvErrorReminder = (TextView) finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
        view = (View) finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
        target.btnErrorReload = (Button) finder.castView(view, R.id.aj, "field 'btnErrorReload'");
        view = (View) finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
        target.linearErrorReload = (LinearLayout) finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
