/*
 * Declares the View, Model and Presenter roles for loading collections. The View supplies the
 * RequestBody and shows the outcome. The Model receives that body with the API service, the host
 * activity and the Presenter, so it can answer through getCollectionSuccess or getCollectionError.
 */
package com.fentano.user.activity.me.contract;

import com.fentano.frame.result.Result;
import com.fentano.user.base.BaseView;
import com.fentano.user.base.FentanoUserBaseActivity;
import com.fentano.user.rest.ApiManagerService;

import okhttp3.RequestBody;

public interface GetCollectionContract  {
    interface Model {
        void getCollectionAll(ApiManagerService apiManager, FentanoUserBaseActivity activity,
                              RequestBody requestBody, GetCollectionContract.Presenter presenter);
    }
    interface Presenter {
        void getCollectionError(Throwable e);
        void getCollectionSuccess(Result result);
    }
    interface View extends BaseView{
        RequestBody collectionBody();
        void getCollectionError(Throwable e);
        void getCollectionSuccess(Result result);
    }
}
