/*
 * Shows the detail report for one item whose chip number arrives in the launching Intent. initData
 * marks part of the title as superscript, shows a loading state and asks the presenter for the
 * detail. The presenter answers through getDetailSuccess or getDetailError. On success,
 * setViewData fills the bound views, picks one of two sections from the type and status values,
 * and turns four text views into links that open WebActivity with a URL taken from the data. The
 * magnifier button forwards to the ZoomView.
 */
package com.zy.bvvm.ui.report.vndetail;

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
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.image.ImageLoader;
import com.zy.bvvm.R;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VnDetailBean;
import com.zy.bvvm.ui.webview.WebActivity;
import com.zy.bvvm.widget.ZoomView;

/**
 * Acts as the View side of VnDetailContract: the VnDetailPresenter returned by createPresenter
 * does the fetch and reports back through the callback methods below.
 */
public class VnReportDetailActivity extends MvpActivity<VnDetailPresenter> implements VnDetailContract.View {

    @BindView(R.id.vndetail_tv_vncode)
    TextView vndetailTvVncode;

    @BindView(R.id.vndetail_tv_vndate)
    TextView vndetailTvVndate;

    @BindView(R.id.vndetail_tv_factoryName)
    TextView vndetailTvFactoryName;

    @BindView(R.id.vndetail_tv_gmpName)
    TextView vndetailTvGmpName;

    @BindView(R.id.vndetail_tv_gmpPath)
    TextView vndetailTvGmpPath;

    @BindView(R.id.vndetail_tv_hospitalName)
    TextView vndetailTvHospitalName;

    @BindView(R.id.vndetail_tv_doctorName)
    TextView vndetailTvDoctorName;

    @BindView(R.id.vndetail_tv_doctorTelephone)
    TextView vndetailTvDoctorTelephone;

    @BindView(R.id.vndetail_tv_chatImage)
    ImageView vndetailTvChatImage;

    @BindView(R.id.vndetail_tv_othervn1)
    TextView vndetailTvOthervn1;

    @BindView(R.id.vndetail_tv_othervn2)
    TextView vndetailTvOthervn2;

    @BindView(R.id.vndetail_tv_othervn3)
    TextView vndetailTvOthervn3;


    @BindView(R.id.vndetail_iv_tipsimg)
    ImageView vndetailIvTipsimg;
    @BindView(R.id.vndetail_tv_tips)
    TextView vndetailTvTips;
    @BindView(R.id.vndetail_tv_disclaimer)
    TextView vndetailTvDisclaimer;

    @BindView(R.id.zv_report)
    ZoomView myzoomview;
    @BindView(R.id.vndetail_tv_vnname)
    TextView vndetailTvVnname;
    @BindView(R.id.vndetail_tv_vnsex)
    TextView vndetailTvVnsex;
    @BindView(R.id.vndetail_tv_vnbirthday)
    TextView vndetailTvVnbirthday;
    @BindView(R.id.vndetail_tv_vncodeid)
    TextView vndetailTvVncodeid;
    @BindView(R.id.vndetail_tv_vnjianhuren)
    TextView vndetailTvVnjianhuren;
    @BindView(R.id.vndetail_tv_vnphone)
    TextView vndetailTvVnphone;

    @BindView(R.id.vn_type)
    TextView vnType;
    @BindView(R.id.vn_tips)
    TextView vnTips;
    //疫苗或接种人员
    @BindView(R.id.vntype)
    TextView vntype;
    @BindView(R.id.vndetail_tv_ymname)
    TextView vndetailTvYmname;

    @BindView(R.id.vndetail_tv_vnsc)
    TextView vndetailTvVnsc;
    @BindView(R.id.vndetail_tv_vncreatdate)
    TextView vndetailTvVncreatdate;
    @BindView(R.id.vndetail_tv_vnvalid)
    TextView vndetailTvVnvalid;

    @BindView(R.id.ll_shouzhongrenyuan)
    LinearLayout llShouzhongrenyuan;

    @BindView(R.id.ll_yumiaoxiangqing)
    LinearLayout llYumiaoxiangqing;

    /**
     * Field names and ids cross here: vndetailTvtt holds vndetail_tv_title, whose layout text gets
     * the superscript in initData, while vndetailTvTitle holds vndetail_tv_tt and receives vaccine
     * name plus batch.
     */
    @BindView(R.id.vndetail_tv_title)
    TextView vndetailTvtt;
    @BindView(R.id.vndetail_tv_tt)
    TextView vndetailTvTitle;

