/*
 * Lists the entries sent with type "delegation" and tag "publish" in a pull-to-refresh ListView
 * that loads ten rows per page. Nothing is loaded until the view is set up and the fragment is
 * visible. Then lazyLoad builds the presenter and ApiManagerService, asks for page 1 and wires the
 * listeners. The presenter reads entrustBody for each request and reports back through
 * getEntrustSuccess or getEntrustError. The listeners and these callbacks share page_num, list and
 * entrustAllBean, so each page's rows are appended to the same list.
 */
package com.fentano.user.activity.me.fragment;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonParseException;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.me.MePublishEntrustDetailActivity;
import com.fentano.user.activity.me.contract.GetEntrustContract;
import com.fentano.user.activity.me.presenter.GetEntrustPresenterImp;
import com.fentano.user.adapter.EntrustListAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.EntrustAllBean;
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

public class EntrustPublishFragment extends BaseFragment implements GetEntrustContract.View {
    /**
     * Sent as the "tag" field of every request built in entrustBody.
     */
    String entrustTag = "publish";
    @BindView(R.id.lv_collection_list)
    ListView lvCollectionList;
    @BindView(R.id.collecttion_list_smartrefreshlayout)
    SmartRefreshLayout collecttionListSmartrefreshlayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.no_data_text)
    TextView no_data_text;
    private EntrustListAdapter adapter;
    private List<EntrustAllBean.RowsBean> list;
    private Intent intent;
    private EntrustAllBean entrustAllBean;
    private GetEntrustPresenterImp mEntrustPresenter;
    private String order_no;
    private int page_size = 10;
    /**
     * page_num starts at 1. lazyLoad and refresh reset it to 1, load-more raises it by one, and a
     * failed load-more lowers it again.
     */
    private int page_num = 1;
    /**
     * isResume follows the visibility hint and isCreate is set in initData. lazyLoad needs both,
     * so whichever of the two calls comes second starts the first load.
     */
    private boolean isResume = false;
    private boolean isCreate = false;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_entrust_list, container, false);
        return view;
    }

    @Override
    public void initData() {
        isCreate = true;
        lazyLoad();
    }

    /**
     * This runs again each time the fragment becomes visible after creation. Each run builds a new
     * presenter, list and adapter, starts again at page 1 and registers the listeners again.
     */
    private void lazyLoad() {
        if (isCreate && isResume) {
            page_num = 1;
            mEntrustPresenter = new GetEntrustPresenterImp(this);
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(context, "https://api.account.example").getRetrofit());
            // The request goes out before list and adapter exist. getEntrustSuccess appends to
            // list, so its result has to be delivered after lazyLoad returns.
            mEntrustPresenter.getEntrustAll();
            list = new ArrayList<>();
            adapter = new EntrustListAdapter(list);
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
                // Before lazyLoad has run there is nothing to reload, so the pull only stops the
                // spinner.
                if (list == null || adapter == null) {
                    refreshlayout.finishRefresh();
                } else {
                    page_num = 1;
                    page_size = 10;
                    // The list is cleared before asking again, so the fresh page 1 replaces the
                    // old rows instead of being appended after them.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mEntrustPresenter.getEntrustAll();
                }
            }
        });
        collecttionListSmartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The server's total arrives as a string. With total "23" and pages of 10, the
                // list holds 23 rows after page 3, so the next pull only stops the footer.
                if (list == null || entrustAllBean == null || list.size() >= Integer.valueOf(entrustAllBean.getTotal())) {
                    refreshlayout.finishLoadmore();
                } else {
                    page_num = page_num + 1;
                    mEntrustPresenter.getEntrustAll();
                }

            }
        });
        lvCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row supplies order_no, which is passed to the detail screen as the
                // "order_no" extra.
                EntrustAllBean.RowsBean rowsBean = list.get(position);
                if (rowsBean != null) {
                    order_no = rowsBean.getOrder_no();
                    intent = new Intent(context, MePublishEntrustDetailActivity.class);
                    intent.putExtra("order_no", order_no);
                    startActivity(intent);
                }

            }
        });
    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        // The host activity must be a FentanoUserBaseActivity, or this cast throws.
        return (FentanoUserBaseActivity) context;
    }

    @Override
    public void getEntrustSuccess(Result result) {
        // The callback does not know whether a refresh or a load-more started the request, so it
        // ends both.
        collecttionListSmartrefreshlayout.finishRefresh();
        collecttionListSmartrefreshlayout.finishLoadmore();
        entrustAllBean = (EntrustAllBean) result.getData();
        // A total of "0" swaps the list for the empty view. A later non-empty result shows the
        // list again through the else branch.
        if (entrustAllBean != null && entrustAllBean.getTotal().equals("0")) {
            //无数据
            rl_no_data.setVisibility(View.VISIBLE);
            no_data_text.setText("您还没有发布任何委托");
            collecttionListSmartrefreshlayout.setVisibility(View.GONE);
        } else {
            rl_no_data.setVisibility(View.GONE);
            collecttionListSmartrefreshlayout.setVisibility(View.VISIBLE);
            if (entrustAllBean != null && entrustAllBean.getRows() != null) {
                // Rows are appended. Page 1 starts from an empty list because refresh and lazyLoad
                // clear or replace it first.
                list.addAll(entrustAllBean.getRows());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getEntrustError(Throwable e) {
        // Passing false ends both spinners as failed.
        collecttionListSmartrefreshlayout.finishRefresh(false);
        collecttionListSmartrefreshlayout.finishLoadmore(false);
        // Only a load-more asks past page 1; its failed page is asked for again on the next pull.
        if (page_num > 1) page_num--;
        // Only JSON or parse failures show the "no data" snackbar. Other errors, such as network
        // errors, only stop the spinners.
        if (e instanceof JsonParseException || e instanceof JSONException
                || e instanceof ParseException) {
            SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "暂无数据",
                    getResources().getColor(R.color.darkgray)).show();
        }
    }

    @Override
    public RequestBody entrustBody() {
        // page_size stays at 10, so page_num 3 asks for rows 21 to 30.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", "delegation");
        arrayMap.put("tag", entrustTag);
        arrayMap.put("page_size", page_size + "");
        arrayMap.put("page_num", page_num + "");
        return RequestBodyUtil.getRequest(arrayMap, context);
    }
}
