/*
 * While the screen is in the foreground, routes NDEF tags with a text/plain record back to this
 * same activity, where they arrive through onNewIntent. Dispatch is enabled in onResume and
 * disabled in onPause, matching the resumed-only window that foreground dispatch requires. Both
 * steps are skipped while mNfcAdapter is null, for example on devices without NFC.
 */
package com.zy.bvvm.ui.home;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Build;

/**
 * NFC 基类：前台时把 ACTION_NDEF_DISCOVERED（text/plain，即 RTD_TEXT 记录）分发到本页面的 onNewIntent。
 * 子类在 initData 中给 mNfcAdapter 赋值。
 */
public abstract class BaseNfcActivity extends BaseGPSActivity {

    protected NfcAdapter mNfcAdapter;
    /**
     * 芯片编号在文本记录十六进制串中的结束位置（不含）。文本记录 = 整个 RTD_TEXT payload 的大写十六进制：
     * [0,6) 是 3 字节头（状态字节 + 2 字节语言码），[6,58) 是 26 字节芯片编号，7218 芯片也固定取 58；
     * 取同一值，联网上传与无网记录（noNetChipList）的芯片编号才一致。
     */
    protected int chipNumberEndIndex = 58;

    @Override
    protected void onResume() {
        super.onResume();
        if (mNfcAdapter != null) {
            // The single-top flag delivers the tag to onNewIntent of the running instance instead
            // of starting a new one.
            Intent intent = new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // NFC 要往 PendingIntent 里填入标签数据，所以 Android 12 起必须是 MUTABLE
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
            IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED);
            try {
                ndef.addDataType("text/plain");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                throw new RuntimeException(e);
            }
            mNfcAdapter.enableForegroundDispatch(this, pendingIntent, new IntentFilter[]{ndef}, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null) {
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }
}
