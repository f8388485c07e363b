/*
 * Screen where the user types a new password twice. When the two entries match it asks the
 * presenter to save the password. On success it stores the phone and the password hash in SPUtils
 * and opens the next screen, chosen by role and guide flags. phone, code and roleId are read from
 * the launching intent in initData. ButterKnife binds the two inputs and the button, and
 * InputTextHelper is built with the button as its main view and both inputs added.
 */
package com.zy.bvvm.ui.login.newPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zy.bvvm.R;
import com.zy.bvvm.app.MyApplication;
import com.zy.bvvm.helper.InputTextHelper;
import com.zy.bvvm.helper.MD5;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.home.FactorAdminActivity;
import com.zy.bvvm.ui.launcher.guide.GuideActivity;
import com.zy.bvvm.ui.vaccination.ReadingActivity;

public class NewPassword extends MvpActivity<NewPasswordPresenter> implements NewPasswordContract.View {

    @BindView(R.id.new_password_et_pwd)
    EditText newPasswordEtPwd;
    @BindView(R.id.new_password_et_pwdAgain)
    EditText newPasswordEtPwdAgain;
    @BindView(R.id.new_password_btn_login)
    Button newPasswordBtnLogin;
    private String phone;
    private String password;
    private String passwordAgain;
    private String code;
    /**
     * A roleId of 3 routes through GUIDE_ADMIN and FactorAdminActivity. Any other value, including
     * the default 2, routes through GUIDE_DOCTOR and ReadingActivity.
     */
    private int roleId;

    @Override
    protected void initView() {
        new InputTextHelper.Builder(this)
                .setMain(newPasswordBtnLogin)
                .addView(newPasswordEtPwd)
                .addView(newPasswordEtPwdAgain)
                .build();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        code = intent.getStringExtra("code");
        // 2 is used when the intent carries no roleId extra.
        roleId = intent.getIntExtra("roleId",2);
    }

    @Override
    protected NewPasswordPresenter createPresenter() {
        return new NewPasswordPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_password;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_new_password_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.new_password_btn_login)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_password_btn_login:
                // Both inputs are trimmed before the comparison, so "abc " and "abc" match, and
                // two empty fields also match and are sent.
                password = newPasswordEtPwd.getText().toString().trim();
                passwordAgain = newPasswordEtPwdAgain.getText().toString().trim();
                if (password.equals(passwordAgain)) {
                    MyApplication.token = "token";
                    // The presenter receives both strings even though they are equal here, and
                    // NewPasswordModel hashes each of them separately.
                    getPresenter().newPassword(password, passwordAgain);
                } else {
                    toast(getString(R.string.register_password_input_error));
                }
                break;
        }
    }

    @Override
    public void newPasswordError(String msg) {
        toast(msg);
    }

    @Override
    public void newPasswordSuccess(VerificationCodeBean bean) {
        // Hashes passwordAgain, which equals password after the match check. "" + phone stores the
        // text "null" if the intent had no phone extra.
        String md5Password = MD5.GetMD5Code(passwordAgain);
        SPUtils.put("USER_PHONE",""+phone);
        SPUtils.put("USER_PWD", "" + md5Password);
        // A roleId of 3 checks GUIDE_ADMIN, and any other roleId checks GUIDE_DOCTOR. A stored 1
        // goes straight to FactorAdminActivity or ReadingActivity. Anything else, including the
        // default 0, opens GuideActivity first. For example, roleId 2 with GUIDE_DOCTOR unset goes
        // to the guide.
        if (roleId != 3) {
            if((int)SPUtils.get("GUIDE_DOCTOR",0)==1){
                startActivityFinish(ReadingActivity.class);
            }else {
                goToGuide(roleId);
            }
        } else {
            if((int)SPUtils.get("GUIDE_ADMIN",0)==1){
                startActivityFinish(FactorAdminActivity.class);
            }else {
                goToGuide(roleId);
            }
        }
    }

    /**
     * Passes roleId to GuideActivity under the guideRoleId extra and finishes this screen.
     */
    private void goToGuide (int roleId){
        Intent intent = new Intent(this, GuideActivity.class);
        intent.putExtra("guideRoleId", roleId);
        startActivityFinish(intent);

    }
}
