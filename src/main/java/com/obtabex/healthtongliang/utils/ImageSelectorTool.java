/*
 * Starts ImageSelectorActivity for a result, passing only the image limit; all three public
 * methods go through open and differ only in that limit and in the request code the caller will
 * see.
 */
package com.obtabex.healthtongliang.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * 选择图片。结果回到调用者的 onActivityResult：requestCode 1024（或 openSingle 传入的请求码），
 * RESULT_OK，Intent 的 "result" 为所选图片的本地文件路径列表（ArrayList&lt;String&gt;）。
 * 选图由系统图库完成，见 ImageSelectorActivity。
 */
public class ImageSelectorTool {

    public static final int REQUEST_CODE = 1024;

    /**
     * 选一张图片
     */
    public static void openSingle(Activity activity) {
        open(activity, 1, REQUEST_CODE);
    }

    /**
     * 选一张图片。系统图库不提供裁剪，aspectX/aspectY（裁剪比例）不起作用。
     */
    public static void openSingle(Activity activity, int aspectX, int aspectY, int requestCode) {
        open(activity, 1, requestCode);
    }

    /**
     * 选多张图片，最多 maxCount 张
     */
    public static void openMultiple(Activity activity, int maxCount) {
        open(activity, maxCount, REQUEST_CODE);
    }

    private static void open(Activity activity, int maxCount, int requestCode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxCount);
        // The caller's activity receives the result, so its onActivityResult must match on the
        // same request code that was passed here.
        activity.startActivityForResult(intent, requestCode);
    }
}
