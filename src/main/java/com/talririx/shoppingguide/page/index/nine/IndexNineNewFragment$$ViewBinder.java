/*
 * Binds the views of IndexNineNewFragment for ButterKnife. bind looks up each required view by
 * resource id in the source and casts it into the matching package-visible field of the target.
 * unbind sets the same eight fields back to null. bind must run before the fragment touches these
 * fields, and unbind after its view is gone.
 */
package com.talririx.shoppingguide.page.index.nine;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app740611.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using the given field description, when the id is absent. A
        // layout missing any of these ids therefore stops binding at that view instead of leaving
        // a null field behind.
        view = finder.findRequiredView(source, R.id.v3, "field 'recyclerNineNewNavigation'");
        // castView converts the found view to the field's declared type and uses the same
        // description in its error if the view is of another type.
        target.recyclerNineNewNavigation = finder.castView(view, R.id.v3, "field 'recyclerNineNewNavigation'");
        view = finder.findRequiredView(source, R.id.y7, "field 'indicatorBase'");
        target.indicatorBase = finder.castView(view, R.id.y7, "field 'indicatorBase'");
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
        // Clears exactly the fields assigned in bind, so the fragment keeps no reference to the
        // destroyed view tree.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }

}
