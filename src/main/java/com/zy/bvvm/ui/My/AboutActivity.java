/*
 * Shows the installed app's version name on the about screen. initView finds the label, then
 * initData reads versionName from the package manager and prefixes it with the version label.
 */
package com.zy.bvvm.ui.My;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;

/**
 * 关于我们：显示应用版本号。
 */
public class AboutActivity extends MyActivity {

    private TextView tvAboutVersonCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_about_title;
    }

    @Override
    protected void initView() {
        tvAboutVersonCode = findViewById(R.id.tv_about_versonCode);
    }

    @Override
    protected void initData() {
        // Stays empty if the package lookup fails, so the label then shows only the prefix.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        tvAboutVersonCode.setText("版本号 V" + version);
    }
}
