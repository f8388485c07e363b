/*
 * Receives the outcome of a version-info fetch: the full bean on success, or a message on failure.
 */
package com.zy.bvvm.ui.launcher.launchers;

import com.zy.bvvm.ui.bean.VersonBean;

public interface LauncherOnListener {

    //获取版本公告
    void getVersonInfoSucceed(VersonBean versonBean);

    void getVersonInfoFail(String msg);
}
