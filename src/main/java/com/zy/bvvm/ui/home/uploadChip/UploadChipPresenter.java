/*
 * Forwards chip uploads from its view to UploadChipModel and relays the model's results back to
 * the view. start must run first, since it creates the model both upload methods use.
 */
package com.zy.bvvm.ui.home.uploadChip;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VnDetailBean;

public class UploadChipPresenter extends MvpPresenter<UploadChipContract.View> implements UploadChipContract.Presenter,UploadChipOnListener {
    private UploadChipModel uploadChipModel;

    public UploadChipPresenter() {

    }

    @Override
    public void start() {
        uploadChipModel = new UploadChipModel();
    }

    @Override
    public void forFactoryOperator(String chipNumber, String cipherText, double longitude, double latitude) {
        // Registers itself as the model's listener on each call, so onSucceed and onFail below
        // receive this upload's result.
        uploadChipModel.setListener(this);
        uploadChipModel.forFactoryOperator(chipNumber,cipherText,longitude,latitude);

    }


    @Override
    public void forDoctor(String chipNumber, String cipherText, String inoculators, double longitude, double latitude, boolean agin, boolean isWarning,String noNetType) {
        uploadChipModel.setListener(this);
        uploadChipModel.forDoctor(chipNumber,cipherText,inoculators,longitude,latitude,agin,isWarning,noNetType);

    }
    /**
     * 上传芯片接口回调
     */
    @Override
    public void onSucceed(VnDetailBean vnDetailBean) {
        getView().uploadChipSuccess(vnDetailBean);
    }

    @Override
    public void onFail(String errorMsg,boolean isNetInline) {
        // The flag passes through unchanged; UploadChipModel sets it true only when the chip was
        // already in the no-network list.
        getView().uploadChipError(errorMsg,isNetInline);
    }
}
