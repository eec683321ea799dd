/*
 * Maps a gender name to its interface code by exact comparison; TextUtils.equals accepts null, so
 * a null name falls through to the empty code.
 */
package com.obtabex.healthtongliang.utils;

import android.text.TextUtils;

/**
 * 名称与接口代码互转
 */
public class CodeTranslationUtils {

    /**
     * 性别名称转代码："男" → "1"，"女" → "2"，其他（如还未填写）→ ""
     */
    public static String getGenderCodeFromGenderName(String name) {
        if (TextUtils.equals("男", name)) {
            return "1";
        }
        if (TextUtils.equals("女", name)) {
            return "2";
        }
        return "";
    }
}
