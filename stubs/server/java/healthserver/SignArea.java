// Replacement for the app's backend, which can't be had: signing with a family doctor, service packages, a doctor's profile, renewing and my contract.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static healthserver.Router.REFUSED;
import static healthserver.Router.copy;
import static healthserver.Router.esc;
import static healthserver.Router.html;
import static healthserver.Router.objects;
import static healthserver.State.str;

/**
 * The endpoints of signing with a family doctor, service packages, a doctor's profile, renewing
 * and my contract.
 * <p>
 * Signings live in the state list "signings": signno, empi, person_id, doctor_id, team_id,
 * org_id, siteid, signstate (3 waiting for the team's review, 1 signed, 2 renewed), signtime
 * "yyyy-MM-dd HH:mm:ss", begintime and endtime "yyyy-MM-dd" (a year), packages (package ids),
 * questionnaire, renewal_of (the signno it renews, else ""), accept_at (epoch ms, when the review
 * ends). A team reviews within its seed "sign_review_seconds" (none: at once); then the resident's
 * sign_status, family doctor, team and org follow the signing, its agreement page exists and the
 * doctor's push message says so. The resident's sign_status is "3" while a first signing waits.
 * <p>
 * Package purchases live in "package_purchases": id, empi, kind ("add" joins the current signing,
 * "renew" asks for the next year's: another doctor, or a package the current signing holds),
 * signno, doctor_id, team_id, org_id, org_name (as posted), packages, orderno (an order of type
 * "2"), applied. A purchase takes effect once its order is paid.
 */
final class SignArea {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Router router;
    private final State state;

