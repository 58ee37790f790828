// Stand-in for MPAndroidChart's BarLineChartTouchListener (library not served), written from this app's callers.
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Touches of a line or bar chart: a tap selects, a horizontal drag scrolls a zoomed-in chart,
 * a double tap zooms in along x (when the chart allows it).
 */
public class BarLineChartTouchListener extends ChartTouchListener<BarLineChartBase<?>> {

    private final Matrix mMatrix;
    private final Matrix mSavedMatrix = new Matrix();
    private final float mDragTriggerDist;
    private float mStartX;
    private float mStartY;
    private boolean mDragging;

    /** touchMatrix is the view port's touch matrix; dragTriggerDistance is in dp. */
    public BarLineChartTouchListener(BarLineChartBase<?> chart, Matrix touchMatrix, float dragTriggerDistance) {
        super(chart);
        mMatrix = touchMatrix;
        mDragTriggerDist = Utils.convertDpToPixel(dragTriggerDistance);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        mGestureDetector.onTouchEvent(event);
        ViewPortHandler viewPort = mChart.getViewPortHandler();
        ViewParent parent = mChart.getParent();
        // Only a horizontal drag of a zoomed-in chart is handled here; the library also
        // pinch-zooms, drags along y and flings.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = event.getX();
                mStartY = event.getY();
                mSavedMatrix.set(mMatrix);
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mStartX;
                float dy = event.getY() - mStartY;
                if (!mDragging && viewPort.getScaleX() > 1f
                        && Math.abs(dx) > mDragTriggerDist && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging) {
                    Matrix moved = new Matrix(mSavedMatrix);
                    moved.postTranslate(dx, 0f);
                    viewPort.refresh(moved);
                    mChart.invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                mDragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Every tap highlights here; the library does so only when highlight per tap is enabled on
        // the chart.
        performHighlight(mChart.getHighlightByTouchPoint(e.getX(), e.getY()));
        return super.onSingleTapUp(e);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (mChart.isDoubleTapToZoomEnabled() && mChart.getData() != null
                && mChart.getData().getEntryCount() > 0) {
            ViewPortHandler viewPort = mChart.getViewPortHandler();
            Matrix zoomed = new Matrix(mMatrix);
            // Only x is scaled; the library also scales y by 1.4 when the chart allows y scaling.
            zoomed.postScale(1.4f, 1f, e.getX() - viewPort.contentLeft(), 0f);
            viewPort.refresh(zoomed);
            mChart.invalidate();
        }
        return super.onDoubleTap(e);
    }
}
