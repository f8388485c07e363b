/*
 * Requests one page of alarm entries over HTTP and reports the outcome to the listener set on this
 * model. Each argument is sent as a string form field, and delivery uses the schedulers chosen by
 * Transformer.switchSchedulers. A response code of 200 passes the data list to onSucceed; any
 * other code, or an error, passes a message to onFail.
 */
package com.zy.bvvm.ui.alarmwaring;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.HashMap;
import java.util.Map;

public class AlarmModel extends MvpModel<AlarmOnListener> {

    public void AlarmList(int page,int size,String doctorId,String factoryId,int type){ // 获取报警列表

        // String concatenation turns a null doctorId or factoryId into the text "null" rather than
        // omitting the field.
        Map<String,String> map= new HashMap<>();
        map.put("page",""+page);
        map.put("size",""+size);
        map.put("doctorId",""+doctorId);
        map.put("factoryId",""+factoryId);
        map.put("type",""+type);

        RxHttpUtils.createApi(ApiService.class)
                .factorNotreview(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<ToreviewBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ToreviewBean bean) {

                        // A response that arrives but carries a non-200 code goes to the same
                        // onFail path as a transport error, with the server's message.
                        if (bean.getCode()==200){
                            getListener().onSucceed(bean.getData());
                        }else {
                            getListener().onFail(bean.getMsg());
                        }

                    }
                });


    }
}
