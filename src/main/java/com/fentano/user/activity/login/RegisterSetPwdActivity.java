/*
 * Final password step shared by the sign-up and password-recovery flows. initView reads the phone,
 * the flow type and the already verified code from the launching intent. Tapping next checks the
 * two password fields. For type "3" the code builds the account service and asks
 * ResetPwdPresenterImp to reset the password; the reset reads resetBody and ends in resetSuccess.
 * Any other type sends phone, type, password and code on to RegisterCreateAccountActivity.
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
import com.fentano.user.activity.login.contract.ResetPwdContract;
import com.fentano.user.activity.login.presenter.ResetPwdPresenterImp;
import com.fentano.user.application.MyApplication;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.Utils;

import okhttp3.RequestBody;

/**
 * 注册/找回密码——>设置密码。类型 "1" 带上密码去完善资料，类型 "3" 以验证码重置密码。
 */
public class RegisterSetPwdActivity extends FentanoUserBaseActivity implements ResetPwdContract.View {

    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView title_right;
    @BindView(R.id.register_edittext_password)
    EditText mEdit_password;
    @BindView(R.id.register_edittext_repassword)
    EditText mEdit_repassword;
    @BindView(R.id.register_button_next)
    Button mButton_next;

    /**
     * Static handle set in initView so the screen can be passed to MyApplication.finishActivity,
     * the same way this code closes the other login screens through their instance fields; a later
     * instance replaces an earlier one.
     */
    public static RegisterSetPwdActivity instance = null;
    /**
     * password is a field, not a local, because resetBody reads it only after the presenter calls
     * back; each tap on next sets it again from the first edit box.
     */
    private String phone, type, codeNum, password;
    ResetPwdPresenterImp mResetPresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_register_set_pwd;
    }

    @Override
    protected void initView() {
        super.initView();
        instance = this;
        left_back.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        phone = intent.getStringExtra("intent_register_phone");
        type = intent.getStringExtra("intent_verification_type");
        codeNum = intent.getStringExtra("intent_register_codenum");
        mResetPresenter = new ResetPwdPresenterImp(this);
        // Only type "3" ends on this screen, so only its button gets the finishing label; other
        // types keep the layout's text and go on to another screen.
        if ("3".equals(type)) {
            mButton_next.setText("完成");
        }
    }

    @OnClick({R.id.iv_base_activity_back, R.id.register_button_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.register_button_next:
                setPassword();
                break;
            default:
                break;
        }
    }

    private void setPassword() {
        password = mEdit_password.getText().toString();
        String repassword = mEdit_repassword.getText().toString();
        // The empty check runs before the match check because two empty fields are equal and would
        // otherwise pass; empty and empty shows the empty-password toast.
        if (TextUtils.isEmpty(password)) {
            Utils.showToast(this, "密码不能为空");
        } else if (!password.equals(repassword)) {
            Utils.showToast(this, "两次输入的密码不一致");
        } else if ("3".equals(type)) {
            // getApiManager returns this field, so it must be assigned before resetPwd runs;
            // building it here also uses the default headers as they are at the moment of the tap.
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit(getDefaultHeader()));
            mResetPresenter.resetPwd();
        } else {
            // Sign-up does not send the password yet; it is carried with the code to the
            // account-creation screen.
            Intent intent = new Intent(this, RegisterCreateAccountActivity.class);
            intent.putExtra("intent_register_phone", phone);
            intent.putExtra("intent_verification_type", type);
            intent.putExtra("intent_register_password", password);
            intent.putExtra("intent_register_codenum", codeNum);
            startActivity(intent);
        }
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
    public RequestBody resetBody() {
        // The same password goes into both password and repassword because setPassword has already
        // confirmed the two fields match; mobile and vcode are the intent extras read in initView.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mobile", phone);
        map.put("vcode", codeNum);
        map.put("password", password);
        map.put("repassword", password);
        return RequestBodyUtil.getRequest(map, this);
    }

    /**
     * 重置成功：关闭找回密码流程，回到进入前的页面
     */
    @Override
    public void resetSuccess(Result response) {
        Utils.showToast(this, "密码重置成功");
        // The two earlier recovery screens are closed through their static instances before this
        // one finishes.
        MyApplication.finishActivity(LoginForgotPasswordActivity.instance);
        MyApplication.finishActivity(RegisterVerificationActivity.instance);
        finish();
    }

    @Override
    public void resetError(Throwable e) {

    }
}
