// Stand-in for the NetEase IM SDK's MsgAttachment (not served by any registry): the content of a
// custom message, written as JSON when sent.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachment {
    String toJson(boolean send);
}
