package com.obrito.lib.core.util;

import android.content.Context;
import android.content.SharedPreferences;

import context.AppContextHolder;

/**
 * The app's settings file, which PreferenceUtils reads and writes.
 */
public abstract class SettingProperties {

    public static final String NAME = "setting_properties";

    public static SharedPreferences getInstance() {
        return AppContextHolder.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
