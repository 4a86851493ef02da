/*
 * Implements Hilt injection for ChargerSettingActivity on top of BaseChargerActivity. A
 * context-available listener added in the constructor calls inject(). inject() injects the
 * activity once, using the component from an ActivityComponentManager that is created on first use
 * under double-checked locking. The default ViewModel factory is replaced by one from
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

public abstract class Hilt_ChargerSettingActivity extends BaseChargerActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile guarantees that a non-null read outside the lock sees the manager fully
     * constructed.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * A private lock used only for the first creation of the manager.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Makes inject() act once; later calls return immediately.
     */
    private boolean injected = false;

    public Hilt_ChargerSettingActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered here so the listener is in place before onCreate signals that a context is
        // available.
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
        // A second thread that waited on the lock finds the manager already set at the inner check
        // and does not create another.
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
        // Wraps the superclass default so that view models obtained by default go through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag flips before the call, so nested inject() calls do nothing; unsafeCast
            // passes this as ChargerSettingActivity to the ChargerSettingActivityInjector
            // component.
            injected = true;
            ((ChargerSettingActivityInjector) this.generatedComponent()).inject(
                    (ChargerSettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