    SignArea(Router router, State state) {
        this.router = router;
        this.state = state;
        router.put("ResidentApp/LocationDoctorData", this::nearDoctors);
        router.put("ResidentApp/DoctorIntrod", this::orgDoctors);
        router.put("ResidentApp/DoctorInfo", this::doctorInfo);
        router.put("PublicAPI/GetDoctorTeamItems", this::doctorTeams);
        router.put("ResidentApp/SignNow", this::signNow);
        router.put("ResidentApp/UserSign", this::userSign);
        router.put("ResidentApp/PersonOrgAllPackage", this::orgPackages);
        router.put("ResidentApp/BuyServicePack", this::buy);
        router.put("ResidentApp/ResidentsRenewal", this::renewal);
        router.put("ResidentApp/MySignInfo", this::mySign);
        router.put("ResidentApp/PersonSignNoPackage", this::signPackages);
        router.page("/ResidentApp/Agreement/Index", this::agreement);
        // The teams' reviews and paid orders take effect as time passes, as on the real backend.
        ScheduledExecutorService reviews = Executors.newSingleThreadScheduledExecutor(task -> {
            Thread thread = new Thread(task, "sign-review");
            thread.setDaemon(true);
            return thread;
        });
        reviews.scheduleWithFixedDelay(() -> {
            synchronized (state) {
                try {
                    settle();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }, 200, 200, TimeUnit.MILLISECONDS);
    }

    private static void refuse(String message) {
        throw new Router.Refusal(REFUSED, message);
    }

    // ---- doctors ----

    /** Fields pageindex, pagesize, doctortype (1 those who sign, 0 everyone), lng, lat: nearest first. */
    private JsonElement nearDoctors(Router.Req r) {
        double lng = r.dbl("lng");
        double lat = r.dbl("lat");
        List<JsonObject> doctors = new ArrayList<>();
        for (JsonObject d : objects(state.list("doctors"))) {
            if (!r.p("doctortype").equals("1") || signs(d)) {
                doctors.add(d);
            }
        }
        doctors.sort(Comparator.comparingDouble(d -> km(org(d), lng, lat)));
        JsonObject bean = new JsonObject();
        bean.addProperty("total", doctors.size());
        bean.add("items", Router.page(doctors, r.num("pageindex", 1), r.num("pagesize", 10), d -> {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(d, "doctor_id"));
            item.addProperty("name", str(d, "doctor_name"));
            item.addProperty("org_name", str(org(d), "org_name"));
            item.addProperty("imgurl", r.abs(str(d, "doctor_photo")));
            item.addProperty("im_account", str(d, "doctor_im_account"));
            item.addProperty("distance", String.format(Locale.ROOT, "%.1f", km(org(d), lng, lat)));
            return item;
        }));
        return bean;
    }

    /** Great-circle distance from the organisation to lng, lat. */
    private static double km(JsonObject org, double lng, double lat) {
        double lat1 = Math.toRadians(Double.parseDouble(str(org, "latitude")));
        double lat2 = Math.toRadians(lat);
        double dLng = Math.toRadians(Double.parseDouble(str(org, "longitude")) - lng);
        double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a));
    }

    /** Field org_id (empty: every organisation): its doctors. */
    private JsonElement orgDoctors(Router.Req r) {
        JsonArray rows = new JsonArray();
        for (JsonObject d : objects(state.list("doctors"))) {
            if (r.p("org_id").isEmpty() || str(d, "org_id").equals(r.p("org_id"))) {
                JsonObject item = copy(d, "doctor_name", "doctor_id", "org_id", "team_id", "doctor_role");
                item.addProperty("row_id", rows.size() + 1);
                item.addProperty("where_hospital", str(org(d), "org_name"));
                item.addProperty("img", r.abs(str(d, "doctor_photo")));
                item.addProperty("introduction", str(d, "doctor_intro"));
                item.addProperty("im_account", str(d, "doctor_im_account"));
                item.addProperty("team_name", str(team(d), "team_name"));
                item.addProperty("doctor_site", str(d, "siteid"));
                rows.add(item);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("doctor_choose", rows);
        return bean;
    }

    /** Field doctor_id: bean/DoctorBean. */
    private JsonElement doctorInfo(Router.Req r) {
        JsonObject d = doctor(r.p("doctor_id"));
        JsonObject bean = new JsonObject();
        bean.add("doctor_info", router.doctorInfo(d, r));
        JsonArray teams = new JsonArray();
        if (team(d) != null) {
            teams.add(copy(team(d), "team_id", "team_bid", "team_name", "team_intr"));
        }
        bean.add("team_items", teams);
        return bean;
    }
    /** Fields org_id, doctor_id (empty: any), issign: the organisation's teams the doctor signs with. */
    private JsonElement doctorTeams(Router.Req r) {
        JsonObject d = state.find("doctors", "doctor_id", r.p("doctor_id"));
        JsonArray items = new JsonArray();
        for (JsonObject t : state.where("teams", "org_id", r.p("org_id"))) {
            if (d == null || str(d, "team_id").equals(str(t, "team_id"))) {
                items.add(copy(t, "team_id", "team_bid", "team_name", "team_intr"));
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("team_items", items);
        return bean;
    }

    // ---- signing ----

    /** JSON body token, org_id, doctor_id, phone, authent_status, user_phone, empi: bean/SignSureBean. */
    private JsonElement signNow(Router.Req r) {
        JsonObject u = r.user();
        JsonObject d = signer(r.p("doctor_id"));
        if (!r.p("org_id").isEmpty() && !r.p("org_id").equals(str(d, "org_id"))) {
            refuse("签约信息错误，无法完成签约");
        }
        unsigned(u);
        if (!str(u, "verified").equals("1")) {
            refuse("请先完成实名认证");
        }
        JsonObject intr = copy(d, "org_id", "doctor_id", "doctor_name", "team_id");
        intr.addProperty("img", r.abs(str(d, "doctor_photo")));
        intr.addProperty("doctor_siteid", str(d, "siteid"));
        intr.addProperty("team_name", str(team(d), "team_name"));
        intr.addProperty("number_sign", signed(d));
        intr.add("rated_star_rating", d.get("doctor_score"));
        intr.addProperty("org_name", str(org(d), "org_name"));
        intr.addProperty("doctor_phone", str(d, "doctor_mobile"));
        JsonObject contract = new JsonObject();
        contract.addProperty("person_name", name(u));
        contract.addProperty("person_idcard", str(u, "icard"));
        contract.addProperty("person_phone", str(u, "phone"));
        contract.addProperty("person_idcard_type", "1");
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (JsonObject p : offered(str(d, "org_id"))) {
            if (price(p) == 0) {
                ids.add(str(p, "package_id"));
                names.add(str(p, "package_name"));
            }
        }
        JsonObject pack = new JsonObject();
        pack.addProperty("Service_Pack_ID", String.join(",", ids));
        pack.addProperty("Service_Pack_Name", String.join(",", names));
        JsonObject bean = new JsonObject();
        bean.add("Doctorintr", intr);
        bean.add("ResidentContract", contract);
        bean.add("Servicepack", pack);
        return bean;
    }

    /**
     * Fields person_name, team_id, org_id, doctor_id, idcard, phone, questionnaire, servicepack_id
     * (comma-joined; none: the organisation's free packages) and the names that go with them. A
     * paid package becomes an order that joins the signing once paid.
     */
    private JsonElement userSign(Router.Req r) {
        JsonObject u = r.user();
        JsonObject d = signer(r.p("doctor_id"));
        unsigned(u);
        JsonObject t = state.find("teams", "team_id", r.p("team_id"));
        if (t == null || !str(t, "org_id").equals(str(d, "org_id"))) {
            refuse("请选择签约团队");
        }
        if (str(u, "icard").isEmpty() || !r.p("idcard").equals(str(u, "icard"))) {
            refuse("签约信息错误，无法完成签约");
        }
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : r.p("servicepack_id").split(",")) {
            if (!id.trim().isEmpty()) {
                JsonObject p = offeredPackage(id.trim());
                if (!str(p, "orgid").equals(str(d, "org_id"))) {
                    refuse("「" + str(p, "package_name") + "」不是" + str(org(d), "org_name") + "的服务包，请重新选择");
                }
                chosen.add(p);
            }
        }
        if (chosen.isEmpty()) {
            for (JsonObject p : offered(str(d, "org_id"))) {
                if (price(p) == 0) {
                    chosen.add(p);
                }
            }
        }
        JsonArray free = new JsonArray();
        List<JsonObject> paid = new ArrayList<>();
        for (JsonObject p : chosen) {
            if (price(p) > 0) {
                paid.add(p);
            } else {
                free.add(str(p, "package_id"));
            }
        }
        LocalDate today = LocalDate.now();
        JsonObject s = signing(u, d, str(t, "team_id"), today, "");
        s.add("packages", free);
        s.addProperty("questionnaire", r.p("questionnaire"));
        u.addProperty("sign_status", "3");
        u.addProperty("questionnaire", r.p("questionnaire"));
        if (!paid.isEmpty()) {
            purchase(u, "add", str(s, "signno"), d, str(t, "team_id"), str(org(d), "org_name"), paid);
        }
        Messages.push(state, str(u, "empi"), 1, 5, "", str(s, "signno"), "签约申请已提交",
                "您向" + str(org(d), "org_name") + str(d, "doctor_name") + "医生提交的家庭医生签约申请已收到，请等待签约团队审核。");
        settle();
        return null;
    }

    /** A new signing waiting for the team's review, from 'begin' for a year. */
    private JsonObject signing(JsonObject u, JsonObject d, String teamId, LocalDate begin, String renews) {
        String id = state.newId();
        JsonObject s = new JsonObject();
        s.addProperty("signno", "QY" + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + id);
        s.addProperty("empi", str(u, "empi"));
        s.addProperty("person_id", str(u, "person_id"));
        s.addProperty("doctor_id", str(d, "doctor_id"));
        s.addProperty("team_id", teamId);
        s.addProperty("org_id", str(d, "org_id"));
        s.addProperty("siteid", str(d, "siteid"));
        s.addProperty("signstate", 3);
        s.addProperty("signtime", LocalDateTime.now().format(TIME));
        s.addProperty("begintime", begin.toString());
        s.addProperty("endtime", begin.plusYears(1).minusDays(1).toString());
        s.add("packages", new JsonArray());
        s.addProperty("questionnaire", "");
        s.addProperty("renewal_of", renews);
        JsonObject team = state.find("teams", "team_id", teamId);
        long review = team != null && team.has("sign_review_seconds") ? team.get("sign_review_seconds").getAsLong() : 0;
        s.addProperty("accept_at", System.currentTimeMillis() + review * 1000);
        state.list("signings").add(s);
        return s;
    }

    /** Applies the paid purchases and accepts the signings whose review has ended. */
    private void settle() {
        for (JsonObject p : objects(state.list("package_purchases"))) {
            if (!p.get("applied").getAsBoolean() && str(Orders.byNumber(state, str(p, "orderno")), "pay_state").equals("2")) {
                p.addProperty("applied", true);
                JsonObject s = state.find("signings", "signno", str(p, "signno"));
                if (str(p, "kind").equals("add")) {
                    for (JsonElement id : p.getAsJsonArray("packages")) {
                        if (!s.getAsJsonArray("packages").contains(id)) {
                            s.getAsJsonArray("packages").add(id);
                        }
                    }
                } else {
                    JsonObject u = state.find("residents", "empi", str(p, "empi"));
                    JsonObject next = signing(u, doctor(str(p, "doctor_id")), str(p, "team_id"), renewalStart(s), str(s, "signno"));
                    next.add("packages", p.getAsJsonArray("packages").deepCopy());
                }
            }
        }
        long now = System.currentTimeMillis();
        for (JsonObject s : objects(state.list("signings"))) {
            if (s.get("signstate").getAsInt() == 3 && s.get("accept_at").getAsLong() <= now) {
                boolean renewal = !str(s, "renewal_of").isEmpty();
                s.addProperty("signstate", renewal ? 2 : 1);
                JsonObject u = state.find("residents", "empi", str(s, "empi"));
                u.addProperty("sign_status", renewal ? "2" : "1");
                u.addProperty("family_doctor_id", str(s, "doctor_id"));
                u.addProperty("doctor_team_id", str(s, "team_id"));
                u.addProperty("doctor_org_id", str(s, "org_id"));
                JsonObject d = state.find("doctors", "doctor_id", str(s, "doctor_id"));
                Messages.push(state, str(s, "empi"), 2, 5, "", str(s, "signno"), str(d, "doctor_name") + "医生：" + (renewal ? "续签成功" : "签约成功"),
                        "您的家庭医生" + (renewal ? "续签" : "签约") + "申请已通过，签约编号" + str(s, "signno") + "，服务期" + str(s, "begintime")
                                + "至" + str(s, "endtime") + "。");
            }
        }
    }

    /** The day after the signing ends, or today when it has ended. */
    private static LocalDate renewalStart(JsonObject s) {
        LocalDate next = LocalDate.parse(str(s, "endtime")).plusDays(1);
        return next.isBefore(LocalDate.now()) ? LocalDate.now() : next;
    }

    // ---- packages ----

    /** Field org_id: its packages, the ones the user's signing holds marked is_inval "1" (owned). */
    private JsonElement orgPackages(Router.Req r) {
        settle();
        JsonObject u = state.residentByToken(r.p("token"));
        JsonObject current = u == null ? null : current(str(u, "empi"));
        JsonArray packages = new JsonArray();
        for (JsonObject p : state.where("packages", "orgid", r.p("org_id"))) {
            JsonObject item = pack(p, r);
            if (current != null && current.getAsJsonArray("packages").contains(p.get("package_id"))) {
                item.addProperty("is_inval", "1");
            }
            packages.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("packages", packages);
        return bean;
    }

    /**
     * Fields team_id, org_name, org_id, doctor_id, doctor_name, person_name, Family_id and
     * purchase_item, a JSON array of {Service_Pack_ID, ...}: an order for those packages at the
     * organisation's prices: bean/ServicePackagePayBean.
     */
    private JsonElement buy(Router.Req r) {
        settle();
        JsonObject u = r.user();
        JsonObject current = current(str(u, "empi"));
        if (current == null) {
            refuse("请先签约家庭医生");
        }
        JsonObject d = signer(r.p("doctor_id"));
        JsonObject t = state.find("teams", "team_id", r.p("team_id"));
        if (t == null || !str(t, "org_id").equals(str(d, "org_id")) || !r.p("org_id").equals(str(d, "org_id"))) {
            refuse("签约信息错误，请重新选择医生");
        }
        List<JsonObject> chosen = new ArrayList<>();
        try {
            for (JsonElement e : new JsonParser().parse(r.p("purchase_item")).getAsJsonArray()) {
                JsonObject p = offeredPackage(str(e.getAsJsonObject(), "Service_Pack_ID"));
                if (!chosen.contains(p)) {
                    chosen.add(p);
                }
            }
        } catch (RuntimeException e) {
            if (e instanceof Router.Refusal) {
                throw e;
            }
            refuse("服务包信息错误");
        }
        if (chosen.isEmpty()) {
            refuse("请选择服务包");
        }
        boolean renew = !str(d, "doctor_id").equals(str(current, "doctor_id"));
        for (JsonObject p : chosen) {
            renew |= current.getAsJsonArray("packages").contains(p.get("package_id"));
        }
        if (renew) {
            for (JsonObject s : state.where("signings", "empi", str(u, "empi"))) {
                if (s.get("signstate").getAsInt() == 3) {
                    refuse("您的续签申请正在处理中");
                }
            }
        }
        JsonObject order = purchase(u, renew ? "renew" : "add", str(current, "signno"), d, str(t, "team_id"), r.p("org_name"), chosen);
        JsonObject bean = new JsonObject();
        bean.addProperty("order_number", str(order, "orderno"));
        bean.addProperty("total_price", Double.parseDouble(str(order, "pay_price")));
        return bean;
    }

    /** A purchase and its order; the platform's message names the organisation as posted. */
    private JsonObject purchase(JsonObject u, String kind, String signno, JsonObject d, String teamId, String orgName, List<JsonObject> packages) {
        double total = 0;
        JsonArray ids = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonObject p : packages) {
            total += price(p);
            ids.add(str(p, "package_id"));
            names.add(str(p, "package_name"));
        }
        String id = "B" + state.newId();
        JsonObject order = Orders.create(state, u, "2", (kind.equals("renew") ? "续签服务包：" : "服务包：") + String.join("、", names), total, id);
        JsonObject purchase = new JsonObject();
        purchase.addProperty("id", id);
        purchase.addProperty("empi", str(u, "empi"));
        purchase.addProperty("kind", kind);
        purchase.addProperty("signno", signno);
        purchase.addProperty("doctor_id", str(d, "doctor_id"));
        purchase.addProperty("team_id", teamId);
        purchase.addProperty("org_id", str(d, "org_id"));
        purchase.addProperty("org_name", orgName);
        purchase.add("packages", ids);
        purchase.addProperty("orderno", str(order, "orderno"));
        purchase.addProperty("applied", false);
        state.list("package_purchases").add(purchase);
        Messages.push(state, str(u, "empi"), 1, 5, "", signno, orgName + "服务包订单", "您在" + orgName + "选购的" + String.join("、", names)
                + (total > 0 ? "共 " + Orders.price(total) + " 元，请尽快完成支付。" : "已生效。"));
        return order;
    }

    /** Field empi: the current signing's doctor and its packages for the next year: bean/ContinueSignBean. */
    private JsonElement renewal(Router.Req r) {
        settle();
        JsonObject u = r.user();
        JsonObject s = current(str(u, "empi"));
        if (s == null) {
            refuse("您还没有签约家庭医生，无法续签");
        }
        for (JsonObject w : state.where("signings", "empi", str(u, "empi"))) {
            if (w.get("signstate").getAsInt() == 3) {
                refuse("您的续签申请正在处理中");
            }
        }
        JsonObject d = doctor(str(s, "doctor_id"));
        JsonObject intr = copy(d, "doctor_id", "doctor_name", "org_id");
        intr.addProperty("img", r.abs(str(d, "doctor_photo")));
        intr.addProperty("doctor_phone", str(d, "doctor_mobile"));
        intr.addProperty("rated_star_rating", str(d, "doctor_score"));
        intr.addProperty("number_sign", signed(d));
        intr.addProperty("org_name", str(org(d), "org_name"));
        intr.addProperty("team_id", str(s, "team_id"));
        JsonObject contract = person(u, s);
        contract.addProperty("Family_id", str(u, "family_id"));
        LocalDate begin = renewalStart(s);
        JsonArray packages = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("packages")) {
            JsonObject p = state.find("packages", "package_id", id.getAsString());
            if (p != null && !str(p, "is_inval").equals("1")) {
                JsonObject item = pack(p, r);
                item.addProperty("agre_effe_time", begin.toString());
                item.addProperty("qgre_expi_time", begin.plusYears(1).minusDays(1).toString());
                packages.add(item);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("Doctorintr", intr);
        bean.add("ResidentContract", contract);
        bean.add("packages", packages);
        return bean;
    }

    // ---- my contract ----

    /** The user and the signings, newest first: bean/MySignBean. */
    private JsonElement mySign(Router.Req r) {
        settle();
        JsonObject u = r.user();
        List<JsonObject> mine = state.where("signings", "empi", str(u, "empi"));
        JsonObject current = current(str(u, "empi"));
        JsonObject person = person(u, current != null ? current : mine.isEmpty() ? null : mine.get(mine.size() - 1));
        person.addProperty("person_avatar", r.abs(str(u, "avatar")));
        person.addProperty("person_family_id", str(u, "family_id"));
        JsonArray items = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject s = mine.get(i);
            JsonObject d = state.find("doctors", "doctor_id", str(s, "doctor_id"));
            JsonObject item = copy(s, "empi", "doctor_id", "team_id", "org_id", "signstate", "signno", "signtime", "begintime", "endtime", "siteid");
            item.addProperty("username", name(u));
            item.addProperty("personid", str(u, "person_id"));
            item.addProperty("cardno", str(u, "icard"));
            item.addProperty("cardtype", "1");
            item.addProperty("pro_url", accepted(s) ? r.base + "ResidentApp/Agreement/Index?signno=" + str(s, "signno") : "");
            item.addProperty("doctor_name", str(d, "doctor_name"));
            item.addProperty("team_name", str(state.find("teams", "team_id", str(s, "team_id")), "team_name"));
            item.addProperty("org_name", str(state.find("orgs", "org_id", str(s, "org_id")), "org_name"));
            item.addProperty("signstate_name", new String[]{"签约中", "已签约", "重新续签"}[s.get("signstate").getAsInt() % 3]);
            item.addProperty("validdays", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(s, "endtime")).plusDays(1)))));
            items.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("person_info", person);
        bean.add("signitems", items);
        return bean;
    }

    /** Field sign_no (one of the user's signings): its packages, each with the days left. */
    private JsonElement signPackages(Router.Req r) {
        settle();
        JsonObject s = state.find("signings", "signno", r.p("sign_no"));
        if (s == null || !str(s, "empi").equals(str(r.user(), "empi"))) {
            refuse("未找到该签约信息");
        }
        LocalDate end = LocalDate.parse(str(s, "endtime"));
        LocalDate from = LocalDate.parse(str(s, "begintime")).isAfter(LocalDate.now()) ? LocalDate.parse(str(s, "begintime")) : LocalDate.now();
        JsonArray packages = new JsonArray();
        for (JsonElement id : s.getAsJsonArray("packages")) {
            JsonObject item = pack(state.find("packages", "package_id", id.getAsString()), r);
            item.addProperty("agre_effe_time", str(s, "begintime"));
            item.addProperty("qgre_expi_time", str(s, "endtime"));
            item.addProperty("is_inval", "1");
            item.addProperty("remainder", String.valueOf(Math.max(0, ChronoUnit.DAYS.between(from, end.plusDays(1)))));
            packages.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("packages", packages);
        return bean;
    }

    /** The agreement of an accepted signing (query signno). */
    private String agreement(Router.Req r) {
        JsonObject s = state.find("signings", "signno", r.p("signno"));
        if (s == null || !accepted(s)) {
            return html("家庭医生签约服务协议", "<p>协议暂未生成</p>");
        }
        JsonObject u = state.find("residents", "empi", str(s, "empi"));
        StringBuilder packages = new StringBuilder();
        for (JsonElement id : s.getAsJsonArray("packages")) {
            packages.append("<li>").append(esc(str(state.find("packages", "package_id", id.getAsString()), "package_name"))).append("</li>");
        }
        return html("家庭医生签约服务协议", "<p>签约编号：" + esc(str(s, "signno")) + "</p><p>甲方（居民）：" + esc(name(u)) + "</p><p>乙方（签约团队）："
                + esc(str(state.find("orgs", "org_id", str(s, "org_id")), "org_name")) + " " + esc(str(state.find("teams", "team_id", str(s, "team_id")), "team_name"))
                + "，家庭医生 " + esc(str(state.find("doctors", "doctor_id", str(s, "doctor_id")), "doctor_name")) + "</p><p>服务期：" + esc(str(s, "begintime"))
                + " 至 " + esc(str(s, "endtime")) + "</p><p>服务包：</p><ul>" + packages + "</ul>");
    }

    // ---- helpers ----

    private JsonObject doctor(String id) {
        JsonObject d = state.find("doctors", "doctor_id", id);
        if (d == null) {
            refuse("未找到该医生");
        }
        return d;
    }

    /** Family doctors sign; others (nurses) don't. */
    private static boolean signs(JsonObject d) {
        return str(d, "doctor_role").contains("家庭医生");
    }

    private JsonObject signer(String id) {
        JsonObject d = doctor(id);
        if (!signs(d)) {
            refuse("该医生暂不提供家庭医生签约服务");
        }
        return d;
    }

    /** Refuses a resident who is signed or waiting. */
    private static void unsigned(JsonObject u) {
        switch (str(u, "sign_status")) {
            case "1":
            case "2":
                refuse("您已签约家庭医生");
                break;
            case "3":
                refuse("您的签约信息正在处理中");
                break;
            default:
                break;
        }
    }

    private static boolean accepted(JsonObject s) {
        return s.get("signstate").getAsInt() != 3;
    }

    /** The resident's latest accepted signing, or null. */
    private JsonObject current(String empi) {
        JsonObject current = null;
        for (JsonObject s : state.where("signings", "empi", empi)) {
            current = accepted(s) ? s : current;
        }
        return current;
    }

    private JsonObject org(JsonObject d) {
        return state.find("orgs", "org_id", str(d, "org_id"));
    }

    private JsonObject team(JsonObject d) {
        return state.find("teams", "team_id", str(d, "team_id"));
    }

    private String signed(JsonObject d) {
        int n = 0;
        for (JsonObject u : state.where("residents", "family_doctor_id", str(d, "doctor_id"))) {
            n += str(u, "sign_status").equals("1") || str(u, "sign_status").equals("2") ? 1 : 0;
        }
        return String.valueOf(n);
    }

    private static String name(JsonObject u) {
        return str(u, "name").isEmpty() ? str(u, "names") : str(u, "name");
    }

    /** The person fields of the contract screens, with the signing's team and doctor. */
    private JsonObject person(JsonObject u, JsonObject s) {
        JsonObject j = new JsonObject();
        String icard = str(u, "icard");
        String birth = Router.birth(icard);
        j.addProperty("person_name", name(u));
        j.addProperty("person_sex", Router.gender(u).isEmpty() ? "" : Router.gender(u).equals("1") ? "男" : "女");
        j.addProperty("person_nation", str(u, "famous_family"));
        j.addProperty("person_birthe", birth.isEmpty() ? "" : birth.substring(0, 4) + "-" + birth.substring(4, 6) + "-" + birth.substring(6, 8));
        j.addProperty("person_age", Router.age(u));
        j.addProperty("person_idcard", icard);
        j.addProperty("person_phone", str(u, "phone"));
        j.addProperty("person_address", str(u, "address"));
        j.addProperty("person_sign_team", s == null ? "" : str(state.find("teams", "team_id", str(s, "team_id")), "team_name"));
        j.addProperty("person_sign_doctor", s == null ? "" : str(state.find("doctors", "doctor_id", str(s, "doctor_id")), "doctor_name"));
        j.addProperty("sign_date", s == null ? "" : str(s, "signtime").substring(0, 10));
        return j;
    }

    /** The organisation's packages on offer (not withdrawn). */
    private List<JsonObject> offered(String orgId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : state.where("packages", "orgid", orgId)) {
            if (!str(p, "is_inval").equals("1")) {
                list.add(p);
            }
        }
        return list;
    }

    /** A package on offer (a renewal may take its packages to another doctor). */
    private JsonObject offeredPackage(String id) {
        JsonObject p = state.find("packages", "package_id", id);
        if (p == null || str(p, "is_inval").equals("1")) {
            refuse("该服务包不可选");
        }
        return p;
    }

    private static double price(JsonObject p) {
        return Double.parseDouble(str(p, "price"));
    }

    private static JsonObject pack(JsonObject p, Router.Req r) {
        JsonObject item = p.deepCopy();
        item.addProperty("linkurl", r.abs(str(p, "linkurl")));
        return item;
    }
}
