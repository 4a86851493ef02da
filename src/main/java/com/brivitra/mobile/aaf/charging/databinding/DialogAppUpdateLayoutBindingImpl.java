/*
 * Implements the update-dialog binding by mapping the layout's views into slots and storing the
 * dialog variable. The one-argument constructor asks ViewDataBinding.mapBindings to fill a
 * four-slot array using viewsWithIds; the array constructor then casts slot 0 to the root and
 * slots 1 to 3 to the three child views. No expressions are bound: executeBindings only clears the
 * dirty flags, and setDialog only stores the reference.
 */
package com.brivitra.mobile.aaf.charging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitra.charging.R;
import com.brivitra.mobile.aaf.charging.di.AppUpdateDialog;

/**
 * This class provides representation of elements declared with ID in the respective layout
 * file and creates optimised binding class.
 */
public class DialogAppUpdateLayoutBindingImpl extends DialogAppUpdateLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot numbers must match the casts in the array constructor: close_img 1, tv_description
        // 2, update_btn 3, with slot 0 left for the root.
        viewsWithIds.put(R.id.close_img, 1);
        viewsWithIds.put(R.id.tv_description, 2);
        viewsWithIds.put(R.id.update_btn, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public DialogAppUpdateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    public DialogAppUpdateLayoutBindingImpl(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View rootView,
            @NonNull Object[] bindings) {

        // Zero local fields means no observable objects are tracked, which matches onFieldChange
        // always returning false.
        super(bindingComponent, rootView, 0,
                (AppCompatImageView) bindings[1],
                (AppCompatTextView) bindings[2],
                (AppCompatButton) bindings[3]);

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag read during mapping, then setRootTag attaches this binding to
        // rootView.
        this.rootLayout.setTag(null);
        setRootTag(rootView);

        // Marks everything dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {

        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean dataBindingVariable = true;

        // 1 is the binding variable id of the dialog
        if (1 == variableId) {
            setDialog((AppUpdateDialog) value);
        } else {
            dataBindingVariable = false;
        }

        return dataBindingVariable;
    }

    @Override
    public void setDialog(@Nullable AppUpdateDialog dialog) {
        // Only stores the reference; it neither sets a dirty flag nor requests a rebind.
        this.dialog = dialog;
    }
}
