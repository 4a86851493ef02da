package com.brivitra.mobile.aaf.charging.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.res2.DrawableIds;
import app.res2.StyleIds;

import com.brivitra.mobile.aaf.charging.utils.Utils;
import com.brivitra.mobile.aaf.domain.charge.databinding.DialogWifiAddLayoutBinding;
import com.brivitra.mobile.aaf.utils.ui.ActivityUtilsKt;

import k7.u_2;

import v7.p_2;

import w7.l;

/**
 * 添加Wifi
 */
public final class AddWifiDialog extends Dialog {
    private final p_2<String, String, u_2> block;
    private String hint;
    /**
     * Starts false to match setInputVisible(false) below; each icon tap flips it.
     */
    private boolean confirmVisible;
    private DialogWifiAddLayoutBinding binding;

    public final p_2<String, String, u_2> getBlock() {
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
        l.e(inflated, "inflate(layoutInflater)");
        this.binding = inflated;
        DialogWifiAddLayoutBinding current = this.binding;
        if (current == null) {
            l.v("binding");
            current = null;
        }

        this.setContentView(current.getRoot());
        // Not cancelable by touch or back, so only the cancel and confirm buttons close it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        current = this.binding;
        if (current == null) {
            l.v("binding");
            current = null;
        }

        final DialogWifiAddLayoutBinding viewBinding = current;
        viewBinding.tvCancel.setOnClickListener(view -> AddWifiDialog.this.dismiss());
        viewBinding.tvConfirm.setOnClickListener(view -> AddWifiDialog.this.confirm());
        viewBinding.etWifiPassword.setInputType(129);
        viewBinding.etWifiPassword.setInputVisible(false);
        viewBinding.etWifiPassword.setImageClick(view -> {
            // The field is flipped in place, so the visibility, the icon and the next tap all see
            // the same value. ic_show is shown while the password is visible.
            boolean visible = AddWifiDialog.this.confirmVisible ^= true;
            viewBinding.etWifiPassword.setInputVisible(visible);
            viewBinding.etWifiPassword.setImage(Utils.getDrawable(AddWifiDialog.this.confirmVisible ? DrawableIds.ic_show : DrawableIds.ic_hide));
        });
    }

    @Override
    public void dismiss() {
        // Both buttons end here, so the soft keyboard is always hidden before the window goes
        // away.
        ActivityUtilsKt.hideSoftInput((Dialog) this);
        super.dismiss();
    }

    /**
     * Both field texts are passed to the callback unchecked. The callback runs before dismiss, so
     * it still sees the dialog showing.
     */
    public final void confirm() {
        DialogWifiAddLayoutBinding current = this.binding;
        if (current == null) {
            l.v("binding");
            current = null;
        }

        String name = current.etWifiName.getInputText();
        current = this.binding;
        if (current == null) {
            l.v("binding");
            current = null;
        }

        String password = current.etWifiPassword.getInputText();
        p_2<String, String, u_2> callback = this.block;
        l.e(name, "name");
        l.e(password, "password");
        callback.invoke(name, password);
        this.dismiss();
    }

    public AddWifiDialog(Context context, p_2<? super String, ? super String, u_2> block) {
        super(context, StyleIds.CustomDialog);
        l.f(block, "block");
        // The wildcard callback is narrowed to String arguments; it is only ever invoked with the
        // two field texts.
        this.block = (p_2<String, String, u_2>) block;
    }
}
