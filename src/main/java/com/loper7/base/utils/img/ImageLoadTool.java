/*
 * Loads images into an ImageView through Glide or Picasso, showing one drawable both as
 * placeholder and as error image, and saves an image fetched by URL into the public Pictures
 * storage. All Glide display calls share getGlideOptions, so they center-crop and use soildImage
 * for both states. Saving runs in two steps: savePicture asks Glide for a decoded Bitmap
 * asynchronously, and only its success callback calls saveImageToGallery. That method writes a
 * JPEG and then asks the media scanner to index the file.
 */
package com.loper7.base.utils.img;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

@SuppressWarnings("deprecation")
public class ImageLoadTool {
    /**
     * Glide加载图片
     */
    public static void load(Context context, ImageView imageView, String imgPath, int soildImage) {
        // The load is asynchronous and bound to whatever lifecycle Glide derives from the given
        // context.
        Glide.with(context)
                .load(imgPath)
                .apply(getGlideOptions(soildImage))
                .into(imageView);
    }

    /**
     * Wrapping the string in a File makes Glide read it as a local path rather than resolving it
     * as a URL.
     */
    public static void loadFile(Context context, ImageView imageView, String imgPath, int soildImage) {
        Glide.with(context)
                .load(new File(imgPath))
                .apply(getGlideOptions(soildImage))
                .into(imageView);
    }

    public static void loadFile(Context context, ImageView imageView, File imgPath, int soildImage) {
        Glide.with(context)
                .load(imgPath)
                .apply(getGlideOptions(soildImage))
                .into(imageView);
    }

    public static void loadFile(Context context, ImageView imageView, Bitmap imgPath, int soildImage) {
        // Glide is handed encoded bytes, so the bitmap is PNG-compressed here and decoded again by
        // Glide. PNG is lossless, so the quality argument of 100 has no effect.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        imgPath.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] bytes = baos.toByteArray();
        Glide.with(context)
                .load(bytes)
                .apply(getGlideOptions(soildImage))
                .into(imageView);
    }

    public static void load(Activity activity, ImageView imageView, String imgPath, int soildImage) {
        // Passing the application context means the request is not paused or cleared with this
        // activity's lifecycle.
        load(activity.getApplicationContext(), imageView, imgPath, soildImage);
    }


    public static void load(Context context, ImageView imageView, String imgPath) {
        load(context, imageView, imgPath, com.loper7.base.R.drawable.ic_default_icon);
    }

    /**
     * 毕加索加载文件图片
     */
    public static void picassoLoadFile(Context context, ImageView imageView, File imgPath, int soildImage) {
        // Unlike the Glide variants, no center crop is applied, so the ImageView's own scale type
        // decides the fit.
        Picasso.with(context)
                .load(imgPath)
                .placeholder(soildImage)
                .error(soildImage)
                .into(imageView);
    }

    /**
     * 毕加索加载图片
     */
    public static void picassoLoad(Context context, ImageView imageView, String imgUrl, int soildImage) {
        Picasso.with(context)
                .load(imgUrl)
                .placeholder(soildImage)
                .error(soildImage)
                .into(imageView);
    }

    /**
     * 保存图片
     */
    public static void savePicture(final Context context, String imgUrl) {
        // asBitmap makes Glide deliver a decoded Bitmap to the target. onResourceReady only fires
        // on success, so a failed download saves nothing and reports nothing to the caller.
        Glide.with(context)
                .asBitmap()
                .load(imgUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        saveImageToGallery(context, resource);
                    }
                });
    }

    /**
     * 其次把文件插入到系统图库
     *
     * @param context Context
     * @param bmp     Bitmap图片
     */
    private static void saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        File appDir = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsoluteFile(), "kzyl");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // The name is the current millisecond count, so two saves in the same millisecond target
        // the same file and the later write replaces the earlier one.
        String fileName = System.currentTimeMillis() + ".jpg";
        File currentFile = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(currentFile);
            // JPEG stays lossy even at quality 100, and any transparency in the bitmap is lost.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            // Returning here skips the scanner broadcast. The finally block still runs first and
            // closes the stream if it was opened.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // Closing in finally releases the stream on both the success and failure paths. A
            // close error is only logged and does not prevent the broadcast.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Runs after the stream is closed, so the scanner sees the finished file. It runs only
        // when the write above succeeded.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(currentFile.getPath()))));
    }

    /**
     * A new options object is built per call, so each request gets its own placeholder and error
     * drawable.
     */
    private static RequestOptions getGlideOptions(int soildImage) {
        return new RequestOptions()
                .centerCrop()
                .placeholder(soildImage)
                .error(soildImage);
    }

}
