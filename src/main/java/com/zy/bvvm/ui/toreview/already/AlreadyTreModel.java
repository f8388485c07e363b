/*
 * Fetches one page of review records for a doctor id and reports the outcome to the listener set
 * beforehand.
 */
package com.zy.bvvm.ui.toreview.already;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.HashMap;
import java.util.Map;

/**
 * desc   : 复核记录列表
 */
public class AlreadyTreModel extends MvpModel<AlToreOnListener> {

    public void getData(int page, int size, String doctorId) {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", size + "");
        // String concatenation turns a null doctorId into the text "null"; page and size become
        // decimal strings such as "2" and "20".
        map.put("doctorId", doctorId + "");
        RxHttpUtils.createApi(ApiService.class).review(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<ToreviewBean>() {
                    @Override
                    protected void onError(String msg) {
                        getListener().onFail(msg);
                    }

                    @Override
                    protected void onSuccess(ToreviewBean bean) {
                        // A reply that arrives still counts as a failure unless its code is 200,
                        // and then its own message goes to onFail. The page captured from the call
                        // is passed back so the view knows which page the data answers.
                        if (bean.getCode() == 200) {
                            getListener().onSucceed(page, bean.getData());
                        } else {
                            getListener().onFail(bean.getMsg());
                        }
                    }
                });

    }
}
