/*
 * Shows a paged, pull-to-refresh list of issues under four tabs. Tab 0 loads a general feed
 * through getHomeList, and tabs 1 to 3 load a typed list through getQuestionList. The chosen tab
 * lives in currentType and the page in page_num. Every reload path (tab switch, pull to refresh,
 * load more, an EventBus "updata" message, a return from the report page) first sets page_num,
 * then picks the loader from currentType. Both loaders take an action code that decides how the
 * response merges into the shared list, and each successful load shows a count banner that a
 * Handler flips out and hides shortly after.
 */
package com.fentano.user.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.library.utils.NetStateUtil;
import com.fentano.user.R;
import com.fentano.user.activity.SearchActivity;
import com.fentano.user.activity.issue.ChooseIssueTypeActivity;
import com.fentano.user.activity.issue.IssueDetailActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.activity.share.RepWebActivity;
import com.fentano.user.adapters.SearchListAdapter;
import com.fentano.user.bean.Event_msg;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.IssueList;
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

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implements OnClickListener so the search box and the ask button both go through onClick.
 */
public class HomeFragment_x extends BaseFragment implements View.OnClickListener{

    @BindView(R.id.tv_home_search)
    TextView tv_home_search;

    @BindView(R.id.vp_home_viewpager)
    ViewPager vp_home_viewpager;

    @BindView(R.id.lv_home_list)
    ListView lv_home_list;

    @BindView(R.id.home_tabLayout)
    TabLayout home_tabLayout;

    @BindView(R.id.ll_home_ask)
    LinearLayout ll_home_ask;

    @BindView(R.id.home_list_smartrefreshlayout)
    SmartRefreshLayout home_list_smartrefreshlayout;

    /**
     * Rows currently shown. The adapter, row clicks and the report popup all index into it by
     * position, so it must stay in step with what the adapter displays. It is null until the first
     * successful load.
     */
    private List<IssueList.IssueBean> list;
    private SearchListAdapter adapter;
    /**
     * Rows per page. The requests hard-code ps as "10", so both must change together or the
     * load-more check in onLoadmore miscounts.
     */
    private static final int page_size=10;
    /**
     * 1-based page number sent as pn. Every full reload resets it to 1, and it is raised by one
     * before a load-more request.
     */
    private int page_num=1 ;

    /**
     * Count banner shown after each successful load and later hidden by handler.
     */
    @BindView(R.id.tv_home_num)
    TextView tv_home_num;


    private RegisterBean userInfo;
    private List<FieldBean> fieldList;

    /**
     * Row menu callback handed to each SearchListAdapter. more() assigns it, and mListener calls
     * more().
     */
    private SearchListAdapter.mCallback mCallback;
    /**
     * Selected tab filter. "" means tab 0 and the general feed; "1" to "3" are sent as type_id to
     * getQuestionList. onClick also uses it to choose the SearchType extra.
     */
    private String currentType="";

    //定义实现方法
    public void more(){
        //定义监听
        mCallback=new SearchListAdapter.mCallback() {
            @Override
            public void more(View v, int i) {
                // Opens the report popup anchored to the row's menu view v, for row index i of
                // list.
                showPop(v, i);

            }
        };


    }

