/*
 * Supplies the four fixed pages of the my-favourites pager, in the order questions, lawyers, law
 * firms, contracts; the titles array gives the page count and tab labels.
 */
package com.fentano.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fentano.user.activity.me.fragment.CollectionAskFragment;
import com.fentano.user.activity.me.fragment.CollectionContractFragment;
import com.fentano.user.activity.me.fragment.CollectionLawFirmFragment;
import com.fentano.user.activity.me.fragment.CollectionLawyerFragment;

/**
 * 我的收藏的四页：问答、律师、律所、合同。FragmentPagerAdapter 会调用 setUserVisibleHint，各页据此懒加载。
 */
public class CollectionPageAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"问答", "律师", "律所", "合同"};

    public CollectionPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call makes a new fragment; FragmentPagerAdapter calls getItem only when it has no
        // fragment for that position, and any position past 2 becomes the contracts page.
        switch (position) {
            case 0:
                return new CollectionAskFragment();
            case 1:
                return new CollectionLawyerFragment();
            case 2:
                return new CollectionLawFirmFragment();
            default:
                return new CollectionContractFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 3 throw ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
