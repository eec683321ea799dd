/*
 * Helpers that turn images into Base64 text and shrink bitmaps by size. A file path is decoded to
 * a Bitmap by getBitmapFromSDCard, then fileToBase64 and bitmapToBase64 both compress it to JPEG
 * at quality 100 and Base64-encode the bytes with the DEFAULT flag, which inserts line breaks.
 * getZoomImage(bitmap, maxkb) repeatedly measures the bitmap's PNG size through bitmapToByteArray
 * and rescales it with the three-argument getZoomImage until the size in whole kilobytes is at
 * most maxkb.
 */
package com.obtabex.healthtongliang.utils.youtu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitMapUtils {

    /**
     * 本地文件路径:把File转换成Base64的String类型
     *
     * @param filePath
     *            本地路径
     * @return Base64字符串，读取失败时为null，编码出错时为空串
     */
    @SuppressWarnings("deprecation")
    public static String fileToBase64(String filePath) {
        String base64 = null;
        ByteArrayOutputStream out = null;
        try {

            Bitmap bitmap = getBitmapFromSDCard(filePath);
            if (bitmap != null) {
                out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//此处可以调节压缩的比例
                // Closing a ByteArrayOutputStream has no effect on its buffer, so toByteArray
                // below still returns every written byte, and the second close in finally is
                // harmless.
                out.flush();
                out.close();
                // 将输出流转换为字节数组
                byte[] arraytb = out.toByteArray();
                // 字节数组转换Base64的String
                base64 = Base64.encodeToString(arraytb, Base64.DEFAULT);
            }
        } catch (IOException e) {
            base64 = "";
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    base64 = "";
                }
            }
        }
        return base64;
    }

    /**
     * Bitmap图像转换成Base64的String类型
     */
    @SuppressWarnings("deprecation")
    public static String bitmapToBase64(Bitmap bitmap) {
        String base64 = null;
        ByteArrayOutputStream out = null;
        try {

            // A null bitmap skips encoding, so the method returns null rather than an empty
            // string.
            if (bitmap != null) {
                out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);//此处可以调节压缩的比例
                out.flush();
                out.close();
                // 将输出流转换为字节数组
                byte[] arraytb = out.toByteArray();
                // 字节数组转换Base64的String
                base64 = Base64.encodeToString(arraytb, Base64.DEFAULT);

            }
        } catch (IOException e) {
            base64 = "";
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    base64 = "";
                }
            }
        }
        return base64;
    }

    /**
     * Returns the decoded image, or null when the file is missing, empty or unreadable, or when
     * BitmapFactory cannot decode it; exceptions are printed and swallowed.
     */
    public static Bitmap getBitmapFromSDCard(String filepath) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(filepath));
            // available() of zero means an empty file, which returns null without attempting a
            // decode.
            if (null != fis && fis.available() > 0) {
                return BitmapFactory.decodeStream(fis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }

    /**
     * bitmap 按尺寸缩小，直到小于指定大小
     *
     * @param bitmap
     * @param maxkb  要求小于多少kb
     * @return
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double maxkb) {
        if (bitmap == null) {
            return null;
        } else if (bitmap.isRecycled()) {
            return null;
        }
        // Size is measured as PNG bytes in whole kilobytes by integer division, so 1500 bytes
        // counts as 1 KB; this is not the JPEG size the Base64 methods produce.
        int len = bitmapToByteArray(bitmap, false).length / 1024;
        while (len > maxkb) {
            double scale = len / maxkb;
            // Dividing both sides by the square root shrinks the pixel area by the whole ratio:
            // 400 KB against maxkb 100 gives scale 4 and sc 2, so 1000x800 becomes 500x400, a
            // quarter of the area.
            double sc = Math.sqrt(scale);
            bitmap = getZoomImage(bitmap, bitmap.getWidth() / sc,
                    bitmap.getHeight() / sc);
            len = bitmapToByteArray(bitmap, false).length / 1024;
        }
        return bitmap;
    }


    /**
     * 图片按比例压缩
     *
     * @param org
     * @param newWidth
     * @param newHeight
     * @return
     */
    public static Bitmap getZoomImage(Bitmap org, double newWidth,
                                      double newHeight) {
        if (org == null) {
            return null;
        } else if (org.isRecycled()) {
            return null;
        } else if (newWidth <= 0 || newHeight <= 0) {
            return null;
        }
        int height = org.getHeight();
        int width = org.getWidth();
        Matrix matrix = new Matrix();
        // Factors are target over current size, e.g. newWidth 500 on a 1000-wide image gives 0.5;
        // values above 1 enlarge.
        float broadFactor = (float) newWidth / (float) width;
        float longFactor = (float) newHeight / (float) height;
        matrix.postScale(broadFactor, longFactor);// 长和宽放大缩小的比例
        // The whole source area is drawn through the scaling matrix with filtering on, so the
        // result takes the scaled dimensions.
        Bitmap bitmap = Bitmap.createBitmap(org, 0, 0, (int) width,
                (int) height, matrix, true);
        return bitmap;
    }


    /**
     * bitmap转为字节数组
     *
     * @param bitmap
     * @param needRecycle
     * @return
     */
    public static byte[] bitmapToByteArray(Bitmap bitmap, boolean needRecycle) {
        if (bitmap == null) {
            return null;
        } else if (bitmap.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        // Recycling happens only after compress has written the pixels into output, so the
        // returned bytes stay valid; the caller must not use the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        }
        return result;
    }
}
