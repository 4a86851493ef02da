// Stand-in of MPAndroidChart's LineDataSet (com.github.mikephil.charting.data): a line series.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> entries, String label) {
        super(entries, label);
    }
}
