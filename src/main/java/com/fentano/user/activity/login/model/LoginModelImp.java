/*
 * Sends the login request and routes each outcome to the presenter: success, error and fail. The
 * network call runs on an IO thread, callbacks arrive on the main thread, and the stream is
 * disposed when the activity is destroyed.
 */
package com.fentano.user.activity.login.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.LoginContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class LoginModelImp implements LoginContract.Model {
    @Override
    public void login(ApiManagerService apiManagerService, FentanoUserBaseActivity activity,
                      RequestBody body, LoginContract.Presenter loginPresenter) {
        // Binding to DESTROY keeps a slow login response from reaching a finished screen. The
        // scheduler pair moves the request off the main thread and brings results back to it.
        apiManagerService.login(body)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(activity, activity, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // The response goes to the presenter untouched; no super call is made
                        // here.
                        loginPresenter.loginSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The wrapper handles the error first, then the presenter's loginError
                        // receives the same Throwable.
                        super.onError(e);
                        loginPresenter.loginError(e);
                    }

                    @Override
                    public void onFail(Result result) {
                        // onFail carries a Result rather than an exception. The wrapper's handling
                        // runs before loginFail is called.
                        super.onFail(result);
                        loginPresenter.loginFail(result);
                    }
                });
    }
}
