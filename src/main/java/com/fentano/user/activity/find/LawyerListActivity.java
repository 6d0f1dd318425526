/*
 * Lists lawyers ten per page with pull-to-refresh and load-more, and opens a lawyer's detail page
 * on tap. getLawyerList requests page page_num; a page-1 reply replaces the list contents, and
 * later pages are appended to the same list the adapter shows. result keeps the last reply's data,
 * and its total decides both whether load-more fetches another page and whether the empty view
 * replaces the list. Refresh resets page_num to 1, load-more increments it, and a failed later
 * page steps it back.
 */
package com.fentano.user.activity.find;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.adapters.SearchListLawAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.LawsResult;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 找律师：分页的律师列表，点一行进入律师详情
 */
public class LawyerListActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.lawyer_list_smartrefreshlayout)
    SmartRefreshLayout lawyer_list_smartrefreshlayout;
    @BindView(R.id.lv_lawyer_list)
    ListView lv_lawyer_list;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    /**
     * One-based index of the page most recently requested.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * The last reply's data; it is null before the first reply or after a reply without data, and
     * in that case load-more shows the end message.
     */
    private LawsResult result;
    /**
     * Shared with the adapter, so it must be changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<LawsResult.LawsBean> list = new ArrayList<>();
    private SearchListLawAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_lawyer_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("找律师");
        iv_base_activity_back.setVisibility(View.VISIBLE);
        iv_base_activity_back.setOnClickListener(this);
        adapter = new SearchListLawAdapter(list, WQUtils.getFieldBean(this));
        lv_lawyer_list.setAdapter(adapter);

        lv_lawyer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 与搜索律师相同：未登录先去登录
                if (UserInfoUtil.getUserInfo(LawyerListActivity.this) == null) {
                    WQUtils.startActivity(LawyerListActivity.this, LoginAccountActivity.class);
                } else {
                    Intent intent = new Intent(LawyerListActivity.this, LawyerDetailActivity.class);
                    // If a LawyerDetailActivity is already in the task, it is brought to the front
                    // rather than a new one being started.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("lawyer_id", list.get(position).getUser_id());
                    startActivity(intent);
                }
            }
        });
        lawyer_list_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page_num = 1;
                getLawyerList();
                // Closes the refresh header after a 2000 ms delay, whether or not the request has
                // finished.
                refreshlayout.finishRefresh(2000);
            }
        });
        lawyer_list_smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // total is a string and must parse as an integer. With total 25 and page_size 10:
                // on page 1, 25 > 10 loads page 2; on page 2, 25 > 20 loads page 3; on page 3, 25
                // > 30 fails and the "all shown" snackbar appears.
                if (result != null && Integer.valueOf(result.getTotal()) > page_num * page_size) {
                    ++page_num;
                    getLawyerList();
                } else {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "已显示全部", getResources().getColor(R.color.darkgray)).show();
                }
                refreshlayout.finishLoadmore(2000);
            }
        });
        getLawyerList();
    }

    /**
     * 取第 page_num 页；第 1 页替换列表，其后的页追加
     */
    private void getLawyerList() {
        retrofitManager.setBaseUrl("https://api.account.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("page_num", page_num + "");
        arrayMap.put("page_size", page_size + "");
        // Captures the requested page so the reply is handled as the page it asked for, even if
        // page_num changes before it arrives.
        final int page = page_num;
        apiManagerService.getLawyerList(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(this.<Result<LawsResult>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<LawsResult>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<LawsResult> response) {
                        // Assigned before the null check, so a reply without data also clears
                        // result.
                        result = response.getData();
                        if (result == null) return;
                        if (page == 1) {
                            list.clear();
                        }
                        if (result.getRows() != null) {
                            list.addAll(result.getRows());
                        }
                        adapter.notifyDataSetChanged();
                        // Only an exact "0" total counts as empty; the list is then hidden and the
                        // no-data view is shown.
                        boolean empty = "0".equals(result.getTotal());
                        rl_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
                        lawyer_list_smartrefreshlayout.setVisibility(empty ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (page > 1) page_num--;//加载下一页失败，下次重新请求这一页
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
