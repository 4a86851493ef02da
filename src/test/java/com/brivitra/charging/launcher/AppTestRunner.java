package com.brivitra.charging.launcher;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric runner for the app's tests. It leaves the back-end stand-in (package stubs.server) to the JVM's own
 * class loader, so that every test and the launcher share one running server, and it starts each test as a new
 * process would: the static caches that the app and its libraries keep for the life of a process are cleared before
 * the Application is created (Robolectric keeps one class loader, and so these statics, across tests).
 */
public class AppTestRunner extends RobolectricTestRunner {
    /** class, static field: cleared (null, zero, false or "") before each test. */
    private static final String[][] PROCESS_STATICS = {
        {"com.obrito.lib.core.util.PreferenceUtils", "prefs"},
        {"com.alibaba.android.arouter.launcher.ARouter", "hasInit"},
        {"com.alibaba.android.arouter.launcher._ARouter", "hasInit"},
        {"com.alibaba.android.arouter.launcher._ARouter", "mContext"},
        {"com.alibaba.android.arouter.launcher._ARouter", "interceptorService"},
        {"com.brivitra.mobile.aaf.service.charge.api.interceptor.ApiRequestInterceptor", "token"},
        {"com.obrito.lib.core.util.DisplayUtils", "screenWidth"},
        {"com.obrito.lib.core.util.DisplayUtils", "screenHeight"},
        {"com.obrito.lib.core.util.DisplayUtils", "density"},
    };

    private static final java.util.Set<ClassLoader> STARTED = new java.util.HashSet<>();

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("stubs.server")
                .build();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        for (String[] entry : PROCESS_STATICS) {
            Field field = loader.loadClass(entry[0]).getDeclaredField(entry[1]);
            field.setAccessible(true);
            Class<?> type = field.getType();
            field.set(null, type.isPrimitive() ? Array.get(Array.newInstance(type, 1), 0) : type == String.class ? "" : null);
        }
        Method clear = loader.loadClass("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        // The app's own activity stack (a final singleton) would keep, and finish, the activities of earlier tests.
        Object activityStack = loader.loadClass("manager.AppActivityStack").getMethod("getInstance").invoke(null);
        Field activities = activityStack.getClass().getDeclaredField("activities");
        activities.setAccessible(true);
        ((java.util.List<?>) activities.get(activityStack)).clear();
        // androidx.startup runs its initializers once per process, and ProcessLifecycleOwner (a final singleton) counts the
        // process's started and resumed activities: both start afresh. The charger the user opened last starts empty.
        Field startup = loader.loadClass("androidx.startup.AppInitializer").getDeclaredField("sInstance");
        startup.setAccessible(true);
        startup.set(null, null);
        Object process = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner").getMethod("get").invoke(null);
        for (String name : new String[] {"startedCounter", "resumedCounter", "pauseSent", "stopSent"}) {
            Field field = process.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(process, field.getType() == int.class ? (Object) 0 : Boolean.TRUE);
        }
        // Until the new Application sets it, a late request of an earlier test would reopen that test's preferences through it.
        // The first test's Application sets it up: its class can't be loaded before Robolectric's main looper.
        if (!STARTED.add(loader)) {
            Field context = loader.loadClass("context.AppContextHolder").getDeclaredField("context");
            context.setAccessible(true);
            context.set(null, null);
        }
        Field devSn = loader.loadClass("com.brivitra.mobile.aaf.charging.viewmodel.BleBaseViewModel").getDeclaredField("currentDevSn");
        devSn.setAccessible(true);
        devSn.set(null, "");
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
