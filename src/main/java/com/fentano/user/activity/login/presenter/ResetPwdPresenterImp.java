/*
 * Runs a password reset through the model for its view. resetPwd reads the API manager, activity
 * and request body from the view, then hands them to the model's reSetPwd with this presenter as
 * the callback. resetSuccess and resetError pass the outcome back to the view.
 */
package com.fentano.user.activity.login.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.ResetPwdContract;
import com.fentano.user.activity.login.model.ResetPwdModelImp;
import com.fentano.user.base.BasePresenter;

public class ResetPwdPresenterImp extends BasePresenter<ResetPwdContract.View> implements ResetPwdContract.Presenter{
    ResetPwdContract.View mResetView;
    ResetPwdContract.Model mResetModel;
    public ResetPwdPresenterImp(ResetPwdContract.View mView) {
        mResetView = mView;
        mResetModel = new ResetPwdModelImp();
    }

    /**
     * The model method is spelled reSetPwd, unlike this method's name.
     */
    public void resetPwd() {
        mResetModel.reSetPwd(mResetView.getApiManager(),mResetView.getBaseActivity(),
                mResetView.resetBody(),this);
    }

    @Override
    public void resetSuccess(Result result) {
        mResetView.resetSuccess(result);
    }

    @Override
    public void resetError(Throwable throwable) {
        mResetView.resetError(throwable);
    }
}
