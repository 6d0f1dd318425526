/*
 * Loads the user's questions: getMyQuestion builds a request from the view's API manager, activity
 * and question body and gives it to the model with this presenter as callback. The outcome is
 * handed to the view unchanged.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetMyQuestionContract;
import com.fentano.user.activity.me.model.GetMyQuestionModelImp;
import com.fentano.user.base.BasePresenter;

public class GetMyQuestionPresenterImp extends BasePresenter<GetMyQuestionContract.View>
        implements GetMyQuestionContract.Presenter {

    GetMyQuestionContract.View mQuestionView;
    GetMyQuestionContract.Model mQuestionModel;

    public GetMyQuestionPresenterImp(GetMyQuestionContract.View view){
        this.mQuestionView = view;
        mQuestionModel = new GetMyQuestionModelImp();
    }



    /**
     * Calling again sends another request built from the view's current body.
     */
    public void getMyQuestion() {
        mQuestionModel.getMyQuestion(mQuestionView.getApiManager(),mQuestionView.getBaseActivity(),
                mQuestionView.getQuestionBody(),this);

    }

    @Override
    public void getQuestionSuccess(Result result) {
        mQuestionView.getQuestionSuccess(result);
    }

    @Override
    public void getQuestionError(Throwable e) {
        mQuestionView.getQuestionError(e);
    }
}
