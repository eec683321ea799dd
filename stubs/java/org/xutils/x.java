/*
 * Stand-in for org.xutils.x (xUtils3, not served by any registry), written from the project's
 * callers only: x.Ext keeps the Application and the debug switch that LogUtil follows.
 */
package org.xutils;

import android.app.Application;

public final class x {

    private static Application app;
    private static boolean debug;

    private x() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static class Ext {

        private Ext() {
        }

        public static void init(Application application) {
            app = application;
        }

        public static void setDebug(boolean isDebug) {
            debug = isDebug;
        }
    }
}
