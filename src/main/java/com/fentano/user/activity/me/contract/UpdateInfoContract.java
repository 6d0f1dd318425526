/*
 * Declares the contract for the updateInfo request. The View's getUpdateBody supplies the body,
 * and the Model gets it with the API service, host activity and Presenter. updateInfoSuccess or
 * updateInfoError report the result on Presenter and View alike.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface UpdateInfoContract {
    interface Model {
        void updateInfo(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                        RequestBody requestBody, Presenter presenter);//修改个人信息
    }
    interface Presenter {
        void updateInfoSuccess(Result result);
        void updateInfoError(Throwable e);
    }
    interface View extends BaseView{
        RequestBody getUpdateBody();
        void updateInfoSuccess(Result result);
        void updateInfoError(Throwable e);
    }
}
