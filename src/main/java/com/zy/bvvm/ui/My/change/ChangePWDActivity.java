/*
 * Changes the account password after a verification code is sent to the stored phone number. It
 * sends the MD5 of the trimmed new password to InformationPresenter, together with the stored name
 * and email. On success the same hash replaces the stored password and a dialog is shown. Two
 * seconds later the login screen is started and ActivityStackManager is called with
 * LoginActivity.class. Unlike the name and email screens, it reads no stored password, because it
 * supplies a new one.
 */
package com.zy.bvvm.ui.My.change;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.dialog.ToastDialog;
import com.hjq.widget.CountdownView;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.ActivityStackManager;
import com.zy.bvvm.helper.InputTextHelper;
import com.zy.bvvm.helper.MD5;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.My.information.InformationContract;
import com.zy.bvvm.ui.My.information.InformationPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.login.LoginActivity;

public class ChangePWDActivity extends MvpActivity<InformationPresenter> implements InformationContract.View{

    @BindView(R.id.information_et_pwd)
    EditText informationEtPwd;
    @BindView(R.id.information_et_code)
    EditText informationEtCode;
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView cvPasswordForgetCountdown;
    @BindView(R.id.forget_btn_login)
    Button forgetBtnLogin;
    /**
     * Read in initData and sent unchanged along with the new password.
     */
    private String usercallnum;
    private String user_email;
    private String user_name;


    @Override
    protected void initView() {
        // Links the submit button to the password and code fields through InputTextHelper.
        new InputTextHelper.Builder(this)
                .setMain(forgetBtnLogin)
                .addView(informationEtPwd)
                .addView(informationEtCode)
                .build();
    }

    @Override
    protected void initData() {
        usercallnum=(String) SPUtils.get("USER_CALLNUM","");
        user_email=(String) SPUtils.get("USER_EMAIL","");
        user_name=(String) SPUtils.get("USER_NAME","");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_information_title;
    }

    @OnClick({R.id.cv_password_forget_countdown, R.id.forget_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_password_forget_countdown:
                // The code always goes to the stored phone number, with 2 as the second argument
                // as in the name and email screens.
                getPresenter().getCode(usercallnum,2);
                break;
            case R.id.forget_btn_login:
                getPresenter().information(usercallnum,user_name,
                        informationEtCode.getText().toString(),
                        MD5.GetMD5Code(informationEtPwd.getText().toString().trim()),
                        user_email);
                break;
        }
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter();
    }
    @Override
    public void informationError(String desc) {
        toast(desc);
    }

    @Override
    public void informationSuccess(VerificationCodeBean data) {
        // Recomputes the hash from the field rather than reusing the submitted value, so it
        // matches only while the field is unchanged. Storing the hash keeps USER_PWD in the form
        // that the name and email screens resend.
        SPUtils.put("USER_PWD", MD5.GetMD5Code(informationEtPwd.getText().toString().trim()));
        new ToastDialog.Builder(this)
                // 消息类型
                .setType(ToastDialog.Type.FINISH)
                // 消息内容
                .setMessage("修改成功，请重新登录")
                .show();
        // Waits 2000 ms, twice as long as the other screens, before leaving so the message can be
        // read.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Starts the login screen, then hands LoginActivity.class to finishAllActivities.
                // This order puts the new screen on the stack before that call runs.
                startActivity(LoginActivity.class);
                ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
            }
        },2000);
    }

    @Override
    public void getCodeError(String desc) {
        toast(desc);
    }

    @Override
    public void getCodeSuccess(VerificationCodeBean data) {
        toast(getString(R.string.common_send_code_succeed));
    }

}
