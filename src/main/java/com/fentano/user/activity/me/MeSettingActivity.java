/*
 * Runs the settings screen: it shows the signed-in user's phone-service switch, the cache size and
 * the app version, and acts on taps for back, cache clearing, protocol, password change, update
 * check and logout. Toggling the switch stores "0" or "1" in tel_service and asks the presenter to
 * update; getUpdateBody builds the request from that field, and updateInfoSuccess writes the same
 * value into the cached user and saves it. The update check posts the local version name and
 * compares it with the server's. It then either offers a dialog that downloads through a service
 * or the browser, or reports the app as current.
 */
package com.fentano.user.activity.me;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.MainTabActivity;
import com.fentano.user.activity.login.LoginForgotPasswordActivity;
import com.fentano.user.activity.login.RegisterProtocolActivity;
import com.fentano.user.activity.me.contract.UpdateInfoContract;
import com.fentano.user.activity.me.presenter.UpdateInfoPresenterImpl;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.CheckVersionBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.ui.Self_2Dialog;
import com.fentano.user.utils.APKVersionCodeUtils;
import com.fentano.user.utils.DownApkServer;
import com.fentano.user.utils.MyDataCleanManager;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.commonsdk.statistics.common.MLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MeSettingActivity extends FentanoUserBaseActivity implements UpdateInfoContract.View
{
    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;
    @BindView(R.id.tv_title_center)
    TextView mText_title;
    @BindView(R.id.setting_rl_phone)
    RelativeLayout mRl_phone;
    @BindView(R.id.setting_change_pwd)
    RelativeLayout settingChangePwd;
    @BindView(R.id.setting_switch)
    Switch settingSwitch;
    @BindView(R.id.setting_clear_cache)
    RelativeLayout settingClearCache;
    @BindView(R.id.setting_cache_size)
    TextView settingCacheSize;
    @BindView(R.id.setting_loginout)
    RelativeLayout settingLoginout;
    @BindView(R.id.text_version)
    TextView textVersion;
    @BindView(R.id.setting_protocol)
    RelativeLayout settingProtocol;

    /**
     * One builder serves every cache-clear tap: each tap overwrites its message and buttons and
     * creates a fresh dialog, which is stored in dialog.
     */
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Value sent as tel_service in the update request, "1" when the switch is on and "0" when it
     * is off. It is set before each update call and read again on success, so both see the same
     * choice.
     */
    private String tel_service = "0";
    private String totalCacheSize;
    private String verName = "";
    /**
     * Created in initView with this activity as its UpdateInfoContract.View.
     */
    UpdateInfoPresenterImpl mUpdateInfoPresenter;
    /**
     * Cached user loaded in initView. updateInfoSuccess changes its tel_service and saves it back.
     */
    private RegisterBean registerBean;
    /**
     * Assigned in initView to the most recently initialized screen, and cleared when that screen
     * is destroyed.
     */
    public static MeSettingActivity instance = null;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_setting;
    }

    @Override
    protected void initView()
    {
        super.initView();
        instance = this;
        mText_title.setText("系统设置");
        mImage_back.setVisibility(View.VISIBLE);
        builder = new AlertDialog.Builder(this);
        registerBean = UserInfoUtil.getUserInfo(this);
        // If no user is cached, the phone row and the switch keep their layout defaults.
        if (registerBean != null)
        {
            // Only user type "2" sees the phone row. Any other type, including null, hides it.
            if ("2".equals(registerBean.getUser_type()))
            {
                mRl_phone.setVisibility(View.VISIBLE);
            }  else
            {
                mRl_phone.setVisibility(View.GONE);
            }
            // Tel service 0 clears the switch and 1 sets it. Any other value leaves the switch as
            // the layout left it.
            if (registerBean.getTel_service() == 0)
            {
                settingSwitch.setChecked(false);
            } else if (1 == registerBean.getTel_service())
            {
                settingSwitch.setChecked(true);
            }
        }

        // The cache size is read once here, and a failure leaves the label unchanged.
        try
        {
            totalCacheSize = MyDataCleanManager.getTotalCacheSize(this);
            settingCacheSize.setText(totalCacheSize);
        } catch (Exception e)
        {
            e.printStackTrace();
        }

        mUpdateInfoPresenter = new UpdateInfoPresenterImpl(this);

        //ApiManagerService对象
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit());
        // The listener is attached after the saved state has been applied above, so loading that
        // state sends no update; each later toggle sends one.
        settingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked)
                {
                    tel_service = "1";
                    mUpdateInfoPresenter.updateInfo();
                } else {
                    tel_service = "0";
                    mUpdateInfoPresenter.updateInfo();

                }

            }
        });
        verName = APKVersionCodeUtils.getVerName(this);
        // Shown with a "V" prefix, so version name 2.3 reads "V2.3".
        textVersion.setText("V" + verName);
    }

    @OnClick({R.id.iv_base_activity_back, R.id.setting_clear_cache, R.id.setting_protocol, R.id.setting_change_pwd, R.id.setting_change_update, R.id.setting_loginout})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.setting_clear_cache:
                dialog = builder.setMessage("确定清除缓存")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                // Clears first and then recomputes the size, so the label shows
                                // what is left after clearing.
                                MyDataCleanManager.clearAllCache(MeSettingActivity.this);
                                try
                                {
                                    totalCacheSize = MyDataCleanManager.getTotalCacheSize(MeSettingActivity.this);
                                    dialog.dismiss();
                                } catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                settingCacheSize.setText(totalCacheSize);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            case R.id.setting_protocol:
                WQUtils.startActivity(this, RegisterProtocolActivity.class);
                break;
            case R.id.setting_change_pwd:
                WQUtils.startActivity(this, LoginForgotPasswordActivity.class);
                break;
            case R.id.setting_change_update:
                checkVersion();
                break;
            case R.id.setting_loginout:
                manage();
                break;
        }
    }

    /**
     * Asks for confirmation before logging out. Cancel only closes the dialog.
     */
    private void manage() {
        final Self_2Dialog dialog = new Self_2Dialog(MeSettingActivity.this, true);
        dialog.setMessage("确定要退出当前账号吗？");
        dialog.setYesOnclickListener("确定", new Self_2Dialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The unread-message count is a static field on MainTabActivity and outlives this
                // screen, so logout resets it here.
                MainTabActivity.has_unread_msg = 0;

                UserInfoUtil.logoutUser(MeSettingActivity.this);
                // The dialog is dismissed before finish, so its window is not left on a finished
                // activity.
                dialog.dismiss();
                finish();
            }
        });
        dialog.setSeeOnclickListener("取消", new Self_2Dialog.onSeeOnclickListener() {
            @Override
            public void onSeeClick() {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears instance only while it still points to this screen, so destroying an older screen
        // does not erase a newer screen's reference.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        return MeSettingActivity.this;
    }

    @Override
    public void updateInfoSuccess(Result result)
    {
        // Runs only after the server accepted the change, so the saved user reflects the switch
        // only once an update has succeeded. Integer.valueOf turns "0" or "1" into the int the
        // bean stores.
        registerBean.setTel_service(Integer.valueOf(tel_service));

        UserInfoUtil.saveUserInfo(registerBean, MeSettingActivity.this);
    }

    @Override
    public void updateInfoError(Throwable e)
    {

    }

    @Override
    public RequestBody getUpdateBody() {
        // The body carries only tel_service, taken from the field set by the switch listener.
        ArrayMap<String, String> map = new ArrayMap<String, String>();
        map.put("tel_service", tel_service);
        return RequestBodyUtil.getRequest(map, this);
    }

    private void checkVersion(){
        ArrayMap<String, String> map = new ArrayMap<String, String>();

        // If reading the version name throws, the request goes out without a version entry.
        try {
            map.put("version", "" + APKVersionCodeUtils.getVerName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody rBody = RequestBodyUtil.getRequest(map, this);
        // The request is tied to the activity's lifecycle and stops at DESTROY, so no callback
        // runs on a destroyed screen. The call runs on the io scheduler and results arrive on the
        // main thread, where the dialog and snackbars are shown.
        apiManagerService.checkVersion(rBody)
                .compose(this.<Result<CheckVersionBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<CheckVersionBean>>(this, MeSettingActivity.this, true) {
                    @Override
                    public void onSuccess(Result CheckVersionBeanResponse)
                    {
                        CheckVersionBean data = (CheckVersionBean) CheckVersionBeanResponse.getData();
                        // A missing data payload is treated the same as no newer version.
                        if (data != null){
                            // Version names are compared part by part, with unparsable parts
                            // counting as 0. For example, local "1.9" and server "1.10" give 9 <
                            // 10, which shows the update dialog.
                            if (WQUtils.compareVersion("" + APKVersionCodeUtils.getVerName(MeSettingActivity.this), "" + data.getVersion()) < 0){
                                showDialog(data);
                            }else{
                                SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "你使用的是最新版本", getResources().getColor(R.color.darkgray)).show();
                            }
                        }else{
                            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "你使用的是最新版本", getResources().getColor(R.color.darkgray)).show();
                        }
                    }

                    @Override
                    public void onFail(Result checkVersionBeanResponse) {
                        // The fail and error paths run the wrapper's own handling first and then
                        // show the same up-to-date message as a check that finds no newer version.
                        super.onFail(checkVersionBeanResponse);
                        SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "你使用的是最新版本", getResources().getColor(R.color.darkgray)).show();
                    }

                    @Override
                    public void onError(@NonNull Throwable e)
                    {
                        super.onError(e);
                        SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "你使用的是最新版本", getResources().getColor(R.color.darkgray)).show();
                    }
                });
    }

    private void showDialog(final CheckVersionBean checkVersionBean){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("有新版本了");
        // The server's description is the dialog text and is also passed to the download as its
        // title.
        builder.setMessage(checkVersionBean.getDesc());
        builder.setIcon(R.mipmap.lvba);
        builder.setNegativeButton("暂不更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With an empty URL, the update button only closes the dialog.
                if (!TextUtils.isEmpty(checkVersionBean.getUrl())) {
                    // The download service is used when the system download provider is enabled.
                    // Otherwise the URL is opened with a VIEW intent, which normally goes to a
                    // browser.
                    boolean downloadmanager = canDownloadState(getApplicationContext());
                    if (downloadmanager) {// 使用DownloadManager下载
                        MLog.d("UpdateVersion", "DownloadManager 可用");
                        try {
                            // The service receives one bundle under the key "download", which
                            // holds the URL as "downloadUrl" and the description as "title".
                            Intent downloadApkIntent = new Intent(MeSettingActivity.this, DownApkServer.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("downloadUrl", checkVersionBean.getUrl());
                            bundle.putString("title", checkVersionBean.getDesc());
                            downloadApkIntent.putExtra("download", bundle);
                            startService(downloadApkIntent);
                        } catch (Exception e) {
                            return;
                        }
                    } else {
                        MLog.d("UpdateVersion", "DownloadManager 不可用");
                        try {// 使用browser下载
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(checkVersionBean.getUrl());
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            return;
                        }
                    }
                    // Shown on both paths, unless starting the service or activity threw.
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "已转入后台下载!", getResources().getColor(R.color.darkgray)).show();
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * 检测Download Manager 是否被禁用了
     */
    private static boolean canDownloadState(Context ctx) {
        // Reads the enabled setting of the system downloads provider package. The default and
        // enabled states give true, and the three disabled states give false.
        try {
            int state = ctx.getPackageManager()
                    .getApplicationEnabledSetting("com.android.providers.downloads");
            if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
                    || state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER) {
                return false;
            }
            return true;
        } catch (Exception e) {
            // Any exception, such as the package not being installed, gives false, which sends the
            // update to the browser instead.
            e.printStackTrace();
        }
        return false;
    }
}
