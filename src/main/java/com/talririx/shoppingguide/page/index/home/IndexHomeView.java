/*
 * Declares the views and objects a home screen exposes, as implemented by IndexHomeFragment: the
 * host activity and child fragment manager, the pager with its tab strip and cut-line indicator,
 * the category grid, the search hint text, the error reload area, and the draggable floating image
 * with its close control.
 */
package com.talririx.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talririx.shoppingguide.ui.widget.DragFloatView;
import com.talririx.shoppingguide.ui.widget.HackyViewPager;
import com.talririx.shoppingguide.ui.widget.MyGridView;
import com.talririx.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface IndexHomeView {

    LinearLayout getErrorReloadLayout();

    DragFloatView getDragFloatView();

    LinearLayout getFloatCloseLayout();

    TextView getSearchDescView();

    Activity getActivity();//获得Activity

    FragmentManager getChildFragmentManager();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getGridView();

    ImageView getFloatContentImage();

    View getCutLineIndicator();

}
