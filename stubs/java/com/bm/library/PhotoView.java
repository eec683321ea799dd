/*
 * Stand-in for com.bm.library.PhotoView (not served by any registry), written from the project's
 * callers only: an ImageView that, once enable()d, zooms with a pinch, and that animates from / to
 * the place of another image (Info). Reads no XML attributes.
 */
package com.bm.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final int DURATION = 300;
    private static final float MAX_SCALE = 3f;

    private boolean zoomEnabled;
    private float zoom = 1f;
    private final ScaleGestureDetector scaleDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom = Math.max(1f, Math.min(MAX_SCALE, zoom * detector.getScaleFactor()));
                setPivotX(detector.getFocusX());
                setPivotY(detector.getFocusY());
                setScaleX(zoom);
                setScaleY(zoom);
                return true;
            }
        });
    }

    /**
     * Turns on pinch zoom.
     */
    public void enable() {
        zoomEnabled = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event) || zoomEnabled;
    }

    /**
     * Where the given image view sits on screen.
     */
    public static Info getImageViewInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        return new Info(location[0], location[1], imageView.getWidth(), imageView.getHeight());
    }

    /**
     * Grows this view out of the place given by info, once it has been laid out.
     */
    public void animaFrom(final Info info) {
        post(new Runnable() {
            @Override
            public void run() {
                animate().cancel();
                if (!placeAt(info)) return;
                animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(DURATION).start();
            }
        });
    }

    /**
     * Shrinks this view back to the place given by info, then runs completion.
     */
    public void animaTo(Info info, final Runnable completion) {
        animate().cancel();
        reset();
        Runnable end = new Runnable() {
            @Override
            public void run() {
                reset();
                completion.run();
            }
        };
        if (getWidth() == 0 || getHeight() == 0) {
            end.run();
            return;
        }
        int[] location = new int[2];
        getLocationOnScreen(location);
        setPivotX(0f);
        setPivotY(0f);
        animate().scaleX((float) info.width / getWidth()).scaleY((float) info.height / getHeight())
                .translationX(info.left - location[0]).translationY(info.top - location[1])
                .setDuration(DURATION).withEndAction(end).start();
    }

    /** Puts this view over info's place; false if this view has no size yet. */
    private boolean placeAt(Info info) {
        reset();
        if (getWidth() == 0 || getHeight() == 0) return false;
        int[] location = new int[2];
        getLocationOnScreen(location);
        setPivotX(0f);
        setPivotY(0f);
        setScaleX((float) info.width / getWidth());
        setScaleY((float) info.height / getHeight());
        setTranslationX(info.left - location[0]);
        setTranslationY(info.top - location[1]);
        return true;
    }

    private void reset() {
        zoom = 1f;
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0f);
        setTranslationY(0f);
    }
}
