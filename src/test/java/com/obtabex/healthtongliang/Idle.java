package com.obtabex.healthtongliang;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import healthserver.HealthServer;

/**
 * Test support: replies from the replacement server arrive on the main looper, so tests let it run
 * in a bounded loop until what they wait for has happened.
 */
public final class Idle {
    private Idle() {
    }

    /** The replacement server from its seed, and no user's token left on requests. */
    public static HealthServer freshServer() {
        HealthServer server = HealthServer.start();
        server.reset();
        App.getInstance().loginOut();
        // the app's quick-click guard is static: a tap of an earlier test must not swallow this test's first one
        try {
            java.lang.reflect.Field last = com.loper7.base.utils.InputUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    public static boolean until(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            step();
        }
        return done.getAsBoolean();
    }

    /** Lets pending requests and their replies run for a while. */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            step();
        }
    }

    private static void step() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
    }
}
