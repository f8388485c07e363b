/*
 * Contract for a registration request carrying six user fields, with view callbacks for the
 * returned bean or an error message.
 */
package com.zy.bvvm.ui.vaccination.icltregist;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class IcltregistContract {

    public interface Presenter {

        void icltreg(String userName, String category,String chipNumber, String email, String idCard, String telephone);
    }

    public interface View extends IMvpView {
        void icltregSuccess(VerificationCodeBean bean);
        void icltregError(String msg);
    }

}
