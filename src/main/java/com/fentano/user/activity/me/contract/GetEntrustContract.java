/*
 * Declares the contract for the entrust request. The View's entrustBody builds the body, and the
 * Model gets it together with the API service, host activity and Presenter. The Presenter's
 * success and error callbacks mirror the View's.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetEntrustContract {
    interface Model {
        void getEntrustAll(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                              RequestBody requestBody, Presenter presenter);
    }
    interface Presenter {
        void getEntrustError(Throwable e);
        void getEntrustSuccess(Result result);
    }
    interface View extends BaseView{
        RequestBody entrustBody();
        void getEntrustError(Throwable e);
        void getEntrustSuccess(Result result);
    }
}
