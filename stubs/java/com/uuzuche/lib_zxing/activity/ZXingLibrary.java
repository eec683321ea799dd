/*
 * Stand-in for com.uuzuche.lib_zxing.activity.ZXingLibrary (not served by any registry), written
 * from the project's callers only. The real call sizes the camera scanner to the screen; the
 * scanner here is a plain stand-in (see CaptureFragment), so there is nothing to set up.
 */
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public final class ZXingLibrary {

    private ZXingLibrary() {
    }

    public static void initDisplayOpinion(Context context) {
    }
}
