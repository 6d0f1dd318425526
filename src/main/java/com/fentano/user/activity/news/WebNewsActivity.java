/*
 * Shows a news page in a WebView and lets the user share it or report it. initView fetches the
 * report categories, wires the title-bar buttons and sets up the WebView. It then loads the page
 * from the "url" extra, or asks the server for the page's address by its id. The right button
 * opens ShareListActivity. When that screen returns result 4, a bottom popup lists the categories
 * in the shared field list, and its button sends the chosen ones with the current web_url and
 * title.
 */
package com.fentano.user.activity.news;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.library.utils.NetStateUtil;
import com.fentano.user.R;
import com.fentano.user.activity.share.ShareListActivity;
import com.fentano.user.adapters.ReportAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.H5_URL;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.bean.ReportBean;
import com.fentano.user.bean.ShareBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class WebNewsActivity extends FentanoUserBaseActivity implements View.OnClickListener{

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;

    @BindView(R.id.iv_base_activity_right)
    ImageView iv_base_activity_right;

    @BindView(R.id.ll_web_news_all)
    LinearLayout ll_web_news_all;

    @BindView(R.id.web_view)
    WebView webView;

    @BindView(R.id.tv_web_title)
    TextView tv_web_title;

    private ReportAdapter adapter;

    /**
     * Report categories from getReport; null until that request succeeds. The popup adapter shows
     * this same list, and the popup marks choices on its items.
     */
    private List<ReportBean> list;

    private ReportAdapter.OnRecyclerviewItemClickListener onRecyclerviewClickListener;

    /**
     * Address of the page last passed to load, which sharing and reporting both send; null until a
     * page loads.
     */
    private String web_url;
    private String id;
    private String title;
    private String body;


    private RegisterBean userInfo;

    @Override
    protected int setContentView() {
        return R.layout.activity_web_news;
    }

    @Override
    protected void initView() {
        // The order matters: the WebView client must be set before load runs, and the category
        // request starts first so the list is likely filled before the user can open the popup.
        super.initView();
        userInfo = UserInfoUtil.getUserInfo(getApplicationContext());
        getReport();
        mListener();
        initWebView();
        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        body = intent.getStringExtra("body");
        id = intent.getStringExtra("id");
        web_url = intent.getStringExtra("url");
        // With no "url" extra the "id" extra is needed: a value such as "id=42" has its "id="
        // prefix removed, and getURL is called with "42".
        if (TextUtils.isEmpty(web_url)){
            String mId = id.replaceAll("id=", "");
            getURL(mId);
        }else{
            load(web_url);
        }
    }

    private void mListener() {
        iv_base_activity_back.setOnClickListener(this);
        iv_base_activity_right.setOnClickListener(this);
    }

    /***
     * 加载H5
     * @param url
     */
    private void load(String url) {
        Log.i("PRE", url);
        // Keeps web_url in step with what is shown, including an address that came from getURL.
        web_url=url;
        webView.loadUrl(url);
    }

    /***
     * 初始化WEB
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();


            // Mixed content mode only exists from API 21, so older devices keep the platform
            // default.
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE );
            }


        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setDomStorageEnabled(true);//开启DOM
        WebViewClient webViewClient = new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // A null url returns false, so the WebView handles the load itself.
                boolean ret = false;
                if (url != null) {
                    try {
                        // Web links stay inside this WebView. Any other scheme is handed to the
                        // system as a browsable VIEW intent with no fixed component, so the system
                        // picks the app.
                        if (url.startsWith("http:") || url.startsWith("https:")) {
                            view.loadUrl(url);
                            ret = true;
                        } else {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse(url));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            startActivity(intent);
                            ret = true;
                        }
                    } catch (Exception e) {
                        // If starting the intent throws, for example when no app handles the
                        // scheme, the exception is dropped and true is still returned, so the
                        // WebView does not try to load that scheme.
                        ret = true;
                    }

                }
                return ret;
            }};
        webView.setWebViewClient(webViewClient);
    }

    /***
     * 点击
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.iv_base_activity_right:
                // Sharing is blocked offline with a snackbar. Otherwise ShareListActivity opens
                // with request code 5, which onActivityResult matches.
                if (!NetStateUtil.hasNetWorkConnection(getApplication())) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(),
                            "当前网络不可用", getResources().getColor(R.color.darkgray))
                            .show();
                    return;
                }
                Intent intent = new Intent(this, ShareListActivity.class);
                ShareBean shareBean=new ShareBean("http://cdn1.newsapp.example/images/logo/app_icony.png",
                        title,body,web_url,"");
                shareBean.setIs_reported("1");
                intent.putExtra("shareBean",shareBean);
                startActivityForResult(intent,5);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4 from the share screen opens the report popup; any other result is
        // ignored.
        if (requestCode==5&&resultCode==4){
            takePop();
        }
    }

    /***
     * 根据Id获取H5
     * @param id
     */
    private void getURL(String id) {
        // Each request resets the base URL and builds a new ApiManagerService, so this works no
        // matter which request ran before. The subscription is bound to DESTROY, runs on the io
        // scheduler and delivers on the main thread, so load can touch the WebView.
        retrofitManager.setBaseUrl("https://api.m.newsapp.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));

        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("id", id);
        apiManagerService.getH5_URL(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(this.<Result<H5_URL>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<H5_URL>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<H5_URL> response) {
                        // A response with no data leaves the WebView blank; nothing else is
                        // loaded.
                        if (response.getData()!=null){
                            String url = response.getData().getUrl();
                            load(url);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    private void getReport() {
        retrofitManager.setBaseUrl("https://api.m.newsapp.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Sends an empty parameter map. On success the category list replaces list even if its
        // data is null.
        apiManagerService.getReport(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(this.<Result<List<ReportBean>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<List<ReportBean>>>(this, this, false) {
                    @Override
                    public void onSuccess(Result<List<ReportBean>> response) {
                        if (response!=null){
                            list=response.getData();
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /***
     * 举报
     */
    private void toReport() {
        String type="";
        for (int i = 0; list != null && i <list.size() ; i++) {
            if (list.get(i).getIschoose()==1){
                type=type+list.get(i).getValue()+",";
            }
        }
        // If nothing is chosen, no request is sent and nothing is shown.
        if (!TextUtils.isEmpty(type)){
            retrofitManager.setBaseUrl("https://api.m.newsapp.example");
            apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));

            ArrayMap<String, String> arrayMap = new ArrayMap<>();
            arrayMap.put("url", web_url);
            arrayMap.put("type", type.substring(0,type.length()-1));
            arrayMap.put("title", title);
            apiManagerService.report(RequestBodyUtil.getRequest(arrayMap, this))
                    .compose(this.<Result>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ObserverWrapper<Result>(this, this, false) {
                        @Override
                        public void onSuccess(Result response) {
                            // The toast appears only when errno is "0"; other answers give no
                            // feedback here.
                            if (response!=null&&response.getErrno().equals("0")){
                                WQUtils.showToast(WebNewsActivity.this,"报错成功");
                            }
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }

    /**
     * Clears one choice and redraws the list. It needs the adapter that takePop creates, so it
     * only works after the popup has been shown.
     */
    public void deselect(int position){
            list.get(position).setIschoose(0);
            adapter.notifyDataSetChanged();
    }

    /**
     * Each call builds a new popup and adapter over the same list. Choices made earlier keep their
     * ischoose value and show again.
     */
    private void takePop(){
        PopupWindow pop1=new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.item_popupwindows_report, null);
        RelativeLayout parent = view.findViewById(R.id.parent);
        Button report_btn=view.findViewById(R.id.report_btn);
        RecyclerView recyclerView_list = view.findViewById(R.id.recyclerView_list);
        pop1.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop1.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is needed so that touches outside the popup can dismiss it on
        // older platform versions.
        pop1.setBackgroundDrawable(new BitmapDrawable());// 设置背景图片
        pop1.setFocusable(true);// 设置PopupWindow可获得焦点
        pop1.setOutsideTouchable(true);// 设置PopupWindow外部可触摸
        pop1.setContentView(view);

        recyclerView_list.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView_list.setLayoutManager(mLayoutManager);
        onRecyclerviewClickListener=new ReportAdapter.OnRecyclerviewItemClickListener() {

            @Override
            public void onItemClickListener(View v, int position) {
                // A tap only sets a choice to 1; clearing it goes through deselect.
                list.get(position).setIschoose(1);
                adapter.notifyDataSetChanged();
            }

        };
        adapter=new ReportAdapter(this,list,onRecyclerviewClickListener);
        recyclerView_list.setAdapter(adapter);
        report_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the report before dismissing. The request reads list, web_url and title,
                // so it does not depend on the popup still being open.
                toReport();
                pop1.dismiss();
                parent.clearAnimation();
            }
        });
        // Slides the content in from the bottom while the popup opens at the bottom of the root
        // layout.
        Animation bottomOut= AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        parent.startAnimation(bottomOut);
        pop1.showAtLocation(ll_web_news_all, Gravity.BOTTOM, 0, 0);
    }
}
