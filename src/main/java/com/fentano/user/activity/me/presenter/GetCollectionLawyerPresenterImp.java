/*
 * Requests the lawyer collection through a dedicated model and relays the reply to the view
 * unchanged. The view provides everything the request needs, and this presenter is handed to the
 * model as its callback.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetCollectionContract;
import com.fentano.user.activity.me.model.GetCollectionLawyerModelImp;
import com.fentano.user.base.BasePresenter;

public class GetCollectionLawyerPresenterImp extends BasePresenter<GetCollectionContract.View>
        implements GetCollectionContract.Presenter {

    GetCollectionContract.View mCollectionView;
    GetCollectionContract.Model mCollectionModel;

    public GetCollectionLawyerPresenterImp(GetCollectionContract.View view){
        this.mCollectionView = view;
        // Same GetCollectionContract view as the sibling presenters, so the view cannot tell which
        // kind answered except by the content of the result.
        mCollectionModel = new GetCollectionLawyerModelImp();
    }


    /**
     * Each call starts a new request, and no guard stops overlapping calls.
     */
    public void getCollectionAll() {
        mCollectionModel.getCollectionAll(mCollectionView.getApiManager(),mCollectionView.getBaseActivity(),
                mCollectionView.collectionBody(),this);
    }

    @Override
    public void getCollectionSuccess(Result result) {
        mCollectionView.getCollectionSuccess(result);
    }

    @Override
    public void getCollectionError(Throwable e) {
        mCollectionView.getCollectionError(e);
    }
}
