/*
 * Creates charge records on the stub server and checks that the records screen shows them the same
 * way as a list, as day, month and year bar charts, in landscape, and under the owner's user
 * filter. charge() plugs in the simulated charger and starts and stops a session through commands
 * relayed by the server, using tokens from separate logins. openRecords then signs in through the
 * UI and opens ChargeRecordActivity directly with serial, user ID and user type. rows() reads the
 * list adapter's models and bars() the chart's stacked entries, so energy from one view can be
 * compared with the other.
 */
package com.brivitra.mobile.aaf.charging.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.brivitra.charging.launcher.OtherDevice.command;
import static com.brivitra.charging.launcher.OtherDevice.login;
import static com.brivitra.charging.launcher.OtherDevice.post;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.mobile.aaf.charging.activity.ChargeRecordActivity;
import com.brivitra.mobile.aaf.charging.activity.HorizontalChartActivity;
import com.brivitra.mobile.aaf.charging.fragment.ChargeRecordFragment;
import com.brivitra.mobile.aaf.charging.model.CurrentPickData;
import com.contrarywind.view.WheelView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StubServer;

/** Charge records as a list and as day/month/year charts, upright and in landscape; the owner's user filter. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class RecordsJobsTest {
    /**
     * Every record these tests create or compare is for this charger.
     */
    private static final String SN = "EL0022222240001";
    private final AppDriver driver = new AppDriver();

    @Before
    public void freshServer() {
        // Stops and restarts the stub server so each test starts from a server started for it.
        StubServer.start().stop();
        StubServer.start();
        // Set before every test and cleared in normalSpeed, so the property does not reach other
        // test classes.
        System.setProperty("stub.simSpeed", "3600");
    }

    @After
    public void normalSpeed() {
        System.clearProperty("stub.simSpeed");
    }

    @Test
    public void ownerSeesTwoNewChargesInListChartsAndLandscapeAndFiltersBySharer() {
        // One charge per account, owner first, so today gets one record each.
        charge(login("owner@example.com", "Owner#2024"));
        charge(login("sharer@example.com", "Sharer#2024"));
        openRecords("owner@example.com", "Owner#2024", "u1001", 1);

        List<String[]> rows = rows();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The two new records lead the list, both dated today.
        assertEquals(today, rows.get(0)[0]);
        assertEquals(today, rows.get(1)[0]);
        float ownerKwh = 0, sharerKwh = 0;
        // Splits the two new rows by user name; any name but the owner's counts as the sharer's.
        for (String[] row : rows.subList(0, 2)) {
            if (row[1].equals("Olivia Owner")) ownerKwh = Float.parseFloat(row[2]);
            else sharerKwh = Float.parseFloat(row[2]);
        }
        assertTrue(ownerKwh > 0 && sharerKwh > 0);

        toggleChart();
        // The day of month from yyyy-MM-dd picks the bar at index day - 1, e.g. index 14 on the
        // 15th.
        int day = Integer.parseInt(today.substring(8));
        float[] todayBar = bars().get(day - 1);
        // Each stacked bar holds the owner's part first and the sharer's second.
        assertEquals(ownerKwh, todayBar[0], 0.051);
        assertEquals(sharerKwh, todayBar[1], 0.051);
        float monthTotal = total(bars());

        driver.click("@tv_month");
        driver.waitFor(500);
        int month = Integer.parseInt(today.substring(5, 7));
        // The month view's bar for this month, e.g. index 2 in March, must sum to the day view's
        // total.
        assertEquals(monthTotal, sum(bars().get(month - 1)), 0.25);
        float yearTotal = total(bars());

        driver.click("@tv_year");
        driver.waitFor(500);
        List<float[]> years = bars();
        // The year view's last bar is this year and must match the month view's total.
        assertEquals(yearTotal, sum(years.get(years.size() - 1)), 0.25);

        driver.click("@iv_horizontal");
        driver.waitFor(500);
        assertTrue(driver.top() instanceof HorizontalChartActivity);
        // The landscape chart is checked at the last index taken from the upright year view.
        assertEquals(yearTotal, sum(bars().get(years.size() - 1)), 0.25);
        driver.click("@iv_horizontal");
        assertTrue(driver.top() instanceof ChargeRecordActivity);

        // After filtering to the sharer every owner part is 0, and the list, title and first row
        // follow the filter.
        driver.click("All");
        driver.click("Sam Sharer");
        driver.click("@iv_right_confirm");
        driver.waitFor(500);
        for (float[] bar : bars()) assertEquals(0, bar[0], 0);
        toggleChart();
        rows = rows();
        assertEquals("Sam Sharer", ((TextView) driver.find("@tv_title")).getText().toString());
        for (String[] row : rows) assertEquals("Sam Sharer", row[1]);
        assertEquals(today, rows.get(0)[0]);
    }

    @Test
    public void sharerIsFixedToItsOwnRecordsWithoutFilter() {
        // User type 2 opens the screen as the sharer.
        openRecords("sharer@example.com", "Sharer#2024", "u1002", 2);
        driver.click("Charging history");
        // The bottom filter bar is hidden for a sharer.
        assertEquals(View.GONE, driver.top().findViewById(id("bottom_view")).getVisibility());
        List<String[]> rows = rows();
        // No charge runs in this test, so these are the sharer's seeded records.
        assertTrue(rows.size() >= 2);
        for (String[] row : rows) assertEquals("Sam Sharer", row[1]);
        assertFalse(driver.screenTexts().contains("Sharer"));
        toggleChart();
        for (float[] bar : bars()) assertEquals(0, bar[0], 0);
    }

    @Test
    public void pickingAMonthAndAYearAcrossTheirEndsChartsTheListedRecordsOfThatPeriod() {
        openRecords("owner@example.com", "Owner#2024", "u1001", 1);
        // The list is read once, before any picking, and gives the expected energy for every
        // period checked below.
        List<String[]> rows = rows();
        toggleChart();
        // December of last year and the month forty days back; the latter lies in last year too
        // when today is in January or early February.
        Calendar lastDecember = Calendar.getInstance(), seeded = Calendar.getInstance();
        lastDecember.add(Calendar.YEAR, -1);
        lastDecember.set(Calendar.MONTH, Calendar.DECEMBER);
        seeded.add(Calendar.DAY_OF_MONTH, -40); // a seeded record, one or two months back
        for (Calendar c : new Calendar[]{lastDecember, seeded}) {
            String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
            driver.click("@rv_calendar");
            // The year wheel index is the year minus this year plus 1, so last year is 0 and this
            // year 1; the month wheel takes Calendar's zero-based month, 11 for December.
            pick("@options1", c.get(Calendar.YEAR) - Calendar.getInstance().get(Calendar.YEAR) + 1);
            pick("@options2", c.get(Calendar.MONTH));
            driver.click("@tv_ok");
            driver.waitFor(500);
            assertEquals(month, ((TextView) driver.find("@tv_day_range")).getText().toString());
            List<float[]> days = bars();
            // One bar per calendar day, e.g. 31 for December.
            assertEquals(c.getActualMaximum(Calendar.DAY_OF_MONTH), days.size());
            for (int day = 1; day <= days.size(); day++)
                assertEquals(listed(rows, String.format("%s-%02d", month, day)), sum(days.get(day - 1)), 0.05);
            driver.click("@rv_calendar");
            // Reopening shows the wheels at the chosen year and month, whose texts join into
            // yyyy-MM; Cancel then closes the picker.
            assertEquals(month, selected("@options1") + "-" + selected("@options2"));
            driver.click("@tv_cancel");
        }
        // At least one of the two months holds a seeded record.
        assertTrue(total(bars()) > 0);

        driver.click("@tv_month");
        driver.click("@rv_calendar");
        String lastYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - 1);
        // Month mode with year index 0 charts last year, whose bars must total the listed energy
        // of rows dated that year.
        pick("@options1", 0);
        driver.click("@tv_ok");
        driver.waitFor(500);
        assertEquals(lastYear, ((TextView) driver.find("@tv_day_range")).getText().toString());
        assertEquals(listed(rows, lastYear), total(bars()), 0.25);
    }

    // ---- the user's steps ----

    private void openRecords(String account, String password, String userId, int userType) {
        // Fixed waits cover the start, the login request and the screen's first load, since no
        // view is waited for here.
        driver.launch();
        driver.waitFor(1500);
        driver.click("Agree");
        driver.type("@et_username", account);
        driver.type("@et_password", password);
        driver.click("@bt_login");
        driver.waitFor(2000);
        // as ChargerDetailActivity's history button does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChargeRecordActivity.class);
        intent.putExtra(ChargeRecordActivity.DEV_SN, SN).putExtra(ChargeRecordActivity.USER_ID, userId)
                .putExtra(ChargeRecordActivity.USER_TYPE, userType);
        driver.open(intent);
        driver.waitFor(1000);
    }

    /** The title bar's page switch (list / chart), an image without an id. */
    private void toggleChart() {
        ((ViewGroup) driver.find("@ll_left_image")).getChildAt(0).performClick();
        // The half-second lets the other page show before callers read it.
        driver.waitFor(500);
    }

    /** Rows of the records list: date, user name, energy (kWh). */
    private List<String[]> rows() {
        // Reads the adapter's models rather than views, so rows scrolled out of sight are
        // included; the list page must be shown, as recycler_view is looked up in the top
        // activity.
        ChargeRecordFragment.ChargeListAdapter adapter = (ChargeRecordFragment.ChargeListAdapter)
                ((RecyclerView) driver.top().findViewById(id("recycler_view"))).getAdapter();
        List<String[]> rows = new ArrayList<>();
        adapter.getModels().forEach(o -> rows.add(new String[]{o.getDate(), o.getUserName(), o.getPower()}));
        return rows;
    }

    /** The shown chart's stacked bars, one per x position: {owner kWh, sharer kWh}. */
    private List<float[]> bars() {
        CombinedChart chart = (CombinedChart) driver.find("@asw_combine_chart");
        List<float[]> bars = new ArrayList<>();
        // Only the first bar data set is read; getYVals gives each entry's stacked values.
        for (BarEntry e : chart.getData().getBarData().getDataSets().get(0).getEntries()) bars.add(e.getYVals());
        return bars;
    }

    /** Energy (kWh) of the listed records whose date starts with this prefix. */
    private static float listed(List<String[]> rows, String datePrefix) {
        float kwh = 0;
        // A yyyy-MM prefix sums a month, a yyyy prefix a year.
        for (String[] row : rows) if (row[0].startsWith(datePrefix)) kwh += Float.parseFloat(row[2]);
        return kwh;
    }

    /** Turns a picker wheel to this row as a finger would: a tap on the row above or below the middle moves it one row. */
    private void pick(String wheelId, int index) {
        WheelView wheel = (WheelView) driver.waitForView(wheelId, 5000);
        // index must be a row the wheel has, as the loop taps until the current item equals it.
        while (wheel.getCurrentItem() != index) {
            // The tap lands a seventh of the height above the middle when the target is lower,
            // below it when higher; for a 700-pixel wheel moving up that is y = 350 - 100 = 250.
            float y = wheel.getHeight() / 2f + (index < wheel.getCurrentItem() ? -1 : 1) * wheel.getHeight() / 7f;
            wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
            driver.settle();
        }
    }

    private String selected(String wheelId) {
        WheelView wheel = (WheelView) driver.find(wheelId);
        // Returns the text of the item at the wheel's current position.
        return ((CurrentPickData) wheel.getAdapter().getItem(wheel.getCurrentItem())).getText();
    }

    private int id(String name) {
        // Looks the ID up by name in the top activity's package; getIdentifier gives 0 when no
        // such ID exists.
        return driver.top().getResources().getIdentifier(name, "id", driver.top().getPackageName());
    }

    private static float sum(float[] bar) {
        // A bar's two stacked parts, owner plus sharer.
        return bar[0] + bar[1];
    }

    private static float total(List<float[]> bars) {
        float total = 0;
        for (float[] bar : bars) total += sum(bar);
        return total;
    }

    // ---- the simulated charger: plug in, StartChg and StopChg relayed by the server, unplug ----

    private static void charge(String token) {
        // The simulated charger is plugged in before the start command.
        post("sim/pile/plug?devSn=" + SN, null);
        // errorCode 0 means the relayed command was accepted; the one-second pause between start
        // and stop lets the session run before StopChg.
        assertEquals(0, command(token, SN, "{\"key\":\"RRPC/StartChg\",\"data\":{\"StartType\":5}}").get("errorCode").getAsInt());
        sleep(1000);
        assertEquals(0, command(token, SN, "{\"key\":\"RRPC/StopChg\",\"data\":{\"StopCode\":1}}").get("errorCode").getAsInt());
        post("sim/pile/unplug?devSn=" + SN, null);
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it; the charge still goes on to
            // StopChg.
            Thread.currentThread().interrupt();
        }
    }
}
