/*
 * Checks tab and back-key flow on the index screen. It opens on page 0 and a tab press switches
 * pages. Back from another page returns to page 0 without finishing, and back on page 0 finishes
 * the activity.
 */
package com.talririx.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.AppTest;

import org.junit.Test;

public class IndexActivityTest extends AppTest {

    @Test
    public void startsOnHomeTabsShowScreensAndBackReturnsHome() throws Exception {
        final IndexActivity activity = start();
        final ViewPager pager = activity.findViewById(R.id.index_pager);
        // Waiting for the "Food" label on page 0 ensures the home page has loaded before any tab
        // is pressed.
        until(() -> find(page(activity, 0), "Food") != null);
        assertEquals(0, pager.getCurrentItem());

        tab(activity, "Flash sale");
        final ViewPager rounds = page(activity, 1).findViewById(R.id.a7j);
        // "Flash sale" is page 1, and the wait lasts until that page sets an adapter on its a7j
        // pager.
        until(() -> rounds.getAdapter() != null);
        assertEquals(1, pager.getCurrentItem());

        back(activity);
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());

        tab(activity, "9.9");
        // Back from the "9.9" page also lands on page 0, not on the previously visited page.
        back(activity);
        assertEquals(0, pager.getCurrentItem());
        // onKeyDown must return false for keys other than back, such as volume up.
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));

        back(activity);
        assertTrue(activity.isFinishing());
    }
}
