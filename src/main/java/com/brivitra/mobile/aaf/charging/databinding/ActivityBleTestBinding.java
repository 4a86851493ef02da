/*
 * View binding for a test screen rooted at a LinearLayout, holding eleven child views: seven
 * buttons, two status text views and two edit fields. bind is the entry point: it looks up each
 * required id under the given root in a fixed order and, only when all are found, builds the
 * immutable holder through the constructor. The first id that cannot be found stops the lookup and
 * is reported in a NullPointerException, so a layout missing any of these views fails at bind time
 * rather than on first use.
 */
package com.brivitra.mobile.aaf.charging.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.charging.R;

/**
 * This class provides access to all the view elements.
 */
public final class ActivityBleTestBinding implements ViewBinding {

    /**
     * The {@link LinearLayout} root element which this class is encapsulating.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * {@code R.id.bindCharge}.
     */
    @NonNull
    public final AppCompatButton bindChargeButton;

    /**
     * {@code R.id.ble_message}.
     */
    @NonNull
    public final TextView bleMessageText;

    /**
     * {@code R.id.ble_state}.
     */
    @NonNull
    public final TextView bleStateText;

    /**
     * {@code R.id.change}.
     */
    @NonNull
    public final AppCompatButton changeButton;

    /**
     * {@code R.id.key}.
     */
    @NonNull
    public final EditText keyEdit;

    /**
     * {@code R.id.message}.
     */
    @NonNull
    public final EditText messageEdit;

    /**
     * {@code R.id.parse}.
     */
    @NonNull
    public final AppCompatButton parseButton;

    /**
     * {@code R.id.parse1}.
     */
    @NonNull
    public final AppCompatButton parseButton1;

    /**
     * {@code R.id.parse2}.
     */
    @NonNull
    public final AppCompatButton parseButton2;

    /**
     * {@code R.id.start}.
     */
    @NonNull
    public final AppCompatButton startButton;

    /**
     * {@code R.id.unbindCharge}.
     */
    @NonNull
    public final AppCompatButton unbindChargeButton;

    /**
     * Takes views already resolved by bind and does no lookups or checks of its own, so any other
     * caller must pass the matching views itself.
     */
    public ActivityBleTestBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton bindChargeButton,
            @NonNull TextView bleMessageText, @NonNull TextView bleStateText,
            @NonNull AppCompatButton changeButton, @NonNull EditText keyEdit,
            @NonNull EditText messageEdit, @NonNull AppCompatButton parseButton,
            @NonNull AppCompatButton parseButton1, @NonNull AppCompatButton parseButton2,
            @NonNull AppCompatButton startButton, @NonNull AppCompatButton unbindChargeButton) {
        this.rootLayout = rootView;
        this.bindChargeButton = bindChargeButton;
        this.bleMessageText = bleMessageText;
        this.bleStateText = bleStateText;
        this.changeButton = changeButton;
        this.keyEdit = keyEdit;
        this.messageEdit = messageEdit;
        this.parseButton = parseButton;
        this.parseButton1 = parseButton1;
        this.parseButton2 = parseButton2;
        this.startButton = startButton;
        this.unbindChargeButton = unbindChargeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root passed to bind, typed as LinearLayout.
        return rootLayout;
    }

    @NonNull
    public static ActivityBleTestBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up, so after a break it names exactly the view that
        // was missing.
        int id;
        // Labelled block: each failed lookup breaks out to the error path, and a full success
        // returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.bindCharge;
            // findChildViewById searches beneath rootView and gives null when nothing there has
            // that id.
            AppCompatButton bindChargeButton = ViewBindings.findChildViewById(rootView, id);
            // Checks run in declaration order, so when several views are absent only the first
            // one, bindCharge first, is reported.
            if (bindChargeButton == null) {
                break missingId;
            }

            id = R.id.ble_message;
            TextView bleMessageText = ViewBindings.findChildViewById(rootView, id);
            if (bleMessageText == null) {
                break missingId;
            }

            id = R.id.ble_state;
            TextView bleStateText = ViewBindings.findChildViewById(rootView, id);
            if (bleStateText == null) {
                break missingId;
            }

            id = R.id.change;
            AppCompatButton changeButton = ViewBindings.findChildViewById(rootView, id);
            if (changeButton == null) {
                break missingId;
            }

            id = R.id.key;
            EditText keyEdit = ViewBindings.findChildViewById(rootView, id);
            if (keyEdit == null) {
                break missingId;
            }

            id = R.id.message;
            EditText messageEdit = ViewBindings.findChildViewById(rootView, id);
            if (messageEdit == null) {
                break missingId;
            }

            id = R.id.parse;
            AppCompatButton parseButton = ViewBindings.findChildViewById(rootView, id);
            if (parseButton == null) {
                break missingId;
            }

            id = R.id.parse1;
            AppCompatButton parseButton1 = ViewBindings.findChildViewById(rootView, id);
            if (parseButton1 == null) {
                break missingId;
            }

            id = R.id.parse2;
            AppCompatButton parseButton2 = ViewBindings.findChildViewById(rootView, id);
            if (parseButton2 == null) {
                break missingId;
            }

            id = R.id.start;
            AppCompatButton startButton = ViewBindings.findChildViewById(rootView, id);
            if (startButton == null) {
                break missingId;
            }

            id = R.id.unbindCharge;
            AppCompatButton unbindChargeButton = ViewBindings.findChildViewById(rootView, id);
            if (unbindChargeButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; none of the
            // child lookups above checks this.
            return new ActivityBleTestBinding((LinearLayout) rootView, bindChargeButton,
                    bleMessageText, bleStateText, changeButton, keyEdit, messageEdit, parseButton,
                    parseButton1, parseButton2, startButton, unbindChargeButton);
        }
        // getResourceName turns the id into its package:type/entry name, so a missing R.id.start
        // is reported with an id/start entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
