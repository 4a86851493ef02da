/*
 * Gives ChargerDetailActivity Hilt field injection while extending BaseChargerActivity. The
 * constructor adds a context-available listener that calls inject(). inject() injects once, using
 * the component of an ActivityComponentManager that is built lazily and only once under a lock.
 * The default ViewModel factory is wrapped through DefaultViewModelFactories.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChargerDetailActivity extends BaseChargerActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile lets componentManager() skip the lock safely once a manager has been stored.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Used only to serialize the first creation of the manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when inject() is reached more than once.
     */
    private boolean injected = false;

    public Hilt_ChargerDetailActivity(int contentLayoutId) {
        super(contentLayoutId);
        // The listener fires when ComponentActivity gets its context in onCreate, which is when
        // inject() runs.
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
        // For example, a first call finds null, locks, re-checks, and creates the manager; every
        // later call returns at the outer check.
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
        // Delegates to the superclass default factory wrapped for Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag flips before injecting, so nested calls stop early; the component is cast
            // to ChargerDetailActivityInjector, and this to ChargerDetailActivity.
            injected = true;
            ((ChargerDetailActivityInjector) this.generatedComponent()).inject(
                    (ChargerDetailActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
