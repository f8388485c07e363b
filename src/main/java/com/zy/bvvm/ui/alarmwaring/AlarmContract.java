/*
 * Declares the alarm list's view callbacks, which receive either the entries or an error message,
 * and the presenter request, which carries paging and filter arguments.
 */
package com.zy.bvvm.ui.alarmwaring;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.List;

public class AlarmContract {
    public interface View extends IMvpView {

        void AlarmError(String message); // 错误

        void AlarmSuccess(List<ToreviewBean.DataBean> alarmList); // 成功
    }
    public interface Presenter {

        void AlarmList(int page,int size,String doctorId,String factoryId,int type); // 警报列表

    }
}
