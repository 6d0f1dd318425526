/*
 * Declares the contract for the lawyerAuth request. The View's getLawyerAuthBody builds the body,
 * and the Model is handed it with the API service, host activity and Presenter. The outcome
 * arrives at onLawyerAuthSuccess or onLawyerAuthError, which Presenter and View both declare.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

/*律师认证接口*/
public interface LawyerAuthContract {
    interface Model {
        void lawyerAuth(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                         RequestBody requestBody, Presenter presenter);
    }
    interface Presenter {
        void onLawyerAuthSuccess(Result result);
        void onLawyerAuthError(Throwable throwable);
    }
    interface View extends BaseView {
        RequestBody getLawyerAuthBody();
        void onLawyerAuthSuccess(Result result);
        void onLawyerAuthError(Throwable throwable);
    }
}
