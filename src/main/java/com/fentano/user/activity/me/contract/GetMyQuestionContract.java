/*
 * Declares the question-list contract. The View's getQuestionBody yields the request body, and the
 * Model takes it along with the API service, host activity and Presenter. A Result reaches
 * getQuestionSuccess and a Throwable reaches getQuestionError, on Presenter and View alike.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetMyQuestionContract {
    interface Model {
        void getMyQuestion(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                          RequestBody requestBody, Presenter presenter);
    }
    interface Presenter {
        void getQuestionSuccess(Result result);
        void getQuestionError(Throwable e);
    }
    interface View extends BaseView{
        void getQuestionSuccess(Result result);
        void getQuestionError(Throwable e);
        RequestBody getQuestionBody();

    }
}
