/*
 * Resets a forgotten password with an SMS code. The activity checks the input, sends the requests
 * to FindpwdPresenter, and gets the results back through the four contract callbacks. Both
 * clickable views share one onClick: the countdown view asks for a code, and the submit button
 * sends the phone, the new password and the code together.
 */
package com.zy.bvvm.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.login.findpwd.FindpwdContract;
import com.zy.bvvm.ui.login.findpwd.FindpwdPresenter;

/**
 * 忘记密码：凭短信验证码重设密码，成功后回到登录页。
 */
public class FindpwdActivity extends MvpActivity<FindpwdPresenter> implements FindpwdContract.View, View.OnClickListener {

    /**
     * The fields are read again on every click, so nothing typed is cached between clicks.
     */
    private EditText forgetEtPhone;
    private EditText forgetEtCode;
    private EditText forgetEtPwd;
    private EditText forgetEtPwdAgain;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_findpwd;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_findpwd_title;
    }

    @Override
    protected void initView() {
        forgetEtPhone = findViewById(R.id.forget_et_phone);
        forgetEtCode = findViewById(R.id.forget_et_code);
        forgetEtPwd = findViewById(R.id.forget_et_pwd);
        forgetEtPwdAgain = findViewById(R.id.forget_et_pwd_again);
    }

    @Override
    protected void initData() {
        // 事件监听
        findViewById(R.id.cv_password_forget_countdown).setOnClickListener(this);
        findViewById(R.id.forget_btn_login).setOnClickListener(this);
    }

    @Override
    protected FindpwdPresenter createPresenter() {
        return new FindpwdPresenter();
    }

    @Override
    public void onClick(View view) {
        // The phone check comes first because both buttons need a phone, so an empty phone blocks
        // the code request as well as the reset.
        String phone = forgetEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            toast("请输入手机号");
            return;
        }
        if (view.getId() == R.id.cv_password_forget_countdown) {
            getPresenter().getCode(phone, 4);              //4：找回密码
            return;
        }
        // The checks run in the order code, password, confirmation, and only the first failure is
        // toasted; for example, an empty code with an empty password shows only the code prompt.
        String code = forgetEtCode.getText().toString().trim();
        String password = forgetEtPwd.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
        } else if (TextUtils.isEmpty(password)) {
            toast("请输入新密码");
        } else if (!password.equals(forgetEtPwdAgain.getText().toString().trim())) {
            toast(getString(R.string.register_password_input_error));
        } else {
            getPresenter().findpwd(phone, password, code);
        }
    }

    @Override
    public void findpwdSuccess(VerificationCodeBean bean) {
        toast("密码重置成功，请重新登录");
        // No session is stored here, so the user has to sign in again with the new password after
        // this page closes.
        finish();
    }

    @Override
    public void findpwdError(String errorMsg) {
        toast(errorMsg);
    }

    @Override
    public void getCodeSuccess(VerificationCodeBean bean) {
        toast(getString(R.string.common_send_code_succeed));
    }

    @Override
    public void getCodeError(String errorMsg) {
        toast(errorMsg);
    }
}
