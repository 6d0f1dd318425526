/*
 * Fetches the question collection: getCollectionAll hands the view's API manager, activity and
 * body to a question model, which reports back through this presenter. Each callback passes the
 * Result or Throwable to the view without inspecting it.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetCollectionContract;
import com.fentano.user.activity.me.model.GetCollectionQuestionModelImp;
import com.fentano.user.base.BasePresenter;

public class GetCollectionQuestionPresenterImp extends BasePresenter<GetCollectionContract.View>
        implements GetCollectionContract.Presenter {

    GetCollectionContract.View mCollectionView;
    GetCollectionContract.Model mCollectionModel;

    public GetCollectionQuestionPresenterImp(GetCollectionContract.View view){
        this.mCollectionView = view;
        // Only this model choice distinguishes the question list from the contract, law-firm and
        // lawyer lists.
        mCollectionModel = new GetCollectionQuestionModelImp();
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
