/*
 * Callbacks the detail model calls when its four requests finish, with a success and a failure
 * method for each request.
 */
package com.zy.bvvm.ui.report.vndetail;

import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VnDetailBean;

public interface VnDetailOnListener {
    void onSucceed(VnDetailBean bean);

    void onFail(String message);

    void onSendMailSucceed(VnDetailBean bean);

    void onSendMailFail(String message);

    void getmlsitSucceed(ModelListBean bean);

    void getmlsitFail(String message);

    void getToReviewError(String message);

    void getToReviewSuccess(VerificationCodeBean bean);
}
