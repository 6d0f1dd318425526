/*
 * Shows one entrust order, fetched by its order number, and lets the viewer act on it. initView
 * reads the "order_no" extra, creates the detail and close presenters, and starts the detail load.
 * The presenters call back into entrustDetailBody and orderCloseBody to build requests, and into
 * the success methods with the results. A loaded bean is kept in detailBean and drawn by
 * showDetail, which picks the visible actions from the bean's tag and status. A confirmed cancel
 * or end goes to the close presenter, and a successful close reloads the detail.
 */
package com.fentano.user.activity.me;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentano.frame.okhttp.RetrofitManager;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.GlideUtil;
import com.fentano.user.R;
import com.fentano.user.activity.me.contract.GetEntrustDetailContract;
import com.fentano.user.activity.me.contract.GetOrderCloseContract;
import com.fentano.user.activity.me.presenter.GetEntrustDetailPresenterImp;
import com.fentano.user.activity.me.presenter.GetOrderClosePresenterImp;
import com.fentano.user.adapter.EntrustListAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.EntrustDetailBean;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.ui.CircleImageView;
import com.fentano.user.ui.Self_2Dialog;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.RequestBody;

/**
 * 委托详情（extra "order_no"，发布和接受的列表都打开这里）。详情里的 tag 说明我是发布方（"publish"）
 * 还是接受方（"accept"）：发布方看到接单律师并可取消（待接受）或结束（服务中）委托，两者都走 orderClose；
 * 接受方可打电话给委托人。在线沟通的两个按钮（绑定里有）没有可去的页面，点击不做事。
 */
