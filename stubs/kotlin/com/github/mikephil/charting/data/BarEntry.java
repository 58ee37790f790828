// Stand-in for MPAndroidChart's BarEntry (library not served), written from this app's callers.
package com.github.mikephil.charting.data;

/** One bar: its x position and height. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
