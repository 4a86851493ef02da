/*
 * Abstract base for the full-screen result pages of the charger setup flow. onCreateView builds a
 * ResultView in code, stores it, and hands it to the subclass's initResult, which sets the texts,
 * image and button actions before the view is returned as the fragment's view. A
 * ChargeSetupViewModel is resolved lazily from the host activity's ViewModelStore, using the
 * activity's default factory and creation extras, so every page in the same activity gets one
 * instance and can drive the flow through it. The three nested suppliers exist only to feed those
 * activity-level objects to createViewModelLazy.
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brivitra.mobile.aaf.charging.view.ResultView;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public abstract class ChargeInitResultFragment extends ChargerInitBaseFragment {
  /**
   * Set in onCreateView; reading it through getResultView before then throws.
   */
  public ResultView resultView;
  // The view model is scoped to the host activity so all setup pages share it.
  private final Lazy viewModelDelegate =
      FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(
      ChargeSetupViewModel.class), new ActivityViewModelStoreSupplier(this),
      new ActivityCreationExtrasSupplier(null, this),
      new ActivityViewModelFactorySupplier(this));


  public ChargeInitResultFragment() {
    // Passes layout id 0 to the base; the view comes from onCreateView below, not from a layout
    // resource.
    super(0);
  }

  public final ResultView getResultView() {
    ResultView resultView = this.resultView;
    if (resultView != null) {
      return resultView;
    }
    // Kotlin's lateinit check: reaching this call throws UninitializedPropertyAccessException, so
    // the null return never happens.
    Intrinsics.throwUninitializedPropertyAccessException("resultView");
    return null;
  }

  public final ChargeSetupViewModel getViewModel() {
    // The first call creates or fetches the view model. Because the suppliers call
    // requireActivity, this throws IllegalStateException if the fragment is not attached.
    return (ChargeSetupViewModel) viewModelDelegate.getValue();
  }

  public abstract void initResult(ResultView resultView);


  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
    // The view must be stored before initResult runs, because subclasses may read it through
    // getResultView instead of the parameter.
    setResultView(new ResultView(getContext()));
    initResult(getResultView());
    return getResultView();
  }

  public final void setResultView(ResultView resultView) {
    Intrinsics.checkNotNullParameter(resultView, "<set-?>");
    this.resultView = resultView;
  }

  private static final class ActivityViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    private final Fragment fragment;

    public ActivityViewModelStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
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
      // Every construction in this file passes a null supplier, so this branch is skipped and the
      // activity's default extras are used.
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
      ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
      Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
      return defaultViewModelProviderFactory;
    }
  }
}
