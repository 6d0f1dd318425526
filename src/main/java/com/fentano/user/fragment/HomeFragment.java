/*
 * Home page with a swipeable tab strip. Each tab is a HomeTabFragment that receives its column id
 * under the "TAB" argument. initData reads the cached user and saved columns, then requests the
 * default columns. Saved columns take priority. Otherwise a guest gets the defaults, and a
 * logged-in user's own columns are fetched, falling back to the defaults when that list is empty.
 * Whichever path builds the tabs ends in mListener, which wires the adapter. After that, the
 * column chooser result and EventBus messages edit titleTab and mFragments in place and notify the
 * adapter.
 */
package com.fentano.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.activity.news.ChooseColumnActivity;
import com.fentano.user.adapters.HomeTabPagerAdapter;
import com.fentano.user.bean.ColumnBean;
import com.fentano.user.bean.Event_msg;
import com.fentano.user.bean.HomeTabBean;
import com.fentano.user.bean.HomeTabBean_user;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.fragment.home_tab.HomeTabFragment;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面：首页
 */

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.home_tabLayout)
    TabLayout home_tabLayout;
    @BindView(R.id.vp_home_viewpager)
    ViewPager vp_home_viewpager;
    @BindView(R.id.iv_home_more)
    ImageView iv_home_more;
    /**
     * Tab titles. Every code path changes this list together with mFragments at the same index,
     * because the adapter pairs them by position.
     */
    private List<String> titleTab = new ArrayList<>();
    private List<ColumnBean> columnlist;//收藏栏目
    private HomeTabPagerAdapter adapter;
    /**
     * Page fragments handed to the adapter. The adapter holds this list itself, so later edits
     * show up after notifyDataSetChanged.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Default columns kept from the first request, so getHomeList can fall back to them when the
     * user has none.
     */
    private List<HomeTabBean.HomeTabBean_default> defaultList;
    /**
     * Cached user; null selects the guest path in getHomeList_default.
     */
    private RegisterBean userInfo;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void initData() {
        userInfo = UserInfoUtil.getUserInfo(context);
        columnlist = UserInfoUtil.getColumn(context);
        getHomeList_default();
    }

    /**
     * 本地栏目初始化
     */
    private void initTab_local(List<ColumnBean> data) {
        // Both lists are cleared so the saved columns fully replace any tabs.
        titleTab.clear();
        mFragments.clear();

        for (int i = 0; i < data.size(); i++) {
            titleTab.add(data.get(i).getTypename());

            Bundle args = new Bundle();
            args.putString("TAB", data.get(i).getId());
            HomeTabFragment fragment = new HomeTabFragment();
            fragment.setArguments(args);
            mFragments.add(fragment);
        }

        mListener();
    }

    /**
     * 默认栏目初始化
     */
    private void initTab_default(List<HomeTabBean.HomeTabBean_default> data) {
        titleTab.clear();
        ColumnBean bean;
        List<ColumnBean> list_save = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            titleTab.add(data.get(i).getTypename());

            Bundle args = new Bundle();
            args.putString("TAB", data.get(i).getId());
            HomeTabFragment fragment = new HomeTabFragment();
            fragment.setArguments(args);
            mFragments.add(fragment);


            // Each default column is also turned into a ColumnBean whose num is its position. For
            // example, the third default tab is saved with num 2.
            bean = new ColumnBean();
            bean.setId(data.get(i).getId());
            bean.setNum(i);
            bean.setParent_id(data.get(i).getParent_id());
            bean.setIs_default(data.get(i).getIs_default());
            bean.setTypename(data.get(i).getTypename());
            list_save.add(bean);
        }
        // Persisting the defaults means the next launch takes the saved-columns path in
        // getHomeList_default.
        UserInfoUtil.putColumn(context, list_save);//保存数据
        mListener();
    }

    /**
     * 用户收藏初始化
     */
    private void initTab(HomeTabBean_user data) {
        ColumnBean bean2;
        List<ColumnBean> list_save = new ArrayList<>();
        // Loops over titleTab, which getHomeList has just filled from the same rows, so index i
        // refers to the same row in both.
        for (int i = 0; i < titleTab.size(); i++) {

            Bundle args = new Bundle();
            args.putString("TAB", data.getRows().get(i).getId());
            HomeTabFragment fragment = new HomeTabFragment();
            fragment.setArguments(args);
            mFragments.add(fragment);


            bean2 = new ColumnBean();
            bean2.setId(data.getRows().get(i).getId());
            bean2.setNum(i);
            bean2.setParent_id(data.getRows().get(i).getParent_id());
            bean2.setIs_default(data.getRows().get(i).getIs_default());
            bean2.setTypename(data.getRows().get(i).getTypename());
            list_save.add(bean2);

        }
        UserInfoUtil.putColumn(context, list_save);//保存数据
        mListener();
    }

    /**
     * Runs once the tab lists are filled. It registers for tab messages, hooks up the more button
     * and builds the adapter over the shared lists.
     */
    private void mListener() {
        // Registration happens only here, after tabs exist, so onMessageEvent never runs before
        // the adapter is created.
        EventBus.getDefault().register(this);
        iv_home_more.setOnClickListener(this);
        adapter = new HomeTabPagerAdapter(getChildFragmentManager(), mFragments, titleTab);
        vp_home_viewpager.setAdapter(adapter);
        home_tabLayout.setupWithViewPager(vp_home_viewpager);
        // Keeps one page on each side of the current one alive.
        vp_home_viewpager.setOffscreenPageLimit(1);
        // Up to four tabs share the width; five or more scroll. For example, 5 titles give
        // MODE_SCROLLABLE.
        if (titleTab.size() <= 4) {
            home_tabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            home_tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_more:
                Intent intent = new Intent(context, ChooseColumnActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The request code 14 is matched in onActivityResult.
                startActivityForResult(intent, 14);
                break;
        }
    }

    //回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 15 rebuilds both lists from the saved columns and then selects the first
        // tab.
        if (requestCode == 14 && resultCode == 15) {

            columnlist = UserInfoUtil.getColumn(context);
            titleTab.clear();
            mFragments.clear();

            for (int i = 0; i < columnlist.size(); i++) {
                titleTab.add(columnlist.get(i).getTypename());

                Bundle args = new Bundle();
                args.putString("TAB", columnlist.get(i).getId());
                HomeTabFragment fragment = new HomeTabFragment();
                fragment.setArguments(args);
                mFragments.add(fragment);
            }

            if (titleTab.size() <= 4) {
                home_tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                home_tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            // The adapter reads the same lists, so notifying it is enough to show the rebuilt
            // tabs.
            adapter.notifyDataSetChanged();
            home_tabLayout.getTabAt(0).select();
        }
        // Result code 16 rebuilds the same way but selects the tab at the "position" extra, or
        // index 0 when the extra is absent. With no intent, the selection is left unchanged.
        if (requestCode == 14 && resultCode == 16) {
            columnlist = UserInfoUtil.getColumn(context);
            titleTab.clear();
            mFragments.clear();

            for (int i = 0; i < columnlist.size(); i++) {
                titleTab.add(columnlist.get(i).getTypename());

                Bundle args = new Bundle();
                args.putString("TAB", columnlist.get(i).getId());
                HomeTabFragment fragment = new HomeTabFragment();
                fragment.setArguments(args);
                mFragments.add(fragment);
            }

            if (titleTab.size() <= 4) {
                home_tabLayout.setTabMode(TabLayout.MODE_FIXED);
            } else {
                home_tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            adapter.notifyDataSetChanged();
            if (data != null) {
                home_tabLayout.getTabAt(data.getIntExtra("position", 0)).select();
            }
        }

    }

    /**
     * Handles tab messages on the main thread. "home_tab_add" appends a tab at the end.
     * "home_tab_delete" removes the entry given by getDelete from both lists and returns to the
     * first tab. "home_tab_goto" selects the tab at index getDelete.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(final Event_msg event) {
        if (event != null) {
            if (event.getMessgae().equals("home_tab_add")) {
                Bundle args = new Bundle();
                args.putString("TAB", event.getId());
                HomeTabFragment fragment = new HomeTabFragment();
                fragment.setArguments(args);
                // The fragment and its title are appended together, so the new tab goes at the end
                // with the two lists still aligned.
                mFragments.add(fragment);

                titleTab.add(event.getTypename());

                if (titleTab.size() <= 4) {
                    home_tabLayout.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    home_tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                adapter.notifyDataSetChanged();
            }
            if (event.getMessgae().equals("home_tab_delete")) {
                // The same value is removed from both lists so titles and pages stay paired.
                mFragments.remove(event.getDelete());
                titleTab.remove(event.getDelete());

                if (titleTab.size() <= 4) {
                    home_tabLayout.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    home_tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                adapter.notifyDataSetChanged();
                // Selection returns to the first tab after a deletion.
                home_tabLayout.getTabAt(0).select();
            }

            if(event.getMessgae().equals("home_tab_goto")){
                home_tabLayout.getTabAt(event.getDelete()).select();
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in mListener.
        EventBus.getDefault().unregister(this);
    }


    /**
     * 获取默认栏目
     */
    private void getHomeList_default() {
        // Default columns come from a different host than the account calls, so the shared manager
        // is pointed there first.
        retrofitManager.setBaseUrl("https://api.m.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // Asks the server for default columns only.
        arrayMap.put("is_default", "1");
        apiManagerService.getColumn(RequestBodyUtil.getRequest(arrayMap, context))
                .compose(this.<Result<HomeTabBean>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<HomeTabBean>>(context, this, false) {
                    @Override
                    public void onSuccess(Result<HomeTabBean> response) {

                        HomeTabBean data_default = response.getData();
                        // Locally saved columns win even over a fresh default list. Otherwise the
                        // defaults are used directly for a guest or kept as a fallback before the
                        // user's own columns are fetched.
                        if (columnlist != null) {
                            initTab_local(columnlist);
                        } else if (data_default != null) {
                            if (userInfo == null) {
                                defaultList = data_default.getIs_default();
                                initTab_default(defaultList);
                            } else {
                                defaultList = data_default.getIs_default();
                                getHomeList();
                            }

                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * 获取用户收藏栏目
     */
    private void getHomeList() {
        // The user's own columns live on the account host, so the base URL is switched back.
        retrofitManager.setBaseUrl("https://api.account.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        apiManagerService.getColumn_user(RequestBodyUtil.getRequest(arrayMap, context))
                .compose(this.<Result<HomeTabBean_user>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<HomeTabBean_user>>(context, this, false) {
                    @Override
                    public void onSuccess(Result<HomeTabBean_user> response) {

                        HomeTabBean_user data = response.getData();
                        if (data != null) {
                            // Titles are filled before initTab because initTab takes its loop
                            // count from titleTab. An empty or missing row list falls back to the
                            // defaults kept earlier.
                            if (data.getRows() != null && data.getRows().size() > 0) {
                                titleTab.clear();
                                for (int i = 0; i < data.getRows().size(); i++) {
                                    titleTab.add(data.getRows().get(i).getTypename());
                                }
                                initTab(data);
                            } else {
                                initTab_default(defaultList);
                            }

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                    }
                });
    }

}
