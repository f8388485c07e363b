/*
 * Callbacks ReportVnModel uses to return the name list and search results, each with a failure
 * counterpart.
 */
package com.zy.bvvm.ui.report;

import com.zy.bvvm.ui.bean.VnListBean;
import com.zy.bvvm.ui.bean.VnNameBean;

public interface ReportVnOnListener {

    void getNameSucceed(VnNameBean data);
    void getNameFail(String error);

    void searchSucceed(VnListBean data);
    void searchFail(String error);

}
