/*
 * Sends an order-close request built from requestBody and tells the GetOrderCloseContract
 * presenter whether it succeeded. The request runs on an IO thread and the reply arrives on the
 * Android main thread. The call is abandoned if the activity is destroyed first, and the result is
 * kept as an untyped Result.
 */
package com.fentano.user.activity.me.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetOrderCloseContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GetOrderCloseModelImp implements GetOrderCloseContract.Model {

    @Override
    public void getOrderClose(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody requestBody, final GetOrderCloseContract.Presenter presenter) {
        // Because of bindUntilEvent(DESTROY), a close request still in flight when the activity
        // ends produces no presenter callback. The schedulers move the call off the main thread
        // and the reply back onto it.
        apiManagerService.orderClose(requestBody)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(activity, activity, true) {

                    @Override
                    public void onSuccess(Result response) {
                        // orderCloseSuccess receives the raw Result and is left to inspect it.
                        presenter.orderCloseSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // super.onError runs first so that the wrapper's failure handling happens
                        // before orderCloseError.
                        super.onError(e);
                        presenter.orderCloseError(e);
                    }
                });
    }
}
