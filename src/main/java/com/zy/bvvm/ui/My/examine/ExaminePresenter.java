/*
 * Relays examine requests from the view to ExamineModel and maps each model callback to the
 * matching view method, for example onSucceed to agreeSuccess and onfailmsgFail to
 * failureReasonsError.
 */
package com.zy.bvvm.ui.My.examine;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

public class ExaminePresenter extends MvpPresenter<ExamineContract.View> implements ExamineContract.Presenter, ExamineOnListener {
    private ExamineModel examineModel;

    @Override
    public void start() {
        // The model exists only after start, so requests made before it would hit a null field.
        examineModel = new ExamineModel();
    }


    @Override
    public void agreeProtocol(String userId) {
        // The listener is set on each request, so the model's callbacks come back to this
        // presenter.
        examineModel.setListener(this);
        examineModel.agreeProtocol(userId);
    }

    @Override
    public void failureReasons(String userId) {
        examineModel.setListener(this);
        examineModel.failureReasons(userId);
    }

    @Override
    public void onSucceed(VerificationCodeBean verificationCodeBean) {
        getView().agreeSuccess(verificationCodeBean);
    }

    @Override
    public void onFail(String msg) {
        getView().agreeError(msg);
    }

    @Override
    public void onfailmsgSucceed(VerificationCodeBean verificationCodeBean) {
        getView().failureReasonsSuccess(verificationCodeBean);
    }

    @Override
    public void onfailmsgFail(String msg) {
        getView().failureReasonsError(msg);
    }
}
