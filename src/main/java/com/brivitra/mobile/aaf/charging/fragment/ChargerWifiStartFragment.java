/*
 * Builds the Wi-Fi start page on ChargeInitResultFragment, showing the large Wi-Fi image with
 * continue and skip buttons. Continue writes the same WifiConfig state that the Wi-Fi failure
 * page's retry sets, so both lead to the same next step. Skipping takes two taps: the sub button
 * only opens a dialog, and the activity finishes from that dialog. Instances come from
 * Companion.create().
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.app.Activity;

import app.res2.MipmapIds;
import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.view.ResultView;
import com.brivitra.mobile.aaf.charging.viewmodel.ChargeSetupViewModel;
import com.obrito.lib.core.view.YYAlertDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Entry page for Wi-Fi setup. Continue posts WifiConfig to the shared UI state, and skip asks
 * for confirmation before closing the activity.
 */
public final class ChargerWifiStartFragment extends ChargeInitResultFragment {
  public static final Factory Companion = new Factory(null);

  @Override
  public void initResult(ResultView resultView) {
    Intrinsics.checkNotNullParameter(resultView, "result");
    resultView.setMainText(getString(StringIds.network_wifi_start_title))
        .setSubText(getString(StringIds.network_wifi_start_message))
        .setBtMainText(getString(StringIds.common_continue))
        .setBtSubText(getString(StringIds.network_wifi_skip))
        .setImageRes(MipmapIds.ic_wifi_large)
        .setMainOnClickListener(view -> getViewModel().getUiState()
            .setValue(ChargeSetupViewModel.UiState.WifiConfig.INSTANCE))
        .setSubOnClickListener(view -> {
          // Ask for confirmation before skipping the network setup.
          (new YYAlertDialog.Builder(getActivity()))
              .setMessage(getString(StringIds.device_wifi_config_message))
              .setTitle(getString(StringIds.device_wifi_skip_network))
              .setNegativeButton(getString(StringIds.common_skip),
                  (dialogInterface, which) -> {
                    // Skip is wired as the dialog's negative button. The dialog is dismissed
                    // before the activity finishes, and finishing is skipped if the fragment is no
                    // longer attached.
                    Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                    dialogInterface.dismiss();
                    Activity activity = getActivity();
                    if (activity != null) {
                      activity.finish();
                    }
                  })
              .setPositiveButtonRes(StringIds.common_cancel, (dialogInterface, which) -> {
                // Cancel is the positive button and only dismisses the dialog, which leaves the
                // user on this page with both buttons still usable.
                Intrinsics.checkNotNullParameter(dialogInterface, "dialogInterface");
                dialogInterface.dismiss();
              })
              .create().show();
        });
  }

  public static final class Factory {
    public Factory() {
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }

    public final ChargerWifiStartFragment create() {
      return new ChargerWifiStartFragment();
    }
  }
}
