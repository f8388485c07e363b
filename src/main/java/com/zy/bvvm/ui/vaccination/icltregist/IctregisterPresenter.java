/*
 * Connects the registration view to its model: start creates the model, icltreg registers this
 * presenter as listener and forwards all six arguments, and the model's result is relayed to the
 * view.
 */
package com.zy.bvvm.ui.vaccination.icltregist;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class IctregisterPresenter extends MvpPresenter<IcltregistContract.View> implements IcltregistContract.Presenter, IcltregistOnListener {
    private IcltregistModel icltregistModel;

    @Override
    public void start() {
        icltregistModel = new IcltregistModel();
    }

    @Override
    public void icltreg(String userName, String category,String chipNumber, String email, String idCard, String telephone) {

        // Setting the listener before the call makes sure the model's callbacks reach this
        // presenter.
        icltregistModel.setListener(this);
        icltregistModel.icltregist(userName,category,chipNumber,email,idCard,telephone);

    }

    @Override
    public void onSucceed(VerificationCodeBean bean) {
        getView().icltregSuccess(bean);
    }

    @Override
    public void onFail(String msg) {
         getView().icltregError(msg);
    }
}
