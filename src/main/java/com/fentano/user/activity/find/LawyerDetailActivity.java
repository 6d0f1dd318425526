/*
 * Shows one lawyer's profile: initView sets up the title bar and posts the "lawyer_id" intent
 * extra to the lawyerDetail API. The reply is handled on the main thread, where onSuccess loads
 * the avatar as a circle and fills the name, firm, field and signature text. The subscription ends
 * at the activity's DESTROY event, so a reply arriving later does not touch the cleared views. The
 * back arrow finishes the page.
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
import com.fentano.user.bean.LawsResult;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 律师详情：按 "lawyer_id" 取律师资料（lawyerDetail）并显示
 */
public class LawyerDetailActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.iv_lawyer_avatar)
    ImageView iv_lawyer_avatar;
    @BindView(R.id.tv_lawyer_name)
    TextView tv_lawyer_name;
    @BindView(R.id.tv_lawyer_firm)
    TextView tv_lawyer_firm;
    @BindView(R.id.tv_lawyer_field)
    TextView tv_lawyer_field;
    @BindView(R.id.tv_lawyer_sign)
    TextView tv_lawyer_sign;

    @Override
    protected int setContentView() {
        return R.layout.activity_lawyer_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tv_title_center.setText("律师详情");
        iv_base_activity_back.setVisibility(View.VISIBLE);
        iv_base_activity_back.setOnClickListener(this);
        // LawyerListActivity passes the tapped row's user_id under this key; a missing extra sends
        // a null id.
        lawyerDetail(getIntent().getStringExtra("lawyer_id"));
    }

    private void lawyerDetail(String lawyer_id) {
        // Overwrites the shared base URL and builds a fresh apiManagerService each time the detail
        // is requested.
        retrofitManager.setBaseUrl("https://api.account.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("lawyer_id", lawyer_id);
        apiManagerService.lawyerDetail(RequestBodyUtil.getRequest(arrayMap, this))
                .compose(this.<Result<LawsResult.LawsBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<LawsResult.LawsBean>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<LawsResult.LawsBean> response) {
                        LawsResult.LawsBean lawyer = response.getData();
                        // Without data, the views keep their layout text and no image is loaded.
                        if (lawyer == null) return;
                        GlideUtil.getInstance().loadCircleImage(LawyerDetailActivity.this, iv_lawyer_avatar, lawyer.getAvatar());
                        tv_lawyer_name.setText(lawyer.getTrue_name());
                        tv_lawyer_firm.setText(lawyer.getOffice_name());
                        // The cid is turned into a label by SearchListLawAdapter.getFieldName
                        // using the field data from WQUtils.getFieldBean, as on the law firm page.
                        tv_lawyer_field.setText(SearchListLawAdapter.getFieldName(lawyer.getCid(), WQUtils.getFieldBean(LawyerDetailActivity.this)));
                        tv_lawyer_sign.setText(lawyer.getSignature());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow's id is handled here; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
        }
    }
}
