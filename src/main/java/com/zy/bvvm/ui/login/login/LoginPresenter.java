/*
 * Connects LoginContract.View to LoginModel. Each request method registers this presenter as the
 * model's listener and forwards the call, and each listener callback passes its result straight to
 * the matching view method. start() must run before any request, because it creates the model.
 */
package com.zy.bvvm.ui.login.login;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.LoginBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class LoginPresenter extends MvpPresenter<LoginContract.View> implements LoginContract.Presenter, LoginOnListener {

    /**
     * Null until start() runs.
     */
    private LoginModel loginModel;

    @Override
    public void start() {
        loginModel = new LoginModel();
    }

    /**
     * @Method 密码登陆
     */
    @Override
    public void login(String phone, String pwd) {
        // Registering before every request ensures the model reports back here, whichever request
        // runs first.
        loginModel.setListener(this);
        loginModel.login(phone, pwd);
    }

    @Override
    public void onSucceed(LoginBean loginBean) {
        // A null bean is dropped: the view receives neither loginSuccess nor loginError.
        if (loginBean != null) {

            getView().loginSuccess(loginBean);

        }
    }

    @Override
    public void onFail(String msgError) {
        getView().loginError(msgError);
    }

    @Override
    public void loginCode(String phone, String code) {
        // Code login shares onSucceed/onFail with password login, so both end in loginSuccess or
        // loginError.
        loginModel.setListener(this);
        loginModel.loginCode(phone, code);
    }

    /**
     * @Method 获取验证码
     */
    @Override
    public void getCode(String phone,int operationalType) {
        loginModel.setListener(this);
        loginModel.getCode(phone,operationalType);
    }

    @Override
    public void onCodeSucceed(VerificationCodeBean bean) {
        getView().getCodeSuccess(bean);
    }

    @Override
    public void onCodeFail(String msgError) {
        getView().getCodeError(msgError);
    }

   /*===================刷新token================================*/
    @Override
    public void refreshToken() {
        loginModel.setListener(this);
        loginModel.refreshToken();
    }

    @Override
    public void onRefreshTokenSucceed(LoginBean bean) {
        getView().regrsehTokenSuccess(bean);
    }

    @Override
    public void onRefreshTokenFail(String msg) {
        getView().refreshTokenError(msg);
    }

}
