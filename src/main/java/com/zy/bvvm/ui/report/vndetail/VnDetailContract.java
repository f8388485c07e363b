/*
 * Declares the two sides of the vehicle report detail screen. Each request the presenter issues
 * has a matching success and error callback on the view.
 */
package com.zy.bvvm.ui.report.vndetail;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VnDetailBean;

public class VnDetailContract {
    /**
     * Each request reports through one success method with the parsed bean or one error method
     * with a message.
     */
    public interface View extends IMvpView {
        void getDetailSuccess(VnDetailBean bean);

        void getDetailError(String message);

        void getSendMailSuccess(VnDetailBean bean);

        void getSendMailError(String message);

        void getmlistSuccess(ModelListBean bean);

        void getmlistError(String message);

        void getToReviewError(String message);

        void getToReviewSuccess(VerificationCodeBean bean);
    }

    /**
     * Calls that start requests, each answered asynchronously through the view callbacks above.
     */
    public interface Presenter {
        void getDetail(String chipNumber);

        void sendMailToInoculator(String chipNumber, String emailsOfInoculator);

        void getMessageModelList(int messageModelId);

        void getToReview(String reviewId, int messageModelId, String messageModelContent);
    }
}
