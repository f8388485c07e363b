/*
 * Displays one vaccine verification report and then moves through a locally stored queue of NRC
 * report records. The report comes from the Serializable DataBean and other extras in the
 * launching Intent. setViewData fills the header and the lookup links, and textJump reveals the
 * left and right rows one by one on a background thread. Meanwhile an alpha animation flashes the
 * check icon and cycles through verification messages. When the animation ends, setPageView uses
 * the status code to pick the review-warning page or the normal page. The normal page arms a
 * 60-second idle timer, which touches on the zoom view pause and rearm. The timer, or the button,
 * calls nextorexit, which deletes the head record and either finishes or relaunches this activity
 * for the next record.
 */
package com.zy.bvvm.ui.vaccination;

import android.Manifest;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.base.BaseDialog;
import com.hjq.toast.ToastUtils;
import com.zy.bvvm.R;
import com.zy.bvvm.db.nrcreportdb.NRCReportDaoOpe;
import com.zy.bvvm.entity.NRCReportEntity;
import com.zy.bvvm.helper.DownloadPictures;
import com.zy.bvvm.helper.MyClickListener;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.helper.SoundPoolHelper;
import com.zy.bvvm.mvp.MvpActivity;
import com.zy.bvvm.ui.bean.ModelListBean;
import com.zy.bvvm.ui.bean.VerificationCodeBean;
import com.zy.bvvm.ui.bean.VnDetailBean;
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

public class VnReportDetailForNctActivity extends MvpActivity<VnDetailPresenter> implements VnDetailContract.View, MyClickListener.MyClickCallBack {
	static final String[] PERMISSION = new String[]{
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_EXTERNAL_STORAGE};
	@BindView(R.id.vndetail_tv_othervn1)
	TextView vndetailTvOthervn1;
	@BindView(R.id.vndetail_tv_othervn2)
	TextView vndetailTvOthervn2;
	@BindView(R.id.vndetail_tv_othervn3)
	TextView vndetailTvOthervn3;
	@BindView(R.id.vndetail_tv_typemsg)
	TextView vndetailTvTypemsg;
	@BindView(R.id.vndetail_tv_vncode)
	TextView vndetailTvVncode;
	@BindView(R.id.vndetail_tv_vndate)
	TextView vndetailTvVndate;
	@BindView(R.id.vndetail_tv_tt)
	TextView vndetailTvTitle;
	@BindView(R.id.vndetail_tv_chatImage)
	ImageView vndetailTvChatImage;
	@BindView(R.id.next_btn_report)
	Button nextbtn;
	@BindView(R.id.vndetail_tv_title)
	TextView vndetailTvtt;
	@BindView(R.id.vndetail_iv_tipsimg)
	ImageView vndetailIvTipsimg;
	@BindView(R.id.vndetail_tv_tips)
	TextView vndetailTvTips;
	@BindView(R.id.vndetail_tv_disclaimer)
	TextView vndetailTvDisclaimer;
	@BindView(R.id.vndetail_tv_chatImage_title)
	TextView vndetail_tv_chatImage_title;

	@BindView(R.id.coverview)
	TextView coverview;
	@BindView(R.id.rl_all)
	RelativeLayout rlAll;
	@BindView(R.id.tv_left_01)
	TextView tv_left_01;
	@BindView(R.id.tv_left_02)
	TextView tv_left_02;
	@BindView(R.id.tv_left_03)
	TextView tv_left_03;
	@BindView(R.id.tv_right_01)
	TextView tv_right_01;
	@BindView(R.id.tv_right_02)
	RelativeLayout tv_right_02;
	@BindView(R.id.tv_right_03)
	TextView tv_right_03;
	@BindView(R.id.tv_right_04)
	TextView tv_right_04;
	@BindView(R.id.tv_left_04)
	TextView tv_left_04;
	@BindView(R.id.zv_report)
	ZoomView myzoomview;

	/**
	 * Read from the "isWarning" extra, defaulting to true. It only chooses which handler and
	 * runnable pair is cancelled or rearmed by touches and link clicks. The page content itself
	 * follows status.
	 */
	private boolean isWarning = true;//普通还是预警疫苗
	private VnDetailBean.DataBean dataBean = null;
	/**
	 * warningRunnable is scheduled on this main-thread handler by onUp, and removeAllCallback
	 * clears it.
	 */
	private Handler warninghandler = new Handler() {
		public void handlerMessage(Message msg) {
		}
	};
	private Handler normalhandler = new Handler() {
		public void handlerMessage(Message msg) {
		}
	};
	/**
	 * Holds the activity only through a WeakReference. pdfRunnable is posted here 20 seconds after
	 * the normal page appears.
	 */
	private PDFHandler pdfhandler = new PDFHandler(this);

