/*
 * Sets up Hilt field injection for BleTextActivity on top of ComponentActivity. Either constructor
 * registers a context-available listener, so inject() runs from ComponentActivity's onCreate
 * before the subclass uses its fields. inject() asks a lazily built ActivityComponentManager for
 * its component and injects the concrete activity once. The default ViewModel factory is also
 * routed through Hilt.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BleTextActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so a thread that reads this field as non-null in componentManager() also sees a
     * fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before injecting, so later context-available callbacks or explicit calls do nothing.
     */
    private boolean injected = false;

    public Hilt_BleTextActivity() {
        _initHiltInternal();
    }

    /**
     * Passes the layout id up so ComponentActivity can use it as the content view; the injection
     * wiring is the same as the no-argument constructor.
     */
    public Hilt_BleTextActivity(int contentLayoutId) {
        super(contentLayoutId);
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(@NonNull Context context) {
                inject();
            }
        });
    }

    @NonNull
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads from both creating it.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @NonNull
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @NonNull
    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public GeneratedComponentManager<Object> generatedComponentManager() {
        return this.componentManager();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory, so view models requested without an explicit
        // factory go through DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // unsafeCast lets the abstract base pass itself as BleTextActivity; the runtime object
            // must be that subclass.
            injected = true;
            ((BleTextActivityInjector) this.generatedComponent()).inject(
                    (BleTextActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
