/*
 * Shows a set of pages as swipeable tabs. An AnswerPageAdapter backed by the support fragment
 * manager feeds the ViewPager, and the TabLayout is linked to that pager so tab selection and
 * swipes stay in step. The back button is bound to onClick, which closes the activity.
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
import com.fentano.user.adapter.AnswerPageAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;


public class MeAnswerActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;

    @BindView(R.id.tv_title_center)
    TextView mText_title;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_answer;
    }

    @BindView(R.id.answer_tabLayout)
    TabLayout answerTabLayout;
    @BindView(R.id.vp_answer_viewpager)
    ViewPager vpAnswerViewpager;
    private AnswerPageAdapter answerPageAdapter;

    @Override
    protected void initView() {
        super.initView();
        mText_title.setText("我的问答");
        mImage_back.setVisibility(View.VISIBLE);
        // The adapter uses the support fragment manager, so the pages it supplies are managed
        // within this activity's fragment manager.
        answerPageAdapter = new AnswerPageAdapter(getSupportFragmentManager());
        vpAnswerViewpager.setAdapter(answerPageAdapter);
        // setupWithViewPager must come after setAdapter, because the tabs are built from the
        // pager's adapter.
        answerTabLayout.setupWithViewPager(vpAnswerViewpager);

    }

    @OnClick(R.id.iv_base_activity_back)
    public void onClick(View v) {
        // Only the back button is routed here, so the switch has a single case.
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
