/*
 * Prepares picked images for upload. getImage decodes a file at a reduced resolution, and
 * saveCroppedImage writes a bitmap as JPEG under the cache directory. The path it returns is then
 * available for upload.
 */
package com.loper7.base.utils.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.loper7.base.utils.AppContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：picked photos are scaled down and saved again as JPEG before upload.
 */
public class ImageUtils {

    /** 最长边(px) */
    private static final int MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * 读取图片，缩小到最长边不超过1280px
     */
    public static Bitmap getImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the width and height without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // Doubles the sample size until both sides fit. For 4000 x 3000, a size of 2 still leaves
        // 2000, so the image is decoded at 4 as 1000 x 750. An unreadable file leaves both sizes
        // at -1, so the loop stops at once and decodeFile returns null.
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 保存为JPEG，返回文件路径。The file goes to the app's cache folder; "/" in name become "_".
     */
    public static String saveCroppedImage(Bitmap bitmap, String name) {
        File dir = new File(AppContext.getAppContext().getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, name.replace('/', '_'));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The path is returned even when writing failed.
        return file.getAbsolutePath();
    }
}
