/*
 * Callback pair through which the model hands the list or a failure message back.
 */
package com.zy.bvvm.ui.vaccination.categoryTimes;

import com.zy.bvvm.ui.bean.CategoryTimesBean;

import java.util.List;

public interface CategoryTimesOnListener {
    void onSucceed(List<CategoryTimesBean.DataBean>categoryTimesList);

    void onFail(String msg);
}
