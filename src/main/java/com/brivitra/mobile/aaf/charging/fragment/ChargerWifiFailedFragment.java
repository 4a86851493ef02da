/*
 * Builds the page shown when Wi-Fi setup fails, with an empty sub message. Retry does not restart
 * the whole setup. It writes WifiConfig to the shared view model's UI state, the same state the
 * Wi-Fi start page's continue button sets. Cancel finishes the host activity.
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.app.Activity;

import app.res2.MipmapIds;
import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.view.ResultView;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChargerWifiFailedFragment extends ChargeInitResultFragment {
  public static final Factory Companion = new Factory(null);

  @Override
  public void initResult(ResultView resultView) {
    Intrinsics.checkNotNullParameter(resultView, "result");
    resultView.setMainText(getString(StringIds.network_wifi_fail_title))
        .setSubText("")
        .setBtMainText(getString(StringIds.common_retry))
        .setBtSubText(getString(StringIds.common_cancel))
        .setImageRes(MipmapIds.ic_result_failed)
        .setMainOnClickListener(view -> getViewModel().getUiState()
            .setValue(ChargeSetupViewModel.UiState.WifiConfig.INSTANCE))
        .setSubOnClickListener(view -> {
          // getActivity returns null once the fragment is detached, so finish is skipped in that
          // case.
          Activity activity = getActivity();
          if (activity != null) {
            activity.finish();
          }
        });
  }

  public static final class Factory {
    public Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final ChargerWifiFailedFragment create() {
      return new ChargerWifiFailedFragment();
    }
  }
}
