// Stand-in for MPAndroidChart's LineChart (not served by any registry): a plain View that keeps
// the LineData, axes, legend, description and limit lines it is given and draws the data sets as
// lines with points, scaled to the axis range. animateX/animateY grow the lines over the given
// time (linear). A tap selects the nearest point and tells the OnChartValueSelectedListener; there
// is no drag or zoom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;
import java.util.Locale;

/**
 * Lays out and paints everything afresh on each onDraw with one shared Paint, so every drawing
 * step sets the style, colour and path effect it needs; unlike MPAndroidChart, which shows a right
 * y axis by default, this stub never draws the right axis.
 */
public class LineChart extends View {

    private static final float LABEL_TEXT_DP = 10f;
    private static final float DESCRIPTION_TEXT_DP = 8f;
    private static final float GAP_DP = 6f;
    private static final float CUBIC_INTENSITY = 0.2f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available";
    private boolean drawGridBackground;
    private boolean drawBorders;
    // Gesture settings are kept as state only: the stand-in has no drag or zoom.
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlight;
    private long animXStart;
    private long animXDuration;
    private long animYStart;
    private long animYDuration;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF content = new RectF();
    private float xMin, xMax, yMin, yMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    /**
     * Drops the data (axes, limit lines and description stay); the no-data text shows again.
     */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    public void setNoDataText(String text) {
        noDataText = text;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleXEnabled = enabled;
        scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoomEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /**
     * Points appear from left to right over durationMillis.
     */
    public void animateX(int durationMillis, Easing.EasingOption easing) {
        animXStart = AnimationUtils.currentAnimationTimeMillis();
        animXDuration = durationMillis;
        invalidate();
    }

    /**
     * Values rise from the bottom of the axis to their height over durationMillis.
     */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        animYStart = AnimationUtils.currentAnimationTimeMillis();
        animYDuration = durationMillis;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP selects a point, even at the end of a long drag, whereas MPAndroidChart
        // highlights only on a recognised single tap.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            select(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * A tap inside the plot selects the point nearest in x (then in y); a tap outside clears it.
     */
    private void select(float x, float y) {
        if (!content.contains(x, y)) {
            highlight = null;
            invalidate();
            if (selectionListener != null) selectionListener.onNothingSelected();
            return;
        }
        Entry best = null;
        int bestSet = -1;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<ILineDataSet> sets = data.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = Math.abs(px(e.getX()) - x);
                float dy = Math.abs(py(e.getY()) - y);
                if (dx < bestDx - 0.5f || (dx <= bestDx + 0.5f && dy < bestDy)) {
                    best = e;
                    bestSet = i;
                    bestDx = dx;
                    bestDy = dy;
                }
            }
        }
        highlight = new Highlight(best.getX(), best.getY(), bestSet);
        invalidate();
        if (selectionListener != null) selectionListener.onValueSelected(best, highlight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.GRAY);
            paint.setTextSize(12 * density);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float gap = GAP_DP * density;
        computeRange();
        float[] yValues = labelValues(axisLeft, yMin, yMax);
        float[] xValues = labelValues(xAxis, xMin, xMax);
        computeContent(density, gap, yValues, xValues);

        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawGrid(canvas, density, yValues, xValues);
        if (axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, density);

