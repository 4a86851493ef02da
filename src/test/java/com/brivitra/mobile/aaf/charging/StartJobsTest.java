/*
 * Checks the app's first start: the terms dialog with its two links and its Agree and Cancel
 * outcomes, the update dialog in optional and forced form, and which server region requests go to
 * as the country code changes. Each test gets its own StubServer.start() through the instance
 * field and drives the app with AppDriver. The update tests switch the stub through system
 * properties, which clearSettings removes after every test. Regions are read from the server's own
 * request log, not from the app.
 */
package com.brivitra.mobile.aaf.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.mobile.aaf.user.activity.LoginActivity;
import com.obrito.lib.core.util.PreferenceUtils;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubs.server.StubServer;

/** The start of the app: terms, update check, server region. */
@RunWith(AppTestRunner.class)
public class StartJobsTest {
    /**
     * JUnit builds a new instance per test, so start() runs before each test's launch.
     */
    private final StubServer server = StubServer.start();
    private final AppDriver driver = new AppDriver();

    @After
    public void clearSettings() {
        // Cleared after every test, even a failing one, so a later launch sees no update offer.
        System.clearProperty("stub.latestVersion");
        System.clearProperty("stub.forceUpdate");
    }

    /** Both links open the server's pages in the web dialog; Agree is stored and leads to Login. */
    @Test
    public void termsLinksOpenPagesAndAgreeLeadsToLogin() throws Exception {
        driver.launch();
        for (String link : new String[] {"Terms of Service", "Privacy Policy"}) {
            // Waiting for Agree each round makes sure the terms dialog is back before the next
            // link is clicked.
            driver.waitForView("Agree", 5000);
            driver.clickLink(link);
            // The Robolectric shadow gives the URL the web dialog loaded; fetching it must answer
            // 200, with the URL as the failure message.
            String url = shadowOf((WebView) driver.waitForView("@webview", 2000)).getLastLoadedUrl();
            assertEquals(url, 200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
            driver.back();
        }
        driver.click("Agree");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof LoginActivity, 5000));
        // Agree stores true; Cancel leaves it false, as the next test checks.
        assertTrue(PreferenceUtils.getBooleanPref("Privacy_Agreement", false));
    }

    @Test
    public void cancelOnTheTermsClosesTheApp() {
        driver.launch();
        driver.click("Cancel");
        // No activity on top means the app closed.
        assertNull(driver.top());
        assertFalse(PreferenceUtils.getBooleanPref("Privacy_Agreement", false));
    }

    /** Upgrade tag 1: the dialog can be closed and the start goes on to the terms. */
    @Test
    public void newerVersionOffersAnUpdateThatCanBeClosed() {
        System.setProperty("stub.latestVersion", "1.3.0");
        driver.launch();
        // A positive width shows the dialog was laid out, not merely created.
        assertTrue("the dialog has a width", driver.waitForView("Version 1.3.0 is available.", 5000).getWidth() > 0);
        driver.click("@close_img");
        driver.waitForView("Agree", 5000);
    }

    /** Upgrade tag 2: no close button; back leaves the app. */
    @Test
    public void forcedUpdateCannotBeClosed() {
        System.setProperty("stub.latestVersion", "1.3.0");
        // forceUpdate gives the same offer without a close button, and back exits the app instead
        // of dismissing it.
        System.setProperty("stub.forceUpdate", "true");
        driver.launch();
        driver.waitForView("Version 1.3.0 is available.", 5000);
        assertNull(driver.find("@close_img"));
        driver.back();
        assertNull(driver.top());
    }

    /**
     * No code yet goes to CN; the fetched code 49 (a GER node) to GER, and Register's dial code 65 changes neither
     * Login's country nor the region; the login picker's 86 to CN, 1 to SGP.
     */
    @Test
    public void requestsGoToTheRegionOfTheCountryCode() {
        // Counting earlier requests lets the check look only at those made by this launch.
        int seen = server.requests().size();
        driver.launch();
        driver.click("Agree");
        List<String> start = server.requests().subList(seen, server.requests().size());
        // Log entries read as region, method and path; with no code stored the country config goes
        // to CN, and the code it returns, 49, is then stored.
        assertTrue(start.toString(), start.contains("CN POST /aicharging/app/countryConfig.json"));
        assertEquals("49", PreferenceUtils.getStringPref("countryCode", ""));
        driver.type("@et_username", "owner@example.com");
        // A wrong password keeps the app on Login, so each loginRegion call can press the button
        // again.
        driver.type("@et_password", "not-the-password");
        assertEquals("GER", loginRegion());
        driver.click("Register");
        driver.click("@tv_select_select_country");
        driver.type("@et_search", "Singapore");
        // Picking +65 on Register must change neither Login's country label nor the next request's
        // region.
        driver.click("+ 65");
        driver.click("@iv_confirm");
        driver.back();
        assertEquals("Register's dial code leaves Login's country alone", "Germany",
                ((TextView) driver.waitForView("@tv_select_country", 2000)).getText().toString());
        assertEquals("GER", loginRegion());
        pickCountry("China", "+ 86");
        assertEquals("CN", loginRegion());
        pickCountry("United States", "+ 1");
        // Dial code 1 is served by SGP.
        assertEquals("SGP", loginRegion());
    }

    /**
     * Opens Login's country picker, searches by name, taps the dial code and confirms; OK closes
     * the dialog that follows.
     */
    private void pickCountry(String name, String code) {
        driver.click("@tv_select_country");
        driver.type("@et_search", name);
        driver.click(code);
        driver.click("@iv_confirm");
        driver.click("OK");
    }

    private String loginRegion() {
        // Clicks login, waits up to five seconds for any new request and returns the region of the
        // last one logged; if none arrives the assertion fails here.
        int seen = server.requests().size();
        driver.click("@bt_login");
        assertTrue(driver.waitUntil(() -> server.requests().size() > seen, 5000));
        return server.lastRegion();
    }
}
