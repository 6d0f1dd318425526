/*
 * Requests an upload token from the server and relays the result to the presenter. The call is
 * made on an IO thread, its callbacks are delivered on the main thread, and it is bound to the
 * activity's lifecycle so it ends on destroy.
 */
package com.fentano.user.activity.login.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.GetQiNiuTokenContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.QiNiuTokenBean;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GetQiNiuTokenModelImp implements GetQiNiuTokenContract.Model {
    @Override
    public void getQiNiuToken(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody requestBody, GetQiNiuTokenContract.Presenter qiNiuTokenPresenter) {
        // Disposing on DESTROY stops a late response from calling into a presenter whose activity
        // is gone. subscribeOn and observeOn keep the network work off the main thread but deliver
        // the outcome on it.
        apiManagerService.getQiNiuToken(requestBody).compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<QiNiuTokenBean>>(activity, activity, true) {
                    // The observer is typed Result<QiNiuTokenBean>, but this method takes the
                    // response as a plain Result and hands it on as is.
                    @Override
                    public void onSuccess(Result response) {
                        qiNiuTokenPresenter.onGetTokenSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Shared error handling in the wrapper runs before onGetTokenError is
                        // called.
                        super.onError(e);
                        qiNiuTokenPresenter.onGetTokenError(e);
                    }
                });
    }
}
