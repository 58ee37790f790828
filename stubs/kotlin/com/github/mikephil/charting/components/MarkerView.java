// Stand-in for MPAndroidChart's MarkerView (library not served), written from this app's callers.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.lang.ref.WeakReference;

/** A marker made from a layout, laid out at its wrapped size and drawn at the selected point. */
public class MarkerView extends RelativeLayout implements IMarker {

    /**
     * The offset stays (0, 0) unless a subclass overrides getOffset, because this stub has no
     * setOffset, unlike the library's MarkerView, which lets callers shift the marker from the
     * touched point.
     */
    private final MPPointF mOffset = new MPPointF(0f, 0f);
    private final MPPointF mOffsetForDrawing = new MPPointF(0f, 0f);
    private WeakReference<Chart<?>> mWeakChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    private void measureAndLayout() {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public void setChartView(Chart<?> chart) {
        mWeakChart = new WeakReference<>(chart);
    }

    public Chart<?> getChartView() {
        return mWeakChart == null ? null : mWeakChart.get();
    }

    @Override
    public MPPointF getOffset() {
        return mOffset;
    }

    /** The offset, changed where needed so the marker stays inside the chart. */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        mOffsetForDrawing.x = offset.x;
        mOffsetForDrawing.y = offset.y;
        Chart<?> chart = getChartView();
        float width = getWidth();
        float height = getHeight();
        if (posX + mOffsetForDrawing.x < 0) {
            mOffsetForDrawing.x = -posX;
        } else if (chart != null && posX + width + mOffsetForDrawing.x > chart.getWidth()) {
            mOffsetForDrawing.x = chart.getWidth() - posX - width;
        }
        if (posY + mOffsetForDrawing.y < 0) {
            mOffsetForDrawing.y = -posY;
        } else if (chart != null && posY + height + mOffsetForDrawing.y > chart.getHeight()) {
            mOffsetForDrawing.y = chart.getHeight() - posY - height;
        }
        return mOffsetForDrawing;
    }

    /** Subclasses fill in their views, then call super to lay them out again. */
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        canvas.translate(posX + offset.x, posY + offset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
