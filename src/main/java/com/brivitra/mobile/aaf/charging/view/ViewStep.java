/*
 * A card showing one step of a multi-step process in one of three visual states: waiting, loading
 * (spinner) or complete (check icon). Each constructor inflates the view binding into the frame,
 * applies 16dp padding and a rounded background, then renders the empty text and enters the
 * waiting state. setStepTitle and setTextStep only store strings and return this for chaining.
 * updateUI must be called afterwards to push them into the text views.
 */
package com.brivitra.mobile.aaf.charging.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.DrawableRes;
import app.res2.LayoutIds;

import com.brivitra.mobile.aaf.domain.charge.databinding.ViewStepBinding;

import kotlin.jvm.internal.Intrinsics;

import com.obrito.lib.core.util.DisplayUtils;

public final class ViewStep extends FrameLayout {
    public ViewStep(@NonNull Context context) {
        super(context);
        initView();
    }

    public ViewStep(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ViewStep(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public final int getLayoutId() {
        return layoutId;
    }
    private final int layoutId = LayoutIds.view_step;

    public ViewStepBinding viewBinder;

    /**
     * Hides the spinner, shows the check icon and dims both texts to the same colour used by
     * waiting.
     */
    public final void complete() {
        getViewBinder().progressBar.setVisibility(View.GONE);
        getViewBinder().checkIcon.setVisibility(View.VISIBLE);
        // The 0x59 alpha byte is 89/255, about 35% opacity, so completed and waiting steps look
        // faded. The loading state uses 0xFF, fully opaque.
        getViewBinder().stepText.setTextColor(0x592B2B34);
        getViewBinder().stepTitleText.setTextColor(0x592B2B34);
    }

    public final ViewStepBinding getViewBinder() {
        ViewStepBinding viewBinder = this.viewBinder;
        if (viewBinder == null) {
            // This call always throws, so the method never returns null.
            Intrinsics.throwUninitializedPropertyAccessException("viewBinder");
        }

        return viewBinder;
    }

    /**
     * Shows the spinner and draws both texts fully opaque to mark the active step.
     */
    public final void loading() {
        getViewBinder().progressBar.setVisibility(View.VISIBLE);
        getViewBinder().checkIcon.setVisibility(View.GONE);
        getViewBinder().stepText.setTextColor(0xFF2B2B24);
        getViewBinder().stepTitleText.setTextColor(0xFF2B2B24);
    }

    @NonNull
    public final ViewStep setStepTitle(@Nullable String stepTitle) {
        mTextStepTitle = stepTitle;
        return this;
    }

    @NonNull
    public final ViewStep setTextStep(@Nullable String text) {
        mTextStep = text;
        return this;
    }

    public final void setViewBinder(@NonNull ViewStepBinding viewBinder) {
        // Throws on a null binding.
        Intrinsics.checkNotNullParameter(viewBinder, "<set-?>");
        this.viewBinder = viewBinder;
    }

    /**
     * At construction both strings are still null, so this sets empty text and hides the title.
     */
    public final void updateUI() {
        getViewBinder().stepText.setText(mTextStep);
        getViewBinder().stepTitleText.setText(mTextStepTitle);
        // isEmpty is true for both null and "", so the title row is hidden unless a non-empty
        // title was set.
        if (TextUtils.isEmpty(mTextStepTitle)) {
            getViewBinder().stepTitleText.setVisibility(View.GONE);
        } else {
            getViewBinder().stepTitleText.setVisibility(View.VISIBLE);
        }

    }

    @Nullable
    private String mTextStep;
    /**
     * 步骤的标题
     */
    @Nullable
    private String mTextStepTitle;

    private void initView() {
        // Passing this as parent attaches the inflated views directly to this FrameLayout.
        ViewStepBinding binding = ViewStepBinding.inflate(LayoutInflater.from(getContext()), this);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context), this)");
        setViewBinder(binding);
        int padding = DisplayUtils.dpToPx(16.0f);
        setPadding(padding, padding, padding, padding);
        setBackgroundResource(DrawableRes.drawable_corner_stroke_gray_10);

        updateUI();
        waiting();
    }

    /**
     * Initial state: no spinner, no check icon, faded texts.
     */
    public final void waiting() {
        getViewBinder().progressBar.setVisibility(View.GONE);
        getViewBinder().checkIcon.setVisibility(View.GONE);
        getViewBinder().stepText.setTextColor(0x592B2B34);
        getViewBinder().stepTitleText.setTextColor(0x592B2B34);
    }
}
