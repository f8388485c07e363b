/*
 * Connects the NewPassword view to NewPasswordModel. start() creates the model, newPassword
 * registers this presenter as listener and forwards both strings, and the listener callbacks pass
 * their results to the view unchanged.
 */
package com.zy.bvvm.ui.login.newPassword;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class NewPasswordPresenter extends MvpPresenter<NewPasswordContract.View> implements NewPasswordContract.Presenter, NewPasswordOnListener {

    private NewPasswordModel newPasswordModel;

    @Override
    public void start() {
        newPasswordModel = new NewPasswordModel();
    }

    /**
     * @Method 设置新密码
     */
    @Override
    public void newPassword(String password,String passwordAgain) {
        // Set before each request so the model's callbacks reach this presenter.
        newPasswordModel.setListener(this);
        newPasswordModel.newPassword(password,passwordAgain);
    }

    @Override
    public void onSucceedPassword(VerificationCodeBean bean) {
        getView().newPasswordSuccess(bean);
    }

    @Override
    public void onFailPassword(String msgError) {
        getView().newPasswordError(msgError);
    }

}
