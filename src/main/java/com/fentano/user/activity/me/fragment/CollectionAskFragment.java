/*
 * Shows the user's saved questions as a paged list inside a pager tab, and loads only once the tab
 * is both visible and its view is inflated. lazyLoad builds the API service, presenter, list and
 * adapter, then asks for page 1. The view callbacks getCollectionSuccess and getCollectionError
 * either append rows or roll the page back, and collectionBody supplies the page to send.
 * Pull-to-refresh restarts at page 1, and load-more advances page_num until the list holds the
 * server's total. Each row's more button opens a popup for reporting that question, and the report
 * result can trigger a reload.
 */
package com.fentano.user.activity.me.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.JsonParseException;
import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.issue.IssueDetailActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.activity.me.contract.GetCollectionContract;
import com.fentano.user.activity.me.presenter.GetCollectionQuestionPresenterImp;
import com.fentano.user.activity.share.RepWebActivity;
import com.fentano.user.adapter.CollectionQuestionAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.CollectionQuestionBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.fragment.BaseFragment;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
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
 * @类描述 问答收藏界面
 */
public class CollectionAskFragment extends BaseFragment implements GetCollectionContract.View {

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
     * Holds the rows on screen. The adapter is built on this same instance, so rows are added or
     * cleared in place and notifyDataSetChanged shows the change. Giving this field a new list
     * needs a new adapter, as lazyLoad does.
     */
    private List<CollectionQuestionBean.RowsBean> list;
    private CollectionQuestionAdapter adapter;


    /**
     * Rows per page, sent as ps; refresh sets it back to 10.
     */
    private int page_size = 10;
    /**
     * 1-based page sent as pn. lazyLoad and refresh set it to 1, load-more adds one, and a failed
     * load-more takes that one back.
     */
    private int page_num = 1;
    GetCollectionQuestionPresenterImp mCollectionPresenter;
    /**
     * Last page response. Its total decides whether load-more may ask for another page.
     */
    private CollectionQuestionBean collection;
    /**
     * True while the tab is visible to the user.
     */
    private boolean isResume = false;
    /**
     * True once initView has inflated the layout; together with isResume it gates lazyLoad.
     */
    private boolean isCreate = false;
    /**
     * Logged-in user from UserInfoUtil. The report handler treats null as logged out and reads it
     * again on each click.
     */
    private RegisterBean userInfo;

    private CollectionQuestionAdapter.mCallback mCallback;

    /**
     * Builds the adapter callback that opens the popup for a row. It must run before the adapter
     * is made, because the adapter receives whatever mCallback holds at that moment.
     */
    public void more() {
        mCallback = new CollectionQuestionAdapter.mCallback() {
            @Override
            public void more(View v, int i) {
                showPop(v, i);
            }
        };
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collection_list, container, false);
        isCreate = true;
        return view;
    }


    @Override
    public void initData() {
        userInfo = UserInfoUtil.getUserInfo(context);
        lazyLoad();

    }


    //懒加载数据
    private void lazyLoad() {
        // Visibility and view creation can arrive in either order, so both paths call here and the
        // later one does the load. Each pass replaces the list, adapter and presenter, and
        // requests page 1 again.
        if (isResume && isCreate) {
            page_num = 1;
            list = new ArrayList<>();
            // getApiManager hands this service out, so it is set before the presenter is made and
            // asked for data.
            apiManagerService = new ApiManagerService(RetrofitManager.getInstance(context, "https://api.account.service.example").getRetrofit());
            mCollectionPresenter = new GetCollectionQuestionPresenterImp(CollectionAskFragment.this);
            mCollectionPresenter.getCollectionAll();
            // Runs before the adapter is built so the callback passed in is not null.
            more();
            adapter = new CollectionQuestionAdapter(list, mCallback, context);
            lvCollectionList.setAdapter(adapter);
            // Listeners are set again on each pass and replace the old ones. They read the fields,
            // so they see the new list and adapter.
            mListener();
        }
    }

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
                // Clears the rows at once and asks for page 1, so the reply is appended to an
                // empty list. Before lazyLoad has run there is nothing to reload, and the spinner
                // is just stopped.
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
                // Asks for the next page only while fewer rows are shown than the server's total.
                // For example, total "23" with 20 rows requests page 3, and at 23 rows the pull
                // ends at once.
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
                Intent intent = new Intent(context, IssueDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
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
        // The host activity must be a FentanoUserBaseActivity, or this cast throws
        // ClassCastException.
        return (FentanoUserBaseActivity) context;
    }


    @Override
    public void getCollectionSuccess(Result result) {
        // Both indicators are finished because the same callback serves refresh, load-more and the
        // first load.
        collecttionListSmartrefreshlayout.finishRefresh();
        collecttionListSmartrefreshlayout.finishLoadmore();
        collection = (CollectionQuestionBean) result.getData();
        // A total of "0" swaps the list for the empty view with its own text and image. Any other
        // total shows the list and appends this page's rows; this also works for refresh, because
        // the list was cleared before the request.
        if (collection != null && collection.getTotal().equals("0")) {
            rl_no_data.setVisibility(View.VISIBLE);
            no_data_text.setText("你还没有收藏任何问答");
            no_data.setImageResource(R.mipmap.no_collect_ask);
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
        arrayMap.put("type", "question");
        arrayMap.put("ps", page_size + "");
        arrayMap.put("pn", page_num + "");
        return RequestBodyUtil.getRequest(arrayMap, context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the report page opened from the popup. Result code 15 fetches the
        // rows again from page 1, including is_reported, but only while lazyLoad's
        // visible-and-created check passes.
        if (requestCode == 11 && resultCode == 15) {
            lazyLoad();
        }
    }

    /**
     * Sets the whole window's alpha. 0.8 fades it while the popup shows, and 1 restores it on
     * dismiss.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Opens the report popup for row i, placed above the tapped view v.
     */
    private void showPop(View v, final int i) {
        darkenBackground(0.8f);
        View view = LayoutInflater.from(context).inflate(R.layout.popwindow_more, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout ll_popwindow_report = view.findViewById(R.id.ll_popwindow_report);
        ll_popwindow_report.setMinimumWidth(view.getMeasuredWidth() - 30);
        ll_popwindow_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到举报
                userInfo = UserInfoUtil.getUserInfo(context);
                if (userInfo == null){
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                }else {
                    // An is_reported value of "1" only shows a toast. Otherwise the report page
                    // opens with the user's token appended as a query parameter, and its result
                    // arrives in onActivityResult under code 11.
                    if (list.get(i).getIs_reported().equals("1")){
                        WQUtils.showToast(context,"请勿重复举报");
                    }else {
                        Intent intent=new Intent(getActivity(),RepWebActivity.class);
                        intent.putExtra("Web_URL",list.get(i).getReport_url()+"&token="+userInfo.getToken());
                        startActivityForResult(intent,11);
                    }
                }
                // Closes on every path, which also restores the window alpha through the dismiss
                // listener.
                popupWindow.dismiss();

            }
        });
        view.measure(0, 0); // 先测量出view的宽高,在获取宽高
        int popupWidth = view.getMeasuredWidth();
        int popupHeight = view.getMeasuredHeight();
        int[] location = new int[2];
        // A background drawable together with outside-touchable and focusable lets a tap outside
        // or the back key close the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        v.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // x centres the popup on v, and y puts the popup's bottom at v's top. For example, v at x
        // 600 with width 40 and a popup 200 wide gives 600 + 20 - 100 = 520; v at y 800 with a
        // popup 120 tall gives 680.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, (location[0] + v.getWidth() / 2) - popupWidth / 2, location[1] - popupHeight);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }
}
