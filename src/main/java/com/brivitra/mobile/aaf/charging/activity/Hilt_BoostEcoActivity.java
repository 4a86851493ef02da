/*
 * Provides Hilt injection for BoostEcoActivity, extending BaseChargerActivity. The constructor
 * hooks a context-available listener whose inject() call takes the activity component from an
 * ActivityComponentManager. That manager is created lazily, once, under a lock, and the activity
 * is injected a single time. The default ViewModel factory is also replaced by one built by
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

public abstract class Hilt_BoostEcoActivity extends BaseChargerActivity implements GeneratedComponentManagerHolder {
    /**
     * Read outside the lock in componentManager(); volatile makes a non-null read usable without
     * synchronizing.
     */
    private volatile ActivityComponentManager componentManager;
    /**
     * A private lock object, so creating the manager never contends with code that synchronizes on
     * the activity itself.
     */
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_BoostEcoActivity(int contentLayoutId) {
        // The listener is registered as soon as super returns and before any onCreate, so the
        // first context-available dispatch injects the fields.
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
        // For example, two threads both see null; one enters the lock and creates the manager, and
        // the other re-checks inside the lock and reuses it.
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
        // Delegates to the single shared manager, so every call asks the same manager for its
        // component.
        return this.componentManager().generatedComponent();
    }

    public GeneratedComponentManager<Object> generatedComponentManager() {
        return this.componentManager();
    }

    @Override
    @NonNull
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag flips first, so a re-entrant call during injection returns at once; the
            // component must implement BoostEcoActivityInjector for the cast below.
            injected = true;
            ((BoostEcoActivityInjector) this.generatedComponent()).inject(
                    (BoostEcoActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
