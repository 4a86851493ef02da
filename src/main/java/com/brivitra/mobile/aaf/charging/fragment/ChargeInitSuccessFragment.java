/*
 * Builds the success page shown once charger initialization completes. Its single continue button
 * either ends the activity or hands the flow on to Wi-Fi setup, depending on the view model's
 * network state. The class declares a second activity-scoped delegate beside the inherited one.
 * Both resolve ChargeSetupViewModel from the activity's ViewModelStore, so ViewModelProvider
 * returns one shared instance, and getModels and getViewModel read and write the same state.
 */
package com.brivitra.mobile.aaf.charging.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.res2.MipmapIds;
import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.view.ResultView;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChargeInitSuccessFragment extends ChargeInitResultFragment {
  public static final Factory Companion = new Factory(null);
  /**
   * Resolved lazily on the first getModels call, which needs the fragment to be attached because
   * the suppliers call requireActivity.
   */
  private final Lazy modelsDelegate =
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
      ChargeSetupViewModel.class), new ActivityViewModelStoreSupplier(this),
      new ActivityCreationExtrasSupplier(null, this),
      new ActivityViewModelFactorySupplier(this));

  private final ChargeSetupViewModel getModels() {
    return (ChargeSetupViewModel) modelsDelegate.getValue();
  }

  @Override
  public void initResult(ResultView resultView) {
    Intrinsics.checkNotNullParameter(resultView, "result");
    // Uses getResultView rather than the parameter. This works only because onCreateView stores
    // the view before calling initResult, so both refer to the same object.
    getResultView().setMainText(getString(StringIds.config_meter_result_title1)).setBtSubText("")
        .setBtMainText(getString(StringIds.common_continue))
        .setImageRes(MipmapIds.ic_result_success)
        .setMainOnClickListener(view -> {
          // When the charger is already online, the activity closes. Otherwise WifiStart is
          // posted to the shared UI state so the host can move on.
          if (getModels().isNetworkBound()) {
            // requireActivity throws IllegalStateException if the fragment is no longer attached,
            // unlike the getActivity null checks in the other result pages.
            requireActivity().finish();
          } else {
            // The change goes through getViewModel, the inherited delegate, while the check above
            // used getModels; both point at the same instance.
            getViewModel().getUiState()
                .setValue(ChargeSetupViewModel.UiState.WifiStart.INSTANCE);
          }
        }).setSubText("");
  }

  public static final class Factory {
    public Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final ChargeInitSuccessFragment create() {
      return new ChargeInitSuccessFragment();
    }
  }

  /**
   * Same suppliers as in the base class, scoping modelsDelegate to the host activity as well.
   */
  private static final class ActivityViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    private final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
      // requireActivity throws if the fragment is detached, so this must only run while the
      // fragment is attached.
      ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
      return viewModelStore;
    }
  }

  private static final class ActivityCreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    private final Function0 supplier;
    private final Fragment fragment;

    public ActivityCreationExtrasSupplier(Function0 supplier, Fragment fragment) {
      super(0);
      this.supplier = supplier;
      this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
      Function0 supplier = this.supplier;
      CreationExtras creationExtras;
      // The only construction here passes null, so the activity's default creation extras are
      // always used.
      if (supplier != null && (creationExtras = (CreationExtras) supplier.invoke()) != null) {
        return creationExtras;
      }
      creationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
      Intrinsics.checkNotNullExpressionValue(creationExtras, "requireActivity().defaultViewModelCreationExtras");
      return creationExtras;
    }
  }

  private static final class ActivityViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    private final Fragment fragment;

    public ActivityViewModelFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
      // Uses the activity's default factory, the same one the base class supplies, so both
      // delegates create the view model the same way.
      ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
      return defaultViewModelProviderFactory;
    }
  }
}
