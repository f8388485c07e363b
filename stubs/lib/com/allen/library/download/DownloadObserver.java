// Stand-in for the com.allen.library RxHttpUtils library: saves a downloaded body to a file, reporting on the main thread.
package com.allen.library.download;

import android.os.Handler;
import android.os.Looper;

import com.allen.library.RxHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;

public abstract class DownloadObserver implements Observer<ResponseBody> {
    private final String fileName;
    private final String destFileDir;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadObserver(String fileName, String destFileDir) {
        this.fileName = fileName;
        this.destFileDir = destFileDir;
    }

    protected abstract void onError(String errorMsg);

    /** Called with done=false while writing, then once with done=true and the saved file's path. */
    protected abstract void onSuccess(long bytesRead, long contentLength, float progress, boolean done, String filePath);

    /** The request's tag. */
    protected abstract String setTag();

    @Override
    public void onSubscribe(Disposable d) {
        // nothing to keep: the download ends by itself
    }

    /** Runs on the thread that delivers the body (io for RxHttpUtils.downloadFile). */
    @Override
    public void onNext(ResponseBody body) {
        File dir = new File(destFileDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        long total = body.contentLength();
        long read = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                read += n;
                report(read, total, false, file.getPath());
            }
        } catch (IOException e) {
            onError(e);
            return;
        }
        report(read, total, true, file.getPath());
    }

    private void report(long read, long total, boolean done, String path) {
        float progress = total > 0 ? (float) read / total : (done ? 1f : 0f);
        main.post(() -> onSuccess(read, total, progress, done, path));
    }

    @Override
    public void onError(Throwable e) {
        String msg = RxHttpUtils.errorMessage(e);
        main.post(() -> onError(msg));
    }

    @Override
    public void onComplete() {
        // onNext has written the file
    }
}
