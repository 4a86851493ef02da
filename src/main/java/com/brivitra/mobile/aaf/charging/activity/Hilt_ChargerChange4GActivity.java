/*
 * Supplies Hilt injection for ChargerChange4GActivity on top of BaseChargerActivity. On
 * construction it registers a context-available listener, and that listener's inject() call
 * injects the activity once. The component comes from an ActivityComponentManager that
 * componentManager() creates on first use under double-checked locking. View models requested
 * through the default factory are routed via DefaultViewModelFactories.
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

public abstract class Hilt_ChargerChange4GActivity extends BaseChargerActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so the lock-free read in componentManager() is paired with a complete publication
     * of the manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * A private monitor used only for creating the manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to a single run even if inject() is called again.
     */
    private boolean injected = false;

    public Hilt_ChargerChange4GActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered before onCreate, so injection happens during the first context-available
        // dispatch.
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
        // The outer check avoids locking on every call; the inner check makes a second thread
        // reuse the manager the first one stored.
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
        // Runs at most once through componentManager(); subclasses may override it.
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
        // The superclass default becomes the delegate of the returned factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before the call so a re-entrant inject() returns early; unsafeCast
            // passes this as ChargerChange4GActivity.
            injected = true;
            ((ChargerChange4GActivityInjector) this.generatedComponent()).inject(
                    (ChargerChange4GActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
