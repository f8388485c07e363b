/*
 * Exercises FactoryOperatorActivity as a factory operator. setUp seeds the operator's credentials,
 * reports NFC as present, grants location and enables GPS before the screen opens. The test feeds
 * a GPS fix and waits for it in preferences. It then hands the activity NDEF intents built by
 * tag(): a too-short record, a first registration stored in ApiStandIn's chips table, and a
 * refused repeat.
 */
package com.zy.bvvm.ui.home;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.widget.TextView;

import com.zy.bvvm.R;
import com.zy.bvvm.Screens;
import com.zy.bvvm.Waits;
import com.zy.bvvm.helper.SPUtils;
import com.zy.bvvm.standin.ApiStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The factory operator registers a vial's chip by NFC, with the location; a second time it is refused. */
@RunWith(RobolectricTestRunner.class)
public class FactoryOperatorActivityTest {

    /**
     * The chip number that the full record carries and the chips row must store.
     */
    private static final String CHIP = "7218011100010000000000000000000000000000000000000099";
    /** Status byte and "en", the chip number, 54 hex zeros (no temperature log is needed to register). */
    private static final String RECORD = "02656E" + CHIP + new String(new char[54]).replace('\0', '0');
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = ApiStandIn.start();
        SPUtils.put("USER_TOKEN", "seed-operator");
        SPUtils.put("USER_ID", "3");
        SPUtils.put("USER_ROLEID", "4");
        SPUtils.put("USER_FACTORY_ID", "1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Application.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void registersAChipWithTheLocationAndRefusesItTwice() throws Exception {
        FactoryOperatorActivity operator = Screens.open(FactoryOperatorActivity.class, new Intent());
        // The fix is saved as "lat,lon" text, which is the form the wait below matches.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(23.13);
        fix.setLongitude(113.33);
        LocationManager lm = (LocationManager) operator.getSystemService(Application.LOCATION_SERVICE);
        shadowOf(lm).simulateLocation(fix);
        // Waiting for LOCATION ensures the registration below has a position to send.
        Waits.until(() -> "23.13,113.33".equals(SPUtils.get("LOCATION", "")));
        TextView result = operator.findViewById(R.id.tv_operator_result);

        // Only 20 chip characters follow the header, so the read fails with a toast and the result
        // text stays empty.
        operator.onNewIntent(tag("02656E" + CHIP.substring(0, 20)));  // a record too short for a chip number
        assertEquals("NFC读取失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", result.getText().toString());

        operator.onNewIntent(tag(RECORD));
        Waits.until(() -> result.getText().toString().equals("登记成功"));
        assertEquals("芯片编号：" + CHIP, ((TextView) operator.findViewById(R.id.tv_operator_chip)).getText().toString());
        // The newest chips row is the last one, at index count minus one.
        Map<String, Object> chip = api.rows("chips").get(api.count("chips") - 1);
        assertEquals(CHIP, chip.get("chipNumber"));
        assertEquals(1, chip.get("vaccineId"));
        // Longitude and latitude are stored separately, as strings.
        assertEquals("113.33", chip.get("longitude"));
        assertEquals("23.13", chip.get("latitude"));
        // registeredBy equals the USER_ID seeded in setUp.
        assertEquals(3, chip.get("registeredBy"));

        operator.onNewIntent(tag(RECORD));
        Waits.until(() -> result.getText().toString().equals("登记失败：该芯片已注册"));
        assertEquals("该芯片已注册", ShadowToast.getTextOfLatestToast());
        // The refused repeat adds no row: exactly one chips row has this number.
        assertEquals(1, api.rows("chips").stream().filter(c -> CHIP.equals(c.get("chipNumber"))).count());
    }

    /** An NDEF_DISCOVERED intent with one RTD_TEXT record whose payload is the given hex. */
    private static Intent tag(String hex) {
        // Two hex characters make one byte, e.g. "6E" gives 110; with an odd length the last
        // character is dropped because the length is halved.
        byte[] payload = new byte[hex.length() / 2];
        for (int i = 0; i < payload.length; i++) {
            payload[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        // The record has an empty id and TNF_WELL_KNOWN with RTD_TEXT type; the intent carries it
        // in a one-element array under EXTRA_NDEF_MESSAGES.
        NdefMessage message = new NdefMessage(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload));
        return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED).putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[]{message});
    }
}
