/*
 * Builds an alert dialog entirely in code from the settings a Builder collects: an optional title,
 * a message and up to two text buttons. Builder.create passes itself to the constructor. onCreate
 * reads its fields to lay out a vertical LinearLayout on a rounded white background at a fixed 270
 * dp width, holding the title or top padding, the message, a horizontal divider and a 40 dp row of
 * buttons. Back press and outside touches do not close it, and each button dismisses it before
 * calling its listener with BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
package com.obrito.lib.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.obrito.lib.core.util.DisplayUtils;

public class YYAlertDialog extends Dialog {

    /**
     * Collects the settings through chained setters, and the Res variants resolve string resources
     * through context before storing them. Fields left unset stay null, and a null or empty title
     * or button text drops that part from the layout.
     */
    public static class Builder {

        public Context context;
        public String title;
        public CharSequence message;
        /**
         * When true, onCreate gives the message LinkMovementMethod so that links in a spanned
         * message respond to taps.
         */
        public boolean linkMovementEnabled = false;
        public String positiveText;
        /**
         * OnClickListener resolves to DialogInterface.OnClickListener through Dialog. It may be
         * null, in which case the button only dismisses.
         */
        public OnClickListener positiveListener;
        public String negativeText;
        public OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setLinkMovementEnabled(boolean enabled) {
            this.linkMovementEnabled = enabled;
            return this;
        }

        public YYAlertDialog create() {
            // The dialog keeps a reference to this Builder rather than copies, and onCreate reads
            // the fields, so setters called after create but before onCreate still shape the
            // layout.
            return new YYAlertDialog(context, this);
        }

        public Builder setMessageRes(int messageRes) {
            return setMessage(context.getString(messageRes));
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButtonRes(int positiveTextRes, OnClickListener positiveListener) {
            return setPositiveButton(context.getString(positiveTextRes), positiveListener);
        }

        public Builder setPositiveButton(String positiveText, OnClickListener positiveListener) {
            this.positiveText = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setNegativeButtonRes(int negativeTextRes, OnClickListener negativeListener) {
            return setNegativeButton(context.getString(negativeTextRes), negativeListener);
        }

        public Builder setNegativeButton(String negativeText, OnClickListener negativeListener) {
            this.negativeText = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setTitleRes(int titleRes) {
            return setTitle(context.getString(titleRes));
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }

    private Builder builder;

    public YYAlertDialog(@NonNull Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    /**
     * Adds one bold, centred TextView with weight 1, so a single button fills the row and two
     * share it equally. Nothing is added when text is null or empty.
     */
    private void button(LinearLayout root, int textColor, String text, final OnClickListener listener, final int which) {
        if (!TextUtils.isEmpty(text)) {
            TextView confirmText = new TextView(getContext());
            LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            confirmParams.weight = 1.0f;
            confirmText.setText(text);
            confirmText.setGravity(Gravity.CENTER);
            confirmText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            confirmText.setTextColor(textColor);
            confirmText.setBackgroundColor(Color.TRANSPARENT);
            confirmText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the listener runs; which is the fixed button
                    // constant passed in, not a position in the row.
                    dismiss();
                    if (listener != null) {
                        listener.onClick(YYAlertDialog.this, which);
                    }
                }
            });
            root.addView(confirmText, confirmParams);
        }
    }

    private void hideTopDivider() {
        // The divider is looked up by name because its id is not a constant here, and the null
        // check skips it when the window has no such view.
        int dividerId = getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View divider = findViewById(dividerId);
        if (divider != null) {
            divider.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together these ignore both back press and taps outside, leaving the buttons to close the
        // dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        Window localWindow = getWindow();
        // A transparent window background lets the rounded corners of rootDrawable show instead of
        // the theme's window background.
        localWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // At density 3 this gives 12 × 3 + 0.5 = 36.5, truncated to 36 px.
        int radius = DisplayUtils.dpToPx(12);
        GradientDrawable rootDrawable = new GradientDrawable();
        rootDrawable.setColor(Color.WHITE);
        rootDrawable.setCornerRadius(radius);

        root.setBackgroundDrawable(rootDrawable);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(params);
        setContentView(root);

        // Runs after setContentView and sets the window to 270 dp wide with the height following
        // the content.
        setDialogWidthAndHeight();

        if (!TextUtils.isEmpty(builder.title)) {
            TextView titleText = new TextView(getContext());
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            titleParams.topMargin = DisplayUtils.dpToPx(20);
            titleText.setGravity(Gravity.CENTER);
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            titleText.setText(builder.title);
            titleText.setTextColor(0xff2b2b34);
            titleText.getPaint().setFakeBoldText(true);
            titleText.setBackgroundColor(Color.TRANSPARENT);
            root.addView(titleText, titleParams);
        } else {
            // Without a title, 20 dp of top padding takes the place of the title's top margin so
            // the message does not touch the top edge.
            root.setPadding(0, DisplayUtils.dpToPx(20), 0, 0);
        }

        TextView messageText = new TextView(getContext());
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageParams.topMargin = DisplayUtils.dpToPx(8);
        messageParams.bottomMargin = DisplayUtils.dpToPx(20);
        messageParams.leftMargin = DisplayUtils.dpToPx(16);
        messageParams.rightMargin = DisplayUtils.dpToPx(16);
        messageText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageText.setTextColor(0xff6d7077);
        messageText.setGravity(Gravity.CENTER);
        messageText.setText(builder.message);
        messageText.setBackgroundColor(Color.TRANSPARENT);

        // ClickableSpan links in the message need this to react to touches; plain text is
        // unaffected.
        if (builder.linkMovementEnabled) {
            messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }

        root.addView(messageText, messageParams);

        View topDivider = new View(getContext());
        LinearLayout.LayoutParams topDividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(1));
        topDivider.setBackgroundColor(0xffdcdfe0);
        root.addView(topDivider, topDividerParams);

        LinearLayout options = new LinearLayout(getContext());
        options.setOrientation(LinearLayout.HORIZONTAL);
        options.setBackgroundColor(Color.TRANSPARENT);
        // The row is 40 dp tall, and each button fills its height.
        root.addView(options, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(40)));

        // The positive button is added first, so it sits on the left in a left-to-right layout.
        button(options, 0xff2b2b34, builder.positiveText, builder.positiveListener, DialogInterface.BUTTON_POSITIVE);

        // The vertical divider is added only when both buttons will be, so it falls between them.
        if (!TextUtils.isEmpty(builder.positiveText) && !TextUtils.isEmpty(builder.negativeText)) {
            View middleDivider = new View(getContext());
            LinearLayout.LayoutParams middleDividerParams = new LinearLayout.LayoutParams(DisplayUtils.dpToPx(1), ViewGroup.LayoutParams.MATCH_PARENT);
            middleDivider.setBackgroundColor(0xffdcdfe0);
            options.addView(middleDivider, middleDividerParams);
        }

        button(options, 0xffd52667, builder.negativeText, builder.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        // Runs last, after setContentView, so that the window's views exist to be searched.
        hideTopDivider();
    }

    /**
     * 重置 Dialog 的宽高
     */
    public void setDialogWidthAndHeight() {
        // getWindow() must be non-null here, which holds once the dialog's window exists, as in
        // onCreate.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = DisplayUtils.dpToPx(270);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
}
