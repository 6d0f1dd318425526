/*
 * Sends the password-reset request and reports success or error to the presenter. The work runs on
 * an IO thread, results come back on the main thread, and the stream is disposed when the activity
 * is destroyed.
 */
package com.fentano.user.activity.login.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.ResetPwdContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class ResetPwdModelImp implements ResetPwdContract.Model {
    @Override
    public void reSetPwd(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, ResetPwdContract.Presenter resetPwdPresenter) {
        // Binding to DESTROY stops callbacks after the activity is gone. The two scheduler calls
        // move the request off the main thread and deliver its outcome on it.
        apiManagerService.resetPassword(body).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(activity, activity, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // resetSuccess receives the raw Result.
                        resetPwdPresenter.resetSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The wrapper's own error handling runs before resetError is called with
                        // the same Throwable.
                        super.onError(e);
                        resetPwdPresenter.resetError(e);
                    }
                });
    }
}
