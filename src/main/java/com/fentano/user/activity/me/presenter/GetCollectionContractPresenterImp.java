/*
 * Asks a contract-collection model for the list and forwards its outcome to the view. The view
 * supplies the API manager, host activity and request body, and the presenter passes itself to the
 * model as the callback that receives the result.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetCollectionContract;
import com.fentano.user.activity.me.model.GetCollectionContractModelImp;
import com.fentano.user.base.BasePresenter;

public class GetCollectionContractPresenterImp extends BasePresenter<GetCollectionContract.View>
        implements GetCollectionContract.Presenter {

    GetCollectionContract.View mCollectionView;
    GetCollectionContract.Model mCollectionModel;

    public GetCollectionContractPresenterImp(GetCollectionContract.View view){
        this.mCollectionView = view;
        // The model is fixed here, so this presenter only ever issues the contract-collection
        // request.
        mCollectionModel = new GetCollectionContractModelImp();
    }


    /**
     * The body is read from the view on each call rather than kept, so a repeated call sends
     * whatever the view holds at that moment.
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
