// Stand-in for the cn.bingoogolapple BGAPhotoPicker library: decodes local picture files into ImageViews off the main thread.
package cn.bingoogolapple.photopicker.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BGAImage {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The path each view waits for (main thread only), so a late decode never replaces a newer one. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    /** Shows loadingResId (if not 0), then the picture at path decoded to about width x height px. */
    public static void display(final ImageView imageView, @DrawableRes int loadingResId, final String path, final int width, final int height) {
        if (loadingResId != 0) imageView.setImageResource(loadingResId);
        PENDING.put(imageView, path);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(path, width, height);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(PENDING.get(imageView))) {
                            PENDING.remove(imageView);
                            if (bitmap != null) imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    /** Decodes a file, sampled down by powers of two while it stays at least width x height. */
    private static Bitmap decode(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width && options.outHeight / (options.inSampleSize * 2) >= height) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
