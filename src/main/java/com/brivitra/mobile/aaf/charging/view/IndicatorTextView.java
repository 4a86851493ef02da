/*
 * Draws its own white background behind the text: a rounded rectangle topped by a triangular
 * pointer whose tip sits at indicatorX. onMeasure places the rectangle below the pointer's height,
 * and the setPadding override pushes the text down by the same amount. Because the text can
 * scroll, onDraw shifts both shapes by the scroll offset so the bubble stays fixed. setIndicatorX
 * rebuilds the pointer and redraws.
 */
package com.brivitra.mobile.aaf.charging.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;

import com.obrito.lib.core.util.DisplayUtils;

public class IndicatorTextView extends androidx.appcompat.widget.AppCompatTextView {

    /**
     * Corner radius in pixels, 10dp.
     */
    private int radius;
    /**
     * X of the pointer tip in view pixels; it defaults to 20dp.
     */
    private int indicatorX;
    public static final int PADDING = DisplayUtils.dpToPx(5f);
    /**
     * Raw pixels, not dp; INDICATOR_HEIGHT is the pointer's vertical extent and
     * INDICATOR_HALF_WIDTH half its base.
     */
    public static final int INDICATOR_HEIGHT = 20;
    public static final int INDICATOR_HALF_WIDTH = 15;

    /**
     * rectF holds the measured bubble, and drawRectF and drawPath are scratch copies that are
     * shifted on each draw, so the originals stay unscrolled and onDraw allocates nothing.
     */
    private RectF rectF = new RectF();
    private RectF drawRectF = new RectF();

    private Paint paint;
    private Path path = new Path();
    private Path drawPath = new Path();

    public IndicatorTextView(Context context) {
        super(context);
        radius = DisplayUtils.dpToPx(10f);
        indicatorX = DisplayUtils.dpToPx(20f);
        init();
    }

    public IndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = DisplayUtils.dpToPx(10f);
        indicatorX = DisplayUtils.dpToPx(20f);
        init();
    }

    public IndicatorTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        radius = DisplayUtils.dpToPx(10f);
        indicatorX = DisplayUtils.dpToPx(20f);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        initPath();
        setLineSpacing(DisplayUtils.dpToPx(6f), 1.f);
        setMovementMethod(ScrollingMovementMethod.getInstance());
    }

    /**
     * With indicatorX 300, the tip is at (300, 0) and the base runs from (285, 20) to (315, 20).
     */
    private void initPath() {
        path.reset();
        path.moveTo(indicatorX, 0);
        path.lineTo(indicatorX - INDICATOR_HALF_WIDTH, INDICATOR_HEIGHT);
        path.lineTo(indicatorX + INDICATOR_HALF_WIDTH, INDICATOR_HEIGHT);
        path.close();
        // Passes through the override, so the top padding becomes 8dp plus INDICATOR_HEIGHT.
        setPadding(DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(8f), DisplayUtils.dpToPx(16f), DisplayUtils.dpToPx(8f));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The shapes are painted before super.onDraw, so the text lands on top of the white
        // background.
        canvas.save();
        drawRectF.set(rectF);
        // The canvas arrives already translated by the scroll, so adding getScrollY cancels that
        // shift and holds the bubble in place.
        drawRectF.offset(0, getScrollY());
        drawPath.set(path);
        drawPath.offset(0, getScrollY());
        canvas.drawRoundRect(drawRectF, radius, radius, paint);
        canvas.drawPath(drawPath, paint);
        canvas.restore();
        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The bubble starts at INDICATOR_HEIGHT, where the triangle's base ends, and it is resized
        // on every measure.
        rectF.set(0, INDICATOR_HEIGHT, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * The helper passes x relative to the popup's left edge.
     */
    public void setIndicatorX(int indicatorX) {
        this.indicatorX = indicatorX;
        initPath();
        invalidate();
    }

    // Reserve room above the content for the indicator triangle
    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every caller gets the extra height added, so passing getPaddingTop() back in would add
        // it twice.
        super.setPadding(left, top + INDICATOR_HEIGHT, right, bottom);
    }
}
