/*
 * Stores the application context in a static field at startup, so code without a Context, such as
 * SharedPreferencesUtils and ImageUtils, can reach it. getAppContext returns null until onCreate
 * has run.
 */
package com.loper7.base.utils;

import android.app.Application;
import android.content.Context;

/**
 * Application基类：保存全局Context，然后调用 init() 做各项初始化。
 */
public class AppContext extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        init();
    }

    /**
     * 初始化，子类重写。Runs in onCreate once getAppContext() is set.
     */
    protected void init() {
    }
}
