/*
 * Collects a feedback message, a required contact phone and an optional email, validates them, and
 * posts them with device details to a feedback service. initView() sets up the title bar and calls
 * initData(). initData() starts the live character counter and reads the app version code, device
 * brand and model, and push registration id once. commitFeed() reads these stored values when the
 * submit text is tapped. A logged-in user's token is required, and a successful response shows a
 * toast and closes the screen after a short delay.
 */
package com.fentano.user.activity.me;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.application.MyApplication;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.CommonUtils;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class MessageFeedbackActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView ivBaseActivityBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.message_feedback_mobile)
    EditText messageFeedbackMobile;
    @BindView(R.id.message_feedback_email)
    EditText messageFeedbackEmail;
    @BindView(R.id.message_feedback_content)
    EditText messageFeedbackContent;
    @BindView(R.id.message_feedback_count)
    TextView messageFeedbackCount;

    /**
     * Holds the last values read from the inputs by commitFeed(); they are overwritten on each
     * submit attempt.
     */
    private String feedBack_phone;
    private String feedBack_email;
    private String feedBack_content;
    /**
     * Stays 0 when the package lookup in initData() fails.
     */
    private int versionCode;//应用版本号
    private String brand;//厂商
    private String model;//手机型号
    /**
     * Starts empty and is replaced by whatever the push agent returns in initData().
     */
    private String DeviceId = "";

    @Override
    protected int setContentView() {
        return R.layout.activity_message_feedback;
    }

    @Override
    protected void initView() {
        super.initView();

        ivBaseActivityBack.setVisibility(View.VISIBLE);
        tvTitleCenter.setText("留言反馈");
        tvTitleRight.setText("提交");
        tvTitleRight.setTextColor(getResources().getColor(R.color.black_text_color));
        initData();
    }

    private void initData() {
        messageFeedbackContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null) {
                    // The counter shows the current length over 100, so 37 characters display as
                    // "37/100".
                    messageFeedbackCount.setText(s.length() + "/100");
                } else {
                    messageFeedbackCount.setText("0" + "/100");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        try {
            // Reads the integer version code of this package. If the lookup throws, the error is
            // only printed and versionCode keeps its previous value.
            versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }

        brand = android.os.Build.BRAND;
        model = android.os.Build.MODEL;
        // Reads from the application's static push agent, so that agent must already exist before
        // this screen opens. Otherwise this call throws a NullPointerException.
        DeviceId = MyApplication.mPushAgent.getRegistrationId();
    }


    /**
     * One handler serves three ids: back closes the screen, the title's right text submits, and
     * tapping rl_content moves focus to the content box.
     */
    @OnClick({R.id.iv_base_activity_back, R.id.tv_title_right, R.id.rl_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.tv_title_right:
                commitFeed();
                break;
            case R.id.rl_content:
                // Focusability is switched on first because requestFocus() has no effect on a view
                // that cannot take focus.
                messageFeedbackContent.setFocusable(true);
                messageFeedbackContent.setFocusableInTouchMode(true);
                messageFeedbackContent.requestFocus();
                break;
        }
    }

    //提交反馈
    public void commitFeed() {
        feedBack_email = "" + messageFeedbackEmail.getText().toString();
        feedBack_phone = messageFeedbackMobile.getText().toString();
        feedBack_content = messageFeedbackContent.getText().toString();

        // Email is optional. When it is non-empty it must pass CommonUtils.isEmail, or submission
        // stops with a toast.
        if (!TextUtils.isEmpty(feedBack_email)) {
            if (!CommonUtils.isEmail(feedBack_email)) {
                WQUtils.showToast(this, "请输入正确的邮箱");
                return;
            }
        }
        // The checks run in a fixed order and stop at the first failure. With an empty phone and
        // empty content, only the phone message appears, and the phone format is tested last.
        if (TextUtils.isEmpty(feedBack_phone)) {
            WQUtils.showToast(this, "请输入正确的手机号");
            return;
        } else if (TextUtils.isEmpty(feedBack_content)) {
            WQUtils.showToast(this, "请输入内容");
            return;
        } else if (!CommonUtils.isMobileNum(feedBack_phone)) {
            WQUtils.showToast(this, getString(R.string.phone_uncorrect));
            return;
        }
        // The token from the stored user info is required. With no stored info or a null token,
        // the user is asked to log in again and nothing is sent.
        RegisterBean registerBean = UserInfoUtil.getUserInfo(this);
        String token = registerBean != null ? registerBean.getToken() : null;
        if (registerBean == null || token == null) {
            WQUtils.showToast(this, "请重新登录");
            return;
        }
        Gson gson = new Gson();
        // Every value is made a String; the + "" turns a null brand, model or device id into the
        // text "null".
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("device", DeviceId + "");//设备id
        params.put("version", versionCode + "");//应用版本号
        params.put("email", feedBack_email + "");//邮箱
        params.put("phone_brand", brand + "");//手机厂商
        params.put("phone_system_ver", model + "");//手机型号
        params.put("contact_way", feedBack_phone);//手机号
        params.put("content", feedBack_content);//反馈内容
        params.put("token", token);
        Logger.i(gson.toJson(params));
        RequestBody body = RequestBodyUtil.getRequest(params, this);
        // A new service is built on each submit from the shared RetrofitManager instance, using
        // this activity's default headers.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit(getDefaultHeader()));
        apiManagerService.feedBack(body)
                .compose(this.<Result>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(this, this, true, null) {

                    @Override
                    public void onSuccess(Result response) {
                        WQUtils.showToast(MessageFeedbackActivity.this, "反馈成功");
                        // The 700 ms delay lets the success toast show before finish() closes the
                        // screen. new Handler() binds to the main looper because this callback
                        // runs on the main thread.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 700);

                    }
                });
    }
}
