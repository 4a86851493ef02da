package com.brivitra.mobile.aaf.charging.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * The type Gradient text view.
 */
public class GradientTextView extends AppCompatTextView {


	/**
	 * Instantiates a new Gradient text view.
	 *
	 * @param context the context
	 */
	public GradientTextView(@NonNull Context context) {
		super(context);
	}

	/**
	 * Instantiates a new Gradient text view.
	 *
	 * @param context the context
	 * @param attrs   the attrs
	 */
	public GradientTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Instantiates a new Gradient text view.
	 *
	 * @param context      the context
	 * @param attrs        the attrs
	 * @param defStyleAttr the def style attr
	 */
	public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The allocation below happens only when bounds change, not on every layout pass.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The gradient runs diagonally from the top-left to the bottom-right of the current size,
		// so it is rebuilt whenever the size changes; CLAMP extends the end colors beyond that
		// span.
		if (changed) {
			getPaint().setShader(new LinearGradient(0, 0, getWidth(), getHeight(), Color.parseColor("#1628D4"), Color.parseColor("#FF254F"), Shader.TileMode.CLAMP));
		}

	}


}
