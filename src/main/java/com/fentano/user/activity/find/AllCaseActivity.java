/*
 * Shows a paged list of cases filtered by city code and field id, with pull-to-refresh, load-more,
 * and city and field pickers started for a result. Every load goes through getIssueList, which
 * posts the request and, on success, stores the page in the shared result field and sends the
 * caller's action code to the handler. The handler then either builds the adapter or updates the
 * list in place. page_num, city and cid hold the query state: callers set page_num before calling,
 * and a failed load-more rolls it back.
 */
package com.fentano.user.activity.find;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.library.utils.NetStateUtil;
import com.fentano.user.R;
import com.fentano.user.activity.common.FieldActivity;
import com.fentano.user.activity.common.PickCityActivity;
import com.fentano.user.activity.issue.IssueEntrustActivity;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.adapters.AllCaseListAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.AllCase;
import com.fentano.user.bean.CityDataBean;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 找案源列表界面
 */

public class AllCaseActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;

    @BindView(R.id.tv_title_right)
    TextView tv_title_right;

    @BindView(R.id.lv_allCase_list)
    ListView lv_allCase_list;

    @BindView(R.id.allCase_list_smartrefreshlayout)
    SmartRefreshLayout allCase_list_smartrefreshlayout;

    @BindView(R.id.rl_no_data)
    RelativeLayout rl_no_data;

    @BindView(R.id.ll_allCase_location)
    LinearLayout ll_allCase_location;

    @BindView(R.id.ll_allCase_type)
    LinearLayout ll_allCase_type;

    @BindView(R.id.tv_allCase_location)
    TextView tv_allCase_location;

    @BindView(R.id.tv_allCase_type)
    TextView tv_allCase_type;

    /**
     * Request codes for startActivityForResult; onActivityResult matches them to tell the field
     * picker's reply from the city picker's.
     */
    private final int GOTOCODE_FIELD = 1;
    private final int GOTOCODE_CITY = 2;

    private final String KEY_PICKED_CITY = "picked_city";//城市参数key
    private final String KEY_PICKED_CITY_CODE = "picked_city_code";//城市编码参数key

    private RegisterBean userInfo;
    /**
     * The latest page returned by the server. onSuccess writes it, and both the handler and the
     * load-more check read it.
     */
    private AllCase result;
    /**
     * Backing rows for the adapter. Refresh and filter changes clear and refill this object rather
     * than replacing it, because it is the list the adapter was constructed with.
     */
    private List<AllCase.CaseBean> list;
    private AllCaseListAdapter adapter;

    private List<FieldBean> fieldBean;
    private CityDataBean cityConfigBean;

    /**
     * Page numbers start at 1 and page_size rows are requested per page; both are sent as strings.
     */
    private int page_num = 1;
    private int page_size = 10;

    /**
     * Current city code and field id filters. While empty, the matching parameter is left out of
     * the request.
     */
    private String city = "";
    private String cid = "";

    /**
     * Applies the stored result on the main thread according to the action code from getIssueList:
     * 10010 is the first load, 10011 a refresh, 10012 appends the next page and 10013 is a filter
     * change.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10010:
                    if (result != null) {
                        // The first load builds the adapter from the rows plus the field and city
                        // configuration; a later 10010 only repoints the field.
                        if (list == null) {
                            list = result.getRows();
                            adapter = new AllCaseListAdapter(list, fieldBean, cityConfigBean.getAll());
                            lv_allCase_list.setAdapter(adapter);
                        } else {
                            list = result.getRows();
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 10011:
                    if (result != null) {
                        // Refilling in place keeps the adapter showing the same list object.
                        if (list != null) {
                            list.clear();
                            list.addAll(result.getRows());
                            adapter.notifyDataSetChanged();
                        } else {
                            list = result.getRows();
                            adapter = new AllCaseListAdapter(list, fieldBean, cityConfigBean.getAll());
                            lv_allCase_list.setAdapter(adapter);
                        }
                    }
                    break;
                case 10012:
                    if (result != null) {
                        // Rows are appended only when a list already exists and the page has rows,
                        // so a load-more before the first load changes nothing.
                        if (list != null && result.getRows() != null) {
                            list.addAll(result.getRows());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 10013:
                    if (result != null) {
                        if (list != null) {
                            list.clear();
                            list.addAll(result.getRows());
                            // A new filter replaces the rows, so the list jumps back to the top.
                            lv_allCase_list.setSelection(0);
                            adapter.notifyDataSetChanged();
                        } else {
                            list = result.getRows();
                            adapter = new AllCaseListAdapter(list, fieldBean, cityConfigBean.getAll());
                            lv_allCase_list.setAdapter(adapter);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the back arrow and the right-hand title action, which leads to the login or publish
     * screen.
     */
    private void initTitle() {
        tv_title_right.setVisibility(View.VISIBLE);
        iv_base_activity_back.setVisibility(View.VISIBLE);
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_find_allcase;
    }

    @Override
    protected void initView() {
        super.initView();
        initTitle();
        mListener();
        // The configuration is loaded before the first request because the handler passes it to
        // the adapter's constructor.
        fieldBean = WQUtils.getFieldBean(getApplicationContext());
        cityConfigBean = WQUtils.getCityConfigBean(getApplicationContext());
        userInfo = UserInfoUtil.getUserInfo(getApplicationContext());
        // The first load fetches page 1 with no city or field filter, since both start empty.
        getIssueList(10010, city, cid);
    }

    private void mListener() {
        lv_allCase_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AllCaseActivity.this, CaseDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // position indexes list directly, so the clicked row's order number is sent to the
                // detail screen.
                intent.putExtra("order_no", list.get(position).getOrder_no());
                startActivity(intent);
            }
        });

        allCase_list_smartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts from page 1 and replaces the rows through action 10011.
                page_num = 1;
                getIssueList(10011, city, cid);
                // The header closes after a fixed 2000 ms delay, not when the request returns.
                refreshlayout.finishRefresh(2000);
            }
        });

        allCase_list_smartrefreshlayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // More pages exist while total exceeds page_num * 10. With total 25, page 2 checks
                // 25 > 20 and requests page 3; page 3 checks 25 > 30, which fails, so the 已显示全部
                // snackbar is shown.
                if (result != null && Integer.valueOf(result.getTotal()) > page_num * 10) {
                    // The counter is advanced before the request so getIssueList sends the next
                    // page; onError takes it back on failure.
                    ++page_num;
                    getIssueList(10012, city, cid);
                    refreshlayout.finishLoadmore(2000);
                } else {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "已显示全部", getResources().getColor(R.color.darkgray)).show();
                    refreshlayout.finishLoadmore(2000);
                }
            }
        });

        iv_base_activity_back.setOnClickListener(this);
        tv_title_right.setOnClickListener(this);
        ll_allCase_location.setOnClickListener(this);
        ll_allCase_type.setOnClickListener(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example from the detail, login or publish screen, reloads
        // page 1 with the current filters.
        page_num = 1;
        getIssueList(10011, city, cid);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:

                // Each action that leaves this screen is refused with a snackbar while there is no
                // network connection.
                if (!NetStateUtil.hasNetWorkConnection(getApplication())) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "当前网络不可用", getResources().getColor(R.color.darkgray)).show();
                    return;
                }
                // User info is read again at click time, so a login completed after initView is
                // taken into account.
                userInfo = UserInfoUtil.getUserInfo(getApplicationContext());
                if (userInfo == null) {//未登录
                    WQUtils.startActivity(this, LoginAccountActivity.class);
                } else {
                    WQUtils.startActivity(this, IssueEntrustActivity.class);
                }

                break;
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.ll_allCase_location:
                if (!NetStateUtil.hasNetWorkConnection(getApplication())) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "当前网络不可用", getResources().getColor(R.color.darkgray)).show();
                    return;
                }
                Intent intent1 = new Intent(this, PickCityActivity.class);
                startActivityForResult(intent1, GOTOCODE_CITY);
                break;
            case R.id.ll_allCase_type:
                if (!NetStateUtil.hasNetWorkConnection(getApplication())) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "当前网络不可用", getResources().getColor(R.color.darkgray)).show();
                    return;
                }
                Intent intent2 = new Intent(this, FieldActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The current field id is passed to the picker as an int only when it is non-empty
                // and positive. An empty cid or "0" sends nothing.
                if (!TextUtils.isEmpty(cid) && Integer.valueOf(cid) > 0) {
                    intent2.putExtra("intent_pick_field", Integer.valueOf(cid));
                }
                startActivityForResult(intent2, GOTOCODE_FIELD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GOTOCODE_FIELD && resultCode == RESULT_OK) {
            String fieldType = data.getStringExtra("intent_pick_field");
            String fieldName = data.getStringExtra("intent_pick_field_name");
            // The field filter changes only when the picker returns both an id and a name. An id
            // of "0" is labelled 全部领域 instead of using the returned name.
            if (!TextUtils.isEmpty(fieldType) && !TextUtils.isEmpty(fieldName)) {
                cid = fieldType;
                if (cid.equals("0")) {
                    tv_allCase_type.setText("全部领域");
                } else {
                    tv_allCase_type.setText(fieldName);
                }
                // Paging restarts at 1 for the new filter, and action 10013 replaces the rows and
                // scrolls to the top.
                page_num = 1;

                getIssueList(10013, city, cid);
            }
        } else if (requestCode == GOTOCODE_CITY && resultCode == RESULT_OK) {
            String cityname = data.getStringExtra(KEY_PICKED_CITY);
            if (!TextUtils.isEmpty(cityname)) {

                // Only the label is shortened: a nine-character name becomes its first six
                // characters followed by "..". The query uses the city code.
                if (cityname.length() > 6) {
                    cityname = cityname.substring(0, 6) + "..";
                }

                tv_allCase_location.setText(cityname);
                page_num = 1;
                // The filter takes the code extra, not the displayed name.
                city = data.getStringExtra(KEY_PICKED_CITY_CODE);

                getIssueList(10013, city, cid);
            }
        }
    }

    private void getIssueList(final int action, String city, String cid) {

        // Each call sets the base URL and builds a new ApiManagerService into the inherited field
        // before posting.
        retrofitManager.setBaseUrl("https://api.service.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        // With no filters, page 2 sends only page_size "10" and page_num "2"; city and cid are
        // added only when non-empty.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("page_size", "" + page_size);
        arrayMap.put("page_num", "" + page_num);
        if (!TextUtils.isEmpty(city)) {
            arrayMap.put("city", city);
        }
        if (!TextUtils.isEmpty(cid)) {
            arrayMap.put("cid", cid);
        }

        apiManagerService.getLawCase(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))//当view销毁的时候将取消订阅上游OnError不会回调
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<AllCase>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<AllCase> response) {
                        if (response != null) {
                            result = response.getData();
                            // A total of "0" shows the no-data view and sends no message, so the
                            // list keeps its previous rows. A null data object skips this check,
                            // and the handler then ignores it.
                            if (result != null && result.getTotal().equals("0")) {
                                rl_no_data.setVisibility(View.VISIBLE);
                                allCase_list_smartrefreshlayout.setVisibility(View.GONE);
                            } else {
                                rl_no_data.setVisibility(View.GONE);
                                allCase_list_smartrefreshlayout.setVisibility(View.VISIBLE);
                                // The list update goes through the handler with the caller's
                                // action code, which decides how result is merged.
                                handler.sendEmptyMessage(action);
                            }
                        }
                    }

                    // On a first load, refresh or filter change, a failure leaves the list as it
                    // was, and page_num is already 1 for the next attempt.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        super.onError(e);
                        if (action == 10012) page_num--;//加载下一页失败，下次重新请求这一页
                    }
                });
    }
}
