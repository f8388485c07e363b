package com.zy.bvvm.ui.toreview.already;

import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.List;

/**
 * desc   : 复核
 */
public interface AlToreOnListener {
    /**
     * Called with the page asked for and the data list of a response whose code is 200.
     */
    void onSucceed(int page, List<ToreviewBean.DataBean> listBeans);
    /**
     * Called with the server message on a non-200 code, or with the error text on a request
     * failure.
     */
    void onFail(String message);

}