    /**
     * Last loader response, read by onLoadmore for its total. A response with null data leaves
     * this null, which makes load-more report that everything is shown.
     */
    private IssueList result;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 11 is the one the popup uses to open the report page. Only result code 15
        // from there reloads from page 1 as a 9011 refresh on the current tab.
        if (requestCode == 11 && resultCode == 15) {
            page_num=1;
            if (currentType.equals(""))      getHomeList(9011,currentType);
            else  getQuestionList(9011,currentType);
        }
    }

    /**
     * Sets the activity window's alpha with FLAG_DIM_BEHIND added. showPop passes 0.8 when the
     * popup opens, and its dismiss listener passes 1 to undo it.
     */
    private void darkenBackground(Float bgcolor) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgcolor;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Shows a popup with a report entry just above the anchor view v, acting on row i of list.
     */
    private void showPop(View v, int i) {
        // 一个自定义的布局，作为显示的内容
        darkenBackground(0.8f);
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.popwindow_more, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout ll_popwindow_report = contentView
                .findViewById(R.id.ll_popwindow_report);

        ll_popwindow_report.setMinimumWidth(contentView.getMeasuredWidth() - 30);

        ll_popwindow_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User info is read again at click time rather than taken from the field, so a
                // login made since the list loaded counts.
                userInfo=UserInfoUtil.getUserInfo(context);
                if (userInfo==null){
                    WQUtils.startActivity(context, LoginAccountActivity.class);
                }else {
                    // An is_reported of "1" blocks a second report with a toast; any other value
                    // opens the report page.
                    if (list.get(i).getIs_reported().equals("1")){
                        WQUtils.showToast(context,"请勿重复举报");
                    }else {
                        Intent intent=new Intent(getActivity(), RepWebActivity.class);
                        // The token is appended with "&", so report_url must already carry a query
                        // string.
                        intent.putExtra("Web_URL",list.get(i).getReport_url()+"&token="+userInfo.getToken());
                        // onActivityResult matches request code 11 to reload the list after a
                        // report.
                        startActivityForResult(intent, 11);
                    }
                }
                // Runs on every path, which also fires the dismiss listener that restores the
                // window alpha.
                popupWindow.dismiss();
            }
        });

        // measure(0, 0) measures with unspecified sizes, giving the natural width and height used
        // to place the popup.
        contentView.measure(0, 0);
        int popupWidth = contentView.getMeasuredWidth();
        int popupHeight = contentView.getMeasuredHeight();
        int[] location = new int[2];
        // 设置背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 触摸其它地方可以取消
        popupWindow.setOutsideTouchable(true);
        // 加上这句，可以触摸返回键
        popupWindow.setFocusable(true);
        v.getLocationOnScreen(location);
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Centers the popup horizontally on v and puts its bottom edge at v's top. For example,
        // with v at x=600, width 80 and a 200-wide popup, x = 600 + 40 - 100 = 540.
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight );
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * Drives the count banner after a load: 9015 plays a 700 ms flip-out, and 9014 then sets it to
     * GONE. Loads post them at 2300 and 3000 ms, so the flip-out ends (2300 + 700 = 3000) just as
     * the view is hidden.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 9014:
                    tv_home_num.setVisibility(View.GONE);
                    break;
                case 9015:
                    YoYo.with(Techniques.FlipOutX).duration(700).playOn(
                            tv_home_num);
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home_x, container, false);

        return view;
    }

    @Override
    public void initData() {
        // Field metadata is read once here and reused for every adapter built later.
        fieldList= WQUtils.getFieldBean(context);

        userInfo=UserInfoUtil.getUserInfo(context);


        // Initial load with action 9010 on the general feed. The response comes back through
        // observeOn(mainThread), after initData returns, so mListener has already set mCallback by
        // the time the adapter is built.
        getHomeList(9010,currentType);

        mListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in mListener.
        EventBus.getDefault().unregister(this);
        // The counter's delayed messages would otherwise reach a view that is unbound.
        handler.removeCallbacksAndMessages(null);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Event_msg msg) {
        if (msg!=null){
            // An "updata" message reloads the current tab from page 1 as a 9011 refresh; any other
            // message is ignored.
            if (msg.getMessgae().equals("updata")){
                page_num=1;
                if (currentType.equals(""))      getHomeList(9011,currentType);
                else  getQuestionList(9011,currentType);
            }
        }
    }

    /**
     * Registers with EventBus and wires all click, refresh, load-more and tab listeners. initData
     * calls it once, right after the first request is sent.
     */
    private void mListener() {
        EventBus.getDefault().register(this);
        tv_home_search.setOnClickListener(this);
        ll_home_ask.setOnClickListener(this);
        // Must run before any adapter is built, since each SearchListAdapter receives mCallback
        // when it is constructed.
        more();
        lv_home_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(context, IssueDetailActivity.class);
                // REORDER_TO_FRONT brings an existing detail activity forward instead of stacking
                // another one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Position indexes list directly, so list must match the rows the adapter shows.
                intent.putExtra("Issue_no",list.get(position).getQid());
                context.startActivity(intent);
            }
        });
        home_list_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page_num=1;
                if (currentType.equals(""))      getHomeList(9011,currentType);
                else  getQuestionList(9011,currentType);
                // Closes the header after a fixed 2-second delay, whether or not the request has
                // finished. The reload itself resets to page 1 with action 9011.
                refreshlayout.finishRefresh(2000);
            }
        });

        home_list_smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // More pages exist while total exceeds the rows fetched so far. With total 25,
                // page 2 covers 20 < 25, so page 3 is requested; then 30 ≥ 25, and the all-shown
                // snackbar appears instead.
                if (result!=null&&Integer.valueOf(result.getTotal())>page_num*page_size){
                    // Raised before the request is sent; a failed 9012 request lowers it again in
                    // onError.
                    page_num=page_num+1;
                    if (currentType.equals(""))      getHomeList(9012,currentType);
                    else getQuestionList(9012,currentType);
                    refreshlayout.finishLoadmore(2000);
                }else {
                    SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(),"已显示全部",getResources().getColor(R.color.darkgray)).show();
                    refreshlayout.finishLoadmore(2000);
                }
            }
        });

        home_tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab resets to page 1 and reloads with 9013, which also scrolls back to the
                // top. Tab 0 uses the general feed; tabs 1 to 3 use the typed list with their own
                // type_id.
                switch (tab.getPosition()){
                    case 0:
                        page_num=1;
                        currentType="";
                        getHomeList(9013,currentType);
                        break;

                    case 1:
                        page_num=1;
                        currentType="1";
                        getQuestionList(9013,currentType);
                        break;

                    case 2:
                        page_num=1;
                        currentType="2";
                        getQuestionList(9013,currentType);
                        break;

                    case 3:
                        page_num=1;
                        currentType="3";
                        getQuestionList(9013,currentType);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_home_search://搜索按钮
                Intent intent_search = new Intent(context, SearchActivity.class);
                intent_search.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // Tabs "2" and "3" narrow the search to their own type; tab 0 and tab "1" both
                // fall through to ask_1.
                switch (currentType){
                    case "2":
                        intent_search.putExtra("SearchType","ask_2");//对搜索缩小范围
                        break;
                    case "3":
                        intent_search.putExtra("SearchType","ask_3");//对搜索缩小范围
                        break;
                    default:
                        intent_search.putExtra("SearchType","ask_1");//对搜索缩小范围
                        break;
                }
                startActivity(intent_search);
                break;
            case R.id.ll_home_ask://提问
                // Asking needs a network connection. Without one, a snackbar is shown and nothing
                // opens.
                if (!NetStateUtil.hasNetWorkConnection(context)) {
                    SnackBarUtil.shortSnackbar(getActivity().getWindow().getDecorView(), "当前网络不可用", getResources().getColor(R.color.darkgray)).show();
                    return;
                }
                // Login is checked at click time. A missing user goes to the login screen instead
                // of the issue-type chooser.
                userInfo=UserInfoUtil.getUserInfo(context);

                if (userInfo==null){
                    WQUtils.startActivity(context, LoginAccountActivity.class);

                }else {
                    WQUtils.startActivity(context, ChooseIssueTypeActivity.class);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Loads one page of the general feed. The request carries only pn and ps; type_id is accepted
     * but not sent.
     */
    private void getHomeList(int action,String type_id) {
        // The base URL and service are rebuilt on every call, using the inherited default headers.
        retrofitManager.setBaseUrl("https://api.bar.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("pn",""+page_num);
        // Must agree with page_size, which onLoadmore uses to count the rows fetched.
        arrayMap.put("ps","10");
        // bindUntilEvent(DESTROY) disposes the request when the fragment is destroyed, so
        // onSuccess does not touch unbound views. The request runs on the io scheduler, and
        // results return on the main thread.
        apiManagerService.getHomeData(RequestBodyUtil.getRequest(arrayMap,context))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<IssueList>>(context,this,false) {
                    @Override
                    public void onSuccess(Result<IssueList> response) {
                        // Stored even when null, so onLoadmore always sees the latest total. Each
                        // branch below is skipped when the data is null.
                        result = response.getData();
                        // 9010, first load: shows the count with the first-load wording and builds
                        // a fresh adapter on the returned rows.
                        if (action==9010&&result!=null){
                            tv_home_num.setVisibility(View.VISIBLE);
                            tv_home_num.setText(result.getTotal()+"条新内容");
                            YoYo.with(Techniques.FlipInX).duration(700).playOn(
                                    tv_home_num);
                            // Clearing pending banner messages restarts the 2300 and 3000 ms
                            // timers from this load, so a hide queued by an earlier load cannot
                            // cut this banner short.
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(9015, 2300);
                            handler.sendEmptyMessageDelayed(9014, 3000);
                            list=result.getRows();
                            adapter= new SearchListAdapter(list,fieldList,mCallback,context);
                            lv_home_list.setAdapter(adapter);
                        }
                        // 9011, refresh: refills the existing list object and notifies the
                        // adapter. A new adapter is built only if no list exists yet.
                        if (action==9011&&result!=null){
                            tv_home_num.setVisibility(View.VISIBLE);
                            tv_home_num.setText("总共有"+result.getTotal()+"条内容");
                            YoYo.with(Techniques.FlipInX).duration(700).playOn(
                                    tv_home_num);
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(9015, 2300);
                            handler.sendEmptyMessageDelayed(9014, 3000);
                            if (list!=null){
                                list.clear();
                                list.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                            }else {
                                list=result.getRows();
                                adapter= new SearchListAdapter(list,fieldList,mCallback,context);
                                lv_home_list.setAdapter(adapter);
                            }
                        }
                        // 9012, load more: appends the page to list. Null rows add nothing, but
                        // the banner still updates.
                        if (action==9012&&result!=null){
                            tv_home_num.setVisibility(View.VISIBLE);
                            tv_home_num.setText("总共有"+result.getTotal()+"条内容");
                            YoYo.with(Techniques.FlipInX).duration(700).playOn(
                                    tv_home_num);
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(9015, 2300);
                            handler.sendEmptyMessageDelayed(9014, 3000);
                            if (list!=null&&result.getRows()!=null){
                                list.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        // 9013, tab switch: same as 9011, but it also jumps to the first row,
                        // since the old scroll position belonged to another tab.
                        if (action==9013&&result!=null){
                            tv_home_num.setVisibility(View.VISIBLE);
                            tv_home_num.setText("总共有"+result.getTotal()+"条内容");
                            YoYo.with(Techniques.FlipInX).duration(700).playOn(
                                    tv_home_num);
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(9015, 2300);
                            handler.sendEmptyMessageDelayed(9014, 3000);
                            if (list!=null){
                                list.clear();
                                list.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                                lv_home_list.setSelection(0);
                            }else {
                                list=result.getRows();
                                adapter= new SearchListAdapter(list,fieldList,mCallback,context);
                                lv_home_list.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Error reporting is left to ObserverWrapper. The list is not rolled back,
                        // but a failed load-more gives its page back so the next one asks again.
                        super.onError(e);
                        if (action==9012) page_num--;
                    }
                });
    }

    /**
     * Same flow as getHomeList against the typed list. It sends type_id from currentType and a
     * fixed rank of "2", plus pn and ps.
     */
    private void getQuestionList(int action,String type_id) {
        retrofitManager.setBaseUrl("https://api.bar.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type_id",type_id);
        arrayMap.put("rank","2");
        arrayMap.put("pn",""+page_num);
        arrayMap.put("ps","10");
        apiManagerService.getQuestionList(RequestBodyUtil.getRequest(arrayMap,context))
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<IssueList>>(context,this,false) {
                    @Override
                    public void onSuccess(Result<IssueList> response) {
                        // Merged by action code exactly as in getHomeList, including the null-data
                        // skip.
                        result = response.getData();
                        if (action==9010&&result!=null){
                            tv_home_num.setVisibility(View.VISIBLE);
                            tv_home_num.setText(result.getTotal()+"条新内容");
                            YoYo.with(Techniques.FlipInX).duration(700).playOn(
                                    tv_home_num);
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(9015, 2300);
                            handler.sendEmptyMessageDelayed(9014, 3000);
                            list=result.getRows();
                            adapter= new SearchListAdapter(list,fieldList,mCallback,context);
                            lv_home_list.setAdapter(adapter);
                        }
                        if (action==9011&&result!=null){
                            tv_home_num.setVisibility(View.VISIBLE);
                            tv_home_num.setText("总共有"+result.getTotal()+"条内容");
                            YoYo.with(Techniques.FlipInX).duration(700).playOn(
                                    tv_home_num);
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(9015, 2300);
                            handler.sendEmptyMessageDelayed(9014, 3000);
                            if (list!=null){
                                list.clear();
                                list.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                            }else {
                                list=result.getRows();
                                adapter= new SearchListAdapter(list,fieldList,mCallback,context);
                                lv_home_list.setAdapter(adapter);
                            }
                        }
                        if (action==9012&&result!=null){
                            tv_home_num.setVisibility(View.VISIBLE);
                            tv_home_num.setText("总共有"+result.getTotal()+"条内容");
                            YoYo.with(Techniques.FlipInX).duration(700).playOn(
                                    tv_home_num);
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(9015, 2300);
                            handler.sendEmptyMessageDelayed(9014, 3000);
                            if (list!=null&&result.getRows()!=null){
                                list.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                            }
                        }
                        if (action==9013&&result!=null){
                            tv_home_num.setVisibility(View.VISIBLE);
                            tv_home_num.setText("总共有"+result.getTotal()+"条内容");
                            YoYo.with(Techniques.FlipInX).duration(700).playOn(
                                    tv_home_num);
                            handler.removeCallbacksAndMessages(null);
                            handler.sendEmptyMessageDelayed(9015, 2300);
                            handler.sendEmptyMessageDelayed(9014, 3000);
                            if (list!=null){
                                list.clear();
                                list.addAll(result.getRows());
                                adapter.notifyDataSetChanged();
                                lv_home_list.setSelection(0);
                            }else {
                                list=result.getRows();
                                adapter= new SearchListAdapter(list,fieldList,mCallback,context);
                                lv_home_list.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        // Only 9012 raised page_num before sending. 9011 and 9013 had already set
                        // it to 1, so they need no undo.
                        if (action==9012) page_num--;
                    }
                });
    }

}
