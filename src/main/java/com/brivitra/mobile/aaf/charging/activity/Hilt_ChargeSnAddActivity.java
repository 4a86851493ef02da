/*
 * Wires Hilt field injection into ChargeSnAddActivity, extending BaseActivity. A listener
 * registered in the constructor runs inject() once a context is available. inject() looks up the
 * activity component through a lazily created ActivityComponentManager and injects the subclass
 * only once. The default ViewModel factory is also wrapped by DefaultViewModelFactories so view
 * models come through Hilt.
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

public abstract class Hilt_ChargeSnAddActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked read in componentManager() never sees a partly built manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * Locking on a private object rather than this avoids contention with other synchronized
     * activity code.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Flipped on the first inject(); later calls do nothing.
     */
    private boolean injected = false;

    public Hilt_ChargeSnAddActivity(int contentLayoutId) {
        super(contentLayoutId);
        // The listener must be added in the constructor so it exists before ComponentActivity
        // dispatches context availability in onCreate.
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
        // Two threads that both see null serialize on the lock, and only the first creates the
        // manager.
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
        // Keeps the superclass factory as the delegate and adds Hilt's handling on top.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The component is cast to ChargeSnAddActivityInjector, and this is passed as
            // ChargeSnAddActivity through unsafeCast; both must hold at runtime.
            injected = true;
            ((ChargeSnAddActivityInjector) this.generatedComponent()).inject(
                    (ChargeSnAddActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
