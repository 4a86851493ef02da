/*
 * Exercises the home screen, message centre, error history, notification settings, sign-out and
 * back-key handling through AppDriver, against a stub server restarted before every test. Most
 * tests begin with the login helper, which accepts the terms and signs in until CHARGER1 shows.
 * Some then change server state from outside the app with post(), which speaks HTTP to the GER
 * stub port as a second device would, and check that the app picks the change up after a pull to
 * refresh or a restart. Screen checks read views by text or @id through small helpers that return
 * null when a view is absent.
 */
package com.brivitra.mobile.aaf.charging;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivitra.charging.R;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.mobile.aaf.charging.activity.ErrorInfoListActivity;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import com.brivitra.mobile.aaf.user.activity.LoginActivity;
import com.brivitra.mobile.aaf.user.activity.WebViewActivity;
import com.github.iielse.switchbutton.SwitchView;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** The Main screen (home, messages, profile drawer), notification preferences and log out. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HomeJobsTest {
    private static final String OWNER = "owner@example.com", OWNER_PASSWORD = "Owner#2024";
    /**
     * Both serials appear on the owner's home; the login helper waits for CHARGER1, so every
     * account passed to it must see that charger.
     */
    private static final String CHARGER1 = "EL0022222240001", CHARGER2 = "EL0022222240002";
    private final AppDriver driver = new AppDriver();

    @Before
    public void freshServer() {
        // Stops and restarts the stub server so each test starts from a server started for it, not
        // one changed by an earlier test.
        StubServer.start().stop();
        StubServer.start();
    }

    /** The owner's chargers and totals, greeted by the hour; the unread error brings the welcome tip, whose View opens the error list. */
    @Test
    public void homeListsOwnedChargersWithTotalsAndTheErrorTip() {
        TimeZone zone = TimeZone.getDefault();
        // Minutes into the UTC day are subtracted from 18:30 (1110 minutes), and adding 1440
        // before the modulo keeps the result in 0..1439; at 20:00 UTC (1200) this gives (1110 -
        // 1200 + 1440) % 1440 = 1350.
        int offset = (int) ((18 * 60 + 30 - System.currentTimeMillis() / 60000 % 1440 + 1440) % 1440); // now is 18:30 there
        // Offsets over twelve hours are folded to the equivalent negative one, so 1350 becomes
        // -90, giving a range of -719 to +720 minutes.
        offset = offset > 720 ? offset - 1440 : offset;
        // Builds an ID such as GMT-01:30 from the signed minutes, so the greeting computed during
        // login sees 18:30 local time and must read Good evening.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        try {
            login(OWNER, OWNER_PASSWORD);
        } finally {
            // Restored right after login, so the shifted zone does not reach the rest of this test
            // or any other test.
            TimeZone.setDefault(zone);
        }
        assertNotNull(driver.find("Good evening"));
        driver.waitForView(CHARGER2, 5000);
        assertNotNull(driver.find("Olivia Owner"));
        assertNotNull(driver.find("Charger(2)"));
        assertNotNull(driver.find("57 kwh"));
        assertNotNull(driver.find("15 h 35 min"));
        assertNull("owned chargers carry no shared mark", driver.find("Shared"));

        // The error tip comes after the chargers load, so it has its own wait; its View button
        // must lead to the error list where E09 is shown.
        driver.waitForView("Your charger has reported an error.", 5000);
        assertNotNull(driver.find("day with BriviTra."));
        driver.click("View");
        assertTrue(driver.top() instanceof ErrorInfoListActivity);
        driver.waitForView("E09", 5000);
    }

    /** A sharer's card is marked shared; pulling the home screen down shows a charger shared meanwhile. */
    @Test
    public void sharerCardIsMarkedAndPullToRefreshShowsNewlySharedCharger() throws IOException {
        // The sharer starts with CHARGER1 only, hence the count of one and the Shared mark.
        login("sharer@example.com", "Sharer#2024");
        assertNotNull(driver.find("Charger(1)"));
        assertNotNull(driver.find("Shared"));
        assertNull("no welcome tip without errors or owned chargers", driver.find("View"));

        // The owner logs in over plain HTTP as another device would; data.token from that reply
        // authorises the addSharer call that shares CHARGER2 with the sharer while the app stays
        // open.
        String token = JsonParser.parseString(post("aicharging/app/login.json", null,
                "account=" + enc(OWNER) + "&password=" + enc(OWNER_PASSWORD) + "&deviceType=android&deviceId=0"))
                .getAsJsonObject().getAsJsonObject("data").get("token").getAsString();
        post("aicharging/app/addSharer.json", token, "deviceSn=" + CHARGER2 + "&account=" + enc("sharer@example.com"));
        // Nothing tells the app about the new share, so only the pull-down refresh can bring the
        // count to 2.
        pullDown(driver.find("@xrefreshview"));
        driver.waitForView("Charger(2)", 5000);
        assertNotNull(driver.find(CHARGER2));
    }

    /** The Message tab counts; tapping an unread error marks it read and opens its page; the next start tips the firmware update. */
    @Test
    public void readingAnUnreadErrorMarksItReadAndOpensTheErrorPage() throws IOException {
        login(OWNER, OWNER_PASSWORD);
        driver.click("Cancel");
        driver.click("@iv_message");
        driver.waitForView("E09", 5000);
        // Each tab's badge counts one unread item in the seeded data.
        assertEquals("1", text("@tv_error_count"));
        assertEquals("1", text("@tv_service_notification_count"));
        assertEquals("1", text("@tv_sys_count"));

        driver.click("Errors");
        driver.click("E09");
        assertTrue(driver.top() instanceof WebViewActivity);
        String url = ((WebView) driver.find("@webview")).getUrl();
        assertTrue(url, url.contains("/chargingError.html?code=E09&language=en"));
        // A separate HttpURLConnection fetches the same URL, checking that the stub server really
        // serves the error page.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());

        driver.back();
        // Once read, the error leaves the unread list; the test waits for that before leaving the
        // message centre.
        driver.waitUntil(() -> driver.find("E09") == null, 5000);
        driver.back();
        assertTrue(driver.top() instanceof MainActivity);
        driver.waitForView("Everything is fine", 5000);
        assertNull("no unread errors left", driver.find("@tv_error_count"));

        // With no unread error left, the tip on the next start is the firmware update instead.
        driver.restart();
        driver.waitForView("A firmware update is available.", 10000);
        assertNull("the welcome tip turns to the firmware update", driver.find("Your charger has reported an error."));
    }

    /** Read errors in history, newest first, the other way round after sort, narrowed by the date range. */
    @Test
    public void historyFollowsTheDateRangeAndTheSortOrder() throws IOException {
        // Raises fault 5 on CHARGER1 through the stub's simulation endpoint before login, so the
        // owner has two unread errors, E05 and E09.
        post("sim/pile/fault?devSn=" + CHARGER1 + "&code=5", null, "");
        login(OWNER, OWNER_PASSWORD);
        driver.click("Cancel");
        driver.click("@iv_message");
        driver.click("Errors");
        // Opening each error and going back marks both read, which moves them into History.
        for (String title : new String[]{"E05", "E09"}) {
            driver.click(title);
            driver.back();
        }
        driver.back();
        driver.click("Errors");
        driver.click("History");
        driver.waitForView("2 results", 5000);
        assertEquals("Sorted by: Descending", text("@tv_sort_tip"));
        // Descending puts the just-raised E05 above the seeded E09.
        assertEquals("E05", rowTitle(0));
        assertEquals("E09", rowTitle(1));

        driver.click("@iv_sort");
        driver.waitForView("Sorted by: Ascending", 5000);
        // The wait covers the list reloading after the sort tip has already changed.
        driver.waitUntil(() -> "E09".equals(rowTitle(0)), 5000);
        assertEquals("E05", rowTitle(1));

        // Two days back becomes the date picked in the calendar.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, -2);
        driver.click("@iv_calendar");
        RecyclerView grid = (RecyclerView) driver.waitForView("@recycler_view", 5000);
        // Blank padding cells are tapped first; the later count of one result holds only if those
        // taps leave the selection alone.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (((TextView) cell.findViewById(R.id.tv_day)).length() == 0) {
                cell.performClick(); // a blank cell before the 1st or after the month's end does nothing
            }
        }
        // When two days back falls in the previous month, e.g. on the 1st or 2nd of a month, the
        // calendar must be paged back before the day number can be tapped.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            driver.click("@iv_before_month");
        }
        // The day is tapped by its number's text, so the month shown must contain it.
        driver.click(String.valueOf(day.get(Calendar.DATE)));
        driver.click("Save");
        // Only E09 remains after Save, so the picked range leaves out the E05 raised at the start
        // of this test.
        driver.waitForView("1 results", 5000);
        assertEquals("E09", rowTitle(0));
    }

    /** Switching the welcome tips off is kept by the server: after a restart no tip shows and the switch stays off. */
    @Test
    public void welcomePreferencePersistsAcrossARestart() {
        login(OWNER, OWNER_PASSWORD);
        driver.click("Cancel");
        openNotificationSettings();
        SwitchView welcome = (SwitchView) driver.find("@switch_view_welcome");
        // The welcome switch starts on for the seeded owner; the tap must turn it off within five
        // seconds.
        assertTrue(welcome.isOpened());
        driver.click("@switch_view_welcome");
        assertTrue(driver.waitUntil(() -> !welcome.isOpened(), 5000));

        driver.restart();
        driver.waitForView(CHARGER1, 10000);
        // The extra second gives a tip time to appear, so the null check below means no tip rather
        // than a tip not yet shown.
        driver.waitFor(1000);
        assertNull("welcome tips are off", driver.find("View"));
        openNotificationSettings();
        assertFalse(((SwitchView) driver.find("@switch_view_welcome")).isOpened());
        // The notification switch is untouched by the welcome change.
        assertTrue(((SwitchView) driver.find("@switch_view_notifycation")).isOpened());

        // Turning notifications off sends a request; the message centre must then report that
        // notifications are off.
        driver.click("@switch_view_notifycation");
        driver.waitUntil(() -> driver.roots().size() == 1, 5000); // the request's loading dialog has gone
        driver.back();
        driver.click("@iv_message");
        driver.waitForView("Notifications are off.", 5000);
    }

    /** Log out from the drawer returns to Login, and a restart stays there. */
    @Test
    public void logoutReturnsToLoginAndARestartStaysThere() {
        login(OWNER, OWNER_PASSWORD);
        driver.click("Cancel");
        driver.click("@iv_head_photo");
        driver.click("Sign out");
        driver.click("Confirm");
        // Confirming the sign-out leaves Login on top.
        assertTrue(driver.top() instanceof LoginActivity);

        driver.restart();
        // Two seconds lets any start-up navigation run; Login still on top shows the sign-out
        // lasted across the restart.
        driver.waitFor(2000);
        assertTrue(driver.top() instanceof LoginActivity);
    }

    /** Main: "+" opens the add sheet; back closes the open drawer first, then exits only when pressed twice within a second. */
    @Test
    public void plusOpensTheSheetAndBackTwiceExits() {
        login(OWNER, OWNER_PASSWORD);
        driver.click("Cancel");
        driver.click("@iv_add_charger_go");
        assertNotNull(driver.find("Scan QR code"));
        driver.click("@iv_head_photo");
        driver.waitForView("Account and security", 2000);
        // With the drawer open, back only closes it.
        driver.back();
        assertTrue("back closes the drawer", driver.waitUntil(() -> driver.find("Account and security") == null, 2000));
        assertNull("and shows no exit toast", ShadowToast.getLatestToast());

        driver.back();
        // The first back on home only warns with a toast.
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        // Waiting past one second makes the next back count as a new first press: a second toast,
        // and Main stays.
        driver.waitFor(1100);
        driver.back();
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(driver.top() instanceof MainActivity);
        // This back comes within a second of the last, so the app closes and no activity is on
        // top.
        driver.back();
        assertNull("the app has closed", driver.top());
    }

    /**
     * Launches, accepts the terms, signs in and waits up to ten seconds for CHARGER1 to show, so
     * the account must see that charger.
     */
    private void login(String account, String password) {
        driver.launch();
        driver.click("Agree");
        driver.type("@et_username", account);
        driver.type("@et_password", password);
        driver.click("@bt_login");
        driver.waitForView(CHARGER1, 10000);
    }

    private void openNotificationSettings() {
        driver.click("@iv_head_photo");
        driver.click("@ll_notification");
        // The fixed half-second lets the settings screen show its switches before callers read
        // them.
        driver.waitFor(500);
    }

    private String text(String key) {
        // Returns null when no view matches, so callers can assert that a badge is gone; a match
        // that is not a TextView throws ClassCastException.
        View v = driver.find(key);
        return v == null ? null : ((TextView) v).getText().toString();
    }

    private String rowTitle(int index) {
        RecyclerView list = (RecyclerView) driver.find("@recycler_view");
        // Indexes laid-out children, not adapter positions, so 0 is the top visible row, and null
        // comes back when fewer rows are attached.
        View row = list.getChildAt(index);
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_error_title)).getText().toString();
    }

    /** A finger drags the view down from its top. */
    private void pullDown(View view) {
        // All four events share down time t; the finger moves from y 10 to 200 to 500 in 50 ms
        // steps, a 490-pixel drag, and settle lets the refresh run.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 500, 0));
        driver.settle();
    }

    /** Another device talking to the server (region GER, where the seeded accounts live). */
    private static String post(String path, String token, String form) throws IOException {
        // Requests go to the GER stub port on the loopback address.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.GER + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // A null token sends no token header, as the login call needs.
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        // The body is written before the reply is read; HttpURLConnection's getInputStream throws
        // IOException on an error status, so a failed call fails the test.
        c.getOutputStream().write(form.getBytes(UTF_8));
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }

    private static String enc(String value) {
        // Form values are URL-encoded as UTF-8, so the @ of an account and the # of a password
        // reach the server intact.
        return URLEncoder.encode(value, UTF_8);
    }
}
