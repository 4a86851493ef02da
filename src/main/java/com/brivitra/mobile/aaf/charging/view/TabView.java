/*
 * setViewPager reads the page count and current page and moves the page listener from any earlier
 * pager to the new one. The listener records each newly selected page and redraws. Measuring and
 * drawing size and center the row of dots from count, radius and spacing.
 */
package com.brivitra.mobile.aaf.charging.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obrito.lib.core.util.DisplayUtils;

/**
 * Page indicator of the home screen's charger cards: one dot per page, the current page's dot dark.
 * setViewPager is called again whenever the page count changes.
 */
public final class TabView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius = DisplayUtils.dpToPx(3);
    private final int spacing = DisplayUtils.dpToPx(8);
    private ViewPager viewPager;
    private int count;
    private int current;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        // Without this, a replaced pager would still move the dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        count = adapter == null ? 0 : adapter.getCount();
        current = pager.getCurrentItem();
        // The width depends on count, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots with radius 3dp and spacing 8dp need 3*6 + 2*8 = 34dp plus padding; the
        // max keeps 0 dots from giving -8dp of spacing.
        int width = count * 2 * radius + Math.max(0, count - 1) * spacing + getPaddingLeft() + getPaddingRight();
        int height = 2 * radius + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = 2 * radius + spacing;
        // The row is centered in the full width and padding is ignored: with the 34dp row above in
        // a 100dp view, the first center is at (100-34)/2 + 3 = 36dp.
        float x = (getWidth() - (count * step - spacing)) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? 0xFF2B2B34 : 0xFFDCDFE0);
            canvas.drawCircle(x + i * step, y, radius, paint);
        }
    }
}
