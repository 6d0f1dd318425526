/*
 * Collects a field, a city and a description and posts them together as one delegation order. The
 * two picker rows open FieldActivity and PickCityActivity for results. onActivityResult stores the
 * returned ids in cid and city and shows their names. The post button checks all three values in
 * order before createOrder sends them, and on success a toast is shown and the screen closes.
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
import com.fentano.user.activity.common.FieldActivity;
import com.fentano.user.activity.common.PickCityActivity;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发布委托：选领域（FieldActivity）、城市（PickCityActivity），写委托内容，createOrder 发布成案源。
 */
public class IssueEntrustActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_title_right)
    TextView tv_title_right;
    @BindView(R.id.tv_issue_entrust_field)
    TextView tv_issue_entrust_field;
    @BindView(R.id.tv_issue_entrust_city)
    TextView tv_issue_entrust_city;
    @BindView(R.id.et_issue_entrust_desc)
    EditText et_issue_entrust_desc;

    /**
     * Hold the picked field id and city code as strings. They are null until a pick succeeds, and
     * TextUtils.isEmpty treats null as empty, so the post checks work from the start.
     */
    private String cid, city;

    @Override
    protected int setContentView() {
        return R.layout.activity_issue_entrust;
    }

    @Override
    protected void initView() {
        super.initView();
        iv_base_activity_back.setVisibility(View.VISIBLE);
        tv_title_center.setText("发布委托");
        tv_title_right.setText("发布");
    }

    @OnClick({R.id.iv_base_activity_back, R.id.tv_title_right, R.id.ll_issue_entrust_field, R.id.ll_issue_entrust_city})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.ll_issue_entrust_field:
                Intent intent = new Intent(this, FieldActivity.class);
                // REORDER_TO_FRONT brings an existing FieldActivity in the task forward instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                if (!TextUtils.isEmpty(cid)) {
                    // Sends the current pick as an Integer. Integer.valueOf throws
                    // NumberFormatException if cid is not a decimal number, and cid only ever
                    // holds the string the picker returned.
                    intent.putExtra("intent_pick_field", Integer.valueOf(cid));
                }
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_issue_entrust_city:
                startActivityForResult(new Intent(this, PickCityActivity.class), 2);
                break;
            case R.id.tv_title_right:
                String desc = et_issue_entrust_desc.getText().toString().trim();
                // The checks run field, then city, then description, and only the first missing
                // value is reported. Example: with a field picked, no city and text typed, the
                // city prompt is shown and no request is sent.
                if (TextUtils.isEmpty(cid)) {
                    showSnackbar("请选择委托领域");
                } else if (TextUtils.isEmpty(city)) {
                    showSnackbar("请选择所在城市");
                } else if (TextUtils.isEmpty(desc)) {
                    showSnackbar("请描述你的委托事项");
                } else {
                    createOrder(desc);
                }
                break;
        }
    }

    private void showSnackbar(String msg) {
        SnackBarUtil.shortSnackbar(getWindow().getDecorView(), msg, getResources().getColor(R.color.darkgray)).show();
    }

    /**
     * 1：领域，"0"（全部领域）不算选中；2：城市，发送城市编码。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an Intent, leaves the earlier cid, city and labels
        // unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1) {
            String fieldType = data.getStringExtra("intent_pick_field");
            // A rejected value keeps the earlier pick: returning "0" after "3" was picked leaves
            // cid as "3".
            if (!TextUtils.isEmpty(fieldType) && !fieldType.equals("0")) {
                cid = fieldType;
                tv_issue_entrust_field.setText(data.getStringExtra("intent_pick_field_name"));
            }
        } else if (requestCode == 2) {
            // The label is replaced only when a non-empty code came back.
            if (!TextUtils.isEmpty(data.getStringExtra("picked_city_code"))) {
                city = data.getStringExtra("picked_city_code");
                tv_issue_entrust_city.setText(data.getStringExtra("picked_city"));
            }
        }
    }

    private void createOrder(String desc) {
        // Re-points the shared retrofitManager and rebuilds apiManagerService with the default
        // headers before every post, so the request is built against this host.
        retrofitManager.setBaseUrl("https://api.service.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("type", "delegation");
        arrayMap.put("cid", cid);
        arrayMap.put("city", city);
        arrayMap.put("desc", desc);
        // The work runs on the io scheduler and the result arrives on the main thread.
        // bindUntilEvent(DESTROY) disposes the subscription when the activity is destroyed, so
        // onSuccess does not run after that.
        apiManagerService.createOrder(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<Object>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<Object> response) {
                        WQUtils.showToast(IssueEntrustActivity.this, "发布成功");
                        // Closes without setting a result for the caller.
                        finish();
                    }
                });
    }
}
