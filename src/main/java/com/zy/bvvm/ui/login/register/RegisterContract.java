/*
 * Pairs the callbacks a registration view receives with the two requests its presenter accepts:
 * registering an account and asking for a verification code of a given type.
 */
package com.zy.bvvm.ui.login.register;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class RegisterContract {

    public interface View extends IMvpView {

        void registerSuccess(VerificationCodeBean bean) ;
        void registerError(String message);
        void getCodeSuccess(VerificationCodeBean bean);
        void getCodeError(String message);
    }

    /**
     * 业务请求接口
     */
    public interface Presenter {

        void register(String telephone, String password, String code);
        void getCode(String telephone,int type);
    }
}
