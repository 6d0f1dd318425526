/*
 * Receives the WeChat SDK's result intents and hands them, with this handler, to the shared API
 * object in MyApplication. It finishes in both onCreate and onNewIntent, so it never stays on
 * screen.
 */
package com.fentano.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fentano.user.application.MyApplication;
import com.fentano.user.utils.wechat.SPUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调页（无界面）：授权成功时把 code 存为 SPUtil "WXcode"，由 LoginAccountActivity.onResume 取走；随即关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().mWxApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest result when this instance is reused.
        setIntent(intent);
        MyApplication.getInstance().mWxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only a successful auth response stores a code; cancel, denial and other response types
        // leave the saved value as it was.
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            SPUtil.put(this, "WXcode", ((SendAuth.Resp) resp).code);
        }
    }
}
