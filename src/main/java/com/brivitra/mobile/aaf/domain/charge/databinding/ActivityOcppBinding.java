/*
 * Holds the twenty-four views of an OCPP settings layout whose root is a LinearLayout. They
 * include edit texts for charger serial, address, username and password, three SwitchViews,
 * certificate, password and username config blocks, and a continue button. bind resolves every
 * view by id in a fixed sequence. It stops at the first absent view and throws with its resource
 * name, so a returned binding has no null field.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.github.iielse.switchbutton.SwitchView;

public final class ActivityOcppBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout addressLayout;
    public final LinearLayout authenticationSwitchLayout;
    /**
     * One of three SwitchView fields; switchView, found under the bare switch_view id, is a
     * separate view from this one and from manuallySwitchView.
     */
    public final SwitchView authenticationSwitchView;
    public final AppCompatButton continueButton;
    /**
     * The four *_config fields are LinearLayoutCompat while the *_lay rows are plain LinearLayout;
     * the assignments in bind depend on these exact declared types.
     */
    public final LinearLayoutCompat certificateConfig;
    public final LinearLayout certificateLayout;
    /**
     * Declared as an edit text although it is found under charger_sn_txt; bind needs the view with
     * that id to be an AppCompatEditText.
     */
    public final AppCompatEditText chargerSnEdit;
    public final LinearLayoutCompat ocppConfig;
    public final LinearLayout ocppSwitchLayout;
    public final AppCompatTextView importText;
    public final LinearLayout ocppTipLayout;
    public final LinearLayout manuallyLayout;
    public final SwitchView manuallySwitchView;
    public final AppCompatImageView moreAddressIcon;
    public final LinearLayoutCompat passwordConfig;
    public final AppCompatImageView passwordHideIcon;
    public final LinearLayout passwordLayout;
    public final SwitchView switchView;
    public final TitleView titleView;
    public final AppCompatTextView certificateText;
    /**
     * passwordEdit, selectAddressModelEdit and usernameEdit are edit texts found under
     * tv_-prefixed ids, so the views with those ids must be AppCompatEditText instances.
     */
    public final AppCompatEditText passwordEdit;
    public final AppCompatEditText selectAddressModelEdit;
    public final AppCompatEditText usernameEdit;
    public final LinearLayoutCompat usernameConfig;

    /**
     * Stores the twenty-four views unchecked in bind's order; many parameters share a type, such
     * as the three SwitchViews and the four LinearLayoutCompat blocks, so a swapped argument still
     * compiles.
     */
    public ActivityOcppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addressLayout, @NonNull LinearLayout authenticationSwitchLayout, @NonNull SwitchView authenticationSwitchView, @NonNull AppCompatButton continueButton, @NonNull LinearLayoutCompat certificateConfig, @NonNull LinearLayout certificateLayout, @NonNull AppCompatEditText chargerSnEdit, @NonNull LinearLayoutCompat ocppConfig, @NonNull LinearLayout ocppSwitchLayout, @NonNull AppCompatTextView importText, @NonNull LinearLayout ocppTipLayout, @NonNull LinearLayout manuallyLayout, @NonNull SwitchView manuallySwitchView, @NonNull AppCompatImageView moreAddressIcon, @NonNull LinearLayoutCompat passwordConfig, @NonNull AppCompatImageView passwordHideIcon, @NonNull LinearLayout passwordLayout, @NonNull SwitchView switchView, @NonNull TitleView titleView, @NonNull AppCompatTextView certificateText, @NonNull AppCompatEditText passwordEdit, @NonNull AppCompatEditText selectAddressModelEdit, @NonNull AppCompatEditText usernameEdit, @NonNull LinearLayoutCompat usernameConfig) {
        this.rootLayout = rootView;
        this.addressLayout = addressLayout;
        this.authenticationSwitchLayout = authenticationSwitchLayout;
        this.authenticationSwitchView = authenticationSwitchView;
        this.continueButton = continueButton;
        this.certificateConfig = certificateConfig;
        this.certificateLayout = certificateLayout;
        this.chargerSnEdit = chargerSnEdit;
        this.ocppConfig = ocppConfig;
        this.ocppSwitchLayout = ocppSwitchLayout;
        this.importText = importText;
        this.ocppTipLayout = ocppTipLayout;
        this.manuallyLayout = manuallyLayout;
        this.manuallySwitchView = manuallySwitchView;
        this.moreAddressIcon = moreAddressIcon;
        this.passwordConfig = passwordConfig;
        this.passwordHideIcon = passwordHideIcon;
        this.passwordLayout = passwordLayout;
        this.switchView = switchView;
        this.titleView = titleView;
        this.certificateText = certificateText;
        this.passwordEdit = passwordEdit;
        this.selectAddressModelEdit = selectAddressModelEdit;
        this.usernameEdit = usernameEdit;
        this.usernameConfig = usernameConfig;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Runs twenty-four lookups in a fixed order and reports only the first miss. For example, if
     * manually_lay is absent, the first eleven lookups succeed and the twelfth fails. The
     * remaining twelve never run, so other missing ids stay hidden until this one is restored.
     */
    @NonNull
    public static ActivityOcppBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId:
        {
            // findChildViewById returns a generic type, so the cast to LinearLayout happens at
            // this assignment; a view of another class under address_lay throws ClassCastException
            // here instead of being reported as missing.
            id = ViewIds.address_lay;
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }

            id = ViewIds.authentication_switch;
            LinearLayout authenticationSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (authenticationSwitchLayout == null) {
                break missingId;
            }

            id = ViewIds.authentication_switch_view;
            SwitchView authenticationSwitchView = ViewBindings.findChildViewById(rootView, id);
            if (authenticationSwitchView == null) {
                break missingId;
            }

            // Uses bt_meter_continue, the same id name that ActivityMeterSnAddBinding binds for
            // its continue button; the two lookups search different roots.
            id = ViewIds.bt_meter_continue;
            AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
            if (continueButton == null) {
                break missingId;
            }

            id = ViewIds.certificate_config;
            LinearLayoutCompat certificateConfig = ViewBindings.findChildViewById(rootView, id);
            if (certificateConfig == null) {
                break missingId;
            }

            id = ViewIds.certificate_lay;
            LinearLayout certificateLayout = ViewBindings.findChildViewById(rootView, id);
            if (certificateLayout == null) {
                break missingId;
            }

            id = ViewIds.charger_sn_txt;
            AppCompatEditText chargerSnEdit = ViewBindings.findChildViewById(rootView, id);
            if (chargerSnEdit == null) {
                break missingId;
            }

            id = ViewIds.fl_ocpp_config;
            LinearLayoutCompat ocppConfig = ViewBindings.findChildViewById(rootView, id);
            if (ocppConfig == null) {
                break missingId;
            }

            id = ViewIds.fl_ocpp_switch;
            LinearLayout ocppSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (ocppSwitchLayout == null) {
                break missingId;
            }

            id = ViewIds.import_txt;
            AppCompatTextView importText = ViewBindings.findChildViewById(rootView, id);
            if (importText == null) {
                break missingId;
            }

            id = ViewIds.ll_ocpp_tip;
            LinearLayout ocppTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (ocppTipLayout == null) {
                break missingId;
            }

            id = ViewIds.manually_lay;
            LinearLayout manuallyLayout = ViewBindings.findChildViewById(rootView, id);
            if (manuallyLayout == null) {
                break missingId;
            }

            id = ViewIds.manually_switch_view;
            SwitchView manuallySwitchView = ViewBindings.findChildViewById(rootView, id);
            if (manuallySwitchView == null) {
                break missingId;
            }

            id = ViewIds.more_address;
            AppCompatImageView moreAddressIcon = ViewBindings.findChildViewById(rootView, id);
            if (moreAddressIcon == null) {
                break missingId;
            }

            id = ViewIds.password_config;
            LinearLayoutCompat passwordConfig = ViewBindings.findChildViewById(rootView, id);
            if (passwordConfig == null) {
                break missingId;
            }

            id = ViewIds.password_hide_img;
            AppCompatImageView passwordHideIcon = ViewBindings.findChildViewById(rootView, id);
            if (passwordHideIcon == null) {
                break missingId;
            }

            id = ViewIds.password_lay;
            LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = ViewIds.switch_view;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            id = ViewIds.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.tv_certificate;
            AppCompatTextView certificateText = ViewBindings.findChildViewById(rootView, id);
            if (certificateText == null) {
                break missingId;
            }

            // Assigned as AppCompatEditText, so the view under tv_password must be an edit text or
            // this assignment throws ClassCastException.
            id = ViewIds.tv_password;
            AppCompatEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
            if (passwordEdit == null) {
                break missingId;
            }

            id = ViewIds.tv_select_address_model;
            AppCompatEditText selectAddressModelEdit = ViewBindings.findChildViewById(rootView, id);
            if (selectAddressModelEdit == null) {
                break missingId;
            }

            id = ViewIds.tv_username;
            AppCompatEditText usernameEdit = ViewBindings.findChildViewById(rootView, id);
            if (usernameEdit == null) {
                break missingId;
            }

            id = ViewIds.username_config;
            LinearLayoutCompat usernameConfig = ViewBindings.findChildViewById(rootView, id);
            if (usernameConfig == null) {
                break missingId;
            }

            // Reached only with all twenty-four views found; the root cast throws
            // ClassCastException if the layout's root is not a LinearLayout.
            return new ActivityOcppBinding((LinearLayout) rootView, addressLayout,
                    authenticationSwitchLayout, authenticationSwitchView, continueButton,
                    certificateConfig, certificateLayout, chargerSnEdit, ocppConfig, ocppSwitchLayout,
                    importText, ocppTipLayout, manuallyLayout, manuallySwitchView, moreAddressIcon,
                    passwordConfig, passwordHideIcon, passwordLayout, switchView, titleView,
                    certificateText, passwordEdit, selectAddressModelEdit, usernameEdit, usernameConfig);
        }
        // getResourceName turns the id of the failed lookup into its package:type/entry form for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
