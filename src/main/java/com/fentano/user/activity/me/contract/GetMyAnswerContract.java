/*
 * Declares the contract that AnswerFragment fills as View. Its getAnswerBody supplies the paged
 * request body, and the Model receives that body with the API service, host activity and
 * Presenter. The Presenter's getAnswerSuccess and getAnswerError match the View's callbacks.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetMyAnswerContract {
    interface Model {
        void getMyAnswer(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                         RequestBody requestBody, GetMyAnswerContract.Presenter presenter);
    }
    interface Presenter {
        void getAnswerSuccess(Result result);
        void getAnswerError(Throwable e);
    }
    interface View extends BaseView{
        void getAnswerSuccess(Result result);
        void getAnswerError(Throwable e);
        RequestBody getAnswerBody();

    }
}
