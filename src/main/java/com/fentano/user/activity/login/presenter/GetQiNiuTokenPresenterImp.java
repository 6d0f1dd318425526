/*
 * Fetches a token through the model on behalf of its view. getQiNiuToken reads the API manager,
 * activity and request body from the view, then passes them to the model with this presenter as
 * the callback. The success and error methods return the outcome to the view unchanged.
 */
package com.fentano.user.activity.login.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.GetQiNiuTokenContract;
import com.fentano.user.activity.login.model.GetQiNiuTokenModelImp;
import com.fentano.user.base.BasePresenter;

public class GetQiNiuTokenPresenterImp extends BasePresenter<GetQiNiuTokenContract.View> implements GetQiNiuTokenContract.Presenter{
    GetQiNiuTokenContract.View mQiNiuView;
    GetQiNiuTokenContract.Model mQiNiuModel;
    public GetQiNiuTokenPresenterImp(GetQiNiuTokenContract.View mView) {
        mQiNiuView = mView;
        mQiNiuModel = new GetQiNiuTokenModelImp();
    }

    /**
     * The view must be able to supply qiNiuTokenBody whenever this is called, because the body is
     * built at call time.
     */
    public void getQiNiuToken() {
        mQiNiuModel.getQiNiuToken(mQiNiuView.getApiManager(),mQiNiuView.getBaseActivity(),
                mQiNiuView.qiNiuTokenBody(),this);
    }

    @Override
    public void onGetTokenSuccess(Result mResult) {
        mQiNiuView.onGetTokenSuccess(mResult);
    }

    @Override
    public void onGetTokenError(Throwable e) {
        mQiNiuView.onGetTokenError(e);
    }
}
