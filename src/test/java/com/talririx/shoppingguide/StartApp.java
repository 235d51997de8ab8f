/*
 * Waits up to 10 s for the first index page to list "Green tea 500g". It then prints the current
 * page's texts and the bottom tab bar's texts to standard output, asserting nothing beyond that
 * wait.
 */
package com.talririx.shoppingguide;

import android.support.v4.view.ViewPager;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.page.index.IndexActivity;

import org.junit.Test;

/** The start: runs the launcher activity under Robolectric with the server stand-in and prints the shown screen's texts. */
public class StartApp extends AppTest {

    @Test
    public void showScreen() throws Exception {
        final IndexActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.index_pager);
        until(() -> texts(page(activity, 0)).contains("Green tea 500g"));
        System.out.println("== shown screen");
        // The current item is read after the wait, so whichever page is current at that moment is
        // printed.
        for (String text : texts(page(activity, pager.getCurrentItem()))) {
            System.out.println(text);
        }
        System.out.println("== bottom bar");
        // The list prints in tree order, without hidden or empty labels.
        System.out.println(texts(activity.findViewById(R.id.index_tabs)));
    }
}
