package com.brivitra.mobile.aaf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import com.brivitra.mobile.aaf.service.charge.api.interceptor.ApiRequestInterceptor;
import com.brivitra.mobile.aaf.user.activity.LoginActivity;
import com.obrito.lib.core.util.PreferenceUtils;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** Log in, register, reset a forgotten password, change the language. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {
    private final StubServer server = StubServer.start();
    private final AppDriver driver = new AppDriver();

    /** Registering and resetting change accounts: the next test gets a freshly seeded server. */
    @After
    public void reseed() {
        server.stop();
    }

    /** A wrong password is refused with the app's toast; a good one opens Main, and a restart goes straight there. */
    @Test
    public void loginRefusesWrongPasswordAndKeepsTheSession() {
        loginScreen();
        assertTrue(login("owner@example.com", "Owner#2025") instanceof LoginActivity);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertEquals("the loading dialog is gone", 1, driver.roots().size());
        Activity main = login("owner@example.com", "Owner#2024");
        assertTrue(main instanceof MainActivity);

        ApiRequestInterceptor.setToken("");
        driver.launch();
        assertTrue(driver.waitUntil(() -> driver.top() instanceof MainActivity && driver.top() != main, 5000));
        driver.waitForView("Olivia Owner", 5000);
    }

    /** By e-mail: the code the stand-in sent, a new password, then that password logs in. */
    @Test
    public void registerByEmailWithTheSentCode() {
        loginScreen();
        driver.click("Register");
        driver.click("@tv_email");
        driver.type("@et_email", "new.owner@example.com");
        driver.click("@cb_check");
        driver.click("@bt_confirm");
        driver.type("@vc_code", code("new.owner@example.com"));
        createPassword("Charge2025");
        driver.waitForView("Your account has been created", 5000);
        driver.click("Continue");
        assertTrue(login("new.owner@example.com", "Charge2025") instanceof MainActivity);
    }

    /** By phone, with the error paths: a registered e-mail is refused, a wrong code keeps the user on the code. */
    @Test
    public void registerByPhoneRefusesTakenAccountAndWrongCode() {
        loginScreen();
        driver.click("Register");
        driver.click("@cb_check");
        driver.click("@tv_email");
        driver.type("@et_email", "sharer@example.com");
        driver.click("@bt_confirm");
        driver.waitForView("This account is already registered", 5000);
        driver.click("OK");
        driver.click("@tv_phone");
        driver.type("@et_phone", "15199887766");
        driver.click("@bt_confirm");
        String code = code("15199887766");
        driver.type("@vc_code", code.equals("000000") ? "111111" : "000000");
        driver.waitForView("Wrong verification code", 5000);
        driver.type("@vc_code", code);
        createPassword("Phone2025");
        driver.waitForView("Your account has been created", 5000);
        driver.click("Continue");
        assertTrue(login("15199887766", "Phone2025") instanceof MainActivity);
    }

    /** An unknown address is refused; a known one gets a code, and only the new password logs in afterwards. */
    @Test
    public void resetForgottenPassword() {
        loginScreen();
        driver.click("Forgot password");
        driver.click("@tv_email");
        driver.type("@et_email", "nobody@example.com");
        driver.click("@bt_confirm");
        driver.waitForView("No account uses this e-mail address", 5000);
        driver.type("@et_email", "owner@example.com");
        driver.click("@bt_confirm");
        driver.type("@vc_code", code("owner@example.com"));
        createPassword("Reset2025");
        driver.waitForView("Your password has been reset", 5000);
        driver.click("Continue");
        assertTrue(login("owner@example.com", "Owner#2024") instanceof LoginActivity);
        assertTrue(login("owner@example.com", "Reset2025") instanceof MainActivity);
    }

    /** The choice is stored, applied to the app's resources, and the app restarts at the splash in that language, as it starts again later. */
    @Test
    public void changeLanguageRestartsInTheChosenLocale() {
        Activity login = loginScreen();
        int seen = server.requests().size();
        driver.click("@tv_change_language");
        driver.click("Deutsch");
        driver.click("@iv_confirm");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof LoginActivity && driver.top() != login, 5000));
        assertTrue(server.requests().subList(seen, server.requests().size()).stream().anyMatch(r -> r.endsWith("/appUpdateInfo.json")));
        assertEquals("de", PreferenceUtils.getStringPref("k_language", ""));
        assertEquals("de", RuntimeEnvironment.getApplication().getResources().getConfiguration().getLocales().get(0).getLanguage());
        driver.waitForView("Deutsch", 2000);
        driver.waitForView("Anmelden", 2000);
        driver.restart();
        driver.waitForView("Anmelden", 5000);
    }

    private Activity loginScreen() {
        driver.launch();
        driver.click("Agree");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof LoginActivity, 5000));
        return driver.top();
    }

    /** Logs in from the login screen and returns the screen it leads to once the request is answered. */
    private Activity login(String account, String password) {
        driver.type("@et_username", account);
        driver.type("@et_password", password);
        int seen = server.requests().size();
        driver.click("@bt_login");
        driver.waitUntil(() -> server.requests().size() > seen, 3000);
        driver.waitUntil(() -> !(driver.top() instanceof LoginActivity), 1000);
        return driver.top();
    }

    private String code(String target) {
        driver.waitForView("@vc_code", 5000);
        driver.waitFor(300); // the screen shows the keyboard 200 ms after it opens
        return server.verificationCode(target);
    }

    private void createPassword(String password) {
        driver.type("@et_pwd", password);
        driver.type("@et_confirm", password);
        driver.click("@bt_register");
    }
}
