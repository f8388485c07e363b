/*
 * Shows the detail of one vaccine report and lets the user submit a review of it. initData reads
 * the chip number, review id and review type from the launching Intent and asks the presenter for
 * the detail. The presenter answers through getDetailSuccess or getDetailError, and setViewData
 * fills every view from the returned data. The report button asks the presenter for a list of
 * reason templates, which getmlistSuccess shows in a bottom menu. Picking one submits the review
 * under toreviewid, and success posts a sticky ReviewEvent and closes the screen.
 */
package com.zy.bvvm.ui.toreview;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.SuperscriptSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.base.BaseDialog;
import com.hjq.dialog.MenuDialog;
import com.hjq.image.ImageLoader;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.MyClickListener;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VnDetailBean;
import com.zy.bvvm.ui.event.ReviewEvent;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.report.vndetail.VnDetailContract;
import com.zy.bvvm.ui.report.vndetail.VnDetailPresenter;
import com.zy.bvvm.ui.webview.WebActivity;
import com.zy.bvvm.widget.ZoomView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Views are bound by ButterKnife from getLayoutId's layout, so each field id must exist in that
 * layout. The four MyClickCallBack methods have empty bodies here.
 */
public class VnToreViewActivity extends MvpActivity<VnDetailPresenter> implements VnDetailContract.View, MyClickListener.MyClickCallBack {

