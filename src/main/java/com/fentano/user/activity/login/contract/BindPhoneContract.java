/*
 * Declares the three roles in binding a phone number: the view builds the request body, the model
 * sends it, and the presenter receives the outcome to pass back to the view.
 */
package com.fentano.user.activity.login.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface BindPhoneContract {
    interface View extends BaseView {
        /**
         * 绑定请求
         */
        RequestBody bindBody();

        /**
         * 绑定成功后
         */
        void bindSuccess(Result result);

        /**
         * 绑定失败后
         */
        void bindError(Throwable e);
    }

    interface Model {
        /**
         * The activity is passed so that the request can be tied to its lifecycle, as
         * BindPhoneModelImpl does.
         */
        void bindMobile(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body,
                        Presenter bindMobilePresenter);
    }

    interface Presenter {
        void bindSuccess(Result result);

        void bindError(Throwable e);
    }
}
