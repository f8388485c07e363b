/*
 * Sends the detail screen's four network requests through RxHttpUtils and passes each result to a
 * single listener. Every request builds a string map, calls one ApiService endpoint, switches
 * schedulers and subscribes. A response counts as success only when its code is 200. Any other
 * code sends the server's message to the matching failure callback, and transport errors go the
 * same way. getListener() must return a listener that was set before any request starts.
 */
package com.zy.bvvm.ui.report.vndetail;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.User;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VnDetailBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Results go to the listener of type VnDetailOnListener held by the base model.
 */
public class VnDetailModel extends MvpModel<VnDetailOnListener> {

    public void getDetail(String chipNumber){
        Map<String, String> map = new HashMap<>();
        // Concatenating with an empty string turns a null chip number into the text null instead
        // of a missing value.
        map.put("chipNumber", chipNumber + "");
        RxHttpUtils
                .createApi(ApiService.class)
                .getVnReportDetail(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VnDetailBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VnDetailBean bean) {
                        // Only code 200 counts as success; for example, a reply with code 500
                        // sends its msg text to onFail.
                        if(bean.getCode() == 200) {
                            getListener().onSucceed(bean);
                        } else {
                            getListener().onFail(bean.getMsg());
                        }
                    }
                });
    }

    public void sendMailToInoculator(String chipNumber , String emailsOfInoculator){
        Map<String, String> map = new HashMap<>();
        map.put("chipNumber", chipNumber + "");
        // The address string is passed to the endpoint exactly as the caller gives it.
        map.put("emailsOfInoculator", emailsOfInoculator);
        RxHttpUtils
                .createApi(ApiService.class)
                .sendMailToInoculator(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VnDetailBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onSendMailFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VnDetailBean bean) {
                        if(bean.getCode() == 200) {
                            getListener().onSendMailSucceed(bean);
                        } else {
                            getListener().onSendMailFail(bean.getMsg());
                        }
                    }
                });

    }
    /**
     * Requests the message model list with an empty parameter map and reports to the getmlsit
     * callbacks.
     */
    public void getmlist(String messageModelId) {
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils
                .createApi(ApiService.class)
                .messageModelList(map)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<ModelListBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().getmlsitFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(ModelListBean bean) {
                        if (bean.getCode() == 200) {
                            getListener().getmlsitSucceed(bean);

                        } else {
                            getListener().getmlsitFail(bean.getMsg());
                        }
                    }
                });
    }

    public void getToReview(String reviewId, int messageModelId, String messageModelContent) {
        // Reads the stored user id, falling back to an empty string when none is saved.
        String userId = (String) SPUtils.get("USER_ID", "");
        Map<String, String> map = new HashMap<>();
        map.put("reviewId", reviewId + "");
        map.put("messageModelId", messageModelId + "");
        map.put("messageModelContent", messageModelContent + "");
        User user = new User();
        // With the empty fallback, parseInt throws NumberFormatException here, before any request
        // is sent and without reaching the listener.
        user.setId(Integer.parseInt(userId));
        // The review parameters go in the map and the user object is sent alongside them.
        RxHttpUtils.createApi(ApiService.class)
                .getToReview(map, user)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().getToReviewError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean data) {
                        // The same 200 check applies; for example, code 401 sends data.getMsg() to
                        // getToReviewError.
                        if (data.getCode() == 200) {
                            getListener().getToReviewSuccess(data);
                        } else {
                            getListener().getToReviewError(data.getMsg());
                        }

                    }
                });

    }
}
