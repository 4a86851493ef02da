/*
 * Binds the about screen's LinearLayout root to a TitleView and three text views, all found by
 * IdRes IDs. bind looks them up in a fixed order and returns a binding only when all four are
 * present. A missing child makes bind throw a NullPointerException carrying that child's resource
 * name, and a root that is not a LinearLayout fails the cast.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityAboutLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatTextView appVersionText;

    @NonNull
    public final AppCompatTextView privacyText;

    @NonNull
    public final AppCompatTextView teamText;

    public ActivityAboutLayoutBinding(@NonNull LinearLayout rootView,
                                       @NonNull TitleView titleView, @NonNull AppCompatTextView appVersionText,
                                       @NonNull AppCompatTextView privacyText,
                                       @NonNull AppCompatTextView teamText) {
        this.root = rootView;
        this.titleView = titleView;
        this.appVersionText = appVersionText;
        this.privacyText = privacyText;
        this.teamText = teamText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAboutLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // Lookup order is title view, version, privacy, team. When more than one is absent,
            // only the first in this order is reported.
            TitleView titleView = ViewBindings.findChildViewById(rootView, IdRes.title_view);
            if (titleView == null) {
                id = IdRes.title_view;
                break missingId;
            }
            AppCompatTextView appVersionText = ViewBindings.findChildViewById(rootView, IdRes.tv_app_version);
            if (appVersionText == null) {
                id = IdRes.tv_app_version;
                break missingId;
            }
            AppCompatTextView privacyText = ViewBindings.findChildViewById(rootView, IdRes.tv_privacy);
            if (privacyText == null) {
                id = IdRes.tv_privacy;
                break missingId;
            }
            AppCompatTextView teamText = ViewBindings.findChildViewById(rootView, IdRes.tv_team);
            if (teamText == null) {
                id = IdRes.tv_team;
                break missingId;
            }
            // All four children exist at this point, so every field of the binding is non-null.
            return new ActivityAboutLayoutBinding((LinearLayout) rootView, titleView, appVersionText,
                    privacyText, teamText);
        }
        // id is always assigned before any break, so it holds the ID of the lookup that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
