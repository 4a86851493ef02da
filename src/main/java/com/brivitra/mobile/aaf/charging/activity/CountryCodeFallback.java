/*
 * Kotlin one-argument callback bound to a SplashActivity: it ignores the country code it receives,
 * calls initView on the held activity and returns Unit.
 */
package com.brivitra.mobile.aaf.charging.activity;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class CountryCodeFallback extends Lambda implements Function1 {
   public final SplashActivity activity;

   public CountryCodeFallback(SplashActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public Object invoke(Object o) {
      this.invoke((String)o);
      return Unit.INSTANCE;
   }

   public final void invoke(String countryCode) {
      this.activity.initView();
   }
}
