/*
 * Drives the account review screen from intent extras. When agreeProtocol is 0 it shows the
 * protocol block and waits for the agree button; otherwise it goes straight to showReason.
 * Agreeing calls the presenter, whose success callback also lands in showReason, so both paths
 * share one decision: status 3 loads the rejection reason from the server, and any other status
 * closes the screen. The retry button hands userId to the authentication screen as registerUserId
 * and finishes this one.
 */
package com.zy.bvvm.ui.My;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.My.examine.ExamineContract;
import com.zy.bvvm.ui.My.examine.ExaminePresenter;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.login.AuthenticationActivity;
import com.zy.bvvm.ui.webview.AgreementActrvity;

/**
 * 账号审核：先同意用户协议和隐私政策；实名认证未通过时显示原因，并可重新认证。
 */
public class ExamineActivity extends MvpActivity<ExaminePresenter> implements ExamineContract.View, View.OnClickListener {

    private View llExamineProtocol;
    private View llExamineReason;
    private TextView tvExamineReason;
    private String userId;
    private int status;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examine;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_examine_title;
    }

    @Override
    protected void initView() {
        llExamineProtocol = findViewById(R.id.ll_examine_protocol);
        llExamineReason = findViewById(R.id.ll_examine_reason);
        tvExamineReason = findViewById(R.id.tv_examine_reason);
        // All four clickable views share onClick, which dispatches on the view id.
        for (int id : new int[]{R.id.tv_examine_agreement, R.id.tv_examine_privacy, R.id.btn_examine_agree, R.id.btn_examine_again}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        userId = getIntent().getStringExtra("userId");
        // Defaults to 0 when absent, which showReason treats like any non-3 status and simply
        // closes.
        status = getIntent().getIntExtra("status", 0);
        // A missing extra defaults to 1, so the protocol block appears only when the caller passes
        // 0 explicitly.
        if (getIntent().getIntExtra("agreeProtocol", 1) == 0) {
            llExamineProtocol.setVisibility(View.VISIBLE);
        } else {
            showReason();
        }
    }

    @Override
    protected ExaminePresenter createPresenter() {
        return new ExaminePresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_examine_agreement:
                // The name extra picks which document the agreement screen shows: "1" here and "2"
                // for privacy.
                startActivity(new Intent(this, AgreementActrvity.class).putExtra("name", "1"));
                break;
            case R.id.tv_examine_privacy:
                startActivity(new Intent(this, AgreementActrvity.class).putExtra("name", "2"));
                break;
            case R.id.btn_examine_agree:
                getPresenter().agreeProtocol(userId);
                break;
            case R.id.btn_examine_again:
                Intent intent = new Intent(this, AuthenticationActivity.class);
                intent.putExtra("registerUserId", userId);
                startActivityFinish(intent);
                break;
        }
    }

    /**
     * 审核未通过时查询原因；否则协议已同意，回到登录页（登录页刷新账号状态后继续）。
     */
    private void showReason() {
        if (status == 3) {
            // Hides the protocol block as well, because this path is also reached after agreeing
            // while the block is visible.
            llExamineProtocol.setVisibility(View.GONE);
            llExamineReason.setVisibility(View.VISIBLE);
            getPresenter().failureReasons(userId);
        } else {
            toast("已同意协议");
            finish();
        }
    }

    @Override
    public void agreeSuccess(VerificationCodeBean verificationCodeBean) {
        showReason();
    }

    @Override
    public void agreeError(String msg) {
        toast(msg);
    }

    @Override
    public void failureReasonsSuccess(VerificationCodeBean verificationCodeBean) {
        // String.valueOf turns a non-string data payload into text, and a null payload into
        // "null", instead of throwing.
        tvExamineReason.setText(String.valueOf(verificationCodeBean.getData()));
    }

    @Override
    public void failureReasonsError(String msg) {
        toast(msg);
    }
}
