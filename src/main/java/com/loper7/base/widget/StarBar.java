/*
 * Rating bar that draws five stars. Each star is drawn grey and then orange, with the orange
 * clipped to the filled fraction. setStarMark and touches both clamp the mark to 0–5 and redraw.
 * Measuring asks for 16 dp stars, while drawing fits the largest square star it can into each
 * fifth of the padded width and into the padded height.
 */
package com.loper7.base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分：five stars, filled up to the mark (fractions fill part of a star). When changes are
 * allowed, touching the n-th star sets the mark to n.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;
    /** wrap_content 时每颗星的大小(dp) */
    private static final int DEFAULT_STAR_SIZE_DP = 16;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float starMark;
    private boolean isCanChange = true;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#E0E0E0"));
        markPaint.setColor(Color.parseColor("#FF9800"));
    }

    /**
     * 设置星级，0 到 5
     */
    public void setStarMark(double mark) {
        // Clamping means -1 gives 0 and 7.5 gives 5.
        starMark = (float) Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    /**
     * 是否可以点击改变星级
     */
    public void setIsCanChange(boolean isCanChange) {
        this.isCanChange = isCanChange;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2, the wanted size is 32 px per star, so 160 px wide plus padding.
        // resolveSize cuts this to the parent's limit when needed.
        int size = Math.round(DEFAULT_STAR_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private float starSize() {
        float width = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        // The smaller of the cell width and the padded height, which keeps each star square.
        return Math.min(width, getHeight() - getPaddingTop() - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        // A view with no room left after padding draws nothing.
        if (size <= 0) {
            return;
        }
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // Centres each star horizontally in its cell.
            float left = getPaddingLeft() + i * cellWidth + (cellWidth - size) / 2f;
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // A mark of 3.4 gives fill 1 for stars 0 to 2, 0.4 for star 3 and 0 for star 4.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, markPaint);
                canvas.restore();
            }
        }
    }

    /**
     * 五角星，外接圆在 (left, top) 起、边长 size 的正方形内
     */
    private void buildStar(float left, float top, float size) {
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Setting the inner radius to 0.4 of the outer one sets how deep the notches between the
        // points are.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36° apart, starting straight up at -90° and alternating outer and inner
            // radius, make five points.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isCanChange) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STAR_COUNT;
                // Maps touch x to a cell counted from 1: with 40 px cells and no padding, x = 95
                // gives ceil(2.375) = 3.
                int mark = (int) Math.ceil((event.getX() - getPaddingLeft()) / cellWidth);
                // A touch left of the first star still gives 1 and one past the last gives 5, so
                // touching can never set 0.
                setStarMark(Math.max(1, Math.min(STAR_COUNT, mark)));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
