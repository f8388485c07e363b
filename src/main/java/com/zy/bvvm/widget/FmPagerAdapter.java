/*
 * Serves ViewPager pages from a caller-supplied fragment list: position i returns the i-th
 * fragment and the page count is the list size. The list is held by reference, so getItem and
 * getCount see the caller's later changes to it.
 */
package com.zy.bvvm.widget;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 *    desc   : ViewPager 的 Fragment 适配器，标签标题由调用方设置
 */
public class FmPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public FmPagerAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
