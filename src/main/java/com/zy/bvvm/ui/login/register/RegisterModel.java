/*
 * Sends the registration and verification-code requests through the ApiService proxy from
 * RxHttpUtils and reports each outcome to the listener held by the MvpModel base. A response
 * succeeds only when its code is 200; any other code, like a transport error, reaches the matching
 * failure callback. A listener has to be set before either method is called.
 */
package com.zy.bvvm.ui.login.register;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.helper.Encrypt;
import com.zy.bvvm.helper.MD5;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.HashMap;
import java.util.Map;

public class RegisterModel extends MvpModel<RegisterOnListener> {


    /**
     * 注册
     */
    public void register(String telephone, String password,String code) {

                // Each value is turned into a String with + "", so a null from a helper or a null
                // code becomes the text "null" rather than a missing entry.
                Map map = new HashMap<String, Object>();

                map.put("telephone", Encrypt.encrypt(telephone) + "");
                map.put("password", MD5.GetMD5Code(password) + "");
                map.put("code", code + "");
                RxHttpUtils.createApi(ApiService.class)
                            .register(map)
                            .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                            .subscribe(new MyDataObsever<VerificationCodeBean>() {

                                @Override
                                protected void onError(String errorMsg) {
                                    getListener().onFail(errorMsg);

                                }

                                @Override
                                protected void onSuccess(VerificationCodeBean dataBean) {


                                    // A request can finish without error yet carry a failing code;
                                    // its msg is then passed on as the failure text, so the view
                                    // sees one error path for both cases.
                                    if (dataBean.getCode() == 200) {
                                        getListener().onSucceed(dataBean);
                                    } else {
                                        getListener().onFail(dataBean.getMsg());
                                    }
                                }


                            });

    }



    /**
     * 获取验证码
     */
    public void getCode(String telephone,int type) {

        Map map = new HashMap<String, Object>();

        // Only the telephone goes through Encrypt.encrypt here; type is sent as its decimal text,
        // e.g. 2 becomes "2".
        map.put("telephone", Encrypt.encrypt(telephone) + "");
        map.put("type", type + "");
        RxHttpUtils.createApi(ApiService.class)
                .getCode(map)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {

                    @Override
                    protected void onError(String errorMsg) {

                        // Code requests report through onCodeFail and onCodeSucceed, kept apart
                        // from the register callbacks so the presenter can route them to different
                        // view methods.
                        getListener().onCodeFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean dataBean) {


                        if (dataBean.getCode() == 200) {
                            getListener().onCodeSucceed(dataBean);
                        } else {
                            getListener().onCodeFail(dataBean.getMsg());
                        }
                    }


                });

    }
}
