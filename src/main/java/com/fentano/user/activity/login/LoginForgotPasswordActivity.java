/*
 * Collects a phone number for password recovery, then runs two network steps in a fixed order
 * before opening the verification screen. Pressing next validates the number locally, builds a
 * fresh ApiManagerService and starts the mobile check. The result comes back through the
 * CheckMobileContract view methods, and only a failure with errno "901003" goes on to request a
 * verification code through the GetVerCodeContract view methods. A successful code request opens
 * RegisterVerificationActivity. The phone field is the shared state: setPhoneInfo sets it, and
 * both request bodies and the final intent read it.
 */
package com.fentano.user.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.activity.login.contract.CheckMobileContract;
import com.fentano.user.activity.login.contract.GetVerCodeContract;
import com.fentano.user.activity.login.presenter.CheckMobilePresenterImp;
import com.fentano.user.activity.login.presenter.GetVerCodePresenterImp;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.CommonUtils;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.Utils;

import okhttp3.RequestBody;

/**
 * 忘记密码
 */

public class LoginForgotPasswordActivity extends FentanoUserBaseActivity implements GetVerCodeContract.View, CheckMobileContract.View {
    @BindView(R.id.login_edittext_phonenumber)
    EditText mEdit_phone;
    @BindView(R.id.login_button_next)
    Button mButton_next;
    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.tv_title_center)
    TextView text_center;
    @BindView(R.id.tv_title_right)
    TextView title_right;
    /**
     * Fixed at "3" for this screen: it is sent as the "type" field of the code request and passed
     * on as the verification type extra.
     */
    private String type = "3";
    private String phone;
    /**
     * Set to the latest instance in initView, and nothing in this class resets it.
     */
    public static LoginForgotPasswordActivity instance = null;
    /**
     * Created once in initView and reused; each successful code request writes the same two extras
     * into it again before starting the next screen.
     */
    private Intent mIntent;
    GetVerCodePresenterImp mGetCodePresenter;
    CheckMobilePresenterImp mCheckPresenter;
    @Override
    protected int setContentView() {
        return R.layout.activity_login_forgot_password;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        mIntent = new Intent();
        // Both presenters get this activity as their view, so they reach back to it through
        // getApiManager(), the body methods and the success or failure callbacks below.
        mCheckPresenter = new CheckMobilePresenterImp(this);
        mGetCodePresenter = new GetVerCodePresenterImp(this);
        left_back.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.login_button_next, R.id.iv_base_activity_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_button_next:
                setPhoneInfo();
                break;
            case R.id.iv_base_activity_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 校验手机号，通过后检查是否已注册
     */
    private void setPhoneInfo() {
        // The text is not trimmed here, so surrounding spaces reach isMobileNum and the request
        // bodies as typed.
        phone = mEdit_phone.getText().toString();
        // Empty input gets one toast and a non-empty string that fails isMobileNum gets another;
        // only a number that passes reaches the network.
        if (TextUtils.isEmpty(phone)) {
            Utils.showToast(this, getString(R.string.phone_password_not_empty));
            return;
        } else if (CommonUtils.isMobileNum(phone)) {
            sendMessage();
        } else {
            Utils.showToast(this, getString(R.string.phone_uncorrect));
            return;
        }
    }

    private void sendMessage() {
        // The client is rebuilt before every check, so getApiManager() returns one made with the
        // default headers as they are at this moment.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit(getDefaultHeader()));
        // First of the two steps; the outcome arrives in checkSuccess or checkFail.
        mCheckPresenter.checkMobile();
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
    public void onGetCodeSuccess(Result result) {
        // Uses the same extra keys that RegisterAddPhoneActivity sends to
        // RegisterVerificationActivity.
        mIntent.putExtra("intent_verification_type", type);
        mIntent.putExtra("intent_register_phone", phone);
        mIntent.setClass(this, RegisterVerificationActivity.class);
        startActivity(mIntent);
    }

    @Override
    public void onGetCodeError(Throwable e) {

    }

    @Override
    public RequestBody getCodeBody() {
        // Produces, for example, {type=3, mobile=<the entered number>}.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("mobile", phone);
        return RequestBodyUtil.getRequest(map, this);
    }

    @Override
    public void checkSuccess(Result result) {
        // For recovery, a successful check means the number has no account, so the flow stops here
        // with a message saying it is not registered.
        Utils.showToast(this,"该手机号码未注册");
    }

    @Override
    public void checkError(Throwable e) {

    }

    /**
     * Any other errno, including an empty one, leaves the screen as it is, with no message shown.
     */
    @Override
    public void checkFail(Result result) {
        // 901003：手机号已注册，可以发送验证码
        if (!TextUtils.isEmpty(result.getErrno()) && result.getErrno().equals("901003")) {
            // The client is rebuilt just as in sendMessage before the second step asks for the
            // code.
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit(getDefaultHeader()));
            mGetCodePresenter.getVerCode();
        }

    }

    @Override
    public RequestBody checkBody() {
        // The check body carries only the mobile number, with no type.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mobile", phone);
        return RequestBodyUtil.getRequest(map, this);
    }
}
