/*
 * Builds the profile-update and verification-code requests sent through ApiService and reports
 * their results to an InformationOnListener. Both switch schedulers before subscribing and accept
 * a response only when its code is 200. Otherwise the server's msg, or the transport error text,
 * goes to the matching failure callback.
 */
package com.zy.bvvm.ui.My.information;

import android.text.TextUtils;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.helper.Encrypt;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.User;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.HashMap;
import java.util.Map;

public class InformationModel extends MvpModel<InformationOnListener> {

    public void information(String telephone, String userName, String code, String password, String email) {
        // The saved token, empty by default, travels in a User object passed next to the form map
        // rather than inside it.
        String token = (String) SPUtils.get("USER_TOKEN", "");
        Map<String, String> params = new HashMap<>();
        // TextUtils.isEmpty is true for null and for empty text, so blank fields are left out.
        // With only telephone and code set and the other three null, the map holds just the
        // encrypted telephone and the code.
        if (!TextUtils.isEmpty(telephone)) {
            params.put("telephone",Encrypt.encrypt(telephone));
        }
        if (!TextUtils.isEmpty(userName)) {
            params.put("userName",userName);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("password",password);
        }
        if (!TextUtils.isEmpty(email)) {
            params.put("email",email);
        }
        // code is added unconditionally, even when it is null or empty.
        params.put("code",code);
        User user = new User();
        user.setToken(token);
        RxHttpUtils.createApi(ApiService.class)
                .informationdoc(params,user)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {
                    @Override
                    protected void onError(String msg) {
                        getListener().onFail(msg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean verificationCodeBean) {
                        if (verificationCodeBean.getCode() == 200){
                            getListener().onSucceed(verificationCodeBean);
                        }else{
                            getListener().onFail(verificationCodeBean.getMsg());

                        }
                    }
                });

    }


    public void getCode(String telephone, int type) {
        Map<String, String> params = new HashMap<>();
        // telephone is encrypted here without an emptiness check, and type becomes text, so 2
        // becomes "2".
        params.put("telephone", "" + Encrypt.encrypt(telephone));
        params.put("type", type + "");
        RxHttpUtils.createApi(ApiService.class)
                .getCode(params)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {
                    @Override
                    protected void onError(String msg) {
                        // Code results go to the onCode callbacks, which keeps them apart from
                        // profile-update results on the same listener.
                        getListener().onCodeFail(msg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean verificationCodeBean) {
                        if (verificationCodeBean.getCode() == 200){
                            getListener().onCodeSucceed(verificationCodeBean);
                        }else{
                            getListener().onCodeFail(verificationCodeBean.getMsg());

                        }
                    }
                });

    }
}
