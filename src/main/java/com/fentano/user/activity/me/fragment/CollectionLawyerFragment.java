/*
 * Shows the user's saved lawyers in a paged list with pull-to-refresh and load-more, and loads
 * only after its view exists and the page is visible. initView and setUserVisibleHint set the
 * flags that lazyLoad checks. lazyLoad creates the service and presenter, asks for page 1, then
 * builds the list and adapter and wires the listeners. Refresh goes back to page 1 with an empty
 * list, and load-more moves page_num forward while fewer rows are held than total.
 * getCollectionSuccess appends each page, and getCollectionError steps page_num back.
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
import com.fentano.user.activity.find.LawyerDetailActivity;
import com.fentano.user.activity.me.contract.GetCollectionContract;
import com.fentano.user.activity.me.presenter.GetCollectionLawyerPresenterImp;
import com.fentano.user.adapter.CollectionLawyerAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.CollectionLawyerBean;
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
 * <收藏的律师的列表>
 *
 */

public class CollectionLawyerFragment extends BaseFragment implements GetCollectionContract.View {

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
    /**
     * Rows the adapter shows. lazyLoad replaces it on each pass, and pages are appended to it, so
     * its size is the number of lawyers received so far.
     */
    private List<CollectionLawyerBean.RowsBean> list;
    private CollectionLawyerAdapter adapter;
    /**
     * Rows per page. collectionBody sends it together with page_num.
     */
    private int page_size = 10;
    /**
     * Page index starting at 1. lazyLoad and refresh reset it, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page_num = 1;
    /**
     * Last page result. Its total limits load-more, and a total of "0" selects the empty view.
     */
    private CollectionLawyerBean collection;
    GetCollectionLawyerPresenterImp mCollectionPresenter;
    /**
     * True while the page is visible to the user.
     */
    private boolean isResume = false;
    /**
     * Set once initView has inflated the layout and never cleared, so each later visible hint runs
     * lazyLoad again.
     */
    private boolean isCreate = false;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        isCreate = true;
        return view;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible after the view exists, it reloads from page 1.
        if (isVisibleToUser) {
            isResume = true;
            lazyLoad();
        } else {
            isResume = false;
        }
    }

    @Override
    public void initData() {
        // This call loads the page when the visible hint came before isCreate was set, because
        // setUserVisibleHint's own lazyLoad call did nothing then.
        lazyLoad();
    }

    //只有在视图已创建且页面可见时才加载
    private void lazyLoad() {
        if (isResume && isCreate) {
            // Each pass resets to page 1, and a new list and adapter are built below, so an
            // earlier visit's rows are dropped.
            page_num = 1;
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(context, "https://api.account.example").getRetrofit());
            mCollectionPresenter = new GetCollectionLawyerPresenterImp(this);
            mCollectionPresenter.getCollectionAll();
            list = new ArrayList<>();
            adapter = new CollectionLawyerAdapter(list);
            lvCollectionList.setAdapter(adapter);

            //刷新，获取最新的数据
            collecttionListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // A refresh that arrives before lazyLoad has built list and adapter only stops
                    // the spinner.
                    if (list == null || adapter == null) {
                        refreshlayout.finishRefresh();
                        return;
                    } else {
                        // The list is cleared first, so the append in getCollectionSuccess leaves
                        // only the fresh first page.
                        page_num = 1;
                        page_size = 10;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        //重新请求网络
                        mCollectionPresenter.getCollectionAll();
                    }
                }
            });


            //加载更多
            collecttionListSmartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                // Another page is requested only while list holds fewer rows than total. With
                // total "12" and page size 10, a list of 10 rows asks for page 2, and at 12 rows
                // the spinner stops.
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    //加载更多
                    if (list != null && collection != null && list.size() < Integer.valueOf(collection.getTotal())) {
                        page_num++;
                        mCollectionPresenter.getCollectionAll();
                    } else {
                        refreshlayout.finishLoadmore();
                    }
                }
            });


            lvCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped row's user id is sent as lawyer_id, with position used directly
                    // as an index into list.
                    Intent intent = new Intent(getActivity(), LawyerDetailActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.putExtra("lawyer_id", list.get(position).getUser_id());  //律师列表的律师id
                    startActivity(intent);
                }
            });


        }
    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        // Throws ClassCastException unless the host is a FentanoUserBaseActivity.
        return (FentanoUserBaseActivity) context;
    }

    /**
     * Handles each page. It stops both spinners, keeps the result for the total check in
     * load-more, then shows the empty view when total is "0" and otherwise appends the rows.
     */
    @Override
    public void getCollectionSuccess(Result result) {
        //关闭上拉下拉
        collecttionListSmartrefreshlayout.finishRefresh();
        collecttionListSmartrefreshlayout.finishLoadmore();

        collection = (CollectionLawyerBean) result.getData();
        //空的时候显示一个界面
        if (collection != null && collection.getTotal().equals("0")) {
            rl_no_data.setVisibility(View.VISIBLE);
            no_data_text.setText("你还没有收藏任何律师");
            no_data.setImageResource(R.mipmap.no_collect_lawyer);
            collecttionListSmartrefreshlayout.setVisibility(View.GONE);
        } else {
            //隐藏布局
            rl_no_data.setVisibility(View.GONE);
            collecttionListSmartrefreshlayout.setVisibility(View.VISIBLE);
            // A null result or null rows leaves the list visible with no new rows.
            if (collection != null && collection.getRows() != null) {
                list.addAll(collection.getRows());
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getCollectionError(Throwable e) {
        //关闭上拉下拉
        collecttionListSmartrefreshlayout.finishRefresh(false);
        collecttionListSmartrefreshlayout.finishLoadmore(false);
        // Only a load-more asks past page 1; its failed page is asked for again on the next pull.
        if (page_num > 1) page_num--;


        // Only parse errors show a snackbar. Any other error only stops the spinners as failed.
        if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "暂无数据", getResources().getColor(R.color.darkgray)).show();
        }
    }

    @Override
    public RequestBody collectionBody() {
        // Paging fields are read at call time. For example, after one load-more it sends page_num
        // 2 with page_size 10. The type value marks this request as the lawyer list.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", "lawyer");
        arrayMap.put("page_size", page_size + "");
        arrayMap.put("page_num", page_num + "");

        return RequestBodyUtil.getRequest(arrayMap, context);
    }
}
