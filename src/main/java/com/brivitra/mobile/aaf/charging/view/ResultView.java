package com.brivitra.mobile.aaf.charging.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivitra.mobile.aaf.core.uicomponents.ui.databinding.ViewResultBinding;
import com.brivitra.mobile.aaf.utils.ui.ViewUtils;

/**
 * The type Result view.
 */
public final class ResultView extends RelativeLayout {


	/**
	 * The View result binding.
	 */
	private ViewResultBinding viewResultBinding;

	/**
	 * Instantiates a new Result view.
	 *
	 * @param context the context
	 */
	public ResultView(Context context) {
		super(context);
		initView();
	}

	/**
	 * Instantiates a new Result view.
	 *
	 * @param context the context
	 * @param attrs   the attrs
	 */
	public ResultView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Instantiates a new Result view.
	 *
	 * @param context      the context
	 * @param attrs        the attrs
	 * @param defStyleAttr the def style attr
	 */
	public ResultView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	/**
	 * Every constructor calls this, so the binding exists before any setter runs.
	 */
	private void initView() {
		ViewResultBinding inflate = ViewResultBinding.inflate(LayoutInflater.from(getContext()), this);
        viewResultBinding = inflate;
	}


	/**
	 * Set image res result view.
	 *
	 * @param resId the res id
	 * @return the result view
	 */
	public ResultView setImageRes(int resId) {
        // Setters return this so calls can be chained.
        viewResultBinding.ivResult.setImageResource(resId);
		return this;
	}

	/**
	 * Set main text result view.
	 *
	 * @param text the text
	 * @return the result view
	 */
	public ResultView setMainText(String text) {
        // Empty or null text hides the view; non-empty text makes it visible again, so repeated
        // calls toggle it.
        viewResultBinding.tvMainText.setText(text);
		if(TextUtils.isEmpty(text)){
			ViewUtils.hide(viewResultBinding.tvMainText);
		}else{
            viewResultBinding.tvMainText.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Set sub text result view.
	 *
	 * @param text the text
	 * @return the result view
	 */
	public ResultView setSubText(String text) {
        // Same show and hide rule as setMainText.
        viewResultBinding.tvSubText.setText(text);
		if(TextUtils.isEmpty(text)){
			ViewUtils.hide(viewResultBinding.tvSubText);
		}else{
            viewResultBinding.tvSubText.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Set sub text 2 result view.
	 *
	 * @param text the text
	 * @return the result view
	 */
	public ResultView setSubText2(String text) {
        // Same show and hide rule as setMainText.
        viewResultBinding.tvSubText2.setText(text);
		if(TextUtils.isEmpty(text)){
			ViewUtils.hide(viewResultBinding.tvSubText2);
		}else{
            viewResultBinding.tvSubText2.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Set bt main text result view.
	 *
	 * @param text the text
	 * @return the result view
	 */
	public ResultView setBtMainText(String text) {
        // The button shows only when it has text, whatever listener is set.
        viewResultBinding.btMain.setText(text);
		if(TextUtils.isEmpty(text)){
			ViewUtils.hide(viewResultBinding.btMain);
		}else{
            viewResultBinding.btMain.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Set bt sub text result view.
	 *
	 * @param text the text
	 * @return the result view
	 */
	public ResultView setBtSubText(String text) {
        // Same show and hide rule as setBtMainText.
        viewResultBinding.btSub.setText(text);
		if(TextUtils.isEmpty(text)){
			ViewUtils.hide(viewResultBinding.btSub);
		}else{
            viewResultBinding.btSub.setVisibility(View.VISIBLE);
		}
		return this;
	}

	/**
	 * Set main on click listener result view.
	 *
	 * @param onClickListener the on click listener
	 * @return the result view
	 */
	public ResultView setMainOnClickListener(View.OnClickListener onClickListener) {
        // Independent of the button's text and visibility.
        viewResultBinding.btMain.setOnClickListener(onClickListener);
		return this;
	}

	/**
	 * Set sub on click listener result view.
	 *
	 * @param onClickListener the on click listener
	 * @return the result view
	 */
	public ResultView setSubOnClickListener(View.OnClickListener onClickListener) {
        viewResultBinding.btSub.setOnClickListener(onClickListener);
		return this;
	}
}
