/*
 * Links the password recovery view to FindpwdModel. start creates the model, each request first
 * registers this presenter as listener, and each of the four model callbacks maps to one view
 * method.
 */
package com.zy.bvvm.ui.login.findpwd;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class FindpwdPresenter extends MvpPresenter<FindpwdContract.View>
        implements FindpwdContract.Presenter, FindpwdOnListener {

    private FindpwdModel findpwdModel;

    @Override
    public void start() {
        // This must run before findpwd or getCode, which both use findpwdModel.
        findpwdModel = new FindpwdModel();
    }

    @Override
    public void findpwd(String telephone, String password, String code) {
        findpwdModel.setListener(this);
        // The contract carries one password, so it is sent as both password and rePassword.
        findpwdModel.findpwd(telephone, password, password, code);
    }

    @Override
    public void getCode(String telephone, int type) {
        findpwdModel.setListener(this);
        findpwdModel.getCode(telephone, type);
    }

    @Override
    public void onSucceed(VerificationCodeBean bean) {
        getView().findpwdSuccess(bean);
    }

    @Override
    public void onFail(String errorMsg) {
        getView().findpwdError(errorMsg);
    }

    @Override
    public void onCodeSucceed(VerificationCodeBean bean) {
        getView().getCodeSuccess(bean);
    }

    @Override
    public void onCodeFail(String errorMsg) {
        getView().getCodeError(errorMsg);
    }
}
