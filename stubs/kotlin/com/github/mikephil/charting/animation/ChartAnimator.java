// Stand-in for MPAndroidChart's ChartAnimator (library not served), written from this app's callers.
package com.github.mikephil.charting.animation;

/** Animation phases; the charts here are not animated, so both stay at 1 (fully drawn). */
public class ChartAnimator {

    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
