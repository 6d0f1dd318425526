/*
 * Pages the home tabs from two lists held by the caller, and tells fragments apart by instance.
 */
package com.fentano.user.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 首页栏目 ViewPager 的适配器。页面和标题两个列表由 HomeFragment 持有并原地增删，改完调用 notifyDataSetChanged；
 * 页面以 Fragment 实例区分（getItemId），不在列表中的页面返回 POSITION_NONE，所以增删栏目后不会留下旧页面。
 */
public class HomeTabPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<String> titles;

    public HomeTabPagerAdapter(FragmentManager fm, List<Fragment> mFragments, List<String> titles) {
        super(fm);
        this.mFragments = mFragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter tags its fragments with this id, so a new fragment instance at a
        // reused position gets a new tag instead of reviving the old one.
        return mFragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(Object object) {
        // indexOf relies on Fragment equality, which is identity; a removed fragment returns
        // POSITION_NONE so ViewPager drops it, and a kept fragment reports its current index.
        int position = mFragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
