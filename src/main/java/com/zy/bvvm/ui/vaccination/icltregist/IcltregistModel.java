/*
 * Builds the registration parameters, posts them through the API's addInoculator call and reports
 * the result to the listener. A code of 200 passes the whole bean to onSucceed; any other code or
 * an observer error passes a message to onFail.
 */
package com.zy.bvvm.ui.vaccination.icltregist;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.helper.Encrypt;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.VerificationCodeBean;

import java.util.HashMap;
import java.util.Map;

public class IcltregistModel  extends MvpModel<IcltregistOnListener> {


    public void icltregist(String userName, String category,String chipNumber, String email, String idCard, String telephone) {

        Map<String, String> parameter = new HashMap<>();
        // String concatenation turns a null argument into the text "null", so every key put here
        // is always present in the map.
        parameter.put("userName",""+userName);
        parameter.put("email",""+email);
        parameter.put("idCard",""+idCard);
        // Only the telephone goes through Encrypt.encrypt before sending; the other values are
        // sent as given.
        parameter.put("telephone",""+ Encrypt.encrypt(telephone));
        RxHttpUtils.createApi(ApiService.class).addInoculator(parameter)
                .compose(Transformer.switchSchedulers())
                .subscribe(new MyDataObsever<VerificationCodeBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().onFail(errorMsg);
                    }

                    @Override
                    protected void onSuccess(VerificationCodeBean bean) {
                        if (bean.getCode()==200){
                            getListener().onSucceed(bean);
                        }else {
                            getListener().onFail(bean.getMsg());
                        }

                    }

                    @Override
                    protected boolean isHideToast() {
                        return true;
                    }
                });
    }
    }
