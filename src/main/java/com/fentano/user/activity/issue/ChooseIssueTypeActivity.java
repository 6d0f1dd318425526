/*
 * Screen for asking a question: the user types text, opens ChooseIssueType4Activity with request
 * code 1 to pick a type, and taps the right title action to post. The picked group id and type
 * addNum come back in onActivityResult and stay in fields until askQuestion sends them with the
 * text. A successful post shows a toast, posts an "updata" event on EventBus and closes the
 * screen.
 */
package com.fentano.user.activity.issue;

import android.content.Intent;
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
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.Event_msg;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提问：写问题、选问题类型（ChooseIssueType4Activity），发布后发 "updata" 让问答列表刷新。
 */
public class ChooseIssueTypeActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.et_choose_issue_content)
    EditText et_choose_issue_content;
    @BindView(R.id.tv_choose_issue_type)
    TextView tv_choose_issue_type;

    /**
     * 选中的问题类型：所在组的 type_id 和类型的 addNum。
     */
    private String type_id, addNum;

    @Override
    protected int setContentView() {
        return R.layout.activity_choose_issue_type;
    }

    @Override
    protected void initView() {
        super.initView();
        iv_base_activity_back.setVisibility(View.VISIBLE);
        tv_title_center.setText("提问");
        tv_title_right.setText("发布");
    }

    @OnClick({R.id.iv_base_activity_back, R.id.tv_title_right, R.id.ll_choose_issue_type})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.ll_choose_issue_type:
                Intent intent = new Intent(this, ChooseIssueType4Activity.class);
                // The current addNum is passed so the picker can mark it as added; it is null
                // before the first pick.
                intent.putExtra("addNum", addNum);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_title_right:
                String content = et_choose_issue_content.getText().toString().trim();
                // The text is checked before the type, so when both are missing only the text
                // prompt appears; text that is only whitespace counts as empty after trim.
                if (TextUtils.isEmpty(content)) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请描述你的问题", getResources().getColor(R.color.darkgray)).show();
                } else if (TextUtils.isEmpty(addNum)) {
                    SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "请选择问题类型", getResources().getColor(R.color.darkgray)).show();
                } else {
                    askQuestion(content);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the earlier choice and label as they were.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            type_id = data.getStringExtra("type_id");
            addNum = data.getStringExtra("addNum");
            tv_choose_issue_type.setText(data.getStringExtra("name"));
        }
    }

    private void askQuestion(String content) {
        // The base URL and the service are rebuilt before each post, replacing the shared
        // apiManagerService field.
        retrofitManager.setBaseUrl("https://api.bar.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        // The type's addNum is sent as "cid", with its group id as "type_id" and the text as
        // "title".
        arrayMap.put("type_id", type_id);
        arrayMap.put("cid", addNum);
        arrayMap.put("title", content);
        // The request runs on the IO scheduler and its result is delivered on the main thread; the
        // subscription is disposed when the activity is destroyed, so no result arrives after
        // that.
        apiManagerService.ask_question(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<Object>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<Object> response) {
                        WQUtils.showToast(ChooseIssueTypeActivity.this, "提问成功");
                        // The event is posted before finish so that listening lists can refresh.
                        EventBus.getDefault().post(new Event_msg("updata"));
                        finish();
                    }
                });
    }
}
