// Stand-in for the com.hjq.image library: loads URL images with OkHttp off the main thread, with a memory cache.
package com.hjq.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ImageLoader {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** Cache sized in KB: an eighth of the heap. */
    private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8192)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount() / 1024;
        }
    };
    /** The URL each view waits for (main thread only), so a late download never replaces a newer one. */
    private static final Map<ImageView, String> PENDING = new WeakHashMap<>();

    private ImageLoader() {
    }

    public static void loadImage(final ImageView imageView, final String url) {
        Bitmap cached = CACHE.get(url);
        if (cached != null) {
            PENDING.remove(imageView);
            imageView.setImageBitmap(cached);
            return;
        }
        PENDING.put(imageView, url);
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) bitmap = BitmapFactory.decodeStream(response.body().byteStream());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) CACHE.put(url, result);
                        if (url.equals(PENDING.get(imageView))) {
                            PENDING.remove(imageView);
                            if (result != null) imageView.setImageBitmap(result);
                        }
                    }
                });
            }
        });
    }

    /** Empties the memory cache. */
    public static void clear(Context context) {
        CACHE.evictAll();
    }
}
