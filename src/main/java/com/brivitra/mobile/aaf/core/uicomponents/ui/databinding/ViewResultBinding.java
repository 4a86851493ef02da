/*
 * Binds a result screen's views: a result image, a main text plus two sub texts, main and sub
 * buttons, and a bottom button LinearLayout. inflate puts the layout into a non-null parent and
 * delegates to bind on that parent. bind resolves seven ids one after another and constructs the
 * binding only when every one resolves; otherwise it throws, naming the first missing id.
 */
package com.brivitra.mobile.aaf.core.uicomponents.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Objects;

public final class ViewResultBinding implements ViewBinding {
    /**
     * Set to the view passed to bind; when created through inflate it is the caller's parent.
     */
    public final View rootView;

    public final AppCompatButton btMain;

    public final AppCompatButton btSub;

    public final AppCompatImageView ivResult;

    public final LinearLayout llBottomBtn;

    public final AppCompatTextView tvMainText;

    public final AppCompatTextView tvSubText;

    public final AppCompatTextView tvSubText2;

    public ViewResultBinding(
        View rootView,
        AppCompatButton btMain,
        AppCompatButton btSub,
        AppCompatImageView ivResult,
        LinearLayout llBottomBtn,
        AppCompatTextView tvMainText,
        AppCompatTextView tvSubText,
        AppCompatTextView tvSubText2
    ) {
        this.rootView = rootView;
        this.btMain = btMain;
        this.btSub = btSub;
        this.ivResult = ivResult;
        this.llBottomBtn = llBottomBtn;
        this.tvMainText = tvMainText;
        this.tvSubText = tvSubText;
        this.tvSubText2 = tvSubText2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookup order is btMain, btSub, ivResult, llBottomBtn, tvMainText, tvSubText, tvSubText2;
     * each nested check runs only after the previous view was found, so one missing view stops the
     * chain.
     */
    public static ViewResultBinding bind(View view) {
        // id is mutable and advanced before each lookup, so the shared error path below can report
        // whichever lookup failed.
        int id = ViewIds.bt_main;
        AppCompatButton btMain = ViewBindings.findChildViewById(view, id);
        if (btMain != null) {
            id = ViewIds.bt_sub;
            AppCompatButton btSub = ViewBindings.findChildViewById(view, id);
            if (btSub != null) {
                id = ViewIds.iv_result;
                AppCompatImageView ivResult = ViewBindings.findChildViewById(view, id);
                if (ivResult != null) {
                    id = ViewIds.ll_bottom_btn;
                    LinearLayout llBottomBtn = ViewBindings.findChildViewById(view, id);
                    if (llBottomBtn != null) {
                        id = ViewIds.tv_main_text;
                        AppCompatTextView tvMainText = ViewBindings.findChildViewById(view, id);
                        if (tvMainText != null) {
                            id = ViewIds.tv_sub_text;
                            AppCompatTextView tvSubText = ViewBindings.findChildViewById(view, id);
                            if (tvSubText != null) {
                                id = ViewIds.tv_sub_text_2;
                                AppCompatTextView tvSubText2 = ViewBindings.findChildViewById(view, id);
                                if (tvSubText2 != null) {
                                    return new ViewResultBinding(view,
                                        btMain,
                                        btSub,
                                        ivResult,
                                        llBottomBtn,
                                        tvMainText,
                                        tvSubText,
                                        tvSubText2
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }

        // Only reached on a failed lookup: for instance, with all views present except
        // tv_sub_text_2, id was last set to that id and it appears in the NullPointerException
        // message.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * parent must be non-null; the views are attached to it, not returned under a separate root.
     */
    public static ViewResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_result, parent);
        // inflate(resource, root) with a non-null root adds the views to root and returns root, so
        // binding the parent finds them there.
        return ViewResultBinding.bind(parent);
    }
}
