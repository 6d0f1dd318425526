/*
 * Requests an image URL from the getQiNiuImgUrl endpoint and reports it to the GetQiNiuUrlContract
 * presenter. The class differs from the other models in that it also overrides onNext, so emitted
 * items reach the presenter directly. The call runs on an IO thread, callbacks run on the main
 * thread, and the activity's destruction disposes the subscription.
 */
package com.fentano.user.activity.me.model;

import com.fentano.frame.okhttp.ObserverWrapper;
import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetQiNiuUrlContract;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.bean.QiNiuPicBean;
import com.fentano.user.rest.ApiManagerService;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public class GetQiNiuUrlModelImpl implements GetQiNiuUrlContract.Model {
    @Override
    public void getQINiuUrl(ApiManagerService apiManagerService, FentanoUserBaseActivity activity, RequestBody body, final GetQiNiuUrlContract.Presenter presenter) {
        // The DESTROY binding keeps a late URL response from reaching the presenter after
        // teardown, and the scheduler pair keeps the request off the UI thread.
        apiManagerService.getQiNiuImgUrl(body)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverWrapper<Result<QiNiuPicBean>>(activity, activity, true) {
                    @Override
                    public void onSuccess(Result response) {
                        // This forwards to the same presenter method as onNext, and whether it
                        // runs depends on ObserverWrapper, whose onNext this class replaces.
                        presenter.onGetUrlSuccess(response);
                    }

                    @Override
                    public void onNext(Result<QiNiuPicBean> response) {
                        presenter.onGetUrlSuccess(response);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The error path still calls super first, unlike onNext, so the wrapper's
                        // error handling runs before onGetUrlError.
                        super.onError(e);
                        presenter.onGetUrlError(e);
                    }
                });
    }
}
