/*
 * Hooks OCPPActivity, which extends BaseChargerActivity, into Hilt. One ActivityComponentManager
 * is made lazily and kept for the instance. Its component, cast to OCPPActivityInjector, takes the
 * activity and fills its fields. A listener registered in the constructor calls inject, and a
 * boolean guard makes the injection happen only once. View models are created through a factory
 * wrapping the superclass default.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for OCPPActivity. Injection into the subclass runs once, from the context-available
 * callback registered in the constructor.
 */
public abstract class Hilt_OCPPActivity extends BaseChargerActivity implements GeneratedComponentManagerHolder {
  /**
   * Assigned once under the lock and read without it afterwards; volatile makes that unlocked read
   * see the finished manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_OCPPActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the delegate the wrapper hands requests to.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // Set before the component call, so a second inject returns immediately.
      injected = true;
      ((OCPPActivityInjector) generatedComponent()).inject((OCPPActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
