/*
 * Holds references to the sixteen views of a network manager layout whose root is a
 * RelativeLayout. These are a save button, a bottom bar, an fl_ocpp_switch row, a container and a
 * SwitchView for each of 4G, Ethernet and Wi-Fi, and config rows, icons and name labels for 4G and
 * Wi-Fi. bind looks up every view by id in a fixed sequence. It either returns a binding holding
 * all sixteen or throws naming the first id it could not find. Each bind call builds its own
 * instance, and instances share no state.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.ViewIds;

import com.brivitra.mobile.aaf.charging.view.BottomTranView;
import com.brivitra.mobile.aaf.charging.view.TitleView;
import com.github.iielse.switchbutton.SwitchView;

public final class ActivityNetworkManagerBinding implements ViewBinding {

    public final RelativeLayout rootLayout;
    public final BottomTranView bottomView;
    public final AppCompatButton saveButton;
    /**
     * Found under fl_ocpp_switch, an id that ActivityOcppBinding also binds; each binding searches
     * only its own root.
     */
    public final LinearLayout ocppSwitchLayout;
    /**
     * The three switch containers are plain Views while their switches are SwitchViews; Ethernet
     * has a container and a switch but no config row, icon or name label among these fields.
     */
    public final View switchContainer4g;
    public final View switchContainerEth;
    public final View switchContainerWifi;
    public final AppCompatImageView config4gIcon;
    public final AppCompatImageView configWifiIcon;
    public final LinearLayout config4gLayout;
    public final LinearLayout configWifiLayout;
    public final SwitchView switchView4g;
    public final SwitchView switchViewEth;
    public final SwitchView switchViewWifi;
    public final TitleView titleView;
    public final AppCompatTextView name4gText;
    public final AppCompatTextView wifiNameText;

    /**
     * Takes the sixteen views in the order bind finds them and stores them unchecked; several
     * parameters share a type, such as the three Views and the three SwitchViews, so swapping two
     * of them still compiles.
     */
    public ActivityNetworkManagerBinding(@NonNull RelativeLayout rootView, @NonNull BottomTranView bottomView, @NonNull AppCompatButton saveButton, @NonNull LinearLayout ocppSwitchLayout, @NonNull View switchContainer4g, @NonNull View switchContainerEth, @NonNull View switchContainerWifi, @NonNull AppCompatImageView config4gIcon, @NonNull AppCompatImageView configWifiIcon, @NonNull LinearLayout config4gLayout, @NonNull LinearLayout configWifiLayout, @NonNull SwitchView switchView4g, @NonNull SwitchView switchViewEth, @NonNull SwitchView switchViewWifi, @NonNull TitleView titleView, @NonNull AppCompatTextView name4gText, @NonNull AppCompatTextView wifiNameText) {
        this.rootLayout = rootView;
        this.bottomView = bottomView;
        this.saveButton = saveButton;
        this.ocppSwitchLayout = ocppSwitchLayout;
        this.switchContainer4g = switchContainer4g;
        this.switchContainerEth = switchContainerEth;
        this.switchContainerWifi = switchContainerWifi;
        this.config4gIcon = config4gIcon;
        this.configWifiIcon = configWifiIcon;
        this.config4gLayout = config4gLayout;
        this.configWifiLayout = configWifiLayout;
        this.switchView4g = switchView4g;
        this.switchViewEth = switchViewEth;
        this.switchViewWifi = switchViewWifi;
        this.titleView = titleView;
        this.name4gText = name4gText;
        this.wifiNameText = wifiNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    /**
     * Runs sixteen lookups in a fixed order and reports only the first miss. If the tree lacks
     * iv_wifi_config and tv_wifi_name, the first seven lookups succeed and the eighth fails. The
     * message names iv_wifi_config, and tv_wifi_name is never checked.
     */
    @NonNull
    public static ActivityNetworkManagerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id left in "id" for the error message.
        int id;
        missingId:
        {
            // findChildViewById searches below rootView but not rootView itself, so an id set on
            // the root view would count as missing.
            id = ViewIds.bottom_view;
            BottomTranView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = ViewIds.bt_save;
            AppCompatButton saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = ViewIds.fl_ocpp_switch;
            LinearLayout ocppSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (ocppSwitchLayout == null) {
                break missingId;
            }

            id = ViewIds.fl_switch_view_4g;
            View switchContainer4g = ViewBindings.findChildViewById(rootView, id);
            if (switchContainer4g == null) {
                break missingId;
            }

            id = ViewIds.fl_switch_view_eth;
            View switchContainerEth = ViewBindings.findChildViewById(rootView, id);
            if (switchContainerEth == null) {
                break missingId;
            }

            id = ViewIds.fl_switch_view_wifi;
            View switchContainerWifi = ViewBindings.findChildViewById(rootView, id);
            if (switchContainerWifi == null) {
                break missingId;
            }

            id = ViewIds.iv_4g_config;
            AppCompatImageView config4gIcon = ViewBindings.findChildViewById(rootView, id);
            if (config4gIcon == null) {
                break missingId;
            }

            id = ViewIds.iv_wifi_config;
            AppCompatImageView configWifiIcon = ViewBindings.findChildViewById(rootView, id);
            if (configWifiIcon == null) {
                break missingId;
            }

            id = ViewIds.ll_4g_config;
            LinearLayout config4gLayout = ViewBindings.findChildViewById(rootView, id);
            if (config4gLayout == null) {
                break missingId;
            }

            id = ViewIds.ll_wifi_config;
            LinearLayout configWifiLayout = ViewBindings.findChildViewById(rootView, id);
            if (configWifiLayout == null) {
                break missingId;
            }

            id = ViewIds.switch_view_4g;
            SwitchView switchView4g = ViewBindings.findChildViewById(rootView, id);
            if (switchView4g == null) {
                break missingId;
            }

            id = ViewIds.switch_view_eth;
            SwitchView switchViewEth = ViewBindings.findChildViewById(rootView, id);
            if (switchViewEth == null) {
                break missingId;
            }

            id = ViewIds.switch_view_wifi;
            SwitchView switchViewWifi = ViewBindings.findChildViewById(rootView, id);
            if (switchViewWifi == null) {
                break missingId;
            }

            id = ViewIds.title_view;
            TitleView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = ViewIds.tv_4g_name;
            AppCompatTextView name4gText = ViewBindings.findChildViewById(rootView, id);
            if (name4gText == null) {
                break missingId;
            }

            id = ViewIds.tv_wifi_name;
            AppCompatTextView wifiNameText = ViewBindings.findChildViewById(rootView, id);
            if (wifiNameText == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException
            // if the root is not a RelativeLayout.
            return new ActivityNetworkManagerBinding((RelativeLayout) rootView, bottomView, saveButton,
                    ocppSwitchLayout, switchContainer4g, switchContainerEth, switchContainerWifi,
                    config4gIcon, configWifiIcon, config4gLayout, configWifiLayout, switchView4g,
                    switchViewEth, switchViewWifi, titleView, name4gText, wifiNameText);
        }
        // Turns the id left by the failed lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