        float phaseX = phase(animXStart, animXDuration);
        float phaseY = phase(animYStart, animYDuration);
        canvas.save();
        float margin = 2 * gap;
        canvas.clipRect(content.left - margin, content.top - margin, content.right + margin, content.bottom + margin);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, density, set, phaseX, phaseY);
        }
        canvas.restore();

        if (!axisLeft.isDrawLimitLinesBehindDataEnabled()) drawLimitLines(canvas, density);
        drawAxes(canvas, density, gap, yValues, xValues);
        // Only a vertical line marks the selection here, while MPAndroidChart's line data sets
        // draw both a vertical and a horizontal highlight line by default.
        if (highlight != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setPathEffect(null);
            paint.setStrokeWidth(density);
            paint.setColor(Color.GRAY);
            float hx = px(highlight.getX());
            canvas.drawLine(hx, content.top, hx, content.bottom, paint);
        }
        drawLegendAndDescription(canvas, density, gap);

        if (phaseX < 1f || phaseY < 1f) postInvalidateOnAnimation();
    }

    private float phase(long start, long duration) {
        if (duration <= 0) return 1f;
        float p = (AnimationUtils.currentAnimationTimeMillis() - start) / (float) duration;
        return Math.max(0f, Math.min(1f, p));
    }

    /**
     * Custom axis limits win; otherwise the data's extent, with a tenth of room above and below.
     */
    private void computeRange() {
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin();
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax();
        if (xMax <= xMin) xMax = xMin + 1;
        float dataMin = data.getYMin();
        float dataMax = data.getYMax();
        float space = (dataMax - dataMin) / 10f;
        if (space == 0) space = Math.max(1f, Math.abs(dataMax) / 10f);
        yMin = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : dataMin - space;
        yMax = axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : dataMax + space;
        if (yMax <= yMin) yMax = yMin + 1;
    }

    /**
     * Forced: exactly labelCount values from min to max. Otherwise the same spread, widened to
     * whole steps of the granularity when one is set.
     */
    private float[] labelValues(AxisBase axis, float min, float max) {
        int count = Math.max(1, axis.getLabelCount());
        if (count == 1) return new float[]{min};
        float step = (max - min) / (count - 1);
        float granularity = axis.getGranularity();
        if (!axis.isForceLabelsEnabled() && granularity > 0) {
            step = (float) Math.ceil(step / granularity) * granularity;
            count = (int) Math.floor((max - min) / step) + 1;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + step * i;
        }
        return values;
    }

    private String label(AxisBase axis, float value) {
        IAxisValueFormatter formatter = axis.getValueFormatter();
        if (formatter != null) return formatter.getFormattedValue(value, axis);
        if (value == Math.round(value)) return String.valueOf(Math.round(value));
        return String.format(Locale.US, "%.1f", value);
    }

    private void computeContent(float density, float gap, float[] yValues, float[] xValues) {
        paint.setTextSize(LABEL_TEXT_DP * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float labelHeight = fm.descent - fm.ascent;
        float left = getPaddingLeft() + gap;
        if (axisLeft.isEnabled()) {
            float widest = 0;
            for (float v : yValues) widest = Math.max(widest, paint.measureText(label(axisLeft, v)));
            left += widest + gap;
        }
        float right = getWidth() - getPaddingRight() - gap;
        if (xAxis.isEnabled()) {
            right -= paint.measureText(label(xAxis, xValues[xValues.length - 1])) / 2;
        }
        float top = getPaddingTop() + gap + labelHeight / 2;
        float bottom = getHeight() - getPaddingBottom() - gap - legendRowHeight(density) - gap;
        if (xAxis.isEnabled()) bottom -= labelHeight + gap;
        content.set(left, top, Math.max(left + 1, right), Math.max(top + 1, bottom));
    }

    private float legendRowHeight(float density) {
        paint.setTextSize(legend.getTextSize() * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    private float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    private float py(float y) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    private void setDash(float[] dash, float density) {
        paint.setPathEffect(dash == null ? null
                : new DashPathEffect(new float[]{dash[0] * density, dash[1] * density}, dash[2] * density));
    }

    private void drawGrid(Canvas canvas, float density, float[] yValues, float[] xValues) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(0xFFDDDDDD);
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            setDash(axisLeft.getGridDash(), density);
            for (float v : yValues) {
                float y = py(v);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            setDash(xAxis.getGridDash(), density);
            for (float v : xValues) {
                float x = px(v);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
        paint.setPathEffect(null);
        if (drawBorders) {
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
    }

    private void drawLimitLines(Canvas canvas, float density) {
        // Only limit lines added to the left axis are drawn here; MPAndroidChart also draws limit
        // lines added to the x axis, as vertical lines.
        if (!axisLeft.isEnabled()) return;
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = py(line.getLimit());
            if (y < content.top || y > content.bottom) continue;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.getLineWidth() * density);
            paint.setColor(line.getLineColor());
            setDash(line.getDash(), density);
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setPathEffect(null);
            if (line.getLabel() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getTextColor());
                paint.setTextSize(LABEL_TEXT_DP * density);
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), content.right, y - 2 * density - line.getLineWidth() * density, paint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, float density, ILineDataSet set, float phaseX, float phaseY) {
        int count = set.getEntryCount();
        if (count == 0) return;
        int visible = Math.min(count, (int) ((count - 1) * phaseX) + 1);
        float[] xs = new float[visible];
        float[] ys = new float[visible];
        for (int i = 0; i < visible; i++) {
            Entry e = set.getEntryForIndex(i);
            xs[i] = px(e.getX());
            ys[i] = py(yMin + (e.getY() - yMin) * phaseY);
        }
        path.reset();
        path.moveTo(xs[0], ys[0]);
        for (int i = 1; i < visible; i++) {
            if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                int prevPrev = Math.max(i - 2, 0);
                int prev = i - 1;
                int next = Math.min(i + 1, visible - 1);
                path.cubicTo(xs[prev] + (xs[i] - xs[prevPrev]) * CUBIC_INTENSITY,
                        ys[prev] + (ys[i] - ys[prevPrev]) * CUBIC_INTENSITY,
                        xs[i] - (xs[next] - xs[prev]) * CUBIC_INTENSITY,
                        ys[i] - (ys[next] - ys[prev]) * CUBIC_INTENSITY,
                        xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }
        paint.setPathEffect(null);
        if (set.isDrawFilledEnabled() && visible > 1) {
            Path fill = new Path(path);
            fill.lineTo(xs[visible - 1], content.bottom);
            fill.lineTo(xs[0], content.bottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            paint.setAlpha(0x55);
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * density);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);

        float radius = set.getCircleRadius() * density;
        if (radius <= 0) return;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < visible; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], radius / 2, paint);
            }
        }
    }

    private void drawAxes(Canvas canvas, float density, float gap, float[] yValues, float[] xValues) {
        paint.setPathEffect(null);
        paint.setTextSize(LABEL_TEXT_DP * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        if (axisLeft.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(axisLeft.getAxisLineWidth() * density);
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            for (float v : yValues) {
                canvas.drawText(label(axisLeft, v), content.left - gap, py(v) - (fm.ascent + fm.descent) / 2, paint);
            }
        }
        if (xAxis.isEnabled()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(xAxis.getAxisLineWidth() * density);
            paint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.getTextColor());
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = content.bottom + gap - fm.ascent;
            float lastRight = -Float.MAX_VALUE;
            for (float v : xValues) {
                String text = label(xAxis, v);
                float half = paint.measureText(text) / 2;
                float x = px(v);
                // Labels that would overlap the previous one are left out.
                if (x - half < lastRight + gap / 2) continue;
                canvas.drawText(text, x, baseline, paint);
                lastRight = x + half;
            }
        }
    }

    private void drawLegendAndDescription(Canvas canvas, float density, float gap) {
        paint.setPathEffect(null);
        paint.setTextSize(legend.getTextSize() * density);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = getHeight() - getPaddingBottom() - gap - fm.descent;
        float middle = baseline + (fm.ascent + fm.descent) / 2;
        // The legend's alignment, orientation, form and drawInside settings are not read here, so
        // the row always starts at the bottom left; MPAndroidChart places the legend by those
        // settings.
        float x = getPaddingLeft() + gap;
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : data.getDataSets()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(set.getFormLineWidth() * density);
            paint.setColor(set.getColor());
            float formLength = set.getFormSize() * density;
            canvas.drawLine(x, middle, x + formLength, middle, paint);
            x += formLength + gap / 2;
            if (set.getLabel() != null) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x, baseline, paint);
                x += paint.measureText(set.getLabel());
            }
            x += 2 * gap;
        }
        if (description != null && description.getText() != null && description.getText().length() > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(DESCRIPTION_TEXT_DP * density);
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - gap, baseline, paint);
        }
    }
}
