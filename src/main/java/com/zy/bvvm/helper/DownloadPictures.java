/*
 * Draws a view into a bitmap and saves it as a PNG in the public pictures directory, falling back
 * to inserting it into MediaStore when the file cannot be written; the message from save is shown
 * as a toast. Without the storage permission requestCemera only asks for it and returns, so it has
 * to be called again once the permission is granted.
 */
package com.zy.bvvm.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Toast;

import com.zy.bvvm.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 *    desc   : 把界面（报告）保存为图片
 */
public final class DownloadPictures {

    /**
     * Request code sent with the permission request and returned in the activity's permission
     * result.
     */
    private static final int REQUEST_STORAGE = 100;

    /** 有存储权限时把 view 画成图片保存到相册并提示结果，否则先申请权限 */
    public static void requestCemera(Activity activity, View view) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE);
            Toast.makeText(activity, R.string.widget_permission, Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap = null;
        // A view not yet laid out has zero size and createBitmap would throw, so bitmap stays null
        // and save reports failure.
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Fills white first so that transparent areas of the view do not come out transparent
            // in the PNG.
            canvas.drawColor(Color.WHITE);
            view.draw(canvas);
        }
        Toast.makeText(activity, save(activity, bitmap, "report_"), Toast.LENGTH_SHORT).show();
    }

    /**
     * 保存到公共图片目录并通知媒体库；目录不可写时改由 MediaStore 插入相册
     * @return 给用户的提示文字
     */
    static String save(Context context, Bitmap bitmap, String name) {
        if (bitmap == null) {
            return context.getString(R.string.widget_save_fail);
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp keeps saves from overwriting each other, e.g. report_ followed
        // by the current time and .png.
        File file = new File(dir, name + System.currentTimeMillis() + ".png");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
            return context.getString(R.string.widget_save_ok, file.getPath());
        } catch (IOException e) {
            // The stream has failed, so the same bitmap goes into the gallery through MediaStore,
            // and a null uri means that failed too.
            String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
            return context.getString(uri != null ? R.string.widget_save_gallery : R.string.widget_save_fail);
        }
    }
}
