/*
 * Fetches version info by sending code and version as a string map to ApiService.getVersonInfo,
 * then reports the outcome to its listener. A transport error and a response whose code is not 200
 * both go to getVersonInfoFail, so the listener sees a single failure path. Only a 200 response
 * reaches getVersonInfoSucceed, and it carries the whole bean.
 */
package com.zy.bvvm.ui.launcher.launchers;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.VersonBean;

import java.util.HashMap;
import java.util.Map;

public class LauncherModel extends MvpModel<LauncherOnListener> {

    /**
     * 获取版本公告
     *
     * @param code
     * @param version
     */
    public void getVersonInfo(String code, String version) {
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("version", version);
        RxHttpUtils.createApi(ApiService.class)
                .getVersonInfo(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VersonBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().getVersonInfoFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VersonBean versonBean) {
                        // Any other code counts as failure and the bean's own message is
                        // forwarded; for example, a response with code 500 yields
                        // getVersonInfoFail(msg).
                        if (versonBean.getCode() == 200) {
                            getListener().getVersonInfoSucceed(versonBean);
                        } else {
                            getListener().getVersonInfoFail(versonBean.getMsg());
                        }
                    }
                });
    }
}
