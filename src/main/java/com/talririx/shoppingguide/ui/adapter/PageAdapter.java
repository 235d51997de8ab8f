/*
 * Pairs each page fragment with a title in two parallel lists that add keeps aligned, so position
 * i has fragments[i] and titles[i]. add does not notify the pager, so callers fill the adapter
 * before handing it to a ViewPager.
 */
package com.talririx.shoppingguide.ui.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talririx.shoppingguide.ui.fragment.base.BaseChildFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 带标题的Fragment分页适配器
 */
public class PageAdapter extends FragmentStatePagerAdapter {

    private final List<BaseChildFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public PageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void add(String title, BaseChildFragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    public int indexOf(String title) {
        // Returns the first exact match, or -1 when no title matches.
        return titles.indexOf(title);
    }

    @Override
    public BaseChildFragment getItem(int position) {
        // Returns the stored instance rather than creating a new one.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
