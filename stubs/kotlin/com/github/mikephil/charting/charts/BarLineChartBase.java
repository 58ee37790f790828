// Stand-in for MPAndroidChart's BarLineChartBase (library not served), written from this app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * A chart with an x axis and left and right y axes. Each draw works out the axis ranges from the
 * data, the content rect from the room the labels need, the visible x window (visible x range,
 * scrolling) and then draws grid, data, limit lines, labels, values, legend, description and marker.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected XAxisRenderer mXAxisRenderer;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected Paint mLegendPaint;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mAutoScaleMinMaxEnabled = false;
    /** In dp. */
    protected float mMinOffset = 15f;
    private float mVisibleXRangeMinimum = Float.NaN;
    private float mVisibleXRangeMaximum = Float.NaN;
    private float mPendingMoveViewToX = Float.NaN;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // -- settings

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    /** The y axes here always grow upwards. */
    public boolean isInverted(YAxis.AxisDependency axis) {
        // Always false, whatever the axis itself is set to. MPAndroidChart instead returns the
        // axis's own inverted setting, so a YAxis set to inverted is still treated as upright
        // here.
        return false;
    }

    /** No pinch gesture is handled here; the app only turns it off. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** When on, the y range follows the entries in the visible x window. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /** How many x units show at once (a wider data range scrolls). */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public float getMinOffset() {
        return mMinOffset;
    }

    /** Least room on each side, in dp. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    /** Scrolls so that xValue is at the left edge (applied at the next draw, once laid out). */
    public void moveViewToX(float xValue) {
        mPendingMoveViewToX = xValue;
        invalidate();
    }

    // -- layout of one frame

    /** Sets the axis ranges from the data. */
    protected void calcMinMax() {
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mAxisLeft.calculate(mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        mAxisRight.calculate(mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
    }

    private void computeYLabels() {
        mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
    }

    private boolean legendShown() {
        return mLegend.isEnabled() && mData != null && mData.getDataSetCount() > 0;
    }

    protected void calculateOffsets() {
        float left = mExtraLeftOffset;
        float top = mExtraTopOffset;
        float right = mExtraRightOffset;
        float bottom = mExtraBottomOffset;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            left += mAxisRendererLeft.getRequiredWidthSpace();
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            right += mAxisRendererRight.getRequiredWidthSpace();
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += mXAxisRenderer.getRequiredHeightSpace();
            } else {
                top += mXAxisRenderer.getRequiredHeightSpace();
            }
        }
        // Room is reserved only for one legend line at the bottom. MPAndroidChart's legend can
        // instead sit at the top or sides, stack vertically or wrap onto several lines, taking
        // space there.
        if (legendShown()) {
            applyLegendStyle();
            bottom += Utils.lineHeight(mLegendPaint) + mLegend.getYOffset() * 2f;
        }
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(min, left), Math.max(min, top),
                Math.max(min, right), Math.max(min, bottom));
    }

    private void prepareValuePxMatrices() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    /** x values at the left and right edges of the content rect. */
    private float[] visibleXWindow() {
        float[] pts = {mViewPortHandler.contentLeft(), 0f, mViewPortHandler.contentRight(), 0f};
        mLeftAxisTransformer.pixelsToValue(pts);
        return new float[]{pts[0], pts[2]};
    }

    private void autoScaleY(float lowX, float highX) {
        for (YAxis.AxisDependency dependency : YAxis.AxisDependency.values()) {
            YAxis.AxisDependency rangeAxis = mData.rangeAxisFor(dependency);
            float min = Float.MAX_VALUE;
            float max = -Float.MAX_VALUE;
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set.getAxisDependency() != rangeAxis) {
                    continue;
                }
                for (int i = 0; i < set.getEntryCount(); i++) {
                    Entry e = set.getEntryForIndex(i);
                    if (e.getX() >= lowX && e.getX() <= highX) {
                        min = Math.min(min, e.getY());
                        max = Math.max(max, e.getY());
                    }
                }
            }
            if (min <= max) {
                getAxis(dependency).calculate(min, max);
            }
        }
    }

    protected void prepareFrame() {
        calcMinMax();
        computeYLabels();
        calculateOffsets();
        prepareValuePxMatrices();

        float deltaX = mXAxis.mAxisRange;
        float minScale = Float.isNaN(mVisibleXRangeMaximum) || mVisibleXRangeMaximum <= 0f
                ? 1f : deltaX / mVisibleXRangeMaximum;
        float maxScale = Float.isNaN(mVisibleXRangeMinimum) || mVisibleXRangeMinimum <= 0f
                ? Float.MAX_VALUE : deltaX / mVisibleXRangeMinimum;
        mViewPortHandler.setMinMaxScaleX(minScale, maxScale);

        if (!Float.isNaN(mPendingMoveViewToX) && mViewPortHandler.hasChartDimens()) {
            float scaleX = mViewPortHandler.getScaleX();
            float px = deltaX == 0f ? 0f
                    : (mPendingMoveViewToX - mXAxis.mAxisMinimum) / deltaX * mViewPortHandler.contentWidth() * scaleX;
            android.graphics.Matrix moved = new android.graphics.Matrix(mViewPortHandler.getMatrixTouch());
            moved.setScale(scaleX, 1f);
            moved.postTranslate(-px, 0f);
            mViewPortHandler.refresh(moved);
            mPendingMoveViewToX = Float.NaN;
        }

        float[] window = visibleXWindow();
        if (mAutoScaleMinMaxEnabled) {
            autoScaleY(window[0], window[1]);
            computeYLabels();
            calculateOffsets();
            prepareValuePxMatrices();
            window = visibleXWindow();
        }
        mXAxisRenderer.computeAxis(Math.max(window[0], mXAxis.mAxisMinimum),
                Math.min(window[1], mXAxis.mAxisMaximum));
    }

    // -- drawing

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            drawNoData(canvas);
            return;
        }
        prepareFrame();

        drawGridBackground(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);
        if (mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererLeft.renderLimitLines(canvas);
        }
        if (mAxisRight.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererRight.renderLimitLines(canvas);
        }

        int clip = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(clip);
        mRenderer.drawExtras(canvas);

        if (!mAxisLeft.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererLeft.renderLimitLines(canvas);
        }
        if (!mAxisRight.isDrawLimitLinesBehindDataEnabled()) {
            mAxisRendererRight.renderLimitLines(canvas);
        }
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);

        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    /** The grid background and the border around the content rect, as enabled. */
    protected void drawGridBackground(Canvas c) {
        if (mDrawGridBackground) {
            c.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        if (mDrawBorders) {
            c.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
    }

    private void applyLegendStyle() {
        mLegendPaint.setTypeface(mLegend.getTypeface());
        mLegendPaint.setTextSize(mLegend.getTextSize());
        mLegendPaint.setColor(mLegend.getTextColor());
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
    }

    /** A colour box and the label of each data set, left to right along the bottom. */
    protected void drawLegend(Canvas c) {
        if (!legendShown()) {
            return;
        }
        // The legend's position, orientation, alignment, form shape and wrapping settings are all
        // ignored, though MPAndroidChart's legend renderer honours them. Each data set gets a
        // square box and its label in one row, starting at the content rect's left edge along the
        // bottom.
        applyLegendStyle();
        Paint.FontMetrics fm = mLegendPaint.getFontMetrics();
        float box = mLegend.getTextSize();
        float x = mViewPortHandler.contentLeft();
        float baseline = getHeight() - mLegend.getYOffset() - fm.descent;
        Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            boxPaint.setColor(set.getColor());
            c.drawRect(x, baseline - box * 0.8f, x + box * 0.8f, baseline, boxPaint);
            x += box;
            String label = set.getLabel() == null ? "" : set.getLabel();
            c.drawText(label, x, baseline, mLegendPaint);
            x += mLegendPaint.measureText(label) + box;
        }
    }

    protected void drawMarkers(Canvas c) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        float[] pt = new float[2];
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = mData.getEntryForHighlight(h);
            if (set == null || e == null) {
                continue;
            }
            pt[0] = e.getX();
            pt[1] = e.getY() * mAnimator.getPhaseY();
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            if (!mViewPortHandler.isInBoundsX(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) {
                continue;
            }
            mMarker.refreshContent(e, h);
            mMarker.draw(c, pt[0], pt[1]);
        }
    }

    // -- touch

    /** The highlight-enabled entry nearest to the touch along x (then y), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // Each entry of every highlight-enabled set is scanned directly here, whereas
        // MPAndroidChart hands the touch point to the chart's highlighter. Nothing farther than
        // 500 dp in x is picked, and a tie in x goes to the entry nearer in y.
        Highlight best = null;
        float bestDx = Utils.convertDpToPixel(500f);
        float bestDy = Float.MAX_VALUE;
        float[] pt = new float[2];
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                pt[0] = e.getX();
                pt[1] = e.getY();
                trans.pointValuesToPixel(pt);
                float dx = Math.abs(pt[0] - x);
                float dy = Math.abs(pt[1] - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                    best.setDraw(pt[0], pt[1]);
                }
            }
        }
        return best;
    }
}
