/*
 * Creates an account from a phone, a password and an SMS code through RegisterPresenter. The phone
 * is required both to request a code and to submit. On success, the value in the server's data
 * field becomes the user id. That id is passed to AuthenticationActivity as registerUserId, the
 * same extra that LoginRouter uses for accounts with status 0.
 */
package com.zy.bvvm.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.login.register.RegisterContract;
import com.zy.bvvm.ui.login.register.RegisterPresenter;

/**
 * 注册账号，成功后进入实名认证。
 */
public class RegisterActivity extends MvpActivity<RegisterPresenter> implements RegisterContract.View, View.OnClickListener {

    private EditText registerEtPhone;
    private EditText registerEtCode;
    private EditText registerEtPwd;
    private EditText registerEtPwdAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_register_title;
    }

    @Override
    protected void initView() {
        registerEtPhone = findViewById(R.id.register_et_phone);
        registerEtCode = findViewById(R.id.register_et_code);
        registerEtPwd = findViewById(R.id.register_et_pwd);
        registerEtPwdAgain = findViewById(R.id.register_et_pwd_again);
    }

    @Override
    protected void initData() {
        // 事件监听
        findViewById(R.id.cv_register_countdown).setOnClickListener(this);
        findViewById(R.id.register_btn_register).setOnClickListener(this);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void onClick(View view) {
        // An empty phone stops both buttons before any of their own checks run.
        String phone = registerEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (view.getId() == R.id.cv_register_countdown) {
            getPresenter().getCode(phone, 1);              //1：注册
            return;
        }
        String code = registerEtCode.getText().toString().trim();
        String password = registerEtPwd.getText().toString().trim();
        // The checks run in the order code, password, confirmation, and only the first failure is
        // shown.
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            toast("请输入密码");
        } else if (!password.equals(registerEtPwdAgain.getText().toString().trim())) {
            toast(getString(R.string.register_password_input_error));
        } else {
            getPresenter().register(phone, password, code);
        }
    }

    @Override
    public void registerSuccess(VerificationCodeBean bean) {
        toast("注册成功，请进行实名认证");
        Intent intent = new Intent(this, AuthenticationActivity.class);
        // Whatever bean.getData() holds is turned into text, parsed as a double, then truncated to
        // an int. For example, 123.0 becomes "123" and 45.9 becomes "45"; text that is not a
        // number makes Double.valueOf throw NumberFormatException.
        intent.putExtra("registerUserId", "" + Double.valueOf(String.valueOf(bean.getData())).intValue());
        startActivityFinish(intent);
    }

    @Override
    public void registerError(String message) {
        toast(message);
    }

    @Override
    public void getCodeSuccess(VerificationCodeBean bean) {
        toast(getString(R.string.common_send_code_succeed));
    }

    @Override
    public void getCodeError(String message) {
        toast(message);
    }
}
