/*
 * Stand-in for com.uuzuche.lib_zxing.activity.CodeUtils (not served by any registry), written from
 * the project's callers only: the extras keys and values of a scan result (result_type 1 = decoded,
 * 2 = failed; result_string = the decoded text) and the scanner's callback.
 */
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;

public final class CodeUtils {

    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;
    public static final int RESULT_FAILED = 2;

    private CodeUtils() {
    }

    public interface AnalyzeCallback {
        void onAnalyzeSuccess(Bitmap mBitmap, String result);

        void onAnalyzeFailed();
    }
}
