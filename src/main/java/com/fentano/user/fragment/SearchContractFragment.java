/*
 * Shows paged search results of the "contract" type in a pull-to-refresh list, and opens a detail
 * screen when a row is tapped. getSearch_Contract posts the term, page number and page size. On
 * success it stores the answer in contractResult and then either shows the empty-state layout or
 * sends the action code to handler, which builds, replaces or extends list. The refresh and
 * load-more listeners reuse the last term kept in wd and move page_num before they call the
 * request. onLoadmore reads the total from the latest contractResult to decide whether another
 * page exists.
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
import com.fentano.user.activity.find.ContractDetailActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.adapters.SearchListContractAdapter;
import com.fentano.user.bean.ContractConfigBean;
import com.fentano.user.bean.ContractResult;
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

public class SearchContractFragment extends BaseFragment {
    @BindView(R.id.search_list_smartrefreshlayout)
    SmartRefreshLayout search_list_smartrefreshlayout;
    @BindView(R.id.no_data_text)
    TextView no_data_text;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.lv_search_list)
    ListView lv_search_list;
    private SearchListContractAdapter adapter;

    /**
     * Latest answer, replaced on every success even when its total is "0"; onLoadmore reads its
     * total and handler reads its rows.
     */
    private ContractResult contractResult;
    private RegisterBean userInfo;
    /**
     * Taken from the first filled answer and passed to the adapter's constructor; later answers
     * clear it or append to this same instance and then notify the adapter.
     */
    private List<ContractResult.ContractBean> list;

    private List<ContractConfigBean> contractList;

    /**
     * One-based page index sent with each request; a refresh or a new search (10010) sets it back
     * to 1.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Last search term, saved by each request so that refresh and load-more repeat the same query.
     */
    private String wd = "";

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_search_list, container, false);
        return view;
    }

    @Override
    public void initData() {
        contractList = WQUtils.getContractConfigBean(context);

        lv_search_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Login state is read again on each tap rather than cached, so a user who has
                // since signed in goes straight to the details.
                userInfo = UserInfoUtil.getUserInfo(context);
                if (userInfo == null) {
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                } else {
                    Intent intent = new Intent(context, ContractDetailActivity.class);
                    // REORDER_TO_FRONT brings an existing ContractDetailActivity in the task to
                    // the front instead of stacking a new instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("contract_id", list.get(position).getId());
                    intent.putExtra("contract_name", list.get(position).getTitle());
                    startActivity(intent);
                }
            }
        });

        search_list_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh keeps the current term, restarts at page 1 and replaces the rows
                // through action 10011.
                page_num = 1;
                getSearch_Contract(10011, "contract", wd);
                // The indicator closes after a fixed 2000 ms delay, whether or not the request has
                // answered.
                refreshlayout.finishRefresh(2000);
            }
        });
        search_list_smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // A further page exists only while the parsed total exceeds the rows already asked
                // for at ten per page. With total 23 and page_num 2, 23 > 20, so page 3 is
                // requested; at page_num 3, 23 > 30 fails and the snackbar shows. With no answer
                // yet, it goes straight to the snackbar.
                if (contractResult != null && Integer.valueOf(contractResult.getTotal()) > page_num * 10) {
                    page_num += 1;
                    getSearch_Contract(10012, "contract", wd);
                    refreshlayout.finishLoadmore(2000);
                } else {
                    SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "已显示全部", getResources().getColor(R.color.darkgray)).show();
                    refreshlayout.finishLoadmore(2000);
                }
            }
        });
    }

    /**
     * Requests page page_num of results for wd. action is the handler message sent on a non-empty
     * answer: 10011 replaces the list and 10012 appends to it. A new search (10010) starts at page
     * 1; otherwise page_num is sent as it stands.
     */
    public void getSearch_Contract(final int action, String type, String wd) {
        this.wd = wd;
        if (action == 10010) {//新的搜索从第一页开始
            page_num = 1;
        }
        // The base URL and the service are rebuilt with the default headers on every call.
        retrofitManager.setBaseUrl("https://api.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", type);
        arrayMap.put("wd", wd);
        // Numbers go as strings, so page_num 3 and page_size 10 are sent as "3" and "10".
        arrayMap.put("page_num", page_num + "");
        arrayMap.put("page_size", page_size + "");
        // The subscription is dropped when the fragment is destroyed; the call runs on the IO
        // scheduler and the callbacks run on the main thread, so they can change views directly.
        apiManagerService.getSearch_contract(RequestBodyUtil.getRequest(arrayMap, context))
                .compose(this.<Result<ContractResult>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<ContractResult>>(context, this, true) {
                    @Override
                    public void onSuccess(Result<ContractResult> response) {
                        // Stored before any check so that onLoadmore and handler see this answer.
                        // A null body takes the else branch, hides the empty view and sends the
                        // action, but handler then changes nothing.
                        contractResult = response.getData();
                        // A total of "0" hides the list layout and leaves any earlier rows in list
                        // as they were.
                        if (contractResult != null && contractResult.getTotal().equals("0")) {
                            rl_no_data.setVisibility(View.VISIBLE);
                            no_data_text.setText("暂无相关合同");
                            search_list_smartrefreshlayout.setVisibility(View.GONE);
                        } else {
                            rl_no_data.setVisibility(View.GONE);
                            search_list_smartrefreshlayout.setVisibility(View.VISIBLE);
                            // The message's what is the action code, and it picks the list update.
                            handler.sendEmptyMessage(action);
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (action == 10012) page_num--;//加载下一页失败，下次重新请求这一页
                    }
                });
    }

    // 10011 replaces the list after a refresh, 10012 appends the next page
    private Handler handler = new Handler() {
        // Created without a Looper, so messages run on the thread that built the fragment.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                // 10010 acts like 10011 for a new search: the first answer adopts its rows, and
                // later answers clear list and copy the rows in.
                case 10010:
                    if (contractResult != null) {
                        if (list == null) {
                            list = contractResult.getRows();
                            adapter = new SearchListContractAdapter(list, contractList);
                            lv_search_list.setAdapter(adapter);
                        } else {
                            list.clear();
                            list.addAll(contractResult.getRows());
                            adapter.notifyDataSetChanged();
                        }

                    }
                    break;
                case 10011:
                    if (contractResult != null) {
                        if (list != null) {
                            list.clear();
                            list.addAll(contractResult.getRows());
                            adapter.notifyDataSetChanged();
                        } else {
                            list = contractResult.getRows();
                            adapter = new SearchListContractAdapter(list, contractList);
                            lv_search_list.setAdapter(adapter);
                        }
                    }
                    break;
                case 10012:
                    if (contractResult != null) {
                        // Appending needs a list from an earlier page; a null rows list leaves the
                        // shown rows unchanged.
                        if (list != null && contractResult.getRows() != null) {
                            list.addAll(contractResult.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };
}
