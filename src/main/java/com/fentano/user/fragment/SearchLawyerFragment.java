/*
 * Shows lawyer search results in a paged list with pull-to-refresh and load-more. getSearch_Lawyer
 * posts the query with the current page and, on success, either shows the empty view or sends its
 * action code to the handler, which replaces the rows (10010, 10011) or appends them (10012).
 * page_num, wd and lawsResult are shared by the listeners, the request callbacks and the handler,
 * so the handler reads whatever response arrived last. Tapping a row opens the lawyer detail
 * screen, or the login screen when no user info is stored.
 */
package com.fentano.user.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.find.LawyerDetailActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.adapters.SearchListLawAdapter;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.LawsResult;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 搜索律师结果列表
 */
public class SearchLawyerFragment extends BaseFragment {

    @BindView(R.id.search_list_smartrefreshlayout)
    SmartRefreshLayout search_list_smartrefreshlayout;//上下拉刷新控件
    @BindView(R.id.lv_search_list)//搜索结果列表视图
    ListView lv_search_list;
    @BindView(R.id.rl_no_data)//显示暂无内容视图
    RelativeLayout rl_no_data;
    @BindView(R.id.no_data_text)//暂无内容文字
    TextView no_data_text;

    /**
     * Reset to 1 by refresh and new searches, raised by load-more, and lowered again if that
     * load-more fails.
     */
    private int page_num = 1;//当前请求的页数
    private int page_size = 10;//一页显示的条数
    /**
     * Overwritten by every successful response; load-more reads its total and the handler reads
     * its rows.
     */
    private LawsResult lawsResult;
    /**
     * Null until the first rows arrive; after that the same list object is cleared or extended, so
     * the adapter never needs replacing.
     */
    private List<LawsResult.LawsBean> list;
    private RegisterBean userInfo;
    private SearchListLawAdapter adapter;
    private List<FieldBean> fieldList;
    /**
     * Kept from the last getSearch_Lawyer call so refresh and load-more repeat the same query.
     */
    private String wd = "";//搜索关键字

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);
        return view;
    }

    @Override
    public void initData() {
        fieldList = WQUtils.getFieldBean(context);
        lv_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // User info is read at tap time, so a login made after the list loaded is picked
                // up.
                userInfo = UserInfoUtil.getUserInfo(context);
                if (userInfo == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    Intent intent = new Intent(context, LawyerDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // position indexes list directly, which matches the adapter because both hold
                    // the same list.
                    intent.putExtra("lawyer_id", list.get(position).getUser_id());
                    startActivity(intent);
                }

            }
        });

        search_list_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1 and uses 10011 so the handler replaces the rows
                // instead of appending.
                page_num = 1;
                getSearch_Lawyer(10011, "lawyer", wd);
                // Closes the indicator after a fixed 2000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        search_list_smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                //判断能否加载下一页
                if (lawsResult != null && Integer.valueOf(lawsResult.getTotal()) > page_num * 10) {
                    // More rows exist when total exceeds page_num * 10: with total 25 on page 2,
                    // 25 > 20 and page 3 is requested; on page 3, 25 > 30 fails and the all-shown
                    // snackbar appears.
                    ++page_num;
                    getSearch_Lawyer(10012, "lawyer", wd);
                    refreshlayout.finishLoadmore(2000);
                } else {
                    SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "已显示全部", getResources().getColor(R.color.darkgray)).show();
                    refreshlayout.finishLoadmore(2000);
                }
            }
        });


    }

    /**
     * msg.what carries the request's action code and chooses how the new rows are merged into
     * list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 10010 and 10011 both replace the rows; the adapter is created only the first
                // time, later results clear the shared list and refill it.
                case 10010://刷新
                    // A null response leaves the current list unchanged.
                    if (lawsResult == null) return;
                    if (list == null) {//第一次刷新
                        list = lawsResult.getRows();
                        adapter = new SearchListLawAdapter(list, fieldList);
                        lv_search_list.setAdapter(adapter);
                    } else {//已刷新过
                        list.clear();
                        list.addAll(lawsResult.getRows());
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 10011://刷新
                    if (lawsResult == null) return;
                    if (list != null) {
                        list.clear();
                        list.addAll(lawsResult.getRows());
                        adapter.notifyDataSetChanged();
                    } else {
                        list = lawsResult.getRows();
                        adapter = new SearchListLawAdapter(list, fieldList);
                        lv_search_list.setAdapter(adapter);
                    }
                    break;
                case 10012://加载下一页
                    if (lawsResult != null) {
                        // Appending needs an existing list, so a load-more result arriving before
                        // any first page is dropped.
                        if (list != null && lawsResult.getRows() != null) {
                            list.addAll(lawsResult.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Called with 10010 for a new search, 10011 by refresh and 10012 by load-more; action is
     * passed through to the handler unchanged.
     */
    public void getSearch_Lawyer(final int action, String type, String wd) {
        this.wd = wd;
        if (action == 10010) {//新的搜索从第一页开始
            page_num = 1;
        }
        retrofitManager.setBaseUrl("https://api.search.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", type);
        arrayMap.put("wd", wd);
        // Sends the current page_num: a new search (10010) starts at 1, refresh sets 1 first.
        arrayMap.put("page_num", page_num + "");
        arrayMap.put("page_size", page_size + "");
        // Runs on the io scheduler, delivers on the main thread and is disposed when the fragment
        // is destroyed, so no callback touches views after that.
        apiManagerService.getSearch_lawyer(RequestBodyUtil.getRequest(arrayMap, context))
                .compose(this.<Result<LawsResult>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<LawsResult>>(context, this, true) {
                    @Override
                    public void onSuccess(Result<LawsResult> response) {
                        lawsResult = response.getData();
                        // total is compared as the string "0"; a null response takes the else
                        // branch, and the handler then ignores it.
                        if (lawsResult != null && lawsResult.getTotal().equals("0")) {//判空 无数据就显示暂无内容
                            rl_no_data.setVisibility(View.VISIBLE);
                            no_data_text.setText("暂无相关律师");
                            search_list_smartrefreshlayout.setVisibility(View.GONE);
                        } else {
                            rl_no_data.setVisibility(View.GONE);//有数据就显示搜索列表
                            search_list_smartrefreshlayout.setVisibility(View.VISIBLE);
                            handler.sendEmptyMessage(action);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Only a failed load-more rolls page_num back, so the next load-more asks
                        // for the same page; refresh and new searches already start from 1.
                        if (action == 10012) page_num--;//加载下一页失败，下次重新请求这一页
                    }
                });
    }
}
