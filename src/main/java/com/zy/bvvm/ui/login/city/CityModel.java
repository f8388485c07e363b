/*
 * Fetches city and company lists through ApiService and sends each reply to the listener's
 * matching city or company callback. Both methods follow one pattern: build an optional query map,
 * apply the scheduler transformer, subscribe, and treat only reply code 200 as success. The
 * listener must be set before either call.
 */
package com.zy.bvvm.ui.login.city;

import com.allen.library.RxHttpUtils;
import com.allen.library.interceptor.Transformer;
import com.zy.bvvm.api.ApiService;
import com.zy.bvvm.common.MyDataObsever;
import com.zy.bvvm.mvp.MvpModel;
import com.zy.bvvm.ui.bean.CityBean;
import com.zy.bvvm.ui.bean.CompanyBean;

import java.util.HashMap;
import java.util.Map;

public class CityModel extends MvpModel<CityOnListener> {

    public void getCity(int parentId) {
        Map<String, String> map = new HashMap<>();
        // An id of 0 adds no parameter, so the request goes out with an empty map. Any other
        // value, negatives included, is sent as text.
        if (parentId!=0){
            map.put("parentId", "" + parentId);
        }

        RxHttpUtils
                .createApi(ApiService.class)
                .getCityList(map)
                .compose(Transformer.<CityBean>switchSchedulers())
                .subscribe(new MyDataObsever<CityBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().getCityError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CityBean bean) {
                        // A reply whose code is not 200 becomes an error carrying the server's
                        // msg.
                        if (bean.getCode() == 200) {
                            getListener().getCitySuccess(bean);
                        } else {
                            getListener().getCityError(bean.getMsg());
                        }
                    }
                });
    }

    public void getCompany(int areaId) {

        Map<String, String> map = new HashMap<>();
        // The same rule as for parentId applies: 0 omits areaId.
        if (areaId!=0){
            map.put("areaId", "" + areaId);
        }

        RxHttpUtils
                .createApi(ApiService.class)
                .getCompanyList(map)
                .compose(Transformer.<CompanyBean>switchSchedulers())
                .subscribe(new MyDataObsever<CompanyBean>() {

                    @Override
                    protected void onError(String errorMsg) {
                        getListener().getCompanyError(errorMsg);
                    }

                    @Override
                    protected void onSuccess(CompanyBean bean) {
                        if (bean.getCode() == 200) {
                            getListener().getCompanySuccess(bean);
                        } else {
                            getListener().getCompanyError(bean.getMsg());
                        }
                    }
                });
    }
}
