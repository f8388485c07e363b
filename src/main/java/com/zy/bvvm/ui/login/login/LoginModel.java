/*
 * Builds form maps for password login, code login, verification-code and token-refresh requests.
 * Each map is sent through RxHttpUtils' ApiService with Transformer.switchSchedulers, and the
 * outcome is reported to the listener held by MvpModel. A response counts as success only when its
 * body code is 200. Any other code, or a transport error, goes to the matching fail callback with
 * a message. The listener must be set before a request starts, because every callback reads
 * getListener() when the response arrives.
 */
package com.zy.bvvm.ui.login.login;

import android.os.Build;
import android.util.Log;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.helper.Encrypt;
import com.zy.bvvm.helper.MD5;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.LoginBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends MvpModel<LoginOnListener> {
    public LoginModel() {
    }

    /**
     * Password login: the phone goes through Encrypt.encrypt and the password through
     * MD5.GetMD5Code before either is put in the map.
     */
    public void login(String phone, String pwd) {
        Map<String, String> map = new HashMap<>();
        // The "" + prefix makes the value a String, so a null encrypt result is stored as the text
        // "null" rather than as a null map value.
        map.put("telephone", "" + Encrypt.encrypt(phone));
        map.put("password", MD5.GetMD5Code(pwd));
        // This code always sends phoneType as "2". phonemodel joins Build.BRAND and Build.MODEL
        // with one space, so brand X and model Y give "X Y".
        map.put("phoneType", "2");
        // The push token is read with "" as the default, so the pushToken key is present even when
        // nothing is stored.
        map.put("pushToken", SPUtils.get("pushToken", "").toString());
        map.put("phonemodel", Build.BRAND + " " + Build.MODEL);
        Log.e("pushToken",":"+ SPUtils.get("pushToken", "").toString());

        RxHttpUtils.createApi(ApiService.class)
                .login(map)
                .compose(Transformer.<LoginBean>switchSchedulers())
                .subscribe(new MyDataObsever<LoginBean>() {
                    @Override
                    protected boolean isHideToast() {
                        // Login and code login override isHideToast to return true, while getCode
                        // and refreshToken keep the MyDataObsever default.
                        return true;
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(LoginBean bean) {
                        // Delivery alone is not success: the body code must equal 200, otherwise
                        // the server's msg is passed to onFail.
                        if (bean.getCode() == 200) {
                            getListener().onSucceed(bean);
                        } else {
                            getListener().onFail(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Same form as login, but it sends the verification code as typed under "code" in place of a
     * hashed password. Results reach the same onSucceed/onFail callbacks as password login.
     */
    public void loginCode(String phone, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("telephone", "" + Encrypt.encrypt(phone));
        map.put("code", code);
        map.put("phoneType", "2");
        map.put("pushToken", SPUtils.get("pushToken", "").toString());
        map.put("phonemodel", Build.BRAND + " " + Build.MODEL);
        Log.e("pushToken",":"+ SPUtils.get("pushToken", "").toString());
        RxHttpUtils.createApi(ApiService.class)
                .loginCode(map)
                .compose(Transformer.<LoginBean>switchSchedulers())
                .subscribe(new MyDataObsever<LoginBean>() {
                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(LoginBean bean) {
                        if (bean.getCode() == 200) {
                            getListener().onSucceed(bean);
                        } else {
                            getListener().onFail(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Results go to onCodeSucceed/onCodeFail, which are kept apart from the login callbacks. Only
     * the encrypted phone and the type are sent.
     */
    public void getCode(String phone,int operationalType) {
        Map<String, String> map = new HashMap<>();
        map.put("telephone", "" + Encrypt.encrypt(phone));
        // operationalType is sent as its decimal text, so 1 becomes "1".
        map.put("type", ""+operationalType);
        RxHttpUtils.createApi(ApiService.class)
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
                            getListener().onCodeFail(bean.getMsg());
                        }
                    }
                });
    }


    /*=刷新token=*/
    void refreshToken() {
        // The map stays empty, so this method adds no form fields to the refresh request.
        HashMap<String, String> map = new HashMap<>();
        RxHttpUtils.createApi(ApiService.class)
                .refreshToken(map)
                .compose(Transformer.<LoginBean>switchSchedulers())
                .subscribe(new MyDataObsever<LoginBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onRefreshTokenFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(LoginBean bean) {
                        Log.e("LoginBean", bean.toString());
                        if (null != bean) {
                            // For refresh, a 200 code is not enough: getData() must also be
                            // non-null, otherwise onRefreshTokenFail receives the msg.
                            if (bean.getCode() == 200) {
                                if (null != bean.getData()) {
                                    getListener().onRefreshTokenSucceed(bean);
                                } else {
                                    getListener().onRefreshTokenFail(bean.getMsg());
                                }
                            } else {
                                getListener().onRefreshTokenFail(bean.getMsg());
                            }
                        }
                    }
                });
    }
}
