// Stand-in of Android-PickerView's WheelView (com.contrarywind.view): a plain column that draws the items
// around its current one (the current one dark, between two divider lines, the others grey). Tapping a
// row above or below makes that item the current one and tells the item-selected listener.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter<?> adapter;
    private int currentItem;
    private OnItemSelectedListener onItemSelectedListener;
    private int itemsVisibleCount = 7;
    private float lineSpacingMultiplier = 1.6f;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        dividerPaint.setColor(0xFFD5D5D5);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelAdapter<?> getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // The library stores the index unchecked; here it is clamped, so with 5 items a request
        // for 9 gives 4, and with no adapter any request gives 0.
        this.currentItem = Math.max(0, Math.min(currentItem, count - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        // Scaled as sp here; the library multiplies the size by display density only.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        // The library rounds an even count up to odd; here 6 stays 6, so the current item is drawn
        // in row 3 of rows 0 to 5, below the middle.
        itemsVisibleCount = Math.max(1, count);
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        requestLayout();
    }

    private float itemHeight() {
        return textPaint.getTextSize() * lineSpacingMultiplier;
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        return item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        int centre = itemsVisibleCount / 2;
        float top = (getHeight() - itemHeight * itemsVisibleCount) / 2;
        canvas.drawLine(0, top + centre * itemHeight, getWidth(), top + centre * itemHeight, dividerPaint);
        canvas.drawLine(0, top + (centre + 1) * itemHeight, getWidth(), top + (centre + 1) * itemHeight, dividerPaint);
        if (adapter == null) return;
        for (int row = 0; row < itemsVisibleCount; row++) {
            int index = currentItem + row - centre;
            if (index < 0 || index >= adapter.getItemsCount()) continue;
            textPaint.setColor(index == currentItem ? 0xFF2A2A2A : 0xFFA8A8A8);
            float baseline = top + row * itemHeight + itemHeight / 2 - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(itemText(index), getWidth() / 2f, baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && adapter != null) {
            float top = (getHeight() - itemHeight() * itemsVisibleCount) / 2;
            int index = currentItem + (int) Math.floor((event.getY() - top) / itemHeight()) - itemsVisibleCount / 2;
            if (index >= 0 && index < adapter.getItemsCount() && index != currentItem) {
                setCurrentItem(index);
                if (onItemSelectedListener != null) onItemSelectedListener.onItemSelected(index);
            }
            performClick();
        }
        return true;
    }
}
