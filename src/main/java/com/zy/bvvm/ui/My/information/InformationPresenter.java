/*
 * Passes profile-update and code requests from the view to InformationModel unchanged, and turns
 * each model callback into its view counterpart, for example onCodeFail into getCodeError.
 */
package com.zy.bvvm.ui.My.information;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class InformationPresenter extends MvpPresenter<InformationContract.View> implements InformationContract.Presenter, InformationOnListener {
    private InformationModel informationModel;

    @Override
    public void start() {
        // Requests are valid only after start has created the model; before that the field is
        // null.
        informationModel = new InformationModel();
    }


    @Override
    public void information(String telephone, String userName, String code, String password, String email) {
        // Setting this presenter as listener on each request directs the model's results back
        // here.
        informationModel.setListener(this);
        informationModel.information(telephone, userName,code, password, email);
    }

    @Override
    public void getCode(String callNum, int type) {
        informationModel.setListener(this);
        informationModel.getCode(callNum, type);
    }

    @Override
    public void onSucceed(VerificationCodeBean verificationCodeBean) {
        getView().informationSuccess(verificationCodeBean);
    }

    @Override
    public void onFail(String msg) {
        getView().informationError(msg);
    }

    @Override
    public void onCodeSucceed(VerificationCodeBean verificationCodeBean) {
        getView().getCodeSuccess(verificationCodeBean);
    }

    @Override
    public void onCodeFail(String msg) {
        getView().getCodeError(msg);
    }
}
