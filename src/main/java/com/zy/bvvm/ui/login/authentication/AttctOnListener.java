/*
 * The callback pair through which AttctModel reports a parsed reply or an error message.
 */
package com.zy.bvvm.ui.login.authentication;

import com.zy.bvvm.ui.bean.VerificationCodeBean;

public interface AttctOnListener {
    void onFail(String errorMsg);
    void onSucceed(VerificationCodeBean bean);
}
