/*
 * Equips ChargerNetworkManagerActivity with Hilt field injection on top of BaseChargerActivity.
 * The constructor's context-available listener calls inject(), which injects the activity once
 * from the component of a lazily created ActivityComponentManager. That manager is built at most
 * once under double-checked locking. The default ViewModel factory is routed through
 * DefaultViewModelFactories.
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

public abstract class Hilt_ChargerNetworkManagerActivity extends BaseChargerActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile pairs with the double-checked locking so a lock-free reader sees a complete
     * manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Guards only the creation of the manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Ensures the fields are injected once per instance.
     */
    private boolean injected = false;

    public Hilt_ChargerNetworkManagerActivity(int contentLayoutId) {
        super(contentLayoutId);
        // The listener must exist before onCreate dispatches context availability, so it is
        // registered in the constructor.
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
        // Example: once the manager is set, each call returns at the first check without taking
        // the lock.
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
        // Wraps the superclass default factory with Hilt's handling for view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so repeat or nested calls do nothing; this is
            // passed as ChargerNetworkManagerActivity through unsafeCast.
            injected = true;
            ((ChargerNetworkManagerActivityInjector) this.generatedComponent()).inject(
                    (ChargerNetworkManagerActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
