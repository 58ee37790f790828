// Stand-in for MPAndroidChart's Transformer (library not served), written from this app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Maps chart values to screen pixels: values to content pixels, then the touch matrix (zoom and
 * scroll), then the content rect's offset.
 */
public class Transformer {

    protected final ViewPortHandler mViewPortHandler;
    protected final Matrix mMatrixValueToPx = new Matrix();
    private final Matrix mMatrixOffset = new Matrix();
    private final Matrix mCombined = new Matrix();
    private final Matrix mInverse = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Fits the value range [xChartMin, xChartMin + deltaX] x [yChartMin, yChartMin + deltaY] to the content rect. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0f ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0f ? 1f : mViewPortHandler.contentHeight() / deltaY;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        mMatrixValueToPx.postTranslate(0f, mViewPortHandler.contentHeight());
        mMatrixOffset.reset();
        mMatrixOffset.postTranslate(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop());
    }

    private Matrix combined() {
        mCombined.set(mMatrixValueToPx);
        mCombined.postConcat(mViewPortHandler.getMatrixTouch());
        mCombined.postConcat(mMatrixOffset);
        return mCombined;
    }

    /** Converts x, y pairs of values to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        combined().mapPoints(pts);
    }

    public void pathValueToPixel(Path path) {
        path.transform(combined());
    }

    /** Converts x, y pairs of pixels to values in place. */
    public void pixelsToValue(float[] pixels) {
        combined().invert(mInverse);
        mInverse.mapPoints(pixels);
    }
}