public class MePublishEntrustDetailActivity extends FentanoUserBaseActivity
        implements GetEntrustDetailContract.View, GetOrderCloseContract.View {

    @BindView(R.id.iv_base_activity_back)
    ImageView ivBaseActivityBack;
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.entrust_desc)
    TextView entrustDesc;
    @BindView(R.id.entrust_info)
    TextView entrustInfo;
    @BindView(R.id.entrust_no)
    TextView entrustNo;
    @BindView(R.id.detail_linear)
    LinearLayout detailLinear;
    @BindView(R.id.lawyer_icon)
    CircleImageView lawyerIcon;
    @BindView(R.id.lawyer_name)
    TextView lawyerName;
    @BindView(R.id.lawyer_firm)
    TextView lawyerFirm;
    @BindView(R.id.entrust_button)
    Button entrustButton;
    @BindView(R.id.lawyer_info)
    LinearLayout lawyerInfo;
    @BindView(R.id.entrust_online)
    LinearLayout entrustOnline;
    @BindView(R.id.entrust_mobile)
    LinearLayout entrustMobile;
    @BindView(R.id.entrust_cancel)
    TextView entrustCancel;
    @BindView(R.id.entrust_rl_accept)
    RelativeLayout entrustRlAccept;
    @BindView(R.id.entrust_accept_online)
    LinearLayout entrustAcceptOnline;
    @BindView(R.id.entrust_accept_mobile)
    LinearLayout entrustAcceptMobile;
    @BindView(R.id.entrust_linear_accept)
    LinearLayout entrustLinearAccept;

    /**
     * Read once in initView and used by both request bodies, so the close request targets the same
     * order whose detail was shown.
     */
    private String order_no;
    /**
     * Stays null until a detail response with data arrives. onClick checks it, so a tap on a phone
     * row before loading dials nothing.
     */
    private EntrustDetailBean detailBean;
    private GetEntrustDetailPresenterImp mDetailPresenter;
    private GetOrderClosePresenterImp mClosePresenter;

    @Override
    protected int setContentView() {
        return R.layout.activity_me_entrust_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitleCenter.setText("委托详情");
        ivBaseActivityBack.setVisibility(View.VISIBLE);
        order_no = getIntent().getStringExtra("order_no");
        apiManagerService = new ApiManagerService(RetrofitManager.getInstance(this, "https://api.account.example").getRetrofit());
        mDetailPresenter = new GetEntrustDetailPresenterImp(this);
        mClosePresenter = new GetOrderClosePresenterImp(this);
        // Loading starts only after order_no is read, because the presenter builds its request
        // from entrustDetailBody, which reads that field.
        mDetailPresenter.getEntrustDetail();
    }

    private void showDetail(EntrustDetailBean bean) {
        String status = bean.getStatus();
        // Any tag other than "publish", null included, is treated as the accepting side.
        boolean publish = "publish".equals(bean.getTag());
        entrustNo.setText("委托编号：" + bean.getOrder_no());
        // A null creation time is shown as an empty string rather than "null". The status label
        // comes from EntrustListAdapter.statusName.
        entrustInfo.setText(EntrustListAdapter.statusName(status) + "  " + (bean.getCtime() == null ? "" : bean.getCtime()));
        entrustDesc.setText(bean.getContent());

        // 发布方：有律师接单后显示律师
        if (publish && !TextUtils.isEmpty(bean.getLawyer_name())) {
            lawyerInfo.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().loadImage(getApplicationContext(), lawyerIcon, bean.getLawyer_avatar(), true);
            lawyerName.setText(bean.getLawyer_name());
            lawyerFirm.setText(bean.getLawyer_firm());
        } else {
            lawyerInfo.setVisibility(View.GONE);
        }
        // At most one action group is visible. A publisher with status "0" sees cancel, a
        // publisher with "1" sees the end button, an acceptor with "1" sees the accept row, and
        // every other case shows none; for example, an acceptor viewing status "0" gets no
        // actions.
        entrustCancel.setVisibility(publish && "0".equals(status) ? View.VISIBLE : View.GONE);
        entrustButton.setVisibility(publish && "1".equals(status) ? View.VISIBLE : View.GONE);
        entrustRlAccept.setVisibility(!publish && "1".equals(status) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_base_activity_back, R.id.entrust_button, R.id.entrust_online, R.id.entrust_mobile,
            R.id.entrust_cancel, R.id.entrust_accept_online, R.id.entrust_accept_mobile})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.entrust_cancel:
                confirmClose("确定要取消该委托吗？");
                break;
            case R.id.entrust_button:
                confirmClose("确定要结束该委托吗？");
                break;
            // The publisher's phone row calls the lawyer and the acceptor's row calls the client.
            // Both numbers come from the last loaded bean.
            case R.id.entrust_mobile:
                dial(detailBean == null ? null : detailBean.getLawyer_mobile());
                break;
            case R.id.entrust_accept_mobile:
                dial(detailBean == null ? null : detailBean.getUser_mobile());
                break;
        }
    }

    private void dial(String mobile) {
        // Empty or null numbers are skipped. ACTION_DIAL only opens the dialer with the number
        // filled in and needs no call permission.
        if (!TextUtils.isEmpty(mobile)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
        }
    }

    /**
     * Cancel and end share this path and differ only in the message. Both send the same close
     * request for order_no.
     */
    private void confirmClose(String message) {
        final Self_2Dialog dialog = new Self_2Dialog(this, true);
        dialog.setMessage(message);
        dialog.setYesOnclickListener("确定", new Self_2Dialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                dialog.dismiss();
                mClosePresenter.getOrderClose();
            }
        });
        dialog.setSeeOnclickListener("取消", new Self_2Dialog.onSeeOnclickListener() {
            @Override
            public void onSeeClick() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public ApiManagerService getApiManager() {
        return apiManagerService;
    }

    @Override
    public FentanoUserBaseActivity getBaseActivity() {
        return this;
    }

    @Override
    public RequestBody entrustDetailBody() {
        // Only the order number is sent; RequestBodyUtil turns the map into the request body, with
        // this activity as context.
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("order_no", order_no);
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    @Override
    public void onGetEntrustDetailSuccess(Result result) {
        // The data is cast straight to EntrustDetailBean. A null payload leaves the screen as it
        // was and sets detailBean back to null.
        detailBean = (EntrustDetailBean) result.getData();
        if (detailBean != null) {
            showDetail(detailBean);
        }
    }

    @Override
    public void onGetEntrustDetailError(Throwable e) {
    }

    @Override
    public RequestBody orderCloseBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("order_no", order_no);
        return RequestBodyUtil.getRequest(arrayMap, this);
    }

    /**
     * 关闭后重新取详情，页面显示"已关闭"且不再有操作按钮。
     */
    @Override
    public void orderCloseSuccess(Result result) {
        WQUtils.showToast(this, "委托已关闭");
        // Reloading takes the new status and buttons from the server rather than changing the
        // views here, and the response replaces detailBean.
        mDetailPresenter.getEntrustDetail();
    }

    @Override
    public void orderCloseError(Throwable e) {
    }
}
