/*
 * Gives typed access to a bottom panel's views: a content frame, close and confirm images, a main
 * RelativeLayout and a title. bind searches under the given view for each id in turn and throws on
 * the first one missing. inflate adds the layout's views into a required parent and binds that
 * parent.
 */
package com.brivitra.mobile.aaf.core.uicomponents.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

import java.util.Objects;

public final class ViewBottomTranBinding implements ViewBinding {
    /**
     * Whatever view bind was given; after inflate this is the parent container, not a view created
     * from the layout.
     */
    public final View rootView;

    public final FrameLayout flBottomContent;

    public final ImageView ivBottomClose;

    public final ImageView ivRightConfirm;

    public final RelativeLayout rlBottomMain;

    public final TextView tvBottomTitle;

    public ViewBottomTranBinding(
        View rootView,
        FrameLayout flBottomContent,
        ImageView ivBottomClose,
        ImageView ivRightConfirm,
        RelativeLayout rlBottomMain,
        TextView tvBottomTitle
    ) {
        this.rootView = rootView;
        this.flBottomContent = flBottomContent;
        this.ivBottomClose = ivBottomClose;
        this.ivRightConfirm = ivRightConfirm;
        this.rlBottomMain = rlBottomMain;
        this.tvBottomTitle = tvBottomTitle;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Views are looked up in field order, and id always holds the id being tried, so on a miss it
     * is left pointing at the first absent view.
     */
    public static ViewBottomTranBinding bind(View view) {
        int id = ViewIds.fl_bottom_content;
        FrameLayout flBottomContent = ViewBindings.findChildViewById(view, id);
        if (flBottomContent != null) {
            id = ViewIds.iv_bottom_close;
            ImageView ivBottomClose = ViewBindings.findChildViewById(view, id);
            if (ivBottomClose != null) {
                id = ViewIds.iv_right_confirm;
                ImageView ivRightConfirm = ViewBindings.findChildViewById(view, id);
                if (ivRightConfirm != null) {
                    id = ViewIds.rl_bottom_main;
                    RelativeLayout rlBottomMain = ViewBindings.findChildViewById(view, id);
                    if (rlBottomMain != null) {
                        id = ViewIds.tv_bottom_title;
                        TextView tvBottomTitle = ViewBindings.findChildViewById(view, id);
                        if (tvBottomTitle != null) {
                            return new ViewBottomTranBinding(view,
                                flBottomContent,
                                ivBottomClose,
                                ivRightConfirm,
                                rlBottomMain,
                                tvBottomTitle
                            );
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; e.g. if the frame and close icon exist but
        // iv_right_confirm does not, id still holds iv_right_confirm and the message names it.
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    /**
     * Unlike a detached inflate, parent is mandatory and receives the layout's views directly.
     */
    public static ViewBottomTranBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Rejects a null parent up front, with "parent" as the message.
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(LayoutIds.view_bottom_tran, parent);
        // Binds the parent, because inflate(resource, root) with a non-null root attaches the
        // inflated views to root and returns root.
        return ViewBottomTranBinding.bind(parent);
    }
}
