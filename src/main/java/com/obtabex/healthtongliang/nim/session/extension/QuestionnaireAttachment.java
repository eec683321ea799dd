package com.obtabex.healthtongliang.nim.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * A questionnaire the doctor sends as a custom IM message; tapping it opens question_Url. The JSON
 * is {"Questionnaire": {"question_title": .., "question_Url": ..}}, CustomAttachParser knows it by
 * the "Questionnaire" key.
 */
public class QuestionnaireAttachment implements MsgAttachment {
    public static final String KEY = "Questionnaire";

    private JSONObject json;

    public QuestionnaireAttachment(JSONObject json) {
        this.json = json;
    }

    public String getQuestion_title() {
        return json.getJSONObject(KEY).getString("question_title");
    }

    public String getQuestion_Url() {
        return json.getJSONObject(KEY).getString("question_Url");
    }

    @Override
    public String toJson(boolean send) {
        return json.toJSONString();
    }
}
