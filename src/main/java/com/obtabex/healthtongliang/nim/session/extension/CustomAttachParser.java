package com.obtabex.healthtongliang.nim.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * Turns the JSON of a custom IM message back into its attachment, chosen by the top-level key.
 * Unknown or broken JSON gives null.
 */
public class CustomAttachParser implements MsgAttachmentParser {

    @Override
    public MsgAttachment parse(String attach) {
        try {
            JSONObject json = JSON.parseObject(attach);
            if (json.containsKey(H1DeviceAttachment.KEY)) {
                return new H1DeviceAttachment(json);
            } else if (json.containsKey(QuestionnaireAttachment.KEY)) {
                return new QuestionnaireAttachment(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
