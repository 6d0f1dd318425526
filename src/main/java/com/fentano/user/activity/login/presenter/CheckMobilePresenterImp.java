/*
 * Drives the mobile-number check. checkMobile reads the API manager, activity and request body
 * from the view, then passes them to the model with this presenter as the callback. The outcome
 * comes back through one of three methods, and each hands it to the view unchanged.
 */
package com.fentano.user.activity.login.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.CheckMobileContract;
import com.fentano.user.activity.login.model.CheckMobileModelImp;
import com.fentano.user.base.BasePresenter;

public class CheckMobilePresenterImp extends BasePresenter<CheckMobileContract.View> implements CheckMobileContract.Presenter{
    CheckMobileContract.View mCheckView;
    CheckMobileContract.Model mCheckModel;
    public CheckMobilePresenterImp(CheckMobileContract.View mView) {
        mCheckView = mView;
        mCheckModel = new CheckMobileModelImp();
    }

    @Override
    public void checkSuccess(Result mResult) {
        mCheckView.checkSuccess(mResult);
    }

    @Override
    public void checkError(Throwable e) {
        mCheckView.checkError(e);
    }

    /**
     * Unlike checkError, a fail outcome still carries a Result, so the view gets a Result rather
     * than a Throwable.
     */
    @Override
    public void checkFail(Result mResult) {
        mCheckView.checkFail(mResult);
    }

    public void checkMobile() {
        mCheckModel.checkMobile(mCheckView.getApiManager(),mCheckView.getBaseActivity(),
                mCheckView.checkBody(),this);
    }
}
