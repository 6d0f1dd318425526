/*
 * Declares the user-info contract. The View's getUserInfoBody supplies the request body, and the
 * Model takes it with the API service, host activity and Presenter. getUserInfoSuccess delivers a
 * Result and getUserInfoError a Throwable, on both Presenter and View.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetUserInfoContract {
    interface Model {
        void getUserInfo(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                         RequestBody requestBody, Presenter presenter);//获取个人信息
    }
    interface Presenter {
        void getUserInfoSuccess(Result result);
        void getUserInfoError(Throwable e);
    }
    interface View extends BaseView{
        RequestBody getUserInfoBody();
        void getUserInfoSuccess(Result result);
        void getUserInfoError(Throwable e);
    }
}
