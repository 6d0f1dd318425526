/*
 * Declares the contract for the order-close request. The View's orderCloseBody supplies the body,
 * and the Model gets it with the API service, host activity and Presenter. orderCloseSuccess and
 * orderCloseError report the outcome on both Presenter and View.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetOrderCloseContract {
    interface Model {
        void getOrderClose(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                         RequestBody requestBody, Presenter presenter);
    }
    interface Presenter {
        void orderCloseSuccess(Result result);
        void orderCloseError(Throwable e);
    }
    interface View extends BaseView{
        void orderCloseSuccess(Result result);
        void orderCloseError(Throwable e);
        RequestBody orderCloseBody();
    }
}
