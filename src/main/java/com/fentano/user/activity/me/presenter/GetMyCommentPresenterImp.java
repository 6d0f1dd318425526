/*
 * Fetches the user's comments via a comment model and relays the reply to the view. The view
 * supplies request inputs and receives either the Result or the Throwable through this presenter.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetMyCommentContract;
import com.fentano.user.activity.me.model.GetMyCommentModelImp;
import com.fentano.user.base.BasePresenter;

public class GetMyCommentPresenterImp extends BasePresenter<GetMyCommentContract.View>
        implements GetMyCommentContract.Presenter {

    GetMyCommentContract.View mCommentView;
    GetMyCommentContract.Model mCommentModel;

    public GetMyCommentPresenterImp(GetMyCommentContract.View view){
        this.mCommentView = view;
        mCommentModel = new GetMyCommentModelImp();
    }




    /**
     * The view's getCommentBody is read anew on each call, so the request follows whatever the
     * view holds when it is made.
     */
    public void getMyComment() {
        mCommentModel.getMyComment(mCommentView.getApiManager(),mCommentView.getBaseActivity(),
                mCommentView.getCommentBody(),this);
    }

    @Override
    public void getCommentSuccess(Result result) {
        mCommentView.getCommentSuccess(result);
    }

    /**
     * The error is passed to the view as is, with no retry here.
     */
    @Override
    public void getCommentError(Throwable e) {
        mCommentView.getCommentError(e);
    }
}
