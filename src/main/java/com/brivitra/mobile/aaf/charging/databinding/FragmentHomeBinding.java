/*
 * View binding for the home screen, rooted at a LinearLayoutCompat and holding eighteen looked-up
 * child views plus a second reference to the root. bind walks the required ids in a fixed order
 * beneath the given root and stops at the first missing one with a NullPointerException that names
 * it. When all are found, it passes them, with the root cast twice, to the constructor. The
 * resulting holder is immutable, and getRoot returns the first root reference. The looked-up views
 * include icons, text fields, detail and empty-state layouts, a TabView, a CompatViewPager and an
 * XRefreshView.
 */
package com.brivitra.mobile.aaf.charging.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.charging.R;
import com.brivitra.mobile.aaf.charging.view.CompatViewPager;
import com.brivitra.mobile.aaf.charging.view.TabView;
import com.andview.refreshview.XRefreshView;

/**
 * This class provides access to all the view elements.
 */
public final class FragmentHomeBinding implements ViewBinding {

    /**
     * The {@link LinearLayoutCompat} root element which this class is encapsulating.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * {@code R.id.iv_charge}.
     */
    @NonNull
    public final AppCompatImageView chargeIcon;

    /**
     * {@code R.id.iv_charge_notice}.
     */
    @NonNull
    public final AppCompatImageView chargeNoticeIcon;

    /**
     * {@code R.id.iv_charge_time}.
     */
    @NonNull
    public final AppCompatImageView chargeTimeIcon;

    /**
     * {@code R.id.iv_charge_time_notice}.
     */
    @NonNull
    public final AppCompatImageView chargeTimeNoticeIcon;

    /**
     * {@code R.id.iv_head_photo}.
     */
    @NonNull
    public final AppCompatImageView headPhotoIcon;

    /**
     * {@code R.id.ll_charger_detail}.
     */
    @NonNull
    public final LinearLayout chargerDetailLayout;

    /**
     * {@code R.id.ll_empty_view}.
     */
    @NonNull
    public final LinearLayout emptyViewLayout;

    /**
     * {@code R.id.mIndicator}.
     */
    @NonNull
    public final TabView indicator;

    /**
     * {@code R.id.rl_frame_charge}.
     */
    @NonNull
    public final RelativeLayout frameChargeLayout;

    /**
     * {@code R.id.tv_charge}.
     */
    @NonNull
    public final AppCompatTextView chargeText;

    /**
     * {@code R.id.tv_charge_time}.
     */
    @NonNull
    public final AppCompatTextView chargeTimeText;

    /**
     * {@code R.id.tv_charge_total_time}.
     */
    @NonNull
    public final AppCompatTextView totalTimeText;

    /**
     * {@code R.id.tv_morning}.
     */
    @NonNull
    public final AppCompatTextView morningText;

    /**
     * {@code R.id.tv_name}.
     */
    @NonNull
    public final AppCompatTextView nameText;

    /**
     * {@code R.id.tv_total_charge}.
     */
    @NonNull
    public final AppCompatTextView totalChargeText;

    /**
     * {@code R.id.tv_total_charge_tip}.
     */
    @NonNull
    public final AppCompatTextView totalChargeTipText;

    /**
     * {@code R.id.viewPager}.
     */
    @NonNull
    public final CompatViewPager viewPager;

    /**
     * {@code R.id.xrefreshview}.
     */
    @NonNull
    public final XRefreshView refreshView;

