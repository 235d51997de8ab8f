/*
 * Hosts the four main pages in a pager with a tab indicator, and routes key presses and new
 * intents to them. The page order set in onCreate matters: onKeyDown treats position 0 as
 * IndexHomeFragment and position 2 as the Nine page.
 */
package com.talririx.shoppingguide.page.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.dataoke.shoppingguide.app740611.R;
import com.talririx.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.talririx.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.talririx.shoppingguide.page.index.home.IndexHomeFragment;
import com.talririx.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.talririx.shoppingguide.ui.adapter.PageAdapter;
import com.talririx.shoppingguide.ui.widget.HackyViewPager;
import com.talririx.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

/**
 * 首页容器：底部四个标签切换首页、咚咚抢、9.9、收藏
 */
public class IndexActivity extends FragmentActivity {

    private HackyViewPager pager;
    private PageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        pager = (HackyViewPager) findViewById(R.id.index_pager);
        adapter = new PageAdapter(getSupportFragmentManager());
        adapter.add(getString(R.string.tab_home), IndexHomeFragment.newInstance("home"));
        adapter.add(getString(R.string.tab_ddq), IndexDdqNewFragment.newInstance("ddq"));
        adapter.add(getString(R.string.tab_nine), IndexNineNewFragment.newInstance("nine"));
        adapter.add(getString(R.string.tab_collect), IndexCollectFragment.newInstance("collect"));
        // With four pages, a limit of 3 keeps every page alive from any position, so switching
        // tabs does not recreate them.
        pager.setOffscreenPageLimit(3);
        pager.setAdapter(adapter);
        ((RecyclerIndicatorView) findViewById(R.id.index_tabs)).setViewPager(pager);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int current = pager.getCurrentItem();
        if (current == 0) {
            // The home page may consume the key itself; otherwise the default handling runs.
            if (((IndexHomeFragment) adapter.getItem(0)).handleBackKey(keyCode, event)) {
                return true;
            }
        } else if (!(current == 2 ? IndexNineNewFragment.isNotBackKey(keyCode, event)
                : IndexDdqNewFragment.shouldIgnoreKey(keyCode, event))) {
            // Reached on pages 1 to 3 when that page's predicate returns false (the Nine one on
            // page 2, the Ddq one on pages 1 and 3): the pager jumps home without animation and
            // the key is consumed.
            pager.setCurrentItem(0, false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the page currently shown receives the new intent.
        adapter.getItem(pager.getCurrentItem()).onNewIntent(intent);
    }
}
