/*
 * Robolectric tests that drive the app's UI through AppDriver to add a charger by serial or scan,
 * set its Wi-Fi, and check the refusal and failure branches of that setup. Each test gets a
 * freshly started stub server, signs in through the login screen, and walks the screens with
 * typeSerial and pickNetwork. Results are checked both on screen and on the server: OtherDevice
 * signs in separately and posts to the server's triplet and config endpoints, so an assertion does
 * not rest only on what the app shows. Steps.post changes the simulated charger's Bluetooth reach
 * between steps.
 */
package com.brivitra.mobile.aaf.charging.setup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brivitra.charging.launcher.OtherDevice.post;

import androidx.fragment.app.FragmentActivity;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.charging.launcher.OtherDevice;
import com.brivitra.charging.launcher.Steps;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import com.brivitra.mobile.aaf.charging.setting.SettingsJobsTest;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;

/** Add a charger and set up its Wi-Fi, and the branches the setup rests on. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SetupJobsTest {
    private static final String OWNER = "owner@example.com", OWNER_PASSWORD = "Owner#2024";
    /**
     * OWNED is the serial that login waits for on home for every account; UNBOUND starts without a
     * triplet, which the first test asserts.
     */
    private static final String OWNED = "EL0022222240001", UNBOUND = "EL0022222240003";
    private final AppDriver driver = new AppDriver();

    @Before
    public void freshServer() {
        // Starting and stopping once before the start the test uses means each test begins from a
        // newly started server.
        StubServer.start().stop();
        StubServer.start();
    }

    /** A typed serial without a triplet gets one, is bound over BLE, joins the picked network and shows on home. */
    @Test
    public void typedSerialIsBoundJoinsThePickedWifiAndShowsOnHome() {
        // A token from a separate sign-in lets the test read server state without going through
        // the app.
        String token = OtherDevice.login(OWNER, OWNER_PASSWORD);
        assertEquals(0, tripletExist(token, UNBOUND));
        login(OWNER, OWNER_PASSWORD);
        typeSerial(UNBOUND);
        driver.waitForView("Connected successfully", 15000);
        driver.click("Continue");
        driver.click("Continue");
        pickNetwork("Garage-AP", "garage2024");
        driver.waitForView("Wi-Fi connected", 10000);
        // The config is polled for up to 5 s because the server value may change after the
        // on-screen message; 1 is the value this test takes as Wi-Fi.
        assertTrue("the charger is set to Wi-Fi", driver.waitUntil(() -> config(token, UNBOUND).get("ConnectCfg").getAsInt() == 1, 5000));
        driver.click("Continue");

        assertTrue(driver.top() instanceof MainActivity);
        driver.waitForView(UNBOUND, 5000);
        // The triplet count goes from 0 to 1, so the flow created it during binding.
        assertEquals(1, tripletExist(token, UNBOUND));
        JsonObject config = config(token, UNBOUND);
        assertEquals("Garage-AP", config.get("WifiSSID").getAsString());
    }

    /** From the network settings: the online charger takes another listed network, which its config then shows. */
    @Test
    public void networkSettingsChangeTheWifiOfAnOnlineCharger() {
        login(OWNER, OWNER_PASSWORD);
        driver.click("Cancel");
        driver.click(OWNED);
        driver.waitFor(1500);
        if (driver.find("Skip") != null) {
            driver.click("Skip");
        }
        driver.waitForView("Plugged in", 5000);
        driver.click("@ic_settings_gray");
        // openLoaded waits until the network screen has loaded its own config, so the Wi-Fi tap
        // that follows is not undone by a late load.
        SettingsJobsTest.openLoaded(driver, "Network config");
        driver.click("@ll_wifi_config");
        pickNetwork("Garage-AP", "garage2024");
        driver.waitForView("Wi-Fi connected", 10000);
        driver.click("Continue");
        JsonObject config = config(OtherDevice.login(OWNER, OWNER_PASSWORD), OWNED);
        assertEquals("Garage-AP", config.get("WifiSSID").getAsString());
        assertEquals("garage2024", config.get("WifiPsw").getAsString());
    }

    /** A charger scanned after the device turned (triplet present: straight to AddPile) is refused to another account, as it is bound; an unknown serial is not set up. */
    @Test
    public void boundChargerIsRefusedAndUnknownSerialFails() {
        login("sharer@example.com", "Sharer#2024");
        driver.click("@iv_add_charger_go");
        driver.click("@bt_go_qr_code");
        // The scanner is rotated before a result arrives; the next assertion checks that
        // recreation leaves exactly one fragment.
        driver.rotate();
        assertEquals("one camera preview", 1, ((FragmentActivity) driver.top()).getSupportFragmentManager().getFragments().size());
        // OWNED is handed to the capture fragment as the next scan result, in place of a camera
        // read.
        CaptureFragment.setNextScanResult(OWNED);
        driver.waitForView("The charger could not be added: it is bound to another account.", 15000);
        driver.click("OK");
        assertTrue(driver.top() instanceof MainActivity);

        // A serial the server does not know must end in the initialisation error.
        typeSerial("EL0099999999999");
        driver.waitForView("The charger could not be initialised. Check the serial number and try again.", 5000);
    }

    /** An offline charger out of BLE range ends in "not found"; Retry once it is near binds it. */
    @Test
    public void chargerOutOfBleRangeFailsUntilRetriedNearby() {
        // UNBOUND is put out of Bluetooth range before the flow begins; setting inRange back to 1
        // below lets Retry connect.
        Steps.post("sim/pile/ble?devSn=" + UNBOUND + "&inRange=0");
        login(OWNER, OWNER_PASSWORD);
        typeSerial(UNBOUND);
        driver.waitForView("The charger was not found over Bluetooth. Stand close to it and make sure it is powered on.", 15000);
        Steps.post("sim/pile/ble?devSn=" + UNBOUND + "&inRange=1");
        driver.click("Retry");
        driver.waitForView("Connected successfully", 15000);
    }

    private void login(String account, String password) {
        driver.launch();
        driver.click("Agree");
        driver.type("@et_username", account);
        driver.type("@et_password", password);
        driver.click("@bt_login");
        // Waiting for OWNED on home assumes that serial is listed for any account that logs in
        // here, the sharer included.
        driver.waitForView(OWNED, 10000);
    }

    /** "+" on Main, scan sheet, manual entry in the scanner, the serial typed. */
    private void typeSerial(String serial) {
        // A dialog with Cancel may cover home after login; it is closed only when found, so the
        // add button can be tapped.
        if (driver.find("Cancel") != null) {
            driver.click("Cancel");
        }
        driver.click("@iv_add_charger_go");
        driver.click("@bt_go_qr_code");
        driver.click("Manual entry");
        // The manual entry field reuses the et_meter_sn id.
        driver.type("@et_meter_sn", serial);
        driver.click("@bt_sn_continue");
    }

    private void pickNetwork(String ssid, String password) {
        driver.waitForView(ssid, 10000);
        driver.click(ssid);
        driver.type("@et_pass", password);
        driver.click("@bt_wifi_continue");
    }

    /**
     * Reads data.tripletExist: 0 for UNBOUND before binding and 1 after it in the first test.
     */
    private static int tripletExist(String token, String devSn) {
        return post("aicharging/app/getPileTripleInfo.json?devSn=" + devSn, token).getAsJsonObject("data").get("tripletExist").getAsInt();
    }

    /**
     * Returns the server's config data object, from which the tests read ConnectCfg, WifiSSID and
     * WifiPsw.
     */
    private static JsonObject config(String token, String devSn) {
        return post("aicharging/app/pile-config-info.json?devSn=" + devSn, token).getAsJsonObject("data");
    }
}
