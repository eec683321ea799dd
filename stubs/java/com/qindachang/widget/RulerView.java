/*
 * Stand-in for com.qindachang.widget.RulerView (not served by any registry), written from the
 * project's callers only: a horizontal ruler with a fixed centre mark. The user drags the scale
 * left or right; the value under the mark, snapped to the step, goes to the OnValueChangeListener.
 * Reads no XML attributes.
 */
package com.qindachang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

public class RulerView extends View {

    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /** Pixels between two ticks. */
    private final float gap;

    private float min = 0f;
    private float max = 100f;
    private float step = 1f;
    private int decimals = 0;
    /** Index of the tick under the centre mark: value = min + index * step. */
    private int index;
    private int lastIndex;
    private float lastX;
    /** Drag distance not yet turned into whole ticks. */
    private float offset;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        gap = 8 * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        markPaint.setColor(Color.rgb(0x1E, 0x9F, 0xFF));
        markPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets the range and step of the scale and the value under the mark. Does not call the listener.
     */
    public void setValue(float selected, float min, float max, float step) {
        this.min = min;
        this.max = max;
        this.step = step;
        this.decimals = Math.max(0, new BigDecimal(Float.toString(step)).stripTrailingZeros().scale());
        index = Math.round((selected - min) / step);
        lastIndex = index;
        offset = 0;
        invalidate();
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    private int maxIndex() {
        return Math.round((max - min) / step);
    }

    private float valueAt(int i) {
        return new BigDecimal(min + i * (double) step).setScale(decimals, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (60 * density), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                offset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging the scale to the left brings larger values under the mark.
                offset += lastX - event.getX();
                lastX = event.getX();
                int ticks = (int) (offset / gap);
                if (ticks != 0) {
                    offset -= ticks * gap;
                    index = Math.max(0, Math.min(maxIndex(), index + ticks));
                    if (index != lastIndex) {
                        lastIndex = index;
                        if (listener != null) {
                            listener.onValueChange(valueAt(index));
                        }
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centre = getWidth() / 2f;
        float bottom = getHeight() - textPaint.getTextSize() - 4 * density;
        canvas.drawLine(0, 0, getWidth(), 0, linePaint);
        int half = (int) (centre / gap) + 1;
        for (int i = Math.max(0, index - half); i <= Math.min(maxIndex(), index + half); i++) {
            float x = centre + (i - index) * gap;
            boolean major = i % 10 == 0;
            canvas.drawLine(x, 0, x, major ? bottom * 0.6f : bottom * 0.35f, linePaint);
            if (major) {
                canvas.drawText(String.valueOf(valueAt(i)), x, getHeight() - 4 * density, textPaint);
            }
        }
        canvas.drawLine(centre, 0, centre, bottom * 0.8f, markPaint);
    }
}
