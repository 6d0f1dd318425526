/*
 * Runs the splash screen. On start it requests four sets of configuration (fields, contract types,
 * cities, question-ask settings) and stores each as JSON through SPUtil, then asks the server for
 * the latest app version. If the server version is newer, the version check shows an update
 * dialog; otherwise it runs a two-second fade. When the fade ends, the screen opens
 * MainTabActivity or GuidanceActivity, depending on the stored "noLoginFirst" flag. Routing does
 * not wait for the configuration requests. Every request is bound to the DESTROY event, so a
 * request still pending when the screen finishes is dropped and caches nothing.
 */
package com.fentano.user.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.common.contract.FieldContract;
import com.fentano.user.activity.common.presenter.FieldPresenterImp;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.AskConfigs;
import com.fentano.user.bean.CheckVersionBean;
import com.fentano.user.bean.CityDataBean;
import com.fentano.user.bean.ContractConfigBean;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.APKVersionCodeUtils;
import com.fentano.user.utils.DownApkServer;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;
import com.fentano.user.utils.wechat.SPUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.commonsdk.statistics.common.MLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class WelcomeActivity extends FentanoUserBaseActivity implements FieldContract.View {

    @BindView(R.id.iv_welcome)
    LinearLayout iv_welcome;
    FieldPresenterImp mFieldPresenter;
    /**
     * Read once in initView; true sends the user to the main tabs, false to the guidance screen.
     */
    private boolean noLoginFirst;

    @Override
    protected int setContentView() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        super.initView();
        // This service is replaced by each config method below, so the version check uses
        // whichever instance getQuestionAskconfig built last.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://server.example").getRetrofit(getDefaultHeader()));
        // The activity passes itself as the presenter's view; getApiManager, getBaseActivity and
        // fieldBody are what it supplies, and the result comes back through getFieldSuccess or
        // getFieldError.
        mFieldPresenter = new FieldPresenterImp(this);
        mFieldPresenter.getField();//领域
        getContractConfig();//合同类型
        getCityConfig();//城市列表
        getQuestionAskconfig();//获取问答配置
        // Read now so the flag is ready when the fade ends, however the version check turns out.
        noLoginFirst = SPUtil.getBoolean(WelcomeActivity.this, "noLoginFirst");
        checkVersion();
    }

    /**
     * Fades the view from transparent to opaque over 2000 ms and routes onward when the fade ends;
     * every path out of the version check reaches it except the dialog's update button.
     */
    private void startAnimation(LinearLayout view) {

        AnimationSet animationSet = new AnimationSet(true);

        //渐变----渐入
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(2000);
        animationSet.addAnimation(alphaAnimation);
        //執行動畫效果
        view.startAnimation(animationSet);
        //動畫監聽器  : 監視當前動畫的執行狀態
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {//对动画的监听
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Both branches finish this screen, so back from the next screen does not return
                // to the splash.
                if (noLoginFirst) {
                    //第二次进入App
                    WQUtils.startActivity(WelcomeActivity.this, MainTabActivity.class);
                    finish();//关闭此界面
                } else {
                    //第一次进入App
                    WQUtils.startActivity(WelcomeActivity.this, GuidanceActivity.class);
                    finish();//关闭此界面
                }
            }
        });

    }

    //check the version
    private void checkVersion() {
        // If the package lookup throws, the request still goes out, only without the "version"
        // key.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        try {
            arrayMap.put("version", getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBodyUtil.getRequest(arrayMap, this);
        // Callbacks run on the main thread, which the animation and dialog need.
        apiManagerService.checkVersion(requestBody).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<CheckVersionBean>>(this, WelcomeActivity.this, false) {
                    @Override
                    public void onSuccess(Result<CheckVersionBean> response) {

                        CheckVersionBean result = response.getData();
                        if (result != null) {
                            // Versions are compared part by part, so "1.10" is newer than "1.2".
                            // Every path that does not show the dialog restarts the fade, which is
                            // what routes onward.
                            if (WQUtils.compareVersion("" + APKVersionCodeUtils.getVerName(WelcomeActivity.this), "" + result.getVersion()) < 0) {
                                showDialog(result);
                            } else {
                                startAnimation(iv_welcome);
                            }
                        } else {
                            startAnimation(iv_welcome);
                        }
                    }

                    // Failure and error both still start the fade, so a failed check still leads
                    // into the app.
                    @Override
                    public void onFail(Result result) {
                        super.onFail(result);
                        startAnimation(iv_welcome);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        startAnimation(iv_welcome);
                    }
                });
    }

    /**
     * Reads the installed package's versionName; throws if the package cannot be found.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        return this;
    }

    /**
     * The field request carries no parameters, only what RequestBodyUtil builds from an empty map.
     */
    @Override
    public RequestBody fieldBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    @Override
    public void getFieldSuccess(Result result) {
        // The data is cast to a list of FieldBean and cached as JSON under "Field"; null data is
        // written as the JSON text "null".
        List<FieldBean> fieldBeanList = (List<FieldBean>) result.getData();
        Gson gson = new Gson();
        String strJson = gson.toJson(fieldBeanList);
        SPUtil.put(WelcomeActivity.this, "Field", strJson);
    }

    /**
     * Nothing is written on failure, so any earlier "Field" value stays.
     */
    @Override
    public void getFieldError(Throwable e) {

    }

    /**
     * Repoints the shared retrofitManager and rebuilds apiManagerService before the call; the
     * config methods in initView each do the same.
     */
    private void getContractConfig() {
        retrofitManager.setBaseUrl("https://server.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        apiManagerService.getContractConfig(RequestBodyUtil.getRequest(arrayMap, this)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<List<ContractConfigBean>>>(this, WelcomeActivity.this, false) {
                    @Override
                    public void onSuccess(Result<List<ContractConfigBean>> response) {
                        // Prepends a "全部" entry with value 0, so a server list [A, B] is cached as
                        // [全部, A, B], and no list as [全部]. The list from the response is changed in place.
                        List<ContractConfigBean> contractTypes = response.getData() == null ? new ArrayList<ContractConfigBean>() : response.getData();
                        ContractConfigBean allTypes = new ContractConfigBean();
                        allTypes.setTypename("全部");
                        allTypes.setValue(0);
                        contractTypes.add(0, allTypes);
                        Gson gson = new Gson();
                        String strJson = gson.toJson(contractTypes);
                        SPUtil.put(WelcomeActivity.this, "ContractConfig", strJson);
                    }

                    // Only the wrapper's handling runs, so a failed request caches nothing under
                    // "ContractConfig".
                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    // 获取城市字典
    private void getCityConfig() {
        retrofitManager.setBaseUrl("https://server.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        apiManagerService.getCityList(RequestBodyUtil.getRequest(arrayMap, this)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(this, WelcomeActivity.this, false) {
                    @Override
                    public void onSuccess(Result result) {
                        // The data is cast to CityDataBean and cached whole as JSON under
                        // "CityCode".
                        CityDataBean cityDataBean = (CityDataBean) result.getData();
                        Gson gson = new Gson();
                        String strJson = gson.toJson(cityDataBean);
                        SPUtil.put(WelcomeActivity.this, "CityCode", strJson);
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //获取问答配置
    private void getQuestionAskconfig() {
        retrofitManager.setBaseUrl("https://server.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        apiManagerService.getQuestionAskconfig(RequestBodyUtil.getRequest(arrayMap, this)).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<List<AskConfigs>>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<List<AskConfigs>> data) {
                        // Only a non-empty list is written, so a missing or empty response keeps
                        // any earlier "AskConfig".
                        if (data.getData() != null && data.getData().size() > 0) {
                            Gson gson = new Gson();
                            String strJson = gson.toJson(data.getData());
                            SPUtil.put(WelcomeActivity.this, "AskConfig", strJson);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable t) {
                        super.onError(t);
                    }
                });
    }

    //提示更新
    private void showDialog(CheckVersionBean result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("有新版本了");
        builder.setMessage(result.getDesc());
        builder.setIcon(R.mipmap.lvba);
        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Starting the fade first means routing happens even though the dialog closes in
                // the same click.
                startAnimation(iv_welcome);
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With an empty URL the update button only closes the dialog, and nothing else
                // happens.
                if (!TextUtils.isEmpty(result.getUrl())) {
                    // If the system download provider is usable, the download runs in
                    // DownApkServer with the URL and description under "downloadUrl" and "title";
                    // otherwise the URL is handed to any app that can view it.
                    if (canDownloadState(getApplicationContext())) {
                        MLog.d("UpdateVersion", "DownloadManager 可用");
                        try {
                            //首先创建Intent对象，并包含一个启动的Service上下文和启动的组件
                            Intent downloadApkIntent = new Intent(WelcomeActivity.this, DownApkServer.class);
                            //其次通过Bundle对象传递数据
                            Bundle bundle = new Bundle();
                            bundle.putString("downloadUrl", result.getUrl());
                            bundle.putString("title", result.getDesc());
                            downloadApkIntent.putExtra("download", bundle);
                            startService(downloadApkIntent);
                        } catch (Exception e) {
                        }
                    } else {
                        MLog.d("UpdateVersion", "DownloadManager 不可用");
                        try {
                            Intent in = new Intent();
                            in.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse(result.getUrl());
                            in.setData(content_url);
                            startActivity(in);
                        } catch (Exception e) {

                        }
                    }
                    // Shown after either branch once a URL is present.
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "已转入后台下载!", getResources().getColor(R.color.darkgray)).show();
                }

            }
        });
        builder.create().show();
    }

    /**
     * 判断下载管理器是否可用
     */
    private static boolean canDownloadState(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER || PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED == state) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
