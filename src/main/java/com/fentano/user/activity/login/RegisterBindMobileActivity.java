/*
 * Lets a user who arrives with bind data choose between linking an existing account and
 * registering a new one. Both choices open RegisterAddPhoneActivity with type "4" and the same
 * bind extras. initView stores those extras, and onClick copies them into a new intent. The two
 * intents differ only in "bind_type_register": the register path sets it to "register", which
 * makes the next screen check the number before asking for a code.
 */
package com.fentano.user.activity.login;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;

/**
 * 绑定手机号——>已有账号或注册账号
 */

public class RegisterBindMobileActivity extends FentanoUserBaseActivity {


    @BindView(R.id.have_account)
    Button mButton_have;
    @BindView(R.id.register_account)
    Button mButton_register;
    @BindView(R.id.iv_base_activity_back)
    ImageView ivBaseActivityBack;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    /**
     * type is fixed at "4" in initView; the bind values are passed through unchanged.
     */
    private String type, bind_type, bind_type_avatar, bind_type_name, bind_type_openid;
    private Intent intent;
    public static RegisterBindMobileActivity instance = null;

    @Override
    protected int setContentView() {
        return R.layout.activity_register_bind_mobile;
    }

    @Override
    protected void initView() {
        super.initView();
        type = "4";
        ivBaseActivityBack.setVisibility(View.VISIBLE);
        instance = this;
        intent = getIntent();
        if (intent != null) {
            // The extras are read without defaults, so any that are absent stay null and are
            // passed on as null.
            bind_type = intent.getStringExtra("bind_type");
            bind_type_name = intent.getStringExtra("bind_type_name");
            bind_type_openid = intent.getStringExtra("bind_type_openid");
            bind_type_avatar = intent.getStringExtra("bind_type_avatar");
        }
    }

    @OnClick({R.id.have_account, R.id.register_account, R.id.iv_base_activity_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.have_account:
                //已有账户 -> 输入手机号
                Intent haveAccountIntent = new Intent(this, RegisterAddPhoneActivity.class);
                // No register marker is added here, so RegisterAddPhoneActivity requests the code
                // without checking the number.
                haveAccountIntent.putExtra("bind_type", bind_type);
                haveAccountIntent.putExtra("intent_verification_type", type);
                haveAccountIntent.putExtra("bind_type_openid", bind_type_openid);
                haveAccountIntent.putExtra("bind_type_avatar", bind_type_avatar);
                haveAccountIntent.putExtra("bind_type_name", bind_type_name);
                startActivity(haveAccountIntent);
                break;
            case R.id.register_account:
                //注册账户 -> 输入手机号
                Intent registerIntent = new Intent(this, RegisterAddPhoneActivity.class);
                registerIntent.putExtra("bind_type", bind_type);
                registerIntent.putExtra("intent_verification_type", type);
                registerIntent.putExtra("bind_type_openid", bind_type_openid);
                registerIntent.putExtra("bind_type_avatar", bind_type_avatar);
                registerIntent.putExtra("bind_type_name", bind_type_name);
                // This marker is the only difference from the existing-account intent, and it
                // switches the next screen to the check-first path.
                registerIntent.putExtra("bind_type_register", "register");
                startActivity(registerIntent);
                break;
            case R.id.iv_base_activity_back:
                // Back closes this chooser without starting anything.
                finish();
                break;
            default:
                break;
        }
    }
}
