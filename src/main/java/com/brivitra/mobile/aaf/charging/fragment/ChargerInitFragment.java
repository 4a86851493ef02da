/*
 * Shows the two-step progress page for charger initialization, built from the UiData handed to
 * ChargerSetupBaseFragment. Each step label joins the common step string with its number, so the
 * labels read as that string followed by 1 and by 2. onStateChange maps setup events to the
 * current step index.
 */
package com.brivitra.mobile.aaf.charging.fragment;

import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChargerInitFragment extends ChargerSetupBaseFragment {

  public static final Factory Companion = new Factory(null);

  @Override
  public UiData getUIData() {
    // isMatch keeps its default value, true.
    return new UiData(
        StringIds.config_meter_wait,
        0,
        CollectionsKt.listOf(
            new LoadingText(getString(StringIds.common_step) + "1", getString(StringIds.device_add_setup_step0)),
            new LoadingText(getString(StringIds.common_step) + "2", getString(StringIds.device_add_setup_step1))
        ),
        true
    );
  }

  @Override
  public void onStateChange(ChargeSetupViewModel.Event event) {
    Intrinsics.checkNotNullParameter(event, "state");
    // Reset moves back to index 0 and Connecting moves to index 1; any other event leaves the step
    // unchanged.
    if (event instanceof ChargeSetupViewModel.Event.Reset) {
      getNowStep().setValue(0);
    } else if (event instanceof ChargeSetupViewModel.Event.Connecting) {
      getNowStep().setValue(1);
    }
  }

  public static final class Factory {
    public Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final ChargerInitFragment create() {
      return new ChargerInitFragment();
    }
  }
}
