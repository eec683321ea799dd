package com.obtabex.healthtongliang.nim;

import android.content.Context;

import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * 云信SDK配置
 */
public class NimSDKOptionConfig {

    /**
     * The notification config made here is also kept in DemoCache as the default that login saves.
     */
    public static SDKOptions getSDKOptions(Context context) {
        SDKOptions options = new SDKOptions();
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        options.statusBarNotificationConfig = config;
        DemoCache.setNotificationConfig(config);
        return options;
    }
}