    /**
     * 分段打印长日志
     */
    public static void i(String tag, String msg) {
        // Splits msg into chunks of 2001 minus the tag length. For example, tag "getDetailSuccess"
        // (16 chars) gives 1985-char chunks, so a 4000-char message logs 1985, then 1985, then 30
        // characters.
        int maxLength = 2001 - tag.length();
        while (msg.length() > maxLength) {
            Log.i(tag, msg.substring(0, maxLength));
            msg = msg.substring(maxLength);
        }
        Log.i(tag, msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vn_report_detail;
    }

    @Override
    protected void initView() {
        ImageLoader.clear(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        showLoading();
        // Null if the extra is absent; it is passed to the presenter unchanged.
        String chipnumber = intent.getStringExtra("VnchipNumber");
        SpannableStringBuilder title = new SpannableStringBuilder(vndetailTvtt.getText());
        // Superscripts the single character at index 5 of the layout's title text; setSpan throws
        // IndexOutOfBoundsException if that text is shorter than 6 characters.
        title.setSpan(new SuperscriptSpan(), 5, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvtt.setText(title);
        // The result comes back later through getDetailSuccess or getDetailError, and each of them
        // calls showComplete to end the loading state shown above.
        getPresenter().getDetail(chipnumber);
    }

    @Override
    protected VnDetailPresenter createPresenter() {
        return new VnDetailPresenter();
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_vndetail_title;
    }

    @Override
    public void getDetailSuccess(VnDetailBean bean) {
        showComplete();
        // bean.getData() must be non-null here; the views are filled before the data is logged.
        setViewData(bean.getData());
        // Logged through i() so that a long toString is split into chunks instead of being cut off
        // in logcat.
        i("getDetailSuccess", bean.getData().toString());
    }

    @Override
    public void getToReviewSuccess(VerificationCodeBean verificationCodeBean) {

    }

    @Override
    public void getToReviewError(String message) {

    }

    @Override
    public void getDetailError(String message) {
        showComplete();
        toast(message);
        // Closes the screen after the error toast, since there is no data to show.
        finish();
    }

    @Override
    public void getmlistSuccess(ModelListBean bean) {

    }

    @Override
    public void getmlistError(String message) {

    }

    @Override
    public void getSendMailSuccess(VnDetailBean bean) {

    }

    @Override
    public void getSendMailError(String message) {

    }

    @OnClick(R.id.vndetail_bt_magnifier)
    public void onViewClicked(View view) {
        // Only the magnifier id is bound to this handler, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.vndetail_bt_magnifier:
                myzoomview.magnifier();
                break;
            default:
                break;
        }
    }

    /**
     * The four ClickableSpans capture data, so each link reads its URL from this same object when
     * it is tapped.
     */
    private void setViewData(VnDetailBean.DataBean data) {
        vndetailTvTitle.setText(data.getVaccineName() + data.getBatch());
        // Decision table: type 2 gives "warning"; type 3 with status 6 gives "no anomaly"; status
        // 7 gives "warning"; any other status gives "needs review"; any other type gives "no
        // anomaly". Only "needs review" shows the vaccine-detail section instead of the recipient
        // section, and exactly one section is visible in every case.
        if (data.getType() == 2) {
            vnType.setText("可用性分析：预警");
            vntype.setText("受种人员");
            llShouzhongrenyuan.setVisibility(View.VISIBLE);
            llYumiaoxiangqing.setVisibility(View.GONE);
        } else if (data.getType() == 3) {
            if (data.getStatus() == 6) {
                vnType.setText("可用性分析：未见异常");
                vntype.setText("受种人员");
                llShouzhongrenyuan.setVisibility(View.VISIBLE);
                llYumiaoxiangqing.setVisibility(View.GONE);
            } else if (data.getStatus() == 7) {
                vnType.setText("可用性分析：预警");
                vntype.setText("受种人员");
                llShouzhongrenyuan.setVisibility(View.VISIBLE);
                llYumiaoxiangqing.setVisibility(View.GONE);
            } else {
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


        // Null or empty values show "N/A"; the "" + concatenation leaves a non-empty string as it
        // is.
        vndetailTvVnname.setText(TextUtils.isEmpty(data.getInoculatroUserName()) ? "N/A" : "" + data.getInoculatroUserName());
        vndetailTvVnsex.setText(TextUtils.isEmpty(data.getInoculatroSex()) ? "N/A" : "" + data.getInoculatroSex());
        vndetailTvVnbirthday.setText(TextUtils.isEmpty(data.getInoculatroBirthdate()) ? "N/A" : "" + data.getInoculatroBirthdate());
        // Shows the id left-padded with zeros to 11 characters, or "N/A".
        vndetailTvVncodeid.setText(addZero(data.getInoculatroId()));
        // The guardian field is always "N/A"; no value from data is used.
        vndetailTvVnjianhuren.setText("N/A");
        vndetailTvVnphone.setText(TextUtils.isEmpty(data.getInoculatroTelePhone()) ? "N/A" : "" + data.getInoculatroTelePhone());


        vnTips.setText("提示：温度曲线位于绿色区域为正常；温度曲线位于黄色区域，需做风险评估；温度曲线位于红色区域，且时间累计超过指定时限，应立即停止使用该疫苗产品，启动复核程序。");
        vndetailTvYmname.setText(TextUtils.isEmpty(data.getVaccineName()) ? "N/A" : "" + data.getVaccineName());
        vndetailTvVnsc.setText(TextUtils.isEmpty(data.getVaccineCategory()) ? "N/A" : "" + data.getVaccineCategory());
        vndetailTvVncreatdate.setText(TextUtils.isEmpty(data.getBeginDate()) ? "N/A" : "" + data.getBeginDate());
        vndetailTvVnvalid.setText(TextUtils.isEmpty(data.getVaccineExpiryDate()) ? "N/A" : data.getVaccineExpiryDate());


        // String concatenation turns a null code into the text "null".
        vndetailTvVncode.setText("报告编号 " + data.getCodeX());
        // When datetime is null the view keeps its layout text.
        if (data.getDatetime() != null) {
            vndetailTvVndate.setText(data.getDatetime() + "");
        }
        // Unlike the fields above, these four use plain "" +, so a null value shows as "null"
        // rather than "N/A".
        vndetailTvFactoryName.setText(data.getFactoryName() + "");//疫苗生产企业
        vndetailTvHospitalName.setText(data.getHospitalName() + "");//接种员工医院
        vndetailTvDoctorName.setText(data.getDoctorName() + "");//接种员工
        vndetailTvDoctorTelephone.setText(data.getDoctorTelephone() + "");//接种员工电话
        // Centers the image without scaling. A load starts only for a non-empty URL; otherwise the
        // view keeps whatever it already shows.
        vndetailTvChatImage.setScaleType(ImageView.ScaleType.CENTER);
        if (!TextUtils.isEmpty(data.getChatImageUrl())) {
            ImageLoader.loadImage(vndetailTvChatImage, data.getChatImageUrl());
        }
        vndetailTvGmpName.setText(!TextUtils.isEmpty(data.getGmpName()) ? data.getGmpName() : "N/A");//GMP证书编号
        // The whole label is one ClickableSpan. Taps reach it only because LinkMovementMethod is
        // installed on the TextView afterwards.
        SpannableString span = new SpannableString("点击查看");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A non-empty URL opens WebActivity through the "WebViewUrl" extra; otherwise a
                // toast says the item is not available.
                if (data.getBatchCertificate() != null && !TextUtils.isEmpty(data.getBatchCertificate())) {
                    Intent intent = new Intent(VnReportDetailActivity.this, WebActivity.class);
                    intent.putExtra("WebViewUrl", data.getBatchCertificate() + "");
                    startActivity(intent);
                } else {
                    toast("暂时无法提供,需索取");
                }
            }
        };
        span.setSpan(clickableSpan, 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvGmpPath.setText(span);
        vndetailTvGmpPath.setMovementMethod(LinkMovementMethod.getInstance());

        //vndetailTvOthervn1  同批次同产地疫苗在其他冷链设备
        SpannableString span1 = new SpannableString("点击查询");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (data.getSameBatchOtherColdChain() != null && !TextUtils.isEmpty(data.getSameBatchOtherColdChain())) {
                    Intent intent = new Intent(VnReportDetailActivity.this, WebActivity.class);
                    intent.putExtra("WebViewUrl", data.getSameBatchOtherColdChain() + "");
                    startActivity(intent);
                } else {
                    toast("暂时无法提供,需索取");
                }
            }
        };
        span1.setSpan(clickableSpan1, 0, span1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvOthervn1.setText(span1);
        vndetailTvOthervn1.setMovementMethod(LinkMovementMethod.getInstance());

        //vndetailTvOthervn2  同批次同冷链疫苗在其他地区
        SpannableString span2 = new SpannableString("点击查询");
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (data.getSameBatchOtherFlow() != null && !TextUtils.isEmpty(data.getSameBatchOtherFlow())) {
                    Intent intent = new Intent(VnReportDetailActivity.this, WebActivity.class);
                    intent.putExtra("WebViewUrl", data.getSameBatchOtherFlow() + "");
                    startActivity(intent);
                } else {
                    toast("暂时无法提供,需索取");
                }
            }
        };
        span2.setSpan(clickableSpan2, 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvOthervn2.setText(span2);
        vndetailTvOthervn2.setMovementMethod(LinkMovementMethod.getInstance());

        //vndetailTvOthervn3  同厂家其他疫苗
        SpannableString span3 = new SpannableString("点击查询");
        ClickableSpan clickableSpan3 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (data.getSameFactoryOtherVaccines() != null && !TextUtils.isEmpty(data.getSameFactoryOtherVaccines())) {
                    Intent intent = new Intent(VnReportDetailActivity.this, WebActivity.class);
                    intent.putExtra("WebViewUrl", data.getSameFactoryOtherVaccines() + "");
                    startActivity(intent);
                } else {
                    toast("暂时无法提供,需索取");
                }
            }
        };
        span3.setSpan(clickableSpan3, 0, span3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        vndetailTvOthervn3.setText(span3);
        vndetailTvOthervn3.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 左侧补零至11位
     */
    public String addZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return "N/A";
        }
        if (str.length() >= 11) {
            return str;
        }
        int i = 0;
        String padded = str;
        while (i < 11 - str.length()) {
            padded = "0" + padded;
            i++;
        }
        return padded;
    }
}
