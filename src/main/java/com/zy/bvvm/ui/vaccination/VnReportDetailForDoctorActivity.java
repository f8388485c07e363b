/*
 * Shows a vaccine verification report to a doctor. The report bean and the `status` and
 * `isWarning` extras come from the launching intent. `initData` fills the header and link rows,
 * then reveals the detail rows one by one on a worker thread. An alpha animation on the check icon
 * steps through "verification passed" messages in step with that reveal. When the animation ends,
 * `setPageView` shows the verdict for the status: warning statuses play an alarm and show a timed
 * dialog, normal ones arm a 20 s send-report prompt and a 60 s idle close. Touches on the zoom
 * view restart that idle timer through `onDown` and `onUp`, and `onDestroy` clears every pending
 * timer, the animation and the sound pool.
 */
package com.zy.bvvm.ui.vaccination;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Message;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.base.BaseDialog;
import com.zy.bvvm.R;
import com.zy.bvvm.helper.ActivityStackManager;
import com.zy.bvvm.helper.DownloadPictures;
import com.zy.bvvm.helper.MyClickListener;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.helper.SoundPoolHelper;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VnDetailBean;
import com.zy.bvvm.ui.home.HomeActivity;
import com.zy.bvvm.ui.report.vndetail.VnDetailContract;
import com.zy.bvvm.ui.report.vndetail.VnDetailPresenter;
import com.zy.bvvm.ui.webview.WebActivity;
import com.zy.bvvm.widget.EvvmMsgDiago;
import com.zy.bvvm.widget.ZoomView;

