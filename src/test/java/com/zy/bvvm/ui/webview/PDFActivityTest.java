/*
 * Runs PDFActivity and WebActivity under Robolectric against ApiStandIn, which is started before
 * and stopped after each test. The test opens a URL the server does not have and waits for the 404
 * toast. It then opens two PDFs that do exist, each through open, which clears the toast record
 * and waits for the success toast, and checks the saved bytes and the page counts. Last, it opens
 * the web screen and checks its title and the URL it loaded.
 */
package com.zy.bvvm.ui.webview;

import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;

import com.github.barteksc.pdfviewer.PDFView;
import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.standin.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** PDFs downloaded from their URLs and shown; a web page opened with its title. */
@RunWith(RobolectricTestRunner.class)
public class PDFActivityTest {

    private static final String FILES = "http://api.service.example:81/file/";
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    /** Opens the PDF at the URL and waits until it is downloaded and shown. */
    private static PDFActivity open(String url) throws Exception {
        // The record is cleared first so that a success toast left by an earlier open cannot end
        // the wait at once.
        ShadowToast.reset();
        PDFActivity pdf = Screens.open(PDFActivity.class, new Intent().putExtra("pdfdownurl", url));
        Waits.until(() -> "加载成功".equals(ShadowToast.getTextOfLatestToast()));
        return pdf;
    }

    @Test
    public void showsTheDownloadedPdfsAndAWebPage() throws Exception {
        // The mistake: a link to a file the server does not have.
        Screens.open(PDFActivity.class, new Intent().putExtra("pdfdownurl", FILES + "report/999999.pdf"));
        // The toast record is not reset before this step, so the wait depends on no earlier toast
        // in the run already holding this text.
        Waits.until(() -> "服务器异常(404)".equals(ShadowToast.getTextOfLatestToast()));

        PDFActivity report = open(FILES + "report/000001.pdf");            // the report and its temperature history
        File saved = new File(Environment.getExternalStorageDirectory(), "PDFdownload/pdfdata1.pdf");
        // Decoding as ISO-8859-1 turns each byte into exactly one char, so the ASCII title inside
        // the binary PDF can be found with contains.
        assertTrue(new String(Files.readAllBytes(saved.toPath()), StandardCharsets.ISO_8859_1).contains("Vaccination report 000001"));
        assertEquals(2, ((PDFView) report.findViewById(R.id.pdfView)).getPageCount());
        PDFActivity certificate = open(FILES + "certificate/1.pdf");
        assertEquals(1, ((PDFView) certificate.findViewById(R.id.pdfView)).getPageCount());

        WebActivity web = Screens.open(WebActivity.class, new Intent()
                .putExtra("WebViewUrl", "http://manual.example:81/2.html").putExtra("Title", "使用说明"));
        assertTrue(Screens.texts(web).contains("使用说明"));
        // The shadow only records what was passed to loadUrl, so this checks the URL handed on
        // from the intent, not a rendered page.
        assertEquals("http://manual.example:81/2.html", shadowOf((WebView) web.findViewById(R.id.wv_web_view)).getLastLoadedUrl());
    }
}
