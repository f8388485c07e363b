/*
 * Callbacks through which RegisterModel returns register and verification-code results, one
 * success and one failure each.
 */
package com.zy.bvvm.ui.login.register;

import com.zy.bvvm.ui.bean.VerificationCodeBean;

public interface RegisterOnListener  {


    void onSucceed(VerificationCodeBean data);

    void onFail(String error);
    void onCodeSucceed(VerificationCodeBean data);

    void onCodeFail(String error);
}
