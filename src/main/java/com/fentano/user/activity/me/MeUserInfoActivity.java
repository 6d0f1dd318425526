/*
 * Shows the signed-in user's profile: avatar, name, sex, mobile, industry, company, profession,
 * city and signature. initView builds the API service and the presenter, loads the cached
 * RegisterBean and keeps its token. initView must therefore run before onResume, since onResume
 * uses the presenter that initView creates. onResume shows the cached profile and asks the
 * presenter for fresh data, which arrives in getUserInfoSuccess. The presenter reaches back into
 * this activity through getApiManager, getBaseActivity and getUserInfoBody.
 */
package com.fentano.user.activity.me;

import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.activity.me.contract.GetUserInfoContract;
import com.fentano.user.activity.me.presenter.GetUserInfoPresenterImpl;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.CityListBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.ui.CircleImageView;
import com.fentano.user.utils.CommonUtils;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;

import java.util.List;

import okhttp3.RequestBody;

/**
 * 用户信息
 */
public class MeUserInfoActivity extends FentanoUserBaseActivity implements GetUserInfoContract.View {

    @BindView(R.id.iv_base_activity_back)
    ImageView mImage_back;
    @BindView(R.id.tv_title_center)
    TextView mText_title;
    @BindView(R.id.tv_title_right)
    TextView mText_right;

    @BindView(R.id.fragment_me_icon)
    CircleImageView fragmentMeIcon;
    @BindView(R.id.fragment_me_name)
    TextView fragmentMeName;
    @BindView(R.id.user_sign)
    EditText userSign;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_mobile)
    TextView userMobile;
    @BindView(R.id.user_profession)
    EditText userProfession;
    @BindView(R.id.user_company)
    EditText userCompany;
    @BindView(R.id.user_industry)
    EditText userIndustry;
    @BindView(R.id.user_address)
    EditText userAddress;

    /**
     * Created in initView and null before it runs.
     */
    GetUserInfoPresenterImpl mUserInfoPresenter;

    /**
     * Starts as the cached profile and is replaced by each profile the server returns.
     */
    private RegisterBean registerBean;

    /**
     * Taken from the cached profile and copied onto each fetched profile before it is saved, so
     * the save keeps a token even when the response has none.
     */
    private String userToken="";

    @Override
    protected void onResume() {
        super.onResume();
        // setUserInfo below shows whatever registerBean holds at this point: the cached profile,
        // or the fetched one if success has already been reported.
        mUserInfoPresenter.getUserInfo();

        setUserInfo(registerBean);
    }

    //设置用户信息
    private void setUserInfo(RegisterBean mUserInfo){
        // A null bean leaves every view as it was.
        if (mUserInfo != null) {
            //用户头像
            GlideUtil.getInstance().loadImage(getApplicationContext(), fragmentMeIcon, mUserInfo.getAvatar(), true);

            //用户姓名
            if (!TextUtils.isEmpty(mUserInfo.getTrue_name())) {
                fragmentMeName.setText(mUserInfo.getTrue_name());
            }

            //性别
            if (!TextUtils.isEmpty(mUserInfo.getSex())) {
                // The code "0" shows 保密, "1" shows 男 and "2" shows 女; for example "2" gives 女, and
                // any other value leaves the text unchanged.
                if ("0".equals(mUserInfo.getSex())) {
                    userSex.setText("保密");
                } else if ("1".equals(mUserInfo.getSex())) {
                    userSex.setText("男");
                } else if ("2".equals(mUserInfo.getSex())) {
                    userSex.setText("女");
                }
            }
            //手机号码
            if (!TextUtils.isEmpty(mUserInfo.getMobile())) {
                userMobile.setText(CommonUtils.replaceMobile(mUserInfo.getMobile()));
            }

            //行业
            if (!TextUtils.isEmpty(mUserInfo.getIndustry())) {
                // The value goes in as a hint coloured like normal text, so the field looks filled
                // while its input stays empty.
                userIndustry.setHint(mUserInfo.getIndustry());
                userIndustry.setHintTextColor(getResources().getColor(R.color.me_text_black_color));
            }

            //公司
            if (!TextUtils.isEmpty(mUserInfo.getCompany())) {
                userCompany.setHint(mUserInfo.getCompany());
                userCompany.setHintTextColor(getResources().getColor(R.color.me_text_black_color));
            }

            //职业
            if (!TextUtils.isEmpty(mUserInfo.getProfession())) {
                userProfession.setHint(mUserInfo.getProfession());
                userProfession.setHintTextColor(getResources().getColor(R.color.me_text_black_color));
            }

            //城市
            if (!TextUtils.isEmpty(mUserInfo.getCity())) {
                // The profile stores a city code, and this loop matches it against the configured
                // city list; every match overwrites the text, and no match leaves the address
                // unchanged.
                List<CityListBean> listBeans = WQUtils.getCityConfigBean(MeUserInfoActivity.this).getAll();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (listBeans.get(i).getCode().equals(mUserInfo.getCity()))
                        userAddress.setText(listBeans.get(i).getCity());
                }
            }

            //个性签名
            if(!TextUtils.isEmpty(mUserInfo.getSignature())){
                userSign.setText(mUserInfo.getSignature());
            }else{
                // An empty signature shows the placeholder as real text, not as a hint.
                userSign.setText("个性签名");
            }

            //标题
            mText_title.setText(mUserInfo.getTrue_name());
        }
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_me_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        // This placeholder title is replaced by the user's name once setUserInfo runs with a
        // non-null bean.
        mText_title.setText("用户信息");
        mText_right.setText("编辑资料");
        mImage_back.setVisibility(View.VISIBLE);
        // Sets the inherited apiManagerService field, which getApiManager then hands to the
        // presenter.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit());
        mUserInfoPresenter = new GetUserInfoPresenterImpl(this);
        registerBean = UserInfoUtil.getUserInfo(getApplicationContext());
        // getToken is called without a null check, so a cached profile must exist by the time
        // initView runs.
        userToken = registerBean.getToken();
    }

    @OnClick({R.id.iv_base_activity_back, R.id.tv_title_right})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.tv_title_right:
                // The edit screen opens on top of this one, and returning from it triggers
                // onResume, which fetches and shows the profile again.
                WQUtils.startActivity(MeUserInfoActivity.this,MeUserInfoEditActivity.class);
                break;
            default:
                break;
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
    public void getUserInfoSuccess(Result result) {
        // The response data is cast to RegisterBean and replaces the profile that was shown.
        registerBean =(RegisterBean) result.getData();
        // The cached token is put back only if one existed, so an empty cached token leaves the
        // response's token as it is.
        if(!TextUtils.isEmpty(userToken)){
            registerBean.setToken(userToken);
        }
        // The profile is saved before it is shown, so later reads through UserInfoUtil, including
        // initView on the next launch, get the refreshed profile.
        UserInfoUtil.saveUserInfo(registerBean, MeUserInfoActivity.this);
        setUserInfo(registerBean);
    }

    @Override
    public void getUserInfoError(Throwable e) {
    }

    @Override
    public RequestBody getUserInfoBody() {
        // The request carries no parameters of its own; RequestBodyUtil builds the body from an
        // empty map with this activity as context.
        ArrayMap<String,String> parameter = new ArrayMap<String,String>();
        return RequestBodyUtil.getRequest(parameter, MeUserInfoActivity.this);
    }
}
