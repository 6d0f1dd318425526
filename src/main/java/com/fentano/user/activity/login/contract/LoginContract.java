/*
 * Declares the view, presenter and model roles for logging in: the view builds the body, the model
 * sends it, and the presenter passes the result back to the view.
 */
package com.fentano.user.activity.login.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface LoginContract {
    interface View extends BaseView {
        RequestBody loginBody();

        void loginSuccess(Result response);

        void loginError(Throwable e);

        void loginFail(Result result);
    }

    /**
     * loginFail carries a Result object, while loginError carries a Throwable, so the two failure
     * paths stay separate.
     */
    interface Presenter {
        void loginSuccess(Result response);

        void loginError(Throwable e);

        void loginFail(Result result);
    }


    interface Model {
        void login(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, Presenter loginPresenter);
    }

}
