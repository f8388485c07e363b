/*
 * The MVP contract for submitting a user's profile fields together with local image paths, with
 * one view callback for a parsed reply and one for an error message.
 */
package com.zy.bvvm.ui.login.authentication;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.List;

public class AttctContract {
    public interface View extends IMvpView {
        void attctError(String message);
        void attctSuccess(VerificationCodeBean bean);
    }

    public interface Presenter {
        /**
         * files holds local file paths, and AttctModel renames the last one.
         */
        void attct(int userId,
                   String companyId,
                   String userName ,
                   String idCard,
                   String email,
                   String roleId,
                   int phoneType,
                   String phoneModel,
                   List<String> files);
    }
}
