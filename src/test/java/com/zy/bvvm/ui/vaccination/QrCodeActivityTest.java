/*
 * Checks how QrCodeActivity gets the inoculator: from a QR picture chosen in the BGA photo picker,
 * from a code the camera reports, or typed into the registration form. It also checks that the
 * chosen inoculator goes with the next report upload. picture() writes a real QR PNG into the
 * external DCIM folder for the picker to list. pick() drives the picker and hands its result back
 * to the scanner. seen() calls the scan callback only while the scanner's recognition flag is on.
 * A six-field code is accepted and stored as a JSON array under INOCULATOR_LIST; codes with two or
 * three fields are refused.
 */
package com.zy.bvvm.ui.vaccination;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zy.bvvm.R;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The inoculator from a QR picture picked in the album, or typed in; the upload carries it. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeActivityTest {

    /**
     * Six ▇-separated fields; the tests compare INOCULATOR_LIST with this exact string inside a
     * JSON array.
     */
    private static final String LIU = "刘小明▇男▇2019-01-15▇liu@example.com▇13900000001▇440106201901150011";
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start();
        Vials.doctorPhone();
        Vials.fix();
    }

    @After
    public void tearDown() {
        Vials.closeAll();
        api.stop();
    }

    /** A real QR code PNG in the phone's pictures, as a camera or a screenshot leaves it (null: a blank picture). */
    private static void picture(String text) throws Exception {
        // A null text gives an all-white 300×300 matrix, a picture with no code in it. Other text
        // is encoded as UTF-8 so the ▇ separator and the non-ASCII fields survive.
        BitMatrix m = text == null ? new BitMatrix(300) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set matrix bits become black pixels and clear bits become white, as a scanner
                // expects.
                img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        // Emptying the folder makes the picker's first grid item the picture just written.
        for (File old : dir.listFiles()) {
            old.delete();
        }
        ImageIO.write(img, "png", new File(dir, "qr.png"));
    }

    /** Title right "相册" → the photo picker → tick the picture → "确定" → back to the scanner with the path. */
    private static void pick(QrCodeActivity qr) throws Exception {
        ShadowToast.reset();
        ((ViewGroup) qr.findViewById(R.id.tb_sao_title)).getChildAt(2).performClick();
        // Robolectric records the start request but launches nothing, so the request's intent is
        // used to build the picker here.
        ShadowActivity.IntentForResult request = shadowOf(qr).getNextStartedActivityForResult();
        Activity picker = Vials.open(BGAPhotoPickerActivity.class, request.intent);
        // Inside the picker's root layout, child 0 is the top bar, whose second child confirms,
        // and child 1 wraps the photo grid.
        ViewGroup layout = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) ((ViewGroup) layout.getChildAt(1)).getChildAt(0)).performItemClick(null, 0, 0);
        ((ViewGroup) layout.getChildAt(0)).getChildAt(1).performClick();
        // Delivers the picker's result code and intent to the scanner, as the system would when
        // the picker finishes.
        shadowOf(qr).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The camera sees a code: the scanner hands it on only while recognition is on. */
    private static void seen(QrCodeActivity qr, String text) throws Exception {
        // mSpotting is private in QRCodeView, so it is read by reflection. Calling
        // onScanQRCodeSuccess only while it is true mimics a camera that stops delivering codes
        // once recognition is off.
        Field spotting = QRCodeView.class.getDeclaredField("mSpotting");
        spotting.setAccessible(true);
        if (spotting.getBoolean(qr.findViewById(R.id.zxingview))) {
            qr.onScanQRCodeSuccess(text);
        }
    }

    @Test
    public void inoculatorByQrPictureOrTypedInGoesWithTheUpload() throws Exception {
        QrCodeActivity qr = Vials.open(QrCodeActivity.class, new Intent());
        // mistake: a QR code with 3 fields
        picture("刘小明▇男▇2019-01-15");
        pick(qr);
        Waits.until(() -> !Vials.toast().isEmpty());
        assertEquals("未能识别二维码", Vials.toast());
        assertEquals("", SPUtils.get("INOCULATOR_LIST", ""));

        picture(LIU);
        pick(qr);
        // An accepted code finishes the scanner and opens ReadingActivity.
        Waits.until(qr::isFinishing);
        assertEquals("[\"" + LIU + "\"]", SPUtils.get("INOCULATOR_LIST", ""));
        ReadingActivity reading = (ReadingActivity) Vials.next();

        // "重新扫描二维码" → the scanner → "手动录入"
        reading.findViewById(R.id.again_bt).performClick();
        qr = (QrCodeActivity) Vials.next();
        qr.findViewById(R.id.tv_addbyhand).performClick();
        Activity regist = Vials.next();
        ((EditText) regist.findViewById(R.id.et_inoculation_name)).setText("王小红");
        ((EditText) regist.findViewById(R.id.et_inoculation_idcard)).setText("440106201905050022");
        ((EditText) regist.findViewById(R.id.et_inoculation_phone)).setText("13900000002");
        ((EditText) regist.findViewById(R.id.et_inoculation_email)).setText("wang@example.com");
        // Commits the form. The new inoculator becomes the second row of inoculators, and
        // createdBy holds the value 1.
        regist.findViewById(R.id.btn_inoculation_commit).performClick();
        Waits.until(regist::isFinishing);
        assertEquals("添加成功", Vials.toast());
        Map<String, Object> added = api.rows("inoculators").get(1);
        assertEquals("王小红", added.get("userName"));
        assertEquals(1, added.get("createdBy"));
        reading = (ReadingActivity) Vials.next();

        // Ten in-range samples make a normal reading, and its upload becomes the seventh report.
        Vials.hold(reading, Vials.record(Vials.OK_7218_B, Vials.repeat("+05.0", 10)));
        Waits.until(() -> api.count("reports") == 7);
        Map<String, Object> report = api.reports().get(6);
        assertEquals("王小红", report.get("inoculatroUserName"));
        assertEquals("440106201905050022", report.get("inoculatroIdCard"));
        // The report carries the typed inoculator's server id as a string, plus the name, the id
        // card, and the email inside the inoculators field.
        assertEquals(String.valueOf(added.get("id")), report.get("inoculatroId"));
        assertTrue(String.valueOf(report.get("inoculators")).contains("wang@example.com"));
    }

    /** After a picture without a code, and a code that is not an inoculator's, the camera still recognises one. */
    @Test
    public void theCameraGoesOnRecognisingAfterACodeItCannotUse() throws Exception {
        QrCodeActivity qr = Vials.open(QrCodeActivity.class, new Intent());
        picture(null);
        pick(qr);
        // This wait only ensures the album path has ended before the camera is used; the toast it
        // raised is then cleared.
        Waits.until(() -> !Vials.toast().isEmpty());
        ShadowToast.reset();
        // A two-field code is refused. Recognition must stay on after it, or the next seen() call
        // is skipped and the scanner never finishes.
        seen(qr, "刘小明▇男");
        assertEquals("未能识别二维码", Vials.toast());
        seen(qr, LIU);
        assertTrue(qr.isFinishing());
        assertEquals("[\"" + LIU + "\"]", SPUtils.get("INOCULATOR_LIST", ""));
    }
}
