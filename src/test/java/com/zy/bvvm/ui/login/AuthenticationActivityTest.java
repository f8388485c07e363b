package com.zy.bvvm.ui.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.standin.ApiStandIn;
import com.zy.bvvm.ui.launcher.LikeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name authentication with company (area → company), type, role and the photos of an institution. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void anInstitutionDoctorAuthenticatesWithPhotosAndGoesOnToTheQuestionnaire() throws Exception {
        // The photos go into DCIM under Robolectric's external storage, and choosePhotos asserts
        // that the picker lists exactly these three paths.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        List<String> photos = Arrays.asList(png(dir, "license1.png"), png(dir, "license2.png"), png(dir, "auth.png"));
        // The "4" given here comes back later as the LikeUserId extra and as the userId of every
        // stored file.
        Activity auth = Screens.open(AuthenticationActivity.class, new Intent().putExtra("registerUserId", "4"));

        click(auth, R.id.attc_et_phone);
        // Tapping the phone field opens the company chooser instead of taking text, so the test
        // continues on the screen that tap started.
        Activity choose = Screens.next(auth);
        click(choose, R.id.company_sheng);
        pick("广东省");
        click(choose, R.id.company_shi);
        pick("广州市");
        click(choose, R.id.company_xian);
        pick("天河区");
        click(choose, R.id.company_cname);
        pick("天河区疾病预防控制中心接种门诊");
        // Picking the last level closes the chooser, and the form then shows the type of the
        // chosen company.
        assertTrue(choose.isFinishing());
        assertEquals("预防接种机构", text(auth, R.id.tv_information_hospital));

        click(auth, R.id.tv_information_factory);
        pick("医生");
        ((EditText) auth.findViewById(R.id.attc_et_name)).setText("赵医生");
        ((EditText) auth.findViewById(R.id.attc_et_code)).setText("440106199001010004");
        ((EditText) auth.findViewById(R.id.attc_et_email)).setText("zhao@example.com");
        click(auth, R.id.attc_btn_register);   // the mistake: no photos yet
        // The toast is read without waiting, so this check runs before any request is sent.
        assertEquals("请选择执业执照及授权证明", ShadowToast.getTextOfLatestToast());

        click(auth, R.id.attc_et_license);
        // Request code 1325 belongs to the license picker and 1326 to the proof picker;
        // choosePhotos skips started screens with other codes.
        choosePhotos(auth, 1325, photos, photos.get(0), photos.get(1));
        click(auth, R.id.attc_et_prove);
        choosePhotos(auth, 1326, photos, photos.get(2));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(auth, R.id.download_btn);
        Waits.until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存至 "));
        // substring(7) drops the six-character message plus its trailing space, leaving only the
        // saved file's path.
        File template = new File(ShadowToast.getTextOfLatestToast().substring(7));
        // Reading the width proves the saved file is a decodable image, 240 pixels wide.
        assertEquals(240, ImageIO.read(template).getWidth());

        click(auth, R.id.attc_btn_register);
        // The submit completes asynchronously, and the screen finishing marks its end.
        Waits.until(auth::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        Intent like = shadowOf(auth).getNextStartedActivity();
        assertEquals(LikeActivity.class.getName(), like.getComponent().getClassName());
        assertEquals("4", like.getStringExtra("LikeUserId"));
        assertEquals("2", like.getStringExtra("LikeRoleId"));
        Map<String, Object> user = api.user("HGFS9V5O64RsTBRgKErNdg==");
        assertEquals(Arrays.asList(2, 2, "赵医生", "zhao@example.com"),
                Arrays.asList(user.get("factoryId"), user.get("roleId"), user.get("userName"), user.get("email")));
        List<String> stored = new ArrayList<>();
        for (Map<String, Object> f : api.rows("files")) {
            stored.add(f.get("userId") + " " + f.get("filename") + " " + f.get("size"));
        }
        // The proof photo is stored under its name prefixed with "authImage" while the license
        // photos keep their names, and each stored size must equal the local file length, so the
        // full bytes were uploaded.
        assertEquals(Arrays.asList("4 license1.png " + new File(photos.get(0)).length(), "4 license2.png "
                + new File(photos.get(1)).length(), "4 authImageauth.png " + new File(photos.get(2)).length()), stored);
    }

    /** Taps a view as a user does, a frame after the last tap (ButterKnife ignores taps within one frame). */
    static void click(Activity activity, int id) {
        // Running the main looper's pending tasks also lets earlier posted work, such as a dialog
        // opening or a screen starting, settle before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** Chooses the given item in the open DataPickerDialog once it has appeared, then confirms. */
    static void pick(String item) throws Exception {
        // The dialog can appear only after a network reply, so the helper polls for it instead of
        // reading it at once.
        Waits.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.picker_data);
        // The item must match a displayed value exactly; its index in getDisplayedValues is used
        // as the picker value, which assumes the picker's minimum is 0.
        picker.setValue(Arrays.asList(picker.getDisplayedValues()).indexOf(item));
        dialog.findViewById(R.id.picker_confirm).performClick();
    }

    /** Opens the photo picker the screen started, checks it lists the device's pictures, ticks the given ones, confirms. */
    private static void choosePhotos(Activity from, int requestCode, List<String> onDevice, String... paths) {
        ShadowActivity.IntentForResult started;
        // Started screens are taken off the queue until one has the wanted request code; if the
        // queue runs out, started is null and the loop condition throws, failing the test.
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
        } while (started.requestCode != requestCode);
        // setup() runs the real picker through create, start and resume, so its grid is filled
        // from the device's pictures.
        Activity picker = Robolectric.buildActivity(BGAPhotoPickerActivity.class, started.intent).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class, null);
        List<String> listed = new ArrayList<>();
        for (int k = 0; k < grid.getCount(); k++) {
            listed.add((String) grid.getItemAtPosition(k));
        }
        // Comparing sets ignores the order in which the picker lists the photos.
        assertEquals(new HashSet<>(onDevice), new HashSet<>(listed));
        for (String path : paths) {
            // Each tap uses the path's position in the listed order; the clicked view is passed as
            // null.
            grid.performItemClick(null, listed.indexOf(path), 0);
        }
        // The confirm button is found by the start of its text, because its full text can change
        // as photos are ticked.
        find(picker.getWindow().getDecorView(), TextView.class, "确定(").performClick();
        Intent result = shadowOf(picker).getResultIntent();
        // The selection must come back in the order the photos were ticked.
        assertEquals(Arrays.asList(paths), BGAPhotoPickerActivity.getSelectedPhotos(result));
        // The picker's code and intent are handed back to the form as the result of the captured
        // request, which runs the form's result handling.
        shadowOf(from).receiveResult(started.intent, shadowOf(picker).getResultCode(), result);
    }

    /** The first view of the type (whose text starts with the prefix, unless null) under view. */
    private static <V extends View> V find(View view, Class<V> type, String prefix) {
        // The search is depth-first and checks a view before its children, so the outermost match
        // wins; a prefix may only be given when type is a TextView kind, because of the cast.
        if (type.isInstance(view) && (prefix == null || ((TextView) view).getText().toString().startsWith(prefix))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) view).getChildCount(); k++) {
                V found = find(((ViewGroup) view).getChildAt(k), type, prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A real PNG file on the device's storage. */
    private static String png(File dir, String name) throws Exception {
        // DCIM may not exist on fresh storage; when it already exists, mkdirs returns false, and
        // that result is ignored.
        dir.mkdirs();
        File file = new File(dir, name);
        // Basing the width on the name's length makes each file differ: license1.png gives 52
        // pixels and auth.png gives 48.
        ImageIO.write(new BufferedImage(40 + name.length(), 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getAbsolutePath();
    }
}
