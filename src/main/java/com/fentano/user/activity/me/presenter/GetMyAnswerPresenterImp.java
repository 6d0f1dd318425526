/*
 * Loads the user's own answers: getMyAnswer passes the view's API manager, activity and answer
 * body to the model, which calls back here. Success and error are forwarded to the view unchanged.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetMyAnswerContract;
import com.fentano.user.activity.me.model.GetMyAnswerModelImp;
import com.fentano.user.base.BasePresenter;

public class GetMyAnswerPresenterImp extends BasePresenter<GetMyAnswerContract.View>
        implements GetMyAnswerContract.Presenter {

    GetMyAnswerContract.View mAnswerView;
    GetMyAnswerContract.Model mAnswerModel;

    public GetMyAnswerPresenterImp(GetMyAnswerContract.View view){
        this.mAnswerView = view;
        mAnswerModel = new GetMyAnswerModelImp();
    }

    /**
     * Each call sends a fresh request built from the view's current body; repeated calls are not
     * merged.
     */
    public void getMyAnswer() {
        mAnswerModel.getMyAnswer(mAnswerView.getApiManager(),mAnswerView.getBaseActivity(),
                mAnswerView.getAnswerBody(),this);
    }

    @Override
    public void getAnswerSuccess(Result result) {
        mAnswerView.getAnswerSuccess(result);
    }

    @Override
    public void getAnswerError(Throwable e) {
        mAnswerView.getAnswerError(e);
    }
}
