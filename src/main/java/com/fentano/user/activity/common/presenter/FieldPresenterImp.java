/*
 * Links a FieldContract.View to a FieldModelImp built in the constructor. getField collects the
 * API service, activity and request body from the view when it is called and starts the model's
 * request. The model's getFieldSuccess and getFieldError callbacks land here and are forwarded to
 * the view unchanged.
 */
package com.fentano.user.activity.common.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.common.contract.FieldContract;
import com.fentano.user.activity.common.model.FieldModelImp;
import com.fentano.user.base.BasePresenter;

public class FieldPresenterImp extends BasePresenter<FieldContract.View> implements FieldContract.Presenter {

    FieldContract.View mFieldView;
    FieldContract.Model mFieldModel;

    public FieldPresenterImp(FieldContract.View mFieldView) {
        this.mFieldView = mFieldView;
        mFieldModel = new FieldModelImp();
    }

    public void getField() {
        // The presenter itself is the callback target, so results return through the two methods
        // below.
        mFieldModel.getField(mFieldView.getApiManager(), mFieldView.getBaseActivity(), mFieldView.fieldBody(), this);
    }

    @Override
    public void getFieldSuccess(Result result) {
        mFieldView.getFieldSuccess(result);
    }

    @Override
    public void getFieldError(Throwable throwable) {
        mFieldView.getFieldError(throwable);
    }
}
