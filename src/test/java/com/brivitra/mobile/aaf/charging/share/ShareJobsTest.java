/*
 * Drives the charging app through its screens with an AppDriver against a StubServer, covering a
 * charger's RFID card list, its OCPP back-office settings and sharing it with another account.
 * Each test reaches its screen through the private step helpers at the end, which log in, dismiss
 * prompts and wait for status text. It then checks the outcome both on screen and in the charger
 * config that config() reads from the server in a separate session. The tests rely on the seeded
 * data: CHARGER1 starts with card 04A1B2C3 and already lists Sam Sharer, while CHARGER2 starts
 * with an empty OCPP address.
 */
package com.brivitra.mobile.aaf.charging.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.brivitra.charging.launcher.OtherDevice.command;
import static com.brivitra.charging.launcher.OtherDevice.post;

import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.charging.launcher.OtherDevice;
import com.brivitra.mobile.aaf.charging.activity.ChargerSettingActivity;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import com.brivitra.mobile.aaf.charging.activity.OCPPActivity;
import com.brivitra.mobile.aaf.charging.activity.QRCodeChargerActivity;
import com.brivitra.mobile.aaf.charging.activity.RFIDCardManagerActivity;
import com.brivitra.mobile.aaf.charging.setting.SettingsJobsTest;
import com.google.gson.JsonObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** RFID cards, the OCPP back-office and sharing a charger. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ShareJobsTest {
    private static final String OWNER = "owner@example.com", OWNER_PASSWORD = "Owner#2024";
    private static final String SHARER = "sharer@example.com", SHARER_PASSWORD = "Sharer#2024";
    /**
     * CHARGER1 serves the RFID tests and the refused-sharer test; CHARGER2 serves the OCPP tests
     * and the share-and-unshare test.
     */
    private static final String CHARGER1 = "EL0022222240001", CHARGER2 = "EL0022222240002";
    private final AppDriver driver = new AppDriver();

    @Before
    public void freshServer() {
        // Stopping the instance start() returns and starting again gives every test a freshly
        // seeded server, whatever the previous test changed; later start() calls in this class
        // reach that same running server, as the request counts below rely on.
        StubServer.start().stop();
        StubServer.start();
    }

    // ---- RFID cards ----

    /** A card typed by hand and one scanned are added to the charger; one removed after confirming. */
    @Test
    public void cardsAddedByHandAndByScanAndOneRemoved() {
        openCards();
        addByHand("11223344");
        driver.waitForView("Card added", 5000);
        driver.click("Confirm");
        // Set before tapping Add card so the scan screen returns this number instead of reading a
        // camera.
        CaptureFragment.setNextScanResult("5566AABB");
        driver.click("Add card");
        driver.waitForView("5566AABB", 5000);
        driver.click("Confirm");
        // The removal prompt names 04A1B2C3, so the link-state icon found first belongs to the
        // seeded card's row.
        driver.click("@iv_link_state");
        driver.waitForView("Remove the card 04A1B2C3?", 2000);
        driver.click("Confirm");
        assertTrue(driver.waitUntil(() -> driver.find("04A1B2C3") == null, 5000));
        assertNotNull(driver.find("11223344"));
        // The server's list ends with the seeded card gone and the two new cards in the order they
        // were added.
        assertEquals("[\"11223344\",\"5566AABB\"]", config(CHARGER1).get("CardList").toString());
    }

    /** The charger refuses a card it holds already; with the app-side maximum of cards, adding stops at the list. */
    @Test
    public void duplicateCardRefusedAndFullListStopsAdding() {
        openCards();
        addByHand("04A1B2C3");
        // 04A1B2C3 is already on the charger, so the charger refuses it and the app reports
        // failure.
        driver.waitForView("Card not added", 5000);
        driver.click("Cancel");
        String token = OtherDevice.login(OWNER, OWNER_PASSWORD);
        // Cards CARD1002 to CARD1020 make 19, added by a second owner session straight through
        // RRPC/AddRfid; with the seeded card the charger holds 20, and errorCode 0 means each was
        // accepted.
        for (int i = 2; i <= 20; i++) {
            assertEquals(0, command(token, CHARGER1, "{\"key\":\"RRPC/AddRfid\",\"data\":{\"CardNo\":\"CARD" + (1000 + i) + "\"}}").get("errorCode").getAsInt());
        }
        // Leaving and reopening the RFID screen makes it load the list again, now 20 entries.
        driver.back();
        driver.click("RFID");
        assertTrue(driver.waitUntil(() -> ((RFIDCardManagerActivity) driver.top()).getFridCardModels().size() == 20, 5000));
        driver.click("Add card");
        // At 20 cards Add card only shows this toast and the scan screen never opens.
        assertEquals("The charger holds as many cards as it can", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof RFIDCardManagerActivity);
    }

    // ---- OCPP ----

    /** A preset address is saved; then a manual wss:// address whose certificate goes to the storage stand-in. */
    @Test
    public void presetAddressSavedThenManualAddressWithUploadedCertificate() throws IOException {
        openOcpp();
        driver.click("@switch_view");
        driver.click("@more_address");
        driver.click("ws://ocpp.example.org:8080/ocpp");
        save();
        assertTrue(driver.waitUntil(() -> driver.top() instanceof ChargerSettingActivity, 5000));
        JsonObject cfg = config(CHARGER2);
        assertEquals("ws://ocpp.example.org:8080/ocpp", cfg.get("OcppURL").getAsString());
        assertEquals(1, cfg.get("OcppEnable").getAsInt());
        // The identity field was left untouched, and the saved identity equals the charger's
        // serial number.
        assertEquals(CHARGER2, cfg.get("OcppSN").getAsString());

        File pem = File.createTempFile("backoffice", ".pem");
        Files.writeString(pem.toPath(), "-----BEGIN CERTIFICATE-----\nb3duIENB\n-----END CERTIFICATE-----\n");
        // The settings screen is still on top, so openOcpp skips logging in; the wait confirms the
        // saved preset address was loaded.
        openOcpp();
        driver.waitForView("ws://ocpp.example.org:8080/ocpp", 3000);
        driver.type("@tv_select_address_model", "wss://backoffice.example.net/ocpp");
        driver.click("@manually_switch_view");
        // Set before tapping import so the file chooser hands back this file.
        driver.pickedFile = pem;
        driver.click("@import_txt");
        driver.waitForView(pem.getPath(), 1000);
        save();
        // A longer wait than the first save because the certificate is uploaded before the
        // settings are written.
        assertTrue(driver.waitUntil(() -> driver.top() instanceof ChargerSettingActivity, 10000));
        cfg = config(CHARGER2);
        assertEquals("wss://backoffice.example.net/ocpp", cfg.get("OcppURL").getAsString());
        String file = cfg.get("OcppCretificateFile").getAsString();
        // The stored value is the uploaded file's URL on port StubServer.OSS, keeping the temp
        // file's name.
        assertEquals("http://127.0.0.1:" + StubServer.OSS + "/charging/charging/ocpp/" + pem.getName(), file);
        // Downloading that URL and comparing the text proves the content arrived unchanged.
        try (InputStream in = new URL(file).openStream()) {
            assertEquals(Files.readString(pem.toPath()), new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The address must be ws:// or wss://, a manual wss:// address needs a certificate, and the identity is required. */
    @Test
    public void addressChecksStopTheSave() {
        openOcpp();
        driver.click("@switch_view");
        driver.type("@tv_select_address_model", "http://backoffice.example.net/ocpp");
        driver.click("@bt_meter_continue");
        assertEquals("The address must start with ws:// or wss://", ShadowToast.getTextOfLatestToast());
        assertNull("no save dialog", driver.find("Save these OCPP settings to the charger?"));

        driver.type("@tv_select_address_model", "wss://backoffice.example.net/ocpp");
        driver.click("@manually_switch_view");
        save();
        driver.waitForView("A wss:// address needs its certificate (.pem file).", 2000);
        driver.click("OK");

        driver.click("@manually_switch_view");
        driver.type("@tv_select_address_model", "ws://backoffice.example.net/ocpp");
        driver.type("@charger_sn_txt", "");
        save();
        assertEquals("Please enter the charger's OCPP identity", ShadowToast.getTextOfLatestToast());
        assertTrue(driver.top() instanceof OCPPActivity);
        // The address is still empty after all three refused saves, so nothing was written.
        assertEquals("", config(CHARGER2).get("OcppURL").getAsString());
    }

    // ---- sharing ----

    /** The owner shares by e-mail; the sharer sees the charger with the reduced dashboard and loses it when removed. */
    @Test
    public void sharerAddedSeesTheChargerAndLosesItWhenRemoved() {
        login(OWNER, OWNER_PASSWORD);
        openSharers();
        addSharer(SHARER);
        driver.waitForView("Charger shared", 5000);
        driver.click("OK");
        // The list shows the sharer by the account's name, not the e-mail typed.
        driver.waitForView("Sam Sharer", 5000);
        logout();

        login(SHARER, SHARER_PASSWORD);
        driver.click(CHARGER2);
        driver.waitForView("Charging history", 5000);
        // A sharer's dashboard lacks the owner-only share and settings icons.
        assertNull("no share icon for a sharer", driver.find("@ic_share"));
        assertNull("no settings icon for a sharer", driver.find("@ic_settings_gray"));
        driver.back();
        logout();

        login(OWNER, OWNER_PASSWORD);
        openSharers();
        driver.waitForView("Sam Sharer", 5000);
        driver.click("Unshare");
        driver.click("Confirm");
        driver.waitForView("No sharers yet", 5000);
        logout();

        login(SHARER, SHARER_PASSWORD);
        // Once unshared, the charger is gone from the sharer's list after a fresh login.
        assertNull(driver.find(CHARGER2));
    }

    /** An unknown account is refused by the server; a sharer already in the list is caught before asking it. */
    @Test
    public void unknownAccountRefusedAndExistingSharerCaught() {
        login(OWNER, OWNER_PASSWORD);
        driver.click("Cancel");
        driver.click(CHARGER1);
        driver.click("Skip");
        driver.click("@ic_share");
        // The seeded sharer is already listed for CHARGER1, which the duplicate check below relies
        // on.
        driver.waitForView("Sam Sharer", 5000);
        addSharer("nobody@example.com");
        driver.waitForView("Not shared", 5000);
        driver.click("OK");
        // Request count before the duplicate attempt, so only requests made from now on are
        // inspected.
        int seen = StubServer.start().requests().size();
        addSharer(SHARER);
        assertEquals("This account already shares the charger", ShadowToast.getTextOfLatestToast());
        List<String> after = StubServer.start().requests().subList(seen, StubServer.start().requests().size());
        // No addSharer.json request since that count means the app caught the duplicate before
        // asking the server.
        assertFalse(after.stream().anyMatch(r -> r.endsWith("/addSharer.json")));
    }

    // ---- the user's steps ----

    private void login(String account, String password) {
        // Launches and accepts the agreement only when no activity is open; after logout the login
        // screen is already on top.
        if (driver.top() == null) {
            driver.launch();
            driver.click("Agree");
        }
        driver.type("@et_username", account);
        driver.type("@et_password", password);
        driver.click("@bt_login");
        driver.waitForView("@iv_head_photo", 10000);
        driver.waitFor(1500);
    }

    private void logout() {
        while (!(driver.top() instanceof MainActivity)) driver.back();
        if (driver.find("Cancel") != null) driver.click("Cancel");
        driver.click("@iv_head_photo");
        driver.click("Sign out");
        driver.click("Confirm");
        driver.waitForView("@et_username", 5000);
    }

    private void openCards() {
        login(OWNER, OWNER_PASSWORD);
        driver.click("Cancel");
        driver.click(CHARGER1);
        driver.click("Skip");
        driver.waitForView("Plugged in", 5000);
        driver.click("@ic_settings_gray");
        SettingsJobsTest.openLoaded(driver, "RFID");
        // The seeded card showing means the list has loaded from the charger.
        driver.waitForView("04A1B2C3", 5000);
    }

    private void addByHand(String card) {
        driver.click("Add card");
        // Below the card limit, Add card opens the scan screen, where manual entry replaces
        // scanning.
        assertTrue(driver.top() instanceof QRCodeChargerActivity);
        driver.click("Manual entry");
        driver.type("@et_rfid_sn", card);
        driver.click("@bt_rfid_continue");
    }

    private void openOcpp() {
        // When a test is already on the charger's settings screen, logging in is skipped and only
        // the OCPP entry is reopened.
        if (!(driver.top() instanceof ChargerSettingActivity)) {
            login(OWNER, OWNER_PASSWORD);
            driver.click("Cancel");
            driver.click(CHARGER2);
            driver.waitForView("Idle", 5000); // settings open only once the status shows the charger connected
            driver.click("@ic_settings_gray");
        }
        SettingsJobsTest.openLoaded(driver, "OCPP");
    }

    private void save() {
        driver.click("@bt_meter_continue");
        // The confirm dialog appears only when the form passes its checks, so save() also serves
        // tests where a check stops the save first.
        if (driver.find("Save these OCPP settings to the charger?") != null) driver.click("OK");
        driver.waitFor(1000);
    }

    private void openSharers() {
        if (driver.find("Cancel") != null) driver.click("Cancel");
        driver.click(CHARGER2);
        driver.click("@ic_share");
        driver.waitFor(1000);
    }

    private void addSharer(String account) {
        driver.click("@ic_add_black");
        driver.type("@et_input", account);
        driver.click("@tv_confirm");
        driver.waitFor(500);
    }

    // ---- the charger as the server holds it ----

    private static JsonObject config(String devSn) {
        // Each call logs the owner in anew and reads the charger's config data from the server, so
        // assertions see what was stored, not what the app shows.
        return post("aicharging/app/pile-config-info.json?devSn=" + devSn, OtherDevice.login(OWNER, OWNER_PASSWORD)).getAsJsonObject("data");
    }
}
