/*
 * Sends password recovery requests through ApiService: getCode asks for a verification code and
 * findpwd submits the new password with that code. Each method builds a string map, subscribes
 * through the scheduler transformer, and treats only reply code 200 as success. Code requests
 * report through the onCode callbacks, and password requests through onSucceed and onFail.
 */
package com.zy.bvvm.ui.login.findpwd;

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

public class FindpwdModel extends MvpModel<FindpwdOnListener> {

    /**
     * rePassword is taken separately from password, so callers decide whether the two match;
     * FindpwdPresenter passes the same value for both.
     */
    public void findpwd(String telephone, String password, String rePassword, String code) {
        Map<String, String> map = new HashMap<>();
        // The phone number goes through Encrypt.encrypt and both passwords through MD5.GetMD5Code
        // before sending, while the code is sent as given.
        map.put("telephone", "" + Encrypt.encrypt(telephone));
        map.put("password", "" + MD5.GetMD5Code(password));
        map.put("rePassword", "" + MD5.GetMD5Code(rePassword));
        map.put("code", "" + code);
        RxHttpUtils
                .createApi(ApiService.class)
                .findpwd(map)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean bean) {
                        // A non-200 reply is a failure carrying the server's msg.
                        if (bean.getCode() == 200) {
                            getListener().onSucceed(bean);
                        } else {
                            getListener().onFail(bean.getMsg());
                        }
                    }
                });

    }

    public void getCode(String telephone, int type) {
        Map<String, String> map = new HashMap<>();
        map.put("telephone", "" + Encrypt.encrypt(telephone));
        // type is sent as its decimal text, so 2 becomes "2".
        map.put("type", "" + type);
        RxHttpUtils
                .createApi(ApiService.class)
                .getCode(map)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onCodeFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean bean) {
                        if (bean.getCode() == 200) {
                            getListener().onCodeSucceed(bean);
                        } else {
                            // Errors here go to onCodeFail, not onFail, so a failed code request
                            // stays distinct from a failed reset.
                            getListener().onCodeFail(bean.getMsg());
                        }
                    }
                });

    }
}
