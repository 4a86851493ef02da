/*
 * Binds the feedback screen's LinearLayout root to five children: a send button, a TipEditTextView
 * for the title, a TitleView, an AppCompatEditText for the message, and a text view for an
 * uploaded file name. bind finds each one by its IdRes ID in that order and builds the binding
 * only when all five exist. The first child not found ends the search and is named in the thrown
 * NullPointerException.
 */
package com.brivitra.mobile.aaf.domain.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivitra.mobile.aaf.charging.view.TipEditTextView;
import com.brivitra.mobile.aaf.charging.view.TitleView;

import app.res3.IdRes;

public final class ActivityAppFeedbackLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AppCompatButton sendButton;

    @NonNull
    public final TipEditTextView titleEditText;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final AppCompatEditText messageEditText;

    @NonNull
    public final AppCompatTextView uploadFileNameText;

    public ActivityAppFeedbackLayoutBinding(@NonNull LinearLayout rootView,
                                             @NonNull AppCompatButton sendButton, @NonNull TipEditTextView titleEditText,
                                             @NonNull TitleView titleView, @NonNull AppCompatEditText messageEditText,
                                             @NonNull AppCompatTextView uploadFileNameText) {
        this.root = rootView;
        this.sendButton = sendButton;
        this.titleEditText = titleEditText;
        this.titleView = titleView;
        this.messageEditText = messageEditText;
        this.uploadFileNameText = uploadFileNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityAppFeedbackLayoutBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // The send button is checked first, so a layout lacking it reports bt_send even if
            // later views are missing too.
            AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, IdRes.bt_send);
            if (sendButton == null) {
                id = IdRes.bt_send;
                break missingId;
            }
            TipEditTextView titleEditText = ViewBindings.findChildViewById(rootView, IdRes.et_title);
            if (titleEditText == null) {
                id = IdRes.et_title;
                break missingId;
            }
            TitleView titleView = ViewBindings.findChildViewById(rootView, IdRes.title_view);
            if (titleView == null) {
                id = IdRes.title_view;
                break missingId;
            }
            // The view under tv_message is held as an AppCompatEditText. The generic lookup casts
            // to the variable's type, so a view of another type fails here with a
            // ClassCastException.
            AppCompatEditText messageEditText = ViewBindings.findChildViewById(rootView, IdRes.tv_message);
            if (messageEditText == null) {
                id = IdRes.tv_message;
                break missingId;
            }
            AppCompatTextView uploadFileNameText = ViewBindings.findChildViewById(rootView, IdRes.tv_upload_file_name);
            if (uploadFileNameText == null) {
                id = IdRes.tv_upload_file_name;
                break missingId;
            }
            // Reached only after all five lookups have returned non-null views, which satisfies
            // the @NonNull marks on the constructor.
            return new ActivityAppFeedbackLayoutBinding((LinearLayout) rootView, sendButton, titleEditText,
                    titleView, messageEditText, uploadFileNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
