/*
 * Declares the examine flow's two userId-keyed requests, agreeing to the protocol and fetching
 * failure reasons, and the success and error view callbacks answering each.
 */
package com.zy.bvvm.ui.My.examine;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class ExamineContract {
    public interface View extends IMvpView {
        void agreeSuccess(VerificationCodeBean verificationCodeBean);

        void agreeError(String msg);

        void failureReasonsSuccess(VerificationCodeBean verificationCodeBean);

        void failureReasonsError(String msg);
    }

    public interface Presenter {
        void agreeProtocol(String userId);
        void failureReasons(String userId);
    }
}