    /**
     * Parameters follow bind's lookup order, with contentLayout placed between emptyViewLayout and
     * indicator to match where bind resolves it.
     */
    public FragmentHomeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView chargeIcon, @NonNull AppCompatImageView chargeNoticeIcon,
            @NonNull AppCompatImageView chargeTimeIcon,
            @NonNull AppCompatImageView chargeTimeNoticeIcon,
            @NonNull AppCompatImageView headPhotoIcon, @NonNull LinearLayout chargerDetailLayout,
            @NonNull LinearLayout emptyViewLayout, @NonNull LinearLayoutCompat contentLayout,
            @NonNull TabView indicator, @NonNull RelativeLayout frameChargeLayout,
            @NonNull AppCompatTextView chargeText, @NonNull AppCompatTextView chargeTimeText,
            @NonNull AppCompatTextView totalTimeText, @NonNull AppCompatTextView morningText,
            @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView totalChargeText,
            @NonNull AppCompatTextView totalChargeTipText, @NonNull CompatViewPager viewPager,
            @NonNull XRefreshView refreshView) {
        // Stores references as given; the constructor checks nothing, so direct callers must
        // supply non-null views from the matching layout.
        this.rootLayout = rootView;
        this.chargeIcon = chargeIcon;
        this.chargeNoticeIcon = chargeNoticeIcon;
        this.chargeTimeIcon = chargeTimeIcon;
        this.chargeTimeNoticeIcon = chargeTimeNoticeIcon;
        this.headPhotoIcon = headPhotoIcon;
        this.chargerDetailLayout = chargerDetailLayout;
        this.emptyViewLayout = emptyViewLayout;
        // Assigning contentLayout here is legal even though the final field is declared below the
        // constructor; Java only requires each final field to be set exactly once in every
        // constructor.
        this.contentLayout = contentLayout;
        this.indicator = indicator;
        this.frameChargeLayout = frameChargeLayout;
        this.chargeText = chargeText;
        this.chargeTimeText = chargeTimeText;
        this.totalTimeText = totalTimeText;
        this.morningText = morningText;
        this.nameText = nameText;
        this.totalChargeText = totalChargeText;
        this.totalChargeTipText = totalChargeTipText;
        this.viewPager = viewPager;
        this.refreshView = refreshView;
    }

    /**
     * The {@link LinearLayoutCompat} root view, referenced a second time.
     */
    @NonNull
    public final LinearLayoutCompat contentLayout;

    @NonNull
    @Override
    public LinearLayoutCompat getRoot() {
        // Returns rootLayout; when the holder is built through bind, contentLayout refers to the
        // same view.
        return rootLayout;
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup, so after a break it holds the first id that failed.
        int id;
        // Every null lookup breaks out of this block to the error code below, and only a complete
        // set returns from inside it.
        missingId: {
            // Lookups run top to bottom, so with several views absent the error names iv_charge
            // before any later id.
            id = R.id.iv_charge;
            AppCompatImageView chargeIcon = ViewBindings.findChildViewById(rootView, id);
            // A null here means no view with this id exists beneath rootView, and every later
            // lookup is skipped.
            if (chargeIcon == null) {
                break missingId;
            }

            id = R.id.iv_charge_notice;
            AppCompatImageView chargeNoticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (chargeNoticeIcon == null) {
                break missingId;
            }

            id = R.id.iv_charge_time;
            AppCompatImageView chargeTimeIcon = ViewBindings.findChildViewById(rootView, id);
            if (chargeTimeIcon == null) {
                break missingId;
            }

            id = R.id.iv_charge_time_notice;
            AppCompatImageView chargeTimeNoticeIcon = ViewBindings.findChildViewById(rootView, id);
            if (chargeTimeNoticeIcon == null) {
                break missingId;
            }

            id = R.id.iv_head_photo;
            AppCompatImageView headPhotoIcon = ViewBindings.findChildViewById(rootView, id);
            if (headPhotoIcon == null) {
                break missingId;
            }

            id = R.id.ll_charger_detail;
            LinearLayout chargerDetailLayout = ViewBindings.findChildViewById(rootView, id);
            if (chargerDetailLayout == null) {
                break missingId;
            }

            id = R.id.ll_empty_view;
            LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLayout == null) {
                break missingId;
            }

            // contentLayout is the root itself, cast without a lookup, so it can never be reported
            // missing; a root of another type throws ClassCastException here, before mIndicator is
            // checked.
            LinearLayoutCompat contentLayout = (LinearLayoutCompat) rootView;

            id = R.id.mIndicator;
            // Typed as TabView, so the view under mIndicator in this layout must be that class or
            // a subclass for the assignment to succeed.
            TabView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.rl_frame_charge;
            RelativeLayout frameChargeLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameChargeLayout == null) {
                break missingId;
            }

            id = R.id.tv_charge;
            AppCompatTextView chargeText = ViewBindings.findChildViewById(rootView, id);
            if (chargeText == null) {
                break missingId;
            }

            id = R.id.tv_charge_time;
            AppCompatTextView chargeTimeText = ViewBindings.findChildViewById(rootView, id);
            if (chargeTimeText == null) {
                break missingId;
            }

            id = R.id.tv_charge_total_time;
            AppCompatTextView totalTimeText = ViewBindings.findChildViewById(rootView, id);
            if (totalTimeText == null) {
                break missingId;
            }

            id = R.id.tv_morning;
            AppCompatTextView morningText = ViewBindings.findChildViewById(rootView, id);
            if (morningText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_total_charge;
            AppCompatTextView totalChargeText = ViewBindings.findChildViewById(rootView, id);
            if (totalChargeText == null) {
                break missingId;
            }

            id = R.id.tv_total_charge_tip;
            AppCompatTextView totalChargeTipText = ViewBindings.findChildViewById(rootView, id);
            if (totalChargeTipText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // As with the other lookups, a view found under this id but of a different class fails
            // with ClassCastException rather than a missing-view error.
            CompatViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.xrefreshview;
            XRefreshView refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            // Reached only after all eighteen lookups succeeded; the root is cast again here and
            // was already checked by the contentLayout cast above.
            return new FragmentHomeBinding((LinearLayoutCompat) rootView, chargeIcon,
                    chargeNoticeIcon, chargeTimeIcon, chargeTimeNoticeIcon, headPhotoIcon,
                    chargerDetailLayout, emptyViewLayout, contentLayout, indicator,
                    frameChargeLayout, chargeText, chargeTimeText, totalTimeText, morningText,
                    nameText, totalChargeText, totalChargeTipText, viewPager, refreshView);
        }
        // id still holds the failed lookup, so the resource name identifies the exact missing
        // view, such as an id/tv_name entry for the name text.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers see a missing layout view as a null failure
        // at bind time.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
