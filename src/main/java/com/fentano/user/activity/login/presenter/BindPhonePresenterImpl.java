/*
 * Bridges the bind-phone screen and its model. bindMobile reads the API manager, activity and
 * request body from the view, then passes them to the model with this presenter as the callback.
 * bindSuccess and bindError hand the outcome back to the view unchanged.
 */
package com.fentano.user.activity.login.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.BindPhoneContract;
import com.fentano.user.activity.login.model.BindPhoneModelImpl;
import com.fentano.user.base.BasePresenter;

public class BindPhonePresenterImpl extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter{
    BindPhoneContract.View mBindView;
    BindPhoneContract.Model mBindModel;
    public BindPhonePresenterImpl(BindPhoneContract.View view) {
        mBindView = view;
        mBindModel = new BindPhoneModelImpl();
    }


    /**
     * The request body is read from the view on each call and never cached, so it reflects
     * whatever the view holds at that moment.
     */
    public void bindMobile() {
        mBindModel.bindMobile(mBindView.getApiManager(),mBindView.getBaseActivity(),mBindView.bindBody(),this);
    }

    @Override
    public void bindSuccess(Result bindResult) {
        mBindView.bindSuccess(bindResult);
    }

    @Override
    public void bindError(Throwable e) {
        mBindView.bindError(e);
    }
}
