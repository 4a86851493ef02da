/*
 * Builds the failure page shown when charger binding fails, reusing the ResultView setup from
 * ChargeInitResultFragment. initResult sets the title, message, failure image and a single OK
 * button. Pressing OK finishes the host activity, so this page offers no retry. Instances come
 * from Companion.create().
 */
package com.brivitra.mobile.aaf.charging.fragment;

import android.app.Activity;

import app.res2.MipmapIds;
import app.res2.StringIds;

import com.brivitra.mobile.aaf.charging.view.ResultView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeBoundFailedFragment extends ChargeInitResultFragment {
  public static final Factory Companion = new Factory(null);

  @Override
  public void initResult(ResultView resultView) {
    Intrinsics.checkNotNullParameter(resultView, "result");
    resultView.setMainText(getString(StringIds.network_wifi_fail_title))
        .setSubText(getString(StringIds.device_add_fail_message1))
        .setBtMainText(getString(StringIds.common_ok)).setImageRes(MipmapIds.ic_result_failed)
        .setMainOnClickListener(view -> {
          // getActivity can be null if the fragment was detached before the click arrives, so
          // finish runs only while an activity is still attached.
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

    public final ChargeBoundFailedFragment create() {
      return new ChargeBoundFailedFragment();
    }
  }
}
