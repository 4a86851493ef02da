/*
 * Shows a result screen with a success image, two caller-supplied texts and a continue button that
 * closes it. start forwards the texts to Launcher.launch, which stores them as "mainText" and
 * "subText" intent extras. onCreate reads them back and passes them to the result view's chained
 * setters. A delegate binds the layout lazily on the first getViewBinding call.
 */
package com.brivitra.mobile.aaf.user.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import app.ui.UiUtils;
import com.brivitra.mobile.aaf.domain.user.databinding.ActivityResultBinding;

import kotlin.reflect.KProperty;

import app.res3.LayoutRes;
import app.res3.MipmapRes;
import app.res3.StringResources;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.ComponentActivity;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultActivity extends Hilt_ResultActivity {
  // Metadata of the delegated "viewBinding" property, passed to the binding delegate
  public static final KProperty<Object>[] $$delegatedProperties;
  
  public static final Launcher Companion;
  
  /**
   * Runs BindingInflater on first access to wrap the views of activity_result.
   */
  private final ViewBindingProperty viewBindingDelegate;
  
  static {
    PropertyReference1Impl propertyReference1 = new PropertyReference1Impl(ResultActivity.class, "viewBinding", "getViewBinding()Lcom/brivitra/mobile/aaf/domain/user/databinding/ActivityResultBinding;", 0);
    $$delegatedProperties = new KProperty[] { Reflection.property1(propertyReference1) };
    Companion = new Launcher(null);
  }
  
  public ResultActivity() {
    super(LayoutRes.activity_result);
    this.viewBindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UiUtils.getNoOpBinder(), new BindingInflater());
  }
  
  private final ActivityResultBinding getViewBinding() {
    return (ActivityResultBinding)this.viewBindingDelegate.getValue(this, $$delegatedProperties[0]);
  }
  
  public static final void start(Context context, String mainText, String subText) {
    Companion.launch(context, mainText, subText);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getStringExtra returns null for a missing extra, so either text may be null; it is passed on
    // to the setters unchanged.
    String mainText = getIntent().getStringExtra("mainText");
    String subText = getIntent().getStringExtra("subText");
    ActivityResultBinding activityResultBinding = getViewBinding();
    activityResultBinding.titleView.commonTitle(this, "");
    // The main button calls finish, so continue closes this screen; the button label comes from
    // the common_continue string resource.
    activityResultBinding.resultView.setImageRes(MipmapRes.ic_result_success).setMainOnClickListener(view -> finish()).setBtMainText(getString(StringResources.common_continue)).setSubText(subText).setMainText(mainText);
  }
  
  public static final class Launcher {
    public Launcher() {}
    
    // Used for the static Companion instance
    public Launcher(DefaultConstructorMarker marker) {
      this();
    }
    
    /**
     * Throws if context is null. Null texts are allowed; they are stored as extras and read back
     * as null in onCreate.
     */
    public final void launch(Context context, String mainText, String subText) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intent intent = new Intent(context, ResultActivity.class).putExtra("mainText", mainText).putExtra("subText", subText);
      // putExtra returns the same Intent it was called on, so this non-null check passes whenever
      // the constructor succeeded.
      Intrinsics.checkNotNullExpressionValue(intent, "Intent(context, ResultAc\u2026Extra(\"subText\", subText)");
      context.startActivity(intent);
    }
  }

  public static final class BindingInflater extends Lambda<ViewBinding> implements Function1<ComponentActivity, ViewBinding> {
    public BindingInflater() {
      super(1);
    }

    /**
     * Binds the views already under the content root instead of inflating new ones.
     */
    public final ViewBinding invoke(ComponentActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      ActivityResultBinding activityResultBinding = ActivityResultBinding.bind(UiUtils.getContentRootView(activity));
      return activityResultBinding;
    }
  }
}
