/*
 * Submits a verification code to the server for checking and relays the outcome to the presenter.
 * The request runs on an IO thread, callbacks come back on the main thread, and it stops when the
 * activity is destroyed.
 */
package com.fentano.user.activity.login.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.VerCodeContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class VerCodeModelImpl implements VerCodeContract.Model {
    @Override
    public void verCode(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, VerCodeContract.Presenter codePresenter) {
        // compose with bindUntilEvent(DESTROY) disposes the call when the activity dies.
        // subscribeOn and observeOn split the work between the IO thread and the main thread.
        apiManagerService.verificationCode(body).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(activity, activity, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // The Result is passed to onVerCodeSuccess without any check.
                        codePresenter.onVerCodeSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Calling super first keeps the wrapper's error handling ahead of the
                        // presenter's onVerCodeError.
                        super.onError(e);
                        codePresenter.onVerCodeError(e);
                    }
                });
    }
}
