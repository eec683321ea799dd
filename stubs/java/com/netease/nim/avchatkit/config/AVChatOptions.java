// Stand-in for the NetEase AVChatKit's AVChatOptions (not served by any registry).
package com.netease.nim.avchatkit.config;

import android.app.Activity;
import android.content.Context;

public abstract class AVChatOptions {
    /** Screen a call notification opens. */
    public Class<? extends Activity> entranceActivity;
    public int notificationIconRes;

    public abstract void logout(Context context);
}
