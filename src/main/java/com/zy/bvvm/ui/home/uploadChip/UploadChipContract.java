/*
 * Pairs the upload calls a chip presenter accepts with the view callbacks through which an upload
 * reports back: uploadChipSuccess or uploadChipError.
 */
package com.zy.bvvm.ui.home.uploadChip;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VnDetailBean;

public class UploadChipContract {
    public interface View extends IMvpView {
        /**
         * 上传成功
         */
        void uploadChipSuccess(VnDetailBean bean);

        /**
         * 上传失败
         */
        void uploadChipError(String msg,boolean netInline);
    }

    public interface Presenter {
        /**
         *  上传芯片
         */
        void forFactoryOperator(String chipNumber,String cipherText, double longitude , double latitude);
        /**
         * Adds inoculators, agin, a warning flag and a no-network type, all passed on to the
         * model.
         */
        void forDoctor(String chipNumber,String cipherText,String inoculators, double longitude , double latitude,boolean agin,boolean isWarning,String noNetType);

    }

}
