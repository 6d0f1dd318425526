/*
 * Declares the roles for asking the server to send a verification code: the view supplies the
 * request body, the model performs the call, and the presenter relays the outcome.
 */
package com.fentano.user.activity.login.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetVerCodeContract {
    interface View extends BaseView {
        RequestBody getCodeBody();

        void onGetCodeSuccess(Result response);

        void onGetCodeError(Throwable e);
    }

    /**
     * The presenter argument is the one the model calls back with the result.
     */
    interface Model {
        void getVerCode(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, Presenter codePresenter);
    }

    interface Presenter {
        void onGetCodeSuccess(Result response);

        void onGetCodeError(Throwable e);
    }
}
