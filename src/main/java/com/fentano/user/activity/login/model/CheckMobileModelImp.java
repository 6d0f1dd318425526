/*
 * Asks the server whether a mobile number is registered and sends the answer to the presenter. The
 * request runs off the main thread, its callbacks come back on the main thread, and it stops when
 * the activity is destroyed.
 */
package com.fentano.user.activity.login.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.CheckMobileContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class CheckMobileModelImp implements CheckMobileContract.Model {
    @Override
    public void checkMobile(ApiManagerService apiManagerService, FentanoUserBaseActivity base, RequestBody body, CheckMobileContract.Presenter mobilePresenter) {
        // The lifecycle binding is applied before the thread switches, so destroying the base
        // activity disposes the call whichever thread it is on.
        apiManagerService.checkMobileRegister(body).compose(base.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result>(base, base, true) {
                    // The response is passed through unchanged; checkSuccess must read it itself.
                    @Override
                    public void onSuccess(Result response) {
                        mobilePresenter.checkSuccess(response);
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The wrapper's error handling runs first, then checkError gets the same
                        // Throwable.
                        super.onError(e);
                        mobilePresenter.checkError(e);
                    }

                    @Override
                    public void onFail(Result result) {
                        // onFail is a separate path from onError and carries a Result. The
                        // wrapper's handling runs before checkFail receives that Result.
                        super.onFail(result);
                        mobilePresenter.checkFail(result);
                    }
                });
    }
}
