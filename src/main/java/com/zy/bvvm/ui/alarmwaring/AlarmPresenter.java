/*
 * Connects the alarm view to AlarmModel by forwarding list requests to the model and passing its
 * success or failure straight to the view.
 */
package com.zy.bvvm.ui.alarmwaring;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.List;

public class AlarmPresenter extends MvpPresenter<AlarmContract.View>
        implements AlarmContract.Presenter  , AlarmOnListener {      // 实现接口

    private AlarmModel alarmModel;

    @Override
    public void start() {
        // The model is created only here, so start must run before AlarmList.
        alarmModel=new AlarmModel();
    }

    @Override
    public void AlarmList(int page, int size, String doctorId, String factoryId, int type) {
        // Registering on each request makes this presenter receive that request's result.
        alarmModel.setListener(this);
        alarmModel.AlarmList(page, size, doctorId, factoryId, type);
    }

    @Override
    public void onSucceed(List<ToreviewBean.DataBean> list) {
        getView().AlarmSuccess(list);
    }

    @Override
    public void onFail(String msg) {
        getView().AlarmError(msg);
    }

}
