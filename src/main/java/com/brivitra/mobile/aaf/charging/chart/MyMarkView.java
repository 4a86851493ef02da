/*
 * Chart marker that shows, for a touched stacked bar, its energy total and a duration read from a
 * separate list. setLineChartY must supply that list before refreshContent runs, and the list
 * index comes from the bar's x value. The marker is drawn centred horizontally and directly above
 * the touched point.
 */
package com.brivitra.mobile.aaf.charging.chart;

import android.content.Context;
import android.widget.TextView;

import app.res2.LayoutIds;
import app.res2.StringIds;
import app.res2.ViewIds;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public final class MyMarkView extends MarkerView {

    private TextView energyText;
    private TextView durationText;
    private IndicatorLinearLayout indicator;
    private MPPointF mOffset;
    private List<Float> lineChartY;

    public MyMarkView(Context context) {
        super(context, LayoutIds.view_mark);
        initView();
    }

    private void initView() {
        this.energyText = findViewById(ViewIds.tv_energy);
        this.durationText = findViewById(ViewIds.tv_duration);
        this.indicator = findViewById(ViewIds.mIndicator);
    }

    @Override
    public MPPointF getOffset() {
        // Computed once from the marker's size at the first call and then reused, even if the
        // marker is resized later.
        if (this.mOffset == null) {
            this.mOffset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return this.mOffset;
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = super.getOffsetForDrawingAtPoint(posX, posY);
        return offset;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        final BarEntry entry = (BarEntry) e;
        float[] yVals = entry.getYVals();
        // Expects a BarEntry with at least two stacked values and adds the first two: values {3.0,
        // 1.5} show 4.5 kWh.
        this.energyText.setText(String.format(this.getContext().getString(StringIds.device_record_energy) + ": %.1f kWh", yVals[0] + yVals[1]));
        // The x value is truncated to an int index, so x=2.0 reads lineChartY.get(2).
        this.durationText.setText(String.format(this.getContext().getString(StringIds.device_duration) + ": %.1fh", lineChartY.get(((int) entry.getX()))));
        int[] loc = new int[2];
        indicator.getLocationOnScreen(loc);
        super.refreshContent(e, highlight);
    }

    public final void setLineChartY(List<Float> lineChartY) {
        this.lineChartY = lineChartY;
    }
}
