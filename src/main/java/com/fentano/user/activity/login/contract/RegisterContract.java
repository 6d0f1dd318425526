/*
 * Declares the view, presenter and model roles for registering an account: the view builds the
 * request body, the model sends it, and the presenter relays the outcome.
 */
package com.fentano.user.activity.login.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface RegisterContract {
    interface View extends BaseView {
        RequestBody registerBody();

        void registerSuccess(Result result);

        void registerError(Throwable result);
    }

    interface Presenter {
        void registerSuccess(Result result);

        void registerError(Throwable throwable);
    }

    /**
     * Success and error come back through the presenter passed in here, not through a return
     * value.
     */
    interface Model {
        void register(ApiManagerService apiManagerService, FentanoUserBaseActivity fentanoUserBaseActivity, RequestBody body, Presenter registerPresenter);
    }
}
