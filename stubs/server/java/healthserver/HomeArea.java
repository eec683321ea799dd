// Replacement for the app's backend, which can't be had: the Home tab: dashboard, community news, nearby communities, community hospital, team, signing report.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static healthserver.Router.REFUSED;
import static healthserver.Router.copy;
import static healthserver.Router.esc;
import static healthserver.Router.html;
import static healthserver.Router.objects;
import static healthserver.Router.page;
import static healthserver.State.str;

/** The endpoints of the Home tab: dashboard, community news, nearby communities, community hospital, team, signing report. */
final class HomeArea {
    private final State state;

    HomeArea(Router router, State state) {
        this.state = state;
        router.put("ResidentApp/CommunityDynamics", this::dynamics);
        router.put("ResidentApp/CommDynaDetail", this::dynamicDetail);
        router.put("PublicAPI/GetAdInfoByAdcode", this::division);
        router.put("ResidentApp/LocationOrgData", this::nearOrgs);
        router.put("ResidentApp/TeamDoctorInfo", this::hospital);
        router.put("PublicAPI/TeamIntroduction", this::team);
        router.put("PublicAPI/DoctorAssessmentInfor", this::assessment);
        router.page("/FamilyCM/MobileSignature.html", this::signaturePage);
    }

    /** An organisation's news (every organisation's when org_id is empty), newest first. */
    private List<JsonObject> news(String orgId) {
        List<JsonObject> news = orgId.isEmpty() ? objects(state.list("dynamics")) : state.where("dynamics", "org_id", orgId);
        news.sort(Comparator.comparing((JsonObject n) -> str(n, "release_time")).reversed());
        return news;
    }

    private static JsonObject newsItem(JsonObject n, Router.Req r) {
        JsonObject item = n.deepCopy();
        item.addProperty("dynamic_cover", r.abs(str(n, "dynamic_cover")));
        return item;
    }

    /** Fields page (from 1), orgId: ten a page. */
    private JsonElement dynamics(Router.Req r) {
        List<JsonObject> news = news(r.p("orgId"));
        JsonObject bean = new JsonObject();
        bean.addProperty("total", news.size());
        bean.add("row_data", page(news, r.num("page", 1), 10, n -> newsItem(n, r)));
        return bean;
    }

