/*
 * Fills the sharer manager activity's fields once, when the activity's context becomes available.
 * Injection goes through a component that belongs to this activity and is reached through a
 * manager built on first use. The default ViewModel factory is replaced by one that wraps the
 * parent's, so ViewModels can receive the component's dependencies.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.brivitra.mobile.aaf.charging.common.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SharerManagerActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Created lazily under the lock below, and volatile so a thread that skips the lock still sees
   * the finished manager.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_SharerManagerActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // Running injection from this listener means fields are set during super.onCreate, before the
    // subclass code that follows it.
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

  /**
   * Called at most once, by componentManager, and left public so it can be overridden.
   */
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

  public void inject() {
    // Set before injecting, so a second call on the same instance does nothing.
    if (!injected) {
      injected = true;
      ((SharerManagerActivityInjector) generatedComponent()).inject((SharerManagerActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
