/*
 * Creates CityModel in start, registers itself as the model's listener before each request, and
 * passes each of the four callbacks straight to the view method of the same name.
 */
package com.zy.bvvm.ui.login.city;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.CityBean;
import com.zy.bvvm.ui.bean.CompanyBean;

public class CityPresenter extends MvpPresenter<CityContract.View>
        implements CityContract.Presenter, CityOnListener {

    private CityModel cityModel;

    @Override
    public void start() {
        // This must run before getCity or getCompany, which both dereference cityModel.
        cityModel = new CityModel();
    }

    @Override
    public void getCity(int parentId) {
        // One listener serves both requests, and separate callback methods keep city results apart
        // from company results.
        cityModel.setListener(this);
        cityModel.getCity(parentId);
    }

    @Override
    public void getCompany(int areaId) {
        cityModel.setListener(this);
        cityModel.getCompany(areaId);
    }

    @Override
    public void getCityError(String errorMsg) {
        getView().getCityError(errorMsg);
    }

    @Override
    public void getCitySuccess(CityBean bean) {
        getView().getCitySuccess(bean);
    }

    @Override
    public void getCompanyError(String errorMsg) {
        getView().getCompanyError(errorMsg);
    }

    @Override
    public void getCompanySuccess(CompanyBean bean) {
        getView().getCompanySuccess(bean);
    }

}
