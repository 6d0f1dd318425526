/*
 * Loads the details of one entrust record described by entrustBody and reports them to the
 * GetEntrustDetailContract presenter. The request is made on an IO thread and the outcome is
 * delivered on the Android main thread. The activity's destruction disposes the call, and nothing
 * is stored between invocations.
 */
package com.fentano.user.activity.me.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetEntrustDetailContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.EntrustDetailBean;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GetEntrustDetailModelImp implements GetEntrustDetailContract.Model {
    @Override
    public void getEntrustDetail(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody entrustBody, final GetEntrustDetailContract.Presenter presenter) {
        // Composing bindUntilEvent(DESTROY) stops the callbacks once the activity is torn down.
        // subscribeOn(io) moves the request off the main thread, and observeOn(mainThread) lets
        // the presenter touch views directly.
        apiManagerService.getEntrustDetail(entrustBody)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<EntrustDetailBean>>(activity, activity, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // The observer is typed Result<EntrustDetailBean>, but the override
                        // receives a raw Result, so the presenter gets the payload without a
                        // compile-time type.
                        presenter.onGetEntrustDetailSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError runs before the presenter callback so that the wrapper's
                        // default failure handling is not skipped.
                        super.onError(e);
                        presenter.onGetEntrustDetailError(e);
                    }
                });
    }
}
