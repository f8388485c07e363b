/*
 * Pairs the view callbacks for a fetched VersonBean or an error message with the presenter request
 * that takes a code and a version.
 */
package com.zy.bvvm.ui.launcher.launchers;

import com.zy.bvvm.mvp.IMvpView;
import com.zy.bvvm.ui.bean.VersonBean;

public class LauncherContract {

    public interface View extends IMvpView {

        /**
         * 启动页
         *
         * @param versonBean
         */
        void getVersonInfoSuccess(VersonBean versonBean);

        void getVersonInfoError(String msg);

    }


    public interface Presenter {
        void getVersonInfo(String code, String version);
    }
}
