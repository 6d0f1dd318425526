package com.fentano.user.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.fragment.FindFragment;
import com.fentano.user.fragment.HomeFragment;
import com.fentano.user.fragment.HomeFragment_x;
import com.fentano.user.fragment.MeFragment;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 主页：资讯、问答、发现、我的四个标签，各 fragment 只添加一次，切换时隐藏/显示
 */
public class MainTabActivity extends FentanoUserBaseActivity {

    /**
     * 未读消息数，由 getUnreadMsg 更新；退出登录时清零
     */
    public static int has_unread_msg;

    @BindView(R.id.tv_main_home)
    TextView tv_main_home;
    @BindView(R.id.tv_main_ask)
    TextView tv_main_ask;
    @BindView(R.id.tv_main_find)
    TextView tv_main_find;
    @BindView(R.id.tv_main_me)
    TextView tv_main_me;
    @BindView(R.id.iv_main_unread)
    ImageView iv_main_unread;

    private Fragment[] fragments;
    private TextView[] tabs;
    private int current = -1;

    @Override
    protected int setContentView() {
        return R.layout.activity_main_tab;
    }

    @Override
    protected void initView() {
        super.initView();
        fragments = new Fragment[]{new HomeFragment(), new HomeFragment_x(), new FindFragment(), new MeFragment()};
        tabs = new TextView[]{tv_main_home, tv_main_ask, tv_main_find, tv_main_me};
        showTab(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        iv_main_unread.setVisibility(has_unread_msg > 0 ? View.VISIBLE : View.GONE);
        if (UserInfoUtil.getUserInfo(this) != null) {
            getUnreadMsg();
        }
    }

    @OnClick({R.id.tv_main_home, R.id.tv_main_ask, R.id.tv_main_find, R.id.tv_main_me})
    public void onClick(View view) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i] == view) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0) {
            transaction.hide(fragments[current]);
            tabs[current].setSelected(false);
        }
        if (fragments[index].isAdded()) {
            transaction.show(fragments[index]);
        } else {
            transaction.add(R.id.fl_main_content, fragments[index]);
        }
        transaction.commit();
        tabs[index].setSelected(true);
        current = index;
    }

    //首页获取未读消息
    private void getUnreadMsg() {
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        apiManagerService.getUnreadMsg(RequestBodyUtil.getRequest(new ArrayMap<String, String>(), this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<Integer>>(this, this, false) {
                    @Override
                    public void onSuccess(Result<Integer> response) {
                        has_unread_msg = response.getData() == null ? 0 : response.getData();
                        iv_main_unread.setVisibility(has_unread_msg > 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
