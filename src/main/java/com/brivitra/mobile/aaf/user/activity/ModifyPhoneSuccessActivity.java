/*
 * Shows a one-button screen built from activity_modify_phone_success_layout; both the button and
 * the back key call success(), which asks a UserViewModel to log out. The constructor creates a
 * lazy view-binding delegate and a ViewModelLazy, so neither the binding nor the view model exists
 * until first use. The nested function classes supply the binding, plus the view model's store,
 * factory and creation extras. start and Companion.launch open the screen.
 */
package com.brivitra.mobile.aaf.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.ui.UiUtils;
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityModifyPhoneSuccessLayoutBinding;
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel;

import kotlin.reflect.KProperty;

import app.res3.LayoutRes;

import statusbar.StatusBarUtils;

import kotlin.Lazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ModifyPhoneSuccessActivity extends Hilt_ModifyPhoneSuccessActivity {
  /**
   * Stateless launcher built in the static initializer; start forwards to it.
   */
  public static final Launcher Companion;
  
  /**
   * The binding is created on the first getBinding call by running BindingInflater. initView reads
   * it only after super.onCreate.
   */
  private final ViewBindingProperty bindingDelegate;
  
  // Metadata of the delegated "binding" property, passed to the binding delegate
  public static final KProperty<Object>[] $$delegatedProperties;
  
  /**
   * On the first getModels call, ViewModelLazy takes the store, factory and extras from the three
   * providers to fetch or create a UserViewModel. Later calls return the cached instance.
   */
  private final Lazy modelsDelegate;
  
  static {
    // This is the single entry in $$delegatedProperties; getBinding hands index 0 to the
    // delegate's getValue.
    PropertyReference1Impl propertyReference1 = new PropertyReference1Impl(ModifyPhoneSuccessActivity.class, "binding", "getBinding()Lcom/brivitra/mobile/aaf/domain/user/databinding/ActivityModifyPhoneSuccessLayoutBinding;", 0);
    $$delegatedProperties = new KProperty[] { Reflection.property1(propertyReference1) };
    Companion = new Launcher(null);
  }
  
  public ModifyPhoneSuccessActivity() {
    super(LayoutRes.activity_modify_phone_success_layout);
    // BindingInflater is the function that builds the binding; UiUtils.getNoOpBinder() fills the
    // delegate's callback argument.
    this.bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UiUtils.getNoOpBinder(), new BindingInflater());
    FactoryProvider factoryProvider = new FactoryProvider(this);
    // Because the initializer is null, ExtrasProvider always falls back to the activity's default
    // creation extras.
    this.modelsDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserViewModel.class), new StoreProvider(this), factoryProvider, new ExtrasProvider(null, this));
  }
  
  private final ActivityModifyPhoneSuccessLayoutBinding getBinding() {
    return (ActivityModifyPhoneSuccessLayoutBinding)this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
  }
  
  private final UserViewModel getModels() {
    return (UserViewModel)this.modelsDelegate.getValue();
  }
  
  public static final void start(Context context) {
    Companion.launch(context);
  }
  
  /**
   * Calls logout on the UserViewModel, creating it first if this is the first access.
   */
  public final void success() {
    getModels().logout();
  }
  
  public final void initView() {
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.setDarkText(getWindow(), true);
    // This is the first access to the binding, so it runs BindingInflater against the content
    // root.
    getBinding().successButton.setOnClickListener(view -> success());
  }
  
  @Override
  public void onBackPressed() {
    success();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Called after super.onCreate so the superclass setup has finished before views are bound.
    initView();
  }
  
  public static final class Launcher {
    public Launcher() {}
    
    // Used for the static Companion instance
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
    
    /**
     * The Kotlin null check throws on a null context; the explicit intent carries no extras.
     */
    public final void launch(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      context.startActivity(new Intent(context, ModifyPhoneSuccessActivity.class));
    }
  }

  public static final class BindingInflater extends Lambda<ViewBinding> implements Function1<ComponentActivity, ViewBinding> {
    public BindingInflater() {
      super(1);
    }

    /**
     * bind wraps views already placed under the content root rather than inflating a new layout.
     */
    public final ViewBinding invoke(ComponentActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ActivityModifyPhoneSuccessLayoutBinding activityModifyPhoneSuccessLayoutBinding = ActivityModifyPhoneSuccessLayoutBinding.bind(UiUtils.getContentRootView(activity));
      return activityModifyPhoneSuccessLayoutBinding;
    }
  }

  public static final class ExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Function0 initializer;

    public final ComponentActivity activity;

    public ExtrasProvider(Function0 initializer, ComponentActivity activity) {
      super(0);
      this.initializer = initializer;
      this.activity = activity;
    }

    @Override
    public final CreationExtras invoke() {
      CreationExtras creationExtras;
      Function0 initializer = this.initializer;
      if (initializer != null) {
        creationExtras = (CreationExtras)initializer.invoke();
      } else {
        creationExtras = null;
      } 
      if (creationExtras != null)
        return creationExtras; 
      creationExtras = this.activity.getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(creationExtras, "this.defaultViewModelCreationExtras");
      return creationExtras;
    }
  }

  public static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public FactoryProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
      return factory;
    }
  }

  public static final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final ComponentActivity activity;

    public StoreProvider(ComponentActivity activity) {
      super(0);
      this.activity = activity;
    }

    @Override
    public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = this.activity.getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
      return viewModelStore;
    }
  }
}
