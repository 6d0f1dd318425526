/*
 * Feeds the search screen's pager: the page count and the pages come from the fragment list given
 * to the constructor, and each tab title is read from TITLES at the same index.
 */
package com.fentano.user.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 搜索页的三个结果页（律师、律所、合同，与 SearchActivity 添加的顺序相同）及其标签标题
 */
public class SearchViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles are matched by index, so the fragment list must be in the order lawyer, firm,
     * contract and hold no more than three entries.
     */
    private static final String[] TITLES = {"律师", "律所", "合同"};
    private List<Fragment> mFragments;

    public SearchViewPagerAdapter(FragmentManager fm, List<Fragment> mFragments) {
        super(fm);
        this.mFragments = mFragments;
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
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
