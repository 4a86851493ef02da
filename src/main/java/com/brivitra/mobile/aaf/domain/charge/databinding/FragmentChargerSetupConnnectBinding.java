/*
 * Gives typed access to the LinearLayout root and four required children of
 * LayoutIds.fragment_charger_setup_connnect: an image view, a nested LinearLayout and two text
 * views. inflate builds the tree, attaches it to parent only when asked, and passes the root to
 * bind. bind finds each child in a fixed order and either returns a complete binding or throws an
 * exception naming the first ID it could not find. All fields are final, so a binding never
 * switches to another view tree.
 */
package com.brivitra.mobile.aaf.domain.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

public final class FragmentChargerSetupConnnectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound from iv_gif_loading as a plain AppCompatImageView; nothing here loads or animates an
     * image.
     */
    @NonNull
    public final AppCompatImageView ivGifLoading;

    @NonNull
    public final LinearLayout llStep;

    @NonNull
    public final AppCompatTextView tvLoadingMainTip;

    @NonNull
    public final AppCompatTextView tvLoadingSubTip;

    /**
     * Assigns references only; bind guarantees every argument is non-null before calling this
     * constructor.
     */
    public FragmentChargerSetupConnnectBinding(@NonNull LinearLayout rootView,
                                               @NonNull AppCompatImageView ivGifLoading,
                                               @NonNull LinearLayout llStep,
                                               @NonNull AppCompatTextView tvLoadingMainTip,
                                               @NonNull AppCompatTextView tvLoadingSubTip) {
        this.rootView = rootView;
        this.ivGifLoading = ivGifLoading;
        this.llStep = llStep;
        this.tvLoadingMainTip = tvLoadingMainTip;
        this.tvLoadingSubTip = tvLoadingSubTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it.
     */
    @NonNull
    public static FragmentChargerSetupConnnectBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets parent supply LayoutParams while the layout
        // root is still returned, which is what bind needs.
        View root = inflater.inflate(LayoutIds.fragment_charger_setup_connnect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is assigned before each lookup so that a break leaves it naming the view that failed.
     * With iv_gif_loading and tv_loading_sub_tip both absent, iv_gif_loading is reported because
     * it is looked up first.
     */
    @NonNull
    public static FragmentChargerSetupConnnectBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = ViewIds.iv_gif_loading;
            AppCompatImageView ivGifLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivGifLoading == null) {
                break missingId;
            }

            id = ViewIds.ll_step;
            LinearLayout llStep = ViewBindings.findChildViewById(rootView, id);
            if (llStep == null) {
                break missingId;
            }

            id = ViewIds.tv_loading_main_tip;
            AppCompatTextView tvLoadingMainTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingMainTip == null) {
                break missingId;
            }

            id = ViewIds.tv_loading_sub_tip;
            AppCompatTextView tvLoadingSubTip = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingSubTip == null) {
                break missingId;
            }

            // Reached only when all four children were found; the cast requires the layout root to
            // be a LinearLayout.
            return new FragmentChargerSetupConnnectBinding((LinearLayout) rootView, ivGifLoading, llStep,
                    tvLoadingMainTip, tvLoadingSubTip);
        }
        // Only a break reaches here; the numeric id is turned into its resource name so the
        // exception names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
