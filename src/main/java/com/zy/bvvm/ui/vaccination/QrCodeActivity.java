/*
 * Runs a QR scanning screen on a ZXingView: the camera and recognition start in onStart and stop
 * in onStop, and this activity gets the scan callbacks as the view's delegate. A decoded text with
 * four to six "▇"-separated fields is saved as a one-element JSON array under the INOCULATOR_LIST
 * preference key, and startActivityFinish then opens ReadingActivity. Any other text only shows a
 * toast, and scanning resumes. onRightClick opens a picker for one gallery image, whose path is
 * passed to the view for decoding. The buttons toggle the torch, open manual registration, or skip
 * to ReadingActivity after the stored list is removed.
 */
package com.zy.bvvm.ui.vaccination;

import android.content.Intent;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.helper.SoundPoolHelper;

import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 预约接种扫码页面
 */
public class QrCodeActivity extends MyActivity implements QRCodeView.Delegate {

    private static final String TAG = QrCodeActivity.class.getSimpleName();
    @BindView(R.id.img_flashlight)
    ImageView imgFlashlight;

    /**
     * Request code for the gallery picker; onActivityResult decodes only results that carry this
     * code.
     */
    private static final int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;
    @BindView(R.id.zxingview)
    ZXingView mZXingView;
    private boolean flashlightIsOpen = false;
    private SoundPoolHelper soundPoolHelper;

    @Override
    public void onRightClick(View view) {
        Intent photoPickerIntent = new BGAPhotoPickerActivity.IntentBuilder(QrCodeActivity.this).cameraFileDir(null).maxChooseCount(1).selectedPhotos(null).pauseOnScroll(false).build();
        startActivityForResult(photoPickerIntent, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
    }

    @Override
    protected void initView() {
        // Without this registration, decoded codes and brightness changes would reach no handler
        // in this activity.
        mZXingView.setDelegate(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected int getTitleId() {
        return R.id.tb_sao_title;
    }

    @OnClick({R.id.img_flashlight, R.id.tv_addbyhand, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_flashlight:
                // flashlightIsOpen tracks the camera's torch state; onPause closes the torch and
                // resets this flag and the icon with it.
                if (flashlightIsOpen == true) {
                    //关闭手电筒
                    imgFlashlight.setImageResource(R.mipmap.flashlight_);
                    mZXingView.closeFlashlight();
                    flashlightIsOpen = false;
                } else {
                    //打开手电筒
                    imgFlashlight.setImageResource(R.mipmap.flashlight);
                    mZXingView.openFlashlight();
                    flashlightIsOpen = true;
                }

                break;
            case R.id.tv_addbyhand:


                // Both navigation buttons stop here, without leaving the screen, when
                // checkGpsAndNfc returns false.
                if (!checkGpsAndNfc()) return;
                startActivity(InoculationRegistActivity.class);
                break;
            case R.id.tv_skip:
                if (!checkGpsAndNfc()) return;
                // Removing the key means ReadingActivity opens with no scanned entry saved under
                // INOCULATOR_LIST.
                SPUtils.remove("INOCULATOR_LIST");
                startActivityFinish(ReadingActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        try {
            vibrate();
            // Recognition stops after the first hit, so duplicate callbacks do not start
            // ReadingActivity twice. It is restarted after a code that is not accepted, in
            // onActivityResult and onStart.
            mZXingView.stopSpot();
            // String.split takes the delimiter as a regex, which is literal here, and it drops
            // trailing empty pieces. So "a▇b▇c▇d" gives 4 and is accepted, "a▇b▇c▇d▇" also gives
            // 4, and "a▇b▇c" gives 3 and is rejected.
            if (result.split("▇").length == 4 || result.split("▇").length == 5 || result.split("▇").length == 6){
                JSONArray jsonArray = new JSONArray();
                // The raw scanned text is stored whole as the only array element, replacing any
                // list saved earlier.
                jsonArray.put(result);
                SPUtils.put("INOCULATOR_LIST", jsonArray.toString());
                startActivityFinish(ReadingActivity.class);
            }
            else {
                toast("未能识别二维码");
                mZXingView.startSpotAndShowRect();
            }

        } catch (Exception e) {
            e.printStackTrace();
            toast("未能识别二维码");
            mZXingView.startSpotAndShowRect();

        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mZXingView != null) {
            mZXingView.closeFlashlight();
            imgFlashlight.setImageResource(R.mipmap.flashlight_);
            flashlightIsOpen = false;
        }
    }


    /**
     * 正则表达式：判断是否为可带正负号的数字串
     */
    public static boolean isInteger(String account) {
        // An optional leading sign, then any number of digits including none: "+12" and "-" match,
        // while "1.5" and "12a" do not.
        String reg = "^[-\\+]?[\\d]*$";
        return Pattern.compile(reg).matcher(account).matches();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            // This check stops repeated dark callbacks from appending the tip again.
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                // Cuts from the first occurrence of the tip to the end, so any text after the tip
                // is dropped too.
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }

    /**
     * 扫码成功后短暂震动一次，不重复
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // The pattern is a 100 ms delay, then 200 ms of vibration.
        vibrator.vibrate(new long[]{100, 200}, -1);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Recognition restarts for every result that comes back, including a cancelled picker.
        mZXingView.startSpotAndShowRect();
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            // The picker allowed at most one photo, so index 0 is the path of the chosen image.
            String picturePath = BGAPhotoPickerActivity.getSelectedPhotos(data).get(0);

            mZXingView.decodeQRCode(picturePath);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        super.onDestroy();
    }

}
