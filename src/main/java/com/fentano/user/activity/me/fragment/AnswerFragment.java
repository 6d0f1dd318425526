/*
 * Shows the user's own answers as a paged list with pull-to-refresh and load-more, and loads only
 * once initData has run and the fragment is visible. lazyLoad builds the API service, presenter,
 * list and adapter and asks for page 1. getAnswerBody builds each body from page_size and
 * page_num, and getAnswerSuccess appends returned rows to the shared list or shows an empty state
 * when the total is "0". Refresh resets to page 1, load-more advances page_num while fewer rows
 * are held than the total, and getAnswerError steps it back.
 */
package com.fentano.user.activity.me.fragment;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonParseException;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.issue.IssueDetailActivity;
import com.fentano.user.activity.me.contract.GetMyAnswerContract;
import com.fentano.user.activity.me.presenter.GetMyAnswerPresenterImp;
import com.fentano.user.adapter.MyAnswerAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.MyAnswerBean;
import com.fentano.user.fragment.BaseFragment;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;

/*我的回答*/
public class AnswerFragment extends BaseFragment implements GetMyAnswerContract.View {

    /**
     * These views are filled by AnswerFragment_ViewBinding and set to null again by its unbind.
     */
    @BindView(R.id.lv_collection_list)
    ListView lvCollectionList;
    @BindView(R.id.collecttion_list_smartrefreshlayout)
    SmartRefreshLayout collecttionListSmartrefreshlayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_data_text)
    TextView no_data_text;
    private MyAnswerAdapter adapter;
    /**
     * Rows per request, sent as "ps"; refresh sets it back to 10.
     */
    private int page_size = 10;
    /**
     * 1-based page sent as "pn". Load-more advances it, refresh and lazyLoad reset it to 1, and a
     * failed later page steps it back.
     */
    private int page_num = 1;
    /**
     * True while the fragment is visible to the user; together with isCreate it gates lazyLoad.
     */
    private boolean isResume = false;
    /**
     * Set in initData; lazyLoad does nothing until it is true.
     */
    private boolean isCreate = false;
    /**
     * The latest page response; its total caps load-more.
     */
    private MyAnswerBean answerBean;
    /**
     * Rows backing the adapter. Success appends to this same instance and refresh clears it.
     */
    private List<MyAnswerBean.RowsBean> list;
    GetMyAnswerPresenterImp mAnswerPresenter;
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        return view;
    }
    @Override
    public void initData()
    {
        isCreate = true;
        lazyLoad();
    }
    /**
     * Runs only when both flags are true, so whichever of initData or a visible hint comes second
     * starts the load. Because setUserVisibleHint(true) calls it again on every return to view,
     * each showing rebuilds the service, presenter, list and adapter and reloads from page 1.
     */
    private void lazyLoad() {
        if(isCreate&&isResume){
            page_num = 1;
            // The list exists before the request is sent, so getAnswerSuccess has a list to append
            // to.
            list = new ArrayList<>();
            // Assigns the inherited apiManagerService that getApiManager returns.
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(context,
                    "https://api.account.example").getRetrofit());
            mAnswerPresenter = new GetMyAnswerPresenterImp(this);
            mAnswerPresenter.getMyAnswer();
            adapter = new MyAnswerAdapter(list);
            lvCollectionList.setAdapter(adapter);
            // Listeners are registered only after list and adapter are set, because the refresh
            // and load-more handlers read both.
            mListener();
        }
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser)
        {
            isResume = true;
            lazyLoad();
        }else{
            isResume = false;
        }
    }
    private void mListener() {

        collecttionListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {  //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 and empties the list at once, so old rows vanish before the
                // fresh page is appended. If list or adapter is missing, the spinner is simply
                // stopped.
                if (list != null && adapter != null) {
                    page_num = 1;
                    page_size = 10;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mAnswerPresenter.getMyAnswer();
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });
        collecttionListSmartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {  //上拉加载
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Requests the next page only while fewer rows are held than the total, which is
                // parsed from a string. Example: total "23" with 20 rows after two pages requests
                // page 3; once 23 rows are held, the pull just ends. Before any success answerBean
                // is null, so nothing is requested.
                if (list!=null&&answerBean!=null&&list.size()<Integer.valueOf(answerBean.getTotal())) {
                    page_num++;
                    mAnswerPresenter.getMyAnswer();

                } else {
                    refreshlayout.finishLoadmore();
                }

            }
        });
        lvCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(context, IssueDetailActivity.class);
                // REORDER_TO_FRONT brings an existing IssueDetailActivity forward instead of
                // stacking a new one. The tapped row's thread id is sent under "Issue_no".
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra("Issue_no",list.get(i).getThread_id());
                context.startActivity(intent);
            }
        });
    }
    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }
    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        // The hosting context must be a FentanoUserBaseActivity; otherwise this cast throws
        // ClassCastException.
        return (FentanoUserBaseActivity) context;
    }
    @Override
    public void getAnswerSuccess(Result result) {
        // Both indicators are stopped because either a refresh or a load-more may have sent this
        // request.
        collecttionListSmartrefreshlayout.finishRefresh();
        collecttionListSmartrefreshlayout.finishLoadmore();
        // With null data, the list and empty state stay as they were.
        if (result.getData() != null) {
            answerBean = (MyAnswerBean) result.getData();

            // A total of "0" swaps the list for the empty-state image and text.
            if (answerBean!=null&&answerBean.getTotal().equals("0")) {
                rl_no_data.setVisibility(View.VISIBLE);
                no_data_text.setText("你还没有相关回答");
                no_data.setImageResource(R.mipmap.no_msg);
                collecttionListSmartrefreshlayout.setVisibility(View.GONE);
            } else {
                rl_no_data.setVisibility(View.GONE);
                collecttionListSmartrefreshlayout.setVisibility(View.VISIBLE);
                if (answerBean!=null&&answerBean.getRows() != null) {
                    // Appends rather than replaces; page 1 lands in a list just cleared by refresh
                    // or newly created by lazyLoad.
                    list.addAll(answerBean.getRows());
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }
    @Override
    public void getAnswerError(Throwable e)
    {
        // Passing false ends both indicators in their failed state.
        collecttionListSmartrefreshlayout.finishRefresh(false);
        collecttionListSmartrefreshlayout.finishLoadmore(false);
        // Only a load-more asks past page 1; its failed page is asked for again on the next pull.
        if (page_num > 1) page_num--;
        // Only parse failures show a short snackbar; other errors just stop the indicators.
        if(e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException){
            SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "暂无数据",
                    getResources().getColor(R.color.darkgray)).show();
        }
    }

    @Override
    public RequestBody getAnswerBody() {
        // Built from the current fields, so the page number set before a request is the one sent;
        // "type" is always "1".
        ArrayMap<String, String> arrayMap = new ArrayMap();
        arrayMap.put("type", "1");
        arrayMap.put("ps", page_size + "");
        arrayMap.put("pn", page_num + "");
        return RequestBodyUtil.getRequest(arrayMap, context);
    }
}
