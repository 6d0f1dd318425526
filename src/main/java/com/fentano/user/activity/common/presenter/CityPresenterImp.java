/*
 * Links a CityContract.View to a CityModelImp created in the constructor. getCity reads the API
 * service, activity and request body from the view at call time and hands them to the model. The
 * model reports back through getCitySuccess or getCityError, and both are passed straight to the
 * view.
 */
package com.fentano.user.activity.common.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.common.contract.CityContract;
import com.fentano.user.activity.common.model.CityModelImp;
import com.fentano.user.base.BasePresenter;

public class CityPresenterImp extends BasePresenter<CityContract.View> implements CityContract.Presenter {

    CityContract.View mCityView;
    CityContract.Model mCityModel;

    public CityPresenterImp(CityContract.View mCityView) {
        this.mCityView = mCityView;
        mCityModel = new CityModelImp();
    }

    public void getCity() {
        // Passing this makes the model answer the presenter rather than the view directly.
        mCityModel.getCity(mCityView.getApiManager(), mCityView.getBaseActivity(), mCityView.cityBody(), this);
    }

    @Override
    public void getCitySuccess(Result result) {
        mCityView.getCitySuccess(result);
    }

    @Override
    public void getCityError(Throwable throwable) {
        mCityView.getCityError(throwable);
    }
}
