/*
 * Start-up screen routed at /main/splash that decides where the user goes. onCreate asks the
 * UserViewModel whether an update exists. A non-zero upgrade tag shows an update dialog holding a
 * callback to getCountryCode; otherwise getCountryCode runs at once. Once a country code is known,
 * from CountryPicker or the view model, initView waits one second, then shows the terms and
 * privacy agreement dialog or calls next. next restores a stored login and opens the main route or
 * the login screen, then finishes the splash; onResume reapplies a saved language.
 */
package com.brivitra.mobile.aaf.charging.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.brivitra.charging.R;
import com.brivitra.mobile.aaf.charging.di.AppUpdateDialog;
import com.brivitra.mobile.aaf.charging.utils.LanguageUtil;
import com.brivitra.mobile.aaf.charging.utils.Utils;
import com.brivitra.mobile.aaf.service.charge.HttpConstants;
import com.brivitra.mobile.aaf.service.charge.HttpConstantsKt;
import com.brivitra.mobile.aaf.service.charge.models.AppVersionDto;
import com.brivitra.mobile.aaf.service.charge.models.LoginDto;
import com.brivitra.mobile.aaf.user.activity.LoginActivity;
import com.brivitra.mobile.aaf.user.dialog.WebViewDialog;
import com.brivitra.mobile.aaf.user.viewmodel.UserViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obrito.lib.core.util.JsonUtils;
import com.obrito.lib.core.util.DisplayUtils;
import com.obrito.lib.core.util.PreferenceUtils;
import com.obrito.lib.core.view.YYAlertDialog;

import app.helpers.CountryPicker;
import context.AppContextHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import statusbar.StatusBarUtils;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

@SuppressLint({"CustomSplashScreen"})
@Route(
   path = "/main/splash"
)
public final class SplashActivity extends Hilt_SplashActivity {
   // Preference key for whether the agreement was accepted; initView reads it and only the accept
   // handler sets it to true.
   private static final String PRIVACY_AGREEMENT = "Privacy_Agreement";
   // Created on first getModels call by ViewModelLazy from the store, factory and extras providers
   // built in the constructor.
   private final Lazy modelsDelegate;

   public SplashActivity() {
      super(R.layout.splash_activity);
      DefaultFactoryProvider factoryProducer = new DefaultFactoryProvider(this);
      this.modelsDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(UserViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new CreationExtrasProvider(null, this));
   }

   private final UserViewModel getModels() {
      return (UserViewModel)this.modelsDelegate.getValue();
   }

