/*
 * Wraps the inflated profile screen layout, giving typed references to its icons, menu rows and
 * user name text so callers skip repeated view lookups. The static bind method is the only way
 * shown to build an instance. It casts the given root to RelativeLayout, then looks up thirteen
 * child views by resource id in a fixed order. If every lookup succeeds it builds the binding;
 * otherwise it throws a NullPointerException naming the first missing view. getRoot returns the
 * same view that bind received, so the binding stays tied to that one view hierarchy.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.IdRes;

public final class FragmentMineLayoutBinding implements ViewBinding {
    /**
     * Root of the hierarchy and the value getRoot returns; bind passes this same object in for
     * rootLayout as well.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Not a separate child view: bind fills it by casting rootView itself, so it always references
     * the same RelativeLayout as rootView.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final AppCompatImageView editProfileIcon;

    @NonNull
    public final AppCompatImageView headIcon;

    @NonNull
    public final AppCompatImageView logoutIcon;

    @NonNull
    public final AppCompatImageView profileBackIcon;

    @NonNull
    public final LinearLayout aboutLayout;

    @NonNull
    public final LinearLayout appFeedBackLayout;

    @NonNull
    public final LinearLayout cancelAccountLayout;

    @NonNull
    public final LinearLayout chooseLanguageLayout;

    @NonNull
    public final LinearLayout downloadLayout;

    @NonNull
    public final LinearLayout logoutLayout;

    @NonNull
    public final LinearLayout notificationLayout;

    @NonNull
    public final LinearLayout safetySettingLayout;

    @NonNull
    public final AppCompatTextView userNameText;

    /**
     * Stores each reference as given, with no checks of its own; the non-null contract is kept by
     * bind, which calls this constructor only after every lookup has succeeded.
     */
    public FragmentMineLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
            @NonNull AppCompatImageView editProfileIcon, @NonNull AppCompatImageView headIcon,
            @NonNull AppCompatImageView logoutIcon, @NonNull AppCompatImageView profileBackIcon,
            @NonNull LinearLayout aboutLayout, @NonNull LinearLayout appFeedBackLayout,
            @NonNull LinearLayout cancelAccountLayout, @NonNull LinearLayout chooseLanguageLayout,
            @NonNull LinearLayout downloadLayout, @NonNull LinearLayout logoutLayout,
            @NonNull LinearLayout notificationLayout, @NonNull LinearLayout safetySettingLayout,
            @NonNull AppCompatTextView userNameText) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.editProfileIcon = editProfileIcon;
        this.headIcon = headIcon;
        this.logoutIcon = logoutIcon;
        this.profileBackIcon = profileBackIcon;
        this.aboutLayout = aboutLayout;
        this.appFeedBackLayout = appFeedBackLayout;
        this.cancelAccountLayout = cancelAccountLayout;
        this.chooseLanguageLayout = chooseLanguageLayout;
        this.downloadLayout = downloadLayout;
        this.logoutLayout = logoutLayout;
        this.notificationLayout = notificationLayout;
        this.safetySettingLayout = safetySettingLayout;
        this.userNameText = userNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a RelativeLayout, because the cast at the start of the block runs before
     * any child lookup and throws ClassCastException otherwise. The result is a binding only when
     * all thirteen children are found beneath rootView.
     */
    @NonNull
    public static FragmentMineLayoutBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out of the block and reports its resource name.
        int id;
        // The labeled block sends every failed lookup to one shared error path below it. Each
        // lookup first stores its id, so that id still holds the resource that failed.
        missingId: {
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            // The lookup order decides which view the error names. If both iv_head and ll_about
            // were absent, the break happens at iv_head with id still equal to IdRes.iv_head. The
            // message names only that view, and no later view is looked up.
            id = IdRes.iv_edit_profile;
            AppCompatImageView editProfileIcon = ViewBindings.findChildViewById(rootView, id);
            if (editProfileIcon == null) {
                break missingId;
            }

            id = IdRes.iv_head;
            AppCompatImageView headIcon = ViewBindings.findChildViewById(rootView, id);
            if (headIcon == null) {
                break missingId;
            }

            id = IdRes.iv_logout;
            AppCompatImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoutIcon == null) {
                break missingId;
            }

            id = IdRes.iv_profile_back;
            AppCompatImageView profileBackIcon = ViewBindings.findChildViewById(rootView, id);
            if (profileBackIcon == null) {
                break missingId;
            }

            id = IdRes.ll_about;
            LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
                break missingId;
            }

            id = IdRes.ll_app_feed_back;
            LinearLayout appFeedBackLayout = ViewBindings.findChildViewById(rootView, id);
            if (appFeedBackLayout == null) {
                break missingId;
            }

            id = IdRes.ll_cancel_account;
            LinearLayout cancelAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (cancelAccountLayout == null) {
                break missingId;
            }

            id = IdRes.ll_choose_language;
            LinearLayout chooseLanguageLayout = ViewBindings.findChildViewById(rootView, id);
            if (chooseLanguageLayout == null) {
                break missingId;
            }

            id = IdRes.ll_download;
            LinearLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
            if (downloadLayout == null) {
                break missingId;
            }

            id = IdRes.ll_logout;
            LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoutLayout == null) {
                break missingId;
            }

            id = IdRes.ll_notification;
            LinearLayout notificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationLayout == null) {
                break missingId;
            }

            id = IdRes.ll_safety_setting;
            LinearLayout safetySettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (safetySettingLayout == null) {
                break missingId;
            }

            id = IdRes.tv_user_name;
            AppCompatTextView userNameText = ViewBindings.findChildViewById(rootView, id);
            if (userNameText == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null views, so every field of
            // the new binding is set.
            return new FragmentMineLayoutBinding((RelativeLayout) rootView, rootLayout, editProfileIcon,
                    headIcon, logoutIcon, profileBackIcon, aboutLayout, appFeedBackLayout, cancelAccountLayout,
                    chooseLanguageLayout, downloadLayout, logoutLayout, notificationLayout, safetySettingLayout,
                    userNameText);
        }
        // id is assigned before every possible break, so it always names the lookup that failed.
        // getResourceName turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
