/*
 * Submits a lawyer authentication request through the model and reports the outcome to the view.
 * The view supplies the API manager, activity and request body, and this presenter acts as the
 * model's callback.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.LawyerAuthContract;
import com.fentano.user.activity.me.model.LawyerAuthModelImp;
import com.fentano.user.base.BasePresenter;

public class LawyerAuthPresenterImp extends BasePresenter<LawyerAuthContract.View>
        implements LawyerAuthContract.Presenter {

    LawyerAuthContract.View mLawyerView;
    LawyerAuthContract.Model mLawyerModel;

    public LawyerAuthPresenterImp(LawyerAuthContract.View view){
        this.mLawyerView = view;
        mLawyerModel = new LawyerAuthModelImp();
    }

    /**
     * The body is taken from the view when called, so the view's form data must be set first.
     */
    public void lawyerAuth() {
        mLawyerModel.lawyerAuth(mLawyerView.getApiManager(),mLawyerView.getBaseActivity(),
                mLawyerView.getLawyerAuthBody(),this);
    }

    @Override
    public void onLawyerAuthSuccess(Result result) {
        mLawyerView.onLawyerAuthSuccess(result);
    }

    @Override
    public void onLawyerAuthError(Throwable e) {
        mLawyerView.onLawyerAuthError(e);
    }
}
