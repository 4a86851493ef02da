// Stand-in of MPAndroidChart's MarkerView (com.github.mikephil.charting.components): a view built from a
// layout that the chart draws at the tapped entry, moved by getOffset and kept inside the chart.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {
    private final MPPointF offset = new MPPointF();
    private View chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    public void setChartView(View chart) {
        chartView = chart;
    }

    public MPPointF getOffset() {
        return offset;
    }

    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF result = new MPPointF(getOffset().x, getOffset().y);
        if (posX + result.x < 0) result.x = -posX;
        else if (chartView != null && posX + result.x + getWidth() > chartView.getWidth()) result.x = chartView.getWidth() - posX - getWidth();
        if (posY + result.y < 0) result.y = -posY;
        else if (chartView != null && posY + result.y + getHeight() > chartView.getHeight()) result.y = chartView.getHeight() - posY - getHeight();
        return result;
    }

    /** Subclasses fill their views from the entry, then call this to size the marker. */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF drawOffset = getOffsetForDrawingAtPoint(posX, posY);
        int saved = canvas.save();
        canvas.translate(posX + drawOffset.x, posY + drawOffset.y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
