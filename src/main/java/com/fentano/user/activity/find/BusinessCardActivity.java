/*
 * Shows the signed-in user's own card. initView sets the title bar and wires the back arrow. It
 * then reads the stored user once and copies the avatar, name, company, profession, mobile and
 * signature into the views. Nothing here reloads that data later, so changes to the stored user
 * appear only when the screen is opened again.
 */
package com.fentano.user.activity.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.utils.UserInfoUtil;

/**
 * 我的名片：认证律师（user_type "2"，status "1"）看到的本人名片，取自本地保存的用户信息
 */
public class BusinessCardActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.iv_card_avatar)
    ImageView iv_card_avatar;
    @BindView(R.id.tv_card_name)
    TextView tv_card_name;
    @BindView(R.id.tv_card_company)
    TextView tv_card_company;
    @BindView(R.id.tv_card_profession)
    TextView tv_card_profession;
    @BindView(R.id.tv_card_mobile)
    TextView tv_card_mobile;
    @BindView(R.id.tv_card_sign)
    TextView tv_card_sign;

    @Override
    protected int setContentView() {
        return R.layout.activity_business_card;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("我的名片");
        iv_base_activity_back.setVisibility(View.VISIBLE);
        iv_base_activity_back.setOnClickListener(this);

        RegisterBean user = UserInfoUtil.getUserInfo(this);
        // With no stored user the method stops here and the card rows keep whatever the layout
        // gives them. The title and back arrow are already set above, so the screen can still be
        // closed.
        if (user == null) return;
        GlideUtil.getInstance().loadCircleImage(this, iv_card_avatar, user.getAvatar());
        tv_card_name.setText(user.getTrue_name());
        tv_card_company.setText(user.getCompany());
        tv_card_profession.setText(user.getProfession());
        tv_card_mobile.setText(user.getMobile());
        tv_card_sign.setText(user.getSignature());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the back arrow is registered with this listener, so it is the only case
            // handled.
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
