/*
 * A labelled text-input control that inflates its own layout into itself and fills the child view
 * fields from it. The constructor reads the XML attributes and applies them through the same
 * public setters callers use later. Only then does it attach the internal text watcher. The
 * setters cover the title, the required marker, the error state (border swap plus error text),
 * editability, maxlength, password masking with a custom font and an optional action icon. Every
 * setter touches the child views, which exist only once the constructor has inflated the layout.
 */
package com.brivitra.mobile.aaf.charging.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import app.res.DrawableIds;
import app.res.ViewIds;
import app.res.LayoutIds;
import app.res.StyleableIds;

public class TipEditTextView extends LinearLayout {
    private LinearLayout mLLRootView;
    private AppCompatTextView mTvEditTitle;
    private AppCompatTextView mTvRequired;
    private AppCompatEditText mEtInput;
    private LinearLayout mLlInput;
    private AppCompatImageView mBtAction;
    private AppCompatTextView mTvEditError;
    private Context mContext;

    public TipEditTextView(Context context) {
        this(context, null);
    }

    public TipEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.TipEditTextView);
        String edittitle = typedArray.getString(StyleableIds.TipEditTextView_tip_edit_title);
        boolean required = typedArray.getBoolean(StyleableIds.TipEditTextView_tip_edit_required, false);
        boolean editable = typedArray.getBoolean(StyleableIds.TipEditTextView_tip_edit_editable, true);
        String text = typedArray.getString(StyleableIds.TipEditTextView_tip_edit_text);
        String hint = typedArray.getString(StyleableIds.TipEditTextView_tip_edit_hint);
        Drawable drawableRight = typedArray.getDrawable(StyleableIds.TipEditTextView_tip_edit_image);
        String errormsg = typedArray.getString(StyleableIds.TipEditTextView_tip_edit_error);
        boolean errorstate = typedArray.getBoolean(StyleableIds.TipEditTextView_tip_edit_state, false);
        // Defaults apply when the attribute is absent: 128 characters and 2 lines.
        int maxLength = typedArray.getInt(StyleableIds.TipEditTextView_tip_edit_max, 128);
        int maxLines = typedArray.getInt(StyleableIds.TipEditTextView_tip_max_line, 2);
        //结束
        typedArray.recycle();
        // Passing this as parent attaches the inflated layout directly into this LinearLayout, so
        // the findViewById calls below search it.
        LayoutInflater.from(mContext).inflate(LayoutIds.view_tip_edittext_layout, this);
        mLLRootView = findViewById(ViewIds.ll_root_view);
        mTvEditTitle = findViewById(ViewIds.tv_edit_title);
        mTvRequired = findViewById(ViewIds.tv_required);
        mEtInput = findViewById(ViewIds.et_input);
        mLlInput = findViewById(ViewIds.ll_input);
        mBtAction = findViewById(ViewIds.bt_action);
        mTvEditError = findViewById(ViewIds.tv_edit_error);
        /**
         * 先设置属性，再addTextChangedListener(textWatcher)
         */
        try {
            // 加载字体库
            typeface = Typeface.createFromAsset(mContext.getAssets(), "fonts/circular.ttf");
        } catch (Exception e) {
            // createFromAsset throws if the font asset cannot be loaded. A null typeface makes
            // setInputVisible fall back to the default font.
            typeface = null;
        }
        // Field initializers run after super() and before this body, so typeface and textWatcher
        // are already usable here despite being declared further down.
        setEditTitle(edittitle);
        setRequired(required);
        setInputText(text);
        setInputHint(hint);
        setEditable(editable);
        // A null drawable (attribute not set) leaves the action icon in whatever visibility the
        // layout gives it.
        setImage(drawableRight);
        setErrorMsg(errormsg);
        setErrorState(errorstate);
        setEditMaxLength(maxLength);
        // The watcher is attached after setInputText, so the initial text from XML does not fire
        // it.
        mEtInput.addTextChangedListener(textWatcher);
        mEtInput.setMaxLines(maxLines);

        onFinishInflate();
    }
    private Typeface typeface ;

    public void setEditMaxLength(int maxLength) {
        // setFilters replaces any existing filters, so each call leaves exactly one length filter.
        // For example, maxLength 10 truncates a longer paste to 10 characters.
        mEtInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        mEtInput.addTextChangedListener(textWatcher);
    }

    public void setEditTitle(String title) {
        mTvEditTitle.setText(title);
    }

    public void setRequired(boolean state) {
        mTvRequired.setVisibility(state ? VISIBLE : GONE);
    }

    /**
     * Error mode swaps the input border drawable and shows the error text, which setErrorMsg
     * supplies separately. Turning the state off restores the normal border and hides the text.
     */
    public void setErrorState(boolean state) {
        if (state) {
            mLlInput.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.shape_border_d52667_r8));
            mTvEditError.setVisibility(VISIBLE);
        } else {
            mLlInput.setBackground(ContextCompat.getDrawable(mContext, DrawableIds.shape_border_f2f5f7_r8));
            mTvEditError.setVisibility(GONE);
        }
    }

    public void setEditable(boolean state) {
        // Both flags are cleared so a touch cannot focus the field either. Click listeners set via
        // setInputClick still receive taps.
        mEtInput.setFocusable(state);
        mEtInput.setFocusableInTouchMode(state);
    }

    public void setInputText(String text) {
        mEtInput.setText(text);
    }

    public AppCompatEditText getEtInput() {
        return mEtInput;
    }

    public String getInputText() {
        // The result is trimmed, so input of "  ab " returns "ab". A null Editable yields an empty
        // string rather than null.
        return mEtInput.getText() == null ? "" : mEtInput.getText().toString().trim();
    }

    public void setInputHint(String hint) {
        mEtInput.setHint(hint);
    }

    public void setInputType(int inputType) {
        mEtInput.setInputType(inputType);
    }

    public void setErrorMsg(String errormsg) {
        mTvEditError.setText(errormsg);
    }

    /**
     * true shows the characters as plain text and false masks them. On every call, either way, the
     * custom typeface and fake bold are reapplied to the field's paint.
     */
    public void setInputVisible(boolean visible) {
        if (visible) {
            mEtInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            mEtInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        mEtInput.setTypeface(typeface);
        mEtInput.getPaint().setFakeBoldText(true);
    }

    public void setImage(Drawable drawableRight) {
        // Passing null does nothing, so it never hides an icon shown by an earlier call.
        if (drawableRight != null) {
            mBtAction.setVisibility(VISIBLE);
            mBtAction.setImageDrawable(drawableRight);
        }
    }

    public void setImageClick(OnClickListener onClickListener) {
        mBtAction.setOnClickListener(onClickListener);
    }

    public void setInputClick(OnClickListener onClickListener) {
        mEtInput.setOnClickListener(onClickListener);
    }

    /**
     * 输入框内容改变监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * 获取根布局
     *
     * @return mLLRootView
     */
    @Override
    public LinearLayout getRootView() {
        // Overrides View.getRootView to return this control's inflated root layout instead of the
        // top of the view hierarchy.
        return mLLRootView;
    }
}
