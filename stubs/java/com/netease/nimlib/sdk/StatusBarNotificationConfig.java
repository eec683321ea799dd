// Stand-in for the NetEase IM SDK's StatusBarNotificationConfig (not served by any registry). No
// message ever arrives here, so no notification is shown; the project only passes the config
// around and stores it, so it carries no settings.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
}
