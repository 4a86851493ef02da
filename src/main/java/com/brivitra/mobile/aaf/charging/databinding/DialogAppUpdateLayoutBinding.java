/*
 * Abstract data-binding holder for the app-update dialog layout: it keeps the close image, the
 * description text and the update button, plus the dialog object bound as a layout variable, and
 * leaves setting that variable to the subclass.
 */
package com.brivitra.mobile.aaf.charging.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.brivitra.mobile.aaf.charging.di.AppUpdateDialog;

/**
 * This class provides bindings to representation of data within a layout.
 */
public abstract class DialogAppUpdateLayoutBinding extends ViewDataBinding {

    /**
     * {@code R.id.close_img}.
     */
    @NonNull
    public final AppCompatImageView closeImage;

    /**
     * {@code R.id.tv_description}.
     */
    @NonNull
    public final AppCompatTextView descriptionText;

    /**
     * {@code R.id.update_btn}.
     */
    @NonNull
    public final AppCompatButton updateButton;

    /**
     * The bound dialog variable; null until setDialog runs, and it may be set back to null.
     */
    @Nullable
    public AppUpdateDialog dialog;

    /**
     * localFieldCount goes on to ViewDataBinding, which sizes its observable-field tracking from
     * it.
     */
    public DialogAppUpdateLayoutBinding(@Nullable Object dataBindingComponent, @NonNull View rootView, int localFieldCount, @NonNull AppCompatImageView closeImage, @NonNull AppCompatTextView descriptionText, @NonNull AppCompatButton updateButton) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
        this.updateButton = updateButton;
    }

    public abstract void setDialog(@Nullable AppUpdateDialog dialog);
}
