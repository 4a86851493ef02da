package com.brivitra.mobile.aaf.profile;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivitra.charging.R;
import com.brivitra.charging.launcher.AppDriver;
import com.brivitra.charging.launcher.AppTestRunner;
import com.brivitra.mobile.aaf.charging.activity.MainActivity;
import com.brivitra.mobile.aaf.user.activity.AppFeedbackActivity;
import com.brivitra.mobile.aaf.user.activity.LoginActivity;
import com.brivitra.mobile.aaf.user.activity.ModifyEmailSuccessActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import stubs.server.StubServer;

/** Edit profile, change password, change e-mail, delete account, feedback, pages. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class ProfileJobsTest {
    private static final String OWNER = "owner@example.com", PASSWORD = "Owner#2024";
    private final StubServer server = StubServer.start();
    private final AppDriver driver = new AppDriver();

    /** These tests change the account: the next test gets a freshly seeded server. */
    @After
    public void reseed() {
        server.stop();
        System.clearProperty("device.gallery");
    }

    /** A new name, address and photo are saved; the drawer and the next session show them. */
    @Test
    public void editProfileSavesNameAddressAndPhoto() throws IOException {
        gallery(1);
        openDrawer();
        driver.click("@iv_edit_profile");
        driver.click("Edit photo");
        pick(1);
        driver.click("@picture_tv_ok");
        assertTrue(driver.waitUntil(() -> !home().get("avatar").getAsString().isEmpty(), 5000));
        driver.waitFor(1000); // the screen reloads the profile after the upload and refills the fields, as a user would wait for
        driver.type("@et_name", "Olivia Newname");
        driver.type("@et_address", "3 New Road, York");
        driver.click("@tv_country");
        driver.click("Albania");
        driver.type("@et_search", "Chi");
        driver.click("China"); // chosen while the first choice is filtered out of the list
        driver.type("@et_search", "");
        driver.click("@iv_confirm");
        assertEquals("China", ((TextView) driver.find("@tv_country")).getText().toString());
        driver.click("Save");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof MainActivity && driver.find("Olivia Newname") != null, 5000));

        JsonObject home = home();
        assertEquals("Olivia Newname", home.get("userName").getAsString());
        assertEquals("3 New Road, York", home.get("address").getAsString());
        assertEquals(200, statusCode("http://127.0.0.1:" + StubServer.GER + "/files/" + home.get("avatar").getAsString()));
    }

    /** A wrong current password is refused; the right one changes it and signs out; only the new one logs in. */
    @Test
    public void changePasswordRefusesWrongCurrentOneThenSignsOut() {
        openDrawer();
        driver.click("Account and security");
        driver.click("Change password");
        driver.type("@et_old_pwd", "Wrong#2024");
        driver.type("@et_new_pwd", "Newpass#2025");
        driver.type("@et_confirm_pwd", "Newpass#2025");
        driver.click("Save");
        assertTrue(driver.waitUntil(() -> "Operation failed".equals(ShadowToast.getTextOfLatestToast()), 3000));

        driver.type("@et_old_pwd", PASSWORD);
        driver.click("Save");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof LoginActivity, 3000));
        assertTrue(login(OWNER, PASSWORD) instanceof LoginActivity);
        assertTrue(login(OWNER, "Newpass#2025") instanceof MainActivity);
    }

    /**
     * An address already bound is refused, a wrong code too; the sent code binds the new address, which then logs in.
     * Then a new phone number with the dial code the screen shows (44) is bound with that code and logs in.
     */
    @Test
    public void changeEmailRefusesBoundAddressAndWrongCodeThenPhone() throws IOException {
        openDrawer();
        driver.click("Account and security");
        driver.click("Security settings");
        driver.click("@tv_email");
        driver.type("@et_email", "sharer@example.com");
        driver.click("@bt_continue");
        driver.waitForView("This account is already registered", 3000);
        driver.click("OK");
        driver.type("@et_email", "olivia@new.example");
        driver.click("@bt_continue");
        String code = code("olivia@new.example");
        driver.type("@vc_code", code.equals("000000") ? "111111" : "000000");
        driver.waitForView("Wrong verification code", 3000);
        driver.type("@vc_code", code);
        assertTrue(driver.waitUntil(() -> driver.top() instanceof ModifyEmailSuccessActivity, 3000));
        driver.click("Sign in");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof LoginActivity, 3000));
        assertTrue(login("olivia@new.example", PASSWORD) instanceof MainActivity);

        driver.waitForView("EL0022222240001", 5000);
        driver.click("Cancel"); // the firmware update tip
        driver.click("@iv_head_photo");
        driver.click("Account and security");
        driver.click("Security settings");
        driver.click("@tv_phone");
        driver.waitForView("7700900111", 3000); // the bound number and its dial code are filled in
        driver.type("@et_phone", "7700900222");
        driver.click("@bt_continue");
        driver.type("@vc_code", code("7700900222"));
        driver.click("Sign in");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof LoginActivity, 3000));
        assertTrue(login("7700900222", PASSWORD) instanceof MainActivity);
        assertEquals(44, JsonParser.parseString(post("login", null, "account=7700900222&password=" + URLEncoder.encode(PASSWORD, UTF_8)
                + "&deviceType=android&deviceId=1")).getAsJsonObject().getAsJsonObject("data").get("reCode").getAsInt());
    }

    /** A wrong code keeps the account; the sent code deletes it, signs out, and the next login is refused. */
    @Test
    public void deleteAccountWithTheSentCodeThenLoginIsRefused() {
        openDrawer();
        driver.click("Delete account");
        driver.waitForView("Account: owner@example.com", 3000);
        driver.click("@bt_agree");
        String code = code(OWNER);
        driver.type("@vc_code", code.equals("000000") ? "111111" : "000000");
        assertTrue(driver.waitUntil(() -> "Operation failed".equals(ShadowToast.getTextOfLatestToast()), 3000));

        driver.click("@bt_agree");
        driver.type("@vc_code", code(OWNER));
        driver.click("OK");
        assertTrue(driver.waitUntil(() -> driver.top() instanceof LoginActivity, 3000));
        assertTrue(login(OWNER, PASSWORD) instanceof LoginActivity);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
    }

    /** Feedback with a screenshot is kept by the server with that file attached. */
    @Test
    public void feedbackWithScreenshotIsKept() throws IOException {
        writeFeedbackWithOneScreenshot();
        driver.click("@bt_send");
        driver.waitForView("Feedback sent", 5000);
        List<String> kept = server.feedback();
        assertEquals(1, kept.size());
        assertTrue(kept.get(0), kept.get(0).contains("\"title\":\"Cable lock\"") && kept.get(0).contains("\"attachments\":[\"feedback/"));
        driver.click("OK");
        assertTrue(driver.top() instanceof MainActivity);
    }

    /** A screenshot that the server refuses to store is left out, and the feedback is still sent. */
    @Test
    public void feedbackIsSentWithoutAScreenshotThatFailsToUpload() throws IOException {
        writeFeedbackWithOneScreenshot();
        new FileOutputStream(((AppFeedbackActivity) driver.top()).getSelectPic().get(0).getCompressPath()).close(); // now empty
        driver.click("@bt_send");
        driver.waitForView("Feedback sent", 5000);
        assertTrue(server.feedback().get(0).contains("\"attachments\":[]"));
    }

    /** The picker refuses a seventh image; feedback without screenshots is sent as well. */
    @Test
    public void feedbackRefusesSeventhImageAndSendsWithoutScreenshots() throws IOException {
        gallery(7);
        openDrawer();
        driver.click("Feedback");
        driver.click("@tv_upload_file_name");
        pick(7);
        driver.waitForView("Select up to 6 images", 2000);
        driver.click("@btnOk");
        assertEquals("6 picked", "6", ((TextView) driver.find("@tv_media_num")).getText().toString());
        driver.click("Cancel");
        driver.type("@et_title", "Idea");
        driver.type("@tv_message", "A dark theme, please.");
        driver.click("@bt_send");
        driver.waitForView("Feedback sent", 5000);
        assertTrue(server.feedback().get(0).contains("\"attachments\":[]"));
    }

    /** The manuals, Q&A, terms and privacy pages open at the server's address and have their text. */
    @Test
    public void manualsQaTermsAndPrivacyOpen() throws IOException {
        openDrawer();
        driver.click("Download");
        String[][] rows = {{"Installation manual", "Installation Manual"}, {"User manual", "User Manual"}, {"Q&A", "Questions and Answers"}};
        for (String[] row : rows) {
            driver.click(row[0]);
            assertPage(row[1]);
            driver.back();
        }
        driver.back();
        openAbout();
        for (String link : new String[] {"Terms of Service", "Privacy Policy"}) {
            driver.click(link);
            assertPage(link);
            driver.back();
        }
    }

    private void openAbout() {
        driver.click("@iv_head_photo");
        driver.click("About");
        driver.waitForView("1.2.0", 2000);
    }

    /** The shown web view has loaded a page of the server whose text names it. */
    private void assertPage(String name) throws IOException {
        WebView web = (WebView) driver.waitForView("@webview", 3000);
        String url = web.getUrl();
        assertTrue(url, url.startsWith("http://127.0.0.1:") && url.endsWith("?language=en"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        String html = new String(c.getInputStream().readAllBytes(), UTF_8);
        assertTrue(name + ": " + html, html.contains(name));
    }

    /** Images in the phone's gallery: count distinct PNG files. */
    private static void gallery(int count) throws IOException {
        Random random = new Random(count);
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
            for (int p = 0; p < 96 * 96; p++) {
                image.setRGB(p % 96, p / 96, random.nextInt());
            }
            File file = File.createTempFile("photo", ".png");
            file.deleteOnExit();
            ImageIO.write(image, "png", file);
            paths.add(file.getPath());
        }
        System.setProperty("device.gallery", String.join(",", paths));
    }

    /** Ticks the first count images of the picker's grid (cell 0 is the camera). */
    private void pick(int count) {
        RecyclerView grid = (RecyclerView) driver.waitForView("@picture_recycler", 3000);
        driver.waitUntil(() -> grid.getChildCount() > count, 3000);
        for (int i = 1; i <= count; i++) {
            ((ViewGroup) grid.getChildAt(i)).findViewById(R.id.btnCheck).performClick();
            driver.settle();
        }
    }

    private void writeFeedbackWithOneScreenshot() throws IOException {
        gallery(1);
        openDrawer();
        driver.click("Feedback");
        driver.type("@et_title", "Cable lock");
        driver.type("@tv_message", "The lock sticks when cold.");
        driver.click("@tv_upload_file_name");
        pick(1);
        driver.click("@picture_tv_ok");
        driver.waitForView("Add screenshots(1)", 3000);
    }

    private void openDrawer() {
        driver.launch();
        driver.click("Agree");
        assertTrue(login(OWNER, PASSWORD) instanceof MainActivity);
        driver.waitForView("EL0022222240001", 5000);
        driver.click("Cancel"); // the firmware update tip
        driver.click("@iv_head_photo");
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
        driver.waitFor(300); // the keyboard opens 200 ms after the code view
        String code = server.verificationCode(target);
        assertNotNull(code);
        return code;
    }

    /** The owner's home data as another session of the same account reads it. */
    private static JsonObject home() {
        try {
            String token = JsonParser.parseString(post("login", null, "account=" + URLEncoder.encode(OWNER, UTF_8) + "&password="
                    + URLEncoder.encode(PASSWORD, UTF_8) + "&deviceType=android&deviceId=1")).getAsJsonObject()
                    .getAsJsonObject("data").get("token").getAsString();
            return JsonParser.parseString(post("home", token, "")).getAsJsonObject().getAsJsonObject("data");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String post(String method, String token, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + StubServer.GER + "/aicharging/app/" + method + ".json").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        c.getOutputStream().write(form.getBytes(UTF_8));
        return new String(c.getInputStream().readAllBytes(), UTF_8);
    }

    private static int statusCode(String url) throws IOException {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }
}
