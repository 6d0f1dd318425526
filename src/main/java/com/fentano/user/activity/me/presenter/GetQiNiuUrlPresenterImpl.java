/*
 * Requests an upload URL through GetQiNiuUrlModelImpl and hands the answer to the view.
 * getQiNiuUrl and onNext make the same model call, each with a body read from the view at that
 * moment, and the model reports back through this presenter's success and error callbacks.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetQiNiuUrlContract;
import com.fentano.user.activity.me.model.GetQiNiuUrlModelImpl;
import com.fentano.user.base.BasePresenter;

public class GetQiNiuUrlPresenterImpl extends BasePresenter<GetQiNiuUrlContract.View>
        implements GetQiNiuUrlContract.Presenter {

    GetQiNiuUrlContract.View mUrlView;
    GetQiNiuUrlContract.Model mUrlModel;

    public GetQiNiuUrlPresenterImpl(GetQiNiuUrlContract.View urlView){
        this.mUrlView = urlView;
        mUrlModel = new GetQiNiuUrlModelImpl();
    }

    /**
     * The model method is named getQINiuUrl, with a different capital than this method.
     */
    public void getQiNiuUrl() {
        mUrlModel.getQINiuUrl(mUrlView.getApiManager(),mUrlView.getBaseActivity(),
                mUrlView.getUrlBody(),this);
    }

    @Override
    public void onGetUrlSuccess(Result result) {
        mUrlView.onGetUrlSuccess(result);
    }

    @Override
    public void onGetUrlError(Throwable e) {
        mUrlView.onGetUrlError(e);
    }

    /**
     * onNext issues exactly the request getQiNiuUrl does, re-reading the body, so a changed body
     * yields a request for a different URL.
     */
    @Override
    public void onNext() {
        mUrlModel.getQINiuUrl(mUrlView.getApiManager(),mUrlView.getBaseActivity(),
                mUrlView.getUrlBody(),this);

    }
}
