// Replacement for the app's backend, which can't be had: the Messages tab: push messages, their details, prescriptions.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static healthserver.Router.REFUSED;
import static healthserver.State.str;

/**
 * The endpoints of the Messages tab: push messages, their details, prescriptions; rating a
 * service (also "my comments"); adding an IM friend.
 * <p>
 * Messages are kept in the seed's shape (see Messages); the app reads state 2 as unread, 1 as
 * read and 4 as a rating message whose service is rated. Comments live in "comments": id, empi,
 * doctor_id, title (the service), servetime, state (1 to rate, 2 rated), star, content, labels
 * ("L1,L3,"), ratetime; a type 2 message names its comment in keystr. The labels to pick are
 * "comment_labels". Prescription requests go to "prescriptions", IM friends to "im_friends"
 * (owner, friend: IM accounts).
 */
final class MessageArea {
    private static final DateTimeFormatter MINUTES = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    private final State state;

    MessageArea(Router router, State state) {
        this.state = state;
        router.put("ResidentApp/GetPushListByType", this::list);
        router.put("ResidentApp/GetPushListById", this::details);
        router.put("ResidentApp/ReadNotification", this::read);
        router.put("ResidentApp/DeleteNotification", this::delete);
        router.put("PublicAPI/UpdateMessageStatus", this::readAll);
        router.put("ResidentApp/GetAddMyCommentInfo", this::commentInfo);
        router.put("ResidentApp/AddCommentInfo", this::rate);
        router.put("ResidentApp/MyComment", this::myComments);
        router.put("ResidentApp/ApplyPrescription", this::applyPrescription);
        router.put("PublicAPI/AddImFrend", this::addFriend);
    }

