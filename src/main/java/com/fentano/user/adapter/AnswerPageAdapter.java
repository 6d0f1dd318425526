/*
 * Supplies the three fixed pages of the my Q&A pager; the titles array gives both the page count
 * and each tab label.
 */
package com.fentano.user.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fentano.user.activity.me.fragment.AnswerFragment;
import com.fentano.user.activity.me.fragment.CommentFragment;
import com.fentano.user.activity.me.fragment.QuestionFragment;

/**
 * 我的问答的三页：提问、回答、点评。FragmentPagerAdapter 会调用 setUserVisibleHint，各页据此懒加载。
 */
public class AnswerPageAdapter extends FragmentPagerAdapter {

    private final String[] titles = {"我的提问", "我的回答", "我的点评"};

    public AnswerPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 gets the comments page, so a fourth title would also show
        // comments unless a case is added here.
        switch (position) {
            case 0:
                return new QuestionFragment();
            case 1:
                return new AnswerFragment();
            default:
                return new CommentFragment();
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
