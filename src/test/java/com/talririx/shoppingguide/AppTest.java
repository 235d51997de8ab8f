/*
 * Robolectric base class. Each test gets a fresh ApiServer whose url is written to default
 * preferences under base_url, and that server is stopped afterwards. start fully sets up
 * IndexActivity and keeps its controller, so tests can deliver new intents later. Helpers reach
 * fragments through the pager's PageAdapter, send back and tab presses, build push intents, and
 * poll the main looper until a condition holds. They also collect or find shown TextViews by
 * walking the view tree.
 */
package com.talririx.shoppingguide;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.aapush.bean.IntentDataBean;
import com.talririx.shoppingguide.page.index.IndexActivity;
import com.talririx.shoppingguide.ui.adapter.PageAdapter;
import com.talririx.shoppingguide.ui.fragment.base.BaseChildFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.ApiServer;

/** Starts the server stand-in and points the app at it; helpers to wait for and read the screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        server = new ApiServer();
        // This is written before any activity starts. Tests that replace the server write the new
        // url again before they trigger a reload.
        setting("base_url", server.url());
    }

    @After
    public void stopServer() {
        // The field holds the latest server, so a replacement made during a test is the one
        // stopped here.
        server.stop();
    }

    protected static void setting(String key, String value) {
        // commit writes synchronously, so the value is readable as soon as this returns.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString(key, value).commit();
    }

    protected ActivityController<IndexActivity> controller;

    protected IndexActivity start() {
        // setup drives the activity through create, start, resume and visible, so its views exist
        // on return.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        return controller.get();
    }

    /** The page at position of a pager of pages. */
    protected static BaseChildFragment fragment(ViewPager pager, int position) {
        // The cast means only pagers backed by PageAdapter can be used here.
        return ((PageAdapter) pager.getAdapter()).getItem(position);
    }

    /** The index screen at position. */
    protected static BaseChildFragment fragment(IndexActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.index_pager);
        return fragment(pager, position);
    }

    /** The view of the index screen at position. */
    protected static View page(IndexActivity activity, int position) {
        return fragment(activity, position).getView();
    }

    protected static void back(IndexActivity activity) {
        // A full press is sent through the activity's key dispatch: down, then up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    protected static void tab(IndexActivity activity, String name) {
        // The match is on exact text among shown views of the tab bar. A hidden or missing label
        // gives null, and the click then throws.
        find(activity.findViewById(R.id.index_tabs), name).performClick();
    }

    /** A push intent of the type, naming the url. */
    protected static Intent push(int type, String url) {
        IntentDataBean bean = new IntentDataBean();
        bean.setType(type);
        bean.setUrl(url);
        return new Intent().putExtra("INTENT_FROM_TYPE", "push").putExtra("intentBean", bean);
    }

    protected static void until(Callable<Boolean> condition) throws Exception {
        // The limit is 10 s of wall-clock time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Each pass advances the paused main looper by 100 ms and runs the tasks then due. The
            // 20 ms sleep gives background threads real time before the next check.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The condition is checked before the deadline test, so a condition that holds at the
            // deadline still passes.
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** The texts of the shown text views under root, in order, empty ones left out. */
    protected static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        // isShown requires the view and all its ancestors to be visible, so texts on hidden pages
        // or layouts are skipped.
        if (root.isShown() && root instanceof TextView && ((TextView) root).length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        // The walk is depth-first in child order, so a parent's own text comes before its
        // children's.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return texts;
    }

    /** The shown text view under root that holds text, or null. */
    protected static TextView find(View root, String text) {
        // Returns the first exact whole-text match in depth-first order.
        if (root.isShown() && root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
