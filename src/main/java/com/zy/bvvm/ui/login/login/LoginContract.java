/*
 * Declares the login screen's MVP contract. The View gets a success or error callback for login,
 * verification-code requests and token refresh, and the Presenter exposes the four requests that
 * lead to those callbacks.
 */
package com.zy.bvvm.ui.login.login;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.LoginBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class LoginContract {
    public interface View extends IMvpView {
        void loginSuccess(LoginBean bean);

        void loginError(String msg);

        void getCodeSuccess(VerificationCodeBean bean);

        void getCodeError(String msg);

        void regrsehTokenSuccess(LoginBean bean);

        void refreshTokenError(String msg);

    }

    public interface Presenter {
        void login(String phone, String pwd);

        void loginCode(String phone, String code);

        void getCode(String phone,int operationalType);

        void refreshToken();

    }


}
