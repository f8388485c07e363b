/*
 * Fills a report page only from local state. initData sets the fixed texts, makes the eight label
 * views visible and fills the other-vaccine rows with a placeholder. It then picks the wording,
 * icon, dialog and sound from the isWarning flag. ButterKnife binds the views through the
 * annotated fields, and the delayed playback uses the sound pool built in initView. The three
 * buttons return to reading, enlarge the zoom view, or pass rlAll to DownloadPictures.
 */
package com.zy.bvvm.ui.vaccination;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.hjq.base.BaseDialog;
import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.helper.DownloadPictures;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.helper.SoundPoolHelper;
import com.zy.bvvm.widget.EvvmMsgDiago;
import com.zy.bvvm.widget.ZoomView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 无网报告：上传因断网失败时由 ReadingActivity 打开（extra "isWarning"），按本地温度判断显示预警或正常；
 * 记录已存入待上传表，联网后自动补传并给出完整报告。芯片编号取 SP noNetChipList 的最后一项。
 */
public class NoNetReportActivity extends MyActivity {
    @BindView(R.id.tv_left_01)
    TextView tv_left_01;
    @BindView(R.id.tv_left_02)
    TextView tv_left_02;
    @BindView(R.id.tv_left_03)
    TextView tv_left_03;
    @BindView(R.id.tv_left_04)
    TextView tv_left_04;
    @BindView(R.id.tv_right_01)
    TextView tv_right_01;
    /**
     * Binds a RelativeLayout, so it is only treated as a plain View when visibility is set.
     */
    @BindView(R.id.tv_right_02)
    RelativeLayout tv_right_02;
    @BindView(R.id.tv_right_03)
    TextView tv_right_03;
    @BindView(R.id.tv_right_04)
    TextView tv_right_04;
    @BindView(R.id.vndetail_tv_typemsg)
    TextView vndetailTvTypemsg;
    @BindView(R.id.vndetail_tv_vncode)
    TextView vndetailTvVncode;
    @BindView(R.id.vndetail_tv_vndate)
    TextView vndetailTvVndate;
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
    @BindView(R.id.vndetail_tv_chatImage_title)
    TextView vndetail_tv_chatImage_title;
    @BindView(R.id.coverview)
    TextView coverview;
    /**
     * Bound to vndetail_tv_tt; initData writes the report title here.
     */
    @BindView(R.id.vndetail_tv_tt)
    TextView vndetailTvTitle;
    @BindView(R.id.vndetail_tv_title)
    TextView vndetailTvtt;
    @BindView(R.id.rl_layout_result)
    RelativeLayout layout_result;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;

    private SoundPoolHelper soundPoolHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_net_report;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_vndetail_title;
    }

    @Override
    protected void initView() {
        // Loads the two named clips that the delayed playback in initData looks up by key.
        soundPoolHelper = new SoundPoolHelper(4, AudioManager.STREAM_MUSIC)
                .setRingtoneType(RingtoneManager.TYPE_ALARM)
                .loadDefault(this)
                .load(this, "rewarning", R.raw.rewarning)
                .load(this, "renormal", R.raw.renormal);
    }

    @Override
    protected void initData() {
        // Defaults to true, so opening the page without the extra shows the warning version.
        final boolean isWarning = getIntent().getBooleanExtra("isWarning", true);
        // The next line treats a null result and an empty array the same, as no chip number; for
        // example, ["A1","B2"] shows B2.
        JSONArray chips = JSONArray.parseArray((String) SPUtils.get("noNetChipList", ""));
        String chipNumber = chips == null || chips.isEmpty() ? "" : chips.getString(chips.size() - 1);
        vndetailTvTitle.setText("无网络离线报告");
        vndetailTvVncode.setText("芯片编号 " + chipNumber);
        // The timestamp is when the page opened, not when the chip was read.
        vndetailTvVndate.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (View v : new View[]{tv_left_01, tv_left_02, tv_left_03, tv_left_04, tv_right_01, tv_right_02, tv_right_03, tv_right_04}) {
            v.setVisibility(View.VISIBLE);
        }
        // These fields need the server, so each one gets the same placeholder.
        for (TextView tv : new TextView[]{vndetailTvOthervn1, vndetailTvOthervn2, vndetailTvOthervn3}) {
            tv.setText("联网后可查询");
        }
        layout_result.setVisibility(View.VISIBLE);
        if (isWarning) {
            vndetailTvTypemsg.setText("此疫苗需要进一步验证，网络恢复后将自动上传，请等待厂家复核");
            vndetailTvChatImage.setImageResource(R.mipmap.report_review_ico);
            coverview.setText("提示:温度追溯结果显示,该疫苗冷链可能有超温现象。请立即停止使用该疫苗,网络恢复后将自动上传并等待复核结果。");
            // The confirm and cancel texts are empty strings, and the delayed task below closes
            // the dialog.
            final BaseDialog dialog = new EvvmMsgDiago.Builder(this)
                    .setTitle("此疫苗需复核，请换支疫苗")
                    .setConfirm("").setCancel("")
                    .show();
            // After 5000 ms the dialog is dismissed only if it is still showing, so a dialog the
            // user already closed is left alone.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog.isShowing()) dialog.dismiss();
                }
            }, 5000);
        } else {
            vndetailTvTypemsg.setText("当前无网络，冷链信息未发现异常，网络恢复后将自动上传并生成完整报告");
            vndetailTvChatImage.setImageResource(R.mipmap.report_normal_ico);
            coverview.setText(R.string.vaccine_tips_01);
        }
        // Runs 500 ms after initData and picks the clip by key: rewarning for a warning report,
        // renormal otherwise.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                soundPoolHelper.play(isWarning ? "rewarning" : "renormal", false);
            }
        }, 500);
    }

    @OnClick({R.id.next_btn_report, R.id.vndetail_bt_magnifier, R.id.btn_download_bitmap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next_btn_report:
                // ReadingActivity 打开本页后已自行关闭，继续读下一支
                startActivityFinish(ReadingActivity.class);
                break;
            case R.id.vndetail_bt_magnifier:
                myzoomview.magnifier();
                break;
            case R.id.btn_download_bitmap:
                // Passes this activity and rlAll, the outer report layout, to DownloadPictures.
                DownloadPictures.requestCemera(this, rlAll);
                break;
        }
    }
}
