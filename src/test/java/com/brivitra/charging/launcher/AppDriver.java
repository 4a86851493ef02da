package com.brivitra.charging.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as a user would: starts the launcher activity, follows started activities, clicks, types, reads the screen. */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    public AppDriver() {
        Robolectric.setupContentProvider(DeviceGallery.class, "media");
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.CAMERA"); // the user allows the picker's requests
    }

    /** Starts the MAIN/LAUNCHER activity of the manifest, as the home screen would. */
    public Activity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent);
    }

    /** Closes every activity and starts the launcher again, as after the app was closed (the process and its prefs stay). */
    public Activity restart() {
        if (!stack.isEmpty()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        while (!stack.isEmpty()) {
            stack.remove(stack.size() - 1).destroy();
        }
        return launch();
    }

    public Activity open(Intent intent) {
        try {
            if (!stack.isEmpty()) {
                ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                below.pause().stop();
            }
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            stack.add(controller);
            settle();
            return top();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is due on the main thread, opens started activities and drops finished ones, until nothing changes. */
    public void settle() {
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        c.pause().stop().destroy();
                    }
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().start().resume();
                    }
                    changed = true;
                }
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Lets time pass: the main thread's clock moves on and background work (network) gets real time. */
    public void waitFor(long millis) {
        long step = 25;
        for (long t = 0; t < millis; t += step) {
            ShadowLooper.idleMainLooper(step, java.util.concurrent.TimeUnit.MILLISECONDS);
            sleep(step);
            settle();
        }
    }

    public boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        for (long t = 0; t < timeoutMillis; t += 50) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            waitFor(50);
        }
        return condition.getAsBoolean();
    }

    /** Waits until a view with this text or @id is shown. */
    public View waitForView(String key, long timeoutMillis) {
        View[] found = new View[1];
        waitUntil(() -> (found[0] = find(key)) != null, timeoutMillis);
        if (found[0] == null) {
            throw new AssertionError("not on screen: " + key + "\n" + String.join("\n", screenTexts()));
        }
        return found[0];
    }

    /** Window roots, the topmost (last added) first: dialogs and pop-ups above activities. */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        List<View> roots = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> all = new ArrayList<>((List<View>) views.get(instance));
            for (int i = all.size() - 1; i >= 0; i--) {
                View v = all.get(i);
                if (v.isAttachedToWindow() && v.getVisibility() == View.VISIBLE && windowVisible(v)) {
                    roots.add(v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }

    private boolean windowVisible(View root) {
        for (ActivityController<? extends Activity> c : stack) {
            if (c.get().getWindow().getDecorView() == root) {
                return c == stack.get(stack.size() - 1);
            }
        }
        return true;
    }

    /** A shown view by "@id_name", or by its text (exact first, then contained), searching the topmost window first. */
    public View find(String key) {
        for (View root : roots()) {
            View v = key.startsWith("@") ? findById(root, key.substring(1)) : findByText(root, key, true);
            if (v == null && !key.startsWith("@")) {
                v = findByText(root, key, false);
            }
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private View findById(View root, String name) {
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        return id == 0 ? null : findShownById(root, id);
    }

    /** The first shown view with this id (pages of a pager repeat ids; the hidden ones are passed over). */
    private static View findShownById(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findShownById(g.getChildAt(i), id);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    private static View findByText(View view, String text, boolean exact) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String s = tv.getText().toString();
            String hint = tv.getHint() == null ? "" : tv.getHint().toString();
            if (exact ? (s.equals(text) || (s.isEmpty() && hint.equals(text))) : s.contains(text)) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findByText(g.getChildAt(i), text, exact);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps a view; a view that does not take clicks passes the tap to the nearest parent that does. */
    public void click(String key) {
        View v = waitForView(key, 5000);
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : v).performClick();
        settle();
    }

    /** Taps the link with this text inside a text (a ClickableSpan). */
    public void clickLink(String text) {
        for (View root : roots()) {
            TextView tv = (TextView) findByText(root, text, false);
            if (tv != null && tv.getText() instanceof Spanned) {
                Spanned s = (Spanned) tv.getText();
                int at = s.toString().indexOf(text);
                for (ClickableSpan span : s.getSpans(at, at + text.length(), ClickableSpan.class)) {
                    span.onClick(tv);
                    settle();
                    return;
                }
            }
        }
        throw new AssertionError("no link: " + text);
    }

    public void type(String key, String value) {
        EditText edit = firstEditText(waitForView(key, 5000));
        edit.requestFocus();
        edit.setText(value);
        settle();
    }

    /** The view itself when it is an edit box, else the first edit box inside it (compound input views). */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = firstEditText(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }

    /** The back key goes to the topmost window: a dialog above the activity takes it first. */
    public void back() {
        Activity top = top();
        View window = roots().get(0);
        if (window != decor()) {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else {
            // The back key reaches Activity.onBackPressed (an activity's override first), which hands on to the dispatcher.
            top.onBackPressed();
        }
        settle();
    }

    /** The texts on screen, topmost window first, one line each (edit boxes show their hint in brackets when empty). */
    public List<String> screenTexts() {
        List<String> lines = new ArrayList<>();
        for (View root : roots()) {
            lines.add("--- " + root.getClass().getSimpleName() + (root == decor() ? " " + top().getClass().getSimpleName() : ""));
            dump(root, 0, lines);
        }
        if (ShadowToast.getLatestToast() != null) {
            lines.add("--- last toast: " + ShadowToast.getTextOfLatestToast());
        }
        return lines;
    }

    private View decor() {
        return top() == null ? null : top().getWindow().getDecorView();
    }

    private static void dump(View view, int depth, List<String> lines) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String s = tv.getText().toString();
            if (s.isEmpty() && view instanceof EditText && tv.getHint() != null) {
                s = "[" + tv.getHint() + "]";
            }
            if (!s.isEmpty()) {
                lines.add("  ".repeat(depth) + s + (view instanceof Checkable ? (((Checkable) view).isChecked() ? " (on)" : " (off)") : ""));
            }
        }
        if (view instanceof WebView) {
            lines.add("  ".repeat(depth) + "[web] " + ((WebView) view).getUrl()); // Robolectric loads no page: show its address
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, lines);
            }
        }
    }

    /** Draws the topmost window into target/screenshots/NAME.png (needs @GraphicsMode(NATIVE)). */
    public File screenshot(String name) {
        if (roots().isEmpty()) {
            return null; // the app has closed
        }
        View root = roots().get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png;
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
