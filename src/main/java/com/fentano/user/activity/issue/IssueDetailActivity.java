/*
 * Shows one question in a header (field names, time, answer count and favorite state) above a list
 * of its answers. initView builds the header and the adapters, registers on EventBus and calls
 * getDetail, which stores the response in detail and redraws the screen through showDetail.
 * Favoriting and liking update the screen in place, while posting an answer calls getDetail again.
 * A report event, a new intent, or a reply made on an answer's reply screen also trigger a reload.
 * detail stays null until the first load succeeds.
 */
package com.fentano.user.activity.issue;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.adapters.IssueDetailAdapter;
import com.fentano.user.adapters.IssueDetail_Line_Adapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.Event_msg;
import com.fentano.user.bean.FieldBean;
import com.fentano.user.bean.IssueDetail;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情：问题（领域、内容、时间、回答数）和它的回答列表；可收藏、点赞回答、回答问题、举报回答。
 * 由 "Issue_no"（问题 id）打开。
 */
public class IssueDetailActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.lv_issue_detail_list)
    ListView lv_issue_detail_list;
    @BindView(R.id.et_issue_detail_answer)
    EditText et_issue_detail_answer;

    /**
     * These header views are found once in initView, because they live in the inflated header and
     * not in the activity layout.
     */
    private TextView tv_issue_detail_title, tv_issue_detail_time, tv_issue_detail_num;
    private String issue_no;
    private IssueDetail detail;
    private List<IssueDetail.CommentBean> list = new ArrayList<>();
    /**
     * Field names for the header; showDetail refills this list, which lineAdapter also uses.
     */
    private List<String> currentType = new ArrayList<>();
    private IssueDetailAdapter adapter;
    private IssueDetail_Line_Adapter lineAdapter;
    /**
     * 正在点赞的回答行号，由 IssueDetailAdapter 在 commentLike 之前设置。
     */
    private int pos;

    @Override
    protected int setContentView() {
        return R.layout.activity_issue_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        iv_base_activity_back.setVisibility(View.VISIBLE);
        tv_title_center.setText("问题详情");

        // The header is inflated against the list to get layout params but is not attached;
        // passing false for isSelectable to addHeaderView stops it from acting as a row.
        View head = LayoutInflater.from(this).inflate(R.layout.activity_issue_detail_head, lv_issue_detail_list, false);
        tv_issue_detail_title = head.findViewById(R.id.tv_issue_detail_title);
        tv_issue_detail_time = head.findViewById(R.id.tv_issue_detail_time);
        tv_issue_detail_num = head.findViewById(R.id.tv_issue_detail_num);
        RecyclerView rv_issue_detail_type = head.findViewById(R.id.rv_issue_detail_type);
        rv_issue_detail_type.setLayoutManager(new LinearLayoutManager(this));
        lineAdapter = new IssueDetail_Line_Adapter(this, currentType);
        rv_issue_detail_type.setAdapter(lineAdapter);
        // The header is added before setAdapter, which older ListView versions require.
        lv_issue_detail_list.addHeaderView(head, null, false);

        adapter = new IssueDetailAdapter(this, list, new IssueDetailAdapter.mCallback() {
            @Override
            public void more(View anchor, int i) {
                showPop(anchor, i);
            }
        });
        lv_issue_detail_list.setAdapter(adapter);

        // This registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        issue_no = getIntent().getStringExtra("Issue_no");
        getDetail();
    }

    /**
     * REORDER_TO_FRONT 把已打开的详情页带到前面时，换成新问题。
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the new question instead of the first one.
        setIntent(intent);
        issue_no = intent.getStringExtra("Issue_no");
        getDetail();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 举报页（带 "issueDetail" 打开）返回时发 "Is_reported"，重新取详情以更新举报状态。
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMessageEvent(Event_msg msg) {
        // Other messages, such as "updata", are ignored here.
        if (msg != null && "Is_reported".equals(msg.getMessgae())) {
            getDetail();
        }
    }

    /**
     * 2：回答的回复页；在那里回复过（RESULT_OK）则回复数已变，重新取详情。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == RESULT_OK) {
            getDetail();
        }
    }

    @OnClick({R.id.iv_base_activity_back, R.id.tv_title_right, R.id.tv_issue_detail_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.tv_title_right:
                // Ignored until the first detail load succeeds, since the favorite state is read
                // from detail.
                if (detail == null) return;
                if (UserInfoUtil.getUserInfo(this) == null) {
                    WQUtils.startActivity(this, LoginAccountActivity.class);
                } else {
                    // Passes the current state: true when the question is already a favorite, so
                    // favorite removes it; false adds it.
                    favorite("1".equals(detail.getIs_favorite()));
                }
                break;
            case R.id.tv_issue_detail_send:
                String content = et_issue_detail_answer.getText().toString().trim();
                if (UserInfoUtil.getUserInfo(this) == null) {
                    WQUtils.startActivity(this, LoginAccountActivity.class);
                } else if (TextUtils.isEmpty(content)) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请输入回答内容", getResources().getColor(R.color.darkgray)).show();
                } else {
                    answer(content);
                }
                break;
        }
    }

    /**
     * commentLike copies this value when it is called, so setting it again does not affect a
     * request already sent.
     */
    public void setPos(int pos) {
        this.pos = pos;
    }

    private ApiManagerService service() {
        // Each request rebuilds the service with the fixed base URL and default headers, replacing
        // the shared apiManagerService field.
        retrofitManager.setBaseUrl("https://api.bar.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        return apiManagerService;
    }

    private void getDetail() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("qid", issue_no);
        service().getQuestionDetai(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<IssueDetail>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<IssueDetail> response) {
                        detail = response.getData();
                        // With no data, detail becomes null and the views keep their previous
                        // content.
                        if (detail != null) {
                            showDetail();
                        }
                    }
                });
    }

    private void showDetail() {
        tv_issue_detail_title.setText(detail.getTitle() + "");
        String ctime = detail.getCtime();
        // Only the first ten characters of ctime are shown, so a 19-character value keeps its
        // first 10; values of ten characters or fewer, and null, are shown as they are.
        tv_issue_detail_time.setText(ctime != null && ctime.length() > 10 ? ctime.substring(0, 10) : ctime);
        // An empty or null count shows as 0 answers.
        tv_issue_detail_num.setText((TextUtils.isEmpty(detail.getComment_num()) ? "0" : detail.getComment_num()) + "个回答");
        tv_title_right.setText("1".equals(detail.getIs_favorite()) ? "已收藏" : "收藏");

        // 领域 cid（逗号分隔）经领域字典换成名称，每个一行
        currentType.clear();
        List<FieldBean> fieldList = WQUtils.getFieldBean(this);
        // Each cid is compared with every dictionary entry by its value as text. So cid "3,7" with
        // entries valued 3 and 7 gives two names in cid order; ids with no match add nothing.
        if (!TextUtils.isEmpty(detail.getCid()) && fieldList != null) {
            for (String value : detail.getCid().split(",")) {
                for (FieldBean field : fieldList) {
                    if (value.equals(field.getValue() + "")) {
                        currentType.add(field.getTypename());
                    }
                }
            }
        }
        lineAdapter.notifyDataSetChanged();

        list.clear();
        // The answers are replaced wholesale; a null rows field leaves the list empty.
        if (detail.getRows() != null) {
            list.addAll(detail.getRows());
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 给第 pos 行的回答点赞，成功后该行记为已赞、赞数加一。
     */
    public void commentLike(String thread_id, String reply_id, String token) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("thread_id", thread_id);
        arrayMap.put("reply_id", reply_id);
        arrayMap.put("token", token);
        // pos is copied now, so a tap on another row before the response arrives cannot move the
        // update to that row.
        final int position = pos;
        service().commentLike(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<Object>>(this, this, false) {
                    @Override
                    public void onSuccess(Result<Object> response) {
                        // The update is skipped if a reload has since shortened the list.
                        if (position < list.size()) {
                            IssueDetail.CommentBean bean = list.get(position);
                            bean.setIs_liked("1");
                            // An empty count becomes 1; otherwise it is parsed and incremented, so
                            // "5" becomes "6".
                            bean.setUp(String.valueOf(TextUtils.isEmpty(bean.getUp()) ? 1 : Integer.valueOf(bean.getUp()) + 1));
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    private void favorite(final boolean isFavorite) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", "question");
        arrayMap.put("id", issue_no);
        // Picks the delete call when the question is already a favorite and the add call
        // otherwise; both send type "question" and the question id.
        Observable call = isFavorite
                ? service().favorite_delete(RequestBodyUtil.getRequest(arrayMap, this))
                : service().favorite_add(RequestBodyUtil.getRequest(arrayMap, this));
        call.compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<Object>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<Object> response) {
                        // On success the state and label are flipped in place instead of reloading
                        // the detail.
                        detail.setIs_favorite(isFavorite ? "0" : "1");
                        tv_title_right.setText(isFavorite ? "收藏" : "已收藏");
                        WQUtils.showToast(IssueDetailActivity.this, isFavorite ? "已取消收藏" : "收藏成功");
                    }
                });
    }

    private void answer(String content) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // An answer is sent as a comment with only thread_id, so it attaches to the question
        // itself rather than to an existing answer.
        arrayMap.put("thread_id", issue_no);
        arrayMap.put("content", content);
        service().take_comment(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<Object>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<Object> response) {
                        et_issue_detail_answer.setText("");
                        WQUtils.showToast(IssueDetailActivity.this, "回答成功");
                        // 问答列表里的回答数随之刷新
                        EventBus.getDefault().post(new Event_msg("updata"));
                        // Reloading shows the new answer and the updated count.
                        getDetail();
                    }
                });
    }

    /**
     * 回答行的“更多”：举报该回答。举报页带 "issueDetail" 打开，返回时发 "Is_reported"。
     */
    private void showPop(View v, final int i) {
        // Passes the question id as the last argument, where the reply screen passes null.
        ReportPopup.show(this, v, list.get(i).getIs_reported(), list.get(i).getReport_url(), issue_no);
    }
}
