package com.brivitra.charging.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.view.WheelView;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app as a user would: starts the launcher activity, follows started activities, clicks, types, reads the screen. */
public final class AppDriver {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    /** The file the system file picker returns next; null: the user cancels the picker. */
    public File pickedFile;

    public AppDriver() {
        Robolectric.setupContentProvider(DeviceGallery.class, "media");
    }

    /** Starts the MAIN/LAUNCHER activity of the manifest, as the home screen would; the user accepts the permissions it asks for. */
    public Activity launch() {
        grantManifestPermissions();
        startProviders();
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

    /** Creates the manifest's content providers, as Android does when it starts the app's process (androidx.startup runs there). */
    private void startProviders() {
        try {
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(Class.forName(p.name).asSubclass(ContentProvider.class)).create(p);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Grants what the manifest asks for, as a user accepting every permission prompt. */
    public void grantManifestPermissions() {
        try {
            String[] asked = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            shadowOf(app).grantPermissions(asked);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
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
            } else if (next != null && Intent.ACTION_OPEN_DOCUMENT.equals(next.getAction())) {
                // The system file picker (a host part) returns pickedFile, or is cancelled when none is set.
                shadowOf(top()).receiveResult(next, pickedFile == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                        pickedFile == null ? null : new Intent().setData(android.net.Uri.fromFile(pickedFile)));
                pickedFile = null;
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    boolean wasTop = i == stack.size() - 1;
                    stack.remove(i);
                    if (!c.get().isDestroyed()) {
                        // an activity below another one is already paused and stopped: each step once, as Android does
                        Lifecycle.State state = ((LifecycleOwner) c.get()).getLifecycle().getCurrentState();
                        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
                            c.pause();
                        }
                        if (state.isAtLeast(Lifecycle.State.STARTED)) {
                            c.stop();
                        }
                        c.destroy();
                    }
                    if (wasTop && !stack.isEmpty()) {
                        deliverResult(c.get(), stack.get(stack.size() - 1).get());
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

    /** An activity started for a result (request code 0 or more) hands its result to the one below it, as Android does when it finishes. */
    private static void deliverResult(Activity finished, Activity below) {
        Object instrumentation = Shadow.extract(((ActivityThread) RuntimeEnvironment.getActivityThread()).getInstrumentation());
        Object started = ((Map<?, ?>) ReflectionHelpers.getField(instrumentation, "intentRequestCodeMap")).get(new Intent.FilterComparison(finished.getIntent()));
        if (started != null && (int) ReflectionHelpers.getField(started, "requestCode") >= 0) {
            shadowOf(below).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }

    /** Turns the device: the top activity is recreated in the new orientation, as Android does for an activity that does not handle the change itself. */
    public void rotate() {
        boolean land = app.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        RuntimeEnvironment.setQualifiers(land ? "+port" : "+land");
        stack.get(stack.size() - 1).configurationChange(app.getResources().getConfiguration());
        settle();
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
            // an activity's own window lies beneath its dialogs, also those shown before the window was added (in onCreate)
            for (int i = roots.size() - 1; i >= 0; i--) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) roots.get(i).getLayoutParams();
                if (lp.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                    int last = i;
                    for (int j = i + 1; j < roots.size(); j++) {
                        if (lp.token == ((WindowManager.LayoutParams) roots.get(j).getLayoutParams()).token) {
                            last = j;
                        }
                    }
                    roots.add(last, roots.remove(i));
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

    /** A shown view by "@id_name" (an id-less icon by its mipmap or drawable name), or by its text (exact first, then contained, the one on top first), searching the topmost window first. */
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
        if (id == 0) {
            return findShownByImage(root, app.getResources().getIdentifier(name, "mipmap", app.getPackageName()),
                    app.getResources().getIdentifier(name, "drawable", app.getPackageName()));
        }
        return findShownById(root, id);
    }

    /** The first shown icon (an ImageView without id, e.g. a title bar action) showing this mipmap or drawable. */
    private static View findShownByImage(View view, int mipmap, int drawable) {
        if (!view.isShown()) {
            return null;
        }
        int res = view instanceof android.widget.ImageView ? (int) ReflectionHelpers.getField(view, "mResource") : 0;
        if (res != 0 && (res == mipmap || res == drawable)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = findShownByImage(g.getChildAt(i), mipmap, drawable);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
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

    /** The first shown view with this text that lies on top (not under a sheet drawn later in the window); else the first one. */
    private static View findByText(View root, String text, boolean exact) {
        List<View> found = new ArrayList<>();
        collectByText(root, text, exact, found);
        for (View v : found) {
            if (onTop(root, v)) {
                return v;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collectByText(View view, String text, boolean exact, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            String s = tv.getText().toString();
            String hint = tv.getHint() == null ? "" : tv.getHint().toString();
            if (exact ? (s.equals(text) || (s.isEmpty() && hint.equals(text))) : s.contains(text)) {
                found.add(view);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectByText(g.getChildAt(i), text, exact, found);
            }
        }
    }

    /** Whether a tap on the middle of the view reaches it: the topmost shown view there is the view or inside it. */
    private static boolean onTop(View root, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        for (View v = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == view) {
                return true;
            }
        }
        return false;
    }

    /** The deepest shown view at this point of the window, later-drawn children first. */
    private static View hit(View view, int x, int y) {
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View c = g.getChildAt(i);
                int[] at = new int[2];
                c.getLocationInWindow(at);
                if (c.isShown() && x >= at[0] && x < at[0] + c.getWidth() && y >= at[1] && y < at[1] + c.getHeight()) {
                    return hit(c, x, y);
                }
            }
        }
        return view;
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

    /** Presses and holds (a long click) on the view, or the nearest long-clickable view around it. */
    public void longClick(String key) {
        View target = waitForView(key, 5000);
        while (!target.isLongClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performLongClick();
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

    /** Turns a picker wheel (@id) to the item that reads TEXT (or "TEXT ..."), tapping the row next to the current one as a user would. */
    public void pick(String key, String text) {
        WheelView wheel = (WheelView) waitForView(key, 5000);
        int target = -1;
        for (int i = 0; i < wheel.getAdapter().getItemsCount() && target < 0; i++) {
            Object item = wheel.getAdapter().getItem(i);
            String label = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            target = label.equals(text) || label.startsWith(text + " ") ? i : -1;
        }
        if (target < 0) {
            throw new AssertionError("no item " + text + " on " + key);
        }
        try {
            Field visible = WheelView.class.getDeclaredField("itemsVisibleCount");
            visible.setAccessible(true);
            float row = wheel.getHeight() / (float) visible.getInt(wheel);
            while (wheel.getCurrentItem() != target) {
                float y = wheel.getHeight() / 2f + (target > wheel.getCurrentItem() ? row : -row);
                long now = android.os.SystemClock.uptimeMillis();
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, wheel.getWidth() / 2f, y, 0));
                wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, wheel.getWidth() / 2f, y, 0));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        settle();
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
