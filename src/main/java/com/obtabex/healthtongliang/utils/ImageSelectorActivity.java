/*
 * Runs one pick request against the system picker and finishes as soon as its result arrives.
 * onCreate reads the limit and starts ACTION_GET_CONTENT, falling back to ACTION_PICK on the image
 * store. onActivityResult gathers the URIs through getUris, copies each through copyToCache until
 * the limit is reached, and finishes with either the path list or RESULT_CANCELED.
 */
package com.obtabex.healthtongliang.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 无界面的中转页：打开系统图库选图，把选中的图片复制到缓存目录，
 * 以 "result"（本地文件路径列表）返回给 ImageSelectorTool 的调用者。
 * 系统图库只返回 content:// 地址，而调用者按文件路径读取图片，所以需要这一步。
 */
public class ImageSelectorActivity extends Activity {

    /**
     * Package-visible so ImageSelectorTool can set it; a missing extra means one image.
     */
    static final String EXTRA_MAX_COUNT = "maxCount";
    private static final int REQUEST_PICK = 1;

    private int maxCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra(EXTRA_MAX_COUNT, 1);
        // After a restart the picker is already open and its result still comes here.
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple selection is requested only when more than one image is allowed; a picker may
        // still return more, which the loop in onActivityResult caps.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            try {
                // The fallback is started without the multiple-selection hint; if neither picker
                // exists the activity finishes with no result set, which the caller receives as
                // RESULT_CANCELED.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
            } catch (ActivityNotFoundException e2) {
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<String> paths = new ArrayList<>();
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            for (Uri uri : getUris(data)) {
                // Example: with maxCount 3 and five URIs, only three paths are kept; a URI that
                // fails to copy does not count, so a later one takes its slot.
                if (paths.size() >= maxCount) {
                    break;
                }
                String path = copyToCache(uri, paths.size());
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        // Cancelling, a picker error and a selection where every copy failed all end the same way,
        // with no result Intent.
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        }
        finish();
    }

    /**
     * 多选时图片在 ClipData 里，单选时在 getData()
     */
    private List<Uri> getUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /**
     * 复制到缓存目录，返回文件路径；读不到时返回 null
     */
    private String copyToCache(Uri uri, int index) {
        // The millisecond timestamp plus the index keeps names apart within one result and across
        // picks; the .jpg suffix is fixed whatever the source format.
        File file = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
