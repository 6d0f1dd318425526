/*
 * Runs registration through the model for its view. register reads the API manager, activity and
 * request body from the view, then passes them to the model with this presenter as the callback.
 * registerSuccess and registerError hand the outcome to the view unchanged.
 */
package com.fentano.user.activity.login.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.RegisterContract;
import com.fentano.user.activity.login.model.RegisterModelImp;
import com.fentano.user.base.BasePresenter;

public class RegisterPresenterImp extends BasePresenter<RegisterContract.View> implements RegisterContract.Presenter{
    RegisterContract.View mRegisterView;
    RegisterContract.Model mRegisterModel;
    public RegisterPresenterImp(RegisterContract.View mView) {
        mRegisterView = mView;
        mRegisterModel = new RegisterModelImp();
    }

    /**
     * The request body comes from the view at call time, so the view must have its inputs ready
     * before this is called.
     */
    public void register() {
        mRegisterModel.register(mRegisterView.getApiManager(),mRegisterView.getBaseActivity(),
                mRegisterView.registerBody(),this);
    }

    @Override
    public void registerSuccess(Result result) {
        mRegisterView.registerSuccess(result);
    }

    @Override
    public void registerError(Throwable throwable) {
        mRegisterView.registerError(throwable);
    }
}
