// Replacement for the app's backend, which can't be had: one handler per endpoint, and the web pages.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static healthserver.State.str;

/**
 * Answers /api/V1/&lt;Controller&gt;/&lt;Action&gt; from the state and the request fields, and the
 * page paths the app opens in WebViews. Answers are computed from the state and the request, except
 * these fixed ones: the help and agreement pages, the signing questionnaire's items, and the one
 * sample card (the seed's id_card_sample) that the OCR stand-in reads off any picture.
 */
final class Router {
    /** A refusal the app shows: errormessage is its text. */
    static final int REFUSED = 1;
    /** The token is unknown: the user must log in again. */
    static final int RELOGIN = 401;

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its fields (form, JSON body and query alike) and this server's address. */
    static final class Req {
        final Map<String, List<String>> params;
        final String base;
        final State state;

        Req(Map<String, List<String>> params, String base, State state) {
            this.params = params;
            this.base = base;
            this.state = state;
        }

        String p(String name) {
            List<String> v = params.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0).trim();
        }

        List<String> all(String name) {
            return params.getOrDefault(name, List.of());
        }

        int num(String name, int otherwise) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        double dbl(String name) {
            try {
                return Double.parseDouble(p(name));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        /** The logged-in resident, looked up by the token field. */
        JsonObject user() {
            JsonObject u = state.residentByToken(p("token"));
            if (u == null) {
                throw new Refusal(RELOGIN, "请重新登录");
            }
            return u;
        }

        /** Seed URLs are relative to this server. */
        String abs(String url) {
            return url.isEmpty() || url.startsWith("http") ? url : base + url;
        }
    }

    interface Endpoint {
        JsonElement call(Req r);
    }

    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private final State state;
    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, java.util.function.Function<Req, String>> pages = new HashMap<>();

    Router(State state) {
        this.state = state;
        endpoints.put("PublicAPI/SendSMS", this::sendSms);
        endpoints.put("PublicAPI/UploadBase64File", this::upload);
        endpoints.put("PublicAPI/GetSitePersonalization", this::sitePersonalization);
        endpoints.put("ResidentApp/PersonalInformation", r -> myInfo(r.user(), r));
        endpoints.put("ResidentApp/LoginCheckUserSms", this::loginCheckUserSms);
        endpoints.put("ResidentApp/Login", this::login);
        endpoints.put("ResidentApp/VerifiedUserSms", this::verifyUserSms);
        endpoints.put("ResidentApp/Register", this::register);
        endpoints.put("ResidentApp/ForgetPassword", this::forgetPassword);
        endpoints.put("ResidentApp/HomeApi", this::home);
        endpoints.put("ResidentApp/DoctorThreeWorkPlan", this::doctorThreeWorkPlan);
        endpoints.put("ResidentApp/RisideHealthPlan", this::healthPlan);
        endpoints.put("ResidentApp/LocationPackageData", this::locationPackages);
        endpoints.put("ResidentApp/HealthHome", this::healthHome);
        endpoints.put("ResidentApp/HealthViewLink", this::healthViewLink);
        endpoints.put("ResidentApp/GetReIndexPush", this::reIndexPush);
        endpoints.put("ResidentApp/GetShareSetting", this::shareSetting);
        endpoints.put("ResidentApp/AddShareItem", this::addShare);
        new HomeArea(this, state);
        new SignArea(this, state);
        new BookingArea(this, state);
        new PayArea(this, state);
        new Readings(this, state);
        new DeviceArea(this, state);
        new HealthManageArea(this, state);
        new HealthArea(this, state);
        new MessageArea(this, state);
        new MyArea(this, state);
        new MyRecordsArea(this, state);
        new WebArea(this, state);
    }

    /** Adds an API endpoint: name is Controller/Action. */
    void put(String name, Endpoint endpoint) {
        endpoints.put(name, endpoint);
    }

    /** Adds a page served by GET at this path. */
    void page(String path, java.util.function.Function<Req, String> page) {
        pages.put(path, page);
    }

    /** The envelope {code, errormessage, data} for one API call, or null for an unknown path. */
    JsonObject call(String name, Req r) {
        Endpoint endpoint = endpoints.get(name);
        if (endpoint == null) {
            return null;
        }
        JsonObject reply = new JsonObject();
        try {
            JsonElement data = endpoint.call(r);
            reply.addProperty("code", 0);
            reply.addProperty("errormessage", "success");
            reply.add("data", data == null ? JsonNull.INSTANCE : data);
        } catch (Refusal e) {
            reply.addProperty("code", e.code);
            reply.addProperty("errormessage", e.getMessage());
            reply.add("data", JsonNull.INSTANCE);
        }
        return reply;
    }

    // ---- account ----

    private JsonElement sendSms(Req r) {
        String phone = r.p("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(REFUSED, "请输入正确的手机号码");
        }
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        state.smsCodes.put(phone, code);
        state.lastSms.put(phone, code);
        for (JsonObject u : state.where("residents", "phone", phone)) {
            if (u.get("verified_sms").getAsInt() == 0) {
                u.addProperty("verified_sms", 1);
            }
        }
        // In this stub the verification code is only printed to the server's console and no text
        // message reaches the phone, unlike the app's real backend, which sends the code to the
        // phone by SMS.
        System.out.println("SMS to " + phone + ": " + code);
        return new JsonPrimitive(phone);
    }

    /** Refuses unless code is the unused one sent to phone; uses it up. */
    void useSmsCode(String phone, String code) {
        if (code.isEmpty()) {
            throw new Refusal(REFUSED, "请输入验证码");
        }
        if (!code.equals(state.smsCodes.get(phone))) {
            throw new Refusal(REFUSED, "验证码错误或已失效");
        }
        state.smsCodes.remove(phone);
    }

    private List<JsonObject> registered(String phone) {
        List<JsonObject> found = state.where("residents", "phone", phone);
        if (phone.isEmpty() || found.isEmpty()) {
            throw new Refusal(REFUSED, "该手机号尚未注册");
        }
        return found;
    }

    /** The record a login with this phone uses: the only one, or the one chosen by SMS. */
    private static JsonObject chosen(List<JsonObject> records) {
        if (records.size() == 1) {
            return records.get(0);
        }
        for (JsonObject u : records) {
            if (u.get("verified_sms").getAsInt() == 2) {
                return u;
            }
        }
        return null;
    }

    /**
     * The records of this phone (none when it is not registered), each with its verified_sms:
     * the app decides from them whether SMS verification comes first, and registration whether
     * the phone is taken.
     */
    private JsonElement loginCheckUserSms(Req r) {
        JsonArray list = new JsonArray();
        for (JsonObject u : state.where("residents", "phone", r.p("phone"))) {
            list.add(userJson(u, r));
        }
        return list;
    }

    private JsonElement login(Req r) {
        List<JsonObject> records = registered(r.p("account"));
        JsonObject u = chosen(records);
        if (u == null) {
            throw new Refusal(REFUSED, "该手机号有多个账户，请先进行短信验证");
        }
        if (!str(u, "pwd").equals(r.p("pwd"))) {
            throw new Refusal(REFUSED, "账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        state.tokens.put(token, str(u, "person_id"));
        JsonObject user = userJson(u, r);
        user.addProperty("token", token);
        return user;
    }

    private JsonElement verifyUserSms(Req r) {
        String phone = r.p("phone");
        List<JsonObject> records = registered(phone);
        JsonObject target = null;
        for (JsonObject u : records) {
            if (str(u, "icard").equals(r.p("idcard")) && str(u, "register_site").equals(r.p("siteid"))) {
                target = u;
            }
        }
        if (target == null) {
            throw new Refusal(REFUSED, "请选择要登录的账户");
        }
        useSmsCode(phone, r.p("veri_code"));
        for (JsonObject u : records) {
            u.addProperty("verified_sms", u == target ? 2 : 0);
        }
        return null;
    }

    private JsonElement register(Req r) {
        String phone = r.p("phone");
        String password = r.p("password");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal(REFUSED, "请输入正确的手机号码");
        }
        if (password.isEmpty()) {
            throw new Refusal(REFUSED, "请输入密码");
        }
        if (!password.equals(r.p("again_password"))) {
            throw new Refusal(REFUSED, "两次输入的密码不一致");
        }
        if (!state.where("residents", "phone", phone).isEmpty()) {
            throw new Refusal(REFUSED, "该手机号已经注册过了");
        }
        useSmsCode(phone, r.p("veri_code"));
        String id = state.newId();
        JsonObject u = new JsonObject();
        u.addProperty("person_id", "R" + id);
        u.addProperty("names", phone);
        u.addProperty("name", "");
        u.addProperty("phone", phone);
        u.addProperty("pwd", password);
        u.addProperty("icard", "");
        u.addProperty("empi", "E" + id);
        u.addProperty("im_account", "res_r" + id);
        u.addProperty("im_password", UUID.randomUUID().toString().substring(0, 8));
        u.addProperty("avatar", "");
        u.addProperty("verified", "0");
        u.addProperty("sign_status", "0");
        u.addProperty("family_doctor_id", "");
        u.addProperty("doctor_team_id", "");
        u.addProperty("doctor_org_id", "");
        u.addProperty("register_site", str(state.list("sites").get(0).getAsJsonObject(), "siteid"));
        u.addProperty("family_id", "F" + id);
        u.addProperty("social_relationship", 1);
        u.addProperty("verified_sms", 0);
        state.list("residents").add(u);
        return null;
    }

    private JsonElement forgetPassword(Req r) {
        String phone = r.p("phone");
        List<JsonObject> records = registered(phone);
        if (r.p("new_password").isEmpty()) {
            throw new Refusal(REFUSED, "请输入新密码");
        }
        useSmsCode(phone, r.p("veri_code"));
        for (JsonObject u : records) {
            u.addProperty("pwd", r.p("new_password"));
            state.tokens.values().removeIf(id -> id.equals(str(u, "person_id")));
        }
        return null;
    }

    private JsonElement sitePersonalization(Req r) {
        JsonObject site = state.find("sites", "siteid", r.p("siteid"));
        JsonArray rows = site == null ? new JsonArray() : site.getAsJsonArray("functions").deepCopy();
        JsonObject bean = new JsonObject();
        bean.addProperty("total", rows.size());
        bean.add("rows", rows);
        return bean;
    }

    /** The fields of bean/UserBean (the password stays here). */
    JsonObject userJson(JsonObject u, Req r) {
        JsonObject j = copy(u, "verified", "names", "icard", "person_id", "phone", "empi", "im_password", "im_account",
                "doctor_org_id", "doctor_team_id", "family_id", "family_doctor_id", "register_site", "sign_status",
                "social_relationship", "verified_sms");
        JsonObject doctor = state.find("doctors", "doctor_id", str(u, "family_doctor_id"));
        JsonObject org = state.find("orgs", "org_id", str(u, "doctor_org_id"));
        JsonObject site = state.find("sites", "siteid", str(u, "register_site"));
        j.addProperty("im_Avatar", r.abs(str(u, "avatar")));
        j.addProperty("gender", gender(u));
        j.addProperty("doctor_im_account", str(doctor, "doctor_im_account"));
        j.addProperty("family_doctor_name", str(doctor, "doctor_name"));
        j.addProperty("org_name", org != null ? str(org, "org_name") : str(site, "sitename"));
        return j;
    }

    /** The fields of bean/MyInfoBean. */
    JsonElement myInfo(JsonObject u, Req r) {
        JsonObject j = copy(u, "verified", "sign_status", "family_doctor_id", "doctor_org_id", "doctor_team_id",
                "register_site", "family_id", "empi", "icard", "name", "famous_family", "address", "height", "weight",
                "social_relationship");
        j.addProperty("user_name", str(u, "names"));
        j.addProperty("avatar", r.abs(str(u, "avatar")));
        j.addProperty("doctor_im_account", str(state.find("doctors", "doctor_id", str(u, "family_doctor_id")), "doctor_im_account"));
        j.addProperty("tel", str(u, "phone"));
        j.addProperty("gender", gender(u));
        j.addProperty("age", age(u));
        return j;
    }

    /** From the ID card number (its last sequence digit, the 17th of 18 or the 15th of 15, odd: "1" male, else "2" female). */
    static String gender(JsonObject u) {
        String icard = str(u, "icard");
        return birth(icard).isEmpty() ? "" : ((icard.charAt(icard.length() == 18 ? 16 : 14) - '0') % 2 == 1 ? "1" : "2");
    }

    static String age(JsonObject u) {
        String birth = birth(str(u, "icard"));
        if (birth.isEmpty()) {
            return "";
        }
        return String.valueOf(Period.between(LocalDate.parse(birth, DateTimeFormatter.BASIC_ISO_DATE), LocalDate.now()).getYears());
    }

    /** The date of birth (yyyyMMdd) in an 18-digit ID card number or a 15-digit one (yyMMdd, 19yy); "" for others. */
    static String birth(String icard) {
        return icard.length() == 18 ? icard.substring(6, 14) : icard.length() == 15 ? "19" + icard.substring(6, 12) : "";
    }

    // ---- files ----

    /** Fields: base64 (one per image, repeatable), type. Data: the images' URLs, comma-joined. */
    private JsonElement upload(Req r) {
        List<String> files = r.all("base64");
        if (files.isEmpty()) {
            throw new Refusal(REFUSED, "请选择要上传的图片");
        }
        String type = r.p("type").replaceAll("[^A-Za-z0-9]", "");
        List<String> urls = new ArrayList<>();
        for (String file : files) {
            String text = file.substring(file.indexOf("base64,") < 0 ? 0 : file.indexOf("base64,") + 7).replace(' ', '+');
            byte[] bytes;
            try {
                bytes = Base64.getMimeDecoder().decode(text);
            } catch (IllegalArgumentException e) {
                throw new Refusal(REFUSED, "图片格式错误");
            }
            if (bytes.length == 0) {
                throw new Refusal(REFUSED, "请选择要上传的图片");
            }
            String ext = bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' ? "png"
                    : bytes.length > 2 && bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8 ? "jpg"
                    : bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' ? "gif" : "bin";
            String name = (type.isEmpty() ? "file" : type) + "_" + state.newId() + "." + ext;
            try {
                Files.createDirectories(HealthServer.UPLOADS);
                Files.write(HealthServer.UPLOADS.resolve(name), bytes);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            urls.add(r.base + "uploads/" + name);
        }
        return new JsonPrimitive(String.join(",", urls));
    }

    // ---- tabs ----

    /** Fields doctor_id, org_id, lng, lat; logged in or not. */
    private JsonElement home(Req r) {
        JsonObject u = state.residentByToken(r.p("token"));
        String site = str(u, "register_site");
        JsonArray ads = new JsonArray();
        for (JsonElement e : state.list("ads")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            if (site.isEmpty() || str(ad, "siteid").equals(site)) {
                ad.addProperty("img_url", r.abs(str(ad, "img_url")));
                ad.addProperty("adurl", r.abs(str(ad, "adurl")));
                ads.add(ad);
            }
        }
        String org = r.p("org_id");
        List<JsonObject> news = org.isEmpty() ? objects(state.list("dynamics")) : state.where("dynamics", "org_id", org);
        news.sort(Comparator.comparing((JsonObject n) -> str(n, "release_time")).reversed());
        JsonArray dyna = new JsonArray();
        for (JsonObject n : news.subList(0, Math.min(5, news.size()))) {
            JsonObject item = n.deepCopy();
            item.addProperty("dynamic_cover", r.abs(str(n, "dynamic_cover")));
            dyna.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("advertising", ads);
        bean.add("CommDyna", dyna);
        JsonObject doctor = state.find("doctors", "doctor_id", r.p("doctor_id"));
        bean.add("doctor_info", doctor == null ? JsonNull.INSTANCE : doctorInfo(doctor, r));
        return bean;
    }

    /** The fields of HomeDataBean.DoctorInfoBean; sign_count counts the residents signed with the doctor. */
    JsonObject doctorInfo(JsonObject d, Req r) {
        JsonObject j = copy(d, "siteid", "doctor_im_account", "doctor_id", "doctor_name", "doctor_mobile", "doctor_role",
                "doctor_score", "org_id", "team_id", "reply_rate", "blog_id", "blog_title", "doctor_intro");
        JsonObject org = state.find("orgs", "org_id", str(d, "org_id"));
        int signed = 0;
        for (JsonObject u : state.where("residents", "family_doctor_id", str(d, "doctor_id"))) {
            if (str(u, "sign_status").equals("1") || str(u, "sign_status").equals("2")) {
                signed++;
            }
        }
        j.addProperty("doctor_photo", r.abs(str(d, "doctor_photo")));
        j.addProperty("sign_count", signed);
        j.addProperty("org_name", str(org, "org_name"));
        j.addProperty("longitude", str(org, "longitude"));
        j.addProperty("latitude", str(org, "latitude"));
        j.addProperty("team_name", str(state.find("teams", "team_id", str(d, "team_id")), "team_name"));
        j.add("work_plan", workPlan(d, LocalDate.now(), 3));
        return j;
    }

    /** The doctor's days from 'from' on, from the weekly schedule (Sunday first): time_interval 1 am, 2 pm, 0 all day, -1 off. */
    static JsonArray workPlan(JsonObject d, LocalDate from, int days) {
        JsonArray plan = new JsonArray();
        for (int i = 0; i < days; i++) {
            LocalDate day = from.plusDays(i);
            int dow = day.getDayOfWeek().getValue() % 7;
            String interval = d.getAsJsonArray("schedule").get(dow).getAsString();
            JsonArray mor = new JsonArray();
            JsonArray aft = new JsonArray();
            if (interval.equals("0") || interval.equals("1")) {
                mor.add("08:30-10:00");
                mor.add("10:00-11:30");
            }
            if (interval.equals("0") || interval.equals("2")) {
                aft.add("14:00-15:30");
                aft.add("15:30-17:00");
            }
            JsonObject item = new JsonObject();
            item.addProperty("day_in_week", WEEK[dow]);
            item.addProperty("date", day.toString());
            item.addProperty("date_short", day.format(DateTimeFormatter.ofPattern("MM-dd")));
            item.addProperty("time_interval", interval);
            item.add("mor_times", mor);
            item.add("aft_times", aft);
            plan.add(item);
        }
        return plan;
    }

    private JsonElement doctorThreeWorkPlan(Req r) {
        JsonObject d = state.find("doctors", "doctor_id", r.p("doctor_id"));
        if (d == null) {
            throw new Refusal(REFUSED, "未找到该医生");
        }
        LocalDate from;
        try {
            from = LocalDate.parse(r.p("date").length() >= 10 ? r.p("date").substring(0, 10) : r.p("date"));
        } catch (RuntimeException e) {
            from = LocalDate.now();
        }
        JsonObject bean = new JsonObject();
        bean.add("work_plan", workPlan(d, from, 3));
        return bean;
    }

    /** Field size: the user's health plan, by start time. */
    private JsonElement healthPlan(Req r) {
        List<JsonObject> plans = state.where("health_plans", "empi", str(r.user(), "empi"));
        plans.sort(Comparator.comparing(p -> str(p, "begintime")));
        JsonArray items = new JsonArray();
        for (JsonObject p : plans.subList(0, Math.max(0, Math.min(r.num("size", 7), plans.size())))) {
            items.add(copy(p, "title", "remark", "statename", "begintime"));
        }
        JsonObject bean = new JsonObject();
        bean.add("items", items);
        return bean;
    }

    /** Fields pageindex (from 1), pagesize, lng, lat: valid packages, nearest organisation first. */
    private JsonElement locationPackages(Req r) {
        double lng = r.dbl("lng");
        double lat = r.dbl("lat");
        List<JsonObject> packages = new ArrayList<>();
        for (JsonObject p : objects(state.list("packages"))) {
            if (!str(p, "is_inval").equals("1")) {
                packages.add(p);
            }
        }
        packages.sort(Comparator.comparingDouble(p -> {
            JsonObject org = state.find("orgs", "org_id", str(p, "orgid"));
            double dx = Double.parseDouble(str(org, "longitude")) - lng;
            double dy = Double.parseDouble(str(org, "latitude")) - lat;
            return dx * dx + dy * dy;
        }));
        JsonObject bean = new JsonObject();
        bean.add("items", page(packages, r.num("pageindex", 1), r.num("pagesize", 10), p -> {
            JsonObject item = p.deepCopy();
            item.addProperty("linkurl", r.abs(str(p, "linkurl")));
            return item;
        }));
        bean.addProperty("total", packages.size());
        return bean;
    }

    private JsonElement healthHome(Req r) {
        JsonObject u = r.user();
        JsonObject bean = new JsonObject();
        bean.addProperty("name", str(u, "name").isEmpty() ? str(u, "names") : str(u, "name"));
        bean.addProperty("age", age(u));
        bean.addProperty("avatar", r.abs(str(u, "avatar")));
        bean.addProperty("gender", gender(u));
        bean.addProperty("year_report_url", r.abs(str(u, "year_report_url")));
        return bean;
    }

    /** A resident known by ID card has a health record; others get an empty link. */
    private JsonElement healthViewLink(Req r) {
        JsonObject u = r.user();
        JsonObject bean = new JsonObject();
        bean.addProperty("link_url", str(u, "icard").isEmpty() ? "" : r.base + "Views/EHR/EHR_Home.html?empi=" + str(u, "empi"));
        return bean;
    }

    /** Per send type (1 platform, 2 doctor) the latest message and the unread count. */
    private JsonElement reIndexPush(Req r) {
        List<JsonObject> mine = state.where("messages", "receiver", str(r.user(), "empi"));
        JsonArray items = new JsonArray();
        for (int sendtype = 1; sendtype <= 2; sendtype++) {
            JsonObject latest = null;
            int unread = 0;
            for (JsonObject m : mine) {
                if (m.get("sendtype").getAsInt() == sendtype) {
                    unread += m.get("state").getAsInt() == 0 ? 1 : 0;
                    latest = latest == null || str(m, "sendtime").compareTo(str(latest, "sendtime")) > 0 ? m : latest;
                }
            }
            if (latest != null) {
                JsonObject item = copy(latest, "sendtype", "title", "sendtime");
                item.addProperty("nums", unread);
                items.add(item);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("items", items);
        return bean;
    }

    /** Fields type (1 the app, 2 a doctor), keyid (the doctor's id). */
    private JsonElement shareSetting(Req r) {
        JsonObject setting = state.find("share_settings", "type", r.p("type"));
        JsonObject bean = new JsonObject();
        if (setting == null) {
            bean.add("item", JsonNull.INSTANCE);
            return bean;
        }
        JsonObject item = copy(setting, "id", "title", "content", "url");
        JsonObject doctor = state.find("doctors", "doctor_id", r.p("keyid"));
        if (doctor != null) {
            item.addProperty("title", str(setting, "title") + "：" + str(doctor, "doctor_name") + "（" + str(doctor, "doctor_role") + "）");
        }
        item.addProperty("icon", r.abs(str(setting, "icon")));
        String link = r.abs(str(setting, "linkurl"));
        item.addProperty("linkurl", r.p("keyid").isEmpty() ? link : link + "?id=" + r.p("keyid"));
        bean.add("item", item);
        return bean;
    }

    /** Fields setid, type (platform), name, keyid: kept as the user's share record. */
    private JsonElement addShare(Req r) {
        JsonObject share = new JsonObject();
        share.addProperty("person_id", str(r.user(), "person_id"));
        for (String key : new String[]{"setid", "type", "name", "keyid"}) {
            share.addProperty(key, r.p(key));
        }
        state.list("shares").add(share);
        return null;
    }

    // ---- pages ----

    /** The page the app opens at this path (GET), or null. */
    String page(String path, Req r) {
        switch (path) {
            case "/ResidentApp/Health/TaskItems": {
                StringBuilder list = new StringBuilder();
                for (JsonObject p : state.where("health_plans", "empi", r.p("empi"))) {
                    list.append("<li>").append(esc(str(p, "begintime"))).append(" ").append(esc(str(p, "title")))
                            .append("（").append(esc(str(p, "statename"))).append("）</li>");
                }
                return html("健康计划", list.length() == 0 ? "<p>暂无健康计划</p>" : "<ul>" + list + "</ul>");
            }
            case "/ResidentApp/Health/YearReport": {
                JsonObject u = state.find("residents", "empi", r.p("empi"));
                int done = 0;
                List<JsonObject> plans = state.where("health_plans", "empi", r.p("empi"));
                for (JsonObject p : plans) {
                    done += str(p, "statename").equals("已完成") ? 1 : 0;
                }
                return html("年度报告", u == null ? "<p>年度报告尚未生成</p>"
                        : "<p>" + esc(str(u, "name")) + "：健康计划 " + plans.size() + " 项，已完成 " + done + " 项。</p>");
            }
            case "/ResidentApp/Health/QuestionResult": {
                // the answers are kept as the sign page gives them: [{title, checked}]; the ticked titles are shown
                String answers = str(state.find("residents", "icard", r.p("cardno")), "questionnaire");
                StringBuilder ticked = new StringBuilder();
                for (JsonElement e : answers.startsWith("[") ? new JsonParser().parse(answers).getAsJsonArray() : new JsonArray()) {
                    if (str(e.getAsJsonObject(), "checked").equals("1")) {
                        ticked.append("<li>").append(esc(str(e.getAsJsonObject(), "title"))).append("</li>");
                    }
                }
                return html("问卷结果", ticked.length() == 0 ? "<p>暂无问卷结果</p>" : "<ul>" + ticked + "</ul>");
            }
            case "/ResidentApp/Health/SignQuestionnaire": {
                StringBuilder boxes = new StringBuilder();
                for (String item : new String[]{"高血压", "糖尿病", "心脏病", "过敏史", "吸烟", "饮酒"}) {
                    boxes.append("<label><input type=\"checkbox\" value=\"").append(item).append("\">").append(item).append("</label><br>");
                }
                return html("签约问卷", "<p>请勾选符合您情况的项目：</p>" + boxes
                        + "<script>function GetRecordOption(){var r=[],b=document.querySelectorAll('input[type=checkbox]');"
                        + "for(var i=0;i<b.length;i++){r.push({title:b[i].value,checked:b[i].checked?1:0});}return JSON.stringify(r);}</script>");
            }
            case "/ResidentApp/DoctorDynamics/index": {
                JsonObject d = state.find("doctors", "blog_id", r.p("id"));
                return html("医生动态", d == null ? "<p>该动态不存在</p>"
                        : "<h2>" + esc(str(d, "blog_title")) + "</h2><p>" + esc(str(d, "doctor_name")) + "（" + esc(str(d, "doctor_role")) + "）</p>");
            }
            case "/ResidentApp/Doctor/Index": {
                JsonObject d = state.find("doctors", "doctor_id", r.p("id"));
                return html("医生主页", d == null ? "<p>该医生不存在</p>"
                        : "<h2>" + esc(str(d, "doctor_name")) + "（" + esc(str(d, "doctor_role")) + "）</h2><p>"
                        + esc(str(state.find("orgs", "org_id", str(d, "org_id")), "org_name")) + "</p><p>" + esc(str(d, "doctor_intro")) + "</p>");
            }
            case "/ResidentApp/ServicePackage/Index": {
                JsonObject p = state.find("packages", "package_id", r.p("id"));
                if (p == null) {
                    return html("服务包", "<p>该服务包不存在</p>");
                }
                StringBuilder items = new StringBuilder();
                for (JsonElement e : p.getAsJsonArray("items")) {
                    items.append("<li>").append(esc(str(e.getAsJsonObject(), "item_name"))).append("</li>");
                }
                return html("服务包详情", "<h2>" + esc(str(p, "package_name")) + "</h2><p>" + esc(str(p, "remark")) + "</p><p>价格：" + esc(str(p, "price"))
                        + " 元</p><ul>" + items + "</ul>");
            }
            case "/ResidentApp/HelpMessage/Index":
                return html("帮助中心", "<p>登录：使用注册的手机号和密码登录。</p><p>签约：在首页选择附近的家庭医生申请签约。</p>");
            case "/ResidentApp/AppAgreement/index":
                return html("用户服务协议", "<p>使用本应用即表示您同意按照本协议使用健康服务。</p>");
            case "/ResidentApp/AppAgreement/RealAuthentication":
                return html("实名认证协议", "<p>实名认证所提交的身份信息仅用于建立您的健康档案。</p>");
            default:
                return pages.containsKey(path) ? pages.get(path).apply(r) : null;
        }
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- helpers ----

    static JsonObject copy(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.has(key) ? from.get(key).deepCopy() : new JsonPrimitive(""));
        }
        return to;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** Page 'index' (from 1) of 'size' rows. */
    static JsonArray page(List<JsonObject> rows, int index, int size, java.util.function.Function<JsonObject, JsonObject> map) {
        JsonArray out = new JsonArray();
        int from = Math.max(0, (index - 1) * size);
        for (int i = from; i < Math.min(rows.size(), from + Math.max(0, size)); i++) {
            out.add(map.apply(rows.get(i)));
        }
        return out;
    }
}
