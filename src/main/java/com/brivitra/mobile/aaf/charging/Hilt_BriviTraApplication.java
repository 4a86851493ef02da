/*
 * Builds the singleton component lazily through an ApplicationComponentManager and injects the
 * application's fields once. The built component is cast to SingletonC, so whatever
 * ApplicationComponent builds must implement that interface.
 */
package com.brivitra.mobile.aaf.charging;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import hilt.SingletonC;

/**
 * Hilt base for BriviTraApplication. It owns the ApplicationComponent, which the activities'
 * component managers reach through the application, and injects the application's fields in
 * onCreate.
 */
public abstract class Hilt_BriviTraApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * The supplier runs only when the manager first asks for the component. That component receives
   * the application as its context module.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return ApplicationComponent.builder()
          .module(new ApplicationContextModule(Hilt_BriviTraApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so the fields are set by the time the subclass's
    // onCreate returns from its super call.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag turns a second call, from onCreate or from a subclass, into a no-op.
    if (!injected) {
      injected = true;
      ((SingletonC) generatedComponent()).inject(UnsafeCasts.<BriviTraApplication>unsafeCast(this));
    }
  }
}
