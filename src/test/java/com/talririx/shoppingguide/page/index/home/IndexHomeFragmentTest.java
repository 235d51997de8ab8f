/*
 * Tests the home page, page 0. startHome waits until its view_pager has an adapter. The tests
 * cover five category tabs and their goods pages, the error layout and reload, and the category
 * grid opened from linear_today_deploy. They also cover the search hint passed to SearchActivity,
 * the footprint link and the pick tab's colour. Finally, a draggable float whose image opens a
 * link and closes, and push intents that select a tab by name or return to the first page.
 */
package com.talririx.shoppingguide.page.index.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.AppTest;
import com.talririx.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.talririx.shoppingguide.page.index.IndexActivity;
import com.talririx.shoppingguide.page.search.SearchActivity;

import org.junit.Test;

import java.util.List;

import stub.ApiServer;

public class IndexHomeFragmentTest extends AppTest {

    private IndexActivity activity;
    private View home;
    private ViewPager pager;

    private void startHome() throws Exception {
        activity = start();
        home = page(activity, 0);
        pager = home.findViewById(R.id.view_pager);
        until(() -> pager.getAdapter() != null);
    }

    private View categoryPage(int position) {
        return fragment(pager, position).getView();
    }

    @Test
    public void tabsAndPagesLoadAndACategoryPageListsItsGoods() throws Exception {
        startHome();
        // Tab labels come in tree order, so this also pins the category order.
        assertEquals("[Picks, Food, Home, Beauty, Digital]", texts(home.findViewById(R.id.custom_tab_layout)).toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_cut_line_indicator).getVisibility());
        until(() -> texts(categoryPage(0)).contains("Lip balm"));

        // This "Home" is the category tab at position 2. The search starts at custom_tab_layout,
        // so the bottom bar's "Home" label is never matched.
        find(home.findViewById(R.id.custom_tab_layout), "Home").performClick();
        assertEquals(2, pager.getCurrentItem());
        until(() -> texts(categoryPage(2)).contains("Cotton towels"));
        List<String> goods = texts(categoryPage(2));
        assertTrue(goods.contains("Storage box"));
        // The Home category lists Storage box and Cotton towels but not Green tea 500g, so pages
        // hold only their own category's goods.
        assertFalse(goods.contains("Green tea 500g"));
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadBringsTabs() throws Exception {
        // The server is stopped before start, so the home page's first load fails.
        server.stop();
        activity = start();
        home = page(activity, 0);
        until(() -> home.findViewById(R.id.linear_error_reload).isShown());

        server = new ApiServer();
        setting("base_url", server.url());
        // The new url is stored before the reload button is clicked.
        home.findViewById(R.id.btn_error_reload).performClick();
        until(() -> !home.findViewById(R.id.linear_error_reload).isShown());
        assertNotNull(find(home.findViewById(R.id.custom_tab_layout), "Beauty"));
    }

    @Test
    public void categoryMenuOpensSelectsAPageAndClosesOnBack() throws Exception {
        startHome();
        View mask = home.findViewById(R.id.linear_category_mask);
        GridView grid = home.findViewById(R.id.grid_categories);
        home.findViewById(R.id.linear_today_deploy).performClick();
        assertTrue(mask.isShown());
        // The grid holds the same five categories, with Beauty at position 3.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("Beauty", grid.getAdapter().getItem(3).toString());
        // Choosing position 3 moves the pager to page 3 at once; the mask hides later, so the
        // hiding is waited for.
        grid.performItemClick(null, 3, 3);
        assertEquals(3, pager.getCurrentItem());
        until(() -> !mask.isShown());

        home.findViewById(R.id.linear_today_deploy).performClick();
        // With the menu open, back closes the menu instead of leaving the page, so the activity
        // keeps running.
        back(activity);
        until(() -> !mask.isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void searchShowsTheHintAndOpensSearchWithIt() throws Exception {
        startHome();
        TextView hint = home.findViewById(R.id.tv_title_search_desc);
        // The hint text only appears after loading, so it is waited for.
        until(() -> hint.getText().toString().equals("Search coupons and goods"));
        home.findViewById(R.id.linear_title_search_bac).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        // The same hint is passed to SearchActivity as the "hint" extra.
        assertEquals("Search coupons and goods", search.getStringExtra("hint"));
    }

    @Test
    public void footprintOpensBrowseHistory() throws Exception {
        startHome();
        home.findViewById(R.id.linear_title_foot).performClick();
        assertEquals(BrowseGoodsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickTabGoesToFirstPageAndItsColourFollows() throws Exception {
        startHome();
        TextView pick = home.findViewById(R.id.tv_tab_pick);
        int selected = activity.getResources().getColor(R.color.tab_pick_selected);
        pager.setCurrentItem(2);
        // Moving the pager to page 2 turns the pick label to the normal colour, and clicking
        // linear_tab_pick restores page 0 and the selected colour.
        assertEquals(activity.getResources().getColor(R.color.tab_pick_normal), pick.getCurrentTextColor());
        home.findViewById(R.id.linear_tab_pick).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, pick.getCurrentTextColor());
    }

    @Test
    public void floatShowsDragsOpensItsLinkAndCloses() throws Exception {
        startHome();
        View drag = home.findViewById(R.id.drag_float_view_base);
        ImageView image = home.findViewById(R.id.image_float_content);
        // drag::isShown serves as the Callable for until.
        until(drag::isShown);
        assertNotNull(image.getDrawable());

        long now = SystemClock.uptimeMillis();
        // Only differences between coordinates matter, so any fixed raw offset cancels. The first
        // move, 50+80, passes the touch slop. Whether or not that move itself reaches
        // onTouchEvent, the translation adds up to the distance from the down point: 70-10=60 and
        // 100-10=90. The up event changes nothing.
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 90, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 70, 100, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 70, 100, 0));
        assertEquals(60f, drag.getTranslationX(), 0.1f);
        assertEquals(90f, drag.getTranslationY(), 0.1f);

        image.performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The image click must start an ACTION_VIEW intent for the float's link.
        assertEquals("http://localhost/promo", link.getDataString());

        home.findViewById(R.id.linear_float_close).performClick();
        // After the close click, the float is no longer shown.
        assertFalse(drag.isShown());
    }

    @Test
    public void pushSelectsTheNamedTabOrGoesToTheFirstPage() throws Exception {
        startHome();
        // A type 6 push names a tab, and Beauty is page 3 here. The type 13 push returns the pager
        // to the first page.
        controller.newIntent(push(6, "Beauty"));
        assertEquals(3, pager.getCurrentItem());
        controller.newIntent(push(13, ""));
        assertEquals(0, pager.getCurrentItem());
    }
}
