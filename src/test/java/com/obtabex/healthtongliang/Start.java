/*
 * Runs the launcher screen against the replacement server under Robolectric and saves what it
 * shows, with no assertions. HealthServer.start comes first so the activity's first requests find
 * a server. The loop then gives the replies time to arrive. After that the window is laid out at a
 * fixed size, its visible texts are printed, and the same tree is drawn into a PNG.
 */
package com.obtabex.healthtongliang;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtabex.healthtongliang.ui.MainActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import healthserver.HealthServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, with Robolectric as the host: the replacement server on this machine, then the
 * launcher activity as Android starts it. Prints the screen's texts and writes target/start.png.
 * Run: mvn -B -ntp test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        HealthServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Forty rounds of a real 50 ms sleep and a 50 ms main-looper advance: about two seconds
        // for replies to arrive on other threads, and two seconds of looper time for the callbacks
        // they post.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        View root = activity.getWindow().getDecorView().getRootView();
        // An exact 480 by 854 pass, the same size as the bitmap below, so the drawing covers the
        // whole image.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(854, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 854);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(480, 854, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/start.png");
    }

    /**
     * Skips any view that is not VISIBLE together with its whole subtree; TextViews with empty
     * text print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
