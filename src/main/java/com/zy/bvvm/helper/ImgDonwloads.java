/*
 * Downloads an image over HTTP on a new background thread, decodes it and saves it through
 * DownloadPictures.save, then posts the resulting message to the main thread as a toast.
 */
package com.zy.bvvm.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.zy.bvvm.R;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *    desc   : 下载图片并保存到相册（调用方已取得写存储权限）
 */
public final class ImgDonwloads {

    /**
     * One shared client with 10-second connect and read timeouts, reused for every download.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();

    /** 在子线程下载 url 指向的图片，保存后在主线程提示结果 */
    public static void donwloadImg(Context context, final String url) {
        // The application context is used so that the background thread does not hold on to the
        // calling activity.
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                    Bitmap bitmap = response.isSuccessful() && response.body() != null
                            ? BitmapFactory.decodeStream(response.body().byteStream()) : null;
                    // The name is the last path segment with its extension replaced by an
                    // underscore, e.g. ".../a/photo.jpg" gives "photo_", to which save adds a
                    // timestamp and .png.
                    String name = url.substring(url.lastIndexOf('/') + 1).replaceFirst("\\.\\w+$", "_");
                    message = bitmap == null ? app.getString(R.string.widget_download_fail)
                            : DownloadPictures.save(app, bitmap, name);
                } catch (IOException e) {
                    message = app.getString(R.string.widget_download_fail);
                }
                final String text = message;
                // Toasts have to be shown from the main thread, hence the post.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
