/*
 * Shows a static page with only a title bar: initView sets the title text and makes the back arrow
 * visible, and tapping the arrow finishes the activity. Nothing is requested or loaded here.
 */
package com.fentano.user.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;

/**
 * 暂无名片：不是已认证律师的用户点“名片”时看到
 */
public class NoBusinessActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;

    @Override
    protected int setContentView() {
        return R.layout.activity_business_none;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("我的名片");
        iv_base_activity_back.setVisibility(View.VISIBLE);
        iv_base_activity_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow's id is handled; clicks on other views do nothing.
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
