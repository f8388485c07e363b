/*
 * Callbacks from ExamineModel: the first pair answers agreeProtocol, the onfailmsg pair answers
 * failureReasons.
 */
package com.zy.bvvm.ui.My.examine;

import com.zy.bvvm.ui.bean.VerificationCodeBean;

public interface ExamineOnListener {

    void onSucceed(VerificationCodeBean verificationCodeBean);

    void onFail(String msg);

    void onfailmsgSucceed(VerificationCodeBean verificationCodeBean);

    void onfailmsgFail(String msg);
}
