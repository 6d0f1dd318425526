/*
 * Shows the protocol page from the app's assets in a WebView, with the title bar's back arrow made
 * visible to close the screen.
 */
package com.fentano.user.activity.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;

/**
 * 用户协议：显示应用内置的协议页 assets/protocol.html
 */
public class RegisterProtocolActivity extends FentanoUserBaseActivity {

    private static final String PROTOCOL_URL = "file:///android_asset/protocol.html";

    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView title_right;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    protected int setContentView() {
        return R.layout.activity_register_protocol;
    }

    @Override
    protected void initView() {
        super.initView();
        left_back.setVisibility(View.VISIBLE);
        // Back is wired here directly. The title and right-hand text views are bound but left
        // unchanged.
        left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mWebView.loadUrl(PROTOCOL_URL);
    }
}
