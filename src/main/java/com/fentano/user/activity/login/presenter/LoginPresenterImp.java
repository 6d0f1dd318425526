/*
 * Runs login through the model for its view. login reads the API manager, activity and request
 * body from the view, then passes them to the model with this presenter as the callback. The
 * outcome returns through one of three methods, and each forwards it to the view unchanged.
 */
package com.fentano.user.activity.login.presenter;

import com.fentano.frame.result.Result;
import com.fentano.user.activity.login.contract.LoginContract;
import com.fentano.user.activity.login.model.LoginModelImp;
import com.fentano.user.base.BasePresenter;

public class LoginPresenterImp extends BasePresenter<LoginContract.View> implements LoginContract.Presenter{
    LoginContract.View mLoginView;
    LoginContract.Model mLoginModel;
    public LoginPresenterImp(LoginContract.View mView) {
        mLoginView = mView;
        mLoginModel = new LoginModelImp();
    }

    public void login() {
        mLoginModel.login(mLoginView.getApiManager(),mLoginView.getBaseActivity(),
                mLoginView.loginBody(),this);
    }

    @Override
    public void loginSuccess(Result mResult) {
        mLoginView.loginSuccess(mResult);
    }

    /**
     * A fail carries a Result, while an error carries a Throwable, so the view can tell a rejected
     * login from a failed call.
     */
    @Override
    public void loginFail(Result mResult) {
        mLoginView.loginFail(mResult);
    }

    @Override
    public void loginError(Throwable e) {
        mLoginView.loginError(e);
    }
}
