/*
 * The callbacks CityModel uses to report city or company list results, with one success and one
 * error method for each request.
 */
package com.zy.bvvm.ui.login.city;

import com.zy.bvvm.ui.bean.CityBean;
import com.zy.bvvm.ui.bean.CompanyBean;

public interface CityOnListener {
    void getCityError(String errorMsg);
    void getCitySuccess(CityBean bean);
    void getCompanyError(String errorMsg);
    void getCompanySuccess(CompanyBean bean);
}
