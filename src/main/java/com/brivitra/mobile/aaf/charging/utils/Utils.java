/*
 * Static helpers for Android UI code: checking email, password and phone input with regular
 * expressions, reading colors, drawables and strings from resources, testing the current app
 * language and screen orientation, and starting dial and email activities. Resources and activity
 * launches go through the context from AppContextHolder, except getString, which reads from the
 * current activity of AppActivityStack. Each language check compares
 * LanguageUtil.getCurrentLanguage with one LanguageUtil constant, and getWarrantyInquiry and
 * getWebLanguage build on those checks.
 */
package com.brivitra.mobile.aaf.charging.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.regex.Pattern;

import manager.AppActivityStack;

import context.AppContextHolder;

public class Utils {
    public static boolean emailValid(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        return Pattern.compile("^([a-z0-9A-Z]+[-|_|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,50}$").matcher(email).matches();
    }

    public static int getColor(int colorId) {
        return getContext().getResources().getColor(colorId);
    }

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    public static Drawable getDrawable(int resourceId) {
        return ContextCompat.getDrawable(getContext(), resourceId);
    }

    public static int getSDKInt() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Reads through the activity on top of AppActivityStack rather than the application context,
     * so that activity's resources supply the text.
     */
    public static String getString(int stringId) {
        return AppActivityStack.getInstance().getCurrentActivity().getResources().getString(stringId);
    }

    /**
     * Languages are checked in a fixed order and the first match wins; any other language, German
     * and French included, gets "en". The result is the base address, the language word and
     * "/warrantySearch".
     */
    public static String getWarrantyInquiry() {
        String language = "en";
        String baseUrl = "https://warranty.example/#/";
        if (isZH()) {
            language = "zh";
        } else if (isPL()) {
            language = "polish";
        } else if (isES()) {
            language = "spanish";
        } else if (isTR()) {
            language = "turkish";
        } else if (isNL()) {
            language = "dutch";
        } else if (isHU()) {
            language = "hungarian";
        }
        return baseUrl + language + "/warrantySearch";
    }

    /**
     * Only Simplified Chinese maps to "cn"; every other language gives "en".
     */
    public static String getWebLanguage() {
        return isZH() ? "cn" : "en";
    }

    public static boolean isDE() {
        return LanguageUtil.GERMAN.equals(LanguageUtil.getCurrentLanguage());
    }

    public static boolean isEN() {
        return LanguageUtil.ENGLISH.equals(LanguageUtil.getCurrentLanguage());
    }

    public static boolean isES() {
        return LanguageUtil.SPANISH.equals(LanguageUtil.getCurrentLanguage());
    }

    public static boolean isFR() {
        return LanguageUtil.FRENCH.equals(LanguageUtil.getCurrentLanguage());
    }

    public static boolean isHU() {
        return LanguageUtil.HUNGARIAN.equals(LanguageUtil.getCurrentLanguage());
    }

    public static boolean isNL() {
        return LanguageUtil.DUTCH.equals(LanguageUtil.getCurrentLanguage());
    }

    public static boolean isPL() {
        return LanguageUtil.POLISH.equals(LanguageUtil.getCurrentLanguage());
    }

    /**
     * Any orientation other than portrait, landscape and undefined included, gives false.
     */
    public static boolean isPortrait() {
        return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static boolean isTR() {
        return LanguageUtil.TURKISH.equals(LanguageUtil.getCurrentLanguage());
    }

    public static boolean isZH() {
        return LanguageUtil.SIMPLIFIED_CHINESE.equals(LanguageUtil.getCurrentLanguage());
    }

    /**
     * Accepts 8 to 32 characters drawn from letters, digits and non-word symbols. The lookaheads
     * reject passwords made only of digits, only letters, only symbols, letters plus symbols, or
     * digits plus symbols, so at least one letter and one digit are required: "abc12345" passes,
     * "abcdefgh!" fails. Underscore is neither \W nor a letter or digit, so it never matches.
     */
    public static boolean passwordValid(String password) {
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        return Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)(?![\\W]+$)(?![a-zA-Z\\W]+$)(?![0-9\\W]+$)[a-zA-Z0-9\\W]{8,32}$").matcher(password).matches();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call;
     * FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an Activity.
     */
    public static void phoneCall(String phone) {
        Intent localIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(localIntent);
    }

    /**
     * Only 7 to 11 ASCII digits pass; a leading "+", spaces or dashes fail.
     */
    public static boolean phoneValid(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        return Pattern.compile("^[0-9]{7,11}$").matcher(phone).matches();
    }

    public static void runOnUiThread(Runnable runnable) {
        AppContextHolder.post(runnable);
    }

    /**
     * Opens an email app addressed through a mailto URI; the new-task flag is needed for the same
     * reason as in phoneCall.
     */
    public static void sendEmail(String email) {
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(emailIntent);
    }
}
