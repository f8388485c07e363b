/*
 * Forwards the report screen's requests to ReportVnModel and maps each model callback one-to-one
 * onto the matching view method, e.g. getNameFail to getnameError.
 */
package com.zy.bvvm.ui.report;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VnListBean;
import com.zy.bvvm.ui.bean.VnNameBean;

public class ReportVnPresenter extends MvpPresenter<ReportVnContract.View> implements ReportVnContract.Presenter, ReportVnOnListener {

    private ReportVnModel reportVnModel;

    @Override
    public void start() {
        // Created only in start(); getName and searchVnList rely on it having run first.
        reportVnModel = new ReportVnModel();
    }

    @Override
    public void getName() {
        // The listener is reset to this presenter before each request so results come back here.
        reportVnModel.setListener(this);
        reportVnModel.getName();

    }

    @Override
    public void searchVnList(String chipNumber, String vaccineCategoryId, String factoryId, String status, String beginTime, String endTime, int page, int size) {
        reportVnModel.setListener(this);
        // Arguments pass through unchanged; trimming and empty-chip handling happen in the model.
        reportVnModel.searchVnList(chipNumber, vaccineCategoryId, factoryId, status, beginTime, endTime, page, size);

    }

    @Override
    public void getNameSucceed(VnNameBean data) {

        getView().getnameSuccess(data);
    }

    @Override
    public void getNameFail(String error) {

        getView().getnameError(error);
    }

    @Override
    public void searchSucceed(VnListBean data) {
        getView().searchSuccess(data);

    }

    @Override
    public void searchFail(String error) {
        getView().searchError(error);

    }
}
