/*
 * Drives the real app through AppDriver against the StubServer and checks both what the screens
 * show and how many requests the server logged for each endpoint path. Each test restarts the
 * server and then signs in through the login screen before tapping the charger with serial SN on
 * Home. Owner and sharer accounts get different dashboards. Other tests cover locking, the maximum
 * current, weekly reservations and off-peak hours. The last test calls the repository's requestBle
 * directly inside a blocking coroutine to read its failure codes.
 */
package com.brivitra.mobile.aaf.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.brivitra.charging.R;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.charging.launcher.Steps;
import com.brivitra.mobile.aaf.charging.activity.BaseChargerActivity;
import com.brivitra.mobile.aaf.service.charge.api.BriviTraBffResult;
import com.brivitra.mobile.aaf.service.charge.ble.BleHttpRepository;
import com.brivitra.mobile.aaf.service.charge.models.PileStopDto;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** A charger's dashboard and the commands sent from it, over BLE or relayed by the server, to the simulated charger. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ChargerJobsTest {
    /**
     * The seeded charger's serial is both the text tapped on Home and the devSn sent to the sim
     * controls and relay endpoints.
     */
    private static final String SN = "EL0022222240001";
    private final AppDriver driver = new AppDriver();

    @Before
    public void freshServer() {
        // Stopping the instance that start() returns and then starting again gives each test a
        // newly started server, and the exact request counts asserted below depend on that.
        StubServer.start().stop();
        StubServer.start();
    }

    /** Signs in from the launcher and taps the charger's card on Home, as a user would. */
    private void openDashboard(String account, String password) {
        driver.launch();
        driver.click("Agree");
        driver.type("@et_username", account);
        driver.type("@et_password", password);
        driver.click("@bt_login");
        // Waiting up to 10 s for the serial lets Home finish loading the account's chargers after
        // login.
        driver.waitForView(SN, 10000);
        // find returns null when the text is absent, so the tip is dismissed only when it appears.
        if (driver.find("Cancel") != null) {
            driver.click("Cancel"); // the welcome tip
        }
        driver.click(SN);
        // "Plugged in" comes from the status, but the config arrives later, so configShown waits
        // for that as well.
        driver.waitForView("Plugged in", 5000);
        configShown();
        if (driver.find("Skip") != null) {
            driver.click("Skip"); // the owner's one-time off-peak prompt
        }
    }

    private void reopenDashboard() {
        // Going back to Home and tapping the card again reloads the dashboard, so a value checked
        // afterwards must come back from the server's record of the charger.
        driver.back();
        driver.click(SN);
        driver.waitForView("Plugged in", 5000);
        configShown();
    }

    /** The charger's config arrives after its status: the screen shows its maximum current then. */
    private void configShown() {
        // Any max-current text beginning with "-" counts as not loaded yet, and the wait ends once
        // the text starts with anything else, such as "16 A".
        assertTrue(driver.waitUntil(() -> !text("@tv_max_a").startsWith("-"), 5000));
    }

    private String text(String id) {
        return ((TextView) driver.waitForView(id, 5000)).getText().toString();
    }

    private int icon(String id) {
        // Compares icons by the resource id that Robolectric's shadow records for the drawable,
        // which can be checked against R.mipmap ids.
        return shadowOf(((ImageView) driver.find(id)).getDrawable()).getCreatedFromResId();
    }

    private static long count(String path) {
        // A request counts when its logged text ends with path, so callers can pass either a full
        // endpoint path or just a file name such as pile-config-info.json.
        return StubServer.start().requests().stream().filter(r -> r.endsWith(path)).count();
    }

    private void pickTime(String hour, String minute) {
        // Turns the hour and minute wheels and confirms, so one range takes two calls: one for its
        // start and one for its end.
        driver.pick("@options1", hour);
        driver.pick("@options2", minute);
        driver.click("Confirm");
    }

    @Test
    public void ownerDashboardShowsTheChargerAndFollowsItsState() {
        openDashboard("owner@example.com", "Owner#2024");
        assertEquals("16 A", text("@tv_max_a"));
        driver.waitForView("@tv_errors", 5000); // the charger's unread error
        assertTrue(driver.waitUntil(() -> icon("@iv_wifi") == R.mipmap.ic_wifi_blue, 5000)); // linked over Wi-Fi
        // The owner gets two icons in this group, and the sharer test expects none.
        assertEquals(2, ((ViewGroup) driver.find("@ll_left_image")).getChildCount()); // share and settings
        // A timeout of 0 checks that the view is already shown, without waiting.
        driver.waitForView("@iv_lock", 0);
        driver.waitForView("@iv_charger_reservation", 0);

        // The sim control unplugs the charger, and the dashboard picks up the change on its next
        // status poll.
        Steps.post("sim/pile/unplug?devSn=" + SN);
        driver.waitForView("Idle", 5000); // the next poll
    }

    @Test
    public void sharerGetsTheReducedDashboard() {
        openDashboard("sharer@example.com", "Sharer#2024");
        assertNull(driver.find("@iv_lock"));
        assertNull(driver.find("@iv_charger_reservation"));
        assertNull(driver.find("@iv_max_current"));
        assertEquals(0, ((ViewGroup) driver.find("@ll_left_image")).getChildCount());
    }

    /** The charger is offline: the app links over BLE, and commands and replies are framed across several packets. */
    @Test
    public void startAndStopOverBleWhileTheChargerIsOffline() {
        // The property is set for this test only and cleared in finally, so it does not carry over
        // to later tests in the same JVM.
        System.setProperty("stub.simSpeed", "120");
        try {
            openDashboard("owner@example.com", "Owner#2024");
            Steps.post("sim/pile/offline?devSn=" + SN);
            assertTrue(driver.waitUntil(() -> icon("@iv_ble") == R.mipmap.ic_blu, 8000));

            driver.click("Start");
            assertTrue(driver.waitUntil(() -> text("@tv_charge_state").equals("Charging"), 8000)); // not "Charging history"
            // The total first has to leave 0.0 and then rise above that first reading, which shows
            // that the readings keep arriving over BLE.
            driver.waitUntil(() -> !text("@tv_total_charge").equals("0.0"), 8000);
            double first = Double.parseDouble(text("@tv_total_charge"));
            driver.waitUntil(() -> Double.parseDouble(text("@tv_total_charge")) > first, 5000);

            driver.click("Stop");
            driver.waitForView("Charge finished", 8000);
            assertEquals(2, count("/aicharging/pile/response-message-from-pile.json")); // both replies read back from BLE
            // No message went through the server relay, so both the start and the stop went over
            // BLE.
            assertEquals(0, count("/aicharging/pile/proxy-message-by-mqtt.json"));
        } finally {
            System.clearProperty("stub.simSpeed");
        }
    }

    /** The charger is online: the server relays the commands. A locked charger does not start. */
    @Test
    public void lockAndUnlockThroughTheServer() {
        openDashboard("owner@example.com", "Owner#2024");
        driver.click("@iv_lock");
        driver.waitForView("Charger locked", 15000);

        driver.click("Start");
        // The one logged request to the charger is the lock command, because Start on a locked
        // charger ends at the toast and sends nothing.
        assertTrue(ShadowToast.showedToast("The charger is locked. Unlock it first."));
        assertEquals(1, count("/aicharging/pile/request-message-to-pile.json"));

        driver.click("@iv_lock");
        driver.waitForView("Charger unlocked", 15000);
        // Two relayed messages were logged: one for the lock and one for the unlock.
        assertEquals(2, count("/aicharging/pile/proxy-message-by-mqtt.json"));
    }

    @Test
    public void maximumCurrentIsSavedOnTheCharger() {
        openDashboard("owner@example.com", "Owner#2024");
        driver.click("@ll_max_current");
        driver.pick("@options1", "32");
        driver.click("OK");
        // The value is checked again after reopening to show that it came back from the charger's
        // config, not from the screen's own state.
        driver.waitForView("32 A", 5000);

        reopenDashboard();
        driver.waitForView("32 A", 5000);
    }

    @Test
    public void weeklyReservationIsSavedOnTheCharger() {
        openDashboard("owner@example.com", "Owner#2024");
        driver.click("@iv_charger_reservation");
        driver.click("Weekly");
        driver.click("@tv_weekly_schedule");
        driver.click("Sunday");
        // After reopening, the form shows Mon to Fri, so these two taps leave the weekend out of
        // the schedule.
        driver.click("Saturday");
        driver.click("@iv_right_confirm");
        driver.click("@tv_single_start_time");
        pickTime("07", "30");
        driver.click("@tv_single_end_time");
        pickTime("09", "00");
        driver.click("@bt_save");
        // The save is complete when the reservation screen closes and the save button is gone.
        driver.waitUntil(() -> driver.find("@bt_save") == null, 5000);

        reopenDashboard();
        driver.click("@iv_charger_reservation");
        driver.waitForView("Mon,Tue,Wed,Thu,Fri", 5000);
        assertEquals("07:30", text("@tv_single_start_time"));
        assertEquals("09:00", text("@tv_single_end_time"));
    }

    /** At most 7 ranges, none overlapping another; a reservation inside them is warned about. */
    @Test
    public void offPeakHoursAreSavedOnTheCharger() {
        openDashboard("owner@example.com", "Owner#2024");
        driver.click("@iv_charger_reservation");
        driver.click("@v_switch_view");
        // Config reads are counted before OK so that the following wait can detect a new read.
        long configs = count("pile-config-info.json");
        driver.click("OK");
        // off-peak mode is saved and the charger's config read again, which refills the hours list
        assertTrue(driver.waitUntil(() -> count("pile-config-info.json") > configs, 5000));
        driver.click("@tv_reservation_set");
        // Of these eight ranges, 04–06 overlaps 01–05 and is refused, which leaves seven accepted,
        // so the next add hits the limit of 7.
        String[][] ranges = {{"01", "05"}, {"04", "06"}, {"06", "07"}, {"08", "09"}, {"10", "11"}, {"12", "13"}, {"14", "15"}, {"16", "17"}};
        for (String[] range : ranges) {
            driver.click("@ll_add_pick_time");
            pickTime(range[0], "00");
            pickTime(range[1], "00");
            if (range[0].equals("04")) {
                assertTrue(ShadowToast.showedToast("This period overlaps another one. Choose another time."));
            }
        }
        driver.click("@ll_add_pick_time");
        assertTrue(ShadowToast.showedToast("You can set at most 7 off-peak periods."));
        driver.click("@tv_save");
        driver.waitUntil(() -> count("/aicharging/pile/proxy-message-by-mqtt.json") == 2, 5000); // off-peak mode on, then the hours

        reopenDashboard();
        driver.click("@iv_charger_reservation");
        driver.click("@tv_reservation_set");
        driver.waitForView("01:00", 5000);
        driver.waitForView("16:00", 0);
        // Only visible rows are counted, and seven shown confirms that the refused range was never
        // stored.
        ViewGroup rows = (ViewGroup) driver.find("@ll_pick_time");
        int shown = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            shown += rows.getChildAt(i).isShown() ? 1 : 0;
        }
        assertEquals(7, shown);
        // Toasts are cleared so that the next check can only match the toast from the move below.
        ShadowToast.reset();
        driver.click("06:00"); // a stored period moved onto another stored one is refused
        // Starting the 06:00 period at 04:00 would overlap the stored 01:00–05:00 range.
        pickTime("04", "00");
        assertTrue(ShadowToast.showedToast("This period overlaps another one. Choose another time."));
        // 06:00 is still shown, so the refused change left the period as it was.
        driver.waitForView("06:00", 0);

        // The hours list is closed, and a single reservation is set through the form, with its
        // minutes turned to 02 for the start and 03 for the end.
        driver.click("@iv_close");
        driver.click("@tv_single_start_time");
        driver.pick("@options2", "02");
        driver.click("Confirm");
        driver.click("@tv_single_end_time");
        driver.pick("@options1", new java.text.SimpleDateFormat("dd.MM.yyyy").format(new java.util.Date())); // the end wheel starts 5 h ahead, maybe tomorrow
        driver.pick("@options2", "03");
        driver.click("Confirm");
        driver.click("@bt_save");
        driver.waitForView("The reservation falls within your off-peak hours.", 0);
    }

    /** requestBle's outcomes: 20 refused for another account's charger, 13 no reply over BLE, 15 refused by the charger. */
    @Test
    public void commandFailuresCarryTheirCodes() throws Exception {
        openDashboard("sharer@example.com", "Sharer#2024");
        BleHttpRepository repo = ((BaseChargerActivity) driver.top()).getBaseModel().httpRepo();
        // Each write lambda replaces the BLE write and returns its reply: "-1" to AddPile gives
        // 20, an empty reply to StopChg gives 13, and "-1" to StopChg gives 15.
        assertEquals(20, code(repo, "RRPC/AddPile", "", (key, message, c) -> "-1"));
        assertEquals(13, code(repo, "RRPC/StopChg", new PileStopDto("", "", "", 1, 1), (key, message, c) -> ""));
        assertEquals(15, code(repo, "RRPC/StopChg", new PileStopDto("", "", "", 1, 1), (key, message, c) -> "-1"));

        // a message from the charger that answers no pending command is a broadcast; its events go to the server
        ((BaseChargerActivity) driver.top()).getBaseModel().bleRepo().getBleManager()
                .resolveMessage("{\"key\":\"RRPC/ChgEVENT\",\"data\":{\"PointStatus\":1}}");
        // The broadcast's event reaches the server as exactly one response-message-from-pile
        // request.
        assertTrue(driver.waitUntil(() -> count("/aicharging/pile/response-message-from-pile.json") == 1, 5000));
    }

    private static int code(BleHttpRepository repo, String type, Object data, Function3<String, String, Continuation<? super String>, Object> write) throws Exception {
        // requestBle is a suspend function, so it runs inside runBlocking with the continuation
        // passed last. The cast to LocalizedError makes any other outcome fail the test with a
        // ClassCastException.
        Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> repo.requestBle(type, data, SN, write, true, c));
        return ((BriviTraBffResult.Failure.LocalizedError) result).getError().getCode();
    }
}