    /** Fields sendtype, pageindex (from 1), pagesize: the user's messages of that kind, newest first. */
    private JsonElement list(Router.Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject m : state.where("messages", "receiver", str(r.user(), "empi"))) {
            if (str(m, "sendtype").equals(r.p("sendtype"))) {
                mine.add(m);
            }
        }
        Collections.reverse(mine);
        mine.sort(Comparator.comparing((JsonObject m) -> str(m, "sendtime")).reversed());
        JsonObject bean = new JsonObject();
        bean.addProperty("total", mine.size());
        bean.add("items", Router.page(mine, r.num("pageindex", 1), r.num("pagesize", 10), m -> {
            JsonObject item = Router.copy(m, "id", "keystr", "title", "intro", "sendtime", "type", "sendtype", "btype");
            item.addProperty("imgurl", r.abs(str(m, "imgurl").split(",")[0]));
            item.addProperty("tourl", r.abs(str(m, "tourl")));
            item.addProperty("state", appState(m));
            return item;
        }));
        return bean;
    }

    /** Field id: one message with its images (file_urls null when it has none). */
    private JsonElement details(Router.Req r) {
        JsonObject m = mine(r);
        JsonObject item = Router.copy(m, "title", "content", "sendtime", "sendtype");
        item.addProperty("state", appState(m));
        if (str(m, "imgurl").isEmpty()) {
            item.add("file_urls", JsonNull.INSTANCE);
        } else {
            JsonArray urls = new JsonArray();
            for (String url : str(m, "imgurl").split(",")) {
                urls.add(r.abs(url));
            }
            item.add("file_urls", urls);
        }
        JsonObject bean = new JsonObject();
        bean.add("item", item);
        return bean;
    }

    /** Field id (sendtype and state come along and change nothing). */
    private JsonElement read(Router.Req r) {
        mine(r).addProperty("state", 1);
        return null;
    }

    private JsonElement delete(Router.Req r) {
        state.list("messages").remove(mine(r));
        return null;
    }

    /** Fields receiver_id (the user's empi), push_type (a sendtype): all of them read. */
    private JsonElement readAll(Router.Req r) {
        String empi = str(r.user(), "empi");
        if (!empi.equals(r.p("receiver_id"))) {
            throw new Router.Refusal(REFUSED, "无权操作他人的消息");
        }
        for (JsonObject m : state.where("messages", "receiver", empi)) {
            if (str(m, "sendtype").equals(r.p("push_type"))) {
                m.addProperty("state", 1);
            }
        }
        return null;
    }

    private JsonObject mine(Router.Req r) {
        JsonObject m = state.find("messages", "id", r.p("id"));
        if (m == null || !str(m, "receiver").equals(str(r.user(), "empi"))) {
            throw new Router.Refusal(REFUSED, "该消息不存在");
        }
        return m;
    }

    private int appState(JsonObject m) {
        JsonObject comment = str(m, "type").equals("2") ? state.find("comments", "id", str(m, "keystr")) : null;
        if (comment != null && str(comment, "state").equals("2")) {
            return 4;
        }
        return str(m, "state").equals("0") ? 2 : 1;
    }

    // ---- rating a service ----

    /** Field commentid: the doctor who served and the labels to pick. */
    private JsonElement commentInfo(Router.Req r) {
        JsonObject c = comment(r);
        JsonObject doctor = state.find("doctors", "doctor_id", str(c, "doctor_id"));
        JsonObject d = new JsonObject();
        d.addProperty("name", str(doctor, "doctor_name"));
        d.addProperty("org_name", str(state.find("orgs", "org_id", str(doctor, "org_id")), "org_name"));
        JsonObject bean = new JsonObject();
        bean.add("doctor", d);
        bean.add("lables", state.list("comment_labels").deepCopy());
        return bean;
    }

    /** Fields id (the message, may be empty), commentid, content, star (1-5), labelids ("L1,L3,"). */
    private JsonElement rate(Router.Req r) {
        JsonObject c = comment(r);
        if (str(c, "state").equals("2")) {
            throw new Router.Refusal(REFUSED, "您已经评价过了");
        }
        int star = r.num("star", 0);
        if (star < 1 || star > 5) {
            throw new Router.Refusal(REFUSED, "请为本次服务评分");
        }
        for (String label : r.p("labelids").split(",")) {
            if (!label.isEmpty() && state.find("comment_labels", "id", label) == null) {
                throw new Router.Refusal(REFUSED, "评价标签不存在");
            }
        }
        c.addProperty("state", 2);
        c.addProperty("star", String.valueOf(star));
        c.addProperty("content", r.p("content"));
        c.addProperty("labels", r.p("labelids"));
        c.addProperty("ratetime", LocalDateTime.now().format(MINUTES));
        JsonObject m = state.find("messages", "id", r.p("id"));
        if (m != null && str(m, "receiver").equals(str(c, "empi"))) {
            m.addProperty("state", 1);
        }
        return null;
    }

    private JsonObject comment(Router.Req r) {
        JsonObject c = state.find("comments", "id", r.p("commentid"));
        if (c == null || !str(c, "empi").equals(str(r.user(), "empi"))) {
            throw new Router.Refusal(REFUSED, "该评价不存在");
        }
        return c;
    }

    /** Fields pageindex, pagesize: the user's services to rate and rated, latest service first. */
    private JsonElement myComments(Router.Req r) {
        JsonObject u = r.user();
        List<JsonObject> mine = state.where("comments", "empi", str(u, "empi"));
        mine.sort(Comparator.comparing((JsonObject c) -> str(c, "servetime")).reversed());
        JsonObject bean = new JsonObject();
        bean.addProperty("total", mine.size());
        bean.add("commentData", Router.page(mine, r.num("pageindex", 1), r.num("pagesize", 10), c -> {
            JsonObject doctor = state.find("doctors", "doctor_id", str(c, "doctor_id"));
            JsonObject item = Router.copy(c, "id", "state", "title");
            item.addProperty("name", str(u, "names"));
            item.addProperty("img", r.abs(str(u, "avatar")));
            item.addProperty("comment_doctor", str(doctor, "doctor_name"));
            item.addProperty("doctor_org", str(state.find("orgs", "org_id", str(doctor, "org_id")), "org_name"));
            item.addProperty("rated_content", str(c, "content"));
            item.addProperty("rated_star_rating", str(c, "star"));
            item.addProperty("release_interval", ago(str(c, "state").equals("2") ? str(c, "ratetime") : str(c, "servetime")));
            return item;
        }));
        return bean;
    }

    private static String ago(String time) {
        Duration d = Duration.between(LocalDateTime.parse(time, MINUTES), LocalDateTime.now());
        return d.toDays() > 0 ? d.toDays() + "天前" : d.toHours() > 0 ? d.toHours() + "小时前"
                : d.toMinutes() > 0 ? d.toMinutes() + "分钟前" : "刚刚";
    }

    // ---- prescriptions ----

    /** Fields member_empi (one of the user's family), img_guid (the uploaded pictures' URLs). */
    private JsonElement applyPrescription(Router.Req r) {
        JsonObject u = r.user();
        JsonObject member = state.find("residents", "empi", r.p("member_empi"));
        if (member == null || !str(member, "family_id").equals(str(u, "family_id"))) {
            throw new Router.Refusal(REFUSED, "请选择就诊人");
        }
        if (r.p("img_guid").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请添加处方图片");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", "P" + state.newId());
        p.addProperty("person_id", str(u, "person_id"));
        p.addProperty("member_empi", str(member, "empi"));
        p.addProperty("images", r.p("img_guid"));
        p.addProperty("createtime", LocalDateTime.now().format(MINUTES));
        p.addProperty("state", "1");
        state.list("prescriptions").add(p);
        String name = str(member, "name").isEmpty() ? str(member, "names") : str(member, "name");
        Messages.push(state, str(u, "empi"), 1, 1, "", str(p, "id"), "处方申请已提交",
                "您为" + name + "提交的处方申请已收到，医生审核后将通知您。");
        return null;
    }
    // ---- IM ----

    /** Field im_account: a doctor's or resident's IM account becomes the user's friend. */
    private JsonElement addFriend(Router.Req r) {
        String me = str(r.user(), "im_account");
        String account = r.p("im_account");
        if (account.isEmpty()) {
            throw new Router.Refusal(REFUSED, "请输入好友账号");
        }
        if (account.equals(me)) {
            throw new Router.Refusal(REFUSED, "不能添加自己为好友");
        }
        if (state.find("doctors", "doctor_im_account", account) == null && state.find("residents", "im_account", account) == null) {
            throw new Router.Refusal(REFUSED, "该账号不存在");
        }
        for (JsonObject f : state.where("im_friends", "owner", me)) {
            if (str(f, "friend").equals(account)) {
                throw new Router.Refusal(REFUSED, "对方已经是您的好友");
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("owner", me);
        f.addProperty("friend", account);
        state.list("im_friends").add(f);
        return null;
    }
}
