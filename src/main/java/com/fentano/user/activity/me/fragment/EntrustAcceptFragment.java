/*
 * Shows a paged list of entrust rows tagged "accept", fetched through GetEntrustPresenterImp only
 * once the view is built and the fragment is visible. lazyLoad resets paging, starts the first
 * request and rebuilds the list and adapter. entrustBody supplies type, tag and page fields, and
 * getEntrustSuccess appends each page to the shared list. Refresh restarts at page 1, load-more
 * advances page_num until the rows held reach the reported total, and getEntrustError steps
 * page_num back. Tapping a row opens the publish-detail screen for its order number.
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

@SuppressWarnings({"ALL", "NullableProblems"})
public class EntrustAcceptFragment extends BaseFragment implements GetEntrustContract.View {


    @BindView(R.id.lv_collection_list)
    ListView lvCollectionList;
    @BindView(R.id.collecttion_list_smartrefreshlayout)
    SmartRefreshLayout collecttionListSmartrefreshlayout;
    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;
    @BindView(R.id.no_data_text)
    TextView no_data_text;

    private EntrustListAdapter adapter;
    // Sent as tag in every request, which selects the accepted entrusts.
    String entrustTag="accept";
    //定义每页条目数
    private int page_size = 10;
    //定义当前页数
    private int page_num = 1;

    // Rows from every page loaded so far, shared with the adapter; it is replaced by lazyLoad and
    // cleared by refresh.
    private List<EntrustAllBean.RowsBean> list;
    // The last successful reply; load-more reads its total.
    private EntrustAllBean entrustAllBean;
    private GetEntrustPresenterImp mEntrustPresenter;
    private boolean isResume = false;       //是否已经-可见状态
    private boolean isCreate = false;       //标志位，View已经初始化完成
    // Hold only the most recent click's values; each tap overwrites them.
    private Intent intent;
    private String order_no;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_entrust_list, container, false);
        return view;
    }

    @Override
    public void initData() {
        // If the visibility hint has not arrived yet, lazyLoad returns at once and
        // setUserVisibleHint(true) does the load later.
        isCreate = true;
        lazyLoad();
    }

    private void lazyLoad() {
        if (!isCreate || !isResume) {//View未初始化或不可见时不加载
            return;
        }

        // Every load that passes the guard starts at page 1 with a new list and adapter, so
        // becoming visible again reloads from scratch.
        page_num = 1;
        mEntrustPresenter = new GetEntrustPresenterImp(this);
        // getApiManager returns this field, so it is set before getEntrustAll starts the request.
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(context, "https://api.account.example").getRetrofit());
        mEntrustPresenter.getEntrustAll();
        list = new ArrayList<>();
        adapter = new EntrustListAdapter(list);
        lvCollectionList.setAdapter(adapter);
        // Each lazy load sets the listeners again, replacing the earlier ones.
        mListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility triggers a reload; hiding only clears the flag.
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
                // Nothing exists to reload before lazyLoad has built the list and adapter, so the
                // spinner is just stopped.
                if (list == null || adapter == null) {
                    refreshlayout.finishRefresh();
                } else {
                    // Restarts at page 1 and clears the visible rows before asking again.
                    page_num = 1;
                    page_size = 10;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    mEntrustPresenter.getEntrustAll();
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
                // Stops once rows held reach the total; for example, total "15" with 10 rows asks
                // for page 2, and with 15 it stops.
                if (list == null || entrustAllBean == null || list.size() >= Integer.valueOf(entrustAllBean.getTotal())) {
                    refreshlayout.finishLoadmore();
                } else {
                    // Raised before the request so entrustBody sends the next page; a failure
                    // lowers it again.
                    page_num = page_num + 1;
                    mEntrustPresenter.getEntrustAll();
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
                EntrustAllBean.RowsBean rowsBean = list.get(position);
                if (rowsBean != null) {
                    /**
                     * 进委托发布详情页面
                     */
                    order_no = rowsBean.getOrder_no();
                    intent = new Intent(context, MePublishEntrustDetailActivity.class);
                    // order_no is the only extra the detail screen receives.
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
        // Works only when the host context is a FentanoUserBaseActivity; any other host makes the
        // cast throw.
        return ((FentanoUserBaseActivity) context);
    }

    @Override
    public void getEntrustSuccess(Result result) {
        // One callback serves the first load, refresh and load-more, so both spinners are stopped.
        collecttionListSmartrefreshlayout.finishRefresh();
        collecttionListSmartrefreshlayout.finishLoadmore();
        entrustAllBean = (EntrustAllBean) result.getData();
        // Only a total of "0" shows the empty state; a null reply shows the list with nothing
        // added.
        if (entrustAllBean != null && entrustAllBean.getTotal().equals("0")) {
            rl_no_data.setVisibility(View.VISIBLE);
            no_data_text.setText("您还没有接受任何委托");
            collecttionListSmartrefreshlayout.setVisibility(View.GONE);
        } else {
            rl_no_data.setVisibility(View.GONE);
            collecttionListSmartrefreshlayout.setVisibility(View.VISIBLE);
            if (entrustAllBean != null && entrustAllBean.getRows() != null) {
                // Pages accumulate here; refresh and lazyLoad empty the list first.
                list.addAll(entrustAllBean.getRows());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getEntrustError(Throwable e) {
        // Both spinners end marked as failed.
        collecttionListSmartrefreshlayout.finishRefresh(false);
        collecttionListSmartrefreshlayout.finishLoadmore(false);
        // Only a load-more asks past page 1; its failed page is asked for again on the next pull.
        if (page_num > 1) page_num--;
        // Only parse failures raise the snackbar.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "暂无数据", getResources().getColor(R.color.darkgray)).show();
        }
    }

    /**
     * 请求委托数据所需要的参数
     */
    @Override
    public RequestBody entrustBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // type and tag choose the list, while page_size and page_num go as strings; for example,
        // the second page sends page_size=10, page_num=2.
        arrayMap.put("type", "delegation");
        arrayMap.put("tag", entrustTag);
        arrayMap.put("page_size", page_size + "");
        arrayMap.put("page_num", page_num + "");
        return RequestBodyUtil.getRequest(arrayMap, context);
    }

}
