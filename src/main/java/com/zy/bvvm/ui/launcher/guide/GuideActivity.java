/*
 * Shows a role-specific set of guide images in a banner. It leaves for that role's home screen
 * when the enter button is tapped, or when the user swipes left far enough on the last image. The
 * "guideRoleId" extra selects the images in processLogic and the destination in gohome. The touch
 * listener shares startX, endX and lastPageStartX across the events of a gesture.
 */
package com.zy.bvvm.ui.launcher.guide;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.BGALocalImageSize;

import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.ui.home.FactorAdminActivity;
import com.zy.bvvm.ui.home.FactoryOperatorActivity;
import com.zy.bvvm.ui.vaccination.ReadingActivity;

import me.jessyan.autosize.utils.ScreenUtils;

/**
 * 欢迎页–欢迎
 */
public class GuideActivity extends MyActivity {


    @BindView(R.id.banner_guide_background)
    BGABanner bannerGuideBackground;
    @BindView(R.id.btn_guide_enter)
    Button btnGuideEnter;
    /**
     * Values 2, 3 and 4 each pick an image set and a destination. The default 0, or any other
     * value, leaves the banner without data and makes gohome only show a toast.
     */
    private int guideRoleId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected int getTitleId() {
        return 0;
    }

    @Override
    protected void initView() {
        guideRoleId = getIntent().getIntExtra("guideRoleId", 0);
    }

    @Override
    protected void initData() {
        // processLogic reads guideRoleId, so the extra must already have been read in initView.
        processLogic();
        setListener(); // 设置事件监听
    }

    private float startX;
    private float endX;
    private float lastPageStartX = 0; // 记录起始坐标x2
    @SuppressLint("ClickableViewAccessibility")
    private void setListener() {

        bannerGuideBackground.getViewPager().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // 记录起始坐标x1
                        startX = event.getRawX();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Only the first MOVE on the last page is recorded, because later ones see
                        // a non-zero value until UP resets it.
                        if(bannerGuideBackground.getCurrentItem() == bannerGuideBackground.getItemCount() - 1) {
                            if (lastPageStartX == 0) {
                                // 记录起始坐标x2
                                lastPageStartX = event.getRawX();
                            }
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // startX is not cleared after a gesture, so this fallback applies only
                        // while no DOWN position has been recorded or the recorded one was at x 0.
                        if(startX == 0){
                            // 以防万一
                            startX = lastPageStartX;
                        }
                        // 记录结束坐标
                        endX = event.getRawX();
                        int screenWidth = ScreenUtils.getScreenSize(getApplicationContext())[0];
                        // X轴上距离，正值代表向左滑动
                        final int distanceX = (int) (startX - endX);
                        // 只有在最后一个引导页向左滑动且滑动距离不小于1/5屏幕宽度的时候才跳转页面
                        if(bannerGuideBackground.getCurrentItem() == bannerGuideBackground.getItemCount() - 1) {
                            // Reset on every UP on the last page, whether or not the swipe was
                            // long enough, so the next gesture records a fresh start.
                            lastPageStartX = 0;
                            // On a 1080-pixel screen the threshold is 1080 / 5 = 216. A swipe from
                            // x 900 to x 600 gives 300 and leaves, while one ending at x 750 gives
                            // 150 and stays.
                            if (distanceX >= screenWidth / 5) {
                                // 跳转并结束自身
                                gohome();
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still pages
                // normally.
                return false;
            }
        });
    }

    private void gohome() {
        // Java still matches cases 2 to 4 even though default is written first, and default covers
        // every other value.
        switch (guideRoleId){
            default:
                toast("当前版本不支持本角色登录");
                break;
            case 2:                                //医生
                startActivityFinish(ReadingActivity.class);
                // Each supported role stores 1 under its own key once its screen is started. The
                // default branch stores nothing.
                SPUtils.put("GUIDE_DOCTOR", 1);
                break;
            case 3:                                //管理员
                startActivityFinish(FactorAdminActivity.class);
                SPUtils.put("GUIDE_ADMIN", 1);
                break;
            case 4:                                //操作员
                // When checkGpsAndNfc returns false the guide stays open and no flag is saved.
                if (!checkGpsAndNfc()) {
                    return;
                } else {
                    startActivityFinish(FactoryOperatorActivity.class);
                    SPUtils.put("GUIDE_OPERA", 1);
                }
                break;

        }

    }


    private void processLogic() {

        // 开始设置 Banner 的数据
        BGALocalImageSize localImageSize = new BGALocalImageSize(1080, 1920, 320, 640);
        // 设置数据源
        if (guideRoleId == 2) {
            // Role 2 gets three images, role 3 four and role 4 two. The last-page index used by
            // the swipe check follows from these counts.
            bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.doctor01, R.drawable.doctor02, R.drawable.doctor03);
        } else if (guideRoleId == 3) {
            bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.admin01, R.drawable.admin02, R.drawable.admin03, R.drawable.admin04);
        } else if (guideRoleId == 4) {
            bannerGuideBackground.setData(localImageSize, ImageView.ScaleType.CENTER_CROP, R.drawable.operator01, R.drawable.operator02);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // 把页面的背景色设置为白色
        bannerGuideBackground.setBackgroundResource(android.R.color.white);
    }


    @OnClick(R.id.btn_guide_enter)
    public void onViewClicked() {
        // The button bypasses the swipe rule and leaves from any page.
        gohome();
    }



}
