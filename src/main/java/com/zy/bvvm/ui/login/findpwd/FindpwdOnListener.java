/*
 * Callbacks from FindpwdModel, split into one pair for the verification code request and one pair
 * for the password reset.
 */
package com.zy.bvvm.ui.login.findpwd;

import com.zy.bvvm.ui.bean.VerificationCodeBean;

public interface FindpwdOnListener {

    void onCodeFail(String errorMsg);

    void onCodeSucceed(VerificationCodeBean bean);

    void onFail(String errorMsg);

    void onSucceed(VerificationCodeBean bean);
}
