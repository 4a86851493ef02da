// Stand-in of MPAndroidChart's XAxis (com.github.mikephil.charting.components): labels the x positions
// of a chart (one label per position, drawn only when a formatter is set).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    private ValueFormatter valueFormatter;

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }
}
