package com.fentano.user.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.user.R;
import com.fentano.user.activity.me.MeAuthActivity;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.utils.WQUtils;

/**
 * 暂无名片：不是已认证律师的用户点“名片”时看到，可去律师认证
 */
public class NoBusinessActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_business_auth)
    TextView tv_business_auth;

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
        tv_business_auth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.tv_business_auth:
                WQUtils.startActivity(this, MeAuthActivity.class);
                break;
        }
    }
}
