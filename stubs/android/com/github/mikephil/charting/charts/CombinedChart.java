// Stand-in of MPAndroidChart's CombinedChart (com.github.mikephil.charting.charts). No chart engine here:
// it keeps the data it is given and draws it plainly - stacked bars scaled to the tallest stack, a line
// scaled to its own highest point, one x position per slot, labels from the x axis formatter - or the
// no-data text. A tap on a slot highlights its bar and draws the marker there.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.ArrayList;
import java.util.List;

public class CombinedChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final XAxis xAxis = new XAxis();
    private CombinedData data;
    private String noDataText = "No chart data available.";
    private int noDataTextColor = Color.BLACK;
    private MarkerView marker;
    private BarEntry highlighted;

    public CombinedChart(Context context) {
        super(context);
        init();
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
        invalidate();
    }

    public void setData(CombinedData data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public CombinedData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
        // The library's setMarker only stores the marker and accepts null; here setChartView is
        // also called, so a null marker throws.
        marker.setChartView(this);
    }

    private List<BarDataSet> barSets() {
        return data == null || data.getBarData() == null ? new ArrayList<>() : data.getBarData().getDataSets();
    }

    private List<LineDataSet> lineSets() {
        return data == null || data.getLineData() == null ? new ArrayList<>() : data.getLineData().getDataSets();
    }

    private int slots() {
        int slots = 0;
        for (BarDataSet set : barSets()) for (Entry e : set.getEntries()) slots = Math.max(slots, (int) e.getX() + 1);
        for (LineDataSet set : lineSets()) for (Entry e : set.getEntries()) slots = Math.max(slots, (int) e.getX() + 1);
        return slots;
    }

    private float plotBottom() {
        return getHeight() - paint.getTextSize() * 2;
    }

    private float barTop(BarEntry entry, float barMax) {
        float top = plotBottom();
        for (float value : entry.getYVals()) top -= Math.max(0, value) / barMax * (plotBottom() - paint.getTextSize());
        return top;
    }

    private float barMax() {
        float max = 0;
        for (BarDataSet set : barSets()) for (BarEntry e : set.getEntries()) max = Math.max(max, e.getY());
        return max > 0 ? max : 1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int slots = slots();
        if (slots == 0) {
            paint.setColor(noDataTextColor);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float slot = getWidth() / (float) slots;
        float bottom = plotBottom();
        float height = bottom - paint.getTextSize();
        float barMax = barMax();
        for (BarDataSet set : barSets()) {
            for (BarEntry e : set.getEntries()) {
                float top = bottom;
                float[] values = e.getYVals();
                for (int k = 0; k < values.length; k++) {
                    float segment = Math.max(0, values[k]) / barMax * height;
                    paint.setColor(set.getColor(k));
                    canvas.drawRect(slot * e.getX() + slot * 0.2f, top - segment, slot * (e.getX() + 1) - slot * 0.2f, top, paint);
                    top -= segment;
                }
            }
        }
        for (LineDataSet set : lineSets()) {
            float lineMax = 0;
            for (Entry e : set.getEntries()) lineMax = Math.max(lineMax, e.getY());
            Path path = new Path();
            for (Entry e : set.getEntries()) {
                float x = slot * (e.getX() + 0.5f);
                float y = bottom - (lineMax > 0 ? e.getY() / lineMax * height : 0);
                if (path.isEmpty()) path.moveTo(x, y);
                else path.lineTo(x, y);
            }
            paint.setColor(set.getColor(0));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(paint.getTextSize() / 5);
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        if (xAxis.getValueFormatter() != null) {
            paint.setColor(Color.DKGRAY);
            for (int i = 0; i < slots; i++) {
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(i), slot * (i + 0.5f), getHeight() - paint.getTextSize() / 2, paint);
            }
        }
        if (highlighted != null && marker != null) {
            marker.draw(canvas, slot * (highlighted.getX() + 0.5f), barTop(highlighted, barMax));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int slots = slots();
        if (event.getActionMasked() == MotionEvent.ACTION_UP && slots > 0) {
            int index = (int) (event.getX() / (getWidth() / (float) slots));
            // The library clears the highlight when the value already highlighted is tapped again;
            // here a second tap on the same slot keeps it, and a tap on a slot with no bar clears
            // it.
            highlighted = null;
            for (BarDataSet set : barSets()) {
                for (BarEntry e : set.getEntries()) {
                    if ((int) e.getX() == index) highlighted = e;
                }
            }
            if (highlighted != null && marker != null) {
                marker.refreshContent(highlighted, new Highlight(highlighted.getX(), highlighted.getY()));
            }
            invalidate();
            performClick();
        }
        return true;
    }
}
