/*
 * Formats the current time in the device's default time zone; each call creates its own
 * SimpleDateFormat, so no formatter is shared between threads.
 */
package com.obtabex.healthtongliang.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtils {

    /**
     * 当前日期，如 2018-08-13
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /**
     * 当前时分（24小时制），如 09:05
     */
    public static String getCurrentHourAndMinute() {
        return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }
}
