/*
 * Tests the Flash sale page, page 1 of the index screen. Its a7j pager gets no adapter until the
 * tab is pressed; p4 is shown right after the press and hidden once the adapter exists. v0 must
 * then hold three round labels whose status suffix matches the pager's current item, and the
 * current round's page must list exactly the goods mapped to its time. With the server stopped, n2
 * shows; clicking aj after a new server starts brings the rounds back.
 */
package com.talririx.shoppingguide.page.index.ddq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.AppTest;
import com.talririx.shoppingguide.page.index.IndexActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.ApiServer;

public class IndexDdqNewFragmentTest extends AppTest {

    @Test
    public void roundsLoadWithTheCurrentRoundSelectedListingItsGoods() throws Exception {
        final IndexActivity activity = start();
        final View ddq = page(activity, 1);
        final ViewPager pager = ddq.findViewById(R.id.a7j);
        // The adapter is still unset after start, because a page loads only once it becomes
        // visible.
        assertTrue(pager.getAdapter() == null);
        tab(activity, "Flash sale");
        assertTrue(ddq.findViewById(R.id.p4).isShown());
        until(() -> pager.getAdapter() != null);
        assertFalse(ddq.findViewById(R.id.p4).isShown());

        List<String> rounds = texts(ddq.findViewById(R.id.v0));
        assertEquals(3, rounds.size());
        // A label is a five-character time followed by a status, for example "10:00 current".
        // substring(5) gives " current" and substring(0, 5) gives "10:00".
        String current = rounds.get(pager.getCurrentItem());
        assertTrue(current, current.endsWith(" current"));
        for (int i = 0; i < rounds.size(); i++) {
            // With current item 1, labels 0, 1 and 2 must end in past, current and upcoming.
            assertEquals(i < pager.getCurrentItem() ? " past" : i > pager.getCurrentItem() ? " upcoming" : " current",
                    rounds.get(i).substring(5));
        }

        Map<String, List<String>> goods = new HashMap<>();
        goods.put("00:00", Arrays.asList("Green tea 500g", "Face cream"));
        goods.put("10:00", Arrays.asList("Cotton towels", "Mixed nuts", "USB cable"));
        goods.put("20:00", Arrays.asList("Lip balm", "Storage box"));
        final View page = fragment(pager, pager.getCurrentItem()).getView();
        final List<String> expected = goods.get(current.substring(0, 5));
        until(() -> texts(page).containsAll(expected));
        // Each goods item must give exactly two shown texts: two goods make four texts, and
        // nothing else on the page may show text.
        assertEquals(expected.size() * 2, texts(page).size());
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoadsRounds() throws Exception {
        // The server is stopped before start, so the first load fails.
        server.stop();
        final IndexActivity activity = start();
        final View ddq = page(activity, 1);
        tab(activity, "Flash sale");
        until(() -> ddq.findViewById(R.id.n2).isShown());
        assertFalse(ddq.findViewById(R.id.p4).isShown());

        // A new server has a new url, which must be stored before aj is clicked so that the reload
        // reaches it.
        server = new ApiServer();
        setting("base_url", server.url());
        ddq.findViewById(R.id.aj).performClick();
        // The reload counts as done once v0 holds three labels again.
        until(() -> texts(ddq.findViewById(R.id.v0)).size() == 3);
        assertFalse(ddq.findViewById(R.id.n2).isShown());
    }
}
