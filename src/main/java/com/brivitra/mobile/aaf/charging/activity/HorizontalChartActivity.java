/*
 * Shows a charging-record chart in its own screen by hosting a ChartFragment that is given a flag
 * under the key "Horizontal". Launcher.start packs a device serial and an optional user id into
 * the intent. onCreate applies any saved language, reads both extras, points the shared
 * ChargeRecordViewModel at them, and adds the fragment on first creation only. The view binding
 * and the ViewModel are both resolved lazily through delegates built in field initializers and the
 * constructor, so neither exists until first read.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBinding;

import by.kirich1409.viewbindingdelegate.ActivityViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import com.brivitra.mobile.aaf.charging.fragment.ChartFragment;
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeRecordViewModel;
import com.brivitra.mobile.aaf.domain.charge.databinding.ActivityHoriontalChartBinding;
import com.brivitra.mobile.aaf.service.charge.models.ChargerUserDto;
import com.obrito.lib.core.util.PreferenceUtils;

import kotlin.TuplesKt;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import statusbar.StatusBarUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.Lazy;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class HorizontalChartActivity extends Hilt_HorizontalChartActivity {

  /**
   * Binds the chart layout to the activity's root view, so it only works once the content view
   * exists.
   */
  public static final class BindingInflater extends Lambda<ViewBinding> implements Function1<ComponentActivity, ViewBinding> {

    public BindingInflater() {
      super(1);
    }

    @Override
    public final ViewBinding invoke(ComponentActivity componentActivity) {
      return ActivityHoriontalChartBinding.bind(UtilsKt.findRootView(componentActivity));
    }
  }

  /**
   * Yields the extras from the optional provider when it gives a non-null value, and otherwise the
   * activity's default creation extras.
   */
  public static final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    public final Function0 extrasProvider;
    public final ComponentActivity activity;

    public CreationExtrasProvider(Function0 extrasProvider, ComponentActivity componentActivity) {
      super(0);
      this.extrasProvider = extrasProvider;
      activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
      CreationExtras creationExtras;
      Function0 provider = extrasProvider;
      if (provider != null) {
        creationExtras = (CreationExtras) provider.invoke();
        if (creationExtras != null) {
          return creationExtras;
        }
      }
      creationExtras = activity.getDefaultViewModelCreationExtras();
      return creationExtras;
    }
  }

  /**
   * Asks the activity for its default ViewModel factory at the moment the ViewModel is first
   * built, not when this object is made.
   */
  public static final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
      implements Function0<ViewModelProvider.Factory> {

    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
      super(0);
      activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
      ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
      return factory;
    }
  }

  /**
   * Supplying the activity's own store keeps the same ChargeRecordViewModel across recreation,
   * such as rotation.
   */
  public static final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
      super(0);
      this.activity = componentActivity;
    }

    @Override
    public final ViewModelStore invoke() {
      ViewModelStore viewModelStore = activity.getViewModelStore();
      return viewModelStore;
    }
  }
  /**
   * Metadata for the binding property; getBinding passes element 0 to the delegate.
   */
  public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(HorizontalChartActivity.class, "binding", "getBinding()Lcom/brivitra/mobile/aaf/domain/charge/databinding/ActivityHoriontalChartBinding;", 0))};

  /**
   * Intent key for the device serial; it must be present, because onCreate fails its null check
   * without it.
   */
  public static final String DEV_SN = "devSn";

  public static final HorizontalChartActivity.Launcher Companion = new HorizontalChartActivity.Launcher(null);

  public static final String USER_ID = "userId";
  private final ViewBindingProperty bindingDelegate = ActivityViewBindings.viewBindingActivityWithCallbacks(this, UtilsKt.emptyVbCallback(), new HorizontalChartActivity.BindingInflater());
  private final Lazy modelsDelegate;

  public HorizontalChartActivity() {
    super(LayoutIds.activity_horiontal_chart);
    // The extras provider gets null, so it always falls back to the activity's default creation
    // extras.
    this.modelsDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ChargeRecordViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this), new CreationExtrasProvider(null, this));
  }

  private final ActivityHoriontalChartBinding getBinding() {
    return (ActivityHoriontalChartBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
  }

  /**
   * The first call creates or fetches the ViewModel, so it must not happen before the activity is
   * attached to its store.
   */
  private final ChargeRecordViewModel getModels() {
    return (ChargeRecordViewModel) this.modelsDelegate.getValue();
  }

  /**
   * Static entry point that delegates to the Launcher held in Companion.
   */
  public static final void start(Context context, String devSn, String userId) {
    Companion.start(context, devSn, userId);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // Apply the saved language before the views are created
    String language = PreferenceUtils.getStringPref(LanguageUtil.LANGUAGE, "");
    if (!TextUtils.isEmpty(language)) {
      LanguageUtil.setLocaleWhenConfigChange(this, language);
    }
    super.onCreate(bundle);
    StatusBarUtils.setColor(this, Color.WHITE);
    Intent intent = getIntent();
    // Read under the same keys Launcher writes.
    String devSn = intent.getStringExtra(DEV_SN);
    String userId = intent.getStringExtra(USER_ID);
    ChargeRecordViewModel models = getModels();
    // Throws when the intent carries no devSn, so every launch must supply one.
    Intrinsics.checkNotNull(devSn);
    models.observeHttpErrors(devSn);
    // A missing user id clears the user. For example, start(context, "SN1", null) reaches
    // setUser(null), while "42" builds a ChargerUserDto with id "42", an empty string and zero.
    if (userId == null) {
      models.setUser(null);
    } else {
      models.setUser(new ChargerUserDto(userId, "", 0));
    }
    // A null bundle means first creation; after recreation the FragmentManager restores
    // ChartFragment itself, and adding it again would stack a second copy.
    if (bundle == null) {
      // The fragment reads this flag from its arguments under the key "Horizontal".
      Bundle args = BundleKt.bundleOf(TuplesKt.to("Horizontal", Boolean.TRUE));
      FragmentManager supportFragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = supportFragmentManager.beginTransaction();
      transaction.setReorderingAllowed(true);
      transaction.add(ViewIds.fl_profile_content, ChartFragment.class, args, null);
      transaction.commit();
    }
  }

  /**
   * Builds the launch intent with the same keys that onCreate reads, so both sides must change
   * together.
   */
  public static final class Launcher {

    public Launcher() {
    }

    public Launcher(DefaultConstructorMarker marker) {
      this();
    }

    public final void start(Context context, String devSn, String userId) {
      Intent intent = new Intent(context, HorizontalChartActivity.class);
      intent.putExtra(HorizontalChartActivity.DEV_SN, devSn);
      intent.putExtra(HorizontalChartActivity.USER_ID, userId);
      context.startActivity(intent);
    }
  }
}
