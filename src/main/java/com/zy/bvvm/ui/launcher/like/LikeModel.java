package com.zy.bvvm.ui.launcher.like;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.LikeBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.HashMap;
import java.util.Map;

public class LikeModel extends MvpModel<LikeOnListener> {

    /**
     * 获取喜好列表
     *
     */
    public void getLikeList(String roleId) {
        Map<String, String> map = new HashMap<>();
        // The single argument is sent under the key roleId.
        map.put("roleId", roleId);
        RxHttpUtils.createApi(ApiService.class)
                .getLikeList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<LikeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().getLikeListFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(LikeBean o) {
                        // Only code 200 counts as success, and then just the data list is passed
                        // on, not the whole response.
                        if (o.getCode() == 200) {
                            getListener().getLikeListSucceed(o.getData());
                        } else {
                            getListener().getLikeListFail(o.getMsg());
                        }
                    }
                });
    }


    public void saveLikes(String code, String version) {
        Map<String, String> map = new HashMap<>();
        // The parameter names are misleading: code is sent as userId and version as
        // questionnaireIds, so callers must pass them in that order.
        map.put("userId", code);
        map.put("questionnaireIds", version);
        RxHttpUtils.createApi(ApiService.class)
                .saveLikes(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().saveLikesFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean o) {
                        // As with the list request, a non-200 code goes to the failure path
                        // carrying the server's message.
                        if (o.getCode() == 200) {
                            getListener().saveLikesSucceed(o);
                        } else {
                            getListener().saveLikesFail(o.getMsg());
                        }
                    }
                });
    }
}
