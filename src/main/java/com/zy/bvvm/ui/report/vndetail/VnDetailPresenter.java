/*
 * Links the detail view to VnDetailModel. start() must run first to create the model. Each request
 * method then sets this presenter as the model's listener and delegates. Each listener callback
 * forwards its result to the view method that matches it.
 */
package com.zy.bvvm.ui.report.vndetail;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VnDetailBean;

public class VnDetailPresenter extends MvpPresenter<VnDetailContract.View> implements VnDetailContract.Presenter,VnDetailOnListener {

    /**
     * Stays null until start() runs; a request made before that throws a NullPointerException.
     */
    private VnDetailModel vnDetailModel;

    @Override
    public void start() {
        vnDetailModel = new VnDetailModel();
    }

    @Override
    public void getDetail(String chipNumber) {
        // The listener is set again on every call, so each result comes back to this presenter.
        vnDetailModel.setListener(this);
        vnDetailModel.getDetail(chipNumber);
    }

    @Override
    public void sendMailToInoculator(String chipNumber, String emailsOfInoculator) {
        vnDetailModel.setListener(this);
        vnDetailModel.sendMailToInoculator(chipNumber,emailsOfInoculator);
    }

    @Override
    public void getMessageModelList(int messageModelId) {
        vnDetailModel.setListener(this);
        // The int id is turned into a string here.
        vnDetailModel.getmlist(messageModelId + "");
    }

    @Override
    public void getToReview(String reviewId, int messageModelId, String messageModelContent) {
        vnDetailModel.setListener(this);
        vnDetailModel.getToReview(reviewId, messageModelId,messageModelContent);

    }

    @Override
    public void onSucceed(VnDetailBean bean) {
        // Each callback passes its bean or message to the view without change.
        getView().getDetailSuccess(bean);
    }

    @Override
    public void onFail(String message) {
        getView().getDetailError(message);
    }

    @Override
    public void onSendMailSucceed(VnDetailBean bean) {
        getView().getSendMailSuccess(bean);
    }

    @Override
    public void onSendMailFail(String message) {
        getView().getSendMailError(message);
    }

    @Override
    public void getmlsitSucceed(ModelListBean bean) {
        getView().getmlistSuccess(bean);
    }

    @Override
    public void getmlsitFail(String message) {
        getView().getmlistError(message);
    }

    @Override
    public void getToReviewError(String message) {
        getView().getToReviewError(message);
    }

    @Override
    public void getToReviewSuccess(VerificationCodeBean bean) {
        getView().getToReviewSuccess(bean);
    }
}
