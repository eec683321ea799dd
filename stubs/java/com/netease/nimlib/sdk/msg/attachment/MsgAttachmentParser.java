// Stand-in for the NetEase IM SDK's MsgAttachmentParser (not served by any registry): turns the JSON
// of a custom message back into its attachment.
package com.netease.nimlib.sdk.msg.attachment;

public interface MsgAttachmentParser {
    MsgAttachment parse(String attach);
}
