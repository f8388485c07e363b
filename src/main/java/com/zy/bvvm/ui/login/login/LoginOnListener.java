/*
 * Callbacks that LoginModel calls after each request. There is one success/fail pair for login,
 * one for the verification code and one for token refresh, and each failure carries a message
 * string.
 */
package com.zy.bvvm.ui.login.login;

import com.zy.bvvm.ui.bean.LoginBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public interface LoginOnListener {
    //网络请求后接口接口，主动在Model中进行调用
    void onSucceed(LoginBean bean);

    void onFail(String msgError);

    void onCodeSucceed(VerificationCodeBean bean);

    void onCodeFail(String msgError);

    void onRefreshTokenSucceed(LoginBean bean);

    void onRefreshTokenFail(String msgError);
}
