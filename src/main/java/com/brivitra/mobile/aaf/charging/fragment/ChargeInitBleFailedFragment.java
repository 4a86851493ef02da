/*
 * Builds a failure page on ChargeInitResultFragment that offers retry and cancel. Retry calls
 * restart on the activity-scoped ChargeSetupViewModel that the setup pages share, so the flow
 * starts over within the same activity. Cancel finishes the host activity. Instances come from
 * Companion.create().
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.app.Activity;

import app.res2.MipmapIds;
import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.view.ResultView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeInitBleFailedFragment extends ChargeInitResultFragment {
  public static final Factory Companion = new Factory(null);

  @Override
  public void initResult(ResultView resultView) {
    Intrinsics.checkNotNullParameter(resultView, "result");
    resultView.setMainText(getString(StringIds.network_wifi_fail_title))
        .setSubText(getString(StringIds.device_add_fail_message))
        .setBtMainText(getString(StringIds.common_retry))
        .setBtSubText(getString(StringIds.common_cancel))
        .setImageRes(MipmapIds.ic_result_failed)
        .setMainOnClickListener(view -> getViewModel().restart())
        .setSubOnClickListener(view -> {
          // The null check covers a click that lands after the fragment has left its activity.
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

    public final ChargeInitBleFailedFragment create() {
      return new ChargeInitBleFailedFragment();
    }
  }
}
