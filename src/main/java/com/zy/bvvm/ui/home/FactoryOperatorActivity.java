/*
 * Operator screen that registers a vaccine chip. An NFC tag arrives in onNewIntent, readTextRecord
 * turns its first text record into a hex string, and the chip number is cut from that string at
 * the offsets set in BaseNfcActivity. The location stored in SP is parsed and sent, with the
 * number and the full record, through forFactoryOperator. The presenter answers through
 * uploadChipSuccess or uploadChipError, each playing its own sound and updating the result text.
 * mNfcAdapter is assigned in initData, which lets the base class enable dispatch on resume.
 */
package com.zy.bvvm.ui.home;

import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.helper.SoundPoolHelper;
import com.zy.bvvm.ui.bean.VnDetailBean;
import com.zy.bvvm.ui.home.uploadChip.UploadChipContract;
import com.zy.bvvm.ui.login.LoginRouter;

import java.util.Arrays;

/**
 * 操作员：NFC 读取疫苗芯片并登记（saveChip），带上当前位置。
 */
public class FactoryOperatorActivity extends BaseNfcActivity implements UploadChipContract.View {

    private TextView tvChip;
    private TextView tvResult;
    private SoundPoolHelper soundPoolHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_factory_operator;
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_operator_title;
    }

    @Override
    protected void initView() {
        tvChip = findViewById(R.id.tv_operator_chip);
        tvResult = findViewById(R.id.tv_operator_result);
        // Sounds are loaded under the names later passed to play, so those keys must match
        // exactly.
        soundPoolHelper = new SoundPoolHelper(2, AudioManager.STREAM_MUSIC)
                .setRingtoneType(RingtoneManager.TYPE_ALARM)
                .loadDefault(this)
                .load(this, "factory_operator_success", R.raw.factory_operator_success)
                .load(this, "factory_operator_error", R.raw.factory_operator_error);
    }

    @Override
    protected void initData() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String textRecord = readTextRecord(intent);
        // 与 ReadingActivity 相同：十六进制文本记录的 [6, chipNumberEndIndex) 是芯片编号
        if (textRecord == null || textRecord.length() <= chipNumberEndIndex) {
            toast("NFC读取失败");
            return;
        }
        // With the default end index of 58, the record needs at least 59 hex characters, and the
        // number is the 52 characters from index 6 through 57.
        String chipNumber = textRecord.substring(6, chipNumberEndIndex);
        tvChip.setText("芯片编号：" + chipNumber);
        // An empty or missing value splits into a single element, which the length check below
        // rejects.
        String[] location = SPUtils.get("LOCATION", "").toString().split(",");
        if (location.length < 2) {
            toast("位置信息获取失败");
            return;
        }
        tvResult.setText("正在登记…");
        // SP stores latitude first, so index 1, the longitude, is passed before index 0, the
        // latitude.
        getPresenter().forFactoryOperator(chipNumber, textRecord,
                Double.parseDouble(location[1]), Double.parseDouble(location[0]));
    }

    /**
     * 第一条 NDEF 记录须为 RTD_TEXT，返回其整个 payload 的大写十六进制串，否则 null。
     */
    private String readTextRecord(Intent intent) {
        if (!NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) return null;
        Parcelable[] raw = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
        if (raw == null || raw.length == 0) return null;
        // Only the first record of the first message is examined; any further records are ignored.
        NdefRecord record = ((NdefMessage) raw[0]).getRecords()[0];
        if (record.getTnf() != NdefRecord.TNF_WELL_KNOWN || !Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : record.getPayload()) {
            // Masking with 0xFF keeps negative bytes to two digits, for example byte -1 becomes
            // FF. Each byte therefore adds exactly two characters, and the offsets stay aligned.
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    @Override
    public void uploadChipSuccess(VnDetailBean bean) {
        soundPoolHelper.play("factory_operator_success", false);
        tvResult.setText("登记成功");
        toast("登记成功");
    }

    @Override
    public void uploadChipError(String msg, boolean netInline) {
        soundPoolHelper.play("factory_operator_error", false);
        tvResult.setText("登记失败：" + msg);
        toast(msg);
    }

    @Override
    public void onRightClick(View v) {
        // The title bar's right button asks whether to sign out, the same prompt as the admin
        // screen's exit tab.
        LoginRouter.confirmSignOut(this);
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }
}