import java.lang.ref.WeakReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class VnReportDetailForDoctorActivity extends MvpActivity<VnDetailPresenter>
    implements VnDetailContract.View, MyClickListener.MyClickCallBack {

  @BindView(R.id.zv_report)
  ZoomView myzoomview;
  @BindView(R.id.rl_all)
  RelativeLayout rlAll;
  @BindView(R.id.vndetail_tv_title)
  TextView vndetailTvtt;
  @BindView(R.id.vndetail_tv_tt)
  TextView vndetailTvTitle;
  @BindView(R.id.vndetail_tv_vncode)
  TextView vndetailTvVncode;
  @BindView(R.id.vndetail_tv_vndate)
  TextView vndetailTvVndate;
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
  @BindView(R.id.tv_right_02)
  RelativeLayout tv_right_02;
  @BindView(R.id.tv_right_03)
  TextView tv_right_03;
  @BindView(R.id.tv_right_04)
  TextView tv_right_04;
  @BindView(R.id.vndetail_tv_typemsg)
  TextView vndetailTvTypemsg;
  @BindView(R.id.vndetail_iv_tipsimg)
  ImageView vndetailIvTipsimg;
  @BindView(R.id.vndetail_tv_tips)
  TextView vndetailTvTips;

  @BindView(R.id.vndetail_tv_chatImage)
  ImageView vndetailTvChatImage;
  @BindView(R.id.vndetail_tv_disclaimer)
  TextView vndetailTvDisclaimer;
  @BindView(R.id.vndetail_tv_othervn1)
  TextView vndetailTvOthervn1;
  @BindView(R.id.vndetail_tv_othervn2)
  TextView vndetailTvOthervn2;
  @BindView(R.id.vndetail_tv_othervn3)
  TextView vndetailTvOthervn3;

  @BindView(R.id.vndetail_tv_chatImage_title)
  TextView vndetail_tv_chatImage_title;

  @BindView(R.id.coverview)
  TextView coverview;

  /**
   * Holds the two raw sounds loaded under the keys "rewarning" and "renormal", which `setPageView`
   * and `getnormalOper` play by those keys.
   */
  private SoundPoolHelper soundPoolHelper;
  /**
   * Intent extra that picks the rows and the verdict: 4 and 8 lead to the review/warning page, 6
   * and 7 to the normal page; it defaults to 0 when absent.
   */
  private int status;
  /**
   * Views revealed by `textJump`; its size also sets the check animation's timing and repeat
   * count, so it must be filled before the animator is built.
   */
  private List<View> textViews;
  private List<View> vntextviewList;
  /**
   * `yujingList` and `zcList` hold the same four right-hand views, so every handled status reveals
   * the same eight rows and only the verdict differs.
   */
  private List<View> yujingList;
  private List<View> zcList;
  /**
   * Chooses which idle runnable touch and link taps cancel or re-arm; it comes from the intent and
   * is not derived from `status`.
   */
  private boolean isWarning = true;
  private VnDetailBean.DataBean dataBean = null;
  private ObjectAnimator anm;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_vn_report_detail_for_doctor;
  }

  @Override
  protected int getTitleId() {
    return R.id.tb_vndetail_title;
  }

  @Override
  protected void initView() {
    // Touch events on the zoom view go to MyClickListener, which calls back into this activity's
    // `onDown`, `onUp`, `oneClick` and `doubleClick`.
    myzoomview.setOnTouchListener(new MyClickListener(this));

    soundPoolHelper =
        new SoundPoolHelper(4, AudioManager.STREAM_MUSIC).setRingtoneType(RingtoneManager.TYPE_ALARM).loadDefault(this)
            .load(this, "rewarning", R.raw.rewarning).load(this, "renormal", R.raw.renormal);

    SpannableStringBuilder ssb = new SpannableStringBuilder(vndetailTvtt.getText());
    // Superscripts the sixth character of the layout's title text, so that text must be at least
    // six characters long or `setSpan` throws.
    ssb.setSpan(new SuperscriptSpan(), 5, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    vndetailTvtt.setText(ssb);

    // Each of these lists is built once here; `initData` copies from them into `textViews` after
    // clearing it.
    textViews = new ArrayList<>();
    vntextviewList = new ArrayList<>();
    vntextviewList.add(tv_left_01);
    vntextviewList.add(tv_left_02);
    vntextviewList.add(tv_left_03);
    vntextviewList.add(tv_left_04);

    yujingList = new ArrayList<>();
    yujingList.add(tv_right_01);
    yujingList.add(tv_right_02);
    yujingList.add(tv_right_03);
    yujingList.add(tv_right_04);

    zcList = new ArrayList<>();
    zcList.add(tv_right_01);
    zcList.add(tv_right_02);
    zcList.add(tv_right_03);
    zcList.add(tv_right_04);
  }

  @Override
  public void onLeftClick(View view) {
    super.onLeftClick(view);
    // Only the normal outcomes (6 and 7) leave for the home screen and close every activity above
    // it; other statuses just run the base back action.
    if (status == 6 || status == 7) {
      startActivityFinish(HomeActivity.class);
      ActivityStackManager.getInstance().finishAllActivities(HomeActivity.class);
    }
  }

  @OnClick({
      R.id.vndetail_bt_magnifier, R.id.next_btn_report, R.id.btn_download_bitmap,
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.vndetail_bt_magnifier:
        myzoomview.magnifier();
        break;
      case R.id.btn_download_bitmap:
        DownloadPictures.requestCemera(this, rlAll);
        break;
      case R.id.next_btn_report:
        // Review statuses go on to ReadingActivity; normal statuses return home and clear the
        // stack, the same as the back button.
        if (status == 4 || status == 8) {
          startActivityFinish(ReadingActivity.class);
        } else if (status == 6 || status == 7) {
          startActivityFinish(HomeActivity.class);
          ActivityStackManager.getInstance().finishAllActivities(HomeActivity.class);
        }
        break;
    }
  }

  @Override
  protected void initData() {
    Intent intent = getIntent();
    // `setViewData` reads this bean at once, so the intent must carry a "dataBean" extra.
    dataBean = (VnDetailBean.DataBean) intent.getSerializableExtra("dataBean");
    setViewData(dataBean);
    isWarning = intent.getBooleanExtra("isWarning", true);
    status = intent.getIntExtra("status", 0);
    // Clearing first keeps rows from a previous call from being added twice.
    textViews.clear();
    if (status == 4) {
      textViews.addAll(vntextviewList);
      textViews.addAll(yujingList);
    } else if (status == 6 || status == 7) {
      textViews.addAll(vntextviewList);
      textViews.addAll(zcList);
    } else if (status == 8) {
      textViews.addAll(vntextviewList);
      textViews.addAll(yujingList);
    }
    // Starts the reveal thread before the animator, and both use the same 3000 / size step, so
    // each row appears as the icon fades in.
    textJump(textViews);

    vndetailTvChatImage.setImageResource(R.mipmap.report_check_ico);
    vndetailTvTypemsg.setText("疫苗企业验证通过");
    anm =
        ObjectAnimator.ofFloat(vndetailTvChatImage, "alpha", 0.1F, 1.0F);
    // With eight views each half-cycle lasts 375 ms, and a repeat count of 8 gives nine plays,
    // about 3.4 s in all.
    anm.setDuration(3000 / textViews.size());
    anm.setRepeatCount(textViews.size());
    anm.setRepeatMode(ValueAnimator.REVERSE);
    anm.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {

      }

      @Override
      public void onAnimationEnd(Animator animation) {
        // Runs when the last repeat finishes; the verdict page is built only from here, after
        // every check message has been shown.
        animation.resume();
        setPageView();
      }

      @Override
      public void onAnimationCancel(Animator animation) {

      }

      @Override
      public void onAnimationRepeat(Animator animation) {
        // `checki` starts at 1 and goes up before each call, so eight repeats show messages 2
        // through 9, after the first line set in `initData`.
        checki = checki + 1;
        setCheckText(checki);
      }
    });
    anm.start();
  }

  /**
   * Maps a check step to its "verification passed" text; a step outside 1 to 10 leaves the
   * previous text in place.
   */
  private void setCheckText(int i) {
    switch (i) {
      case 1:
        vndetailTvTypemsg.setText("疫苗商品名称验证通过");
        break;
      case 2:
        vndetailTvTypemsg.setText("疫苗通用名称验证通过");
        break;
      case 3:
        vndetailTvTypemsg.setText("疫苗生产企业名称验证通过");
        break;
      case 4:
        vndetailTvTypemsg.setText("疫苗有效期验证通过");
        break;
      case 5:
        vndetailTvTypemsg.setText("疫苗贮藏证通过");
        break;
      case 6:
        vndetailTvTypemsg.setText("疫苗浓度验证通过");
        break;
      case 7:
        vndetailTvTypemsg.setText("疫苗规格验证通过");
        break;
      case 8:
        vndetailTvTypemsg.setText("疫苗包装验证通过");
        break;
      case 9:
        vndetailTvTypemsg.setText("受种者年龄验证通过");
        break;
      case 10:
        vndetailTvTypemsg.setText("受种者性别验证通过");
        break;
    }
  }

  private int checki = 1;
  private void setPageView() {
    // Review statuses reveal the button row, show the review icon and cold-chain warning text,
    // play the alarm after 500 ms and open the timed warning dialog.
    if (status == 4 || status == 8) {
      findViewById(R.id.btn_ll).setVisibility(View.VISIBLE);
      vndetailTvTypemsg.setText("此疫苗需要进一步验证，请等待厂家复核");
      vndetailTvChatImage.setImageResource(R.mipmap.report_review_ico);
      coverview.setText("提示:温度追溯结果显示,该疫苗冷链可能有超温现象,厂家已收到相关信息。请立即停止使用该疫苗,等待复核结果。");
      postDelayed(new Runnable() {
        @Override
        public void run() {
          soundPoolHelper.play("rewarning", false);
        }
      }, 500);
      // The warning dialog closes itself after 5 s if it is still showing.
      getWarningOper();
    } else if (status == 6 || status == 7) {
      findViewById(R.id.btn_ll).setVisibility(View.VISIBLE);
      vndetailTvTypemsg.setText("疫苗信息已验证通过,冷链信息未发现异常,请核对疫苗内外包装与本报告所载数据是否一致,并按\"三查七对\"的规定使用");
      vndetailTvChatImage.setImageResource(R.mipmap.report_normal_ico);
      coverview.setText(R.string.vaccine_tips_01);
      // After 20 s `pdfRunnable` may open the send-report dialog; `onPause` and `onDestroy` remove
      // it if the page is left first.
      pdfhandler.postDelayed(pdfRunnable, 20 * 1000);
      // Arms the 60 s idle close; each touch-up posts it again, and touch-down or opening a link
      // removes it while `isWarning` is false.
      normalhandler.postDelayed(normalRunnable, 60000);
    }
  }

  /**
   * 正常操作
   */
  private void getnormalOper() {
    // Plays the normal tone after half a second, then shows the send-report dialog.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        soundPoolHelper.play("renormal", false);
      }
    }, 500);
    isSendPDF();
  }

  /**
   * 异常操作
   */
  private void getWarningOper() {
    // The builder is given empty confirm and cancel texts and a dismiss listener that does
    // nothing.
    final BaseDialog warningDiago =
        new EvvmMsgDiago.Builder(VnReportDetailForDoctorActivity.this).setTitle("此疫苗需复核，请换支疫苗")
            .setConfirm("").setCancel("")
            .addOnDismissListener(new BaseDialog.OnDismissListener() {
              @Override
              public void onDismiss(BaseDialog dialog) {
              }
            }).show();
    postDelayed(new Runnable() {
      @Override
      public void run() {
        if (warningDiago.isShowing()) {
          warningDiago.dismiss();
        }
      }
    }, 5000);
  }

  /**
   * Fills the title as vaccine name plus batch, the report number and the current device time,
   * then turns the three query rows into tappable links.
   */
  private void setViewData(final VnDetailBean.DataBean dataBean) {
    Log.e("doctorreport",dataBean.toString());
    vndetailTvTitle.setText(dataBean.getVaccineName() + dataBean.getBatch());
    vndetailTvVncode.setText("报告编号 " + dataBean.getCodeX());
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    vndetailTvVndate.setText(dateFormat.format(new Date()));
    vndetailTvChatImage.setScaleType(ImageView.ScaleType.CENTER);

    SpannableString certificateLink = new SpannableString("点击查看");
    certificateLink.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        // Each link opens its URL from the bean in WebActivity, or shows the "not available yet,
        // must be requested" toast when the URL is null or empty.
        if (dataBean.getBatchCertificate() != null && !TextUtils.isEmpty(dataBean.getBatchCertificate())) {
          //接口URL地址获取
          gotoWebActivity(dataBean.getBatchCertificate());
        } else {
          toast("暂时无法提供,需索取");
        }
      }
    }, 0, certificateLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    SpannableString coldChainLink = new SpannableString("点击查询");
    coldChainLink.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (dataBean.getSameBatchOtherColdChain() != null && !TextUtils.isEmpty(dataBean.getSameBatchOtherColdChain())) {
          gotoWebActivity(dataBean.getSameBatchOtherColdChain());
        } else {
          toast("暂时无法提供,需索取");
        }
      }
    }, 0, coldChainLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    vndetailTvOthervn1.setText(coldChainLink);
    // `LinkMovementMethod` is what passes taps to the `ClickableSpan`; without it the text shows
    // but the link does not respond.
    vndetailTvOthervn1.setMovementMethod(LinkMovementMethod.getInstance());

    SpannableString flowLink = new SpannableString("点击查询");
    flowLink.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (dataBean.getSameBatchOtherFlow() != null && !TextUtils.isEmpty(dataBean.getSameBatchOtherFlow())) {
          gotoWebActivity(dataBean.getSameBatchOtherFlow());
        } else {
          toast("暂时无法提供,需索取");
        }
      }
    }, 0, flowLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    vndetailTvOthervn2.setText(flowLink);
    vndetailTvOthervn2.setMovementMethod(LinkMovementMethod.getInstance());

    SpannableString otherVaccinesLink = new SpannableString("点击查询");
    otherVaccinesLink.setSpan(new ClickableSpan() {
      @Override
      public void onClick(View widget) {
        if (dataBean.getSameFactoryOtherVaccines() != null && !TextUtils.isEmpty(dataBean.getSameFactoryOtherVaccines())) {
          gotoWebActivity(dataBean.getSameFactoryOtherVaccines());
        } else {
          toast("暂时无法提供,需索取");
        }
      }
    }, 0, otherVaccinesLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    vndetailTvOthervn3.setText(otherVaccinesLink);
    vndetailTvOthervn3.setMovementMethod(LinkMovementMethod.getInstance());
  }

  /**
   * Opening a page cancels the idle runnable picked by `isWarning`, so the report is not closed by
   * that timer while the web page is open.
   */
  private void gotoWebActivity(String url) {
    if (isWarning) {
      warninghandler.removeCallbacks(warningRunnable);
    } else {
      normalhandler.removeCallbacks(normalRunnable);
    }
    Intent intent = new Intent(this, WebActivity.class);
    // Prefixing "" turns a null argument into the text "null" rather than a null extra.
    intent.putExtra("WebViewUrl", "" + url);
    startActivity(intent);
  }

  @Override
  protected VnDetailPresenter createPresenter() {
    return new VnDetailPresenter();
  }

  /**
   * Pending runnables are posted through these handlers, so `onDown`, `gotoWebActivity` and
   * `onDestroy` can remove them from the same queue.
   */
  private WarningHandler warninghandler = new WarningHandler(this);
  private NormalHandler normalhandler = new NormalHandler(this);
  private PDFHandler pdfhandler = new PDFHandler(this);

  /**
   * Its `handleMessage` only calls the base method, and it keeps the activity only through a weak
   * reference; it serves as the queue for `warningRunnable`.
   */
  private static class WarningHandler extends Handler {

    private WeakReference<VnReportDetailForDoctorActivity> wactivity;

    WarningHandler(VnReportDetailForDoctorActivity activity) {
      wactivity = new WeakReference<VnReportDetailForDoctorActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  }

  private static class NormalHandler extends Handler {

    private WeakReference<VnReportDetailForDoctorActivity> wactivity;

    NormalHandler(VnReportDetailForDoctorActivity activity) {
      wactivity = new WeakReference<VnReportDetailForDoctorActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  }

  private static class PDFHandler extends Handler {

    private WeakReference<VnReportDetailForDoctorActivity> wactivity;

    public PDFHandler(VnReportDetailForDoctorActivity activity) {
      wactivity = new WeakReference<VnReportDetailForDoctorActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
    }
  }

  /**
   * Posted 60 s after a touch-up when `isWarning` is true; it only writes a log line.
   */
  private Runnable warningRunnable = new Runnable() {
    @Override
    public void run() {
      Log.e("DoctorVnReportActivity", "两秒未操作");
    }
  };

  // Closes the report after a period without touch input
  private Runnable normalRunnable = new Runnable() {
    @Override
    public void run() {
      Log.e("DoctorVnReportActivity", "两秒未操作");
      finish();
    }
  };

  /**
   * A blank or absent INOCULATOR_LIST skips the prompt completely.
   */
  private Runnable pdfRunnable = new Runnable() {
    @Override
    public void run() {
      // Offers to send the report only when a saved inoculator list exists; posted 20 s after a
      // normal outcome.
      if (!TextUtils.isEmpty((String) SPUtils.get("INOCULATOR_LIST", ""))) {
        getnormalOper();
      }
    }
  };

  @Override
  public void doubleClick() {

  }

  @Override
  public void onDown() {
    Log.e("DoctorVnReportActivity", "down");
    // A touch-down removes every pending copy of the idle runnable, so no close happens while the
    // finger is on the report.
    if (isWarning) {
      if (warninghandler != null) {
        warninghandler.removeCallbacks(warningRunnable);
      }
    } else {
      if (normalhandler != null) {
        normalhandler.removeCallbacks(normalRunnable);
      }
    }
  }

  @Override
  public void oneClick() {

  }

  @Override
  public void onUp() {
    Log.e("DoctorVnReportActivity", "up");
    if (isWarning) {
      // Each lift re-arms the idle runnable for a full 60 s from that moment.
      warninghandler.postDelayed(warningRunnable, 60000);
    } else {
      normalhandler.postDelayed(normalRunnable, 60000);
    }
  }

  @Override
  public void getDetailSuccess(VnDetailBean bean) {

  }

  @Override
  public void getDetailError(String ex) {

  }

  @Override
  public void getmlistSuccess(ModelListBean bean) {

  }

  @Override
  public void getmlistError(String ex) {
    // Shows the "mail sending failed" toast.
    toast("邮件发送失败");
  }

  /**
   * Left-pads with zeros to 11 characters: "12345" becomes "00000012345", a string of 11 or more
   * is returned as is, and null or empty gives "N/A".
   */
  public String addZero(String str) {
    if (TextUtils.isEmpty(str)) {
      return "N/A";
    } else {
      if (str.length() >= 11) {
        return str;
      } else {
        String result = str;
        // The bound uses the unchanged `str`, so exactly 11 - length zeros are added.
        for (int i = 0; i < 11 - str.length(); i++) {
          result = "0" + result;
        }
        return result;
      }
    }
  }

  /**
   * Asks whether to send the saved PDF report to the recipients' guardians; on confirm it builds
   * an address list and asks the presenter to mail it, and the reply comes back through
   * `getSendMailSuccess` or `getSendMailError`.
   */
  private void isSendPDF() {
    final BaseDialog normalDiago =
        new EvvmMsgDiago.Builder(VnReportDetailForDoctorActivity.this)
            .setTitle("pdf报告已自动保存到你指定的路径，医生已做好“三查七对”，并按规定完成接种，是否推送给受种者(监护人)？")
            .setConfirm("发送给家长")
            .setCancel("取消")
            .setListener(new EvvmMsgDiago.OnListener() {
              @Override
              public void onConfirm(Dialog dialog) {
                JSONArray array;
                String email = "";
                try {
                  // INOCULATOR_LIST is a JSON array of strings, each holding fields split by "▇",
                  // where index 3 is the e-mail address.
                  String inoculatorList = (String) SPUtils.get("INOCULATOR_LIST", "");//个人列表
                  if (!inoculatorList.equals("")) {
                    array = new JSONArray(inoculatorList);
                    for (int i = 0; i < array.length(); i++) {
                      String entry = array.getString(i);
                      String[] fields = entry.split("▇");
                      // Blank addresses are skipped; for example, entries with addresses "a@x" and
                      // "b@y" give "a@x,b@y,", and the trailing comma is removed below.
                      if (!fields[3].trim().equals("")) {
                        email += (fields[3] + ",");
                      }
                    }
                    // Removes the trailing comma added after each address. When no address was
                    // found, the empty string is left as is.
                    if (email.endsWith(",")) {
                      email = email.substring(0, email.length() - 1);
                    }
                  }
                } catch (JSONException e) {
                  e.printStackTrace();
                }
                // Runs even when parsing failed, sending whatever addresses were gathered before
                // the exception, or an empty string if there were none.
                getPresenter().sendMailToInoculator(dataBean.getChipNumber(), email);
              }

              @Override
              public void onCancel(Dialog dialog) {

              }
            })
            .addOnDismissListener(new BaseDialog.OnDismissListener() {
              @Override
              public void onDismiss(BaseDialog dialog) {

              }
            })
            .show();
    // The dialog closes itself after 30 s if the user has not answered.
    postDelayed(new Runnable() {
      @Override
      public void run() {
        if (normalDiago.isShowing()) {
          normalDiago.dismiss();
        }
      }
    }, 30000);
  }

  @Override
  public void getSendMailSuccess(VnDetailBean bean) {
    toast("邮件已发送");
  }

  @Override
  public void getSendMailError(String ex) {
    toast(ex);
  }

  /**
   * Sleeps 3000 / size ms before each view, then makes it visible on the UI thread; with eight
   * views a row appears every 375 ms, the four left rows first and then the four right rows.
   */
  public void textJump(final List<View> tvList) {
    new Thread(new Runnable() {
      @Override
      public void run() {
        for (int i = 0; i < tvList.size(); i++) {
          try {
            Thread.sleep(3000 / tvList.size());
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
          // 在UI线程刷新视图
          if (getActivity() != null) {
            final int finalI = i;
            runOnUiThread(new Runnable() {
              @Override
              public void run() {
                tvList.get(finalI).setVisibility(View.VISIBLE);
              }
            });
          }
        }
      }
    }).start();
  }

  public static void i(String tag, String msg) { //信息太长,分段打印
    //因为String的length是字符数量不是字节数量所以为了防止中文字符过多，
    //  把4*1024的MAX字节打印长度改为2001字符数
    int max_str_length = 2001 - tag.length();
    // With a one-character tag each chunk is 2000 characters, so a 4500-character message is
    // logged as 2000, 2000 and 500.
    while (msg.length() > max_str_length) {
      Log.i(tag, msg.substring(0, max_str_length));
      msg = msg.substring(max_str_length);
    }
    //剩余部分
    Log.i(tag, msg);
  }

  @Override
  public void getToReviewSuccess(VerificationCodeBean bean) {
  }

  @Override
  public void getToReviewError(String ex) {
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Only a real finish removes the pending send prompt; a plain pause keeps it queued.
    if (isFinishing()) {
      if (pdfhandler != null) {
        pdfhandler.removeCallbacks(pdfRunnable);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The saved recipient list is deleted when the page ends for statuses 6, 7 and 8; status 4
    // keeps it.
    if (status == 6 || status == 7 || status == 8) {
      SPUtils.remove("INOCULATOR_LIST");
    }
    // Removes every runnable and message still queued on these handlers, so no idle close or
    // prompt runs after destruction.
    if (normalhandler != null) {
      normalhandler.removeCallbacksAndMessages(null);
    }
    if (warninghandler != null) {
      warninghandler.removeCallbacksAndMessages(null);
    }
    if (pdfhandler != null) {
      pdfhandler.removeCallbacks(pdfRunnable);
    }
    // A page left during the check animation shows no verdict and arms no timer.
    anm.removeAllListeners();
    anm.cancel();
    soundPoolHelper.release();
  }
}
