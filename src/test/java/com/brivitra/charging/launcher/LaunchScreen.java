package com.brivitra.charging.launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way the launcher does (Application first, then the MAIN/LAUNCHER activity), runs the user steps
 * given in the system property app.script, prints the screen and writes a screenshot. Not a *Test: surefire skips it.
 *
 * Steps, separated by ';': click TEXT|@id, longclick TEXT|@id, link TEXT (a link inside a text), type TEXT|@id=VALUE, back, restart, wait MILLIS,
 * see TEXT (wait until shown), scan TEXT (the QR scanner reads TEXT), screen, shot NAME, pick @id=TEXT (turn a picker wheel to TEXT), post PATH (a POST to the back-end stand-in, e.g. its sim controls
 * sim/pile/plug?devSn=..), file PATH (what the system file picker returns next), open CLASS (starts that activity of the
 * app, as the screen on top would). In a value, {code:TARGET} is the verification code the back-end
 * stand-in last sent to TARGET (it prints it to its log, where a person would read it).
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class LaunchScreen {
    @Test
    public void launch() {
        AppDriver driver = new AppDriver();
        driver.launch();
        driver.waitFor(1500);
        String script = System.getProperty("app.script", "");
        for (String raw : script.split(";")) {
            String step = raw.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("[launcher] > " + step);
            String op = step.split("\\s+", 2)[0];
            String arg = step.length() > op.length() ? step.substring(op.length()).trim() : "";
            switch (op) {
                case "click": driver.click(arg); driver.waitFor(300); break;
                case "longclick": driver.longClick(arg); driver.waitFor(300); break;
                case "link": driver.clickLink(arg); driver.waitFor(300); break;
                case "type": {
                    int eq = arg.indexOf('=');
                    driver.type(arg.substring(0, eq), Steps.expand(arg.substring(eq + 1)));
                    break;
                }
                case "back": driver.back(); driver.waitFor(300); break;
                case "restart": driver.restart(); driver.waitFor(1500); break;
                case "wait": driver.waitFor(Long.parseLong(arg)); break;
                case "scan": com.uuzuche.lib_zxing.activity.CaptureFragment.setNextScanResult(arg); driver.waitFor(300); break; // the camera reads TEXT
                case "see": driver.waitForView(arg, 10000); break;
                case "screen": print(driver); break;
                case "file": driver.pickedFile = new java.io.File(arg); break;
                case "open": driver.open(new android.content.Intent().setClassName(driver.top(), arg)); break;
                case "shot": System.out.println("[launcher] screenshot " + driver.screenshot(arg)); break;
                case "pick": {
                    int eq = arg.indexOf('=');
                    driver.pick(arg.substring(0, eq), arg.substring(eq + 1));
                    break;
                }
                case "post": System.out.println("[launcher] " + Steps.post(arg)); driver.waitFor(300); break;
                default: throw new IllegalArgumentException("unknown step: " + step);
            }
        }
        print(driver);
        System.out.println("[launcher] screenshot " + driver.screenshot("launch"));
    }

    private static void print(AppDriver driver) {
        System.out.println("[launcher] on screen:");
        for (String line : driver.screenTexts()) {
            System.out.println("[screen] " + line);
        }
    }
}
