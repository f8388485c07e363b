// Stand-in for the cn.bingoogolapple BGAPhotoPicker library: a full-screen pager over photos that returns the kept selection.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

/**
 * Shows the preview photos from currentPosition; "选择" toggles whether the shown photo is kept and
 * "确定" returns the kept paths on RESULT_OK (read with BGAPhotoPickerActivity.getSelectedPhotos).
 * A photo just taken (isFromTakePhoto) can only be confirmed, not untoggled.
 */
public class BGAPhotoPickerPreviewActivity extends Activity {

    private static final String EXTRA_PREVIEW_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_CURRENT_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_IS_FROM_TAKE_PHOTO = "EXTRA_IS_FROM_TAKE_PHOTO";

    public static class IntentBuilder {

        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerPreviewActivity.class);
        }

        public IntentBuilder previewPhotos(ArrayList<String> previewPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_PREVIEW_PHOTOS, previewPhotos);
            return this;
        }

        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            mIntent.putExtra(EXTRA_CURRENT_POSITION, currentPosition);
            return this;
        }

        public IntentBuilder isFromTakePhoto(boolean isFromTakePhoto) {
            mIntent.putExtra(EXTRA_IS_FROM_TAKE_PHOTO, isFromTakePhoto);
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    private final ArrayList<String> mPhotos = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private ViewPager mViewPager;
    private TextView mTitleView, mChooseView, mConfirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS) != null) mPhotos.addAll(intent.getStringArrayListExtra(EXTRA_PREVIEW_PHOTOS));
        if (BGAPhotoPickerActivity.getSelectedPhotos(intent) != null) mSelected.addAll(BGAPhotoPickerActivity.getSelectedPhotos(intent));
        mMaxCount = Math.max(1, intent.getIntExtra(BGAPhotoPickerActivity.EXTRA_MAX_CHOOSE_COUNT, 1));

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        mTitleView = barText(bar, 1);
        mChooseView = barText(bar, 0);
        mChooseView.setVisibility(intent.getBooleanExtra(EXTRA_IS_FROM_TAKE_PHOTO, false) ? View.GONE : View.VISIBLE);
        mChooseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String path = mPhotos.get(mViewPager.getCurrentItem());
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < mMaxCount) {
                    mSelected.add(path);
                } else {
                    Toast.makeText(BGAPhotoPickerPreviewActivity.this, "最多只能选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
                }
                updateBar();
            }
        });
        mConfirmView = barText(bar, 0);
        mConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS, mSelected));
                finish();
            }
        });
        layout.addView(bar);

        final int width = getResources().getDisplayMetrics().widthPixels;
        final int height = getResources().getDisplayMetrics().heightPixels;
        mViewPager = new ViewPager(this);
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // This is a plain ImageView, so the pages cannot be pinch-zoomed, unlike the
                // library's preview, whose photos can be zoomed.
                ImageView imageView = new ImageView(BGAPhotoPickerPreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                BGAImage.display(imageView, 0, mPhotos.get(position), width, height);
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateBar();
            }
        });
        layout.addView(mViewPager, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(layout);
        mViewPager.setCurrentItem(intent.getIntExtra(EXTRA_CURRENT_POSITION, 0), false);
        updateBar();
    }

    private TextView barText(LinearLayout bar, float weight) {
        TextView view = new TextView(this);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextColor(Color.WHITE);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -2, weight));
        return view;
    }

    private void updateBar() {
        int current = mViewPager.getCurrentItem();
        mTitleView.setText(mPhotos.isEmpty() ? "0/0" : (current + 1) + "/" + mPhotos.size());
        mChooseView.setText(!mPhotos.isEmpty() && mSelected.contains(mPhotos.get(current)) ? "✓ 已选" : "选择");
        mChooseView.setEnabled(!mPhotos.isEmpty());
        mConfirmView.setText("确定(" + mSelected.size() + "/" + mMaxCount + ")");
    }
}
