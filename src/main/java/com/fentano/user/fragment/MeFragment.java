/*
 * Drives the "me" tab, which shows either the stored user's profile or a logged-out panel with
 * login and register buttons. The user record is re-read from UserInfoUtil whenever the tab
 * resumes and on every click, so changes made in other screens show up without any callback.
 * onResume fills the avatar, name, signature and lawyer badge and makes exactly one of the two
 * panels visible. The click handler routes each menu entry to its screen, or to the login screen
 * when no user is stored.
 */
package com.fentano.user.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.activity.login.RegisterAddPhoneActivity;
import com.fentano.user.activity.me.MeAnswerActivity;
import com.fentano.user.activity.me.MeAuthActivity;
import com.fentano.user.activity.me.MeCollectionActivity;
import com.fentano.user.activity.me.MeDownloadActivity;
import com.fentano.user.activity.me.MeEntrustActivity;
import com.fentano.user.activity.me.MeFeedbackActivity;
import com.fentano.user.activity.me.MeSettingActivity;
import com.fentano.user.activity.me.MeUserInfoActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.ui.CircleImageView;
import com.fentano.user.ui.ShowPhoto;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;

/**
 * 我的
 */

public class MeFragment extends BaseFragment {
    @BindView(R.id.tv_title_center)
    TextView mText_title;
    @BindView(R.id.unlogin_login)
    Button mButton_login;
    @BindView(R.id.unlogin_register)
    TextView unloginRegister;
    @BindView(R.id.fragment_me_icon)
    CircleImageView mCircle_icon;
    @BindView(R.id.fragment_me_name)
    TextView mText_name;
    @BindView(R.id.fragment_me_type)
    TextView mText_type;
    @BindView(R.id.fragment_me_sign)
    TextView mText_sign;
    @BindView(R.id.fragment_rl_user_unlogin)
    RelativeLayout fragmentRlUserUnlogin;
    @BindView(R.id.fragment_rl_user)
    RelativeLayout fragmentRlUserLogin;

    /**
     * Latest user record read from UserInfoUtil; null means no logged-in user. It is reloaded
     * before each use instead of being trusted from an earlier read.
     */
    private RegisterBean registerBean;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        // Only the title is set here; the profile contents are filled in onResume, which runs
        // after this on every return to the tab.
        mText_title.setText("我的");
        registerBean = UserInfoUtil.getUserInfo(context);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloaded on every resume so a login, logout or profile edit done in another activity is
        // reflected when the user comes back.
        registerBean = UserInfoUtil.getUserInfo(context);
        if (registerBean != null) {
            GlideUtil.getInstance().loadImage(context, mCircle_icon, registerBean.getAvatar(), true);
            mText_name.setText(registerBean.getTrue_name());
            // A null or empty signature falls back to the placeholder text "个性签名".
            if (!TextUtils.isEmpty(registerBean.getSignature())) {
                mText_sign.setText(registerBean.getSignature());
            } else {
                mText_sign.setText("个性签名");
            }
            // Shows the profile panel and hides the logged-out panel; the else branch does the
            // opposite, so exactly one is visible.
            fragmentRlUserLogin.setVisibility(View.VISIBLE);
            fragmentRlUserUnlogin.setVisibility(View.GONE);

            // The user type is compared as the string "2"; calling equals on the literal keeps a
            // null type from throwing and simply hides the badge.
            if ("2".equals(registerBean.getUser_type())) {
                mText_type.setVisibility(View.VISIBLE);
                mText_type.setText("认证律师");
            } else {
                mText_type.setVisibility(View.GONE);
            }
        } else {
            // Without a stored user, the name and avatar fall back to a placeholder label and the
            // bundled default icon.
            mText_name.setText("用户名");
            mCircle_icon.setImageResource(R.mipmap.register_icon);
            fragmentRlUserLogin.setVisibility(View.GONE);
            fragmentRlUserUnlogin.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.fragment_rl_user, R.id.fragment_rl_answer, R.id.fragment_rl_entrust
            , R.id.fragment_rl_collection, R.id.fragment_rl_download, R.id.fragment_rl_auth
            , R.id.fragment_rl_feedback, R.id.fragment_rl_setting, R.id.unlogin_login
            , R.id.unlogin_register, R.id.fragment_me_icon})
    public void onClick(View view) {
        // Read again here rather than trusting the field, so a user cleared since the last resume
        // is sent to login.
        registerBean = UserInfoUtil.getUserInfo(context);
        switch (view.getId()) {
            // Opens the full-size avatar only when a user with an avatar is stored.
            case R.id.fragment_me_icon://大图头像
                if (registerBean != null && !TextUtils.isEmpty(registerBean.getAvatar())) {
                    Intent intent1 = new Intent(context, ShowPhoto.class);
                    intent1.putExtra("URL_Photo", registerBean.getAvatar());
                    startActivity(intent1);
                }
                break;
            case R.id.unlogin_login://登陆
                WQUtils.startActivity(context, LoginAccountActivity.class);
                break;
            case R.id.unlogin_register://注册
                // Registration starts at the phone-entry screen, with the extra
                // "intent_verification_type" set to "1".
                Intent intent = new Intent(context, RegisterAddPhoneActivity.class);
                intent.putExtra("intent_verification_type", "1");
                startActivity(intent);
                break;
            case R.id.fragment_rl_user://用户信息
                // This branch and the seven that follow share one rule: with no stored user they
                // open LoginAccountActivity, otherwise their own screen.
                if (registerBean == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(context, MeUserInfoActivity.class);
                }
                break;
            case R.id.fragment_rl_answer://回答
                if (registerBean == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(context, MeAnswerActivity.class);
                }
                break;
            case R.id.fragment_rl_entrust://委托
                if (registerBean == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(context, MeEntrustActivity.class);
                }
                break;
            case R.id.fragment_rl_collection://收藏
                if (registerBean == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(context, MeCollectionActivity.class);
                }
                break;
            case R.id.fragment_rl_download://下载
                if (registerBean == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(context, MeDownloadActivity.class);
                }
                break;
            case R.id.fragment_rl_auth://认证
                if (registerBean == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(context, MeAuthActivity.class);
                }
                break;
            case R.id.fragment_rl_feedback://反馈
                if (registerBean == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(context, MeFeedbackActivity.class);
                }
                break;
            case R.id.fragment_rl_setting://设置
                if (registerBean == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(context, MeSettingActivity.class);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields when the view hierarchy is torn down, so the fragment keeps
        // no references to destroyed views while it lives on.
        unbinder.unbind();
        // Cleared so that BaseFragment.onDestroy does not unbind a second time.
        unbinder = null;
    }

}
