/*
 * Loads user information: getUserInfo passes the view's API manager, activity and body to the info
 * model with this presenter as callback. Both outcomes go straight to the view.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetUserInfoContract;
import com.fentano.user.activity.me.model.GetUserInfoModelImpl;
import com.fentano.user.base.BasePresenter;

public class GetUserInfoPresenterImpl extends BasePresenter<GetUserInfoContract.View>
        implements GetUserInfoContract.Presenter {

    GetUserInfoContract.View mInfoView;
    GetUserInfoContract.Model mInfoModel;

    public GetUserInfoPresenterImpl(GetUserInfoContract.View view){
        this.mInfoView = view;
        mInfoModel = new GetUserInfoModelImpl();
    }


    /**
     * A new request is sent on each call, built from the view's current body.
     */
    public void getUserInfo() {
        mInfoModel.getUserInfo(mInfoView.getApiManager(),mInfoView.getBaseActivity(),
                mInfoView.getUserInfoBody(),this);
    }


    @Override
    public void getUserInfoSuccess(Result result) {
        mInfoView.getUserInfoSuccess(result);
    }

    @Override
    public void getUserInfoError(Throwable e) {
        mInfoView.getUserInfoError(e);
    }
}
