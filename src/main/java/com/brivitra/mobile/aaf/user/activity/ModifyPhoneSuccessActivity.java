package com.brivitra.mobile.aaf.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import by.kirich1409.viewbindingdelegate.b_2;
import by.kirich1409.viewbindingdelegate.g_2;

import app.ui.UiUtils;
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityModifyPhoneSuccessLayoutBinding;
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel;

import reflect.KProperty;

import app.res3.LayoutRes2;

import statusbar.StatusBarUtils;

import core.Lazy;

import jvm.DefaultConstructorMarker;
import jvm.PropertyReference1;
import jvm.Reflection;
import jvm.Intrinsics;

/**
 * Screen shown after the phone change succeeds. Its button and Back both lead to success().
 */
public final class ModifyPhoneSuccessActivity extends Hilt_ModifyPhoneSuccessActivity {
  public static final Launcher Companion;
  
  private final g_2 bindingDelegate;
  
  // Metadata of the delegated "binding" property, passed to the binding delegate
  public static final KProperty<Object>[] $$delegatedProperties;
  
  private final Lazy modelsDelegate;
  
  static {
    // Name and getter signature must match getBinding() for the delegate lookup.
    PropertyReference1 propertyReference1 = new PropertyReference1(ModifyPhoneSuccessActivity.class, "binding", "getBinding()Lcom/brivitra/mobile/aaf/domain/user/databinding/ActivityModifyPhoneSuccessLayoutBinding;", 0);
    $$delegatedProperties = new KProperty[] { Reflection.property1(propertyReference1) };
    Companion = new Launcher(null);
  }
  
  public ModifyPhoneSuccessActivity() {
    super(LayoutRes2.activity_modify_phone_success_layout);
    // The binding comes from the content root view, so it is only usable after super.onCreate has
    // set the layout passed above.
    this.bindingDelegate = b_2.a(this, UiUtils.getNoOpBinder(), new ModifyPhoneSuccessActivity$BindingInflater());
    ModifyPhoneSuccessActivity$FactoryProvider factoryProvider = new ModifyPhoneSuccessActivity$FactoryProvider(this);
    // UserViewModel is created on the first getModels() call and lives in this activity's
    // ViewModelStore. The null initializer means the default creation extras are used.
    this.modelsDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ModifyPhoneSuccessActivity$StoreProvider(this), factoryProvider, new ModifyPhoneSuccessActivity$ExtrasProvider(null, this));
  }
  
  private final ActivityModifyPhoneSuccessLayoutBinding getBinding() {
    return (ActivityModifyPhoneSuccessLayoutBinding)this.bindingDelegate.a(this, $$delegatedProperties[0]);
  }
  
  private final UserViewModel getModels() {
    return (UserViewModel)this.modelsDelegate.getValue();
  }
  
  public static final void start(Context paramContext) {
    Companion.launch(paramContext);
  }
  
  public final void success() {
    getModels().logout2();
  }
  
  public final void initView() {
    StatusBarUtils.setTranslucent(this);
    StatusBarUtils.setDarkText(getWindow(), true);
    getBinding().successButton.setOnClickListener(view -> success());
  }
  
  @Override
  public void onBackPressed() {
    success();
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    // Must follow super.onCreate, because getBinding() reads the content view set there.
    initView();
  }
  
  public static final class Launcher {
    public Launcher() {}
    
    // Used for the static Companion instance
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
    
    /**
     * Throws on a null context. No extras are passed.
     */
    public final void launch(Context param1Context) {
      Intrinsics.checkNotNullParameter(param1Context, "context");
      param1Context.startActivity(new Intent(param1Context, ModifyPhoneSuccessActivity.class));
    }
  }
}
