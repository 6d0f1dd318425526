/*
 * Requests a verification code through the model for its view. getVerCode reads the API manager,
 * activity and request body from the view, then passes them to the model with this presenter as
 * the callback. onGetCodeSuccess and onGetCodeError hand the outcome to the view unchanged.
 */
package com.fentano.user.activity.login.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.GetVerCodeContract;
import com.fentano.user.activity.login.model.GetVerCodeModelImp;
import com.fentano.user.base.BasePresenter;

public class GetVerCodePresenterImp extends BasePresenter<GetVerCodeContract.View> implements GetVerCodeContract.Presenter{
    GetVerCodeContract.View mGetCodeView;
    GetVerCodeContract.Model mGetCodeModel;
    public GetVerCodePresenterImp(GetVerCodeContract.View mView) {
        mGetCodeView = mView;
        mGetCodeModel = new GetVerCodeModelImp();
    }

    /**
     * Each call builds a new request body from the view, so repeated calls send whatever the view
     * currently holds.
     */
    public void getVerCode() {
        mGetCodeModel.getVerCode(mGetCodeView.getApiManager(),mGetCodeView.getBaseActivity(),
                mGetCodeView.getCodeBody(),this);
    }

    @Override
    public void onGetCodeSuccess(Result mResult) {
        mGetCodeView.onGetCodeSuccess(mResult);
    }

    @Override
    public void onGetCodeError(Throwable e) {
        mGetCodeView.onGetCodeError(e);
    }
}
