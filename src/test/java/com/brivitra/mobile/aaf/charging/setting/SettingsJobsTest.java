package com.brivitra.mobile.aaf.charging.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.mobile.aaf.charging.activity.BaseChargerActivity;
import com.brivitra.mobile.aaf.charging.activity.BoostEcoActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerChange4GActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerDetailActivity;
import com.brivitra.mobile.aaf.charging.activity.ChargerSettingActivity;
import com.brivitra.mobile.aaf.charging.activity.EnergyModeActivity;
import com.brivitra.mobile.aaf.charging.activity.LoadBalancingActivity;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import com.brivitra.mobile.aaf.charging.activity.MeterConfigActivity;
import com.brivitra.mobile.aaf.charging.activity.MeterSnAddActivity;
import com.brivitra.mobile.aaf.charging.activity.UpgradeActivity;
import com.brivitra.mobile.aaf.service.charge.models.ChargerConfig;
import com.github.iielse.switchbutton.SwitchView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** The charger settings reached from the dashboard's settings icon, each setting read back after reopening its screen. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class SettingsJobsTest {
    private static final String CHARGER1 = "EL0022222240001", CHARGER2 = "EL0022222240002"; // 1: meter, fw 1.25, SIM PIN 1234; 2: no meter, fw 1.32
    private final AppDriver driver = new AppDriver();

    @Before
    public void freshServer() {
        StubServer.start().stop();
        StubServer.start();
    }

    /** A wrong SIM PIN costs a chance, the right one opens the APN form; the APN and the 4G mode read back. */
    @Test
    public void networkModeSimPinAndApn() {
        openSettings(CHARGER1, "owner@example.com", "Owner#2024");
        openLoaded(driver, "Network config");
        assertTrue(opened("@switch_view_wifi"));
        driver.click("@ll_4g_config");
        driver.waitForView("Enter the SIM PIN. 3 attempts left.", 5000);
        driver.type("@et_input", "1111");
        driver.click("@tv_confirm");
        driver.waitForView("Enter the SIM PIN. 2 attempts left.", 5000);
        driver.type("@et_input", "1234");
        driver.click("@tv_confirm");
        waitFor(ChargerChange4GActivity.class);
        driver.type("@et_apn", "internet.t-mobile");
        driver.click("Save");
        driver.waitForView("internet.t-mobile", 5000);
        driver.click("@fl_switch_view_wifi");
        driver.click("@fl_switch_view_4g");
        driver.click("Save");
        waitFor(ChargerSettingActivity.class);
        driver.click("Network config");
        driver.waitFor(500);
        assertTrue(opened("@switch_view_4g"));
        assertFalse(opened("@switch_view_wifi"));
    }

    /** After three wrong PINs the SIM is blocked and asking again only shows the lock notice. */
    @Test
    public void simBlocksAfterThreeWrongPins() {
        openSettings(CHARGER1, "owner@example.com", "Owner#2024");
        openLoaded(driver, "Network config");
        driver.click("@ll_4g_config");
        for (String left : new String[]{"3", "2", "1"}) {
            driver.waitForView("Enter the SIM PIN. " + left + " attempts left.", 5000);
            driver.type("@et_input", "9999");
            driver.click("@tv_confirm");
        }
        driver.waitForView("Enter the SIM PIN. 0 attempts left.", 5000);
        driver.click("@tv_cancel");
        driver.click("@ll_4g_config");
        driver.waitForView("SIM blocked", 5000);
        assertNull(driver.find("@et_input"));
    }

    /** Plug & play is switched on after its confirmation and off at once; each reads back. */
    @Test
    public void plugAndPlay() {
        openSettings(CHARGER1, "owner@example.com", "Owner#2024");
        openLoaded(driver, "Work mode");
        assertFalse(opened("@switch_view"));
        driver.click("@fl_switch_view");
        driver.click("OK");
        reopen("Work mode");
        assertTrue(opened("@switch_view"));
        driver.click("@fl_switch_view");
        reopen("Work mode");
        assertFalse(opened("@switch_view"));
    }

    /** Delay needs plug & play, takes 600-1800 s only, and reads back. */
    @Test
    public void delayChargingNeedsPlugAndPlayAndARange() {
        openSettings(CHARGER1, "owner@example.com", "Owner#2024");
        openLoaded(driver, "Delay");
        driver.click("@fl_switch_view");
        driver.type("@et_delay_time", "900");
        driver.click("Save");
        driver.waitForView("Delay charging needs plug & play. Switch plug & play on first.", 3000); // plug & play is off: nothing is sent
        driver.click("OK");
        driver.back();
        openLoaded(driver, "Work mode");
        driver.click("@fl_switch_view");
        driver.click("OK");
        reopen("Delay");
        driver.click("@fl_switch_view");
        driver.type("@et_delay_time", "");
        driver.click("@fl_switch_view");
        driver.click("Save"); // switched off with the delay cleared: saved as off
        reopen("Delay");
        driver.click("@fl_switch_view");
        for (String wrong : new String[]{"599", "1801"}) {
            driver.type("@et_delay_time", wrong);
            driver.click("Save");
            assertEquals("Enter a delay of 600 to 1800 seconds.", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        driver.type("@et_delay_time", "1800");
        driver.click("Save");
        waitFor(ChargerSettingActivity.class);
        driver.click("Delay");
        driver.waitForView("1800", 5000);
        assertTrue(opened("@switch_view"));
    }

    /** PE detection is switched off after the warning and on at once; each reads back. */
    @Test
    public void peDetection() {
        openSettings(CHARGER1, "owner@example.com", "Owner#2024");
        openLoaded(driver, "Installation options");
        assertTrue(opened("@switch_view"));
        driver.click("@fl_switch_view");
        driver.click("OK");
        reopen("Installation options");
        assertFalse(opened("@switch_view"));
        driver.click("@fl_switch_view");
        reopen("Installation options");
        assertTrue(opened("@switch_view"));
    }

    /** With a meter: the grid limit takes 0-250 A and reads back; ECO mode reads back; boost needs firmware 1.30. */
    @Test
    public void loadBalancingAndEnergyModeWithAMeter() {
        openSettings(CHARGER1, "owner@example.com", "Owner#2024");
        driver.click("Intelligent charging");
        openLoaded(driver, "@fl_balancing");
        driver.click("@switch_view");
        driver.type("@et_max_current", "251");
        driver.click("Save");
        assertEquals("Enter a current of 0 to 250 A.", ShadowToast.getTextOfLatestToast());
        driver.type("@et_max_current", "40");
        driver.click("Save");
        waitFor(UpgradeActivity.class);
        openLoaded(driver, "@fl_balancing");
        driver.waitForView("40", 5000);
        assertTrue(opened("@switch_view"));
        driver.back();
        openLoaded(driver, "@fl_solar");
        driver.click("@switch_view");
        assertNull("boost needs firmware 1.30", driver.find("Boost ECO"));
        driver.click("Solar PV");
        driver.click("Save");
        waitFor(UpgradeActivity.class);
        driver.click("@fl_solar");
        driver.waitForView("Solar PV: the charger charges only with surplus solar power and pauses when there is not enough.", 5000); // the PV mode's tip
        assertTrue(opened("@switch_view"));
    }

    /** Without a meter, load balancing installs one first: the meter type from the list and its SN are sent; load balancing then saves; a Boost ECO current of 20 A reads back. */
    @Test
    public void loadBalancingWithoutAMeterInstallsOneFirst() {
        openSettings(CHARGER2, "owner@example.com", "Owner#2024");
        driver.click("Intelligent charging");
        openLoaded(driver, "@fl_solar");
        driver.click("@switch_view");
        driver.waitForView("Boost ECO", 5000); // firmware 1.32 offers boost
        driver.back();
        openLoaded(driver, "@fl_balancing");
        driver.click("@switch_view");
        driver.type("@et_max_current", "32");
        driver.click("Save");
        openLoaded(driver, "Install");
        waitFor(MeterSnAddActivity.class);
        driver.type("@et_meter_sn", "MT777");
        driver.click("@bt_meter_continue"); // no meter type chosen yet: the list of types opens
        driver.waitForView("SDM630", 3000);
        assertTrue(driver.top() instanceof MeterSnAddActivity);
        driver.click("SDM630");
        driver.click("@iv_right_confirm");
        driver.click("@tv_select_meter_model");
        driver.click("SDM630");
        driver.click("@iv_right_confirm");
        driver.type("@et_meter_sn", "MT777");
        openLoaded(driver, "@bt_meter_continue");
        waitFor(MeterConfigActivity.class);
        driver.waitForView("Connected successfully", 5000);
        driver.click("OK");
        waitFor(LoadBalancingActivity.class);
        driver.click("@switch_view");
        driver.type("@et_max_current", "32");
        driver.click("Save");
        waitFor(UpgradeActivity.class);
        driver.back();
        openLoaded(driver, "Info");
        driver.waitForView("MT777", 5000);
        driver.back();
        driver.click("Intelligent charging");
        openLoaded(driver, "@fl_solar");
        driver.click("@switch_view");
        driver.click("Boost ECO");
        openLoaded(driver, "@boost_set_txt");
        waitFor(BoostEcoActivity.class);
        driver.type("@et_max_current", "20");
        driver.click("Save");
        waitFor(EnergyModeActivity.class);
        assertTrue("the boost mode stays chosen", opened("@switch_view"));
        driver.click("Save");
        waitFor(UpgradeActivity.class);
        driver.click("@fl_solar");
        driver.click("@boost_set_txt");
        waitFor(BoostEcoActivity.class);
        TextView current = (TextView) driver.waitForView("@et_max_current", 5000);
        assertTrue("Boost ECO current: " + current.getText(), driver.waitUntil(() -> current.getText().toString().equals("20"), 5000));
    }

    /** The list marks the installed firmware; after an upgrade the new version is the current one and the others are downgrades. */
    @Test
    public void firmwareUpgrade() {
        openSettings(CHARGER1, "owner@example.com", "Owner#2024");
        driver.click("Firmware update");
        driver.waitForView("v1.32", 5000);
        assertEquals("Latest version", rowText("v1.32", "@tv_version_tip"));
        driver.click("Firmware upgrade"); // the first row: 1.32
        driver.click("OK");
        waitFor(ChargerSettingActivity.class);
        driver.click("Firmware update");
        driver.waitForView("v1.25", 5000);
        assertNull(driver.find("Firmware upgrade"));
        assertNotNull(driver.find("Firmware downgrade"));
        assertEquals("Current version", rowText("v1.32", "@tv_version_tip"));
    }

    /** The info reads the charger; reset brings back its factory maximum current; remove takes the charger off home. */
    @Test
    public void chargerInfoResetAndRemove() {
        openSettings(CHARGER1, "owner@example.com", "Owner#2024");
        driver.click("Info");
        driver.waitForView("16 A", 5000);
        assertNotNull(driver.find("H1.1"));
        assertNotNull(driver.find("MT20240117"));
        driver.click("Reset device");
        driver.click("Confirm");
        waitFor(ChargerSettingActivity.class);
        driver.click("Info");
        driver.waitForView("32 A", 5000);
        // the factory settings have no network: once the polled status shows the charger offline, removing it goes over BLE
        assertTrue("offline after the reset", driver.waitUntil(() -> !((BaseChargerActivity) driver.top()).getBaseModel().isMqttConnected(), 5000));
        driver.click("Delete charger");
        driver.click("Confirm");
        assertTrue("removed over BLE, which is found and connected first", driver.waitUntil(() -> driver.top() instanceof MainActivity, 40000));
        driver.waitForView("Charger(1)", 5000);
        assertNull(driver.find(CHARGER1));
    }

    /** Owner only: a sharer's dashboard has no settings icon. */
    @Test
    public void sharerHasNoSettings() {
        login("sharer@example.com", "Sharer#2024", CHARGER1);
        driver.click(CHARGER1);
        waitFor(ChargerDetailActivity.class);
        driver.waitFor(1000);
        assertNull(driver.find("@ic_settings_gray"));
    }

    private void login(String account, String password, String devSn) {
        driver.launch();
        driver.click("Agree");
        driver.type("@et_username", account);
        driver.type("@et_password", password);
        driver.click("@bt_login");
        driver.waitForView(devSn, 10000);
    }

    /** From home as the user goes: the charger's card, past the welcome and off-peak tips, then the dashboard's settings icon. */
    private void openSettings(String devSn, String account, String password) {
        login(account, password, devSn);
        driver.waitForView("Your charger has reported an error.", 5000);
        driver.click("Cancel");
        openLoaded(driver, devSn);
        waitFor(ChargerDetailActivity.class);
        driver.waitFor(1500);
        if (driver.find("Skip") != null) {
            driver.click("Skip");
        }
        openLoaded(driver, "@ic_settings_gray");
        waitFor(ChargerSettingActivity.class);
    }

    /** Back to the settings hub, then into the screen again. */
    private void reopen(String entry) {
        driver.waitFor(800);
        if (!(driver.top() instanceof ChargerSettingActivity)) {
            driver.back();
        }
        waitFor(ChargerSettingActivity.class);
        openLoaded(driver, entry);
    }

    /**
     * Taps the entry of a charger screen and waits until that screen has loaded the charger's config itself: the load sets the
     * screen's controls, so a control changed before it would be set back. The wait ends after 15 s without failing: by then a
     * load of an earlier screen that landed after this one's (leaving an older config here) has landed too, and a request still
     * unanswered (the app reads for up to 600 s) sets nothing while the test runs.
     */
    public static void openLoaded(AppDriver driver, String entry) {
        Activity from = driver.top();
        long tapped = System.currentTimeMillis();
        driver.click(entry);
        driver.waitUntil(() -> driver.top() != from
                && driver.top() instanceof BaseChargerActivity screen
                && screen.getBaseModel().getConfig().getValue() instanceof ChargerConfig.ChargerConfigDto config
                && config.getTimeInMills() >= tapped, 15000);
        driver.waitFor(300);
    }

    private void waitFor(Class<?> screen) {
        assertTrue("not shown: " + screen.getSimpleName() + "\n" + String.join("\n", driver.screenTexts()),
                driver.waitUntil(() -> screen.isInstance(driver.top()), 15000));
        driver.waitFor(500);
    }

    private boolean opened(String id) {
        return ((SwitchView) driver.waitForView(id, 5000)).isOpened();
    }

    /** A text view (@id) in the same firmware row as the version text. */
    private String rowText(String version, String id) {
        android.view.View row = driver.find(version);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (android.view.View) row.getParent();
        }
        int viewId = row.getResources().getIdentifier(id.substring(1), "id", row.getContext().getPackageName());
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }
}
