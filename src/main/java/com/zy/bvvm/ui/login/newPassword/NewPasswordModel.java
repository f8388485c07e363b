/*
 * Sends the new password and its repeat to ApiService.newPassword and reports the result to the
 * listener. A body code of 200 means success. Any other code, or a transport error, reaches
 * onFailPassword with a message. The listener must be set before newPassword is called.
 */
package com.zy.bvvm.ui.login.newPassword;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.helper.MD5;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.HashMap;
import java.util.Map;

public class NewPasswordModel extends MvpModel<NewPasswordOnListener> {
    public NewPasswordModel() {
    }

    public void newPassword(String password,String rePassword) {
        Map<String, String> map = new HashMap<>();
        // Each value is hashed on its own through MD5.GetMD5Code. Equal inputs, which NewPassword
        // checks for before calling, therefore give equal values under both keys.
        map.put("password",MD5.GetMD5Code(password));
        map.put("rePassword",MD5.GetMD5Code(rePassword));
        RxHttpUtils.createApi(ApiService.class)
                .newPassword(map)
                .compose(Transformer.<VerificationCodeBean>switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {
                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFailPassword(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean bean) {
                        if (bean.getCode() == 200) {
                            getListener().onSucceedPassword(bean);
                        } else {
                            getListener().onFailPassword(bean.getMsg());
                        }
                    }
                });
    }

}
