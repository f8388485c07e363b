/*
 * Callbacks from InformationModel: onSucceed and onFail answer information, onCodeSucceed and
 * onCodeFail answer getCode.
 */
package com.zy.bvvm.ui.My.information;

import com.zy.bvvm.ui.bean.VerificationCodeBean;

public interface InformationOnListener {

    void onSucceed(VerificationCodeBean verificationCodeBean);

    void onFail(String msg);

    void onCodeSucceed(VerificationCodeBean verificationCodeBean);

    void onCodeFail(String msg);

}
