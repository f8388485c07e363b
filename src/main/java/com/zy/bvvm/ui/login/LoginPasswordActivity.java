/*
 * Signs in with a phone and a password through the same LoginPresenter that code login uses. The
 * typed password is kept in a field from the click until the success callback, which saves its
 * MD5. Routing then goes to LoginRouter.signedIn with a null code. A token refresh result is
 * routed the same way, with no comparison against an earlier account.
 */
package com.zy.bvvm.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.helper.MD5;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.LoginBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.login.login.LoginContract;
import com.zy.bvvm.ui.login.login.LoginPresenter;

/**
 * 密码登录，预填上次的手机号（只保存密码的 MD5，不预填密码）。
 */
public class LoginPasswordActivity extends MvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    private EditText loginEtPhone;
    private EditText loginEtPwd;
    /**
     * Captured at click time for use in loginSuccess. The saved hash therefore matches the
     * submitted value even if the field is edited while the request is in flight.
     */
    private String password;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_password;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_login_title;
    }

    @Override
    protected void initView() {
        loginEtPhone = findViewById(R.id.login_et_phone);
        loginEtPwd = findViewById(R.id.login_et_pwd);
        for (int id : new int[]{R.id.login_btn_login, R.id.login_tv_code, R.id.login_tv_register, R.id.login_tv_forget}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        loginEtPhone.setText((String) SPUtils.get("USER_PHONE", ""));
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn_login:
                String phone = loginEtPhone.getText().toString().trim();
                password = loginEtPwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    toast("请输入密码");
                } else {
                    getPresenter().login(phone, password);
                }
                break;
            case R.id.login_tv_code:
                startActivityFinish(LoginActivity.class);
                break;
            case R.id.login_tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.login_tv_forget:
                startActivity(FindpwdActivity.class);
                break;
        }
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // The hash is saved only after the server accepts the login, so a rejected password never
        // overwrites the stored one.
        SPUtils.put("USER_PWD", MD5.GetMD5Code(password));
        // Stored as the string "false", not as a boolean.
        SPUtils.put("isQuid", "false");
        // A null code makes LoginRouter skip its set-password branch, so that branch is never
        // taken from this page.
        LoginRouter.signedIn(this, bean.getData(), null);
    }

    @Override
    public void loginError(String msg) {
        toast(msg);
    }

    @Override
    public void getCodeSuccess(VerificationCodeBean bean) {
        toast(getString(R.string.common_send_code_succeed));
    }

    @Override
    public void getCodeError(String msg) {
        toast(msg);
    }

    @Override
    public void regrsehTokenSuccess(LoginBean bean) {
        // Routes every refresh result directly, without checking whether status or agreeProtocol
        // changed.
        LoginRouter.signedIn(this, bean.getData(), null);
    }

    @Override
    public void refreshTokenError(String msg) {
        toast(msg);
    }
}
