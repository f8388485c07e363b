/*
 * Callbacks the model uses to return the registration bean or a failure message.
 */
package com.zy.bvvm.ui.vaccination.icltregist;

import com.zy.bvvm.ui.bean.VerificationCodeBean;

public interface IcltregistOnListener {

    void onSucceed(VerificationCodeBean bean);

    void onFail(String msg);

}
