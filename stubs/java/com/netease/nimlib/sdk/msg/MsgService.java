// Stand-in for the NetEase IM SDK's MsgService (not served by any registry). The IM service can't be
// had: sent messages are kept in memory for the session screen, nothing is delivered and nothing
// arrives, so the unread count is always 0. A sent custom attachment goes through its JSON and the
// registered parser, as the other side would read it.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MsgService {
    private MsgAttachmentParser parser;
    private final List<IMMessage> messages = new ArrayList<>();

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    public int getTotalUnreadCount() {
        return 0;
    }

    public synchronized void sendMessage(IMMessage message, boolean resend) {
        if (parser != null && message.getAttachment() != null) {
            message.setAttachment(parser.parse(message.getAttachment().toJson(true)));
        }
        messages.add(message);
    }

    /** Stand-in only: the messages of one session, oldest first. */
    public synchronized List<IMMessage> queryLocalMessages(String sessionId) {
        List<IMMessage> list = new ArrayList<>();
        for (IMMessage m : messages) {
            if (m.getSessionId().equals(sessionId)) {
                list.add(m);
            }
        }
        return list;
    }

    /** Stand-in only: the accounts that have messages, most recent first. */
    public synchronized List<String> queryLocalSessions() {
        Set<String> ids = new LinkedHashSet<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            ids.add(messages.get(i).getSessionId());
        }
        return new ArrayList<>(ids);
    }
}
