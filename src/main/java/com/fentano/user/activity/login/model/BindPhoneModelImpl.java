/*
 * Sends the phone-binding request and hands its outcome to the presenter on the main thread. The
 * call runs on an IO thread and is cut off when the activity is destroyed. On error, the wrapper's
 * own handling runs before the presenter is told.
 */
package com.fentano.user.activity.login.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.BindPhoneContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class BindPhoneModelImpl implements BindPhoneContract.Model {
    @Override
    public void bindMobile(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, BindPhoneContract.Presenter presenter) {
        // bindUntilEvent(DESTROY) ends the stream when the activity is destroyed, so no callback
        // reaches a dead screen. subscribeOn puts the network call on an IO thread, and observeOn
        // brings the callbacks back to the main thread.
        apiManagerService.bindMobile(body).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<RegisterBean>>(activity, activity, true) {
                    // The success response is typed as Result<RegisterBean> and goes to the
                    // presenter unchanged.
                    @Override
                    public void onSuccess(Result<RegisterBean> response) {
                        presenter.bindSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Calling super first keeps the wrapper's shared error handling; the
                        // presenter is told only after it.
                        super.onError(e);
                        presenter.bindError(e);
                    }
                });
    }
}
