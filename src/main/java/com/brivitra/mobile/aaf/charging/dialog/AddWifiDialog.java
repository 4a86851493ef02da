/*
 * Non-cancellable dialog that collects a Wi-Fi name and password and hands both to a two-argument
 * callback given at construction. onCreate inflates the layout into the binding field and wires
 * the cancel button, the confirm button and the password field's eye icon. confirm reads both
 * inputs, invokes the callback, then dismisses. Dismissing always hides the soft keyboard first.
 * The binding is only set in onCreate, so confirm depends on the dialog having been created.
 */
package com.brivitra.mobile.aaf.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;

import app.res2.MipmapIds;
import app.res2.StyleIds;

import com.brivitra.mobile.aaf.charging.utils.Utils;
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogWifiAddLayoutBinding;
import com.brivitra.mobile.aaf.utils.ui.ActivityUtilsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

/**
 * 添加Wifi
 */
public final class AddWifiDialog extends Dialog {
    /**
     * Receives (name, password) once per confirm; the constructor rejects a null callback.
     */
    private final Function2<String, String, Unit> block;
    private String hint;
    /**
     * Toggled by the eye icon; starts false, matching the masked input set up in onCreate.
     */
    private boolean passwordVisible;
    private DialogWifiAddLayoutBinding binding;

    public final Function2<String, String, Unit> getBlock() {
        return this.block;
    }

    public final String getHint() {
        return this.hint;
    }

    public final void setHint(String hint) {
        this.hint = hint;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogWifiAddLayoutBinding inflated = DialogWifiAddLayoutBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        DialogWifiAddLayoutBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        this.setContentView(current.getRoot());
        // Outside touches and the back key are both ignored, so the dialog closes only through the
        // cancel or confirm buttons.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        final DialogWifiAddLayoutBinding viewBinding = current;
        viewBinding.tvCancel.setOnClickListener(view -> AddWifiDialog.this.dismiss());
        viewBinding.tvConfirm.setOnClickListener(view -> AddWifiDialog.this.confirm());
        // The password variation masks the characters, and setInputVisible(false) keeps the field
        // in step with passwordVisible starting false.
        viewBinding.etWifiPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        viewBinding.etWifiPassword.setInputVisible(false);
        viewBinding.etWifiPassword.setImageClick(view -> {
            // XOR with true flips the flag and yields the new value: false becomes true on the
            // first tap, showing the text and switching to the show icon; a second tap masks it
            // again.
            boolean visible = AddWifiDialog.this.passwordVisible ^= true;
            viewBinding.etWifiPassword.setInputVisible(visible);
            viewBinding.etWifiPassword.setImage(Utils.getDrawable(AddWifiDialog.this.passwordVisible ? MipmapIds.ic_show : MipmapIds.ic_hide));
        });
    }

    @Override
    public void dismiss() {
        // Both cancel and confirm end here, so the keyboard is hidden on either path before the
        // window goes away.
        ActivityUtilsKt.hideSoftInput(this);
        super.dismiss();
    }

    public final void confirm() {
        DialogWifiAddLayoutBinding current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        String name = current.etWifiName.getInputText();
        current = this.binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
        }

        String password = current.etWifiPassword.getInputText();
        Function2<String, String, Unit> callback = this.block;
        Intrinsics.checkNotNullExpressionValue(name, "name");
        Intrinsics.checkNotNullExpressionValue(password, "password");
        // The callback runs before dismiss, so a callback that throws leaves the dialog open.
        callback.invoke(name, password);
        this.dismiss();
    }

    public AddWifiDialog(Context context, Function2<? super String, ? super String, Unit> block) {
        // The theme is fixed to CustomDialog; callers cannot pass their own.
        super(context, StyleIds.CustomDialog);
        Intrinsics.checkNotNullParameter(block, "block");
        this.block = (Function2<String, String, Unit>) block;
    }
}
