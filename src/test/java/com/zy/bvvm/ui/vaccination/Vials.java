package com.zy.bvvm.ui.vaccination;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.SoundPool;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Looper;

import com.zy.bvvm.Screens;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.helper.SoundPoolHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The doctor's phone under Robolectric: signed in as the seed doctor, NFC and GPS on, vial chips built in the
 * record format ReadingActivity parses, and the screens it opens (destroyed after each test, so no screen
 * of an earlier test still hears EventBus or the network receiver).
 */
public final class Vials {
    /**
     * OK_7218 and OK_7218_B differ only in the last digit. UNKNOWN differs from OK_7218 only in
     * the four 9s, and FLU differs from it in its leading digits.
     */
    static final String OK_7218 = "7218011100010000000000000000000000000000000000000001";
    static final String OK_7218_B = "7218011100010000000000000000000000000000000000000002";
    /** Category 3 (0x35 = 53): readings as ASCII text. */
    static final String FLU = "3500000200000000000000000000000000000000000000000001";
    static final String UNKNOWN = "7218011100019999000000000000000000000000000000000001";
    /**
     * These are the screens opened through open(). next() destroys the ones that finished, and
     * closeAll() destroys the rest.
     */
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private Vials() {
    }

    /** Signed-in doctor with NFC and GPS on, but no location fix yet. */
    public static void doctorPhone() throws Exception {
        // ButterKnife's click debounce is a static flag re-enabled by a post to the main looper; a test that
        // ended right after a click leaves it off, and Robolectric drops that post between tests.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        // The receiver is null because the field is static.
        debounce.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.put("USER_TOKEN", "seed-doctor");
        SPUtils.put("USER_ID", "1");
        // The NFC feature must be declared before the adapter is fetched, because
        // NfcAdapter.getDefaultAdapter gives null on a device without it.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);
        // Both location permissions are granted so that requesting updates does not throw
        // SecurityException.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        // Location and GPS are switched on, but no Location exists until fix() simulates one.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The GPS fix BaseGPSActivity listens for. */
    static void fix() {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.13);
        l.setLongitude(113.33);
        l.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(l);
        // This runs the location callbacks queued on the main looper, so the screen has the fix by
        // the time this returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Text record hex: header "02656E", chip number, 27 zero bytes, then the log from hex 112 as ASCII. */
    static String record(String chip, String log) {
        StringBuilder hex = new StringBuilder();
        // getBytes uses the default charset, so only ASCII logs give exactly one byte per
        // character.
        for (byte b : log.getBytes()) {
            // Each byte becomes two uppercase hex digits, e.g. "+05.0" becomes "2B30352E30".
            hex.append(String.format("%02X", b));
        }
        return packed(chip, hex.toString());
    }

    /** The same with the log given as hex (e.g. packed runs: 2 state bits and a 6-bit count per byte). */
    static String packed(String chip, String logHex) {
        // The chip is left-justified in 106 characters and the spaces become zeros. A 52-character
        // chip gets 54 zeros (27 bytes), and 6 + 106 puts the log at hex 112. A chip longer than
        // 106 characters is not cut and shifts the log.
        return String.format("02656E%-106s", chip).replace(' ', '0') + logHex;
    }

    /** n readings of one value, e.g. repeat("+05.0", 10). */
    static String repeat(String reading, int n) {
        // Each of the n NUL characters is replaced by the reading: repeat("+05.0", 3) gives
        // "+05.0+05.0+05.0". n = 0 gives "", and a negative n throws.
        return new String(new char[n]).replace("\0", reading);
    }

    /** Holds the chip to the phone: ACTION_NDEF_DISCOVERED with the RTD_TEXT record. */
    static void hold(ReadingActivity reading, String recordHex) {
        // The hex must have an even length and contain only hex digits. An odd last digit is
        // dropped, and a non-hex pair throws NumberFormatException.
        byte[] payload = new byte[recordHex.length() / 2];
        for (int i = 0; i < payload.length; i++) {
            // The cast keeps the low 8 bits, so "FF" becomes -1.
            payload[i] = (byte) Integer.parseInt(recordHex.substring(2 * i, 2 * i + 2), 16);
        }
        // In a Text record the first payload byte gives the language code length (2), followed by
        // those two bytes, which is why every record starts with "02656E".
        NdefMessage msg = new NdefMessage(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload));
        // The intent goes straight to the open screen, as a tag read while it is in front would.
        // It carries no Tag object.
        reading.onNewIntent(new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{msg}));
    }

    public static String toast() {
        // With no toast shown yet this returns "" rather than null.
        return ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast().toString();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the screen through create, start, resume and visible before any test step.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        OPEN.add(c);
        // The screen's texts are printed so that a failing run shows what each screen displayed.
        System.out.println("== " + screen.getSimpleName() + ": " + String.join(" | ", Screens.texts(c.get())));
        return c.get();
    }

    /** Opens the screen started last (by any screen); screens that finished themselves are destroyed first. */
    public static Activity next() throws ClassNotFoundException {
        // The loop iterates over a copy, because removing from OPEN while iterating it would throw
        // ConcurrentModificationException.
        for (ActivityController<?> c : new ArrayList<>(OPEN)) {
            if (c.get().isFinishing()) {
                c.pause().stop().destroy();
                OPEN.remove(c);
            }
        }
        // The started intent is removed from Robolectric's record, so the same screen is not
        // opened twice.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        // Only explicit intents work here, since an intent without a component would fail on
        // getComponent().
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    public static void closeAll() {
        // Work still posted to the main looper runs while the screens are alive, before they are
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> c : OPEN) {
            c.pause().stop().destroy();
        }
        OPEN.clear();
    }

    /** Whether the screen's SoundPoolHelper played this raw sound. */
    static boolean played(Activity screen, int rawId) throws Exception {
        // The field is looked up on the screen's own class only. A screen that inherits
        // soundPoolHelper throws NoSuchFieldException.
        Field helper = screen.getClass().getDeclaredField("soundPoolHelper");
        Field pool = SoundPoolHelper.class.getDeclaredField("mSoundPool");
        helper.setAccessible(true);
        pool.setAccessible(true);
        // Robolectric's SoundPool shadow records every play by resource id.
        return shadowOf((SoundPool) pool.get(helper.get(screen))).wasResourcePlayed(rawId);
    }
}
