/*
 * Stores values in one private preferences file, and every write uses the asynchronous apply. The
 * object methods take a Context and store Java-serialized bytes as Base64 text. The param methods
 * get the context from AppContext, so they work only after AppContext.onCreate, and they choose
 * the stored type from the value's class.
 */
package com.loper7.base.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences存取。Objects are stored as Base64 text of their Java serialization, so they
 * must be Serializable.
 */
public class SharedPreferencesUtils {

    private static final String FILE_NAME = "share_data";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存对象，object 为 null 时删除
     */
    public static void saveObject(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object == null) {
            // Removing the key makes a later readObject return null.
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the object stream's buffer into the byte array before its bytes are
            // read.
            out.close();
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT)).apply();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取对象，没有或读不出时返回 null
     */
    public static Object readObject(Context context, String key) {
        String value = getPreferences(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 保存 String、Integer、Boolean、Float 或 Long (anything else is stored as its toString(); null
     * removes the key)
     */
    public static void setParam(String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(AppContext.getAppContext()).edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Passing null to putString removes the key.
            editor.putString(key, object == null ? null : object.toString());
        }
        editor.apply();
    }

    /**
     * 读取，类型取自 defaultObject
     */
    public static Object getParam(String key, Object defaultObject) {
        SharedPreferences sp = getPreferences(AppContext.getAppContext());
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A default that is null or a String reads a string, while any other type throws
        // ClassCastException here. A key stored under a different type also throws
        // ClassCastException from the preferences.
        return sp.getString(key, (String) defaultObject);
    }
}
