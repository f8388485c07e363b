/*
 * Callback pair through which AlarmModel reports either fetched alarm entries or a failure
 * message.
 */
package com.zy.bvvm.ui.alarmwaring;

import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.List;

public interface AlarmOnListener {      // 接口



    void onSucceed(List<ToreviewBean.DataBean> list);

    void onFail(String msg);
}
