/*
 * Keeps the user's chosen language code in preferences, maps that code to a Locale and a display
 * name, and pushes the Locale into a context's resource configuration. changeAppLanguage saves the
 * choice and applies it; getCurrentLanguage and getCurrentLanguageName read the saved value back
 * and fall back to the system locale when none was saved. The codes in the constants are the keys
 * of both maps, which hold the same thirteen entries.
 */
package com.brivitra.mobile.aaf.charging.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.obrito.lib.core.util.PreferenceUtils;

import java.util.HashMap;
import java.util.Locale;

public class LanguageUtil {

    /**
     * Preference key under which the chosen code is stored.
     */
    public static final String LANGUAGE = "k_language";

    public final static String ENGLISH = "en";
    public final static String SIMPLIFIED_CHINESE = "zh_CN";
    public final static String POLISH = "pl";
    public final static String GERMAN = "de";
    public final static String FRENCH = "fr";
    public final static String SPANISH = "es";
    public final static String HUNGARIAN = "hu";
    public final static String DUTCH = "nl";
    public final static String TURKISH = "tr";
    public final static String SWEDISH = "sv";
    public final static String ITALIAN = "it";
    public final static String NORWEGIAN = "nb";
    public final static String PORTUGUESE = "pt";

    /**
     * Maps each code to its Locale; only the Chinese entry carries a country, so its key is
     * \"zh_CN\" rather than a bare language.
     */
    public static HashMap<String, Locale> languagesList = new HashMap<String, Locale>() {
        {
            put(ENGLISH, new Locale(ENGLISH));
            put(SIMPLIFIED_CHINESE, new Locale("zh", "CN"));
            put(POLISH, new Locale(POLISH));
            put(GERMAN, new Locale(GERMAN));
            put(SPANISH, new Locale(SPANISH));
            put(FRENCH, new Locale(FRENCH));
            put(HUNGARIAN, new Locale(HUNGARIAN));
            put(DUTCH, new Locale(DUTCH));
            put(TURKISH, new Locale(TURKISH));
            put(SWEDISH, new Locale(SWEDISH));
            put(ITALIAN, new Locale(ITALIAN));
            put(NORWEGIAN, new Locale(NORWEGIAN));
            put(PORTUGUESE, new Locale(PORTUGUESE));
        }
    };

    /**
     * Display names keyed by the same codes as languagesList.
     */
    public static HashMap<String, String> languagesNameList = new HashMap<String, String>() {
        {
            put(ENGLISH, "English");
            put(SIMPLIFIED_CHINESE, "中文(简体)");
            put(POLISH, "Polski");
            put(GERMAN, "Deutsch");
            put(SPANISH, "Español");
            put(FRENCH, "Français");
            put(HUNGARIAN, "Magyar");//Magyar
            put(DUTCH, "Nederlandse");
            put(TURKISH, "Türk");
            put(SWEDISH, "Svenska");
            put(ITALIAN, "Italiano");
            put(NORWEGIAN, "Norwegian");
            put(PORTUGUESE, "Português");
        }
    };

    public static Locale getLocaleByLanguage(String language) {
        // A known code such as \"zh_CN\" returns its stored Locale directly.
        if (isContainsKeyLanguage(language)) {
            return languagesList.get(language);
        } else {
            Locale defaultLanguage = Locale.getDefault();
            // For an unknown code the system locale is kept when its language matches any listed
            // language, so \"ja\" on a system set to \"zh\" with a region returns that system
            // locale unchanged; otherwise English is used.
            for (String key : languagesList.keySet()) {
                if (TextUtils.equals(languagesList.get(key).getLanguage(), defaultLanguage.getLanguage())) {
                    return defaultLanguage;
                }
            }
            return Locale.ENGLISH;
        }
    }

    public static void changeAppLanguage(Activity context, String language, Class<?> clazz) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // An empty or null choice is treated as English when building the locale.
        Locale locale = getLocaleByLanguage(TextUtils.isEmpty(language) ? "en" : language);
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, displayMetrics);

        // The preference stores the argument as given, so an empty value leaves getCurrentLanguage
        // falling back to the system locale on the next read.
        PreferenceUtils.putStringPref(LANGUAGE, language);

        Log.d("", "选择的语言：" + language);
        Log.d("", "设置的语言：" + locale.getLanguage());
    }

    public static void setLocaleWhenConfigChange(Context context, String language) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        if (TextUtils.isEmpty(language)) {
            language = "en";
        }
        // Unlike changeAppLanguage this writes nothing to preferences; it only reapplies the given
        // code to the context's resources.
        configuration.setLocale(getLocaleByLanguage(language));
        context.getResources().updateConfiguration(configuration, displayMetrics);
    }

    public static String getCurrentLanguage() {
        String language = PreferenceUtils.getStringPref(LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            Locale defaultLanguage = Locale.getDefault();
            // The system language \"zh\" is turned into the key \"zh_CN\" so it matches the maps;
            // any other system language is returned as its bare code, which may not be a key.
            if ("zh".equals(defaultLanguage.getLanguage())) {
                language = LanguageUtil.SIMPLIFIED_CHINESE;
            } else {
                language = defaultLanguage.getLanguage();
            }
        }
        return language;
    }

    public static Boolean isChinese(){
        final String lang = PreferenceUtils.getStringPref(LANGUAGE, "");
        if (TextUtils.isEmpty(lang)) {
            // Returns true only when no language is saved and the system language is \"zh\"; any
            // saved value gives false.
            return "zh".equals(Locale.getDefault().getLanguage());
        }
        return false;
    }

    public static String getCurrentLanguageName() {
        String language = PreferenceUtils.getStringPref(LANGUAGE, "");
        if (TextUtils.isEmpty(language)) {
            Locale defaultLanguage = Locale.getDefault();
            if ("zh".equals(defaultLanguage.getLanguage())){
                language = LanguageUtil.SIMPLIFIED_CHINESE;
            }else {
                language = defaultLanguage.getLanguage();
            }
        }
        // A code that is not a key, such as a bare system language outside the list, falls back to
        // the English display name.
        if (languagesNameList.containsKey(language)) {
            return languagesNameList.get(language);
        }
        return languagesNameList.get(LanguageUtil.ENGLISH);
    }

    private static boolean isContainsKeyLanguage(String language) {
        return languagesList.containsKey(language);
    }

}
