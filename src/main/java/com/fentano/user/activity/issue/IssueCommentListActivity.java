/*
 * Shows the replies under one answer and lets the user reply to the answer or to a chosen reply.
 * initView reads the ids through readIntent, which subclasses override, then loads the list with
 * getComment into an adapter that reports row taps back. Sending goes through takeComment, which
 * clears the reply target, resets the input box, sets RESULT_OK and reloads the list. Each load
 * clears and refills the shared list, then notifies the adapter.
 */
package com.fentano.user.activity.issue;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.activity.login.LoginAccountActivity;
import com.fentano.user.adapters.CommentListAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.CommentList;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.UserInfoUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 一条回答下的回复列表（"Thread_id" 问题、"Reply_id" 回答、"UID"/"U_NAME" 回答者）：
 * 回复回答或某条回复、举报回复。回复过则以 RESULT_OK 返回。
 */
public class IssueCommentListActivity extends FentanoUserBaseActivity implements CommentListAdapter.OnRecyclerviewItemClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.rv_issue_comment_list)
    RecyclerView rv_issue_comment_list;
    @BindView(R.id.et_issue_comment_content)
    EditText et_issue_comment_content;

    /**
     * Filled by readIntent; reply_id decides whether requests are limited to one answer, and uid
     * is handed to the adapter.
     */
    protected String thread_id, reply_id, uid, u_name;
    private List<CommentList.CommentBean> list = new ArrayList<>();
    private CommentListAdapter adapter;
    /**
     * 正在回复的那条回复；为 null 时回复回答本身。
     */
    private CommentList.CommentBean replyTo;

    @Override
    protected int setContentView() {
        return R.layout.activity_issue_comment_list;
    }

    @Override
    protected void initView() {
        super.initView();
        iv_base_activity_back.setVisibility(View.VISIBLE);
        tv_title_center.setText("全部回复");
        // readIntent must run before the hint and the adapter are built, because both use u_name
        // and uid.
        readIntent(getIntent());
        et_issue_comment_content.setHint("回复 @" + u_name);
        rv_issue_comment_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommentListAdapter(this, list, this, uid);
        rv_issue_comment_list.setAdapter(adapter);
        getComment();
    }

    protected void readIntent(Intent intent) {
        thread_id = intent.getStringExtra("Thread_id");
        reply_id = intent.getStringExtra("Reply_id");
        uid = intent.getStringExtra("UID");
        u_name = intent.getStringExtra("U_NAME");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 11：举报页，返回 15 后重新取列表以更新举报状态
        if (requestCode == 11 && resultCode == 15) {
            getComment();
        }
    }

    @OnClick({R.id.iv_base_activity_back, R.id.tv_issue_comment_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.tv_issue_comment_send:
                String content = et_issue_comment_content.getText().toString().trim();
                // A logged-out user is sent to login even when text was typed; the text is only
                // checked after login.
                if (UserInfoUtil.getUserInfo(this) == null) {
                    WQUtils.startActivity(this, LoginAccountActivity.class);
                } else if (TextUtils.isEmpty(content)) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请输入回复内容", getResources().getColor(R.color.darkgray)).show();
                } else {
                    takeComment(content);
                }
                break;
        }
    }

    @Override
    public void onItemClickListener(View view, int position) {
        reply(position);
    }

    /**
     * 回复第 position 条回复。
     */
    public void reply(int position) {
        replyTo = list.get(position);
        // An is_anonymous value of "0" shows the poster's stored name; any other value, including
        // null, shows the anonymous label.
        String name = "0".equals(replyTo.getIs_anonymous()) ? replyTo.getAnonymous_username() : "匿名用户";
        et_issue_comment_content.setHint("回复 @" + name);
        et_issue_comment_content.requestFocus();
    }

    private ApiManagerService service() {
        // Every request rebuilds the service with the fixed base URL and default headers,
        // replacing the shared apiManagerService field.
        retrofitManager.setBaseUrl("https://api.bar.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        return apiManagerService;
    }

    private void getComment() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("thread_id", thread_id);
        // Left out when empty, so IssueAskListActivity, which sets no reply_id, gets the replies
        // for the whole question.
        if (!TextUtils.isEmpty(reply_id)) {
            arrayMap.put("reply_id", reply_id);
        }
        service().getComment(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<CommentList>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<CommentList> response) {
                        // The list is cleared first, so a reload replaces the rows instead of
                        // appending to them; a null data or rows field leaves the list empty.
                        list.clear();
                        if (response.getData() != null && response.getData().getRows() != null) {
                            list.addAll(response.getData().getRows());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private void takeComment(String content) {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("thread_id", thread_id);
        if (!TextUtils.isEmpty(reply_id)) {
            arrayMap.put("parent_id", reply_id);
        }
        // The replied-to id is the chosen reply if there is one, otherwise the answer itself. For
        // example, opened on answer R with reply C tapped, parent_id is R and replyed_id is C;
        // with no tap, both are R.
        String replyed_id = replyTo != null ? replyTo.getReply_id() : reply_id;
        if (!TextUtils.isEmpty(replyed_id)) {
            arrayMap.put("replyed_id", replyed_id);
        }
        arrayMap.put("content", content);
        service().take_comment(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<Object>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<Object> response) {
                        // The target is reset only on success, so after a failed send the next
                        // send still goes to the same reply.
                        replyTo = null;
                        et_issue_comment_content.setText("");
                        et_issue_comment_content.setHint("回复 @" + u_name);
                        WQUtils.showToast(IssueCommentListActivity.this, "回复成功");
                        // RESULT_OK tells the opening screen that a reply was added; the list here
                        // is reloaded right after.
                        setResult(RESULT_OK);
                        getComment();
                    }
                });
    }

    /**
     * 回复行的“更多”：举报该回复，举报页以 11 打开。
     */
    public void more(final int position, ImageView anchor) {
        // Passes the row's reported flag and report URL, with null as the last argument where
        // IssueDetailActivity passes the question id.
        ReportPopup.show(this, anchor, list.get(position).getIs_reported(), list.get(position).getReport_url(), null);
    }
}
