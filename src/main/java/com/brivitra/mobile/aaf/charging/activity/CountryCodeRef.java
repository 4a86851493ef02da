/*
 * Zero-argument callable bound to a SplashActivity: invoke casts the stored receiver back to
 * SplashActivity, runs its getCountryCode and returns Unit, so it can go wherever a Function0 is
 * expected.
 */
package com.brivitra.mobile.aaf.charging.activity;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

// Function reference to SplashActivity.getCountryCode
public final class CountryCodeRef extends FunctionReferenceImpl implements Function0 {
   public CountryCodeRef(Object boundReceiver) {
      super(0, boundReceiver, SplashActivity.class, "getCountryCode", "getCountryCode()V", 0);
   }

   public final void callGetCountryCode() {
      ((SplashActivity)this.receiver).getCountryCode();
   }

   @Override
   public Object invoke() {
      this.callGetCountryCode();
      return Unit.INSTANCE;
   }
}