    /** Field row_id: the item and the other news of its organisation. */
    private JsonElement dynamicDetail(Router.Req r) {
        JsonObject n = state.find("dynamics", "row_id", r.p("row_id"));
        if (n == null) {
            throw new Router.Refusal(REFUSED, "该动态不存在");
        }
        JsonArray related = new JsonArray();
        for (JsonObject other : news(str(n, "org_id"))) {
            if (other != n) {
                related.add(newsItem(other, r));
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("CommDynaDetail", newsItem(n, r));
        bean.add("CommDyna", related);
        return bean;
    }

    /** Field adcode: that division; without one, the widest division of the user's site. */
    private JsonElement division(Router.Req r) {
        JsonObject d = state.find("divisions", "coding_id", r.p("adcode"));
        if (d == null && r.p("adcode").isEmpty()) {
            for (JsonObject c : state.where("divisions", "siteid", r.p("siteid"))) {
                d = d == null || c.get("adlevel").getAsInt() < d.get("adlevel").getAsInt() ? c : d;
            }
        }
        if (d == null) {
            throw new Router.Refusal(REFUSED, "未找到该行政区划");
        }
        return copy(d, "coding_id", "coding_name", "adlevel", "siteid");
    }

    /** Whether the division 'code' is 'area' or lies inside it. */
    private boolean inside(String code, String area) {
        for (int depth = 0; !code.isEmpty() && depth < 10; depth++) {
            if (code.equals(area)) {
                return true;
            }
            code = str(state.find("divisions", "coding_id", code), "parent_id");
        }
        return false;
    }

    /** Metres between two points given in degrees. */
    static long metres(double lng1, double lat1, double lng2, double lat2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
                + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    private long distance(JsonObject org, Router.Req r) {
        return metres(r.dbl("lng"), r.dbl("lat"), Double.parseDouble(str(org, "longitude")), Double.parseDouble(str(org, "latitude")));
    }

    /** Fields lng, lat, name (part of the name), area (a division code), pagesize, pageindex: nearest first. */
    private JsonElement nearOrgs(Router.Req r) {
        List<JsonObject> orgs = new ArrayList<>();
        for (JsonObject org : objects(state.list("orgs"))) {
            if (str(org, "org_name").contains(r.p("name")) && (r.p("area").isEmpty() || inside(str(org, "area_code"), r.p("area")))) {
                orgs.add(org);
            }
        }
        orgs.sort(Comparator.comparingLong(org -> distance(org, r)));
        JsonObject bean = new JsonObject();
        bean.addProperty("total", orgs.size());
        bean.add("items", page(orgs, r.num("pageindex", 1), r.num("pagesize", 10), org -> {
            JsonObject item = new JsonObject();
            item.addProperty("orgid", str(org, "org_id"));
            item.addProperty("orgname", str(org, "org_name"));
            item.addProperty("orgaddress", str(org, "address"));
            item.addProperty("orgimg", r.abs(str(org, "img")));
            item.addProperty("distance", String.valueOf(distance(org, r)));
            JsonArray lables = new JsonArray();
            for (JsonElement l : org.getAsJsonArray("lables")) {
                JsonObject lable = new JsonObject();
                lable.addProperty("lablename", l.getAsString());
                lables.add(lable);
            }
            item.add("lables", lables);
            return item;
        }));
        return bean;
    }

    private JsonObject org(String orgId) {
        JsonObject org = state.find("orgs", "org_id", orgId);
        if (org == null) {
            throw new Router.Refusal(REFUSED, "未找到该机构");
        }
        return org;
    }

    /** Field org_id: the organisation, its doctors, its valid packages and its latest news. */
    private JsonElement hospital(Router.Req r) {
        JsonObject org = org(r.p("org_id"));
        JsonObject info = new JsonObject();
        info.addProperty("hospital_name", str(org, "org_name"));
        info.addProperty("hospital_address", str(org, "address"));
        info.addProperty("hospital_tel", str(org, "tel"));
        info.addProperty("ride_route", "");
        info.addProperty("hospital_Intro", str(org, "intro"));
        info.addProperty("hospital_route", r.abs(str(org, "img")));
        JsonArray doctors = new JsonArray();
        for (JsonObject d : state.where("doctors", "org_id", str(org, "org_id"))) {
            JsonObject item = new JsonObject();
            item.addProperty("row_id", str(d, "doctor_id"));
            item.addProperty("photo", r.abs(str(d, "doctor_photo")));
            item.addProperty("member_id", str(d, "doctor_id"));
            item.addProperty("doctor_site", str(d, "siteid"));
            doctors.add(item);
        }
        JsonArray packages = new JsonArray();
        for (JsonObject p : state.where("packages", "orgid", str(org, "org_id"))) {
            if (!str(p, "is_inval").equals("1")) {
                JsonObject item = new JsonObject();
                item.addProperty("row_id", str(p, "package_id"));
                item.addProperty("service_pack_id", str(p, "package_id"));
                item.addProperty("service_pack_name", str(p, "package_name"));
                item.addProperty("service_pack_price", str(p, "price"));
                item.addProperty("is_free", Double.parseDouble(str(p, "price")) == 0 ? "1" : "0");
                packages.add(item);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("HospitalInf", info);
        bean.add("TeamDoctor", doctors);
        bean.add("OrgServicePackage", packages);
        bean.add("CommDyna", page(news(str(org, "org_id")), 1, 3, n -> newsItem(n, r)));
        return bean;
    }

    /** Fields org_id, team_id: the team and its members; without a team, the organisation and all its doctors. */
    private JsonElement team(Router.Req r) {
        JsonObject org = org(r.p("org_id"));
        JsonObject team = state.find("teams", "team_id", r.p("team_id"));
        if (!r.p("team_id").isEmpty() && (team == null || !str(team, "org_id").equals(str(org, "org_id")))) {
            throw new Router.Refusal(REFUSED, "未找到该团队");
        }
        JsonObject info = new JsonObject();
        info.addProperty("team_name", team == null ? str(org, "org_name") : str(team, "team_name"));
        info.addProperty("jurisdiction", team == null ? str(org, "address") : str(team, "jurisdiction"));
        info.addProperty("team_intr", team == null ? str(org, "intro") : str(team, "team_intr"));
        JsonArray members = new JsonArray();
        for (JsonObject d : state.where("doctors", "org_id", str(org, "org_id"))) {
            if (team == null || str(d, "team_id").equals(str(team, "team_id"))) {
                JsonObject item = copy(d, "doctor_id", "doctor_name", "team_id");
                item.addProperty("doctor_site", str(d, "siteid"));
                item.addProperty("member_introduction", str(d, "doctor_intro"));
                item.addProperty("img", r.abs(str(d, "doctor_photo")));
                item.addProperty("number_contractors", String.valueOf(signed(str(d, "doctor_id"))));
                members.add(item);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("TeamIntrInfo", info);
        bean.add("teammember", members);
        return bean;
    }

    private int signed(String doctorId) {
        int n = 0;
        for (JsonObject u : state.where("residents", "family_doctor_id", doctorId)) {
            n += str(u, "sign_status").equals("1") || str(u, "sign_status").equals("2") ? 1 : 0;
        }
        return n;
    }

    /**
     * Field idcard: the resident's signing (signed, renewed or waiting) with its doctor, or no data.
     * The questionnaire is kept as the sign page answers it ([{title, checked}]) and answered as
     * one question whose options are the ticked items.
     */
    private JsonElement assessment(Router.Req r) {
        JsonObject u = state.find("residents", "icard", r.p("idcard"));
        // a signing made in the app (SignArea) stands where the resident's record has no value yet
        JsonObject s = null;
        for (JsonObject signing : state.where("signings", "person_id", str(u, "person_id"))) {
            s = s == null || str(signing, "signtime").compareTo(str(s, "signtime")) > 0 ? signing : s;
        }
        JsonObject d = state.find("doctors", "doctor_id", or(str(u, "family_doctor_id"), str(s, "doctor_id")));
        if (d == null || !List.of("1", "2", "3").contains(str(u, "sign_status"))) {
            return JsonNull.INSTANCE;
        }
        JsonObject org = state.find("orgs", "org_id", str(d, "org_id"));
        JsonObject bean = copy(u, "phone");
        StringBuilder packages = new StringBuilder();
        for (JsonElement id : s == null ? new JsonArray() : s.getAsJsonArray("packages")) {
            packages.append(packages.length() == 0 ? "" : ",").append(str(state.find("packages", "package_id", id.getAsString()), "package_name"));
        }
        bean.addProperty("servicepack", or(str(u, "servicepack"), packages.toString()));
        bean.addProperty("sign_time", or(str(u, "sign_time"), str(s, "signtime")));
        bean.addProperty("pid", str(u, "person_id"));
        bean.addProperty("person_name", str(u, "name"));
        bean.addProperty("idcard_type", "1");
        bean.addProperty("idcard", str(u, "icard"));
        bean.addProperty("questionnaire", questionnaire(str(u, "questionnaire")));
        bean.addProperty("doctor_assessment_infor", str(u, "doctor_assessment"));
        bean.addProperty("sign_location", str(org, "address"));
        bean.addProperty("sign_org_name", str(org, "org_name"));
        bean.addProperty("sign_doctor_name", str(d, "doctor_name"));
        bean.addProperty("sign_team_name", str(state.find("teams", "team_id", or(str(u, "doctor_team_id"), str(s, "team_id"))), "team_name"));
        bean.addProperty("doctor_phone", str(d, "doctor_mobile"));
        bean.addProperty("sign_doctor_id", str(d, "doctor_id"));
        bean.addProperty("site_id", str(d, "siteid"));
        bean.addProperty("im_account", str(d, "doctor_im_account"));
        return bean;
    }

    private static String or(String value, String otherwise) {
        return value.isEmpty() ? otherwise : value;
    }

    private static String questionnaire(String answers) {
        JsonElement parsed;
        try {
            parsed = new JsonParser().parse(answers);
        } catch (RuntimeException e) {
            return "";
        }
        if (!parsed.isJsonArray()) {
            return parsed.isJsonObject() ? parsed.toString() : "";
        }
        JsonArray options = new JsonArray();
        for (JsonElement e : parsed.getAsJsonArray()) {
            JsonObject answer = e.getAsJsonObject();
            if (str(answer, "checked").equals("1")) {
                JsonObject option = new JsonObject();
                option.addProperty("ption_pid", "1");
                option.addProperty("option_id", String.valueOf(options.size() + 1));
                option.addProperty("title", str(answer, "title"));
                options.add(option);
            }
        }
        JsonObject question = new JsonObject();
        question.addProperty("question_id", "1");
        question.add("options", options);
        JsonArray questions = new JsonArray();
        questions.add(question);
        JsonObject survey = new JsonObject();
        survey.addProperty("survey_pid", "1");
        survey.addProperty("survey_id", "1");
        survey.add("questions", questions);
        return survey.toString();
    }

    /** The page a doctor's signature code opens (field doctor_id): whom the resident signs with. */
    private String signaturePage(Router.Req r) {
        JsonObject d = state.find("doctors", "doctor_id", r.p("doctor_id"));
        if (d == null) {
            return html("签约签名", "<p>该医生不存在</p>");
        }
        JsonObject org = state.find("orgs", "org_id", str(d, "org_id"));
        JsonObject team = state.find("teams", "team_id", str(d, "team_id"));
        return html("签约签名", "<p>签约医生：" + esc(str(d, "doctor_name")) + "（" + esc(str(d, "doctor_role")) + "）</p><p>签约机构："
                + esc(str(org, "org_name")) + "</p><p>签约团队：" + esc(str(team, "team_name"))
                + "</p><p>请在下方签名，确认与该医生签约。</p><canvas id=\"sign\" width=\"300\" height=\"150\" style=\"border:1px solid #999\"></canvas>");
    }
}
