/*
 * Declares the MVP contract for loading the city list. The View supplies the request body and
 * receives the outcome, the Presenter relays it, and the Model runs the request and calls the
 * Presenter back with success or error.
 */
package com.fentano.user.activity.common.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

/**
 * explain :城市列表
 */

public interface CityContract {

    interface Model {
        void getCity(ApiManagerService mApiManagerService, FentanoUserBaseActivity context, RequestBody body, Presenter presenter);
    }

    interface Presenter {
        void getCitySuccess(Result response);

        void getCityError(Throwable e);
    }

    interface View extends BaseView {

        void getCitySuccess(Result response);

        void getCityError(Throwable e);

        /**
         * The presenter calls this at the start of every request, so the body reflects the view's
         * state at that moment.
         */
        RequestBody cityBody();
    }
}
