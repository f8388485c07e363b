/*
 * Shows the installed version name on the start screen, passes it to the presenter for a version
 * lookup, and caches any non-empty reply under "versonInfo" in shared preferences. Separately,
 * initData waits three seconds. The stored token and the "isQuid" flag then decide which login
 * screen replaces this one. The lookup result plays no part in that choice.
 */
package com.zy.bvvm.ui.launcher;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tianma.netdetector.lib.NetworkType;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.VersonBean;
import com.zy.bvvm.ui.launcher.launchers.LauncherContract;
import com.zy.bvvm.ui.launcher.launchers.LauncherPresenter;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.login.LoginPasswordActivity;

/**
 * des:启动页
 */
public class LauncherActivity extends MvpActivity<LauncherPresenter> implements LauncherContract.View {
    private String user_token;
    private String user_phone;
    @BindView(R.id.tv_about_versonCode)
    TextView tvAboutVersonCode;

    @Override
    protected void initView() {
        PackageManager pm = getPackageManager();
        //getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = null;
        // Stays empty when the package lookup fails, so the label then reads "版本号 V" and the
        // presenter receives an empty version.
        String version = "";
        try {
            packInfo = pm.getPackageInfo(getPackageName(), 0);
            version=packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            tvAboutVersonCode.setText("");

        }
        Log.e("verson",version);
        tvAboutVersonCode.setText("版本号 V" + version);
        getPresenter().getVersonInfo("2", version);

    }

    @Override
    protected void initData() {
        user_phone = (String) SPUtils.get("USER_PHONE", "");
        // Both values are read once here, before the delay, so a token saved during the three
        // seconds is not seen by the runnable.
        user_token = (String) SPUtils.get("USER_TOKEN", "");
        // A Handler built with no arguments posts to the looper of the calling thread, and the
        // runnable runs there after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(user_token)) {
                    startActivityFinish(LoginActivity.class);
                } else {
                    // Reached only with a non-empty token. The stored value must equal the string
                    // "true" to open the password login, and any other value falls through to
                    // LoginActivity.
                    if (SPUtils.get("isQuid", "false").equals("true")) {
                        startActivityFinish(LoginPasswordActivity.class);
                    } else {
                        if (!user_token.equals("")) {
                            startActivityFinish(LoginActivity.class);
                        }

                    }
                }
            }

        }, 3000);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills tvAboutVersonCode, so it has to happen before any code sets that label's
        // text.
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void onNetConnected(NetworkType networkType) {

    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected LauncherPresenter createPresenter() {
        return new LauncherPresenter();
    }

    @Override
    public void getVersonInfoSuccess(VersonBean versonBean) {
        // TextUtils.isEmpty treats null as empty, so an empty or missing data string leaves an
        // earlier cached "versonInfo" in place.
        if (!TextUtils.isEmpty(versonBean.getData())){
            SPUtils.put("versonInfo", versonBean.getData());
        }
    }

    @Override
    public void getVersonInfoError(String message) {

    }
}
