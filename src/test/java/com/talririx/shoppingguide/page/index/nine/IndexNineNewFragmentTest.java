/*
 * Tests the 9.9 page, page 2. startNine presses its tab and expects p4 to show, then to hide once
 * the a7j pager has an adapter. The tests check the category labels in c3 and v3 and each category
 * page's goods, and that y1's pull-to-refresh works only while the y app bar is expanded. They
 * also check that a refresh ends, that a second activity leaves the first one's refresh working,
 * push selection, and error plus reload.
 */
package com.talririx.shoppingguide.page.index.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.AppTest;
import com.talririx.shoppingguide.page.index.IndexActivity;

import org.junit.Test;

import java.util.List;

import stub.ApiServer;

public class IndexNineNewFragmentTest extends AppTest {

    private IndexActivity activity;
    private View nine;
    private ViewPager pager;

    private void startNine() throws Exception {
        activity = start();
        nine = page(activity, 2);
        pager = nine.findViewById(R.id.a7j);
        tab(activity, "9.9");
        assertTrue(nine.findViewById(R.id.p4).isShown());
        until(() -> pager.getAdapter() != null);
        assertFalse(nine.findViewById(R.id.p4).isShown());
    }

    private List<String> goods(int position) throws Exception {
        final View page = fragment(pager, position).getView();
        // Pages load only when selected, so this waits until the page shows any text.
        until(() -> !texts(page).isEmpty());
        return texts(page);
    }

    @Test
    public void pagesListOnlyGoodsAtNineNineOrLessAndNavigationSelectsAPage() throws Exception {
        startNine();
        // c3 and v3 hold the same three categories in the same order.
        assertEquals("[Food, Home, Beauty]", texts(nine.findViewById(R.id.c3)).toString());
        assertEquals("[Food, Home, Beauty]", texts(nine.findViewById(R.id.v3)).toString());
        // Each page lists one name and price. The Home page omits Storage box, which the home
        // screen's Home category lists.
        assertEquals("[Green tea 500g, ¥9.90]", goods(0).toString());

        // The search is limited to v3, so the bottom bar's "Home" label is never matched.
        find(nine.findViewById(R.id.v3), "Home").performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("[Cotton towels, ¥8.50]", goods(1).toString());
    }

    @Test
    public void pullToRefreshOnlyWhileTheAppBarIsOpenAndARefreshEnds() throws Exception {
        startNine();
        AppBarLayout appBar = nine.findViewById(R.id.y);
        SwipeRefreshLayout swipe = nine.findViewById(R.id.y1);
        // Both changes skip animation. The refresh enable state follows only after looper steps,
        // hence the waits.
        appBar.setExpanded(false, false);
        until(() -> !swipe.isEnabled());
        appBar.setExpanded(true, false);
        until(swipe::isEnabled);

        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) fragment(activity, 2)).onRefresh();
        until(() -> !swipe.isRefreshing());
        assertFalse(nine.findViewById(R.id.n2).isShown());
    }

    @Test
    public void aSecondScreenLeavesTheFirstOnesRefreshWorking() throws Exception {
        startNine();
        IndexActivity first = activity;
        SwipeRefreshLayout swipe = nine.findViewById(R.id.y1);
        // This call replaces activity, nine, pager and controller with a second activity's, while
        // swipe still refers to the first activity's layout.
        startNine();
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) fragment(first, 2)).onRefresh();
        until(() -> !swipe.isRefreshing());
    }

    @Test
    public void pushSelectsTheNamedTab() throws Exception {
        startNine();
        controller.newIntent(push(6, "Beauty"));
        // Beauty is the third category here, so it lands on page 2, not page 3 as on the home
        // page.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoads() throws Exception {
        server.stop();
        activity = start();
        nine = page(activity, 2);
        tab(activity, "9.9");
        until(() -> nine.findViewById(R.id.n2).isShown());

        server = new ApiServer();
        setting("base_url", server.url());
        nine.findViewById(R.id.aj).performClick();
        // The reload counts as done once c3 holds its three labels again.
        until(() -> texts(nine.findViewById(R.id.c3)).size() == 3);
        assertFalse(nine.findViewById(R.id.n2).isShown());
    }
}
