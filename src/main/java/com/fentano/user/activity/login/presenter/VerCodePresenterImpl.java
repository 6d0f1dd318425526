/*
 * Submits a verification code through the model for its view. verCode reads the API manager,
 * activity and request body from the view, then passes them to the model with this presenter as
 * the callback. onVerCodeSuccess and onVerCodeError forward the outcome to the view unchanged.
 */
package com.fentano.user.activity.login.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.VerCodeContract;
import com.fentano.user.activity.login.model.VerCodeModelImpl;
import com.fentano.user.base.BasePresenter;

public class VerCodePresenterImpl extends BasePresenter<VerCodeContract.View> implements VerCodeContract.Presenter{
    VerCodeContract.View mVerCodeView;
    VerCodeContract.Model mVerCodeModel;
    public VerCodePresenterImpl(VerCodeContract.View mView) {
        mVerCodeView = mView;
        mVerCodeModel = new VerCodeModelImpl();
    }

    /**
     * The body is read from the view on every call, so nothing from an earlier attempt is reused.
     */
    public void verCode() {
        mVerCodeModel.verCode(mVerCodeView.getApiManager(),mVerCodeView.getBaseActivity(),mVerCodeView.verCodeBody(),this);
    }

    @Override
    public void onVerCodeSuccess(Result mResult) {
        mVerCodeView.onVerCodeSuccess(mResult);
    }

    @Override
    public void onVerCodeError(Throwable e) {
        mVerCodeView.onVerCodeError(e);
    }
}
