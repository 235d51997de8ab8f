/*
 * Tests the Favourites page, page 3, signed out and signed in. startCollect waits until that
 * page's p4 is hidden, presses the tab, then waits for the y1 swipe layout to stop refreshing, so
 * every test starts after a finished load. Signed out, the page opens UserLoginActivity once and
 * shows pb. With a token preference set, y4 lists favourites and zf and zb hold counts. A manage
 * mode removes chosen entries, and aj reloads after a failed load.
 */
package com.talririx.shoppingguide.page.index.favorite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.AppTest;
import com.talririx.shoppingguide.page.index.IndexActivity;
import com.talririx.shoppingguide.page.personal.login.UserLoginActivity;
import com.talririx.shoppingguide.util.common.LoginUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

import stub.ApiServer;

public class IndexCollectFragmentTest extends AppTest {

    private IndexActivity activity;
    private View collect;

    private void startCollect() throws Exception {
        activity = start();
        collect = page(activity, 3);
        until(() -> !collect.findViewById(R.id.p4).isShown());
        tab(activity, "Favourites");
        SwipeRefreshLayout swipe = collect.findViewById(R.id.y1);
        until(() -> !swipe.isRefreshing());
    }

    private List<String> list() {
        return texts(collect.findViewById(R.id.y4));
    }

    private String text(int id) {
        return ((TextView) collect.findViewById(id)).getText().toString();
    }

    @Test
    public void signedOutOpensLoginOnceAndShowsNotLoggedIn() throws Exception {
        startCollect();
        // getNextStartedActivity removes the intent it returns, so the later null check sees only
        // launches made after this one.
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(collect.findViewById(R.id.pb).isShown());
        tab(activity, "Home");
        tab(activity, "Favourites");
        // Leaving the tab and coming back must not open the login screen a second time.
        assertNull(shadowOf(activity).getNextStartedActivity());

        UserLoginActivity loginActivity = Robolectric.buildActivity(UserLoginActivity.class, login).setup().get();
        ((ViewGroup) loginActivity.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertTrue(LoginUtils.isLogin(activity));
        assertTrue(loginActivity.isFinishing());
    }

    @Test
    public void signedInListsFavouritesAndCountsTheExpired() throws Exception {
        // Any stored token makes isLogin true, so it must be set before start.
        setting("token", "demo-token");
        startCollect();
        // The list has four entries, each a name then a price. Storage box and Face cream are each
        // followed by "Expired".
        assertEquals(Arrays.asList("Green tea 500g", "¥9.90", "Storage box", "¥19.90", "Expired", "Lip balm", "¥6.60",
                "Face cream", "¥49.00", "Expired"), list());
        // In this data zf equals the number of Expired entries and zb the number of entries.
        assertEquals("2", text(R.id.zf));
        assertEquals("4", text(R.id.zb));
        // c1 still holds this text after the load has finished.
        assertEquals("Loading favourites…", text(R.id.c1));
    }

    @Test
    public void manageSelectsAndDeletesOnTheServer() throws Exception {
        setting("token", "demo-token");
        startCollect();
        // ml stays hidden until mm switches manage mode on; the mode also changes zh to "Done" and
        // shows og and mb.
        assertFalse(collect.findViewById(R.id.ml).isShown());
        collect.findViewById(R.id.mm).performClick();
        assertEquals("Done", text(R.id.zh));
        assertTrue(collect.findViewById(R.id.og).isShown() && collect.findViewById(R.id.mb).isShown());

        // After b3, zf reads 2, and ml then removes exactly the two Expired entries.
        collect.findViewById(R.id.b3).performClick();
        assertEquals("2", text(R.id.zf));
        collect.findViewById(R.id.ml).performClick();
        // Removal is asynchronous, so the wait is on Face cream leaving. The remaining two entries
        // keep their order, and zf drops to 0.
        until(() -> !list().contains("Face cream"));
        assertEquals(Arrays.asList("Green tea 500g", "¥9.90", "Lip balm", "¥6.60"), list());
        assertEquals("0", text(R.id.zf));

        // b2 sets zb to 2, the number of remaining entries, and ml then empties the list.
        collect.findViewById(R.id.b2).performClick();
        assertEquals("2", text(R.id.zb));
        collect.findViewById(R.id.ml).performClick();
        until(() -> list().isEmpty());
        // A second mm click leaves manage mode, restoring "Manage" and hiding ml.
        collect.findViewById(R.id.mm).performClick();
        assertEquals("Manage", text(R.id.zh));
        assertFalse(collect.findViewById(R.id.ml).isShown());
    }

    @Test
    public void failedLoadShowsErrorLayoutAndReloadLoads() throws Exception {
        setting("token", "demo-token");
        // The token is set and the server stopped before start, so the first signed-in load fails
        // and n2 must appear.
        server.stop();
        startCollect();
        until(() -> collect.findViewById(R.id.n2).isShown());

        server = new ApiServer();
        setting("base_url", server.url());
        collect.findViewById(R.id.aj).performClick();
        until(() -> list().contains("Lip balm"));
        assertFalse(collect.findViewById(R.id.n2).isShown());
    }
}
