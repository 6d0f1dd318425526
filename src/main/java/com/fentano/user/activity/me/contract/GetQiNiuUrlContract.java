/*
 * Declares the contract for the getQINiuUrl request. The View's getUrlBody supplies the body, and
 * the Model receives it with the API service, host activity and Presenter. Both Presenter and View
 * declare onGetUrlSuccess and onGetUrlError.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetQiNiuUrlContract {
    interface Model{
        void getQINiuUrl(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                         RequestBody requestBody, Presenter presenter);
    }
    interface  Presenter{
        void onGetUrlSuccess(Result result);
        void onGetUrlError(Throwable throwable);
        /**
         * Unlike the success and error callbacks, onNext has no matching method on View.
         */
        void onNext();
    }
    interface View extends BaseView {
        RequestBody getUrlBody();
        void onGetUrlSuccess(Result result);
        void onGetUrlError(Throwable throwable);
    }
}
