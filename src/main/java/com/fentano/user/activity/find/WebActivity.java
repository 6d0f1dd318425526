/*
 * Loads the page given in the "Web_URL" intent extra into a WebView under a fixed title, with
 * JavaScript enabled and the page scaled to fit the screen width. Links tapped in the page load in
 * the same WebView instead of leaving the app. The back arrow finishes the activity.
 */
package com.fentano.user.activity.find;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;

/**
 * 活动网页：加载发现页传来的 "Web_URL"
 */
public class WebActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_web_title)
    TextView tv_web_title;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int setContentView() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        super.initView();
        iv_base_activity_back.setOnClickListener(this);
        tv_web_title.setText("活动");

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Together with overview mode, this honours the page's viewport width and zooms out so the
        // whole width fits on screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                // Returning true tells the WebView the navigation was handled here.
                return true;
            }
        });

        String web_url = getIntent().getStringExtra("Web_URL");
        // A missing or empty extra leaves the WebView blank.
        if (!TextUtils.isEmpty(web_url)) {
            webView.loadUrl(web_url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
