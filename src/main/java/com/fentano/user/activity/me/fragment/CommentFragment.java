/*
 * Shows a paged list of comment rows fetched through GetMyCommentPresenterImp, and loads only once
 * the view is built and the fragment is visible. lazyLoad runs when initData and
 * setUserVisibleHint(true) have both set their flags. It resets paging, builds the presenter and
 * adapter around a fresh list and starts the first request. getCommentBody supplies the page
 * parameters, and getCommentSuccess or getCommentError handles the reply. Refresh and load-more
 * change page_num before asking again, each successful page is appended to the list the adapter
 * shows, and a tapped row opens one of two detail screens chosen by its is_comment value.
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
import com.fentano.user.activity.issue.IssueAskListActivity;
import com.fentano.user.activity.issue.IssueCommentListActivity;
import com.fentano.user.activity.me.contract.GetMyCommentContract;
import com.fentano.user.activity.me.presenter.GetMyCommentPresenterImp;
import com.fentano.user.adapter.MyCommentAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.MyCommentBean;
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

/**
 * Implements GetMyCommentContract.View, so this fragment hands out the API service, the host
 * activity and the request body, and receives the success and error callbacks.
 */
@SuppressWarnings({"ALL", "NullableProblems"})
public class CommentFragment extends BaseFragment implements GetMyCommentContract.View {


    @BindView(R.id.lv_collection_list)
    ListView lvCollectionList;
    @BindView(R.id.collecttion_list_smartrefreshlayout)
    SmartRefreshLayout collecttionListSmartrefreshlayout;
    // The empty-state image, text and container are shown in place of the refresh layout when the
    // reply's total is "0".
    @BindView(R.id.no_data)
    ImageView no_data;
    @BindView(R.id.no_data_text)
    TextView no_data_text;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    // Rebuilt on every lazyLoad around the new list.
    private MyCommentAdapter adapter;
    //定义每页条目数
    private int page_size = 10;
    //定义当前页数
    private int page_num = 1;

