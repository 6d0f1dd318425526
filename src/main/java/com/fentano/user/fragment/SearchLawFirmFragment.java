/*
 * Lists paged search results of the "firm" type with pull-to-refresh and load-more, and opens a
 * firm's detail screen when a row is tapped. getSearch_LawFirm posts the term and paging values,
 * stores the answer in lawsResult and either shows the empty-state layout or hands the action code
 * to handler. handler fills, replaces or appends to list, which fieldList accompanies into the
 * adapter. page_num and wd are shared by the listeners and the request: the listeners set the
 * page, and the request records the term.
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
import com.fentano.user.activity.find.LawFirmDetailActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.adapters.SearchListLawFirmAdapter;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.LawsFirmResult;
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

public class SearchLawFirmFragment extends BaseFragment {
    @BindView(R.id.search_list_smartrefreshlayout)
    SmartRefreshLayout search_list_smartrefreshlayout;
    @BindView(R.id.no_data_text)
    TextView no_data_text;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.lv_search_list)
    ListView lv_search_list;
    private SearchListLawFirmAdapter adapter;

    /**
     * Most recent answer, overwritten on each success; load-more uses its total and handler uses
     * its rows.
     */
    private LawsFirmResult lawsResult;
    private RegisterBean userInfo;
    /**
     * Set from the first filled answer and handed to the adapter; afterwards it is cleared or
     * extended in place, followed by notifyDataSetChanged.
     */
    private List<LawsFirmResult.LawsFirm> list;

    private List<FieldBean> fieldList;

    /**
     * Page index starting at 1, sent with every request.
     */
    private int page_num = 1;
    private int page_size = 10;
    /**
     * Term of the last request, repeated by refresh and load-more.
     */
    private String wd = "";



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
                // The stored user is fetched on every tap; without one, the login screen opens
                // instead of the firm.
                userInfo = UserInfoUtil.getUserInfo(context);
                if (userInfo == null){
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                }else {
                    Intent intent = new Intent(context, LawFirmDetailActivity.class);
                    // An already running LawFirmDetailActivity in the task is moved to the front
                    // rather than started again.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    // Only the office id of the tapped row goes to the detail screen.
                    intent.putExtra("lawfirm_id",list.get(position).getOffice_id());
                    startActivity(intent);
                }
            }
        });

        search_list_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset to the first page, so a refresh replaces all loaded rows with page 1 of
                // the same term.
                page_num = 1;
                getSearch_LawFirm(10011,"firm", wd);
                refreshlayout.finishRefresh(2000);
            }
        });
        search_list_smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more compares the total with page_num times ten. With total 15 and page_num
                // 1, 15 > 10 requests page 2; then 15 > 20 fails and only the snackbar shows. A
                // missing answer also leads to the snackbar.
                if (lawsResult != null && Integer.valueOf(lawsResult.getTotal()) > page_num * 10){
                    page_num += 1;
                    getSearch_LawFirm(10012,"firm", wd);
                    // Like the refresh, this closes the indicator after 2000 ms without waiting
                    // for the answer.
                    refreshlayout.finishLoadmore(2000);
                }else {
                    SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "已显示全部", getResources().getColor(R.color.darkgray)).show();
                    refreshlayout.finishLoadmore(2000);
                }
            }
        });
    }

    /**
     * Requests page page_num for wd. action picks how the handler applies a non-empty answer:
     * 10011 replaces the rows and 10012 appends them. A new search (10010) starts at page 1.
     */
    public void getSearch_LawFirm(final int action, String type, String wd){
        // Saved before the call, so the term is kept even when the request fails.
        this.wd = wd;
        if (action == 10010) {//新的搜索从第一页开始
            page_num = 1;
        }
        // Each call sets the base URL and builds a new service with the default headers.
        retrofitManager.setBaseUrl("https://api.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", type);
        arrayMap.put("wd",wd);
        arrayMap.put("page_num",page_num+"");
        arrayMap.put("page_size",page_size+"");
        // Bound to the fragment's DESTROY event; work runs on the IO scheduler and results arrive
        // on the main thread, where views may be changed.
        apiManagerService.getSearch_lawfirm(RequestBodyUtil.getRequest(arrayMap, context))
                .compose(this.<Result<LawsFirmResult>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<LawsFirmResult>>(context, this, true) {
                    @Override
                    public void onSuccess(Result<LawsFirmResult> response) {
                        // Saved first so that later paging decisions use this answer. If the body
                        // is null, the else branch still sends the action and handler does
                        // nothing.
                        lawsResult = response.getData();
                        // A zero total shows the empty-state text in place of the list; list
                        // itself is not cleared.
                        if (lawsResult != null && lawsResult.getTotal().equals("0")){
                            rl_no_data.setVisibility(View.VISIBLE);
                            no_data_text.setText("暂无相关律所");
                            search_list_smartrefreshlayout.setVisibility(View.GONE);
                        }else {
                            rl_no_data.setVisibility(View.GONE);
                            search_list_smartrefreshlayout.setVisibility(View.VISIBLE);
                            // The rows are applied later by handler, under the action code as the
                            // message's what.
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
    private Handler handler = new Handler(){
        // The Handler has no explicit Looper, so it runs on the thread that built the fragment.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what){
                // A new search: the first answer creates list and the adapter, and later ones
                // overwrite list's contents.
                case 10010:
                    if (lawsResult != null){
                        if (list == null){
                            list = lawsResult.getRows();
                            adapter = new SearchListLawFirmAdapter(list, fieldList);
                            lv_search_list.setAdapter(adapter);
                        }else {
                            list.clear();
                            list.addAll(lawsResult.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 10011:
                    if (lawsResult != null){
                        if (list != null){
                            list.clear();
                            list.addAll(lawsResult.getRows());
                            adapter.notifyDataSetChanged();
                        }else {
                            list = lawsResult.getRows();
                            adapter = new SearchListLawFirmAdapter(list, fieldList);
                            lv_search_list.setAdapter(adapter);
                        }
                    }
                    break;
                case 10012:
                    if (lawsResult != null){
                        // Extra rows are added only once a first page has created list, and only
                        // when rows are present.
                        if (list != null && lawsResult.getRows() != null){
                            list.addAll(lawsResult.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    };
}
