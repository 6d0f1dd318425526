/*
 * Requests the full entrust list through an entrust model and returns the outcome to the view. The
 * view supplies the API manager, activity and request body on each call, and this presenter serves
 * as the model's callback.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetEntrustContract;
import com.fentano.user.activity.me.model.GetEntrustModelImp;
import com.fentano.user.base.BasePresenter;

public class GetEntrustPresenterImp extends BasePresenter<GetEntrustContract.View>
        implements GetEntrustContract.Presenter {

    GetEntrustContract.View mEntrustView;
    GetEntrustContract.Model mEntrustModel;

    public GetEntrustPresenterImp(GetEntrustContract.View view){
        this.mEntrustView = view;
        mEntrustModel = new GetEntrustModelImp();
    }


    /**
     * The body comes from entrustBody at call time, so paging or filter changes in the view apply
     * to the next call.
     */
    public void getEntrustAll() {
        mEntrustModel.getEntrustAll(mEntrustView.getApiManager(),mEntrustView.getBaseActivity(),
                mEntrustView.entrustBody(),this);
    }

    @Override
    public void getEntrustSuccess(Result result) {
        mEntrustView.getEntrustSuccess(result);
    }

    @Override
    public void getEntrustError(Throwable e) {
        mEntrustView.getEntrustError(e);
    }
}
