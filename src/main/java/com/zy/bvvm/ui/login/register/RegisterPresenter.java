/*
 * Sits between the registration view and RegisterModel: view requests go to the model, and each
 * model callback is forwarded one-to-one to the view's matching success or error method.
 */
package com.zy.bvvm.ui.login.register;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class RegisterPresenter extends MvpPresenter<RegisterContract.View> implements RegisterContract.Presenter,
        RegisterOnListener {

    private RegisterModel registerModel ;

    @Override
    public void start() {
        // The model exists only after start(), so register and getCode throw NullPointerException
        // if called earlier.
        registerModel = new RegisterModel() ;
    }

    /**
     * 注册
     */
    @Override
    public void register(String telephone, String password, String code) {
        // Sets itself as listener on every call so the model's callbacks arrive here before the
        // request can complete.
        registerModel.setListener(this);
        registerModel.register( telephone, password, code);
    }

    /**
     * 获取验证码
     */
    @Override
    public void getCode(String telephone, int type) {
        registerModel.setListener(this);
        registerModel.getCode( telephone, type);
    }

    @Override
    public void onSucceed(VerificationCodeBean data) {
        getView().registerSuccess(data);
    }

    @Override
    public void onFail(String error) {
        getView().registerError(error);
    }

    @Override
    public void onCodeSucceed(VerificationCodeBean data) {
        getView().getCodeSuccess(data);
    }

    @Override
    public void onCodeFail(String error) {
        getView().getCodeError(error);
    }
}
