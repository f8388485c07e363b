/*
 * Carries a chip upload's outcome from UploadChipModel to its caller.
 */
package com.zy.bvvm.ui.home.uploadChip;

import com.zy.bvvm.ui.bean.VnDetailBean;

public interface UploadChipOnListener {
    void onSucceed(VnDetailBean vnDetailBean);
    void onFail(String errorMsg,boolean isNetInline);

}
