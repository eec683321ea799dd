// Stand-in for the NetEase IM SDK's NIMClient (not served by any registry). The IM service can't be
// had: this keeps the login info, options and notification settings locally and talks to nobody.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static Context context;
    private static LoginInfo loginInfo;
    private static SDKOptions options;
    private static boolean notificationOn;
    private static StatusBarNotificationConfig notificationConfig;
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /** loginInfo is the saved account to log in with, or null when none is saved. */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        NIMClient.context = context.getApplicationContext();
        NIMClient.loginInfo = loginInfo;
        NIMClient.options = options;
        // a new process: what the services kept in memory is gone
        services.clear();
    }

    /** One instance per service class, made on first use. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no such service: " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return (T) service;
    }

    public static void toggleNotification(boolean on) {
        notificationOn = on;
    }

    public static void updateStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }

    /** Stand-in only: AuthService.logout clears the login. */
    public static void setLoginInfo(LoginInfo info) {
        loginInfo = info;
    }
}
