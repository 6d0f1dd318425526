/*
 * Shows the user's saved contracts as a paged list inside a pager tab, and loads only when the tab
 * is visible and initData has run. lazyLoad builds the API service, presenter, list and adapter,
 * asks for page 1, and installs the refresh, load-more and item-click listeners.
 * getCollectionSuccess appends each page or shows the empty view, and getCollectionError rolls
 * page_num back. Tapping a row opens that contract's details by id and title.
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
import com.fentano.user.activity.find.ContractDetailActivity;
import com.fentano.user.activity.me.contract.GetCollectionContract;
import com.fentano.user.activity.me.presenter.GetCollectionContractPresenterImp;
import com.fentano.user.adapter.CollectionContractAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.CollectionContractBean;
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
 * @类描述 合同收藏界面
 */
public class CollectionContractFragment extends BaseFragment implements GetCollectionContract.View {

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
     * Shared with the adapter by reference, so rows are added or cleared in place and then
     * notified.
     */
    private List<CollectionContractBean.RowsBean> list;
    private CollectionContractAdapter adapter;


    /**
     * Sent as page_size; refresh sets it back to 10.
     */
    private int page_size = 10;
    /**
     * 1-based page sent as page_num. lazyLoad and refresh set it to 1, load-more adds one, and a
     * failed load-more takes that one back.
     */
    private int page_num = 1;
    GetCollectionContractPresenterImp mCollectionPresenter;
    /**
     * Last response. Its total caps load-more.
     */
    private CollectionContractBean collection;
    private boolean isResume = false;
    private boolean isCreate = false;


    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        return view;
    }

    @Override
    public void initData() {
        // Set here rather than in initView. Together with isResume it gates lazyLoad, so the first
        // load waits for both.
        isCreate =true;
        lazyLoad();
    }

    //懒加载数据
    private void lazyLoad() {
        // Visibility and setup can arrive in either order, so both call here. Each pass rebuilds
        // the list, adapter and presenter, replaces the listeners, and requests page 1 again.
        if (isCreate && isResume){
            page_num = 1;
            list = new ArrayList<>();
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(context, "https://api.account.service.example").getRetrofit());
            mCollectionPresenter = new GetCollectionContractPresenterImp(CollectionContractFragment.this);
            mCollectionPresenter.getCollectionAll();
            adapter = new CollectionContractAdapter(list);
            lvCollectionList.setAdapter(adapter);

            collecttionListSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // Clears the rows and asks for page 1, so the reply fills an empty list. If
                    // nothing is set up yet, it only stops the spinner.
                    if (list != null && adapter != null) {
                        page_num = 1;
                        page_size = 10;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        mCollectionPresenter.getCollectionAll();
                    } else {
                        refreshlayout.finishRefresh();
                    }
                }
            });
            collecttionListSmartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
                @Override
                public void onLoadmore(RefreshLayout refreshlayout) {
                    // Pages on only while fewer rows are shown than the total. For example, total
                    // "15" with 10 rows requests page 2, and at 15 rows the pull ends at once.
                    if (list != null && collection != null && list.size() < Integer.valueOf(collection.getTotal())) {
                        page_num = page_num + 1;
                        mCollectionPresenter.getCollectionAll();
                    } else {
                        refreshlayout.finishLoadmore();
                    }
                }
            });
            lvCollectionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row position indexes list; the contract's id and title are passed to the
                    // detail screen.
                    String contract_id = list.get(position).getId();
                    Intent intent = new Intent(getActivity(), ContractDetailActivity.class);
                    intent.putExtra("contract_id", contract_id);
                    intent.putExtra("contract_name", list.get(position).getTitle());
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // A pager calls this as the tab shows or hides, possibly before initData, which is why the
        // flag is kept for lazyLoad.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isResume = true;
            lazyLoad();
        } else {
            isResume = false;
        }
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
    public void getCollectionSuccess(Result result) {
        // Finishes both indicators because one callback serves the first load, refresh and
        // load-more.
        collecttionListSmartrefreshlayout.finishRefresh();
        collecttionListSmartrefreshlayout.finishLoadmore();
        collection = (CollectionContractBean) result.getData();
        // A total of "0" shows the empty view with contract text and image. Otherwise the list is
        // shown and this page's rows are appended.
        if (collection != null && collection.getTotal().equals("0")) {
            rl_no_data.setVisibility(View.VISIBLE);
            no_data_text.setText("你还没有收藏任何合同");
            no_data.setImageResource(R.mipmap.no_collect_contract);
            collecttionListSmartrefreshlayout.setVisibility(View.GONE);
        } else {
            rl_no_data.setVisibility(View.GONE);
            collecttionListSmartrefreshlayout.setVisibility(View.VISIBLE);
            if (collection != null && collection.getRows() != null) {
                list.addAll(collection.getRows());
                adapter.notifyDataSetChanged();
            }
        }


    }

    @Override
    public void getCollectionError(Throwable e) {
        collecttionListSmartrefreshlayout.finishRefresh(false);
        collecttionListSmartrefreshlayout.finishLoadmore(false);
        // Only a load-more asks past page 1; its failed page is asked for again on the next pull.
        if (page_num > 1) page_num--;
        // Only parse failures show a snackbar; other errors just stop the indicators.
        if (e instanceof JsonParseException ||
                e instanceof JSONException ||
                e instanceof ParseException) {
            SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "暂无数据", getResources().getColor(R.color.darkgray)).show();
        }
    }

    @Override
    public RequestBody collectionBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", "contract");
        arrayMap.put("page_size", page_size + "");
        arrayMap.put("page_num", page_num + "");
        return RequestBodyUtil.getRequest(arrayMap, context);
    }
}
