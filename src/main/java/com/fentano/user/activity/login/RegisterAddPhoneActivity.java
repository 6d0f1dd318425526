/*
 * Collects a phone number for registration or account binding, and uses the extras it was started
 * with to decide whether to check the number first or request a code right away. initView copies
 * the verification type, the bind fields and the register marker from the intent. setPhoneInfo
 * validates the trimmed number, builds the client and picks the step. The check's success requests
 * the code and its failure reports that the number is taken. A successful code request forwards
 * every collected value to RegisterVerificationActivity.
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
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.login.contract.CheckMobileContract;
import com.fentano.user.activity.login.contract.GetVerCodeContract;
import com.fentano.user.activity.login.presenter.CheckMobilePresenterImp;
import com.fentano.user.activity.login.presenter.GetVerCodePresenterImp;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;

import okhttp3.RequestBody;

/**
 * 注册——>添加手机号
 */

public class RegisterAddPhoneActivity extends FentanoUserBaseActivity implements CheckMobileContract.View, GetVerCodeContract.View {

    @BindView(R.id.register_edittext_phonenumber)
    EditText mEdit_phone;
    @BindView(R.id.register_button_next)
    Button register_button_next;
    private String phone;
    /**
     * Taken only from the intent; if the extra is absent it stays null, and setPhoneInfo then
     * takes the check path.
     */
    private String type;
    /**
     * These bind values are never used here, only carried on to the verification screen.
     */
    private String bind_type, bind_type_avatar, bind_type_name, bind_type_openid;
    @BindView(R.id.iv_base_activity_back)
    ImageView left_back;
    @BindView(R.id.tv_title_right)
    TextView title_right;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    public static RegisterAddPhoneActivity instance = null;
    CheckMobilePresenterImp mCheckPresenter;
    GetVerCodePresenterImp mGetCodePresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_register_add_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        mCheckPresenter = new CheckMobilePresenterImp(this);
        mGetCodePresenter = new GetVerCodePresenterImp(this);
        // The right-hand title asks whether the user already has an account, and tapping it just
        // closes this screen.
        title_right.setText("已有账户 ?");
        left_back.setVisibility(View.VISIBLE);
        instance = this;
        mIntent = getIntent();
        if (mIntent != null) {
            type = mIntent.getStringExtra("intent_verification_type");
            bind_type = mIntent.getStringExtra("bind_type");
            bind_type_avatar = mIntent.getStringExtra("bind_type_avatar");
            bind_type_name = mIntent.getStringExtra("bind_type_name");
            bind_type_openid = mIntent.getStringExtra("bind_type_openid");
            // Holds "register" only when RegisterBindMobileActivity's register button started this
            // screen.
            register=mIntent.getStringExtra("bind_type_register");
        }
    }

    /**
     * These are ordinary instance fields even though they are declared after initView, which
     * assigns them.
     */
    private String register;
    Intent mIntent;

    @OnClick({R.id.tv_title_right, R.id.iv_base_activity_back, R.id.register_button_next})
    public void onClick(View view) {
        switch (view.getId()) {
            // The title link and the back image both finish, returning to the previous screen.
            case R.id.tv_title_right:
                finish();
                break;
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.register_button_next:
                setPhoneInfo();
                break;
            default:
                break;
        }
    }

    /**
     * 校验手机号，通过后检查注册状态或直接获取验证码
     */
    private void setPhoneInfo() {
        // Trimmed, so a number typed with surrounding spaces still passes isMobileNO.
        phone = mEdit_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "手机号不能为空", getResources().getColor(R.color.darkgray)).show();
        } else if (WQUtils.isMobileNO(phone)) {
            // The client is built before either request so getApiManager() has one to return.
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit(getDefaultHeader()));
            // Examples: type "4" with register "register" checks first; type "4" with register
            // null asks for the code directly; type "3" or null always checks first.
            if ("4".equals(type)) {
                if ("register".equals(register)) {
                    mCheckPresenter.checkMobile();
                } else {
                    mGetCodePresenter.getVerCode();
                }
            } else {
                mCheckPresenter.checkMobile();
            }
        } else {
            SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请输入正确的手机号", getResources().getColor(R.color.darkgray)).show();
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
    public void checkSuccess(Result result) {
        // A successful check means the number is free, so the client is rebuilt and the code is
        // requested.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit(getDefaultHeader()));
        mGetCodePresenter.getVerCode();
    }

    @Override
    public void checkError(Throwable e) {

    }

    @Override
    public void checkFail(Result result) {
        // Every check failure gets the already-registered message, whatever its errno.
        SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "手机号码已被注册", getResources().getColor(R.color.darkgray)).show();
    }

    @Override
    public RequestBody checkBody() {
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("mobile", phone);
        return RequestBodyUtil.getRequest(map, this);
    }

    @Override
    public void onGetCodeSuccess(Result result) {

        // A new intent is built each time, and every extra is forwarded, including any that are
        // null.
        Intent intent = new Intent();
        intent.putExtra("intent_register_phone", phone);
        intent.putExtra("intent_verification_type", type);
        intent.putExtra("bind_type", bind_type);
        intent.putExtra("bind_type_openid", bind_type_openid);
        intent.putExtra("bind_type_avatar", bind_type_avatar);
        intent.putExtra("bind_type_name", bind_type_name);
        intent.putExtra("bind_type_register", register);
        intent.setClass(this, RegisterVerificationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onGetCodeError(Throwable e) {

    }

    @Override
    public RequestBody getCodeBody() {
        // Same shape as the recovery screen's body, but the type comes from the intent rather than
        // a constant.
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("type", type);
        map.put("mobile", phone);
        return RequestBodyUtil.getRequest(map, this);
    }
}
