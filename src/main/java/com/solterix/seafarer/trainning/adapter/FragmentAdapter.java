/*
 * Feeds a ViewPager from two parallel lists, where position n shows fragments.get(n) under
 * titles.get(n). The page count comes from fragments alone, so titles must be at least as long or
 * getPageTitle throws IndexOutOfBoundsException.
 */
package com.solterix.seafarer.trainning.adapter;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Describe : ViewPager 切换adapter
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * Both lists are kept by reference, so later edits to them change what the pager sees the next
     * time it queries them.
     */
    public FragmentAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
