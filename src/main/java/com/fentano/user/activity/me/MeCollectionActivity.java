/*
 * Shows the user's collection pages as swipeable tabs. A CollectionPageAdapter backed by the
 * support fragment manager feeds the ViewPager, and the TabLayout is linked to that pager so tabs
 * and swipes stay in step. The back button is bound to onClick, which finishes the activity.
 */
package com.fentano.user.activity.me;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.adapter.CollectionPageAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;


public class MeCollectionActivity extends FentanoUserBaseActivity {
    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;

    @BindView(R.id.tv_title_center)
    TextView mText_title;


    @Override
    protected int setContentView() {
        return R.layout.activity_me_collection;
    }

    @BindView(R.id.collection_tabLayout)
    TabLayout collection_tabLayout;
    @BindView(R.id.vp_collection_viewpager)
    ViewPager collection_viewpager;

    private CollectionPageAdapter pageAdapter;

    @Override
    protected void initView() {
        super.initView();
        mText_title.setText("我的收藏");
        mImage_back.setVisibility(View.VISIBLE);
        // The adapter uses the support fragment manager, so its pages are managed within this
        // activity's fragment manager.
        pageAdapter = new CollectionPageAdapter(getSupportFragmentManager());
        collection_viewpager.setAdapter(pageAdapter);
        // This link needs the adapter already set on the pager, because the tab labels come from
        // it.
        collection_tabLayout.setupWithViewPager(collection_viewpager);

    }

    @OnClick(R.id.iv_base_activity_back)
    public void onClick(View v) {
        // Only the back button id is bound to this method, so one case covers every click it
        // receives.
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }

}
