/*
 * Screen for changing the account phone number: the user types a new number and a verification
 * code, then submits both through InformationPresenter. The countdown view requests the code for
 * the number saved in SPUtils, not the typed one, with type 2. The presenter answers through the
 * four InformationContract.View callbacks. After a successful update a finish toast appears, and
 * 2000 ms later the login screen is opened and ActivityStackManager clears the stack.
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
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.My.information.InformationContract;
import com.zy.bvvm.ui.My.information.InformationPresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.login.LoginActivity;

public class ChangePhoneActivity extends MvpActivity<InformationPresenter> implements InformationContract.View {

    @BindView(R.id.forget_et_phone)
    EditText forgetEtPhone;
    @BindView(R.id.information_et_code)
    EditText informationEtCode;
    @BindView(R.id.cv_password_forget_countdown)
    CountdownView cvPasswordForgetCountdown;
    @BindView(R.id.forget_btn_login)
    Button forgetBtnLogin;

    /**
     * Phone number stored under USER_CALLNUM; it is loaded in initData and used only for code
     * requests.
     */
    private String usercallnum;

    @Override
    protected void initView() {
        new InputTextHelper.Builder(this)
                .setMain(forgetBtnLogin)
                .addView(forgetEtPhone)
                .addView(informationEtCode)
                .build();

    }

    @Override
    protected void initData() {
        // Falls back to an empty string when nothing is stored, so getCode then receives an empty
        // number.
        usercallnum= (String) SPUtils.get("USER_CALLNUM","");
    }

    @OnClick({R.id.cv_password_forget_countdown, R.id.forget_btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_password_forget_countdown:
                getPresenter().getCode(usercallnum,2);
                break;
            case R.id.forget_btn_login:
                // userName, password and email are null, and InformationModel leaves out null or
                // empty optional fields, so the request carries only the encrypted telephone and
                // the code.
                getPresenter().information(forgetEtPhone.getText().toString(),null,
                        informationEtCode.getText().toString(),
                        null,null
                );
                break;
        }
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_information_title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    protected InformationPresenter createPresenter() {
        return new InformationPresenter();
    }

    @Override
    public void informationError(String msg) {
        toast(msg);
    }

    @Override
    public void informationSuccess(VerificationCodeBean bean) {
        new ToastDialog.Builder(this)//this为上下文，注意不要用getApplicationContext()
                //显示成功图标
                .setType(ToastDialog.Type.FINISH)
                .setMessage("修改成功，请重新登录")
                .show();
        // The 2000 ms delay keeps the toast on screen before navigation; the login screen is
        // started before the stack manager is called with LoginActivity.class.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(LoginActivity.class);
                ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
            }
        }, 2000);
    }

    @Override
    public void getCodeError(String msg) {
        toast(msg);
    }

    @Override
    public void getCodeSuccess(VerificationCodeBean bean) {
        toast(getString(R.string.common_send_code_succeed));
    }
}
