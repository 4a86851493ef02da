/*
 * Linear layout that paints its own white card behind its children: a rounded rectangle with a
 * faint shadow and a small downward triangle pointer under it. onMeasure sizes the card from the
 * measured size and centres the pointer, initPath rebuilds the triangle from indicatorX, and
 * onDraw copies both shapes before painting them. Bottom padding always carries an extra
 * INDICATOR_HEIGHT so children stay clear of the pointer.
 */
package com.brivitra.mobile.aaf.charging.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.obrito.lib.core.util.DisplayUtils;

public class IndicatorLinearLayout extends LinearLayoutCompat {

    public static final int PADDING = DisplayUtils.dpToPx(5);
    /**
     * Raw pixel values, not converted from dp: INDICATOR_HEIGHT is the triangle's depth and half
     * its base, while INDICATOR_WIDTH is the gap kept below the card.
     */
    public static final int INDICATOR_HEIGHT = 15;
    public static final int INDICATOR_WIDTH = 20;
    private Paint paint;
    private RectF rectF = new RectF();
    private RectF drawRectF = new RectF();
    private int radius = DisplayUtils.dpToPx(10);
    /**
     * Starting pointer position only; onMeasure replaces it with half the measured width.
     */
    private int indicatorX = DisplayUtils.dpToPx(INDICATOR_WIDTH);
    private Path path = new Path();
    private Path drawPath = new Path();

    public IndicatorLinearLayout(Context context) {
        super(context);
        init();
    }

    public IndicatorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndicatorLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        initPath();
        // ViewGroups skip onDraw by default, so without this the card and pointer would never
        // paint.
        setWillNotDraw(false);
    }

    private void initPath() {
        path.reset();
        path.moveTo(indicatorX, INDICATOR_HEIGHT);
        path.lineTo(indicatorX + INDICATOR_HEIGHT, 0);
        path.lineTo(indicatorX - INDICATOR_HEIGHT, 0);
        path.close();
        // Every call passes the same values and the override below adds INDICATOR_HEIGHT once, so
        // repeated rebuilds never grow the bottom padding.
        setPadding(DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(10), DisplayUtils.dpToPx(5), DisplayUtils.dpToPx(10));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.save();
        drawRectF.set(rectF);
        drawRectF.offset(0, getScrollY());

        drawPath.set(path);
        // Moves the triangle base from y=0 down to the card height: for a 200 px tall view the
        // card spans 2 to 178, height 176, so the base sits at 176 and the tip at 191.
        drawPath.offset(0, rectF.height());
        paint.setShadowLayer(radius, 0, 0, 0x10000000);
        canvas.drawRoundRect(drawRectF, radius, radius, paint);
        canvas.drawPath(drawPath, paint);
        canvas.restore();
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Insets the card 2 px on each side and ends it INDICATOR_WIDTH plus 2 px above the
        // bottom, leaving room for the pointer.
        rectF.set(2, 2, getMeasuredWidth() - 2, getMeasuredHeight() - INDICATOR_WIDTH - 2);
        indicatorX = getMeasuredWidth() / 2;
        initPath();
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom + INDICATOR_HEIGHT);
    }

    public void setIndicatorX(int indicatorX) {
        this.indicatorX = indicatorX;
        initPath();
        invalidate();
    }
}
