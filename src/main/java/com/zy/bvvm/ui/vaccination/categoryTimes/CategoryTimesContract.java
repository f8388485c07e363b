/*
 * Contract pairing the presenter's single request for category times with the view callbacks that
 * receive either the list or an error message.
 */
package com.zy.bvvm.ui.vaccination.categoryTimes;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.CategoryTimesBean;

import java.util.List;

public class CategoryTimesContract {


    public interface Presenter {

        void categoryTimesList();
    }

    public interface View extends IMvpView {
        void categoryTimesListSuccess(List<CategoryTimesBean.DataBean>categoryTimesList);

        void categoryTimesListError(String msg);
    }

}
