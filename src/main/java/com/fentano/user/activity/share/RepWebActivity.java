/*
 * Shows a report page in a WebView and, on leaving, tells the caller how it ended. initView wires
 * the back icon, configures the WebView, then loads the "Web_URL" extra if it is non-empty,
 * titling the page 举报. The toolbar back icon and the hardware back key share one exit rule. With
 * no "issueDetail" extra the activity returns result code 15. Otherwise it posts an "Is_reported"
 * event on the default EventBus. Either way it then finishes.
 */
package com.fentano.user.activity.share;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.Event_msg;

import de.greenrobot.event.EventBus;

/**
 * 举报网页
 */
public class RepWebActivity extends FentanoUserBaseActivity implements View.OnClickListener {
    /**
     * Holds the "issueDetail" extra; only whether it is null is used, choosing between result code
     * 15 and the EventBus event on exit.
     */
    private String issueDetail;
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

        // 初始化监听
        mListener();
        // 初始化WebView
        initWebView();

        Intent intent = getIntent();
        issueDetail = intent.getStringExtra("issueDetail");
        // An empty or absent "Web_URL" leaves the WebView blank and the title unset.
        if (intent != null) {
            String web_url = intent.getStringExtra("Web_URL");
            // 不为空则加载网页，为空不加载网页
            if (!TextUtils.isEmpty(web_url)) {
                tv_web_title.setText("举报");
                load(web_url);
            }
        }
    }

    private void mListener() {
        iv_base_activity_back.setOnClickListener(this);
    }

    /**
     * 加载Url
     *
     * @param url 网页Url
     */
    private void load(String url) {
        // 调用WebView的加载Url
        webView.loadUrl(url);
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // 获取WebView的设置
        WebSettings webSettings = webView.getSettings();
        // 支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 设置广泛的视窗（让网页最大化显示）
        webSettings.setUseWideViewPort(true);
        // 尽可能的适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 支持缩放
        webSettings.setSupportZoom(true);
        // 显示缩放控制条
        webSettings.setBuiltInZoomControls(true);
        // 隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        // 设置缓存模式
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        // 设置文本的编码格式
        webSettings.setDefaultTextEncodingName("utf-8");
        // 设置WebViewClient，在WebView内处理页面跳转
        webView.setWebViewClient(new WebViewClient(){
            // Loading the new URL into the same view and returning true keeps link navigation
            // inside this WebView instead of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 跳转页面时也加载
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Mirrors the exit rule in onKeyDown, so a change to one must be copied to the other.
            case R.id.iv_base_activity_back:
                if (issueDetail == null){
                    setResult(15);
                } else {
                    // 发布消息
                    EventBus.getDefault().post(new Event_msg("Is_reported"));
                }
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event is handled; repeats from a held key (repeat count above 0)
        // go to the superclass. Returning true stops the default back handling, so only this exit
        // rule runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (issueDetail == null){
                setResult(15);
            } else {
                // 发布消息
                EventBus.getDefault().post(new Event_msg("Is_reported"));
            }
            finish();
            return true;
        } else {
            // Every other key keeps its default behaviour.
            return super.onKeyDown(keyCode, event);
        }
    }
}
