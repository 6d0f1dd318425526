/*
 * Lists the user's question entries in a pull-to-refresh ListView, paged ten at a time, and opens
 * an issue's detail screen on tap. Loading waits until initData has run and the fragment is
 * visible. Then lazyLoad builds the presenter and ApiManagerService, asks for page 1 and wires
 * refresh, load-more and click listeners. The presenter reads getQuestionBody for each request and
 * answers through getQuestionSuccess or getQuestionError. These share page_num, list and
 * questionBean, so rows from later pages are appended after the earlier ones.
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
import com.fentano.user.activity.me.contract.GetMyQuestionContract;
import com.fentano.user.activity.me.presenter.GetMyQuestionPresenterImp;
import com.fentano.user.adapter.MyQuestionAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.MyQuestionBean;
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

public class QuestionFragment extends BaseFragment implements GetMyQuestionContract.View {
    private MyQuestionAdapter adapter;
    private List<MyQuestionBean.RowsBean> list;
    /**
     * Holds the last result. Its total decides both the empty view and when load-more stops.
     */
    private MyQuestionBean questionBean;
    GetMyQuestionPresenterImp mQuestionPresenter;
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
    private int page_size = 10;
    /**
     * page_num is 1-based. It is reset to 1 by lazyLoad and refresh, raised by load-more and
     * lowered again when that request fails.
     */
    private int page_num = 1;
    private boolean isResume = false;
    /**
     * lazyLoad needs both flags. isCreate is set in initData and isResume by the visibility hint,
     * so the later of the two calls triggers loading.
     */
    private boolean isCreate = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);

        return view;

    }

    @Override
    public void initData() {
        isCreate = true;
        lazyLoad();

    }

    /**
     * This runs again on every show after creation, replacing list and adapter and re-adding the
     * listeners, so the screen reloads from page 1.
     */
    private void lazyLoad() {
        if (isCreate && isResume) {
            page_num = 1;
            list = new ArrayList<>();
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(context, "https://api.account.example").getRetrofit());
            mQuestionPresenter = new GetMyQuestionPresenterImp(this);
            // The adapter is created only after the request is sent. getQuestionSuccess calls
            // notifyDataSetChanged on it, so the result must arrive after lazyLoad finishes.
            mQuestionPresenter.getMyQuestion();
            adapter = new MyQuestionAdapter(list);
            lvCollectionList.setAdapter(adapter);
            mListener();
        }
    }

    //fragment的显示与隐藏
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isResume = true;
            lazyLoad();
        } else {
            isResume = false;
        }

    }

    private void mListener() {
        collecttionListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Until lazyLoad has run, a pull only stops the spinner.
                if (list == null || adapter == null) {
                    refreshlayout.finishRefresh();
                } else {
                    page_num = 1;
                    page_size = 10;
                    // The list is emptied first so that the reloaded page 1 is not appended after
                    // stale rows.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mQuestionPresenter.getMyQuestion();
                }
            }
        });
        collecttionListSmartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // total is a numeric string. With total "15", two pages give 15 rows, so a third
                // pull just ends the footer.
                if (list == null || questionBean == null || list.size() >= Integer.valueOf(questionBean.getTotal())) {
                    refreshlayout.finishLoadmore();
                } else {
                    page_num = page_num + 1;
                    mQuestionPresenter.getMyQuestion();
                }

            }
        });
        lvCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, IssueDetailActivity.class);
                // With FLAG_ACTIVITY_REORDER_TO_FRONT, an IssueDetailActivity already in the task
                // is brought forward instead of a new one being started.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The row's qid goes out as the "Issue_no" extra. The tapped position indexes list
                // directly.
                intent.putExtra("Issue_no", list.get(position).getQid());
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
        return (FentanoUserBaseActivity) context;
    }

    @Override
    public void getQuestionSuccess(Result result) {
        // Both are ended because either gesture may have sent this request.
        collecttionListSmartrefreshlayout.finishRefresh();
        collecttionListSmartrefreshlayout.finishLoadmore();
        questionBean = (MyQuestionBean) result.getData();
        // A total of "0" shows the empty view with its own text and image and hides the list.
        if (questionBean != null && questionBean.getTotal().equals("0")) {
            //无数据
            rl_no_data.setVisibility(View.VISIBLE);
            no_data_text.setText("你还没有相关提问");
            no_data.setImageResource(R.mipmap.no_me_ask);
            collecttionListSmartrefreshlayout.setVisibility(View.GONE);
        } else {
            rl_no_data.setVisibility(View.GONE);
            collecttionListSmartrefreshlayout.setVisibility(View.VISIBLE);
            if (questionBean != null && questionBean.getRows() != null) {
                // Rows are appended to the shared list. Refresh and lazyLoad empty or replace it
                // first, so each reload starts from page 1 only.
                list.addAll(questionBean.getRows());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getQuestionError(Throwable e) {
        // false marks the refresh or load-more as failed.
        collecttionListSmartrefreshlayout.finishRefresh(false);
        collecttionListSmartrefreshlayout.finishLoadmore(false);
        // Only a load-more asks past page 1; its failed page is asked for again on the next pull.
        if (page_num > 1) page_num--;
        // Only parse-type failures show the snackbar. Other errors only stop the spinners.
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "暂无数据",
                    getResources().getColor(R.color.darkgray)).show();
        }
    }

    @Override
    public RequestBody getQuestionBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // "ps" and "pn" carry the page size and page number, so page_num 2 asks for rows 11 to 20.
        arrayMap.put("ps", page_size + "");
        arrayMap.put("pn", page_num + "");
        return RequestBodyUtil.getRequest(arrayMap, context);
    }
}
