// Stand-in for the cn.bingoogolapple BGAPhotoPicker library: a grid of the pictures on external storage to tick and return.
package cn.bingoogolapple.photopicker.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import cn.bingoogolapple.photopicker.imageloader.BGAImage;

/**
 * Lists every jpg/jpeg/png under the external storage folder (newest first) and returns the ticked
 * absolute paths on RESULT_OK; read them with {@link #getSelectedPhotos(Intent)}. There is no camera.
 */
public class BGAPhotoPickerActivity extends Activity {

    static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    static final String EXTRA_SELECTED_PHOTOS = "EXTRA_SELECTED_PHOTOS";

    public static class IntentBuilder {

        private final Intent mIntent;

        public IntentBuilder(Context context) {
            mIntent = new Intent(context, BGAPhotoPickerActivity.class);
        }

        /** Camera shots would go to this folder; this stand-in has no camera, so it is not used. */
        public IntentBuilder cameraFileDir(File cameraFileDir) {
            return this;
        }

        public IntentBuilder maxChooseCount(int maxChooseCount) {
            mIntent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
            return this;
        }

        /** Paths ticked when the picker opens (null: none). */
        public IntentBuilder selectedPhotos(ArrayList<String> selectedPhotos) {
            mIntent.putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, selectedPhotos);
            return this;
        }

        /** Thumbnails are decoded in the background in any case, so scrolling needs no pause. */
        public IntentBuilder pauseOnScroll(boolean pauseOnScroll) {
            return this;
        }

        public Intent build() {
            return mIntent;
        }
    }

    /** The absolute paths chosen, from the result intent. */
    public static ArrayList<String> getSelectedPhotos(Intent intent) {
        return intent.getStringArrayListExtra(EXTRA_SELECTED_PHOTOS);
    }

    private final List<File> mPhotos = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private int mMaxCount;
    private TextView mConfirmView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMaxCount = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
        ArrayList<String> preset = getSelectedPhotos(getIntent());
        if (preset != null) mSelected.addAll(preset);
        collect(Environment.getExternalStorageDirectory());
        Collections.sort(mPhotos, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setBackgroundColor(Color.DKGRAY);
        int pad = dp(12);
        TextView titleView = new TextView(this);
        titleView.setText("选择图片");
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(pad, pad, pad, pad);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        mConfirmView = new TextView(this);
        mConfirmView.setTextColor(Color.WHITE);
        mConfirmView.setPadding(pad, pad, pad, pad);
        mConfirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_PHOTOS, mSelected));
                finish();
            }
        });
        bar.addView(mConfirmView);
        layout.addView(bar);

        final int cellSize = getResources().getDisplayMetrics().widthPixels / 3;
        final GridView gridView = new GridView(this);
        gridView.setNumColumns(3);
        final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mPhotos.size();
            }

            @Override
            public Object getItem(int position) {
                return mPhotos.get(position).getAbsolutePath();
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout cell = (FrameLayout) convertView;
                if (cell == null) {
                    cell = new FrameLayout(BGAPhotoPickerActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(-1, cellSize));
                    ImageView imageView = new ImageView(BGAPhotoPickerActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
                    TextView tickView = new TextView(BGAPhotoPickerActivity.this);
                    tickView.setText("✓");
                    tickView.setTextColor(Color.WHITE);
                    tickView.setBackgroundColor(0xFF1AAD19);
                    tickView.setPadding(dp(6), 0, dp(6), 0);
                    cell.addView(tickView, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
                }
                String path = (String) getItem(position);
                BGAImage.display((ImageView) cell.getChildAt(0), 0, path, cellSize, cellSize);
                cell.getChildAt(1).setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
                return cell;
            }
        };
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = (String) adapter.getItem(position);
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (mSelected.size() < mMaxCount) {
                    mSelected.add(path);
                } else {
                    Toast.makeText(BGAPhotoPickerActivity.this, "最多只能选择" + mMaxCount + "张图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.notifyDataSetChanged();
                updateConfirm();
            }
        });
        FrameLayout content = new FrameLayout(this);
        content.addView(gridView);
        TextView emptyView = new TextView(this);
        emptyView.setText("没有找到图片");
        emptyView.setGravity(Gravity.CENTER);
        content.addView(emptyView);
        gridView.setEmptyView(emptyView);
        layout.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        setContentView(layout);
        updateConfirm();
    }

    /** Adds the pictures under dir, skipping hidden folders. */
    private void collect(File dir) {
        // The library reads its images from the MediaStore and groups them by folder. This stub
        // walks the storage tree itself on the main thread and shows one flat list with no folder
        // choice.
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                if (!name.startsWith(".")) collect(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                mPhotos.add(file);
            }
        }
    }

    private void updateConfirm() {
        mConfirmView.setText("确定(" + mSelected.size() + "/" + mMaxCount + ")");
        mConfirmView.setEnabled(!mSelected.isEmpty());
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
