// Stand-in for MPAndroidChart's LineChartRenderer (library not served), written from this app's callers.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws line data sets: the line (straight or curved), the fill below it, circles, icons and values. */
public class LineChartRenderer extends DataRenderer {

    protected LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        for (LineDataSet set : data.getDataSets()) {
            // Unlike the library, this draws sets that are not visible too.
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    /** The set's line through its entries, in value coordinates. */
    private Path linePath(LineDataSet set) {
        Path path = new Path();
        float phaseY = mAnimator.getPhaseY();
        int count = set.getEntryCount();
        Entry first = set.getEntryForIndex(0);
        path.moveTo(first.getX(), first.getY() * phaseY);
        // STEPPED and HORIZONTAL_BEZIER sets fall to the straight branch here, unlike the library,
        // which draws steps and horizontal curves.
        if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
            float intensity = set.getCubicIntensity();
            for (int j = 1; j < count; j++) {
                Entry beforePrev = set.getEntryForIndex(Math.max(j - 2, 0));
                Entry prev = set.getEntryForIndex(j - 1);
                Entry cur = set.getEntryForIndex(j);
                Entry next = set.getEntryForIndex(Math.min(j + 1, count - 1));
                float prevDx = (cur.getX() - beforePrev.getX()) * intensity;
                float prevDy = (cur.getY() - beforePrev.getY()) * intensity;
                float curDx = (next.getX() - prev.getX()) * intensity;
                float curDy = (next.getY() - prev.getY()) * intensity;
                path.cubicTo(prev.getX() + prevDx, (prev.getY() + prevDy) * phaseY,
                        cur.getX() - curDx, (cur.getY() - curDy) * phaseY,
                        cur.getX(), cur.getY() * phaseY);
            }
        } else {
            for (int j = 1; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                path.lineTo(e.getX(), e.getY() * phaseY);
            }
        }
        return path;
    }

    protected void drawDataSet(Canvas c, LineDataSet set) {
        Transformer trans = mChart.getTransformer(set.getAxisDependency());
        Path line = linePath(set);
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // The library takes the fill's lower edge from the set's fill formatter, not from the
            // axis minimum.
            float fillMin = mChart.getAxis(set.getAxisDependency()).getAxisMinimum();
            fill.lineTo(set.getEntryForIndex(set.getEntryCount() - 1).getX(), fillMin);
            fill.lineTo(set.getEntryForIndex(0).getX(), fillMin);
            fill.close();
            trans.pathValueToPixel(fill);
            drawFill(c, fill, set);
        }
        trans.pathValueToPixel(line);
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(set.getLineWidth());
        mRenderPaint.setColor(set.getColor());
        // Clearing the effect draws dashed sets solid here; the library applies the set's dash
        // effect.
        mRenderPaint.setPathEffect(null);
        c.drawPath(line, mRenderPaint);
    }

    private void drawFill(Canvas c, Path fill, LineDataSet set) {
        int save = c.save();
        c.clipPath(fill);
        Drawable drawable = set.getFillDrawable();
        if (drawable != null) {
            drawable.setBounds((int) mViewPortHandler.contentLeft(), (int) mViewPortHandler.contentTop(),
                    (int) mViewPortHandler.contentRight(), (int) mViewPortHandler.contentBottom());
            drawable.draw(c);
        } else {
            int color = set.getColor();
            // The library uses the set's fill colour and fill alpha, not the line colour at a
            // fixed 85.
            c.drawColor(Color.argb(85, Color.red(color), Color.green(color), Color.blue(color)));
        }
        c.restoreToCount(save);
    }

    /** Circles at the points. */
    @Override
    public void drawExtras(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        float[] pt = new float[2];
        for (LineDataSet set : data.getDataSets()) {
            if (!set.isDrawCirclesEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float radius = set.getCircleRadius();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBoundsX(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) {
                    continue;
                }
                // The library takes the set's circle and hole colours and hole radius; this stub
                // uses the line colour and a white half-radius hole.
                mRenderPaint.setColor(set.getColor());
                c.drawCircle(pt[0], pt[1], radius, mRenderPaint);
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(pt[0], pt[1], radius / 2f, mRenderPaint);
            }
        }
    }

    /** Value labels above the points (where enabled) and the entries' icons on them. */
    @Override
    public void drawValues(Canvas c) {
        LineData data = mChart.getData();
        if (data == null) {
            return;
        }
        float[] pt = new float[2];
        for (LineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(set);
            ValueFormatter formatter = set.getValueFormatter();
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            float valOffset = set.getCircleRadius() * 1.75f;
            if (!set.isDrawCirclesEnabled()) {
                valOffset /= 2f;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                if (!mViewPortHandler.isInBoundsX(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) {
                    continue;
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(c, formatter.getPointLabel(e), pt[0], pt[1] - valOffset, set.getValueTextColor());
                }
                Drawable icon = e.getIcon();
                if (icon != null) {
                    int w = icon.getIntrinsicWidth();
                    int h = icon.getIntrinsicHeight();
                    int left = (int) (pt[0] - w / 2f);
                    int top = (int) (pt[1] - h / 2f);
                    icon.setBounds(left, top, left + w, top + h);
                    icon.draw(c);
                }
            }
        }
    }

    /** Cross-hair lines through each selected point, as its data set allows. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getData();
        if (data == null || indices == null) {
            return;
        }
        float[] pt = new float[2];
        for (Highlight h : indices) {
            LineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            pt[0] = h.getX();
            pt[1] = h.getY() * mAnimator.getPhaseY();
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            h.setDraw(pt[0], pt[1]);
            // Unlike the library, the paint's colour and width are not taken from the set's
            // highlight settings.
            mHighlightPaint.setStyle(Paint.Style.STROKE);
            if (set.isVerticalHighlightIndicatorEnabled()) {
                c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            }
            if (set.isHorizontalHighlightIndicatorEnabled()) {
                c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
            }
        }
    }
}
