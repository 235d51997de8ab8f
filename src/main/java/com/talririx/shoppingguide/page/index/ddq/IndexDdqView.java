/*
 * Gives IndexDdqPresenterImpl the Ddq page's widgets: the pager and indicator for rounds, the
 * loading and error panels, and the fragment manager that owns the round pages.
 */
package com.talririx.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.talririx.shoppingguide.ui.widget.HackyViewPager;
import com.talririx.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqView {

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    RelativeLayout getRelativeTabBac();

    HackyViewPager getViewPager();

    Activity getAttachedActivity();

    FragmentManager getPageFragmentManager();

    RecyclerIndicatorView getRecIndicator();

    LinearLayout getLoadingLayout();
}
