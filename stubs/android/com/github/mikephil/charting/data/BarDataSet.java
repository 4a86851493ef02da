// Stand-in of MPAndroidChart's BarDataSet (com.github.mikephil.charting.data): a stacked bar series.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
