/*
 * Behaves exactly as the charting library's CombinedChart: each of the three constructors passes
 * its arguments straight to the parent, and init adds nothing after the parent's own setup.
 */
package com.brivitra.mobile.aaf.charging.chart;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;

public class ASWCombinedChart extends CombinedChart {

    public ASWCombinedChart(Context context) {
        super(context);
    }

    public ASWCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ASWCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void init() {
        super.init();
    }
}
