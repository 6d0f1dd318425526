/*
 * Sends the account registration request and relays the outcome to the presenter. The request runs
 * on an IO thread, its callbacks arrive on the main thread, and it is disposed when the activity
 * is destroyed.
 */
package com.fentano.user.activity.login.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.RegisterContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.RegisterBean;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class RegisterModelImp implements RegisterContract.Model {
    @Override
    public void register(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody requestBody, RegisterContract.Presenter registerPresenter) {
        // The lifecycle binding ends the stream on DESTROY. subscribeOn(io) runs the call in the
        // background, and observeOn(mainThread) lets the presenter update views directly.
        apiManagerService.register(requestBody).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<RegisterBean>>(activity, activity, true) {
                    // The response is typed as Result<RegisterBean> and goes to registerSuccess
                    // unchanged.
                    @Override
                    public void onSuccess(Result<RegisterBean> response) {
                        registerPresenter.registerSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The wrapper's shared error handling runs before the presenter sees the
                        // Throwable.
                        super.onError(e);
                        registerPresenter.registerError(e);
                    }

                });
    }

}
