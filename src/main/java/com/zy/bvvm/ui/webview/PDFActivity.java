/*
 * Downloads a PDF from the URL in the "pdfdownurl" extra into a folder on external storage, then
 * displays it in a PDFView. A loading indicator is shown for the download and cleared on both
 * error and completion; only a finished download opens the viewer.
 */
package com.zy.bvvm.ui.webview;

import android.os.Environment;

import butterknife.BindView;

import com.allen.library.RxHttpUtils;
import com.allen.library.download.DownloadObserver;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.zy.bvvm.R;
import com.zy.bvvm.common.MyActivity;

import java.io.File;

public class PDFActivity extends MyActivity {
    @BindView(R.id.pdfView)
    PDFView pdfView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    protected void initView() {
        // Files land in a PDFdownload folder at the root of external storage.
        String destFileDir  = Environment.getExternalStorageDirectory()+"/PDFdownload";  //下载路径
        String url = getIntent().getStringExtra("pdfdownurl");

     showLoading();
        RxHttpUtils.downloadFile(url)
                .subscribe(new DownloadObserver("pdfdata1.pdf", destFileDir) {
                    @Override
                    protected void onError(String errorMsg) {
                        // The indicator is cleared before the error toast so the screen does not
                        // stay in its loading state.
                        showComplete();
                        toast(errorMsg);
                    }

                    @Override
                    protected void onSuccess(long bytesRead, long contentLength, float progress, boolean done,
                                             String filePath) {
                        // The callback carries progress figures; only when done is true is the
                        // indicator cleared and the viewer opened with the reported file path.
                        if (done) {
                            showComplete();
                            toast("加载成功");
                            getPdf("pdfdata1.pdf", filePath);
                        }
                    }

                    @Override
                    protected String setTag() {
                        return "download";
                    }
                });

    }

    @Override
    protected void initData() {

    }

    /**
     * Opens the downloaded file at filepath.
     */
    private void getPdf(String file, String filepath) {



        // The file is opened from the path reported by the download, not rebuilt from destFileDir
        // and the file name.
        pdfView.fromFile(new File(filepath))
                .enableSwipe(true)//是否允许翻页，默认是允许翻转的

                .swipeHorizontal(true)//设置是否进行横向滑动
                .enableDoubletap(false)//设置是否允许通过双击屏幕来缩放比例
                .defaultPage(1)//设置默认的页脚
                .onLoad(new OnLoadCompleteListener() {//加载View
                    // Load and page-change callbacks are registered but take no action.
                    @Override
                    public void loadComplete(int nbPages) {

                    }
                })//设置监听每次展示的页
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {



                    }
                })
                .enableAnnotationRendering(false)//设置是否对表单和注释进行呈现，默认值为false
                .password(null)//输入用户密码
                .scrollHandle(null)//设置滚动

                .enableAntialiasing(true)//改善预览界面上显示的内容，默认为true
                .spacing(0)//页面间距，以dp为单位 (默认为0)
                .load();//加载pdFView
    }

    @Override
    protected int getTitleId() {
        return 0;
    }
}
