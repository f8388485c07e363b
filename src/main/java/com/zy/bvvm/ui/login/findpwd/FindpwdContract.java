/*
 * The contract for password recovery: requesting a verification code for a phone number, then
 * submitting a new password with that code. Each step has its own success and error view methods.
 */
package com.zy.bvvm.ui.login.findpwd;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class FindpwdContract {
    public interface View extends IMvpView {
        void getCodeError(String errorMsg);
        void getCodeSuccess(VerificationCodeBean bean);
        void findpwdError(String errorMsg);
        void findpwdSuccess(VerificationCodeBean bean);
    }

    public interface Presenter {
        void getCode(String telephone, int type);
        void findpwd(String telephone, String password, String code);
    }
}
