/*
 * Asks the server to send a verification code and reports the outcome to the presenter. The
 * request runs on an IO thread, the callbacks arrive on the main thread, and the stream is
 * disposed when the activity is destroyed.
 */
package com.fentano.user.activity.login.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.GetVerCodeContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GetVerCodeModelImp implements GetVerCodeContract.Model {
    @Override
    public void getVerCode(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, GetVerCodeContract.Presenter codePresenter) {
        // compose(bindUntilEvent(DESTROY)) ties the call to the activity's lifecycle.
        // subscribeOn(io) runs the request in the background, and observeOn(mainThread) delivers
        // the callbacks on the main thread.
        apiManagerService.getVerificationCode(body).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(activity, activity, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // The presenter receives the raw Result without inspection.
                        codePresenter.onGetCodeSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError must stay first so that the wrapper's handling happens
                        // before onGetCodeError.
                        super.onError(e);
                        codePresenter.onGetCodeError(e);
                    }
                });
    }
}
