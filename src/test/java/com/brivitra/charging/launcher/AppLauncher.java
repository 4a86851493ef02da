package com.brivitra.charging.launcher;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import stubs.server.StubServer;

/** The README's start command: the back-end stand-in on this machine, then the app under Robolectric. */
public final class AppLauncher {
    public static void main(String[] args) {
        StubServer.start();
        Result result = new JUnitCore().run(LaunchScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.out.println("[launcher] " + (result.wasSuccessful() ? "done" : "failed"));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
