/*
 * Declares the roles for checking a verification code the user entered: the view supplies the
 * body, the model sends it, and the presenter relays the outcome.
 */
package com.fentano.user.activity.login.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface VerCodeContract {
    interface View extends BaseView {
        RequestBody verCodeBody();

        void onVerCodeSuccess(Result response);

        void onVerCodeError(Throwable e);
    }

    /**
     * The body is passed in the verCode parameter and the presenter is called back when the
     * request completes.
     */
    interface Model {
        void verCode(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody verCode, Presenter onVerCodePresenter);
    }

    interface Presenter {
        void onVerCodeSuccess(Result response);

        void onVerCodeError(Throwable e);
    }
}
