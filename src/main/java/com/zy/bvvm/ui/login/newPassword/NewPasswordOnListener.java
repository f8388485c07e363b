/*
 * Success and failure callbacks that NewPasswordModel calls after the new-password request.
 */
package com.zy.bvvm.ui.login.newPassword;

import com.zy.bvvm.ui.bean.VerificationCodeBean;

public interface NewPasswordOnListener {
    //网络请求后接口接口，主动在Model中进行调用
    void onSucceedPassword(VerificationCodeBean bean);

    void onFailPassword(String msgError);


}
