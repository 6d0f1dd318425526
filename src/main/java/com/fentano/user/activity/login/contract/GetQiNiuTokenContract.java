/*
 * Declares the view, model and presenter roles for fetching an upload token: the view builds the
 * request body, the model sends it, and the presenter reports success or the error back.
 */
package com.fentano.user.activity.login.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetQiNiuTokenContract {
    interface View extends BaseView {
        RequestBody qiNiuTokenBody();

        void onGetTokenSuccess(Result result);

        void onGetTokenError(Throwable e);
    }

    /**
     * The activity lets the model bind the request to that screen's lifecycle.
     */
    interface Model {
        void getQiNiuToken(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, Presenter qiNiuTokenPresenter);
    }

    interface Presenter {
        void onGetTokenSuccess(Result response);

        void onGetTokenError(Throwable e);
    }
}
