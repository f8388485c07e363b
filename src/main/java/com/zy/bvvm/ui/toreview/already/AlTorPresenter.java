/*
 * Passes list requests from the view to the model and relays the model's success or failure back
 * to the view, registering itself as the model's listener before each request.
 */
package com.zy.bvvm.ui.toreview.already;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.toreview.bean.ToreviewBean;

import java.util.List;

/**
 * desc   :  复核
 */
public class AlTorPresenter extends MvpPresenter<AlreadyTreContract.View> implements AlreadyTreContract.Presenter,AlToreOnListener{
    private AlreadyTreModel alreadyTreModel;


    @Override
    public void start() {
        // start must run before getAlreadyList, since the model is created only here.
        alreadyTreModel=new AlreadyTreModel();

    }

    @Override
    public void getAlreadyList(int page, int size, String doctorId) {
        alreadyTreModel.setListener(this);
        alreadyTreModel.getData(page,size,doctorId);
    }

    @Override
    public void onSucceed(int page, List<ToreviewBean.DataBean> listBeans) {
        getView().onAToreSuccess(page, listBeans);
    }

    @Override
    public void onFail(String message) {
        getView().onAToreError(message);
    }
}
