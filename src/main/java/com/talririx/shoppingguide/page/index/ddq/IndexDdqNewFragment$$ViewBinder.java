/*
 * Binds and releases the fragment's annotated view fields for ButterKnife. bind finds each
 * required view in the source by its id, casts it to the field's type and assigns it to the
 * target. unbind sets the same eight fields back to null, so the fragment keeps no views once its
 * view is gone.
 */
package com.talririx.shoppingguide.page.index.ddq;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app740611.R;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required, so a layout that lacks one of these ids fails here instead of
        // leaving a null field. The quoted text names the field in that failure message.
        view = finder.findRequiredView(source, R.id.w1, "field 'relativeTabBac'");
        target.relativeTabBac = finder.castView(view, R.id.w1, "field 'relativeTabBac'");
        view = finder.findRequiredView(source, R.id.v0, "field 'recIndicator'");
        target.recIndicator = finder.castView(view, R.id.v0, "field 'recIndicator'");
        view = finder.findRequiredView(source, R.id.a7j, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.a7j, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
        target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Reached through ButterKnife.unbind in the fragment's onDestroyView; the fields are
        // cleared in the order they were bound.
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
