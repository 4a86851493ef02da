package com.brivitra.mobile.aaf.charging.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brivitra.mobile.aaf.domain.charge.databinding.CommonEmptyBinding;

/**
 * The type Common empty view.
 */
public final class CommonEmptyView extends LinearLayout {

	/**
	 * Instantiates a new Common empty view.
	 *
	 * @param context the context
	 */
	public CommonEmptyView(Context context) {
		super(context);
	}

	/**
	 * Instantiates a new Common empty view.
	 *
	 * @param context the context
	 * @param text    the text
	 */
	public CommonEmptyView(Context context, String text) {
		this(context);
		// Only this constructor inflates the layout and sets the tip; the one-argument constructor
		// leaves the view empty.
		CommonEmptyBinding inflate = CommonEmptyBinding.inflate(LayoutInflater.from(context), this, true);
		inflate.tvTip.setText(text);
	}
}
