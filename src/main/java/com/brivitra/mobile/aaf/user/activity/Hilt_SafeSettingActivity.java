/*
 * Base class that wires a SafeSettingActivity into Hilt's dependency injection. The constructor
 * registers a context-available listener, so injection runs once during the activity's onCreate.
 * The component manager is created lazily and only once, then shared by generatedComponent and
 * inject. View models requested through the default factory go through Hilt's activity factory,
 * which wraps the superclass factory.
 */
package com.brivitra.mobile.aaf.user.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.mobile.aaf.charging.common.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SafeSettingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked null test in componentManager sees a manager that is fully
   * built.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SafeSettingActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // ComponentActivity fires this listener inside its onCreate, so fields are injected before
    // code that runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_SafeSettingActivity.this.inject();
      }
    });
  }

  /**
   * Double-checked locking: the unlocked test skips the lock once the manager exists. The second
   * test, made under componentManagerLock, stops two threads that both saw null from each creating
   * a manager.
   */
  public final ActivityComponentManager componentManager() {
    if (componentManager == null)
      synchronized (componentManagerLock) {
        if (componentManager == null)
          componentManager = createComponentManager();
      }
    return componentManager;
  }

  public GeneratedComponentManager<Object> componentManagerAsComponent() {
    return componentManager();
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
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The injected flag makes later calls no-ops. The cast requires the generated component to
   * implement SafeSettingActivityInjector; otherwise it throws ClassCastException.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((SafeSettingActivityInjector)generatedComponent()).inject((SafeSettingActivity)UnsafeCasts.unsafeCast(this));
    } 
  }
}
