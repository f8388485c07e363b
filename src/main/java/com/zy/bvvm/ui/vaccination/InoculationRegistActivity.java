/*
 * Registers a vaccine recipient by hand through IctregisterPresenter, then hands off to
 * ReadingActivity. InputTextHelper links the commit button to the four fields. On success, the
 * field values are packed into one INOCULATOR_LIST entry and saved, which replaces any earlier
 * list.
 */
package com.zy.bvvm.ui.vaccination;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.zy.bvvm.R;
import com.zy.bvvm.helper.InputTextHelper;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.vaccination.icltregist.IcltregistContract;
import com.zy.bvvm.ui.vaccination.icltregist.IctregisterPresenter;

import org.json.JSONArray;

/**
 * 手动添加受种者：登记成功后与扫码一样把受种者存入 INOCULATOR_LIST（JSON 数组，元素与二维码同样排列：
 * "姓名▇性别▇出生日期▇邮箱▇手机号▇身份证号"，此处不填性别和出生日期），再进入读取页面。
 */
public class InoculationRegistActivity extends MvpActivity<IctregisterPresenter> implements IcltregistContract.View {

    private EditText etName;
    private EditText etIdCard;
    private EditText etPhone;
    private EditText etEmail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inoculation_regist;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_inoculation_title;
    }

    @Override
    protected void initView() {
        etName = findViewById(R.id.et_inoculation_name);
        etIdCard = findViewById(R.id.et_inoculation_idcard);
        etPhone = findViewById(R.id.et_inoculation_phone);
        etEmail = findViewById(R.id.et_inoculation_email);
        Button btnCommit = findViewById(R.id.btn_inoculation_commit);
        new InputTextHelper.Builder(this)
                .setMain(btnCommit)
                .addView(etName)
                .addView(etIdCard)
                .addView(etPhone)
                .addView(etEmail)
                .build();
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the name, two empty strings, the email, the id card and the phone, in that
                // order; the stored entry puts the phone before the id card.
                getPresenter().icltreg(text(etName), "", "", text(etEmail), text(etIdCard), text(etPhone));
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Trimmed, so leading and trailing spaces never reach the request or the saved entry.
     */
    private static String text(EditText et) {
        return et.getText().toString().trim();
    }

    @Override
    protected IctregisterPresenter createPresenter() {
        return new IctregisterPresenter();
    }

    @Override
    public void icltregSuccess(VerificationCodeBean bean) {
        JSONArray jsonArray = new JSONArray();
        // The fields are read again here, so edits made while the request was pending end up in
        // the saved entry. Three separators in a row leave gender and birth date empty, for
        // example "name▇▇▇mail▇phone▇id".
        jsonArray.put(text(etName) + "▇▇▇" + text(etEmail) + "▇" + text(etPhone) + "▇" + text(etIdCard));
        // A new one-element array overwrites INOCULATOR_LIST, so only this recipient is kept.
        SPUtils.put("INOCULATOR_LIST", jsonArray.toString());
        toast("添加成功");
        startActivityFinish(ReadingActivity.class);
    }

    @Override
    public void icltregError(String msg) {
        toast(msg);
    }
}
