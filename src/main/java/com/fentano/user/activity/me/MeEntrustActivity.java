/*
 * Two-page screen: a ViewPager fed by EntrustPageAdapter, which supplies the published and
 * accepted fragments, and a TabLayout that takes its tab labels from the adapter's titles.
 */
package com.fentano.user.activity.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.activity.me.fragment.EntrustAcceptFragment;
import com.fentano.user.activity.me.fragment.EntrustPublishFragment;
import com.fentano.user.base.FentanoUserBaseActivity;

/**
 * 我的委托：我发布的 / 我接受的 两页。
 */
public class MeEntrustActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;
    @BindView(R.id.tv_title_center)
    TextView mText_title;
    @BindView(R.id.entrust_tabLayout)
    TabLayout entrustTabLayout;
    @BindView(R.id.vp_entrust_viewpager)
    ViewPager vpEntrustViewpager;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_entrust;
    }

    @Override
    protected void initView() {
        super.initView();
        mText_title.setText("我的委托");
        mImage_back.setVisibility(View.VISIBLE);
        // The adapter is set before setupWithViewPager because the tabs are built from the
        // adapter's page count and titles.
        vpEntrustViewpager.setAdapter(new EntrustPageAdapter(getSupportFragmentManager()));
        entrustTabLayout.setupWithViewPager(vpEntrustViewpager);
    }

    @OnClick(R.id.iv_base_activity_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }

    /**
     * FragmentPagerAdapter 会调用 setUserVisibleHint，两页据此懒加载。
     */
    private static class EntrustPageAdapter extends FragmentPagerAdapter {

        /**
         * titles sets the page count and the tab labels; getItem returns the published page for
         * index 0 and the accepted page for every other index, so a third title would show a
         * second accepted page.
         */
        private final String[] titles = {"我发布的", "我接受的"};

        EntrustPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment
            // for that position, so a new instance here does not replace a live page.
            return position == 0 ? new EntrustPublishFragment() : new EntrustAcceptFragment();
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
}
