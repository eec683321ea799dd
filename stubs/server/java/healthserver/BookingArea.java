// Replacement for the app's backend, which can't be had: appointments and the reservations they make.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static healthserver.Router.REFUSED;
import static healthserver.Router.copy;
import static healthserver.State.str;

/**
 * The endpoints of appointments and the reservations they make. Reservations live in the state
 * list "reservations" in the shape of the app's ReservationBean.ItemsBean plus the owner's
 * person_id; reservationtype 1 a clinic visit, 2 a home visit, 3 an expert, 4 a service; state 1
 * to be paid, 2 booked, 3 accepted, 4 done, 5 refused, 6 cancelled. Each makes an order (type "1")
 * whose number it keeps. Slots come from the doctor's work plan; a slot held by a reservation in
 * state 1 to 4 is no longer offered. The residents' packages are in "signed_packages" (person_id,
 * package_id, end_date); an item is free while its uses (reservations in state 1 to 4 naming it)
 * stay under its limit, else it costs its price.
 */
final class BookingArea {
    private static final String[] KINDS = {"", "预约就诊", "预约上门", "预约专家", "预约服务"};
    /** The fields of a booking the app posts and the reservation keeps. */
    private static final String[] POSTED = {"r_empi", "r_username", "r_mobile", "r_doctorid", "r_doctorname", "r_doctormobile",
            "team_id", "r_time", "t_empi", "t_username", "t_age", "t_idcard", "t_mobile", "address", "remark"};
    /** Days of a work plan offered for booking, from today. */
    private static final int DAYS = 7;

    private final Router router;
    private final State state;

    BookingArea(Router router, State state) {
        this.router = router;
        this.state = state;
        router.put("ResidentApp/TreatmentReservation", r -> form(r, 1));
        router.put("ResidentApp/VisitServiceReservation", r -> form(r, 2));
        router.put("ResidentApp/SpecialistReservation", r -> form(r, 3));
        router.put("ResidentApp/ServiceReservation", r -> form(r, 4));
        router.put("ResidentApp/AddTreatmentReservation", r -> add(r, 1));
        router.put("ResidentApp/AddVisitServiceReservation", r -> add(r, 2));
        router.put("ResidentApp/AddSpecialistReservation", r -> add(r, 3));
        router.put("ResidentApp/AddServiceReservation", r -> add(r, 4));
        router.put("ResidentApp/DoctorWorkPlan", this::workPlan);
        router.put("ResidentApp/ReservationMyDoctor", r -> router.doctorInfo(doctor(r.p("doctor_id")), r));
        router.put("ResidentApp/ReservationOrgMembers", this::orgMembers);
        router.put("ResidentApp/GetReservationItems", this::items);
        router.put("ResidentApp/GetReservationItem", r -> {
            JsonObject bean = new JsonObject();
            bean.add("item", json(own(r), r));
            return bean;
        });
        router.put("ResidentApp/CancelReservation", this::cancel);
        router.put("ResidentApp/DeleteReservation", this::delete);
    }

    private JsonObject doctor(String id) {
        JsonObject d = state.find("doctors", "doctor_id", id);
        if (d == null) {
            throw new Router.Refusal(REFUSED, "未找到该医生");
        }
        return d;
    }

    /** Field doctor_id (the family doctor when empty): the doctor, the user as patient, their packages and default address. */
    private JsonElement form(Router.Req r, int type) {
        JsonObject u = r.user();
        JsonObject d = doctor(r.p("doctor_id").isEmpty() ? str(u, "family_doctor_id") : r.p("doctor_id"));
        JsonObject org = state.find("orgs", "org_id", str(d, "org_id"));
        JsonObject doctor = copy(d, "doctor_id", "doctor_mobile", "doctor_name", "doctor_role", "team_id");
        doctor.addProperty("doctor_org", str(org, "org_name"));
        doctor.addProperty("doctor_org_address", str(org, "address"));
        doctor.addProperty("doctor_org_id", str(d, "org_id"));
        doctor.addProperty("doctor_photo", r.abs(str(d, "doctor_photo")));
        JsonObject bean = new JsonObject();
        bean.add("doctor_info", doctor);
        bean.add("member", member(u));
        if (type == 2 || type == 4) {
            bean.add("packages", packages(u, r));
        }
        JsonObject address = null;
        for (JsonObject a : state.where("addresses", "person_id", str(u, "person_id"))) {
            address = address == null || str(a, "isdefault").equals("1") ? a : address;
        }
        bean.add("address", address == null ? JsonNull.INSTANCE : copy(address, "rowid", "name", "tel", "area", "address", "isdefault"));
        return bean;
    }

