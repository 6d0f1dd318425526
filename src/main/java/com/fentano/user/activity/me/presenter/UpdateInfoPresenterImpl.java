/*
 * Sends a profile update: updateInfo passes the view's API manager, activity and update body to
 * the model, which reports back here. Success and failure go to the view unchanged.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.UpdateInfoContract;
import com.fentano.user.activity.me.model.UpdateInfoModelImpl;
import com.fentano.user.base.BasePresenter;

public class UpdateInfoPresenterImpl extends BasePresenter<UpdateInfoContract.View>
        implements UpdateInfoContract.Presenter {

    UpdateInfoContract.View mUpdateView;
    UpdateInfoContract.Model mUpdateModel;

    public UpdateInfoPresenterImpl(UpdateInfoContract.View view){
        this.mUpdateView = view;
        mUpdateModel = new UpdateInfoModelImpl();
    }


    /**
     * Each call sends one update built from the body the view returns at that time, with no check
     * of its content here.
     */
    public void updateInfo() {
        mUpdateModel.updateInfo(mUpdateView.getApiManager(),mUpdateView.getBaseActivity(),
                mUpdateView.getUpdateBody(),this);
    }


    @Override
    public void updateInfoSuccess(Result result) {
        mUpdateView.updateInfoSuccess(result);
    }

    @Override
    public void updateInfoError(Throwable e) {
        mUpdateView.updateInfoError(e);
    }
}
