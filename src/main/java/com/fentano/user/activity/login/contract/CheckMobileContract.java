/*
 * Declares the view, model and presenter roles for checking whether a mobile number is registered;
 * the view supplies the body and the presenter relays the results.
 */
package com.fentano.user.activity.login.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface CheckMobileContract {
    interface View extends BaseView {
        RequestBody checkBody();

        void checkSuccess(Result result);

        void checkError(Throwable e);

        void checkFail(Result result);
    }

    interface Model {
        void checkMobile(ApiManagerService apiManagerService, FentanoUserBaseActivity base, RequestBody body, Presenter mobilePresenter);
    }

    /**
     * There are two failure paths: checkError gets a Throwable, while checkFail gets a Result
     * object.
     */
    interface Presenter {
        void checkSuccess(Result result);

        void checkError(Throwable e);

        void checkFail(Result result);
    }
}