	private static class PDFHandler extends Handler {
		private WeakReference<VnReportDetailForNctActivity> wactivity;

		public PDFHandler(VnReportDetailForNctActivity activity) {
			this.wactivity = new WeakReference<VnReportDetailForNctActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

		}
	}

	private Runnable warningRunnable = new Runnable() {
		@Override
		public void run() {
			Log.e("DoctorVnReportActivity", "两秒未操作");
		}
	};
	/**
	 * Idle timeout. It runs 60 seconds after the normal page appears or after the last finger
	 * lift, and it advances to the next queued report or exits.
	 */
	private Runnable normalRunnable = new Runnable() {
		@Override
		public void run() {
			Log.e("DoctorVnReportActivity", "两秒未操作");
			nextorexit();
		}
	};
	private Runnable pdfRunnable = new Runnable() {
		@Override
		public void run() {
			TextUtils.isEmpty(inoculator);
		}
	};
	/**
	 * JSON array string from the "inoculator" extra. getnormalOper reads the fourth "▇"-separated
	 * field of each entry as a mail address.
	 */
	private String inoculator;
	private SoundPoolHelper soundPoolHelper;
	/**
	 * From the "status" extra, defaulting to 0. 4 and 8 select the review page and 6 and 7 the
	 * normal page. Any other value leaves textViews empty and makes setPageView do nothing.
	 */
	private int status;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_vn_report_detail_for_nct;
	}

	@Override
	protected int getTitleId() {
		return R.id.tb_vndetail_title;
	}

	@Override
	protected void initView() {
		// Touches on the zoom view are delivered through the MyClickCallBack methods implemented
		// below, which drive the idle timer.
		myzoomview.setOnTouchListener(new MyClickListener(this));
		// Four streams on the music stream. The two sounds registered here are later played by
		// their keys "rewarning" and "renormal".
		soundPoolHelper = new SoundPoolHelper(4, AudioManager.STREAM_MUSIC)
				.setRingtoneType(RingtoneManager.TYPE_ALARM)
				.loadDefault(this)
				.load(this, "rewarning", R.raw.rewarning)
				.load(this, "renormal", R.raw.renormal);
		SpannableStringBuilder spannableString = new SpannableStringBuilder(vndetailTvtt.getText());
		// Superscripts the single character at index 5 of the layout's title text. The text must
		// be at least 6 characters long, or setSpan throws.
		spannableString.setSpan(new SuperscriptSpan(), 5, 6, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
		vndetailTvtt.setText(spannableString);
		List<NRCReportEntity> nrcReportEntities = NRCReportDaoOpe.queryAll(this);
		Log.e("nrcReportEntities", nrcReportEntities.size() + " " + nrcReportEntities.toString());
		// A single record means the current report is the last one, matching nextorexit, which
		// finishes when the queue size is 1.
		if (nrcReportEntities.size() == 1) {
			nextbtn.setText("退出");
		} else {
			nextbtn.setText("下一个");
		}
		SPUtils.remove("noNetChipList");

		// yujingList and zcList hold the same four right-column views in the same order, so every
		// status branch in initData reveals the same eight views.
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
		// Leaving by the title-bar back button clears the whole queue, so the remaining reports
		// are never shown.
		NRCReportDaoOpe.deleteAllData(this);
	}

	@Override
	public void oneClick() {
	}

	@Override
	public void doubleClick() {
	}

	@OnClick({R.id.next_btn_report, R.id.btn_download_bitmap, R.id.vndetail_bt_magnifier})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.next_btn_report:
				nextorexit();
				break;
			case R.id.btn_download_bitmap:
				DownloadPictures.requestCemera(this, rlAll);
				break;
			case R.id.vndetail_bt_magnifier:
				myzoomview.magnifier(); //放大镜
				break;
		}
	}

	/**
	 * Timers are cancelled first so normalRunnable cannot fire again for a finishing activity. The
	 * in-memory list keeps its size from before the delete. Example: with 3 records, the head is
	 * deleted and record index 1 is launched, and that new instance then sees 2 records and labels
	 * its button "下一个".
	 */
	private void nextorexit() {
		removeAllCallback();
		List<NRCReportEntity> nrcReportEntities = NRCReportDaoOpe.queryAll(this);
		if (nrcReportEntities != null) {
			NRCReportDaoOpe.deleteData(this, nrcReportEntities.get(0));
		}
		if (nrcReportEntities.size() == 1) {
			finish();
		} else {
			// Each record stores its VnDetailBean as JSON, which is parsed back with Gson to build
			// the extras for the next instance.
			VnDetailBean nextReport = new Gson().fromJson(nrcReportEntities.get(1).getVnDetailBean(), VnDetailBean.class);
			Intent intent = new Intent(getActivity(), VnReportDetailForNctActivity.class);
			intent.putExtra("dataBean", nextReport.getData());
			intent.putExtra("isWarning", nrcReportEntities.get(1).getIsWarning());
			intent.putExtra("status", nextReport.getData().getStatus());
			intent.putExtra("inoculator", nrcReportEntities.get(1).getInoculator());
			finish();
			startActivity(intent);
		}
	}

	private List<View> textViews;
	private List<View> vntextviewList;
	private List<View> yujingList;
	private List<View> zcList;

	@Override
	protected void initData() {
		Intent intent = getIntent();
		dataBean = (VnDetailBean.DataBean) intent.getSerializableExtra("dataBean");
		setViewData(dataBean);
		isWarning = intent.getBooleanExtra("isWarning", true);
		inoculator = intent.getStringExtra("inoculator");
		status = intent.getIntExtra("status", 0);
		// -1 is the default when the extra is absent and 0 means no errors, so the toast appears
		// only for a positive or other real count.
		int readErrorCounts = intent.getIntExtra("readErrorCounts", -1);
		if (readErrorCounts != 0 && readErrorCounts != -1) {
			ToastUtils.show("检测到无网期间有" + readErrorCounts + "个芯片有异常");
		}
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
		// Must run after textViews is filled. An empty list makes the reveal thread end at once.
		textJump(textViews);
		//设置动画来回走之后设置正常的界面

		vndetailTvChatImage.setImageResource(R.mipmap.report_check_ico);
		vndetailTvTypemsg.setText("疫苗企业验证通过");
		// Alpha goes from 0.1 to 1 in 300 ms, with 10 reversing repeats, giving 11 passes of about
		// 3.3 s in total, which is close to the 3-second row reveal.
		final ObjectAnimator oa = ObjectAnimator.ofFloat(vndetailTvChatImage, "alpha", 0.1f, 1f);
		oa.setDuration(300);
		oa.setRepeatCount(10);
		oa.setRepeatMode(ValueAnimator.REVERSE);
		oa.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationStart(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// Once every pass has finished, the status-specific page replaces the last check
				// message.
				animation.resume();
				setPageView();
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}

			@Override
			public void onAnimationRepeat(Animator animation) {
				// checki starts at 1 and is pre-incremented, so the first nine repeats show
				// messages 2 to 10. The tenth repeat passes 11, which matches no case and leaves
				// message 10 on screen.
				setCheckText(++checki);
			}
		});
		oa.start();


	}

	/**
	 * For 4 or 8, it shows the review text and icon, plays the warning sound after 500 ms and
	 * opens the warning dialog. For 6 or 7, it shows the normal text and arms the 20-second pdf
	 * timer and the 60-second auto-advance.
	 */
	private void setPageView() {
		//执行验证

		if (status == 4 || status == 8) {

			vndetailTvTypemsg.setText("此疫苗需要进一步验证，请等待厂家复核");
			vndetailTvChatImage.setImageResource(R.mipmap.report_review_ico);
			coverview.setText("提示:温度追溯结果显示,该疫苗冷链可能有超温现象,厂家已收到相关信息。请立即停止使用该疫苗,等待复核结果。");
			postDelayed(new Runnable() {
				@Override
				public void run() {
					soundPoolHelper.play("rewarning", false);
				}
			}, 500);
			getWarningOper();
		} else if (status == 6 || status == 7) {
			vndetailTvTypemsg.setText("疫苗信息已验证通过,冷链信息未发现异常,请核对疫苗内外包装与本报告所载数据是否一致,并按\"三查七对\"的规定使用");
			vndetailTvChatImage.setImageResource(R.mipmap.report_normal_ico);
			coverview.setText("提示:注射疫苗后，请用注射专用创口贴或消毒棉球轻压针眼几分钟，至不出血。请勿揉搓接种部位。接种疫苗后休息30分钟再离开。");
			pdfhandler.postDelayed(pdfRunnable, 20 * 1000);
			normalhandler.postDelayed(normalRunnable, 60 * 1000);
		}

	}

	//逐条开打上方信息

	private int checki = 1;

	/**
	 * Maps steps 1 to 10 to the verification messages. Any other value leaves the current text
	 * unchanged.
	 */
	private void setCheckText(int checki) {
		switch (checki) {
			case 1:
				vndetailTvTypemsg.setText("疫苗企业验证通过");
				break;
			case 2:
				vndetailTvTypemsg.setText("疫苗品种验证通过");
				break;
			case 3:
				vndetailTvTypemsg.setText("疫苗规格验证通过");
				break;
			case 4:
				vndetailTvTypemsg.setText("疫苗id验证通过");
				break;
			case 5:
				vndetailTvTypemsg.setText("疫苗冷链验证通过");
				break;
			case 6:
				vndetailTvTypemsg.setText("接种点验证通过");
				break;
			case 7:
				vndetailTvTypemsg.setText("医生验证通过");
				break;
			case 8:
				vndetailTvTypemsg.setText("受种者姓名验证通过");
				break;
			case 9:
				vndetailTvTypemsg.setText("受种者年龄验证通过");
				break;
			case 10:
				vndetailTvTypemsg.setText("受种者性别验证通过");
				break;
		}
	}

	/**
	 * Plays the normal sound after 500 ms and offers to mail the report, closing the dialog on its
	 * own after 30 seconds.
	 */
	private void getnormalOper() {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				soundPoolHelper.play("renormal", false);
			}
		}, 500);
		final BaseDialog normalDiago = new EvvmMsgDiago.Builder(this)
				.setTitle("pdf报告已自动保存到你指定的路径，医生已做好“三查七对”，并按规定完成接种，是否推送给受种者(监护人)？")
				.setConfirm("发送给家长")
				.setCancel("取消")
				.setListener(new EvvmMsgDiago.OnListener() {
					@Override
					public void onConfirm(Dialog dialog) {
						String email = "";
						JSONArray jsonArray;
						try {
							// An empty inoculator string skips parsing, so the presenter receives
							// an empty address list. A JSONException keeps any addresses collected
							// before it.
							if (!inoculator.equals("")) {
								jsonArray = new JSONArray(inoculator);
								for (int i = 0; i < jsonArray.length(); i++) {
									String[] split = jsonArray.getString(i).split("▇");
									// Blank fourth fields are skipped. Example: entries whose
									// fourth fields are "p@q", " " and "r@s" give "p@q,r@s,"
									// before trimming.
									if (!split[3].trim().equals("")) {
										email += split[3] + ",";
									}
								}
								// Removes the comma appended after the last address.
								if (email.lastIndexOf(",") == email.length() - 1) {
									email = email.substring(0, email.length() - 1);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// The outcome comes back through getSendMailSuccess or getSendMailError.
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
		//等待输入30秒时间
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (normalDiago.isShowing()) {
					normalDiago.dismiss();
				}
			}
		}, 30 * 1000);
	}

	/**
	 * Shows a dialog with empty button labels and dismisses it after 5 seconds if it is still
	 * showing.
	 */
	private void getWarningOper() {
		final BaseDialog warningdiago = new EvvmMsgDiago.Builder(this)
				.setTitle("此疫苗需复核，请换支疫苗")
				.setConfirm("")
				.setCancel("")
				.addOnDismissListener(new BaseDialog.OnDismissListener() {
					@Override
					public void onDismiss(BaseDialog dialog) {
					}
				})
				.show();
		postDelayed(new Runnable() {
			@Override
			public void run() {
				if (warningdiago.isShowing()) {
					warningdiago.dismiss();
				}
			}
		}, 5 * 1000);
	}

	private void setViewData(VnDetailBean.DataBean dataBean) {
		// Name and batch are joined with no separator. The date shown is the device's current time
		// when the page opens, not a value from the bean.
		vndetailTvTitle.setText(dataBean.getVaccineName() + dataBean.getBatch());
		vndetailTvVncode.setText("报告编号 " + dataBean.getCodeX());
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date();
		vndetailTvVndate.setText(dateFormat.format(date));

		vndetailTvChatImage.setScaleType(ImageView.ScaleType.CENTER);
		SpannableString certificateLink = new SpannableString("点击查看");
		certificateLink.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				if (dataBean.getBatchCertificate() != null && !TextUtils.isEmpty(dataBean.getBatchCertificate())) {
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
				// Each link opens its URL in WebActivity when the bean field is non-empty, and
				// shows a toast otherwise.
				if (dataBean.getSameBatchOtherColdChain() != null && !TextUtils.isEmpty(dataBean.getSameBatchOtherColdChain())) {
					gotoWebActivity(dataBean.getSameBatchOtherColdChain());
				} else {
					toast("暂时无法提供,需索取");
				}
			}
		}, 0, coldChainLink.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		vndetailTvOthervn1.setText(coldChainLink);
		// LinkMovementMethod is what routes taps to the ClickableSpan.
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
	 * Cancels the idle timer for the current mode so auto-advance does not fire while the web page
	 * is open. Only a later onUp rearms it.
	 */
	private void gotoWebActivity(String url) {
		if (isWarning) {
			warninghandler.removeCallbacks(warningRunnable);
		} else {
			normalhandler.removeCallbacks(normalRunnable);
		}
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("WebViewUrl", "" + url);
		startActivity(intent);
	}

	@Override
	protected VnDetailPresenter createPresenter() {
		return new VnDetailPresenter();
	}

	@Override
	public void getDetailError(String msg) {
	}

	@Override
	public void getDetailSuccess(VnDetailBean vnDetailBean) {
	}

	@Override
	public void getmlistError(String msg) {
		toast("邮件发送失败");
	}

	@Override
	public void getmlistSuccess(ModelListBean modelListBean) {
	}

	@Override
	public void getToReviewError(String msg) {

	}

	@Override
	public void getToReviewSuccess(VerificationCodeBean toReviewBean) {

	}

	@Override
	public void getSendMailSuccess(VnDetailBean vnDetailBean) {
		toast("邮件已发送");
	}

	@Override
	public void getSendMailError(String error) {
		toast(error);
	}

	/**
	 * Left-pads with zeros to 11 characters, for example "12345" plus six zeros gives
	 * "00000012345". Empty or null input gives "N/A", and input of 11 or more characters is
	 * returned unchanged.
	 */
	public String addZero(String str) {
		if (TextUtils.isEmpty(str)) {
			return "N/A";
		}
		if (str.length() >= 11) {
			return str;
		}
		String result = str;
		for (int i = 0; i < 11 - str.length(); i++) {
			result = "0" + result;
		}
		return result;

	}

	/**
	 * 解决log被截断
	 */
	public static void i(String tag, String text) {
		// Example: with tag "T", chunks are 2000 characters, so a 4500-character text logs as
		// 2000, 2000 and 500.
		int maxStrLength = 2001 - tag.length();
		//大于maxStrLength
		while (text.length() > maxStrLength) {
			Log.i(tag, text.substring(0, maxStrLength));
			text = text.substring(maxStrLength);
		}
		//剩下的
		Log.i(tag, text);
	}

	@Override
	protected void onDestroy() {
		// Only statuses 6, 7 and 8 clear the stored inoculator list.
		if (status == 6 || status == 7 || status == 8) {
			SPUtils.remove("INOCULATOR_LIST");
		}
		removeAllCallback();
		super.onDestroy();
	}

	/**
	 * Empties the two anonymous handlers' queues completely. On pdfhandler, only pdfRunnable is
	 * removed.
	 */
	private void removeAllCallback() {
		normalhandler.removeCallbacksAndMessages(null);
		warninghandler.removeCallbacksAndMessages(null);
		if (pdfhandler != null) {
			pdfhandler.removeCallbacks(pdfRunnable);
		}
	}

	@Override
	public void onDown() {
		Log.e("DoctorVnReportActivity", "down");
		if (isWarning) {
			warninghandler.removeCallbacks(warningRunnable);
		} else {
			normalhandler.removeCallbacks(normalRunnable);
		}
	}

	@Override
	public void onUp() {
		Log.e("DoctorVnReportActivity", "up");
		if (isWarning) {
			warninghandler.postDelayed(warningRunnable, 60 * 1000);
		} else {
			normalhandler.postDelayed(normalRunnable, 60 * 1000);
		}
	}

	//textView的逐条显示，根据长度获得延迟时间
	public void textJump(final List<View> tvList) {
		// The background thread sleeps 3000 / size ms before each reveal. For 8 views that is 375
		// ms each, about 3 s in total. Visibility changes are posted to the UI thread because
		// views may only be changed there.
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (int i = 0; i < tvList.size(); i++) {

					try {
						Thread.sleep((long) 3 * 1000 / tvList.size());
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if (getActivity() != null) {
						int finalI = i;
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

}
