/*
 * Handles Hilt injection for ChargerInfoActivity, extending BaseChargerActivity. The constructor
 * installs a context-available listener that calls inject(). inject() takes the component from an
 * ActivityComponentManager created on first request under double-checked locking and injects the
 * concrete activity once. The injected flag and the lazily created manager are the only state, and
 * they are shared by inject() and componentManager().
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

public abstract class Hilt_ChargerInfoActivity extends BaseChargerActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so a non-null value read without the lock refers to a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * A private lock object dedicated to creating the manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Once true, inject() returns without touching the component.
     */
    private boolean injected = false;

    public Hilt_ChargerInfoActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Adding the listener here, before onCreate, means injection runs at the first
        // context-available dispatch.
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
        // The second null check inside the lock stops a thread that waited on the lock from
        // replacing a manager that another thread already created.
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
        // Obtaining the component also creates the manager lazily if it does not exist yet.
        return this.componentManager().generatedComponent();
    }

    public GeneratedComponentManager<Object> generatedComponentManager() {
        return this.componentManager();
    }

    /**
     * View models created without an explicit factory use the factory DefaultViewModelFactories.getActivityFactory builds from the
     * superclass default.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Marked first, so re-entry during injection is a no-op; unsafeCast passes this as
            // ChargerInfoActivity to the ChargerInfoActivityInjector component.
            injected = true;
            ((ChargerInfoActivityInjector) this.generatedComponent()).inject(
                    (ChargerInfoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