   private final SpannableStringBuilder initPolicy() {
      String agreementMessage = this.getString(R.string.agreement_message);
      String[] delimiters = new String[]{"%s"};
      // The agreement text needs at least two %s markers: split must yield three pieces, and fewer
      // make get(1) or get(2) throw. Example: "Read %s and %s now" gives "Read ", " and ", " now".
      List<String> agreementAry = StringsKt.split(agreementMessage, delimiters, false, 0);
      String servicePolicy = this.getString(R.string.personal_service_policy);
      String privacyPolicy = this.getString(R.string.personal_privacy_policy);
      // Each policy title fills one marker, padded with a space on each side.
      String content = agreementAry.get(0) + " " + servicePolicy + " " + agreementAry.get(1) + " " + privacyPolicy + " " + agreementAry.get(2);
      SpannableStringBuilder builder = new SpannableStringBuilder(content);
      // Span bounds come from the first match of each title, so a title that also appears earlier
      // in the message puts the spans on that earlier copy.
      int serviceStart = StringsKt.indexOf(content, servicePolicy, 0, false);
      int serviceEnd = StringsKt.indexOf(content, servicePolicy, 0, false) + servicePolicy.length();
      builder.setSpan(new UnderlineSpan(), serviceStart, serviceEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      builder.setSpan(new StyleSpan(Typeface.BOLD), serviceStart, serviceEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      int privacyStart = StringsKt.indexOf(content, privacyPolicy, 0, false);
      int privacyEnd = StringsKt.indexOf(content, privacyPolicy, 0, false) + privacyPolicy.length();
      builder.setSpan(new UnderlineSpan(), privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      builder.setSpan(new StyleSpan(Typeface.BOLD), privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // Tapping the service title opens a WebViewDialog on the terms path from HttpConstants plus
      // a language query from Utils.getWebLanguage. Taps reach the span only because the dialog
      // enables link movement.
      builder.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            String url = HttpConstantsKt.withServerUrl(HttpConstants.INSTANCE.getTERMS_OF_SERVICE()) + "?language=" + Utils.getWebLanguage();
            (new WebViewDialog(SplashActivity.this, SplashActivity.this.getString(R.string.personal_service_policy), url)).show();
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Draws the clickable title in a fixed color with an underline instead of the default
            // link look.
            ds.setColor(SplashActivity.this.getColor(R.color.color_2b2b34));
            ds.setUnderlineText(true);
         }
      }, serviceStart, serviceEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      // Same as the service span, but it opens the privacy policy path under the privacy title.
      builder.setSpan(new ClickableSpan() {
         @Override
         public void onClick(View widget) {
            String url = HttpConstantsKt.withServerUrl(HttpConstants.INSTANCE.getPRIVACY_POLICY()) + "?language=" + Utils.getWebLanguage();
            (new WebViewDialog(SplashActivity.this, SplashActivity.this.getString(R.string.personal_privacy_policy), url)).show();
         }

         @Override
         public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(SplashActivity.this.getColor(R.color.color_2b2b34));
            ds.setUnderlineText(true);
         }
      }, privacyStart, privacyEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      return builder;
   }

   final void initView() {
      // The status bar is made translucent with dark text before the delayed dialog can show.
      StatusBarUtils.setTranslucent(this);
      StatusBarUtils.setDarkText(this.getWindow(), true);
      DisplayUtils.initMetrics(this);
      // Read now and captured by the delayed task, which acts on the value from when initView ran.
      boolean isAgreement = PreferenceUtils.getBooleanPref(PRIVACY_AGREEMENT, false);
      // Ask for the agreement or move on after a short delay
      AppContextHolder.postDelayed(() -> askAgreementOrContinue(isAgreement, this), 1000);
   }

   private static final void askAgreementOrContinue(boolean isAgreement, SplashActivity activity) {
      // The user may have left the screen during the one-second delay; returning here avoids
      // showing a dialog on a finishing or destroyed activity.
      if (activity.isFinishing() || activity.isDestroyed()) {
         return;
      }
      // The dialog's positive slot carries Cancel and its negative slot carries Agree, so the
      // handlers are wired crosswise: Cancel goes to onAgreementDeclined and Agree goes to
      // onAgreementAccepted.
      if (!isAgreement) {
         (new YYAlertDialog.Builder(activity)).setMessage(activity.initPolicy()).setLinkMovementEnabled(true).setTitleRes(R.string.agreement_title).setPositiveButtonRes(R.string.common_cancel, (dialog, which) -> onAgreementDeclined(activity, dialog, which)).setNegativeButtonRes(R.string.common_agree, (dialog, which) -> onAgreementAccepted(activity, dialog, which)).create().show();
      } else {
         activity.next();
      }

   }

   private static final void onAgreementDeclined(SplashActivity activity, DialogInterface dialog, int which) {
      // Nothing is stored on decline, so the dialog shows again on the next launch.
      dialog.dismiss();
      activity.finish();
   }

   private static final void onAgreementAccepted(SplashActivity activity, DialogInterface dialogInterface, int which) {
      // The flag is written before next, so later launches skip the dialog even if the navigation
      // below fails.
      PreferenceUtils.putBooleanPref(PRIVACY_AGREEMENT, true);
      dialogInterface.dismiss();
      activity.next();
   }

   private final void next() {
      // A saved session is JSON under the userInfo key; the empty default means no session was
      // stored.
      String loginStr = PreferenceUtils.getStringPref("userInfo", "");
      boolean loginSuccess = false;
      if (!TextUtils.isEmpty(loginStr)) {
         LoginDto loginDto = JsonUtils.fromJson(loginStr, LoginDto.class);
         // A session counts only when the JSON parses and carries a non-empty token; a null parse
         // result or an empty token falls through to the login screen.
         if (loginDto != null && !TextUtils.isEmpty(loginDto.getToken())) {
            // The restored login is handed to the view model before the main route is opened.
            this.getModels().applyLogin(loginDto);
            ARouter.getInstance().build("/main/main").navigation();
            loginSuccess = true;
         }

         if (!loginSuccess) {
            LoginActivity.Companion.start(this);
         }
      } else {
         LoginActivity.Companion.start(this);
      }

      // This runs on every branch, so the splash leaves the back stack whichever screen follows.
      this.finish();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Callback that checkAppUpdate invokes with the AppVersionDto.
      final class AppUpdateCallback extends Lambda implements Function1 {
         public AppUpdateCallback() {
            super(1);
         }

         // Closes the update dialog and the screen on the back key
         public final boolean handleOnKey(AppUpdateDialog appUpdateDialog, SplashActivity activity, DialogInterface dialogInterface, int keyCode, KeyEvent event) {
            // Other keys than back return false and keep the default handling.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
               appUpdateDialog.dismiss();
               activity.finish();
               return true;
            }
            return false;
         }

         public final void handleVersion(AppVersionDto version) {
            // Any non-zero tag shows the update dialog, which gets a CountryCodeRef so it can
            // continue into getCountryCode. A zero tag goes straight to the country code step.
            if (version.getUpgradeTag() != 0) {
               AppUpdateDialog dialog = new AppUpdateDialog(SplashActivity.this, version, new CountryCodeRef(SplashActivity.this));
               SplashActivity activity = SplashActivity.this;
               // The listener captures both the dialog and the activity, so handleOnKey can close
               // both on back.
               dialog.setOnKeyListener((dialogInterface, keyCode, event) -> handleOnKey(dialog, activity, dialogInterface, keyCode, event));
               dialog.show();
            } else {
               SplashActivity.this.getCountryCode();
            }
         }

         @Override
         public Object invoke(Object o) {
            this.handleVersion((AppVersionDto)o);
            return Unit.INSTANCE;
         }
      }
      // The update dialog takes its width from the screen metrics, so they are read first.
      DisplayUtils.initMetrics(this);
      // Package name, version name and version code are passed as fixed literals, not read from
      // the installed package.
      this.getModels().checkAppUpdate("com.brivitra.charging", "1.2.0", "20", new AppUpdateCallback());
   }

   final void getCountryCode() {
      // Without a known country code the view model is asked for one
      final class CountryCodeCallback extends Lambda implements Function1 {
         public CountryCodeCallback() {
            super(1);
         }

         @Override
         public Object invoke(Object o) {
            this.invoke((String)o);
            return Unit.INSTANCE;
         }

         public final void invoke(String code) {
            // A null or empty code from CountryPicker falls back to loadCountryCode, whose
            // CountryCodeFallback runs initView whatever value arrives. A non-empty code goes
            // straight to initView.
            if (code == null || code.length() == 0) {
               SplashActivity.this.getModels().loadCountryCode(new CountryCodeFallback(SplashActivity.this));
            } else {
               SplashActivity.this.initView();
            }
         }
      }
      CountryPicker.getCountryCode(new CountryCodeCallback());
   }

   @Override
   public void onResume() {
      super.onResume();
      // On each resume, a saved language is reapplied to the application context; an empty
      // preference leaves the locale untouched.
      String lang = PreferenceUtils.getStringPref(LanguageUtil.LANGUAGE, "");
      if (!TextUtils.isEmpty(lang)) {
         LanguageUtil.setLocaleWhenConfigChange(AppContextHolder.getContext(), lang);
      }

   }
}
