/*
 * Draws a solid center circle and rings that grow outward and fade. startWaveAnimation drives
 * progress from 0 to 1 every DURATION, repeating, with a redraw per update; onDraw derives each
 * ring's radius and alpha from it. Detaching cancels the animation, so a re-attached view needs
 * another call.
 */
package com.obtabex.healthtongliang.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.obtabex.healthtongliang.R;

/**
 * 水波纹动画：中间一个实心圆，外面几圈波纹不断向外扩散并变淡（搜索设备时用）。
 */
public class RippleImageView extends View {
    /**
     * 同时可见的波纹圈数
     */
    private static final int WAVE_COUNT = 3;
    /**
     * 一圈波纹从中心扩散到边缘的时间
     */
    private static final long DURATION = 3000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float progress;

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    /**
     * 开始波纹动画，一直重复到 View 从窗口移除
     */
    public void startWaveAnimation() {
        // A second call while running is ignored, so one animator updates progress.
        if (animator != null) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float maxRadius = Math.min(cx, cy);
        // Rings start at the circle's edge: in a 300 by 300 view maxRadius is 150 and minRadius
        // 50.
        float minRadius = maxRadius / 3;
        // Each ring is one third of a cycle behind the one before it, and fades as it grows.
        for (int i = 0; i < WAVE_COUNT; i++) {
            // Example at progress 0.8 in that view: fractions 0.8, 0.133 and 0.467 give radii 130,
            // 63 and 97 and alphas 30, 130 and 80.
            float fraction = (progress + (float) i / WAVE_COUNT) % 1f;
            paint.setAlpha((int) (150 * (1 - fraction)));
            canvas.drawCircle(cx, cy, minRadius + (maxRadius - minRadius) * fraction, paint);
        }
        // Reset because the rings left a lower alpha on the shared paint.
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, minRadius, paint);
    }
}
