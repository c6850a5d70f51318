/*
 * Pager adapter that serves fragments from a caller-supplied list, using the list index as page
 * position and its size as page count.
 */
package com.solterix.seafarer.trainning.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class BasePagerAdapter extends FragmentPagerAdapter {

    private ArrayList<Fragment> fragments;

    /**
     * The list is kept by reference, so later changes to it change what getItem and getCount see.
     */
    public BasePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
