/*
 * Adds Hilt injection to ChargerNetworkSetupActivity, extending BaseActivity. The constructor
 * registers a context-available listener, and that listener's inject() call injects the subclass a
 * single time. The component comes from an ActivityComponentManager that componentManager()
 * creates lazily with double-checked locking. Default view models are served by a factory from
 * DefaultViewModelFactories that wraps the superclass default.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.mobile.aaf.charging.common.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ChargerNetworkSetupActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile, so componentManager() may return a non-null value read without locking.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Synchronizing on this private object keeps manager creation apart from other locks on the
     * activity.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Blocks a second injection on this instance.
     */
    private boolean injected = false;

    public Hilt_ChargerNetworkSetupActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Injection waits for the context-available callback, since the component is built from
        // this activity.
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
        // Both null checks are needed: the outer one avoids locking after creation, and the inner
        // one avoids a duplicate manager when two threads race.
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
        // The superclass default factory stays the delegate inside the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set first, so a call that re-enters during injection returns at once;
            // the component must be a ChargerNetworkSetupActivityInjector.
            injected = true;
            ((ChargerNetworkSetupActivityInjector) this.generatedComponent()).inject(
                    (ChargerNetworkSetupActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