    // Rows from every page loaded so far, shared with the adapter. lazyLoad replaces it and
    // refresh clears it, so pages never mix across reloads.
    private List<MyCommentBean.RowsBean> list;
    // The last successful reply; load-more compares its total with list.size() to decide whether
    // another page exists.
    private MyCommentBean commentBean;
    // Created in lazyLoad; the refresh and load-more handlers call it, so they rely on lazyLoad
    // having run.
    GetMyCommentPresenterImp mCommentPresenter;
    // Both this flag and isCreate must be true before lazyLoad fetches anything, whichever of the
    // two is set last.
    private boolean isResume = false;       //是否已经-可见状态
    private boolean isCreate = false;       //标志位，View已经初始化完成

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        return view;
    }

    @Override
    public void initData() {
        // If the visibility hint has not arrived yet, lazyLoad returns at once and the later
        // setUserVisibleHint(true) does the load.
        isCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        if (!isCreate || !isResume) {//View未初始化或不可见时不加载
            return;
        }
        // Each load that passes the guard starts over at page 1 with an empty list, so every
        // return to visibility reloads from scratch instead of appending.
        page_num = 1;
        list = new ArrayList<>();
        // getApiManager returns this field, so it is assigned before the first request starts.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(context, "https://api.account.example").getRetrofit());
        /**
         * 网络请求评论数据
         */
        mCommentPresenter = new GetMyCommentPresenterImp(this);
        // list already exists at this point, so rows delivered to getCommentSuccess have a target.
        mCommentPresenter.getMyComment();
        //创建Adapter
        adapter = new MyCommentAdapter(list);
        //设置评论的Adapter
        lvCollectionList.setAdapter(adapter);
        // Called on every lazy load; each setter replaces the listener set last time.
        mListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible it reloads; becoming hidden only clears the flag.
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
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Before lazyLoad has built the list and adapter there is nothing to reload, so
                // the spinner is simply stopped.
                if (list == null || adapter == null) {
                    refreshlayout.finishRefresh();
                } else {
                    // Refresh restarts at page 1 and empties the visible list at once; the spinner
                    // stops when getCommentSuccess or getCommentError arrives.
                    page_num = 1;
                    page_size = 10;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mCommentPresenter.getMyComment();
                }
            }
        });
        collecttionListSmartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            /**
             *  控件加载更多
             * @param refreshlayout 刷新布局
             */
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // No further pages once the rows held reach the reported total. For example, a
                // total of "23" with 20 rows held asks for page 3, and with 23 held it just stops
                // the spinner.
                if (list == null || commentBean == null || list.size() >= Integer.valueOf(commentBean.getTotal())) {
                    refreshlayout.finishLoadmore();
                } else {
                    // Raised before the request so that getCommentBody sends the next page;
                    // getCommentError lowers it again if the request fails.
                    page_num = page_num + 1;
                    mCommentPresenter.getMyComment();
                }
            }
        });
        //ListView Item的点击事件
        lvCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            /**
             *  列表Item点击事件
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyCommentBean.RowsBean rowsBean = list.get(position);
                // Only is_comment "0" takes the thread branch, which also passes parent_id as
                // Reply_id; the other branch passes thread_id as QID.
                if (rowsBean != null&&rowsBean.getIs_comment().equals("0")) {
                    /**
                     * 进入回复（多人参与的问题）详情页面
                     */
                    Intent intent = new Intent(context, IssueCommentListActivity.class);
                    // REORDER_TO_FRONT brings a running instance of that activity to the front
                    // instead of stacking another on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("Thread_id", rowsBean.getThread_id());
                    intent.putExtra("Reply_id", rowsBean.getParent_id());
                    intent.putExtra("UID", rowsBean.getOwner_uid());
                    intent.putExtra("U_NAME", rowsBean.getOwner_name());
                    context.startActivity(intent);
                } else {
                    /**
                     * 进入回复（1对1大咖回复的问题）详情页面
                     */
                    Intent intent = new Intent(context, IssueAskListActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("QID", rowsBean.getThread_id());
                    intent.putExtra("UID", rowsBean.getOwner_uid());
                    intent.putExtra("U_NAME", rowsBean.getOwner_name());
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public ApiManagerService getApiManager() {
        // Returns null until the first lazyLoad has run.
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        // Assumes the hosting activity is a FentanoUserBaseActivity; any other host makes this cast
        // throw.
        return ((FentanoUserBaseActivity) context);
    }

    @Override
    public void getCommentSuccess(Result result) {
        // Both spinners are stopped because this one callback serves the first load, refresh and
        // load-more.
        collecttionListSmartrefreshlayout.finishRefresh();
        collecttionListSmartrefreshlayout.finishLoadmore();
        // Kept for load-more's total check.
        commentBean = (MyCommentBean) result.getData();
        // Only a total of "0" shows the empty state; any other total, and a null reply, shows the
        // list.
        if (commentBean != null && commentBean.getTotal().equals("0")) {
            rl_no_data.setVisibility(View.VISIBLE);
            no_data_text.setText("你还没有相关评论");
            no_data.setImageResource(R.mipmap.no_msg);
            collecttionListSmartrefreshlayout.setVisibility(View.GONE);
        } else {
            rl_no_data.setVisibility(View.GONE);
            collecttionListSmartrefreshlayout.setVisibility(View.VISIBLE);
            if (commentBean != null && commentBean.getRows() != null) {
                // Appended rather than replaced, so pages accumulate; refresh and lazyLoad empty
                // the list beforehand.
                list.addAll(commentBean.getRows());
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void getCommentError(Throwable e) {
        // The false argument ends both spinners as failed.
        collecttionListSmartrefreshlayout.finishRefresh(false);
        collecttionListSmartrefreshlayout.finishLoadmore(false);
        // Only a load-more asks past page 1; its failed page is asked for again on the next pull.
        if (page_num > 1) page_num--;
        // Only parse failures show the snackbar; other errors end quietly after the spinners stop.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "暂无数据", getResources().getColor(R.color.darkgray)).show();
        }
    }

    /**
     * 请求评论数据所需要的参数
     */
    @Override
    public RequestBody getCommentBody() {
        // type is fixed at "2", and ps and pn carry page size and number as strings; for example,
        // the third page sends ps=10, pn=3.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", "2");
        arrayMap.put("ps", page_size + "");
        arrayMap.put("pn", page_num + "");
        return RequestBodyUtil.getRequest(arrayMap, context);
    }

}
