/*
 * Stand-in for org.xutils.common.util.LogUtil (xUtils3, not served by any registry), written from
 * the project's callers only: writes to android.util.Log while x.Ext.setDebug(true) is on.
 */
package org.xutils.common.util;

import android.util.Log;

import org.xutils.x;

public final class LogUtil {

    private static final String TAG = "xUtils";

    private LogUtil() {
    }

    public static void e(String content) {
        if (x.isDebug()) {
            Log.e(TAG, content);
        }
    }
}
