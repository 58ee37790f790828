// Stand-in for MPAndroidChart's LineData (library not served), written from this app's callers.
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
