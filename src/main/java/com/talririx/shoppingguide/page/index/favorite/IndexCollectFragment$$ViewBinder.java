/*
 * Copies view references from an inflated layout into the package-visible fields of
 * IndexCollectFragment, and clears them again. bind looks up each resource id in source through
 * the Finder, casts the result to the field's declared type and stores it on the target. unbind
 * sets the same fields back to null. ButterKnife.bind and ButterKnife.unbind on the fragment drive
 * these two methods, so bind must run after the layout exists and unbind once the view hierarchy
 * is torn down. The fields listed in both methods must stay in step with the @Bind fields declared
 * on the fragment.
 */
package com.talririx.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app740611.R;

/**
 * The type parameter accepts the fragment or any subclass of it; T is used only to reach the
 * inherited fields.
 */
public class IndexCollectFragment$$ViewBinder<T extends IndexCollectFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first finds a required view, then casts it. ButterKnife throws an
   * IllegalStateException naming the field when the id is absent from source, and castView fails
   * the same way when the view's class does not match the field type. The quoted strings serve
   * only those error messages. A failure part-way leaves earlier fields assigned and later ones at
   * their old values.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each value is consumed by the next castView
    // before being overwritten.
    View view;
    // Each lookup writes a different field, so the order of these pairs has no effect on the
    // result.
    view = finder.findRequiredView(source, R.id.a0q, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.a0q, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.p1, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.p1, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.mm, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.mm, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.zh, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.zh, "field 'tv_collect_manage'");
    // The invalid-items group here and the all-items group below share one shape: a base layout, a
    // checkbox container, the checkbox, a remind label, two bracket labels and a number label,
    // each under its own id.
    view = finder.findRequiredView(source, R.id.og, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.og, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.oh, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.oh, "field 'linear_invalid_cbx'");
    view = finder.findRequiredView(source, R.id.b3, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.b3, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.zg, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.zg, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.zd, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.zd, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.zf, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.zf, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.ze, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.ze, "field 'tv_collect_invalid_bracket2'");
    view = finder.findRequiredView(source, R.id.mb, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.mb, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.mc, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.mc, "field 'linear_all_cbx'");
    view = finder.findRequiredView(source, R.id.b2, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.b2, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.zc, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.zc, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.z_, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.z_, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.zb, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.zb, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.za, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.za, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.ml, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.ml, "field 'linear_collect_delete'");
    // The fragment later registers itself as refresh listener on mSwipeToLoadLayout, which fails
    // with a NullPointerException if this binding is missing.
    view = finder.findRequiredView(source, R.id.y4, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.y4, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.y1, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.y1, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.va, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.va, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.n6, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.n6, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.a09, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.a09, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.a0_, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.a0_, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.n7, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.n7, "field 'linearFloatBtnToTop'");
    // The error, loading and not-logged-in views are bound like the rest; the presenter reaches
    // them later only through the fragment's getters.
    view = finder.findRequiredView(source, R.id.f6, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.f6, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.a02, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.a02, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.aj, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.aj, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.n2, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.n2, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.p4, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.p4, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.c1, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.c1, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.pb, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.pb, "field 'linear_not_login'");
    // The field is declared as TextView on the fragment, so castView only requires the view to be
    // a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.ao, "field 'btn_to_login'");
    target.btn_to_login = finder.castView(view, R.id.ao, "field 'btn_to_login'");
  }

  /**
   * Nulls every field assigned in bind, so the fragment does not keep the destroyed view hierarchy
   * reachable after its view is gone. From then until the next bind, every view getter on the
   * fragment returns null. A field added to bind but not here would keep its view alive.
   */
  @Override
  public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    target.btn_to_login = null;
  }
}
