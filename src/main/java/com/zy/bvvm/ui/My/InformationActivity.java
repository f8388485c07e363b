/*
 * Lets a doctor complete name and email and optionally set a password, verified by an SMS code
 * sent to the phone number stored in SP under USER_CALLNUM. Fields are prefilled from SP. On
 * submit, name, email and code are required in that order, and the password, if given, goes to the
 * presenter MD5-hashed. The new values are written back to SP only in informationSuccess, so a
 * failed request leaves the stored profile unchanged. After that the screen routes to the home
 * screen with role 2.
 */
package com.zy.bvvm.ui.My;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.widget.CountdownView;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.MD5;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.My.information.InformationContract;
import com.zy.bvvm.ui.My.information.InformationPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.login.LoginRouter;

/**
 * 医生完善信息（姓名、邮箱，可设密码），验证码发到当前手机号；完成后进入医生首页。
 */
public class InformationActivity extends MvpActivity<InformationPresenter> implements InformationContract.View {

    @BindView(R.id.information_et_name)
    EditText informationEtName;
    @BindView(R.id.information_et_phone)
    TextView informationEtPhone;
    @BindView(R.id.cv_information_countdown)
    CountdownView cvInformationCountdown;
    @BindView(R.id.information_et_code)
    EditText informationEtCode;
    @BindView(R.id.information_et_pwd)
    EditText informationEtPwd;
    @BindView(R.id.information_et_email)
    EditText informationEtEmail;
    @BindView(R.id.forget_btn_login)
    Button forgetBtnLogin;
    /**
     * Read once in initView; both the code request and the submit use this stored value, not the
     * text shown on screen.
     */
    private String usercallnum;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_information;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_information_title;
    }

    @Override
    protected void initView() {
        // An absent value gives an empty string, which is then shown and sent as the phone number
        // unchanged.
        usercallnum = (String) SPUtils.get("USER_CALLNUM", "");
        informationEtPhone.setText(usercallnum);
    }

    @Override
    protected void initData() {
        informationEtName.setText((String) SPUtils.get("USER_NAME", ""));
        informationEtEmail.setText((String) SPUtils.get("USER_EMAIL", ""));
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter();
    }

    @OnClick({R.id.cv_information_countdown, R.id.forget_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_information_countdown:
                getPresenter().getCode(usercallnum, 2);
                break;
            case R.id.forget_btn_login:
                String name = informationEtName.getText().toString().trim();
                String email = informationEtEmail.getText().toString().trim();
                String code = informationEtCode.getText().toString().trim();
                String pwd = informationEtPwd.getText().toString().trim();
                // Checks stop at the first empty field, so each tap shows at most one toast. The
                // password is optional and is not checked.
                if (TextUtils.isEmpty(name)) {
                    toast("请输入姓名");
                } else if (TextUtils.isEmpty(email)) {
                    toast("请输入邮箱");
                } else if (TextUtils.isEmpty(code)) {
                    toast("请输入验证码");
                } else {
                    // An empty password is sent as an empty string rather than as the MD5 of an
                    // empty string.
                    getPresenter().information(usercallnum, name, code,
                            TextUtils.isEmpty(pwd) ? "" : MD5.GetMD5Code(pwd), email);
                }
                break;
        }
    }

    @Override
    public void informationSuccess(VerificationCodeBean verificationCodeBean) {
        // Values are read from the fields again at success time, not taken from the request that
        // was sent.
        SPUtils.put("USER_NAME", informationEtName.getText().toString().trim());
        SPUtils.put("USER_EMAIL", informationEtEmail.getText().toString().trim());
        String pwd = informationEtPwd.getText().toString().trim();
        if (!TextUtils.isEmpty(pwd)) {
            // Saved in the same MD5 form that was sent. An empty field leaves any earlier USER_PWD
            // in place.
            SPUtils.put("USER_PWD", MD5.GetMD5Code(pwd));
        }
        toast("信息已完善");
        LoginRouter.goHome(this, 2);                 //只有医生会来这里
    }

    @Override
    public void informationError(String msg) {
        toast(msg);
    }

    @Override
    public void getCodeSuccess(VerificationCodeBean verificationCodeBean) {
        toast(getString(R.string.common_send_code_succeed));
    }

    @Override
    public void getCodeError(String msg) {
        toast(msg);
    }
}
