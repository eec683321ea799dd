package com.obtabex.healthtongliang.receiver.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import java.util.Set;

/**
 * 极光推送别名和标签. The alias is the user's token, set at login and cleared at logout so a
 * logged-out device gets no pushes.
 */
public class JPushTool {
    private static JPushTool jPushTool = null;
    private Context context;
    /**
     * Each JPush call carries its own sequence number.
     */
    private int sequence = 0;

    private JPushTool(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized JPushTool getInstance(Context context) {
        if (jPushTool == null) {
            jPushTool = new JPushTool(context);
        }
        return jPushTool;
    }

    /**
     * 设置别名和标签
     */
    public void setAlias(String alias, Set<String> tags) {
        JPushInterface.setAlias(context, ++sequence, alias);
        JPushInterface.setTags(context, ++sequence, tags);
    }

    /**
     * 清除别名和标签
     */
    public void clearJpush() {
        JPushInterface.deleteAlias(context, ++sequence);
        JPushInterface.cleanTags(context, ++sequence);
    }
}
