/*
 * Declares the view, presenter and model roles for resetting a password: the view builds the body,
 * the model sends it, and the presenter reports success or the error.
 */
package com.fentano.user.activity.login.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface ResetPwdContract {
    interface View extends BaseView {
        RequestBody resetBody();

        void resetSuccess(Result response);

        void resetError(Throwable e);

    }

    interface Presenter {
        void resetSuccess(Result response);

        void resetError(Throwable e);
    }

    /**
     * The activity argument ties the request to that activity's lifecycle.
     */
    interface Model {
        void reSetPwd(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, Presenter resetPwdPresenter);
    }
}