    @BindView(R.id.vndetail_tv_tt)
    TextView vndetailTvTitle;
    @BindView(R.id.vn_tips)
    TextView vnTips;
    @BindView(R.id.vndetail_tv_ymname)
    TextView vndetailTvYmname;
    @BindView(R.id.vndetail_tv_vnbirthday)
    TextView vndetailTvVnbirthday;
    @BindView(R.id.vndetail_tv_vnvalid)
    TextView vndetailTvVnvalid;
    @BindView(R.id.vndetail_tv_vncode)
    TextView vndetailTvVncode;
    @BindView(R.id.vndetail_tv_vncreatdate)
    TextView vndetailTvVncreatdate;
    @BindView(R.id.vndetail_tv_vndate)
    TextView vndetailTvVndate;
    @BindView(R.id.vndetail_tv_vncodeid)
    TextView vndetailTvVncodeid;
    @BindView(R.id.vndetail_tv_vnjianhuren)
    TextView vndetailTvVnjianhuren;
    @BindView(R.id.vndetail_tv_vnname)
    TextView vndetailTvVnname;
    @BindView(R.id.vndetail_tv_vnphone)
    TextView vndetailTvVnphone;
    @BindView(R.id.vndetail_tv_vnsc)
    TextView vndetailTvVnsc;
    @BindView(R.id.vndetail_tv_vnsex)
    TextView vndetailTvVnsex;
    @BindView(R.id.vndetail_tv_gmpName)
    TextView vndetailTvGmpName;
    @BindView(R.id.vndetail_tv_gmpPath)
    TextView vndetailTvGmpPath;
    @BindView(R.id.vndetail_tv_hospitalName)
    TextView vndetailTvHospitalName;
    @BindView(R.id.vndetail_tv_factoryName)
    TextView vndetailTvFactoryName;
    @BindView(R.id.vndetail_tv_doctorName)
    TextView vndetailTvDoctorName;
    @BindView(R.id.vndetail_tv_doctorTelephone)
    TextView vndetailTvDoctorTelephone;
    @BindView(R.id.vndetail_tv_tips)
    TextView vndetailTvTips;
    @BindView(R.id.vndetail_iv_tipsimg)
    ImageView vndetailIvTipsimg;
    @BindView(R.id.vndetail_tv_chatImage)
    ImageView vndetailTvChatImage;
    @BindView(R.id.send_btn_report)
    Button sendBtnReport;
    @BindView(R.id.zv_report)
    ZoomView myzoomview;
    @BindView(R.id.vndetail_tv_othervn1)
    TextView vndetailTvOthervn1;
    @BindView(R.id.vndetail_tv_othervn2)
    TextView vndetailTvOthervn2;
    @BindView(R.id.vndetail_tv_othervn3)
    TextView vndetailTvOthervn3;
    @BindView(R.id.tobigll)
    LinearLayout tobigll;
    @BindView(R.id.vndetail_tv_disclaimer)
    TextView vndetailTvDisclaimer;
    @BindView(R.id.vndetail_tv_title)
    TextView vndetailTvtt;
    @BindView(R.id.vn_type)
    TextView vnType;
    @BindView(R.id.vntype)
    TextView vntype;
    @BindView(R.id.ll_yumiaoxiangqing)
    LinearLayout llYumiaoxiangqing;
    @BindView(R.id.ll_shouzhongrenyuan)
    LinearLayout llShouzhongrenyuan;
    /**
     * Review record id taken from the Intent in initData; getmlistSuccess sends it with the chosen
     * reason, so it must be set before the report button can lead to a review.
     */
    private String toreviewid;
    /**
     * Review type from the Intent, defaulting to 0 when the extra is missing; 2 hides the report
     * button, and the value is passed on in the ReviewEvent after a successful review.
     */
    private int rsReviewType;
    private int doubleType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vn_tore_view;
    }

    @Override
    protected void initView() {
        // An empty stored token means the user is not logged in, so the login screen is opened and
        // this activity is finished.
        if (SPUtils.get("USER_TOKEN", "").equals("")) {
            startActivityFinish(new Intent(this, LoginActivity.class));
        }
        ImageLoader.clear(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // The loading state stays until getDetailSuccess or getDetailError calls showComplete.
        showLoading();
        String chipNumber = intent.getStringExtra("VnchipNumber");
        toreviewid = intent.getStringExtra("toreviewid");
        rsReviewType = intent.getIntExtra("rsReviewType", 0);
        getPresenter().getDetail(chipNumber);

        // The span is applied to the title text already set by the layout.
        SpannableStringBuilder builder = new SpannableStringBuilder(vndetailTvtt.getText());

        SuperscriptSpan superscriptSpan = new SuperscriptSpan();//上标

        // The character at offset 5 becomes superscript, so the layout's title text must be at
        // least 6 characters long or setSpan throws IndexOutOfBoundsException.
        builder.setSpan(superscriptSpan, 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置上标;5-6为需要设置上标的字符串位置

        vndetailTvtt.setText(builder);
        // Only review type 2 hides the submit button; every other value, including the default 0,
        // shows it.
        if (rsReviewType == 2) {
            sendBtnReport.setVisibility(View.GONE);
        } else {
            sendBtnReport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected VnDetailPresenter createPresenter() {
        return new VnDetailPresenter();
    }

    /**
     * A failed detail load shows the message and closes the screen, since there is nothing to
     * review without the data.
     */
    @Override
    public void getDetailError(String msg) {
        showComplete();
        toast(msg);
        finish();
    }

    @Override
    public void getDetailSuccess(VnDetailBean body) {
        showComplete();
        setViewData(body.getData());
        // The detail is logged through the chunked i helper so a long toString is not cut off by
        // the log line limit.
        i("getDetailSuccess", body.getData().toString());
    }

    @Override
    public void getSendMailError(String msg) {

    }

    @Override
    public void getSendMailSuccess(VnDetailBean body) {

    }

    @Override
    public void getmlistError(String msg) {
        toast(msg);
    }

    @Override
    public void getmlistSuccess(ModelListBean body) {

        // The menu shows only the template contents, but the index of each label matches its
        // position in data, which lets onSelected map the chosen position back to the template id.
        List<ModelListBean.DataBean> data = body.getData();
        List<String> reason = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            reason.add(data.get(i).getContent());
        }
        MenuDialog.Builder dialog = new MenuDialog.Builder(this)
                .setCancel("取消")
                .setList(reason)
                .setListener(new MenuDialog.OnListener() {
                    @Override
                    public void onSelected(Dialog dialog, int position, String string) {
                        // Submits the review with the record id, the chosen template id and its
                        // text; the reply arrives in getToReviewSuccess or getToReviewError.
                        getPresenter().getToReview(toreviewid, data.get(position).getId(), string);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .setGravity(Gravity.BOTTOM)
                .setAnimStyle(BaseDialog.AnimStyle.BOTTOM);
        dialog.show();
    }

    @Override
    public void getToReviewError(String msg) {
        toast(msg);
    }

    @Override
    public void getToReviewSuccess(VerificationCodeBean body) {
        toast("复核成功");
        // Posted as sticky so a subscriber that registers after this activity finishes still
        // receives the review type.
        EventBus.getDefault().postSticky(new ReviewEvent(rsReviewType));
        finish();
    }

    private void setViewData(VnDetailBean.DataBean data) {
        vndetailTvTitle.setText(data.getVaccineName() + data.getBatch());
        // Type and status decide the analysis label and which panel is shown. Type 2 means
        // warning. Type 3 with status 6 means no anomaly, status 7 means warning, and any other
        // status means review needed. Every other type means no anomaly. Only the review-needed
        // case shows the vaccine detail panel and hides the recipient panel.
        if (data.getType() == 2) {
            vnType.setText("可用性分析：预警");
            vntype.setText("受种人员");
            llShouzhongrenyuan.setVisibility(View.VISIBLE);
            llYumiaoxiangqing.setVisibility(View.GONE);
        } else if (data.getType() == 3) {
            if (data.getStatus() == 6){
                vnType.setText("可用性分析：未见异常");
                vntype.setText("受种人员");
                llShouzhongrenyuan.setVisibility(View.VISIBLE);
                llYumiaoxiangqing.setVisibility(View.GONE);
            }else if (data.getStatus() == 7){
                vnType.setText("可用性分析：预警");
                vntype.setText("受种人员");
                llShouzhongrenyuan.setVisibility(View.VISIBLE);
                llYumiaoxiangqing.setVisibility(View.GONE);
            }else {
                vnType.setText("可用性分析：需复核");
                vntype.setText("疫苗详情");
                llShouzhongrenyuan.setVisibility(View.GONE);
                llYumiaoxiangqing.setVisibility(View.VISIBLE);
            }
        } else {
            vnType.setText("可用性分析：未见异常");
            vntype.setText("受种人员");
            llShouzhongrenyuan.setVisibility(View.VISIBLE);
            llYumiaoxiangqing.setVisibility(View.GONE);
        }
        // An empty or null value shows N/A; the leading "" + turns the value into a String for
        // setText.
        vndetailTvVnname.setText(TextUtils.isEmpty(data.getInoculatroUserName()) ? "N/A" : "" + data.getInoculatroUserName());
        vndetailTvVnsex.setText(TextUtils.isEmpty(data.getInoculatroSex()) ? "N/A" : "" + data.getInoculatroSex());

        vndetailTvVnbirthday.setText(TextUtils.isEmpty(data.getInoculatroBirthdate()) ? "N/A" : "" + data.getInoculatroBirthdate());
        // The recipient id is padded to 11 digits by addZero, which also returns N/A for an empty
        // id.
        vndetailTvVncodeid.setText(addZero(data.getInoculatroId()));

        // The guardian field is always set to N/A here; no value from data is used for it.
        vndetailTvVnjianhuren.setText("N/A");
        vndetailTvVnphone.setText(TextUtils.isEmpty(data.getInoculatroTelePhone()) ? "N/A" : "" + data.getInoculatroTelePhone());
        vnTips.setText("提示：温度曲线位于绿色区域为正常；温度曲线位于黄色区域，需做风险评估；温度曲线位于红色区域，且时间累计超过指定时限，应立即停止使用该疫苗产品，启动复核程序。");
        vndetailTvYmname.setText(TextUtils.isEmpty(data.getVaccineName()) ? "N/A" : "" + data.getVaccineName());
        vndetailTvVnsc.setText(TextUtils.isEmpty(data.getVaccineCategory()) ? "N/A" : "" + data.getVaccineCategory());
        vndetailTvVncreatdate.setText(TextUtils.isEmpty(data.getBeginDate()) ? "N/A" : "" + data.getBeginDate());
        vndetailTvVnvalid.setText(TextUtils.isEmpty(data.getVaccineExpiryDate()) ? "N/A" : "" + data.getVaccineExpiryDate());
        vndetailTvVncode.setText("报告编号 " + data.getCodeX());
        // With a null datetime the view keeps whatever text the layout gave it.
        if (data.getDatetime()!=null){
            vndetailTvVndate.setText("" + data.getDatetime());
        }
        // These four fields have no N/A fallback, and "" + null produces the text "null" if the
        // value is missing.
        vndetailTvFactoryName.setText("" + data.getFactoryName());
        vndetailTvHospitalName.setText("" + data.getHospitalName());
        vndetailTvDoctorName.setText("" + data.getDoctorName());
        vndetailTvDoctorTelephone.setText("" + data.getDoctorTelephone());
        // The chart image is loaded only when a URL is present; otherwise the ImageView keeps its
        // layout content.
        if (!TextUtils.isEmpty(data.getChatImageUrl())) {
            ImageLoader.loadImage(vndetailTvChatImage, data.getChatImageUrl());
        }
        vndetailTvGmpName.setText(TextUtils.isEmpty(data.getGmpName()) ? "N/A" : "" + data.getGmpName());
        // Each link text gets a ClickableSpan covering its whole length. The span captures data
        // and checks the target URL at click time: an empty URL shows a toast, otherwise
        // WebActivity opens with the URL in the WebViewUrl extra.
        SpannableString spannableString = new SpannableString("点击查看");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(data.getBatchCertificate())) {
                    toast("暂时无法提供,需索取");
                } else {
                    Intent intent = new Intent(VnToreViewActivity.this, WebActivity.class);
                    intent.putExtra("WebViewUrl", "" + data.getBatchCertificate());
                    startActivity(intent);
                }
            }
        }, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvGmpPath.setText(spannableString);
        // LinkMovementMethod is needed for the TextView to pass taps on to the ClickableSpan;
        // without it the link text would not respond.
        vndetailTvGmpPath.setMovementMethod(LinkMovementMethod.getInstance());
        // Same pattern as the certificate link, using the same-batch cold-chain URL.
        SpannableString spannableString1 = new SpannableString("点击查询");
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(data.getSameBatchOtherColdChain())){
                    toast("暂时无法提供,需索取");
                }else {
                    Intent intent = new Intent(VnToreViewActivity.this, WebActivity.class);
                    intent.putExtra("WebViewUrl", "" + data.getSameBatchOtherColdChain());
                    startActivity(intent);
                }
            }
        }, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvOthervn1.setText(spannableString1);
        vndetailTvOthervn1.setMovementMethod(LinkMovementMethod.getInstance());
        // Same pattern, using the same-batch flow URL.
        SpannableString spannableString2 = new SpannableString("点击查询");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(data.getSameBatchOtherFlow())){
                    toast("暂时无法提供,需索取");
                }else {
                    Intent intent = new Intent(VnToreViewActivity.this, WebActivity.class);
                    intent.putExtra("WebViewUrl", "" + data.getSameBatchOtherFlow());
                    startActivity(intent);
                }
            }
        }, 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvOthervn2.setText(spannableString2);
        vndetailTvOthervn2.setMovementMethod(LinkMovementMethod.getInstance());
        // Same pattern, using the same-factory other-vaccines URL.
        SpannableString spannableString3 = new SpannableString("点击查询");
        spannableString3.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(data.getSameFactoryOtherVaccines())){
                    toast("暂时无法提供,需索取");
                }else {
                    Intent intent = new Intent(VnToreViewActivity.this, WebActivity.class);
                    intent.putExtra("WebViewUrl", "" + data.getSameFactoryOtherVaccines());
                    startActivity(intent);
                }
            }
        }, 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvOthervn3.setText(spannableString3);
        vndetailTvOthervn3.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_vndetail_title;
    }

    @Override
    public void doubleClick() {

    }

    @Override
    public void oneClick() {

    }

    @Override
    public void onUp() {

    }

    @Override
    public void onDown() {

    }

    //疫苗id前不足0/补齐11位
    public String addZero(String vnid) {
        if (TextUtils.isEmpty(vnid)) {
            return "N/A";
        }
        int length = vnid.length();
        if (length >= 11) {
            return vnid;
        }
        String result = vnid;
        for (int i = 0; i < 11 - vnid.length(); i++) {
            result = "0" + result;
        }
        return result;
    }

    /**
     * Logs msg in pieces of 2001 minus the tag length. With the tag "getDetailSuccess" (16
     * characters) each piece is 1985 characters, so a 4000-character message is logged as 1985,
     * 1985 and 30 characters.
     */
    public static void i(String tag, String msg) {
        int maxLength = 2001 - tag.length();
        while (msg.length() > maxLength) {
            Log.i(tag, msg.substring(0, maxLength));
            msg = msg.substring(maxLength);
        }
        Log.i(tag, msg);
    }

    /**
     * The report button starts the review flow by requesting the reason templates with argument 1,
     * and the menu opens only when getmlistSuccess answers. The magnifier button calls magnifier
     * on the zoom view.
     */
    @OnClick({R.id.send_btn_report, R.id.vndetail_bt_magnifier})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.send_btn_report:
                getPresenter().getMessageModelList(1);
                break;
            case R.id.vndetail_bt_magnifier:
                myzoomview.magnifier();
                break;
        }
    }

    /**
     * Reveals the given views one at a time on a background thread, waiting 5000 / size
     * milliseconds before each, so the whole sequence takes about five seconds. Four views, for
     * example, appear 1250 ms apart. An empty list skips the loop, so the division never runs.
     */
    public void textJump(final List<TextView> tvList) {
        new Thread(new Runnable() {
            public void run() {
                for (int i = 0; i < tvList.size(); i++) {
                    // The loop index is copied into an effectively final local so the inner
                    // Runnable can capture it.
                    int finalI = i;
                    try {
                        Thread.sleep(5000 / tvList.size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Visibility changes must run on the UI thread, so each reveal is posted there
                    // from the worker thread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            tvList.get(finalI).setVisibility(View.VISIBLE);

                        }
                    });
                }
            }
        }).start();

    }
}
