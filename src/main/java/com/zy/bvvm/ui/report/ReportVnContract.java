/*
 * Declares what the report screen and its presenter exchange: fetching the name list for a picker,
 * and a paged search filtered by chip number, category, factory, status and time range.
 */
package com.zy.bvvm.ui.report;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VnListBean;
import com.zy.bvvm.ui.bean.VnNameBean;

public class ReportVnContract {

    public interface View extends IMvpView {

        void getnameSuccess(VnNameBean bean);
        void getnameError(String message);
        void searchSuccess(VnListBean bean);
        void searchError(String message);
    }

    public interface Presenter {

        void getName();
        void searchVnList(String chipNumber, String vaccineCategoryId, String factoryId, String status,
                          String beginTime, String endTime, int page, int size);
    }

}
