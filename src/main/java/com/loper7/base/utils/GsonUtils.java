package com.loper7.base.utils;

import com.google.gson.Gson;

/**
 * Gson解析
 */
public class GsonUtils {

    private static final Gson gson = new Gson();

    /**
     * Throws JsonSyntaxException when json is not valid JSON for the class.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
