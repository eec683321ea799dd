/*
 * Sets up the IM chat screens. init registers a viewholder for each custom attachment type, so
 * H1DeviceAttachment and QuestionnaireAttachment messages are drawn by the app's own views.
 * startP2PSession opens a one-to-one chat with an account.
 */
package com.obtabex.healthtongliang.nim.session;

import android.content.Context;

import com.netease.nim.uikit.api.NimUIKit;
import com.obtabex.healthtongliang.nim.session.extension.H1DeviceAttachment;
import com.obtabex.healthtongliang.nim.session.extension.QuestionnaireAttachment;
import com.obtabex.healthtongliang.nim.session.viewholder.MsgViewHolderH1Device;
import com.obtabex.healthtongliang.nim.session.viewholder.MsgViewHolderQuestionnaire;

/**
 * 会话窗口定制: the two custom messages are shown by their own viewholders.
 */
public class SessionHelper {

    /**
     * Must run before a chat holding these messages is shown, so the kit knows which view draws
     * each attachment type.
     */
    public static void init() {
        NimUIKit.registerMsgItemViewHolder(H1DeviceAttachment.class, MsgViewHolderH1Device.class);
        NimUIKit.registerMsgItemViewHolder(QuestionnaireAttachment.class, MsgViewHolderQuestionnaire.class);
    }

    /**
     * 打开单聊界面
     */
    public static void startP2PSession(Context context, String account) {
        NimUIKit.startP2PSession(context, account);
    }
}
