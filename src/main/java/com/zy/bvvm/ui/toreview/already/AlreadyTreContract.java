/*
 * Groups the view and presenter interfaces for the review-record list; with each successful
 * result, the view also receives the page it asked for.
 */
package com.zy.bvvm.ui.toreview.already;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.List;

public class AlreadyTreContract {
    public interface View extends IMvpView{
        void onAToreError(String message);

        void onAToreSuccess(int page, List<ToreviewBean.DataBean> listBeans);
    }
    public interface Presenter{
        void getAlreadyList(int page, int size, String doctorId);
    }
}
