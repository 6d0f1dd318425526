package com.fentano.user.activity;

import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.utils.WQUtils;
import com.fentano.user.utils.wechat.SPUtil;

/**
 * 首次启动的引导页：进入后记下 "noLoginFirst"，以后启动直接进入主页
 */
public class GuidanceActivity extends FentanoUserBaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_guidance;
    }

    @OnClick(R.id.btn_guidance_enter)
    public void onClick() {
        SPUtil.put(this, "noLoginFirst", true);
        WQUtils.startActivity(this, MainTabActivity.class);
        finish();
    }
}
