/*
 * Drives a debug-only path of the app: it logs in as the owner, checks that a long press on the
 * home greeting leaves a release build on Main, then switches BuildConfig.BUILD_TYPE to debug,
 * restarts and uses the BLE debug screen to write to the bench charger. Success is read back from
 * the stub server, whose tripletExist flag for that serial must go from 0 to 1. The build type is
 * put back in a finally block, so later tests see the real value even after a failure.
 */
package com.brivitra.mobile.aaf.charging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.brivitra.charging.launcher.OtherDevice.login;
import static com.brivitra.charging.launcher.OtherDevice.post;

import com.brivitra.charging.BuildConfig;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.mobile.aaf.charging.activity.BleTextActivity;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import stubs.server.StubServer;

/** The BLE debug screen, reached by a long press on the home greeting in debug builds only. */
@RunWith(AppTestRunner.class)
public class DebugJobsTest {
    private static final String BENCH = "EL0022222240004"; // the serial the debug screen connects to
    private final AppDriver driver = new AppDriver();

    @Before
    public void freshServer() {
        StubServer.start().stop();
        StubServer.start();
    }

    @Test
    public void debugBuildWritesRawCommandsToTheCharger() throws Exception {
        // Kept so the finally block can restore the real build type even when an assertion fails.
        String savedBuildType = BuildConfig.BUILD_TYPE;
        driver.launch();
        driver.click("Agree");
        driver.type("@et_username", "owner@example.com");
        driver.type("@et_password", "Owner#2024");
        driver.click("@bt_login");
        driver.waitForView("@tv_morning", 10000);
        driver.longClick("@tv_morning");
        assertTrue("release builds keep home", driver.top() instanceof MainActivity);

        setBuildType("debug");
        try {
            // The restart lets the app start again under the debug build type; home comes up
            // without a second login.
            driver.restart();
            driver.longClick("@tv_morning");
            assertTrue(driver.top() instanceof BleTextActivity);
            driver.waitForView("蓝牙状态:蓝牙已连接", 10000);
            // A token from a separate login lets the test ask the server directly, independent of
            // what the app shows.
            String token = login("owner@example.com", "Owner#2024");
            assertEquals(0, tripletExist(token));
            // The two debug buttons, pressed in this order, make the app write to the charger; the
            // server's flag must then turn to 1 within ten seconds.
            driver.click("@parse1");
            driver.click("@change");
            assertTrue(driver.waitUntil(() -> tripletExist(token) == 1, 10000));
        } finally {
            setBuildType(savedBuildType);
        }
    }

    /** The build type is a constant of the build; the test flips it as a debug build would have it. */
    private static void setBuildType(String type) throws ReflectiveOperationException {
        // Reads the Unsafe singleton through its private theUnsafe field, then writes the new
        // string straight into BUILD_TYPE's static slot by base and offset, which a plain
        // Field.set refuses for a static final field.
        Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
        unsafeField.setAccessible(true);
        sun.misc.Unsafe unsafe = (sun.misc.Unsafe) unsafeField.get(null);
        Field field = BuildConfig.class.getField("BUILD_TYPE");
        unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), type);
    }

    private static int tripletExist(String token) {
        // Posts to the stub server's triple-info endpoint for the bench serial with the given
        // token and returns data.tripletExist as an int.
        return post("aicharging/app/getPileTripleInfo.json?devSn=" + BENCH, token).getAsJsonObject("data").get("tripletExist").getAsInt();
    }
}
