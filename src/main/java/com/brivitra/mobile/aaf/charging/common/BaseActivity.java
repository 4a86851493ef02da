/*
 * Base screen that applies the user's saved language, keeps itself in the app-wide activity stack
 * from creation until destruction, and hides the soft keyboard when a press lands outside the
 * focused text field. The saved locale is applied in attachBaseContext, again in onCreate and on
 * each configuration change, so that resources keep following the preference.
 */
package com.brivitra.mobile.aaf.charging.common;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.brivitra.mobile.aaf.charging.utils.LanguageUtil;
import com.brivitra.mobile.aaf.utils.ui.ActivityUtilsKt;
import com.obrito.lib.core.util.PreferenceUtils;

import manager.AppActivityStack;

public class BaseActivity extends AppCompatActivity {

    public BaseActivity(@LayoutRes int id) {
        super(id);
    }

    private void changeLanguage(Context newBase) {
        // An empty saved value means no language was chosen, so the system locale is left alone.
        String language = PreferenceUtils.getStringPref(LanguageUtil.LANGUAGE, "");
        if (!TextUtils.isEmpty(language)) {
            LanguageUtil.setLocaleWhenConfigChange(newBase, language);
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        if (newBase != null) {
            changeLanguage(newBase);
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the layout given to the constructor is inflated with the
        // chosen locale.
        changeLanguage(this);
        super.onCreate(savedInstanceState);
        AppActivityStack.getInstance().addActivity(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                int[] location = {0, 0};
                v.getLocationInWindow(location);
                // A press counts as inside only when strictly within the field's window bounds;
                // with the field at x 40 and width 300, a press at x 20 hides the keyboard.
                onTouchEditText(!(ev.getX() > location[0] && ev.getX() < location[0] + v.getWidth()
                        && ev.getY() > location[1] && ev.getY() < location[1] + v.getHeight()));
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        changeLanguage(this);
        // Passes the activity's current configuration, which already carries the reapplied
        // language, instead of newConfig.
        super.onConfigurationChanged(getResources().getConfiguration());
    }

    private void onTouchEditText(boolean shouldHideInput) {
        if (shouldHideInput) {
            ActivityUtilsKt.hideSoftInput(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppActivityStack.getInstance().removeActivity(this);
    }

}
