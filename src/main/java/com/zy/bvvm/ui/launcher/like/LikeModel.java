/*
 * Wraps two requests to ApiService: loading the like options for a role and saving a user's picks.
 * Each sends its arguments as a string map, subscribes with MyDataObsever and turns the result
 * into a succeed or fail call on the listener. A transport error and any response code other than
 * 200 both count as failure, and the error text or the response message is passed on.
 */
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
                    protected void onSuccess(LikeBean likeBean) {
                        if (likeBean.getCode() == 200) {
                            // Only the data list is handed on, not the whole bean, so listeners
                            // never see the code or message of a successful response.
                            getListener().getLikeListSucceed(likeBean.getData());
                        } else {
                            getListener().getLikeListFail(likeBean.getMsg());
                        }
                    }
                });
    }


    public void saveLikes(String userId, String questionnaireIds) {
        Map<String, String> map = new HashMap<>();
        // Sent under the keys userId and questionnaireIds, so callers must pass them in that
        // order.
        map.put("userId", userId);
        map.put("questionnaireIds", questionnaireIds);
        RxHttpUtils.createApi(ApiService.class)
                .saveLikes(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().saveLikesFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean verificationCodeBean) {
                        if (verificationCodeBean.getCode() == 200) {
                            // Unlike the list request, success hands on the whole
                            // VerificationCodeBean rather than extracting its data.
                            getListener().saveLikesSucceed(verificationCodeBean);
                        } else {
                            // For example, a response with code 400 arrives here with its msg, the
                            // same listener path that a network error takes from onError.
                            getListener().saveLikesFail(verificationCodeBean.getMsg());
                        }
                    }
                });
    }
}
