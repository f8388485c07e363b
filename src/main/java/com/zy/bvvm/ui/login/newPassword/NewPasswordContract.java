/*
 * MVP contract for setting a new password: the Presenter takes the password and its repeat, and
 * the View receives either a success bean or an error message.
 */
package com.zy.bvvm.ui.login.newPassword;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class NewPasswordContract {
    public interface View extends IMvpView {
        void newPasswordSuccess(VerificationCodeBean bean);

        void newPasswordError(String msg);

    }

    public interface Presenter {
        void newPassword(String password, String passwordAgain);

    }


}
