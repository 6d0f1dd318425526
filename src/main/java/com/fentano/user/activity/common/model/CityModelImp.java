/*
 * Fetches the city list through ApiManagerService.getCityList and forwards the outcome to the
 * presenter it is given. The request is subscribed on the RxJava io scheduler and observed on the
 * Android main thread, so presenter and view callbacks may touch widgets directly. The activity is
 * both the lifecycle owner for the subscription and the context handed to ObserverWrapper, and the
 * model keeps no state between calls.
 */
package com.fentano.user.activity.common.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.common.contract.CityContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CityModelImp implements CityContract.Model {

    @Override
    public void getCity(ApiManagerService mApiManagerService, FentanoUserBaseActivity context, RequestBody body, final CityContract.Presenter presenter) {
        mApiManagerService.getCityList(body)
                .compose(context.<Result>bindUntilEvent(ActivityEvent.DESTROY))//当view销毁的时候将取消订阅上游OnError不会回调
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(context, context, true) {
                    @Override
                    public void onSuccess(Result response) {
                       presenter.getCitySuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The wrapper's own error handling runs first; only then is the presenter
                        // told.
                        super.onError(e);
                        presenter.getCityError(e);
                    }
                });
    }
}
