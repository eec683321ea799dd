package com.obtabex.healthtongliang.nim.session.extension;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.obtabex.healthtongliang.nim.session.entity.H1DeviceDataBean;

/**
 * H1 monitor readings as a custom IM message. The JSON is {"H1Device": {"h1data": [{type, value}]}},
 * the object DeviceDataActivity builds; CustomAttachParser knows it by the "H1Device" key.
 */
public class H1DeviceAttachment implements MsgAttachment {
    public static final String KEY = "H1Device";

    private JSONObject json;

    public H1DeviceAttachment(JSONObject json) {
        this.json = json;
    }

    /**
     * The key may hold the bean itself (as built for sending) or its parsed JSON (as received).
     */
    public H1DeviceDataBean getData() {
        return json.getObject(KEY, H1DeviceDataBean.class);
    }

    @Override
    public String toJson(boolean send) {
        return JSON.toJSONString(json);
    }
}
