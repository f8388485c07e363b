/*
 * Shows the stored name, email and phone number as a read-only summary. Tapping a bar opens the
 * matching editing screen, or the authentication screen. The values are read from SPUtils once, in
 * initView, so an edit made elsewhere appears only when this screen's view is built again.
 */
package com.zy.bvvm.ui.My.change;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.widget.SettingBar;
import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.ui.login.AuthenticationActivity;

public class ChangeIFMTActivity extends MyActivity {

    @BindView(R.id.change_setting_name)
    SettingBar changeSettingName;
    @BindView(R.id.change_setting_pwd)
    SettingBar changeSettingPwd;
    @BindView(R.id.change_setting_email)
    SettingBar changeSettingEmail;
    @BindView(R.id.change_setting_phone)
    SettingBar changeSettingPhone;

    private String usercallnum;
    private String user_email;
    private String user_name;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_ifmt;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_information_title;
    }

    @Override
    protected void initView() {
        // An empty stored value leaves the bar's text from the layout untouched instead of
        // blanking it.
        user_email=(String) SPUtils.get("USER_EMAIL","");
        user_name=(String) SPUtils.get("USER_NAME","");
        usercallnum=(String) SPUtils.get("USER_CALLNUM","");
        if (!TextUtils.isEmpty(user_name)){
            changeSettingName.setLeftText(user_name);
        }
        // The password itself is never shown. A fixed row of ten asterisks appears whatever its
        // length.
        changeSettingPwd.setLeftText("**********");
        if (!TextUtils.isEmpty(user_email)){
            changeSettingEmail.setLeftText(user_email);
        }
        if (!TextUtils.isEmpty(usercallnum)){
            changeSettingPhone.setLeftText(usercallnum);
        }
    }

    /**
     * Nothing to load here, because all values are read in initView.
     */
    @Override
    protected void initData() {

    }
    @OnClick({R.id.change_setting_name, R.id.change_setting_pwd,
            R.id.change_setting_email, R.id.change_setting_phone, R.id.sb_settin_authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_setting_name:
                startActivity(ChangeNameActivity.class);
                break;
            case R.id.change_setting_pwd:
                startActivity(ChangePWDActivity.class);
                break;
            case R.id.change_setting_email:
                startActivity(ChangeEmailActivity.class);
                break;
            case R.id.change_setting_phone:
                startActivity(ChangePhoneActivity.class);
                break;
            // This id has only a click case and no bound field in this class.
            case R.id.sb_settin_authentication:
                startActivity(AuthenticationActivity.class);
                break;
        }
    }
}
