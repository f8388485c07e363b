/*
 * Signs in with a phone and an SMS code, and links to password login, registration and password
 * reset. A successful login goes to LoginRouter.signedIn together with the typed code, and the
 * returned account is kept in account. When the user comes back to this page with a saved token,
 * onRestart asks the presenter for fresh account data. regrsehTokenSuccess then compares that data
 * with the kept copy to decide whether to route again.
 */
package com.zy.bvvm.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.LoginBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.login.login.LoginContract;
import com.zy.bvvm.ui.login.login.LoginPresenter;

/**
 * 验证码登录。账号未完成的步骤压在本页之上，回到本页时用 token 刷新账号状态：状态变了（那一步办完了）再跳转，
 * 没变（用户退了回来）就留在登录页。
 */
public class LoginActivity extends MvpActivity<LoginPresenter> implements LoginContract.View, View.OnClickListener {

    private EditText loginEtPhone;
    private EditText loginEtCode;
    /**
     * Stays null until a login succeeds here, which lets onRestart skip the refresh for a user who
     * never logged in on this page.
     */
    private LoginBean.DataBean account;            //上次跳转时的账号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_login_title;
    }

    @Override
    protected void initView() {
        loginEtPhone = findViewById(R.id.login_et_phone);
        loginEtCode = findViewById(R.id.login_et_code);
        // Every listed view routes to the same onClick, which switches on the view id.
        for (int id : new int[]{R.id.cv_login_countdown, R.id.login_btn_login, R.id.login_tv_password,
                R.id.login_tv_register, R.id.login_tv_forget}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        // Prefills the phone number that LoginRouter saved under USER_PHONE; the field is empty
        // when nothing was saved.
        loginEtPhone.setText((String) SPUtils.get("USER_PHONE", ""));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Both checks are needed: without a kept account there is nothing to compare the refreshed
        // data against, and an empty USER_TOKEN means no session was saved.
        if (account != null && !TextUtils.isEmpty((String) SPUtils.get("USER_TOKEN", ""))) {
            getPresenter().refreshToken();
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void onClick(View view) {
        // The phone is read once for all branches, including the navigation branches that ignore
        // it.
        String phone = loginEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.cv_login_countdown:
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else {
                    getPresenter().getCode(phone, 3);      //3：登录
                }
                break;
            case R.id.login_btn_login:
                String code = loginEtCode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                } else if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                } else {
                    getPresenter().loginCode(phone, code);
                }
                break;
            case R.id.login_tv_password:
                startActivityFinish(LoginPasswordActivity.class);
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
        // The account is stored before routing so a later refresh has a baseline. The typed code
        // is passed along so LoginRouter can send an account without a password to set one.
        account = bean.getData();
        LoginRouter.signedIn(this, account, loginEtCode.getText().toString().trim());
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
        LoginBean.DataBean data = bean.getData();
        // Routes again only when something changed. For example, a kept status of 0 and a
        // refreshed status of 1 means the pending step was done, so loginSuccess reruns the
        // routing and stores the new data as the baseline. Equal values mean the user backed out,
        // so the page stays.
        if (data.getStatus() != account.getStatus() || data.getAgreeProtocol() != account.getAgreeProtocol()) {
            loginSuccess(bean);
        }
    }

    @Override
    public void refreshTokenError(String msg) {
        toast(msg);
    }
}
