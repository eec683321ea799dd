/*
 * Draws a fixed two-beat trace and reveals it left to right by clipping. onSizeChanged builds the
 * path from the BEAT points scaled to the view, and startAnim animates progress linearly from 0 to
 * 1. Each update redraws with a wider clip, and the end resets progress to 1 and notifies the
 * listener. Before and after a run progress is 1, so the whole trace shows.
 */
package com.obtabex.healthtongliang.widget.beat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.obtabex.healthtongliang.R;

/**
 * 心跳（心电图）动画：一条心电波形从左向右画出，画完后通知 HeartBeatAnimImpl。
 * 不在动画中时显示完整波形。
 */
public class HeartbeatView extends View {
    /**
     * 画完一遍波形的时间
     */
    private static final long DURATION = 2000;
    /**
     * 一次心跳的波形：x 为在一拍内的位置（0~1），y 为相对半高的偏移（负数向上）
     */
    private static final float[][] BEAT = {
            {0f, 0f}, {0.30f, 0f}, {0.35f, -0.15f}, {0.40f, 0f}, {0.45f, 0f}, {0.48f, 0.15f},
            {0.52f, -0.9f}, {0.56f, 0.4f}, {0.59f, 0f}, {0.68f, 0f}, {0.75f, -0.25f}, {0.82f, 0f}, {1f, 0f}};
    /**
     * 整个宽度内的心跳次数
     */
    private static final int BEATS = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ValueAnimator animator;
    /**
     * Share of the width drawn, from 0 to 1.
     */
    private float progress = 1f;
    private HeartBeatAnimImpl heartBeatAnimListener;

    public HeartbeatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.heartbeat_orange));
    }

    public void setHeartBeatAnimListener(HeartBeatAnimImpl listener) {
        this.heartBeatAnimListener = listener;
    }

    /**
     * 从头画一遍波形；正在播放时不重新开始
     */
    public void startAnim() {
        // A run in progress is left alone, so repeated calls neither restart the trace nor notify
        // the listener early.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = 1f;
                invalidate();
                if (heartBeatAnimListener != null) {
                    heartBeatAnimListener.onAnimFinished();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        path.reset();
        // Example: a 400 by 100 px view gives beats 200 wide and a half-height of 50, so point
        // {0.52, -0.9} of the second beat lands at (304, 5).
        float beatWidth = (float) w / BEATS;
        float half = h / 2f;
        path.moveTo(0, half);
        for (int b = 0; b < BEATS; b++) {
            for (float[] point : BEAT) {
                // Each beat starts where the previous one ended, since BEAT begins at x 0 and ends
                // at x 1 on the midline.
                path.lineTo(b * beatWidth + point[0] * beatWidth, half + point[1] * half);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // At progress 0.5 on a 400 px view only x below 200, the first beat, is drawn; save and
        // restore keep the clip from lasting past this draw.
        canvas.clipRect(0, 0, getWidth() * progress, getHeight());
        canvas.drawPath(path, paint);
        canvas.restore();
    }

    public interface HeartBeatAnimImpl {
        void onAnimFinished();
    }
}
