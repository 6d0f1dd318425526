/*
 * Declares the contract for the entrust detail request. The View's entrustDetailBody supplies the
 * body, and the Model is given it with the API service, host activity and Presenter. Success or
 * failure passes through onGetEntrustDetailSuccess or onGetEntrustDetailError, which both
 * Presenter and View declare.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetEntrustDetailContract {
    interface Model {
        void getEntrustDetail(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                           RequestBody requestBody, GetEntrustDetailContract.Presenter presenter);//获取个人委托详情
    }
    interface Presenter {
        void onGetEntrustDetailError(Throwable e);
        void onGetEntrustDetailSuccess(Result result);
    }
    interface View extends BaseView{
        RequestBody  entrustDetailBody();
        void onGetEntrustDetailError(Throwable e);
        void onGetEntrustDetailSuccess(Result result);
    }
}
