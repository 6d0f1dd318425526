/*
 * SMS code step for three flows, chosen by the type extra. initView reads the phone, the type and
 * the third-party profile extras, takes the push registration id, and registers itself as the code
 * view's completion listener. When the code is complete, inputComplete saves it, points
 * apiManagerService at the account service, and starts the bind request for type "4" or the code
 * check for every other type. The presenters read verCodeBody, getCodeBody or bindBody and report
 * back through the matching success callback. Re-sending the code uses the same service and
 * getCodeBody.
 */
package com.fentano.user.activity.login;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.activity.login.contract.BindPhoneContract;
import com.fentano.user.activity.login.contract.GetVerCodeContract;
import com.fentano.user.activity.login.contract.VerCodeContract;
import com.fentano.user.activity.login.presenter.BindPhonePresenterImpl;
import com.fentano.user.activity.login.presenter.GetVerCodePresenterImp;
import com.fentano.user.activity.login.presenter.VerCodePresenterImpl;
import com.fentano.user.application.MyApplication;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.ui.IdentifyingCodeView;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.Utils;

import okhttp3.RequestBody;

/**
 * 注册/找回密码/绑定——>输入短信验证码。
 * 类型 "1" 注册、"3" 找回密码：校验验证码后去设置密码；类型 "4" 绑定第三方账号：以验证码绑定手机号，绑定即登录。
 */
public class RegisterVerificationActivity extends FentanoUserBaseActivity implements VerCodeContract.View,
        GetVerCodeContract.View, BindPhoneContract.View, IdentifyingCodeView.InputCompleteListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView title_right;
    @BindView(R.id.verification_code)
    IdentifyingCodeView verification_code;
    @BindView(R.id.register_textview_reget)
    TextView register_textview_reget;
    @BindView(R.id.register_textview_content)
    TextView register_textview_content;

    /**
     * Set in initView so MyApplication.finishActivity can close this screen; a newer instance
     * replaces an older one.
     */
    public static RegisterVerificationActivity instance = null;
    private String phone, type, codeNum;
    /**
     * Only bindBody reads these; getStringExtra returns null for extras the intent lacks, so
     * outside the binding flow they stay null.
     */
    private String bind_type, bind_type_openid, bind_type_avatar, bind_type_name;
    /**
     * Read once when the screen opens and sent as device_token only in the bind request.
     */
    private String device_token;
    VerCodePresenterImpl mVerCodePresenter;
    GetVerCodePresenterImp mGetCodePresenter;
    BindPhonePresenterImpl mBindPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_register_verification;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        left_back.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        phone = intent.getStringExtra("intent_register_phone");
        type = intent.getStringExtra("intent_verification_type");
        bind_type = intent.getStringExtra("bind_type");
        bind_type_openid = intent.getStringExtra("bind_type_openid");
        bind_type_avatar = intent.getStringExtra("bind_type_avatar");
        bind_type_name = intent.getStringExtra("bind_type_name");
        device_token = MyApplication.mPushAgent.getRegistrationId();
        // Only sign-up shows the existing-account link, and onClick acts on that view only for
        // type "1", so a tap on it in other flows does nothing.
        if ("1".equals(type)) {
            title_right.setText("已有账户 ?");
        }
        register_textview_content.setText("验证码已发送至 " + phone);
        mVerCodePresenter = new VerCodePresenterImpl(this);
        mGetCodePresenter = new GetVerCodePresenterImp(this);
        mBindPresenter = new BindPhonePresenterImpl(this);
        verification_code.setInputCompleteListener(this);
    }

    @OnClick({R.id.iv_base_activity_back, R.id.tv_title_right, R.id.register_textview_reget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.tv_title_right:
                // 注册时"已有账户"：回到登录页
                if ("1".equals(type)) {
                    MyApplication.finishActivity(RegisterAddPhoneActivity.instance);
                    finish();
                }
                break;
            case R.id.register_textview_reget:
                // A new service is built before each request, so the current default headers are
                // used; getApiManager returns this field.
                apiManagerService = accountService();
                mGetCodePresenter.getVerCode();
                break;
            default:
                break;
        }
    }

    /**
     * 6 位验证码输完即提交
     */
    @Override
    public void inputComplete() {
        // Kept in a field because verCodeBody and bindBody read it later, and onVerCodeSuccess
        // sends it on to the password screen.
        codeNum = verification_code.getTextContent();
        apiManagerService = accountService();
        // Binding checks the code and links the account in one request, so type "4" has no
        // password step; types "1" and "3" only check the code here.
        if ("4".equals(type)) {
            mBindPresenter.bindMobile();
        } else {
            mVerCodePresenter.verCode();
        }
    }

    private ApiManagerService accountService() {
        return new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit(getDefaultHeader()));
    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public RequestBody verCodeBody() {
        ArrayMap<String, String> map = new ArrayMap<>();
        // type is sent so the check matches the flow the code was requested for.
        map.put("type", type);
        map.put("mobile", phone);
        map.put("vcode", codeNum);
        return RequestBodyUtil.getRequest(map, this);
    }

    /**
     * 验证码正确：去设置密码（注册或重置）
     */
    @Override
    public void onVerCodeSuccess(Result response) {
        Intent intent = new Intent(this, RegisterSetPwdActivity.class);
        intent.putExtra("intent_register_phone", phone);
        intent.putExtra("intent_verification_type", type);
        // The code goes to the next screen because recovery sends it again as vcode in its reset
        // request, and sign-up passes it on to account creation.
        intent.putExtra("intent_register_codenum", codeNum);
        startActivity(intent);
    }

    @Override
    public void onVerCodeError(Throwable e) {

    }

    @Override
    public RequestBody getCodeBody() {
        // Same type and mobile as verCodeBody but without vcode, since this request asks for a new
        // code.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("mobile", phone);
        return RequestBodyUtil.getRequest(map, this);
    }

    @Override
    public void onGetCodeSuccess(Result response) {
        // Clearing the boxes removes the digits of the old code before the new one is typed.
        verification_code.clearAllText();
        Utils.showToast(this, "验证码已发送");
    }

    @Override
    public void onGetCodeError(Throwable e) {

    }

    @Override
    public RequestBody bindBody() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mobile", phone);
        map.put("vcode", codeNum);
        map.put("openid", bind_type_openid);
        map.put("from", bind_type);
        map.put("avatar", bind_type_avatar);
        map.put("true_name", bind_type_name);
        map.put("device_token", device_token);
        return RequestBodyUtil.getRequest(map, this);
    }

    /**
     * 绑定成功即登录：保存用户，关闭登录与绑定流程的页面
     */
    @Override
    public void bindSuccess(Result result) {
        // The bind response is cast to RegisterBean and saved before any screen closes, so the
        // stored user is in place when the flow is unwound.
        RegisterBean registerBean = (RegisterBean) result.getData();
        UserInfoUtil.saveUserInfo(registerBean, getApplicationContext());
        // Login, bind-mobile and phone-entry screens are closed through their static instances,
        // then this screen.
        MyApplication.finishActivity(LoginAccountActivity.instance);
        MyApplication.finishActivity(RegisterBindMobileActivity.instance);
        MyApplication.finishActivity(RegisterAddPhoneActivity.instance);
        finish();
    }

    @Override
    public void bindError(Throwable e) {

    }
}
