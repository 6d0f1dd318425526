/*
 * Shows one case. initView reads "order_no" from the intent and passes it to caseDetail, which
 * posts it and fills field, city, time and content from the reply on the main thread. Field and
 * city are converted to display names with the same static lookups the list adapters use, against
 * dictionaries read through WQUtils. The back arrow's click reaches onClick through the @OnClick
 * wiring in the generated binding.
 */
package com.fentano.user.activity.find;

import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.R;
import com.fentano.user.adapters.AllCaseListAdapter;
import com.fentano.user.adapters.SearchListLawAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.AllCase;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 案源详情：按 "order_no" 取案源（caseDetail）并显示
 */
public class CaseDetailActivity extends FentanoUserBaseActivity {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_case_field)
    TextView tv_case_field;
    @BindView(R.id.tv_case_city)
    TextView tv_case_city;
    @BindView(R.id.tv_case_time)
    TextView tv_case_time;
    @BindView(R.id.tv_case_content)
    TextView tv_case_content;

    @Override
    protected int setContentView() {
        return R.layout.activity_case_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("案源详情");
        iv_base_activity_back.setVisibility(View.VISIBLE);
        // If the extra is missing this passes null, and that null is what goes into the request
        // body.
        caseDetail(getIntent().getStringExtra("order_no"));
    }

    @OnClick(R.id.iv_base_activity_back)
    public void onClick() {
        finish();
    }

    private void caseDetail(String order_no) {
        // The base URL is set before getRetrofit is called, so the service built on the next line
        // sends this request to that host.
        retrofitManager.setBaseUrl("https://api.account.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("order_no", order_no);
        // bindUntilEvent ends the subscription when the activity is destroyed, so a late reply
        // never reaches onSuccess after the views are gone. The request runs on an io thread and
        // the result is observed on the main thread, where views may be updated.
        apiManagerService.caseDetail(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(this.<Result<AllCase.CaseBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<AllCase.CaseBean>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<AllCase.CaseBean> response) {
                        AllCase.CaseBean data = response.getData();
                        tv_case_field.setText(SearchListLawAdapter.getFieldName(data.getCid(), WQUtils.getFieldBean(CaseDetailActivity.this)));
                        tv_case_city.setText(AllCaseListAdapter.getCityName(data.getCity(), WQUtils.getCityConfigBean(CaseDetailActivity.this).getAll()));
                        tv_case_time.setText(data.getCtime());
                        tv_case_content.setText(data.getContent());
                    }
                });
    }
}
