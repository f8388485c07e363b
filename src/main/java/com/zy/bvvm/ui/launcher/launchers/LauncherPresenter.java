/*
 * Relays version-info requests from the view to a LauncherModel and passes the model's success or
 * failure back to the view unchanged.
 */
package com.zy.bvvm.ui.launcher.launchers;

import com.zy.bvvm.mvp.MvpPresenter;
import com.zy.bvvm.ui.bean.VersonBean;

public class LauncherPresenter extends MvpPresenter<LauncherContract.View>
        implements LauncherContract.Presenter,
        LauncherOnListener {
    private LauncherModel launcherModel;

    @Override
    public void start() {
        // The model exists only after start(), so start() must run before getVersonInfo, or the
        // request dereferences null.
        launcherModel = new LauncherModel();
    }

    @Override
    public void getVersonInfo(String code, String version) {
        // Registers itself as listener on every request so that the model's callbacks land here.
        launcherModel.setListener(this);
        launcherModel.getVersonInfo(code, version);
    }

    @Override
    public void getVersonInfoSucceed(VersonBean versonBean) {
        getView().getVersonInfoSuccess(versonBean);
    }

    @Override
    public void getVersonInfoFail(String msg) {
        getView().getVersonInfoError(msg);
    }
}
