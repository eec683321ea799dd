/*
 * Joins build fields and hashes them with UUID.nameUUIDFromBytes, an MD5-based name UUID, so the
 * same build values always give the same ID.
 */
package com.obtabex.healthtongliang.utils;

import android.os.Build;

import java.util.UUID;

/**
 * 设备标识
 */
public class DeviceIdUtils {

    /**
     * 由 Build 信息生成的伪唯一ID，不需要任何权限。同一型号、同一系统版本的设备会得到相同的值。
     */
    public static String getUniquePsuedoID() {
        String info = Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER
                + Build.MODEL + Build.PRODUCT + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(info.getBytes()).toString();
    }
}
