/*
 * Loads one entrust record's detail. The view builds the request body, the model runs it with the
 * view's API manager and activity, and this presenter receives the outcome as callback and passes
 * it to the view.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetEntrustDetailContract;
import com.fentano.user.activity.me.model.GetEntrustDetailModelImp;
import com.fentano.user.base.BasePresenter;

public class GetEntrustDetailPresenterImp extends BasePresenter<GetEntrustDetailContract.View>
        implements GetEntrustDetailContract.Presenter {

    GetEntrustDetailContract.View mDetailView;
    GetEntrustDetailContract.Model mDetailModel;

    public GetEntrustDetailPresenterImp(GetEntrustDetailContract.View view){
        this.mDetailView = view;
        mDetailModel = new GetEntrustDetailModelImp();
    }


    /**
     * Nothing is cached, so calling this again fetches the detail afresh using the body the view
     * returns at that time.
     */
    public void getEntrustDetail() {
        mDetailModel.getEntrustDetail(mDetailView.getApiManager(),mDetailView.getBaseActivity(),
                mDetailView.entrustDetailBody(),this);
    }

    /**
     * The Result goes to the view untouched; any parsing happens there.
     */
    @Override
    public void onGetEntrustDetailSuccess(Result result) {
        mDetailView.onGetEntrustDetailSuccess(result);
    }

    @Override
    public void onGetEntrustDetailError(Throwable e) {
        mDetailView.onGetEntrustDetailError(e);
    }
}
