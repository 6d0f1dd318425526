/*
 * Shows one law firm's details: initView sets up the title bar, then posts the "lawfirm_id" intent
 * extra to the lawFirmDetail API. The request runs on an IO thread and its result arrives on the
 * main thread, where onSuccess fills the logo, name, address, field and introduction views. The
 * subscription is tied to the activity's DESTROY event, so a late reply does not reach views after
 * the activity is gone. The back arrow finishes the activity.
 */
package com.fentano.user.activity.find;

import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.adapters.SearchListLawAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.LawsFirmResult;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 律所详情：按 "lawfirm_id" 取律所资料（lawFirmDetail）并显示
 */
public class LawFirmDetailActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.iv_lawfirm_logo)
    ImageView iv_lawfirm_logo;
    @BindView(R.id.tv_lawfirm_name)
    TextView tv_lawfirm_name;
    @BindView(R.id.tv_lawfirm_address)
    TextView tv_lawfirm_address;
    @BindView(R.id.tv_lawfirm_field)
    TextView tv_lawfirm_field;
    @BindView(R.id.tv_lawfirm_intro)
    TextView tv_lawfirm_intro;

    @Override
    protected int setContentView() {
        return R.layout.activity_lawfirm_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("律所详情");
        iv_base_activity_back.setVisibility(View.VISIBLE);
        iv_base_activity_back.setOnClickListener(this);
        // If the extra is absent, the id is null and is still put into the request map.
        lawFirmDetail(getIntent().getStringExtra("lawfirm_id"));
    }

    private void lawFirmDetail(String lawfirm_id) {
        // Sets the shared retrofitManager base URL and rebuilds apiManagerService from it, so the
        // service field points at this host for later calls too.
        retrofitManager.setBaseUrl("https://api.account.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("lawfirm_id", lawfirm_id);
        apiManagerService.lawFirmDetail(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(this.<Result<LawsFirmResult.LawsFirm>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<LawsFirmResult.LawsFirm>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<LawsFirmResult.LawsFirm> response) {
                        LawsFirmResult.LawsFirm firm = response.getData();
                        // A response with no data leaves every view at its layout default.
                        if (firm == null) return;
                        GlideUtil.getInstance().loadCornerImage(LawFirmDetailActivity.this, iv_lawfirm_logo, firm.getLogo());
                        tv_lawfirm_name.setText(firm.getOffice_name());
                        tv_lawfirm_address.setText(firm.getAddress());
                        // The field label comes from the firm's cid, looked up by
                        // SearchListLawAdapter.getFieldName against the field data from
                        // WQUtils.getFieldBean, as the lawyer detail page does.
                        tv_lawfirm_field.setText(SearchListLawAdapter.getFieldName(firm.getCid(), WQUtils.getFieldBean(LawFirmDetailActivity.this)));
                        tv_lawfirm_intro.setText(firm.getIntroduce());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
