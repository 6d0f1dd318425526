/*
 * Mirrors the other collection presenters but builds a law-firm collection model. A request starts
 * in getCollectionAll, goes to the model with the view's API manager, activity and body, and comes
 * back through the success or error callback, which hands it straight to the view.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetCollectionContract;
import com.fentano.user.activity.me.model.GetCollectionLawfirmModelImp;
import com.fentano.user.base.BasePresenter;

public class GetCollectionLawfirmPresenterImp extends BasePresenter<GetCollectionContract.View>
        implements GetCollectionContract.Presenter {

    GetCollectionContract.View mCollectionView;
    GetCollectionContract.Model mCollectionModel;

    public GetCollectionLawfirmPresenterImp(GetCollectionContract.View view){
        this.mCollectionView = view;
        // Swapping only this model is what separates law-firm results from the other collection
        // kinds, since the view contract is shared.
        mCollectionModel = new GetCollectionLawfirmModelImp();
    }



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
