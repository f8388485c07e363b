/*
 * Sends the examine flow's two requests through ApiService, each with a one-entry map holding
 * userId, and reports results to an ExamineOnListener. Both switch schedulers before subscribing
 * and treat a response as success only when its code is 200. A failed call and a non-200 response
 * reach the same failure callback; the latter carries the server's msg.
 */
package com.zy.bvvm.ui.My.examine;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.HashMap;
import java.util.Map;

public class ExamineModel extends MvpModel<ExamineOnListener> {

    public void agreeProtocol(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        RxHttpUtils.createApi(ApiService.class)
                .agreeProtocol(params)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {
                    @Override
                    protected void onError(String msg) {
                        getListener().onFail(msg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean verificationCodeBean) {
                        // Any code other than 200, for example 401, is passed on as a failure with
                        // the response's own message.
                        if (verificationCodeBean.getCode()== 200){
                           getListener().onSucceed(verificationCodeBean);
                        }else{
                            getListener().onFail(verificationCodeBean.getMsg());
                        }
                    }
                });
    }

    public void failureReasons(String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        RxHttpUtils.createApi(ApiService.class)
                .failureReasons(params)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {
                    @Override
                    protected void onError(String msg) {
                        // Failure-reasons results use the onfailmsg callbacks, so the presenter
                        // can tell them apart from protocol results on the same listener.
                        getListener().onfailmsgFail(msg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean verificationCodeBean) {
                        if (verificationCodeBean.getCode()== 200){
                            getListener().onfailmsgSucceed(verificationCodeBean);
                        }else{
                            getListener().onfailmsgFail(verificationCodeBean.getMsg());
                        }
                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }
}
