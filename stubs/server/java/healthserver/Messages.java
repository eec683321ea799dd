// Replacement for the app's backend, which can't be had: the push messages that what the app does sends.
package healthserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Messages live in the state list "messages", in the seed's shape: id, receiver (an empi),
 * sendtype (1 the platform, 2 a doctor), type, btype, keystr, title, intro, content, imgurl,
 * tourl, sendtime "yyyy-MM-dd HH:mm", state (0 unread, 1 read).
 */
final class Messages {
    private Messages() {
    }

    static JsonObject push(State state, String receiver, int sendtype, int type, String btype, String keystr, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", "M" + state.newId());
        m.addProperty("receiver", receiver);
        m.addProperty("sendtype", sendtype);
        m.addProperty("type", type);
        m.addProperty("btype", btype);
        m.addProperty("keystr", keystr);
        m.addProperty("title", title);
        m.addProperty("intro", content.length() > 30 ? content.substring(0, 30) : content);
        m.addProperty("content", content);
        m.addProperty("imgurl", "");
        m.addProperty("tourl", "");
        m.addProperty("sendtime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        m.addProperty("state", 0);
        state.list("messages").add(m);
        return m;
    }
}
