/*
 * Shows one contract template and lets the user buy it. initView keeps "contract_id" in a field,
 * shows "contract_name" as a provisional title, wires the back arrow and buy button to onClick,
 * and loads the detail. Both requests send the same body built by contractBody. Each sets its own
 * base URL on retrofitManager and rebuilds apiManagerService before calling it, so neither depends
 * on which request ran last. The detail reply overwrites the title and fills type, price and
 * content, while the purchase reply only shows a confirmation.
 */
package com.fentano.user.activity.find;

import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.frame.utils.SnackBarUtil;
import com.fentano.user.R;
import com.fentano.user.adapters.SearchListContractAdapter;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.ContractResult;
import com.fentano.user.rest.ApiManagerService;
import com.fentano.user.utils.RequestBodyUtil;
import com.fentano.user.utils.WQUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 合同详情：先显示 "contract_name"，按 "contract_id" 取合同（getContractDetail）显示类型、价格和正文，可购买（getOrder）
 */
public class ContractDetailActivity extends FentanoUserBaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_base_activity_back)
    ImageView iv_base_activity_back;
    @BindView(R.id.tv_title_center)
    TextView tv_title_center;
    @BindView(R.id.tv_contract_title)
    TextView tv_contract_title;
    @BindView(R.id.tv_contract_type)
    TextView tv_contract_type;
    @BindView(R.id.tv_contract_price)
    TextView tv_contract_price;
    @BindView(R.id.tv_contract_content)
    TextView tv_contract_content;
    @BindView(R.id.tv_contract_buy)
    TextView tv_contract_buy;

    /**
     * Read once in initView and used by every request body, so both the detail and the purchase
     * refer to the contract this screen was opened for.
     */
    private String contract_id;

    @Override
    protected int setContentView() {
        return R.layout.activity_contract_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        contract_id = getIntent().getStringExtra("contract_id");
        tv_title_center.setText("合同详情");
        // The name passed by the caller is shown at once, so the header is not blank while the
        // detail loads.
        tv_contract_title.setText(getIntent().getStringExtra("contract_name"));
        iv_base_activity_back.setVisibility(View.VISIBLE);
        iv_base_activity_back.setOnClickListener(this);
        tv_contract_buy.setOnClickListener(this);
        getContractDetail();
    }

    /**
     * Builds a fresh map on each call holding only the contract id. A null id from a missing extra
     * is put in as is.
     */
    private ArrayMap<String, String> contractBody() {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        arrayMap.put("contract_id", contract_id);
        return arrayMap;
    }

    private void getContractDetail() {
        retrofitManager.setBaseUrl("https://api.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        apiManagerService.getContractDetail(RequestBodyUtil.getRequest(contractBody(), this))
                .compose(this.<Result<ContractResult.ContractBean>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<ContractResult.ContractBean>>(this, this, true) {
                    @Override
                    public void onSuccess(Result<ContractResult.ContractBean> response) {
                        ContractResult.ContractBean contract = response.getData();
                        // An empty data payload leaves the screen as initView set it: the intent's
                        // name stays as the title and the other rows are untouched.
                        if (contract == null) return;
                        tv_contract_title.setText(contract.getTitle());
                        // The contract's type value is mapped to a label by the list adapter's
                        // static lookup over the contract-type dictionary, so the list and the
                        // detail show the same name.
                        tv_contract_type.setText(SearchListContractAdapter.getTypeName(contract.getType(), WQUtils.getContractConfigBean(ContractDetailActivity.this)));
                        tv_contract_price.setText(contract.getPrice());
                        tv_contract_content.setText(contract.getContent());
                    }
                });
    }

    /**
     * 购买本合同
     */
    private void getOrder() {
        retrofitManager.setBaseUrl("https://api.service.example");
        apiManagerService = new ApiManagerService(retrofitManager.getRetrofit(getDefaultHeader()));
        apiManagerService.getOrder(RequestBodyUtil.getRequest(contractBody(), this))
                .compose(this.<Result>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(this, this, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // The snackbar is the only sign of success; none of the screen's rows
                        // change.
                        SnackBarUtil.shortSnackbar(getWindow().getDecorView(), "购买成功", getResources().getColor(R.color.darkgray)).show();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_activity_back:
                finish();
                break;
            case R.id.tv_contract_buy:
                getOrder();
                break;
        }
    }
}
