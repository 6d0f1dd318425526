/*
 * Lists contract templates page by page, filtered by type. initView builds one tab per entry of
 * the contract-type dictionary, hands the adapter the shared list, wires the tab, row, refresh and
 * load-more listeners, and requests the first page. Each path ends in getContractList, which on
 * success replaces or extends list and switches between the list and the no-data view. The fields
 * page_num, type and result hold the shared state. Tabs and refresh reset page_num to 1, load-more
 * advances it using the last reply's total, and a failed later page steps it back.
 */
package com.fentano.user.activity.find;

import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import com.fentano.user.adapters.SearchListContractAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.ContractConfigBean;
import com.fentano.user.bean.ContractResult;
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
 * 合同列表：按合同类型（字典 "ContractConfig"，首项“全部”）分页浏览，点一行进入合同详情
 */
public class ContractListActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.contract_tabLayout)
    TabLayout contract_tabLayout;
    @BindView(R.id.contract_list_smartrefreshlayout)
    SmartRefreshLayout contract_list_smartrefreshlayout;
    @BindView(R.id.lv_contract_list)
    ListView lv_contract_list;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    private int page_num = 1;
    private int page_size = 10;
    /**
     * 选中的合同类型值；0（“全部”）时请求不带 type
     */
    private int type = 0;
    /**
     * Holds the most recent successful reply. It is null before the first reply, or when a reply
     * carried no data; load-more reads its total.
     */
    private ContractResult result;
    /**
     * The single list the adapter draws from. It is cleared and refilled in place and never
     * replaced, so the adapter keeps pointing at it.
     */
    private List<ContractResult.ContractBean> list = new ArrayList<>();
    private SearchListContractAdapter adapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_contract_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("合同范本");
        iv_base_activity_back.setVisibility(View.VISIBLE);
        iv_base_activity_back.setOnClickListener(this);

        final List<ContractConfigBean> contractList = WQUtils.getContractConfigBean(this);
        adapter = new SearchListContractAdapter(list, contractList);
        lv_contract_list.setAdapter(adapter);
        // Without a dictionary, no tabs and no tab listener are set, so only the unfiltered type-0
        // list can be shown.
        if (contractList != null) {
            for (ContractConfigBean config : contractList) {
                contract_tabLayout.addTab(contract_tabLayout.newTab().setText(config.getTypename()));
            }
            // The listener is attached only after all tabs exist, so the first tab's automatic
            // selection while the tabs are added does not fire a request. The first load comes
            // from the call at the end of initView, and tapping the already selected tab does not
            // reload.
            contract_tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Tab positions match dictionary indexes because the tabs were added in list
                    // order. For example, picking the third tab sets type to the value of
                    // contractList.get(2).
                    type = contractList.get(tab.getPosition()).getValue();
                    page_num = 1;
                    lv_contract_list.setSelection(0);
                    getContractList();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

        lv_contract_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 与搜索合同相同：未登录先去登录
                if (UserInfoUtil.getUserInfo(ContractListActivity.this) == null) {
                    WQUtils.startActivity(ContractListActivity.this, LoginAccountActivity.class);
                } else {
                    Intent intent = new Intent(ContractListActivity.this, ContractDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("contract_id", list.get(position).getId());
                    intent.putExtra("contract_name", list.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });
        contract_list_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page_num = 1;
                getContractList();
                // Closes the refresh header after a fixed two-second delay, whenever the reply
                // arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        contract_list_smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // More pages exist while total exceeds the rows requested so far. With total 25
                // and page_size 10, the check passes at page_num 1 and 2, loading pages 2 and 3.
                // It fails at 3 because 25 > 30 is false, and before any reply, when result is
                // null, the snackbar shows too.
                if (result != null && Integer.valueOf(result.getTotal()) > page_num * page_size) {
                    ++page_num;
                    getContractList();
                } else {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "已显示全部", getResources().getColor(R.color.darkgray)).show();
                }
                refreshlayout.finishLoadmore(2000);
            }
        });
        getContractList();
    }

    /**
     * 取所选类型的第 page_num 页；第 1 页替换列表，其后的页追加
     */
    private void getContractList() {
        retrofitManager.setBaseUrl("https://api.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        if (type != 0) {
            arrayMap.put("type", type + "");
        }
        arrayMap.put("page_num", page_num + "");
        arrayMap.put("page_size", page_size + "");
        // The page is captured now because page_num may change before the reply arrives, for
        // example when a tab switch resets it to 1. The callback acts on the page it actually
        // asked for.
        final int page = page_num;
        apiManagerService.getContractList(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(this.<Result<ContractResult>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<ContractResult>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<ContractResult> response) {
                        // result is overwritten even with null, which makes the next load-more go
                        // straight to the snackbar.
                        result = response.getData();
                        if (result == null) return;
                        if (page == 1) {
                            list.clear();
                        }
                        if (result.getRows() != null) {
                            list.addAll(result.getRows());
                        }
                        adapter.notifyDataSetChanged();
                        // Only a total of exactly "0" counts as empty. A page with no rows but a
                        // nonzero total keeps the list visible.
                        boolean empty = "0".equals(result.getTotal());
                        rl_no_data.setVisibility(empty ? View.VISIBLE : View.GONE);
                        contract_list_smartrefreshlayout.setVisibility(empty ? View.GONE : View.VISIBLE);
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
