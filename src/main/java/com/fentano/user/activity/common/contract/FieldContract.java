/*
 * Declares the MVP contract for loading the practice-field list. The View builds the request body
 * and gets the result, the Model performs the request, and the Presenter passes the Model's
 * success or error on to the View.
 */
package com.fentano.user.activity.common.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

/**
 * explain :执业领域
 */

public interface FieldContract {

    interface Model {
        void getField(ApiManagerService mApiManagerService, FentanoUserBaseActivity context, RequestBody body, Presenter presenter);
    }

    interface Presenter {
        void getFieldSuccess(Result response);

        void getFieldError(Throwable e);
    }

    interface View extends BaseView {

        void getFieldSuccess(Result response);

        void getFieldError(Throwable e);

        /**
         * The presenter reads this each time a request starts, not once at construction.
         */
        RequestBody fieldBody();
    }
}
