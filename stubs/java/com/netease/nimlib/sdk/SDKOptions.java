// Stand-in for the NetEase IM SDK's SDKOptions (not served by any registry): the options handed to
// NIMClient.init; the stand-in only keeps them.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
}
