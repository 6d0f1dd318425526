/*
 * Sends an order-close request through a dedicated model and reports the outcome to the view. The
 * view supplies the API manager, activity and request body, and this presenter receives the
 * model's callbacks.
 */
package com.fentano.user.activity.me.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.me.contract.GetOrderCloseContract;
import com.fentano.user.activity.me.model.GetOrderCloseModelImp;
import com.fentano.user.base.BasePresenter;

public class GetOrderClosePresenterImp extends BasePresenter<GetOrderCloseContract.View>
        implements GetOrderCloseContract.Presenter {


    GetOrderCloseContract.View mCloseView;
    GetOrderCloseContract.Model mCloseModel;

    public GetOrderClosePresenterImp(GetOrderCloseContract.View view){
        this.mCloseView = view;
        mCloseModel = new GetOrderCloseModelImp();

    }

    /**
     * The body is read from the view at call time, so it must already describe the order to close.
     */
    public void getOrderClose() {
        mCloseModel.getOrderClose(mCloseView.getApiManager(),mCloseView.getBaseActivity(),
                mCloseView.orderCloseBody(),this);
    }

    @Override
    public void orderCloseSuccess(Result result) {
        mCloseView.orderCloseSuccess(result);
    }

    @Override
    public void orderCloseError(Throwable e) {
        // The failure reaches the view unchanged; this presenter keeps no state about the attempt.
        mCloseView.orderCloseError(e);
    }
}
