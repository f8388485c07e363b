/*
 * Connects the profile view to AttctModel. It creates the model in start, registers itself as
 * listener before each request, and forwards each model callback to the matching view method.
 */
package com.zy.bvvm.ui.login.authentication;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.List;

public class AttctPresenter extends MvpPresenter<AttctContract.View>
        implements AttctContract.Presenter, AttctOnListener {

    private AttctModel attctModel;

    @Override
    public void start() {
        // start must run before attct, otherwise attctModel is still null.
        attctModel = new AttctModel();
    }

    @Override
    public void attct(int userId,
                      String companyId,
                      String userName ,
                      String idCard,
                      String email,
                      String roleId,
                      int phoneType,
                      String phoneModel,
                      List<String> files) {
        // Set on every call so that the model's callbacks reach this presenter.
        attctModel.setListener(this);
        attctModel.attct( userId,
                 companyId,
                 userName ,
                 idCard,
                 email,
                 roleId,
                phoneType,
                 phoneModel,
                 files);
    }

    @Override
    public void onSucceed(VerificationCodeBean bean) {
        getView().attctSuccess(bean);
    }

    @Override
    public void onFail(String errorMsg) {
        getView().attctError(errorMsg);
    }
}
