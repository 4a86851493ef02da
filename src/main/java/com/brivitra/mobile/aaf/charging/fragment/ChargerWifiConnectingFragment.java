/*
 * Shows the three-step Wi-Fi setup progress page, whose step index is driven by a timer rather
 * than by setup events. onViewCreated sets the index to 0 and schedules a Runnable for 2000 ms
 * later that moves it to 1. onDestroyView cancels that Runnable. No code in this class moves to
 * the third step, and onStateChange ignores every event.
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.os.Bundle;
import android.view.View;

import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import context.AppContextHolder;

public final class ChargerWifiConnectingFragment extends ChargerSetupBaseFragment {

  public static final Factory Companion = new Factory(null);

  // Advances the progress to the second step after a fixed delay.
  private final Runnable advanceToSecondStep;

  public ChargerWifiConnectingFragment() {
    // Kept in a field so that removeCallbacks in onDestroyView receives the same instance that
    // postDelayed scheduled.
    advanceToSecondStep = () -> {
      getNowStep().setValue(1);
    };
  }

  @Override
  public ChargerSetupBaseFragment.UiData getUIData() {
    // The labels are empty and each text carries its own number prefix, such as "1." followed by
    // the first step string.
    List<ChargerSetupBaseFragment.LoadingText> texts = CollectionsKt.listOf(
        new ChargerSetupBaseFragment.LoadingText("",
            Intrinsics.stringPlus("1.",
                requireContext().getString(StringIds.network_wifi_setup_step0))),
        new ChargerSetupBaseFragment.LoadingText("",
            Intrinsics.stringPlus("2.",
                requireContext().getString(StringIds.network_wifi_setup_step1))),
        new ChargerSetupBaseFragment.LoadingText("",
            Intrinsics.stringPlus("3.",
                requireContext().getString(StringIds.network_wifi_setup_step2)))
    );
    return new UiData(StringIds.config_meter_wait, StringIds.network_wifi_setup_message, texts, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Withdraws the delayed step change scheduled in onViewCreated, so it is not applied after
    // this view is destroyed.
    AppContextHolder.removeCallbacks(advanceToSecondStep);
  }

  @Override
  public void onStateChange(ChargeSetupViewModel.Event event) {
    Intrinsics.checkNotNullParameter(event, "state");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    getNowStep().setValue(0);
    // Example: the view is created at time t, index 0 shows at once, and index 1 follows at t plus
    // 2000 ms unless the view is destroyed first.
    AppContextHolder.postDelayed(advanceToSecondStep, 2000);
  }

  public static final class Factory {
    public Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final ChargerWifiConnectingFragment create() {
      return new ChargerWifiConnectingFragment();
    }
  }
}
