/*
 * Shows a contact page in a WebView under a title bar that has a back button and a share button.
 * setContentView supplies the layout. initView sets up the title, wires both buttons, configures
 * the WebView and then loads the fixed page address. The share button opens ShareListActivity with
 * a ShareBean that carries the same address, but only when a network connection is present.
 */
package com.fentano.user.activity.me;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.library.utils.NetStateUtil;
import com.fentano.user.R;
import com.fentano.user.activity.share.ShareListActivity;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.ShareBean;

public class ContractActivity extends FentanoUserBaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.iv_base_activity_back)
    ImageView ivBaseActivityBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_title_contractDetail_share)
    ImageView iv_title_contractDetail_share;
    /**
     * The same address is loaded into the WebView and sent as the shared link, so changing it
     * changes both.
     */
    private static final String shareUrl = "http://home.app.example/Mobile/Index/contact.html";

    @Override
    protected int setContentView() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initView() {
        // The base setup runs before any bound view is touched here.
        super.initView();
        ivBaseActivityBack.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("联系我们");
        ivBaseActivityBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        iv_title_contractDetail_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no connection, a short snackbar on the window's decor view reports it and
                // no activity is started.
                if (!NetStateUtil.hasNetWorkConnection(getApplication())) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "当前网络不可用", getResources().getColor(R.color.darkgray)).show();
                } else {
                    Intent intent = new Intent(ContractActivity.this, ShareListActivity.class);
                    // The ShareBean travels as an Intent extra under the key shareBean, so the
                    // receiving activity must read it back by that same key.
                    ShareBean shareBean = new ShareBean("http://cdn.app.example/icon.jpg", "律吧", "", shareUrl, "");
                    intent.putExtra("shareBean", shareBean);
                    startActivity(intent);
                }

            }
        });

        // The WebView is configured before load, so JavaScript and the custom client already apply
        // to the first page.
        initWebView();
        load(shareUrl);
    }

    private void load(String url) {
        mWebView.loadUrl(url);
    }

    private void initWebView() {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
