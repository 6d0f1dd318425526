/*
 * Discovery page: a title and six clickable tiles, each of which opens a screen, some only after
 * checks. initData reads the cached user, asks the server whether the activity tile should appear,
 * and registers this fragment as click listener for all six tiles. The activity response is stored
 * in result and requested again each time the fragment becomes unhidden, so tile five's visibility
 * and URL follow the latest answer. If the cached user qualifies, tile one opens the business card
 * screen directly. Otherwise it first refreshes the user from the server and decides from that
 * copy.
 */
package com.fentano.user.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.activity.find.AllCaseActivity;
import com.fentano.user.activity.find.BusinessCardActivity;
import com.fentano.user.activity.find.CalculatorActivity;
import com.fentano.user.activity.find.ContractListActivity;
import com.fentano.user.activity.find.LawyerListActivity;
import com.fentano.user.activity.find.NoBusinessActivity;
import com.fentano.user.activity.find.WebActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.bean.OpenActivityBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

/**
 * 页面：发现
 */

public class FindFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.ll_find_tabOne)
    RelativeLayout ll_find_tabOne;
    @BindView(R.id.ll_find_tabTwo)
    RelativeLayout ll_find_tabTwo;
    @BindView(R.id.ll_find_tabThree)
    RelativeLayout ll_find_tabThree;
    @BindView(R.id.ll_find_tabFour)
    RelativeLayout ll_find_tabFour;
    @BindView(R.id.ll_find_tabFive)
    RelativeLayout ll_find_tabFive;
    @BindView(R.id.ll_find_tabSix)
    RelativeLayout ll_find_tabSix;
    /**
     * Last activity response. It stays null until the first request succeeds, and until then a
     * click on tile five does nothing.
     */
    private OpenActivityBean result;
    /**
     * Cached user info; null means no user is stored. Tile one overwrites it, and getUserInfoBean
     * replaces it after a refresh.
     */
    private RegisterBean registerBean;

    private void initTitle() {
        tv_title_center.setText("发现");
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initData() {
        initTitle();
        registerBean = UserInfoUtil.getUserInfo(context);

        // The request is asynchronous, so tile five stays as inflated until the response sets its
        // visibility.
        openActivity();

        ll_find_tabOne.setOnClickListener(this);
        ll_find_tabTwo.setOnClickListener(this);
        ll_find_tabThree.setOnClickListener(this);
        ll_find_tabFour.setOnClickListener(this);
        ll_find_tabFive.setOnClickListener(this);
        ll_find_tabSix.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_find_tabOne:
                // Read again on every click so that a login made since initData is picked up.
                registerBean = UserInfoUtil.getUserInfo(context);
                if (registerBean != null) {
                    // A user qualifies only when user type is "2" and status is "1". For example,
                    // type "2" with status "0" goes to the server refresh instead.
                    if (!TextUtils.isEmpty(registerBean.getUser_type()) && registerBean.getUser_type().equals("2") && registerBean.getStatus().equals("1")) {
                        WQUtils.startActivity(context, BusinessCardActivity.class);
                    } else {
                        getUserInfoBean();
                    }
                } else {
                    // With no stored user, the tile sends the user to the login screen.
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                }
                break;
            case R.id.ll_find_tabTwo:
                WQUtils.startActivity(context, AllCaseActivity.class);
                break;
            case R.id.ll_find_tabThree:
                WQUtils.startActivity(context, LawyerListActivity.class);
                break;
            case R.id.ll_find_tabFour:
                WQUtils.startActivity(context, ContractListActivity.class);
                break;
            case R.id.ll_find_tabFive:
                // Tile five needs a stored response with a non-empty URL; if either is missing,
                // the click is ignored.
                if (result != null && !TextUtils.isEmpty(result.getUrl())) {
                    Intent intent1 = new Intent(context, WebActivity.class);
                    // REORDER_TO_FRONT brings an existing WebActivity forward instead of stacking
                    // a second one.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent1.putExtra("Web_URL", result.getUrl());
                    startActivity(intent1);
                }
                break;
            case R.id.ll_find_tabSix:
                WQUtils.startActivity(context, CalculatorActivity.class);
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Query again only when the fragment is shown. Showing a hidden fragment does not recreate
        // its view, so initData does not run again.
        if (!hidden) {
            openActivity();
        }
    }

    /**
     * 查询活动是否开启
     */
    private void openActivity() {
        // The RetrofitManager instance is shared, and HomeFragment points it at another host. The
        // base URL is therefore set before every service build.
        retrofitManager.setBaseUrl("https://api.account.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Sends an empty parameter map through RequestBodyUtil. The call is disposed on DESTROY,
        // runs on the IO scheduler and delivers on the main thread, where the tile can be changed.
        apiManagerService.openActivity(RequestBodyUtil.getRequest(arrayMap, context))
                .compose(this.<Result<OpenActivityBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<OpenActivityBean>>(context, this, true) {
                    @Override
                    public void onSuccess(Result<OpenActivityBean> response) {

                        result = response.getData();

                        // The tile shows only when open equals "1"; a null body or any other value
                        // hides it.
                        if (result != null && result.getOpen().equals("1")) {
                            ll_find_tabFive.setVisibility(View.VISIBLE);
                        } else {
                            ll_find_tabFive.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取用户完整信息
     */
    private void getUserInfoBean() {
        retrofitManager.setBaseUrl("https://api.account.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        apiManagerService.UserInfo(RequestBodyUtil.getRequest(arrayMap, context))
                .compose(this.<Result>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(context, this, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // An empty response leaves both the stored user and the screen unchanged.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        RegisterBean registerBean1 = (RegisterBean) response.getData();

                        if (registerBean1 != null) {
                            // The server copy gets the cached user's token before it is saved, so
                            // the stored token survives the refresh.
                            registerBean1.setToken(registerBean.getToken());

                            UserInfoUtil.saveUserInfo(registerBean1, getActivity());
                            registerBean = registerBean1;
                        }

                        // Same rule as tile one, now applied to the fresh copy; a user who does
                        // not qualify is sent to NoBusinessActivity.
                        if (!TextUtils.isEmpty(registerBean1.getUser_type()) && registerBean1.getUser_type().equals("2") && registerBean1.getStatus().equals("1")) {
                            WQUtils.startActivity(context, BusinessCardActivity.class);
                        } else {
                            WQUtils.startActivity(context, NoBusinessActivity.class);
                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // After the wrapper's default error handling, a network error also opens
                        // NoBusinessActivity.
                        WQUtils.startActivity(context, NoBusinessActivity.class);
                    }

                    @Override
                    public void onFail(Result result) {
                        super.onFail(result);
                        // A response the wrapper treats as failed ends on the same screen as an
                        // error.
                        WQUtils.startActivity(context, NoBusinessActivity.class);
                    }
                });
    }
}
