/*
 * The contract for loading a city list by parent id and a company list by area id, each with its
 * own success and error callback.
 */
package com.zy.bvvm.ui.login.city;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.CityBean;
import com.zy.bvvm.ui.bean.CompanyBean;

public class CityContract {
    public interface View extends IMvpView {
        void getCityError(String errorMsg);
        void getCitySuccess(CityBean bean);
        void getCompanyError(String errorMsg);
        void getCompanySuccess(CompanyBean bean);
    }

    public interface Presenter {
        void getCity(int parentId);
        void getCompany(int areaId);
    }
}
