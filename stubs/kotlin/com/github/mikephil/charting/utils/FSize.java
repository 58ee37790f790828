// Stand-in for MPAndroidChart's FSize (library not served), written from this app's callers.
package com.github.mikephil.charting.utils;

public final class FSize {
    public float width;
    public float height;

    public FSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
