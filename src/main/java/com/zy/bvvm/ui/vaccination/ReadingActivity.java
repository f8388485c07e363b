package com.zy.bvvm.ui.vaccination;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.CycleInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.base.BaseDialog;
import com.hjq.base.BaseDialogFragment;
import com.zy.bvvm.R;
import com.zy.bvvm.app.MyApplication;
import com.zy.bvvm.helper.ActivityStackManager;
import com.zy.bvvm.helper.ConversionUtil;
import com.zy.bvvm.helper.SPUChip;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.helper.SoundPoolHelper;
import com.zy.bvvm.ui.bean.VnDetailBean;
import com.zy.bvvm.ui.event.ReadingErrorEvent;
import com.zy.bvvm.ui.home.BaseNfcActivity;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.home.uploadChip.UploadChipContract;
import com.zy.bvvm.ui.login.LoginActivity;
import com.zy.bvvm.ui.login.LoginPasswordActivity;
import com.zy.bvvm.ui.vaccination.save.ChipModel;
import com.zy.bvvm.widget.EvvmMsgDiago;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReadingActivity extends BaseNfcActivity implements UploadChipContract.View {
    @BindView(R.id.reading_progress)
    ProgressBar readingProgress;
    @BindView(R.id.iv_first_background)
    ImageView first_background;
    @BindView(R.id.reading_title)
    TitleBar first_title;
    private boolean isWarning = false;
    private String textRecord = "";
    private String chipNumber = "";
    @BindView(R.id.tv_button_scanning)
    ImageView button_scanning;
    private MyHandler waithandler = new MyHandler(this);
    private Runnable waitRunnable = new Runnable() {
        @Override
        public void run() {
            soundPoolHelper.play("saomiaotishi", false);
        }
    };
    private int status = 0;
    private int hasDate = 0;
    @BindView(R.id.fly_phonerl)
    RelativeLayout flyphonerl;
    private BaseDialog loadDiago;
    private ProgressBar readpb;
    private final ProgressHandler mHandler = new ProgressHandler(this);
    private boolean issao;
    private SoundPoolHelper soundPoolHelper;
    @BindView(R.id.tv_read_nfc)
    TextView read_nfc;
    private String noNetMsg = "正常";
    private String textChip1;
    private Animation animation;
    private AlphaAnimation alp;
    private int flyDistance;
    private AnimatorSet animatorSetsuofang;
    private ChipModel chipModel;
    private Map<String, Object> chipMap;
    private boolean isChip7218;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_reading;
    }

    @Override
    protected int getTitleId() {
        return R.id.reading_title;
    }

    @Override
    protected void initView() {
        getAnimationSao();
        soundPoolHelper = new SoundPoolHelper(7, AudioManager.STREAM_MUSIC)
                .setRingtoneType(RingtoneManager.TYPE_ALARM)
                .loadDefault(this)
                .load(this, "factory_operator_success", R.raw.factory_operator_success)
                .load(this, "factory_operator_error", R.raw.factory_operator_error)
                .load(this, "xufuhe", R.raw.xufuhe)
                .load(this, "zhengchang", R.raw.zhengchang)
                .load(this, "nuliduquzhong", R.raw.shujuduquwanbi)
                .load(this, "saomiaotishi", R.raw.saomiaotishi)
                .load(this, "yiduquwanbi", R.raw.yiduquwanbi);
        setNfcClick();
        if ((int) SPUtils.get("FlyPhoneType", 0) == 0) {
            getFlyPhone();
            SPUtils.put("FlyPhoneType", 1);
        } else {
            flyphonerl.setVisibility(View.GONE);
        }

    }

    private void getFlyPhone() {
        flyphonerl.setVisibility(View.VISIBLE);
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        flyDistance = (int) (screenHeight * 0.1);//移动距离 = screenHeight *0.1
        animatorSetsuofang = new AnimatorSet();//组合动画
        ObjectAnimator translation = ObjectAnimator.ofFloat(flyphonerl, "translationY", 0, -flyDistance);
        animatorSetsuofang.setDuration(1000);//设置动画时间
        animatorSetsuofang.setInterpolator(new DecelerateInterpolator());//设置动画插入器,减速
        animatorSetsuofang.play(translation);
        animatorSetsuofang.start();
        animatorSetsuofang.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animatorSetsuofang.cancel();
                        getTwoFlyPhone();
                    }
                }, 5000);

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }


        });
    }

    private void getTwoFlyPhone() {
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        animatorSetsuofang = new AnimatorSet();//组合动画
        ObjectAnimator translation = ObjectAnimator.ofFloat(flyphonerl, "translationY", -flyDistance, (int) (screenHeight * 1.5));
        animatorSetsuofang.setDuration(1000);//设置动画时间
        animatorSetsuofang.setInterpolator(new DecelerateInterpolator());//设置动画插入器,减速
        animatorSetsuofang.play(translation);
        animatorSetsuofang.start();
        animatorSetsuofang.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                flyphonerl.setVisibility(View.GONE);
                animatorSetsuofang.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void getAnimationSao() {
        ScaleAnimation scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.scale);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatCount(10000);
        first_background.startAnimation(scaleAnimation);
        int phoneModel = 2;
        int[] antennaIds = {R.id.reading_antenna1, R.id.reading_antenna2, R.id.reading_antenna3, R.id.reading_antenna4, R.id.reading_antenna5,
                R.id.reading_antenna6, R.id.reading_antenna7, R.id.reading_antenna8, R.id.reading_antenna9};
        try {
            phoneModel = Integer.parseInt(String.valueOf(SPUtils.get("PHONE_MODEL", "2")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        alp = new AlphaAnimation(1, 0.2f);
        alp.setStartOffset(500);
        alp.setDuration(1000);
        alp.setFillAfter(false);
        alp.setInterpolator(new CycleInterpolator(2));
        alp.setRepeatCount(-1);
        findViewById(antennaIds[(phoneModel - 1)]).setAnimation(alp);
        alp.start();
    }

    @OnClick(R.id.again_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again_bt:
                startActivityFinish(QrCodeActivity.class);
                break;
        }
    }

    @Override
    protected void initData() {
        textChip1 = getResources().getString(R.string.test_nfc);

        if (!(SPUtils.get("versonInfo", "").equals("")) & TextUtils.isEmpty(MyApplication.verson)) {

            MyApplication.verson = "show";
            showDialogVerson();
        }
        first_title.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                Intent intent = new Intent(ReadingActivity.this, HomeActivity.class);
                intent.putExtra("pager", "1");
                startActivity(intent);
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {
                getExit();
            }
        });
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        waithandler.postDelayed(waitRunnable, 1000);
    }


    private String readNfcTag(Intent intent) {
        readingProgress.setProgress(0);
        String metaInfo = null;
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())) {
            Parcelable[] rawArray = intent
                    .getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
            NdefMessage mNdefMsg = null;
            NdefMessage[] msgs = null;
            if (rawArray != null) {
                msgs = new NdefMessage[rawArray.length];
                for (int i = 0; i < rawArray.length; i++) {
                    msgs[i] = (NdefMessage) rawArray[i];
                }
            }

            if (msgs != null) {
                mNdefMsg = msgs[0];
                try {
                    metaInfo = parseTextRecord(mNdefMsg.getRecords()[0]);
                } catch (Exception e) {
                }
            }
        }
        return metaInfo;
    }

    public String parseTextRecord(NdefRecord ndefRecord) {
        if (ndefRecord.getTnf() != NdefRecord.TNF_WELL_KNOWN) {
            return null;
        }
        if (!Arrays.equals(ndefRecord.getType(), NdefRecord.RTD_TEXT)) {
            return null;
        }
        try {
            byte[] payload = ndefRecord.getPayload();
            StringBuffer sb = new StringBuffer(payload.length);
            for (int i = 0; i < payload.length; i++) {
                String hex = Integer.toHexString(payload[i] & 0xFF);
                if (hex.length() < 2) {
                    sb.append(0);
                }
                sb.append(hex.toUpperCase());
            }

            return sb.toString();

        } catch (Exception e) {
            throw new IllegalArgumentException();
        }
    }

    public int getStatus() {
        return status;

    }

    public BaseDialog getLoadDiago() {
        return loadDiago;
    }

    public ProgressBar getReadpb() {
        return readpb;
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (waithandler != null) {
            waithandler.removeCallbacks(waitRunnable);
        }
        String tagRecord = readNfcTag(intent);
        if (tagRecord != null && tagRecord.length() >= 58) {
            if (issao) return;//程序已经在读取
            textRecord = tagRecord;
            issao = true;
            noNetMsg = "正常";
            hasDate = 0;
            status = 0;
            soundPoolHelper.play("nuliduquzhong", false);
            loadDiago = new BaseDialogFragment.Builder<>(this)
                    .setContentView(R.layout.progressreader)        //自定义布局
                    .setAnimStyle(BaseDialog.AnimStyle.SCALE)    //动画样式
                    .addOnShowListener(new BaseDialog.OnShowListener() {
                        @Override
                        public void onShow(BaseDialog dialog) {
                        }
                    })
                    .addOnCancelListener(new BaseDialog.OnCancelListener() {
                        @Override
                        public void onCancel(BaseDialog dialog) {
                        }
                    })
                    .addOnDismissListener(new BaseDialog.OnDismissListener() {
                        @Override
                        public void onDismiss(BaseDialog dialog) {
                            isWarning = false;
                            chipNumber = textRecord.substring(6, 58);
                            isChip7218 = chipNumber.startsWith("72180111");
                            if (isChip7218) {
                                chipNumber = textRecord.substring(6, 58);
                                Log.e("newNhipNumber", chipNumber);
                                Log.e("newTextRecord", textRecord);
                            } else {
                                chipNumber = textRecord.substring(6, chipNumberEndIndex);
                                Log.e("chipNumberDetail", "" + chipNumber);
                                try {
                                    String hexStr2Str = ConversionUtil.hexStr2Str(textRecord.substring(112));
                                    Log.e("textRecordsub", "" + textRecord.substring(112));
                                    Log.e("binaryStr", hexStr2Str);

                                    boolean containsSigns = hexStr2Str.contains("+") || hexStr2Str.contains("-");
                                    if (containsSigns) {
                                        //方式1
                                        alarmDetection(true);
                                    } else {
                                        if ((chipNumber.substring(0, 2)).contains("72")) {//第四种微电子标签解析方式
                                            Log.e("微电子标签解析方式", "第四种");
                                            alarmDetectionFour(ConversionUtil.hexToBins(textRecord.substring(112)));
                                        } else {
                                            alarmDetection(hexStr2Str, 1);
                                        }

                                    }
                                } catch (Exception e) {
                                    noNetMsg = "扫描异常";
                                }
                            }
                            uploadChip(false);
                        }
                    }).show();
            readpb = loadDiago.findViewById(R.id.read_progress);

            new Thread() {
                @Override
                public void run() {
                    super.run();
                    while (status < 100) {
                        status = doWork();
                        mHandler.sendEmptyMessage(0x111);
                    }
                }
            }.start();

        } else {
            Log.e("chipNumberEndIndex:", Integer.toString(chipNumberEndIndex));
            toast("NFC读取失败");
        }
    }


    /*方式4*/
    public void alarmDetectionFour(String alarmStr) {
        StringBuilder alarmExtend = new StringBuilder();

        int alarmInt = alarmStr.length() / 8;
        for (int j = 0; j < alarmInt; j++) {
            String alarmString = alarmStr.substring(j * 8, (j + 1) * 8);
            System.out.println(alarmString.substring(2, 8));
            int timeNum = ConversionUtil.binToDec(alarmString.substring(2, 8));//时间

            alarmExtend.append(strMultiply(alarmString.substring(0, 2), timeNum));//温度

        }

        alarmDetection(alarmExtend.toString(), 4);

    }

    private String strMultiply(String str, int num) {
        StringBuilder strAfter = new StringBuilder();
        for (int i = 0; i < num; i++) {
            strAfter.append(str);
        }
        return strAfter.toString();
    }


    private int doWork() {
        hasDate += 10;
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return hasDate;
    }

    //微电子标签报警
    public void alarmDetection(String binaryString, int type) {
        String binaryStr = binaryString;
        if (TextUtils.isEmpty(binaryStr) || binaryStr.length() <= 8) {
            noNetMsg = "温度记录时间不足";
            return;
        }
        binaryStr = binaryStr.substring(4, binaryStr.length() - 8);
        longE("温度二进制1", textRecord.substring(112) + "");
        longE("binaryStr1", binaryStr);
        String[] binary = new String[binaryStr.length() / 2];
        //每两个字符拆为一组
        for (int i = 0; i < binary.length; i++) {
            binary[i] = String.valueOf(binaryStr.charAt(2 * i)) + binaryStr.charAt(2 * i + 1);
        }
        LinkedList<Integer> linkedList = new LinkedList<>();
        linkedList.add(-1);
        for (int i = 0; i < binary.length; i++) {
            if (!binary[i].equals("01")) {
                if (i != 0) {
                    if (!linkedList.get(linkedList.size() - 1).equals(i)) {
                        linkedList.add(i);
                    }
                }
                if (i != binary.length - 1) {
                    if (!linkedList.get(linkedList.size() - 1).equals(i + 1)) {
                        linkedList.add(i + 1);
                    }
                }
            }
        }

        //从shared里面获取报警时间限制
        int remindTimes;
        if (type == 4) {
            String CATEGORY = "CATEGORY_TIMES_" + (ConversionUtil.hexToDec(chipNumber.substring(0, 2)) + "").substring(1, 2);
            remindTimes = Integer.parseInt(SPUtils.get(CATEGORY, "48").toString());
        } else {
            remindTimes = Integer.parseInt(SPUtils.get("CATEGORY_TIMES_4", "48").toString());
        }

        longE("alarmDetection1", (linkedList.size() / 2.0f + ""));
        if ((linkedList.size() / 2.0f) > remindTimes) {
            isWarning = true;
        } else {
            isWarning = false;
        }
        readingProgress.setProgress(100);
    }

    //方式1
    public void alarmDetection(boolean alarm) {

        String hexStr2Str = ConversionUtil.hexStr2Str(textRecord.substring(112));
        longE("温度二进制", textRecord.substring(112) + "");
        if (hexStr2Str.length() <= 36) {
            noNetMsg = "温度记录时间不足";
            return;
        }
        hexStr2Str = hexStr2Str.replaceAll(" ", "").replaceAll("\\+", " +").replaceAll("\\-", " -");

        longE("binaryStr", hexStr2Str);
        hexStr2Str = hexStr2Str.trim();
        String[] tokens = hexStr2Str.split(" ");

        LinkedList<String> linkedList = new LinkedList<>();
        for (int j = 2; j < tokens.length - 4; j++) {
            linkedList.add(tokens[j]);
        }

        String[] readings = new String[linkedList.size()];
        for (int i = 0; i < linkedList.size(); i++) {
            readings[i] = linkedList.get(i);
        }
        //从shared里面拿阈值

        String CATEGORY = (ConversionUtil.hexToDec(chipNumber.substring(0, 2)) + "").substring(1, 2);
        LinkedList<Integer> ints = new LinkedList<>();
        ints.add(-1);
        int beyond = 0;
        for (int j = 0; j < readings.length; j++) {
            double temperature = Double.parseDouble(readings[j].replace("\u0000", ""));
            if ((temperature < 100) && (temperature > -100)) {

            } else {
                if (beyond > 10) {//报标签为异常
                    noNetMsg = "标签异常";
                    return;
                }
                beyond += 1;
            }
            String CATEGORY_NORMAL_UP = "CATEGORY_NORMAL_UP" + CATEGORY;
            String normalUp = (String) SPUtils.get(CATEGORY_NORMAL_UP, "0.05");
            double upValue = Double.parseDouble(TextUtils.isEmpty(normalUp) ? "0.05" : (String) SPUtils.get(CATEGORY_NORMAL_UP, "0.05"));
            double dowValue = Double.parseDouble(TextUtils.isEmpty((String) SPUtils.get("CATEGORY_NORMAL_DOWN" + CATEGORY, "0.05")) ? "0.05" : (String) SPUtils.get(("CATEGORY_NORMAL_DOWN" + CATEGORY), "0.05"));
            if (upValue != 0.05 && dowValue != 0.05) {
                if ((temperature < upValue && temperature >= dowValue)) {
                } else {
                    if (j != 0) {
                        if (!ints.get(ints.size() - 1).equals(j)) {
                            ints.add(j);
                        }
                    }
                    if (j != readings.length - 1) {
                        if (!ints.get(ints.size() - 1).equals(j + 1)) {
                            ints.add(j + 1);
                        }
                    }
                }
            } else if (upValue != 0.05 && dowValue == 0.05) {
                if ((temperature < upValue)) {
                } else {
                    if (j != 0) {
                        if (!ints.get(ints.size() - 1).equals(j)) {
                            ints.add(j);
                        }
                    }
                    if (j != readings.length - 1) {
                        if (!ints.get(ints.size() - 1).equals(j + 1)) {
                            ints.add(j + 1);
                        }
                    }
                }
            } else {
                if ((temperature >= dowValue)) {

                } else {
                    if (j != 0) {
                        if (!ints.get(ints.size() - 1).equals(j)) {
                            ints.add(j);
                        }
                    }
                    if (j != readings.length - 1) {
                        if (!ints.get(ints.size() - 1).equals(j + 1)) {
                            ints.add(j + 1);
                        }
                    }
                }

            }
        }
        String remindInterval = "CATEGORY_TIMES_" + CATEGORY;
        int remindTimes = Integer.parseInt(SPUtils.get(remindInterval, "48").toString());
        longE("alarmDetection", (ints.size() / 2.0f + ""));
        if ((ints.size() / 2.0f) > remindTimes) {
            isWarning = true;
        } else {
            isWarning = false;
        }
        readingProgress.setProgress(100);
    }

    private void uploadChip(boolean warning) {
        if (textRecord != null && textRecord.length() > chipNumberEndIndex) {
            if (SPUtils.contains("LOCATION")) {
                Log.e("LOCATION", SPUtils.get("LOCATION", "").toString());
                String location = SPUtils.get("LOCATION", "").toString();
                String[] map = location.split(",");
                if (map.length > 1) {
                    Double lat = Double.parseDouble(map[0]);
                    Double lng = Double.parseDouble(map[1]);
                    String inoculator = (String) SPUtils.get("INOCULATOR_LIST", "");
                    Log.e("chipNumber", chipNumber);
                    Log.e("textRecord", textRecord);
                    getPresenter().forDoctor(chipNumber, textRecord, inoculator, lng, lat, warning, isWarning, noNetMsg);
                    chipModel = new ChipModel(chipNumber, textRecord, inoculator, lng, lat);
                } else {
                    toast("位置信息错误");
                    issao = false;
                }
            } else {
                toast("位置信息获取失败");
                issao = false;
            }
        } else {
            toast("芯片识别错误");
            issao = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void onEvent(ReadingErrorEvent event) {
        if (event.getMsg().equals("芯片不存在")) {
            soundPoolHelper.play("factory_operator_error", false);
        }
        if (event.getMsg().indexOf("请检查您的网络状态") != -1) {
            //网络异常
            if (noNetMsg.equals("正常")) {
                if (event.isNoNetRepeatFlag()) {
                    //网络异常，疫苗码被使用
                    toast("标签重复使用");
                } else {
                    //网络异常，疫苗码未被使用
                    chipNumber = textRecord.substring(6, 58);
                    isChip7218 = chipNumber.startsWith("72180111");
                    if (isChip7218) {
                        chipMap = Chip7218Util.parse7218Report(textRecord);
                        List<Double> temperatures = (List<Double>) chipMap.get("ADCS");
                        if (temperatures.size() < 6) {
                            toast("温度记录时间不足");
                            return;
                        }
                        List<Double> reportAdc = new ArrayList<>();
                        for (int j = 0; j < temperatures.size(); j++) {
                            if ((temperatures.get(j) <= 2) | (temperatures.get(j) >= 8)) {
                                reportAdc.add(temperatures.get(j));
                            }
                        }
                        List<Double> reportAdcData = new ArrayList<>();
                        for (int k = 3; k < reportAdc.size() - 2; k++) {
                            reportAdcData.add(reportAdc.get(k));
                        }

                        int remindTimes = Integer.parseInt(SPUtils.get("CATEGORY_TIMES_4", "48").toString());
                        if (reportAdcData.size() / 2 > remindTimes) {
                            isWarning = true;
                        } else {
                            isWarning = false;
                        }
                        SPUChip.noNetSPUChip(chipNumber);
                        Intent intent = new Intent(this, NoNetReportActivity.class);
                        intent.putExtra("isWarning", isWarning);
                        startActivity(intent);
                        String userId = (String) SPUtils.get("USER_ID", "");
                        if (!userId.equals("")) {
                            ArrayList<ChipModel>
                                    cacheList = (ArrayList<ChipModel>) SPUtils.get("CHIP_MODEL_LIST_" + userId, new ArrayList<ChipModel>());
                            Log.e("CHIP_MODEL_LIST_", cacheList.toString());
                            cacheList.add(chipModel);
                            SPUtils.put("CHIP_MODEL_LIST_" + userId, cacheList);
                            SPUtils.remove("INOCULATOR_LIST");
                            finish();
                        }

                    } else {
                        SPUChip.noNetSPUChip(chipNumber);
                        Intent intent = new Intent(this, NoNetReportActivity.class);
                        intent.putExtra("isWarning", isWarning);
                        startActivity(intent);
                        String userId = (String) SPUtils.get("USER_ID", "");
                        if (!userId.equals("")) {
                            ArrayList<ChipModel>
                                    cacheList = (ArrayList<ChipModel>) SPUtils.get("CHIP_MODEL_LIST_" + userId, new ArrayList<ChipModel>());
                            Log.e("CHIP_MODEL_LIST_", cacheList.toString());
                            cacheList.add(chipModel);
                            SPUtils.put("CHIP_MODEL_LIST_" + userId, cacheList);
                            SPUtils.remove("INOCULATOR_LIST");
                            finish();
                        }
                    }
                }
            } else {
                toast(noNetMsg);
            }
        }
    }

    @Override
    public void uploadChipError(String msg, boolean repeatFlag) {
        EventBus.getDefault().post(new ReadingErrorEvent(msg, repeatFlag));
        if (!(msg.contains("请检查您的网络状态"))) {
            toast(msg);
        }
        issao = false;
    }


    @Override
    public void uploadChipSuccess(VnDetailBean dataBean) {
        VnDetailBean.DataBean data = dataBean.getData();
        Intent intent = new Intent(this, VnReportDetailForDoctorActivity.class);
        Log.e("getReviewId", "" + data.getReviewId());
        intent.putExtra("dataBean", data);
        intent.putExtra("isWarning", isWarning);
        intent.putExtra("status", data.getStatus());
        startActivity(intent);
        issao = false;
    }

    private void warning() {
        new EvvmMsgDiago.Builder(this)
                .setTitle("此疫苗已有超温记录,是否继续使用?")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new EvvmMsgDiago.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        uploadChip(true);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        alp.cancel();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (waithandler != null) {
            waithandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    public static void longE(String TAG, String msg) {
        int strLength = 2001 - TAG.length();
        while (msg.length() > strLength) {
            Log.i(TAG, msg.substring(0, strLength));
            msg = msg.substring(strLength);
        }
        Log.e(TAG, msg);
    }

    private void setNfcClick() {
        String wantString = read_nfc.getText().toString();
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(wantString);
        int indexStart = wantString.indexOf("N");
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                getFlyPhone();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.text_01));
                //下划线
                ds.setUnderlineText(false);
            }
        };
        //点击哪里是在这里指定的
        style.setSpan(clickable, indexStart, indexStart + 3, 0);
        read_nfc.setMovementMethod(LinkMovementMethod.getInstance());
        read_nfc.setText(style, TextView.BufferType.SPANNABLE);
    }

    private void getExit() {
        new EvvmMsgDiago.Builder(getActivity())
                .setTitle("您确定要退出吗?")
                .setConfirm("确定")
                .setCancel("取消")
                .setListener(new EvvmMsgDiago.OnListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        startActivity(LoginPasswordActivity.class);
                        SPUtils.put("isQuid", "true");
                        ActivityStackManager.getInstance().finishAllActivities(LoginActivity.class);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {
                    }
                })
                .show();
    }


    private static class MyHandler extends Handler {
        private WeakReference<ReadingActivity> wactivity;

        public MyHandler(ReadingActivity activity) {
            wactivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    }

    private static class ProgressHandler extends Handler {//利用弱引用解决了Handler内存泄漏的问题

        private final WeakReference<ReadingActivity> readingwrActivity;

        public ProgressHandler(ReadingActivity activity) {
            readingwrActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ReadingActivity activity = readingwrActivity.get();
            if (activity != null) {
                if (msg.what == 0x111) {
                    activity.getReadpb().setProgress(activity.getStatus());
                    if (activity.getStatus() == 100) {
                        activity.getLoadDiago().dismiss();
                    }
                }
            }
        }
    }

    private void showDialogVerson() {
        final Dialog versionDialog = new Dialog(getActivity(), R.style.DialogTheme);
        View view = View.inflate(getActivity(), R.layout.dialog_version, null);
        TextView tvVersionText = view.findViewById(R.id.tv_verson_text);
        TextView tv_agr_false = view.findViewById(R.id.tv_agr_false);
        tvVersionText.setText(String.valueOf(SPUtils.get("versonInfo", "")));
        versionDialog.setContentView(view);
        versionDialog.setCanceledOnTouchOutside(false);
        Window window = versionDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.main_menu_animStyle);  //添加动画
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        versionDialog.show();

        tv_agr_false.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                versionDialog.dismiss();
            }
        });

    }
}
