/*
 * Builds a failure page with the same buttons and actions as ChargeInitBleFailedFragment,
 * differing only in its message string. Retry calls restart on the shared ChargeSetupViewModel so
 * the setup runs again, and cancel finishes the host activity. Instances come from
 * Companion.create().
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.app.Activity;

import app.res2.MipmapIds;
import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.view.ResultView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeInitTripletFailedFragment extends ChargeInitResultFragment {
  public static final Factory Companion = new Factory(null);

  @Override
  public void initResult(ResultView resultView) {
    Intrinsics.checkNotNullParameter(resultView, "result");
    resultView.setMainText(getString(StringIds.network_wifi_fail_title))
        .setSubText(getString(StringIds.device_add_fail_message2))
        .setBtMainText(getString(StringIds.common_retry))
        .setBtSubText(getString(StringIds.common_cancel))
        .setImageRes(MipmapIds.ic_result_failed)
        .setMainOnClickListener(view -> getViewModel().restart())
        .setSubOnClickListener(view -> {
          // Finishing is skipped when the click arrives after the fragment was detached from its
          // activity.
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

    public final ChargeInitTripletFailedFragment create() {
      return new ChargeInitTripletFailedFragment();
    }
  }
}
