// Replacement for the app's backend, which can't be had: the My tab's complaints and feedback, and settings.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

import static healthserver.Router.REFUSED;
import static healthserver.State.str;

/** The endpoints of complaints and feedback, and of settings (password, phone, site). */
final class MyRecordsArea {
    private final Router router;
    private final State state;

    MyRecordsArea(Router router, State state) {
        this.router = router;
        this.state = state;
        router.put("ResidentApp/SelectComplaint", this::complaints);
        router.put("ResidentApp/Complaint", this::complain);
        router.put("ResidentApp/Feedback", this::feedback);
        router.put("ResidentApp/UpdatePassword", this::updatePassword);
        router.put("ResidentApp/ModifyPhone", this::modifyPhone);
        router.put("ResidentApp/GetResidentsAllSites", this::sites);
        router.put("ResidentApp/ChangeServerSite", this::changeSite);
    }

    /** Fields pageindex, pagesize: the user's complaints, newest first (ComplaintBean). */
    private JsonElement complaints(Router.Req r) {
        List<JsonObject> mine = state.where("complaints", "empi", str(r.user(), "empi"));
        mine.sort(Comparator.comparing((JsonObject c) -> str(c, "complaint_time")).reversed());
        JsonObject bean = new JsonObject();
        bean.addProperty("total", mine.size());
        bean.add("items", Router.page(mine, r.num("pageindex", 1), r.num("pagesize", 10), JsonObject::deepCopy));
        return bean;
    }

    /** The fields of ComplaintBean.ItemsBean that the app sends; the doctor must be known. */
    private JsonElement complain(Router.Req r) {
        JsonObject u = r.user();
        JsonObject doctor = state.find("doctors", "doctor_id", r.p("respondent_id"));
        if (doctor == null) {
            throw new Router.Refusal(REFUSED, "请选择您要投诉的医生");
        }
        if (r.p("complaints").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请输入您的投诉内容");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", "C" + state.newId());
        c.addProperty("empi", str(u, "empi"));
        c.addProperty("personal_id", str(u, "person_id"));
        for (String key : new String[]{"name", "complaints", "complaint_attachment", "team_id"}) {
            c.addProperty(key, r.p(key));
        }
        c.addProperty("respondent_id", str(doctor, "doctor_id"));
        c.addProperty("respondent_name", str(doctor, "doctor_name"));
        c.addProperty("complaint_org", str(doctor, "org_id"));
        c.addProperty("siteid", str(doctor, "siteid"));
        c.addProperty("complaint_time", LocalDateTime.now().format(Orders.TIME));
        c.addProperty("processing_status", 0);
        for (String key : new String[]{"processing_person", "processing_person_id", "processing_person_opinion", "processing_time"}) {
            c.addProperty(key, "");
        }
        state.list("complaints").add(c);
        return null;
    }

    /** Fields type, phone, feedback_content. */
    private JsonElement feedback(Router.Req r) {
        if (r.p("feedback_content").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请输入反馈内容");
        }
        JsonObject f = new JsonObject();
        f.addProperty("empi", str(r.user(), "empi"));
        f.addProperty("type", r.p("type"));
        f.addProperty("phone", r.p("phone"));
        f.addProperty("feedback_content", r.p("feedback_content"));
        f.addProperty("time", LocalDateTime.now().format(Orders.TIME));
        state.list("feedbacks").add(f);
        return null;
    }

    /** Fields user_account, old_password, new_password: every record of the phone, and its logins end. */
    private JsonElement updatePassword(Router.Req r) {
        JsonObject u = r.user();
        if (r.p("new_password").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请输入新密码");
        }
        if (!str(u, "pwd").equals(r.p("old_password"))) {
            throw new Router.Refusal(REFUSED, "原密码错误");
        }
        for (JsonObject record : state.where("residents", "phone", str(u, "phone"))) {
            record.addProperty("pwd", r.p("new_password"));
            state.tokens.values().removeIf(id -> id.equals(str(record, "person_id")));
        }
        return null;
    }

    /** Fields phone, veri_code (sent to the new phone): the user's phone changes, and its logins end. */
    private JsonElement modifyPhone(Router.Req r) {
        JsonObject u = r.user();
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Router.Refusal(REFUSED, "请输入正确的手机号码");
        }
        if (!state.where("residents", "phone", phone).isEmpty()) {
            throw new Router.Refusal(REFUSED, "该手机号已经注册过了");
        }
        router.useSmsCode(phone, r.p("veri_code"));
        u.addProperty("phone", phone);
        state.tokens.values().removeIf(id -> id.equals(str(u, "person_id")));
        return null;
    }

    /** Fields idcard, idtype: the sites where that card has a resident's record (the user's own without a card), with its person_id (SiteBean). */
    private JsonElement sites(Router.Req r) {
        JsonObject u = r.user();
        List<JsonObject> records = r.p("idcard").isEmpty() ? List.of(u) : state.where("residents", "icard", r.p("idcard"));
        JsonArray sites = new JsonArray();
        for (JsonObject site : Router.objects(state.list("sites"))) {
            for (JsonObject record : records) {
                if (str(record, "register_site").equals(str(site, "siteid"))) {
                    JsonObject item = Router.copy(site, "siteid", "sitename");
                    item.addProperty("Personal_information_pid", str(record, "person_id"));
                    sites.add(item);
                    break;
                }
            }
        }
        return sites;
    }

    /** JSON body siteid, empi, token: the user is served by that site (its record of the user's card) from now on. */
    private JsonElement changeSite(Router.Req r) {
        JsonObject u = r.user();
        // the card's record at that site (as GetResidentsAllSites lists them) is the user's from now on
        for (JsonObject record : str(u, "icard").isEmpty() ? List.of(u) : state.where("residents", "icard", str(u, "icard"))) {
            if (str(record, "register_site").equals(r.p("siteid"))) {
                state.tokens.put(r.p("token"), str(record, "person_id"));
                return null;
            }
        }
        throw new Router.Refusal(REFUSED, "您在该站点没有健康档案");
    }
}