    /** The resident as a patient, in the shape of FamilyBean.RowDataBean. */
    private JsonObject member(JsonObject u) {
        JsonObject m = new JsonObject();
        String relation = String.valueOf(u.get("social_relationship").getAsInt());
        m.addProperty("member_pid", str(u, "person_id"));
        m.addProperty("member_empi", str(u, "empi"));
        m.addProperty("member_name", str(u, "name").isEmpty() ? str(u, "names") : str(u, "name"));
        m.addProperty("member_sex", Router.gender(u));
        m.addProperty("member_age", Router.age(u));
        m.addProperty("member_id_card", str(u, "icard"));
        m.addProperty("family_ID", str(u, "family_id"));
        m.addProperty("member_relation_id", relation);
        m.addProperty("member_relation", str(state.find("social_relationships", "id", relation), "name"));
        m.addProperty("member_mobile", str(u, "phone"));
        m.addProperty("member_siteid", str(u, "register_site"));
        m.addProperty("member_address", str(u, "address"));
        m.addProperty("member_state", "1");
        return m;
    }

    /** The resident's packages, each item with the uses made of it so far. */
    private JsonArray packages(JsonObject u, Router.Req r) {
        JsonArray out = new JsonArray();
        List<JsonObject> held = state.where("signed_packages", "person_id", str(u, "person_id"));
        // and the packages of the resident's accepted signings (SignArea)
        for (JsonObject signing : state.where("signings", "person_id", str(u, "person_id"))) {
            for (JsonElement id : List.of("1", "2").contains(str(signing, "signstate")) ? signing.getAsJsonArray("packages") : new JsonArray()) {
                if (held.stream().noneMatch(h -> str(h, "package_id").equals(id.getAsString()))) {
                    JsonObject h = new JsonObject();
                    h.addProperty("package_id", id.getAsString());
                    h.addProperty("end_date", str(signing, "endtime"));
                    held.add(h);
                }
            }
        }
        for (JsonObject signed : held) {
            JsonObject p = state.find("packages", "package_id", str(signed, "package_id")).deepCopy();
            p.addProperty("linkurl", r.abs(str(p, "linkurl")));
            p.addProperty("remainder", Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(signed, "end_date")))));
            for (JsonElement item : p.getAsJsonArray("items")) {
                item.getAsJsonObject().addProperty("item_use_count", uses(u, str(p, "package_id"), str(item.getAsJsonObject(), "item_id")));
            }
            out.add(p);
        }
        return out;
    }

    private int uses(JsonObject u, String packageId, String itemId) {
        int uses = 0;
        for (JsonObject res : mine(u)) {
            for (JsonElement e : holds(res) ? res.getAsJsonArray("detailitems") : new JsonArray()) {
                uses += str(e.getAsJsonObject(), "package_id").equals(packageId) && str(e.getAsJsonObject(), "item_id").equals(itemId) ? 1 : 0;
            }
        }
        return uses;
    }

    /** States 1 to 4 hold the slot and use the items; refused and cancelled ones don't. */
    private static boolean holds(JsonObject res) {
        int s = res.get("state").getAsInt();
        return s >= 1 && s <= 4;
    }

    private boolean taken(String doctorId, String time) {
        for (JsonObject res : state.where("reservations", "r_doctorid", doctorId)) {
            if (!str(res, "reservationtype").equals("3") && str(res, "r_time").equals(time) && holds(sync(res))) {
                return true;
            }
        }
        return false;
    }

    /** Fields doctor_id, date (from): the doctor's next days with the slots still free (the doctor gives the organisation). */
    private JsonElement workPlan(Router.Req r) {
        JsonObject d = doctor(r.p("doctor_id"));
        LocalDate from;
        try {
            from = LocalDate.parse(r.p("date").length() >= 10 ? r.p("date").substring(0, 10) : r.p("date"));
        } catch (RuntimeException e) {
            from = LocalDate.now();
        }
        JsonArray plan = Router.workPlan(d, from, DAYS);
        for (JsonElement e : plan) {
            JsonObject day = e.getAsJsonObject();
            for (String half : new String[]{"mor_times", "aft_times"}) {
                JsonArray free = new JsonArray();
                for (JsonElement time : day.getAsJsonArray(half)) {
                    if (!taken(str(d, "doctor_id"), str(day, "date") + " " + time.getAsString())) {
                        free.add(time);
                    }
                }
                day.add(half, free);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("work_plan", plan);
        return bean;
    }

    /** Fields doctor_id, orgid, page_index, page_size: the organisation's other doctors. */
    private JsonElement orgMembers(Router.Req r) {
        r.user();
        String org = r.p("orgid").isEmpty() ? str(doctor(r.p("doctor_id")), "org_id") : r.p("orgid");
        List<JsonObject> others = new ArrayList<>();
        for (JsonObject d : state.where("doctors", "org_id", org)) {
            if (!str(d, "doctor_id").equals(r.p("doctor_id"))) {
                others.add(d);
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("row_count", String.valueOf(others.size()));
        bean.add("Members", Router.page(others, r.num("page_index", 1), r.num("page_size", 10), d -> router.doctorInfo(d, r)));
        return bean;
    }

    /** The booking form's fields (see POSTED, serveritem for kinds 2 and 4): the reservation and its order. */
    private JsonElement add(Router.Req r, int type) {
        JsonObject u = r.user();
        JsonObject d = doctor(r.p("r_doctorid"));
        if (r.p("t_mobile").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请输入联系电话");
        }
        if (type == 3 && r.p("r_time").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请选择日期");
        }
        if (type != 3) {
            checkSlot(d, r.p("r_time"));
        }
        if (type == 2 && r.p("address").isEmpty()) {
            throw new Router.Refusal(REFUSED, "请选择上门服务地址");
        }
        String id = "RV" + state.newId();
        String now = LocalDateTime.now().format(Orders.TIME);
        JsonArray details = new JsonArray();
        double price = 0;
        if (type == 2 || type == 4) {
            JsonArray chosen;
            try {
                chosen = new JsonParser().parse(r.p("serveritem")).getAsJsonArray();
            } catch (RuntimeException e) {
                chosen = new JsonArray();
            }
            if (chosen.size() == 0) {
                throw new Router.Refusal(REFUSED, "请选择服务项目");
            }
            for (JsonElement e : chosen) {
                JsonObject item = item(u, str(e.getAsJsonObject(), "package_id"), str(e.getAsJsonObject(), "item_id"), r);
                int limit = item.get("item_limit_use").getAsInt();
                boolean free = limit == 0 || limit - item.get("item_use_count").getAsInt() > 0;
                JsonObject detail = copy(item, "package_id", "item_id", "item_name");
                detail.addProperty("id", id + "-" + (details.size() + 1));
                detail.addProperty("reservation_id", id);
                detail.addProperty("r_empi", str(u, "empi"));
                detail.addProperty("package_name", str(state.find("packages", "package_id", str(item, "package_id")), "package_name"));
                detail.addProperty("reservationtype", String.valueOf(type));
                detail.addProperty("createtime", now);
                detail.addProperty("price", Orders.price(item.get("item_price").getAsDouble()));
                detail.addProperty("isff", free ? "0" : "1");
                detail.addProperty("priceremark", free ? "服务包已包含" : "");
                details.add(detail);
                price += free ? 0 : item.get("item_price").getAsDouble();
            }
        }
        JsonObject res = new JsonObject();
        res.addProperty("id", id);
        for (String key : POSTED) {
            res.addProperty(key, r.p(key));
        }
        if (res.get("r_username").getAsString().isEmpty()) {
            res.addProperty("r_username", str(u, "names"));
        }
        res.addProperty("person_id", str(u, "person_id"));
        res.addProperty("siteid", str(u, "register_site"));
        res.addProperty("reservationtype", String.valueOf(type));
        res.addProperty("state", price > 0 ? 1 : 2);
        res.addProperty("statemark", "");
        res.addProperty("createtime", now);
        res.addProperty("accepttime", "");
        res.addProperty("canceltime", "");
        res.addProperty("price", Orders.price(price));
        res.addProperty("isff", price > 0 ? "1" : "0");
        res.addProperty("priceremark", price > 0 ? "" : type == 2 || type == 4 ? "服务包已包含" : "免费");
        res.addProperty("doctorimg", str(d, "doctor_photo"));
        res.add("detailitems", details);
        JsonObject order = Orders.create(state, u, "1", KINDS[type] + "：" + str(d, "doctor_name"), price, id);
        res.addProperty("orderno", str(order, "orderno"));
        state.list("reservations").add(res);
        Messages.push(state, str(u, "empi"), 1, 6, String.valueOf(type), id, KINDS[type] + "已提交", "您向" + str(d, "doctor_name") + "医生提交的"
                + KINDS[type] + "（" + r.p("r_time") + "）已收到" + (price > 0 ? "，请及时支付。" : "。"));
        JsonObject item = copy(res, "id", "orderno", "price");
        item.addProperty("state", str(res, "state"));
        JsonObject bean = new JsonObject();
        bean.add("item", item);
        return bean;
    }

    /** "date time": a slot of the doctor's plan in the days offered, not taken. */
    private void checkSlot(JsonObject d, String time) {
        String[] parts = time.split(" ", 2);
        LocalDate day;
        try {
            day = LocalDate.parse(parts[0]);
        } catch (RuntimeException e) {
            throw new Router.Refusal(REFUSED, "请选择预约时段");
        }
        JsonObject plan = Router.workPlan(d, day, 1).get(0).getAsJsonObject();
        List<String> slots = new ArrayList<>();
        for (JsonElement e : plan.getAsJsonArray("mor_times")) {
            slots.add(e.getAsString());
        }
        for (JsonElement e : plan.getAsJsonArray("aft_times")) {
            slots.add(e.getAsString());
        }
        if (parts.length < 2 || day.isBefore(LocalDate.now()) || !day.isBefore(LocalDate.now().plusDays(DAYS)) || !slots.contains(parts[1])) {
            throw new Router.Refusal(REFUSED, "请选择预约时段");
        }
        if (taken(str(d, "doctor_id"), time)) {
            throw new Router.Refusal(REFUSED, "该时段已被预约，请选择其他时段");
        }
    }

    /** One item of the resident's packages, with its uses. */
    private JsonObject item(JsonObject u, String packageId, String itemId, Router.Req r) {
        for (JsonElement p : packages(u, r)) {
            for (JsonElement item : p.getAsJsonObject().getAsJsonArray("items")) {
                if (str(p.getAsJsonObject(), "package_id").equals(packageId) && str(item.getAsJsonObject(), "item_id").equals(itemId)) {
                    return item.getAsJsonObject();
                }
            }
        }
        throw new Router.Refusal(REFUSED, "该服务项目不在您的服务包内");
    }

    /**
     * A reservation to be paid follows its order: paid, it is booked; cancelled (by the order
     * screens), it is cancelled.
     */
    private JsonObject sync(JsonObject res) {
        JsonObject order = Orders.byNumber(state, str(res, "orderno"));
        if (res.get("state").getAsInt() == 1 && order != null) {
            if (str(order, "order_state").equals("4")) {
                res.addProperty("state", 6);
                res.addProperty("canceltime", LocalDateTime.now().format(Orders.TIME));
            } else if (str(order, "pay_state").equals("2")) {
                res.addProperty("state", 2);
            }
        }
        return res;
    }

    /** The resident's reservations, oldest first. */
    private List<JsonObject> mine(JsonObject u) {
        List<JsonObject> list = state.where("reservations", "person_id", str(u, "person_id"));
        list.forEach(this::sync);
        return list;
    }

    /** Field id: the user's reservation. */
    private JsonObject own(Router.Req r) {
        for (JsonObject res : mine(r.user())) {
            if (str(res, "id").equals(r.p("id"))) {
                return res;
            }
        }
        throw new Router.Refusal(REFUSED, "该预约不存在");
    }

    private JsonObject json(JsonObject res, Router.Req r) {
        JsonObject j = res.deepCopy();
        j.remove("person_id");
        j.addProperty("doctorimg", r.abs(str(res, "doctorimg")));
        String endday = "";
        try {
            long days = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(res, "r_time").split(" ")[0], DateTimeFormatter.ofPattern("yyyy-M-d")));
            endday = days > 0 ? "还有" + days + "天" : days == 0 ? "今天" : "已过期";
        } catch (RuntimeException e) {
            // a time the app did not pick from a date: no countdown
        }
        j.addProperty("endday", endday);
        return j;
    }

    /** Fields type (0 every kind), pageindex, pagesize: the user's reservations, newest first. */
    private JsonElement items(Router.Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject res : mine(r.user())) {
            if (r.num("type", 0) == 0 || str(res, "reservationtype").equals(r.p("type"))) {
                rows.add(res);
            }
        }
        Collections.reverse(rows);
        JsonObject bean = new JsonObject();
        bean.addProperty("total", rows.size());
        bean.add("items", Router.page(rows, r.num("pageindex", 1), r.num("pagesize", 10), res -> json(res, r)));
        return bean;
    }

    /** Fields id, type, remark: a reservation not yet accepted is cancelled with its order. */
    private JsonElement cancel(Router.Req r) {
        JsonObject res = own(r);
        if (res.get("state").getAsInt() > 2) {
            throw new Router.Refusal(REFUSED, "该预约当前无法取消");
        }
        res.addProperty("state", 6);
        res.addProperty("statemark", r.p("remark"));
        res.addProperty("canceltime", LocalDateTime.now().format(Orders.TIME));
        JsonObject order = Orders.byNumber(state, str(res, "orderno"));
        if (order != null) {
            if (str(order, "pay_state").equals("2") && Double.parseDouble(str(order, "pay_price")) > 0) {
                order.addProperty("pay_state", "3");
            }
            order.addProperty("order_state", "4");
        }
        return null;
    }

    /** Fields id, type: a finished, refused or cancelled reservation leaves the list. */
    private JsonElement delete(Router.Req r) {
        JsonObject res = own(r);
        if (res.get("state").getAsInt() < 4) {
            throw new Router.Refusal(REFUSED, "进行中的预约不能删除");
        }
        state.list("reservations").remove(res);
        return null;
    }
}
