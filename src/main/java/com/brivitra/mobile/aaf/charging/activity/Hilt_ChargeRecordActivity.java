/*
 * Adds Hilt injection to ChargeRecordActivity on top of BaseActivity. The constructor registers a
 * context-available listener that calls inject() once the activity gets its context. inject()
 * fetches the component from a lazily created ActivityComponentManager and injects the concrete
 * subclass exactly once, guarded by a flag. The manager is built under double-checked locking, so
 * concurrent first calls share one instance.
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

public abstract class Hilt_ChargeRecordActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile makes the unsynchronized first read in componentManager() see either null or a
     * completely constructed manager.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * A dedicated lock keeps manager creation from contending with any locking on the activity
     * object.
     */
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so it is applied only once per activity instance.
     */
    private boolean injected = false;

    public Hilt_ChargeRecordActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Injection is deferred to the context-available callback, because the component needs the
        // activity to be attached first.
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
        // The fast path returns without locking once the manager is set; the second null check
        // inside the lock prevents a duplicate manager.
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
        // Each call goes through componentManager(), so it also triggers lazy creation if nothing
        // has done so yet.
        return this.componentManager().generatedComponent();
    }

    public GeneratedComponentManager<Object> generatedComponentManager() {
        // Exposes the same manager under the GeneratedComponentManager<Object> interface.
        return this.componentManager();
    }

    /**
     * View models obtained without an explicit factory use what DefaultViewModelFactories.getActivityFactory returns for the
     * superclass's default factory.
     */
    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Setting the flag before the call makes a nested inject() during injection return
            // immediately; unsafeCast hands this over as ChargeRecordActivity.
            injected = true;
            ((ChargeRecordActivityInjector) this.generatedComponent()).inject(
                    (ChargeRecordActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
