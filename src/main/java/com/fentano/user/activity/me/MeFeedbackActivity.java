/*
 * Feedback menu screen. initView sets the title and shows the back arrow. onClick then routes by
 * id: a tap on the back arrow finishes, a tap on the message row opens MessageFeedbackActivity,
 * and a tap on the contact row opens ContractActivity.
 */
package com.fentano.user.activity.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.utils.WQUtils;

/**
 * 意见反馈入口：留言反馈（MessageFeedbackActivity）和联系我们（ContractActivity）。
 */
public class MeFeedbackActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;
    @BindView(R.id.tv_title_center)
    TextView mText_title;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_feedback;
    }

    @Override
    protected void initView() {
        super.initView();
        mText_title.setText("意见反馈");
        mImage_back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_base_activity_back, R.id.feedback_rl_message, R.id.feedback_rl_contact})
    public void onClick(View v) {
        // Only the three ids in the annotation reach this method through the binding; any other id
        // would pass through the switch without doing anything.
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.feedback_rl_message:
                WQUtils.startActivity(this, MessageFeedbackActivity.class);
                break;
            case R.id.feedback_rl_contact:
                WQUtils.startActivity(this, ContractActivity.class);
                break;
        }
    }
}
