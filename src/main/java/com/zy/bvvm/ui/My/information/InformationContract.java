/*
 * Declares the profile-update request, whose telephone, userName, password and email the model
 * treats as optional, and the verification-code request. It also declares the success and error
 * view callbacks answering each request.
 */
package com.zy.bvvm.ui.My.information;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class InformationContract {
    public interface View extends IMvpView {
        void informationSuccess(VerificationCodeBean verificationCodeBean);

        void informationError(String msg);

        void getCodeSuccess(VerificationCodeBean verificationCodeBean);

        void getCodeError(String msg);

    }

    public interface Presenter {
        void information(String telephone, String userName, String code, String password, String email);
        void getCode(String telephone, int type);
    }
}
