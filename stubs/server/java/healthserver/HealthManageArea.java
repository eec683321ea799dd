// Replacement for the app's backend, which can't be had: health management: reports, tasks for a doctor's analysis, health monitoring.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static healthserver.State.str;

/**
 * The endpoints of health management: reports, tasks for a doctor's analysis, health monitoring.
 * Reports live in the state list "reports" (id, person_id of the author, member_empi, report_type
 * 1..3, check_time "yyyy-MM-dd", check_org, report_title, report_content, report_guid: the image
 * URLs comma-joined). Tasks live in "tasks" (id, person_id, member_empi, report_type, check_time,
 * check_org, task_title, task_content, task_imgGUID, price, order_number, doctor_id, status 0
 * unpaid, 1 waiting for the doctor, 2 being analysed, 3 analysed, 4 confirmed; record_id and
 * parse_content once the doctor has written the analysis). Charts are computed from the readings
 * (Readings) and the seed's health_standards.
 */
final class HealthManageArea {
    private static final Pattern TIME = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:\\s+(\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");
    private static final String[] PERIODS = {"", "空腹", "早餐前", "早餐后", "午餐前", "午餐后", "晚餐前", "晚餐后", "睡前", "凌晨1-3时"};
    private static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("MM-dd HH:mm");

    private final State state;

    HealthManageArea(Router router, State state) {
        this.state = state;
        router.put("ResidentApp/SelectRreport", this::reports);
        router.put("ResidentApp/AddRreport", this::addReport);
        router.put("ResidentApp/SelectTaskResolution", this::tasks);
        router.put("ResidentApp/AddReleaseTask", this::addTask);
        router.put("ResidentApp/EditReleaseTask", this::editTask);
        router.put("ResidentApp/AnalysisCompleted", this::analysisCompleted);
        router.put("ResidentApp/HealthMonitoringStandard", this::standardChart);
        router.put("ResidentApp/HealthMonitoringBloodChart", this::bloodChart);
    }

    // ---- reports ----

    /** With id: that report (ReportDetailsBean); else a page of the resident's reports (ReportListBean). */
    private JsonElement reports(Router.Req r) {
        JsonObject u = r.user();
        if (!r.p("id").isEmpty()) {
            JsonObject report = own(u, "reports", r.p("id"), "该报告不存在");
            JsonObject bean = new JsonObject();
            bean.addProperty("id", str(report, "id"));
            JsonObject p = member(u, str(report, "member_empi"));
            for (String key : new String[]{"report_guid", "report_type", "report_title", "check_org", "report_content"}) {
                p.addProperty(key, str(report, key));
            }
            p.addProperty("create_time", str(report, "check_time"));
            bean.add("prescription", p);
            bean.add("imgdata", images(str(report, "report_guid"), r));
            return bean;
        }
        return list(u, "reports", "report_title", r);
    }

    /** member_empi, report_type, check_time, check_org, report_title, report_content, report_guid. */
    private JsonElement addReport(Router.Req r) {
        JsonObject u = r.user();
        JsonObject report = filled(u, r, "report_title", "report_content");
        report.addProperty("id", "P" + state.newId());
        report.addProperty("report_guid", r.p("report_guid"));
        state.list("reports").add(report);
        return null;
    }

    // ---- tasks ----

    /** With id: that task (MissionDetailsBean); else a page of the resident's tasks (ReportListBean). */
    private JsonElement tasks(Router.Req r) {
        JsonObject u = r.user();
        if (!r.p("id").isEmpty()) {
            JsonObject task = own(u, "tasks", r.p("id"), "该任务不存在");
            JsonObject p = member(u, str(task, "member_empi"));
            for (String key : new String[]{"report_type", "check_org", "task_title", "task_content", "task_imgGUID", "price",
                    "order_number", "doctor_id", "record_id", "parse_content"}) {
                p.addProperty(key, str(task, key));
            }
            JsonObject doctor = state.find("doctors", "doctor_id", str(task, "doctor_id"));
            p.addProperty("task_id", str(task, "id"));
            p.addProperty("task_status", status(task));
            p.addProperty("create_time", str(task, "check_time"));
            p.addProperty("member_name", str(doctor, "doctor_name"));
            p.addProperty("member_img_url", doctor == null ? "" : r.abs(str(doctor, "doctor_photo")));
            p.addProperty("tel", str(doctor, "doctor_mobile"));
            p.addProperty("team_name", str(state.find("teams", "team_id", str(doctor, "team_id")), "team_name"));
            JsonObject bean = new JsonObject();
            bean.add("prescription", p);
            bean.add("imgdata", images(str(task, "task_imgGUID"), r));
            return bean;
        }
        return list(u, "tasks", "task_title", r);
    }

    /**
     * member_empi, task_price, report_type, check_time, check_org, task_title, task_content,
     * task_imgGUID. For the resident's family doctor; a price makes an order (type 4) to pay.
     */
    private JsonElement addTask(Router.Req r) {
        JsonObject u = r.user();
        double price = price(r);
        JsonObject task = filled(u, r, "task_title", "task_content");
        String id = "K" + state.newId();
        task.addProperty("id", id);
        task.addProperty("task_imgGUID", r.p("task_imgGUID"));
        task.addProperty("doctor_id", str(u, "family_doctor_id"));
        task.addProperty("record_id", "");
        task.addProperty("parse_content", "");
        task.addProperty("order_number", "");
        state.list("tasks").add(task);
        return charge(u, task, price);
    }

    /** task_price, task_id, order_number: a new price for an unpaid task; answers the order to pay. */
    private JsonElement editTask(Router.Req r) {
        JsonObject u = r.user();
        JsonObject task = own(u, "tasks", r.p("task_id"), "该任务不存在");
        if (status(task) != 0) {
            throw new Router.Refusal(Router.REFUSED, "该任务已支付");
        }
        if (!str(task, "order_number").equals(r.p("order_number"))) {
            throw new Router.Refusal(Router.REFUSED, "订单不存在");
        }
        double price = price(r);
        JsonObject order = Orders.byNumber(state, str(task, "order_number"));
        if (order != null && str(order, "order_state").equals("1")) {
            order.addProperty("order_state", "4");
        }
        return charge(u, task, price);
    }

    /** task_id, record_id, doctor_id: the resident confirms the doctor's analysis. */
    private JsonElement analysisCompleted(Router.Req r) {
        JsonObject task = own(r.user(), "tasks", r.p("task_id"), "该任务不存在");
        if (status(task) != 3 || !str(task, "record_id").equals(r.p("record_id")) || !str(task, "doctor_id").equals(r.p("doctor_id"))) {
            throw new Router.Refusal(Router.REFUSED, "该任务尚未解析完成");
        }
        task.addProperty("status", 4);
        return null;
    }

    /** Sets the task's price; with a price, a new unpaid order of type 4 for it. */
    private JsonElement charge(JsonObject u, JsonObject task, double price) {
        task.addProperty("price", Orders.price(price));
        task.addProperty("status", price > 0 ? 0 : 1);
        task.addProperty("order_number", price > 0
                ? str(Orders.create(state, u, "4", str(task, "task_title"), price, str(task, "id")), "orderno") : "");
        JsonObject bean = new JsonObject();
        bean.addProperty("order_number", str(task, "order_number"));
        bean.addProperty("total_price", price);
        return bean;
    }

    /** The task's status; an unpaid task whose order has been paid waits for the doctor. */
    private int status(JsonObject task) {
        JsonObject order = Orders.byNumber(state, str(task, "order_number"));
        if (task.get("status").getAsInt() == 0 && order != null && str(order, "pay_state").equals("2")) {
            task.addProperty("status", 1);
        }
        return task.get("status").getAsInt();
    }

    private static double price(Router.Req r) {
        try {
            double price = Double.parseDouble(r.p("task_price"));
            if (price >= 0) {
                return price;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new Router.Refusal(Router.REFUSED, "请输入正确的金额");
    }

    // ---- shared by reports and tasks ----

    /** A new report or task from the request's fields, checked as the app checks them. */
    private JsonObject filled(JsonObject u, Router.Req r, String title, String content) {
        LocalDateTime time = parse(r.p("check_time"));
        String[][] checks = {
                {r.p("member_empi"), "请选择家庭成员"},
                {r.p("report_type").matches("[123]") ? "ok" : "", "请选择报告类型"},
                {time == null ? "" : "ok", "请选择检查时间"},
                {r.p("check_org"), "请输入检查机构"},
                {r.p(title), "请输入标题"},
                {r.p(content), "请输入详细内容"}};
        for (String[] check : checks) {
            if (check[0].isEmpty()) {
                throw new Router.Refusal(Router.REFUSED, check[1]);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("person_id", str(u, "person_id"));
        for (String key : new String[]{"member_empi", "report_type", "check_org", title, content}) {
            o.addProperty(key, r.p(key));
        }
        o.addProperty("check_time", time.toLocalDate().toString());
        return o;
    }

    /** The user's own report or task (by them or about them), else refused. */
    private JsonObject own(JsonObject u, String list, String id, String missing) {
        JsonObject o = state.find(list, "id", id);
        if (o == null || !mine(u, o)) {
            throw new Router.Refusal(Router.REFUSED, missing);
        }
        return o;
    }

    private static boolean mine(JsonObject u, JsonObject o) {
        return str(o, "person_id").equals(str(u, "person_id")) || str(o, "member_empi").equals(str(u, "empi"));
    }

    /** ReportListBean: the user's rows checked between begin_date and end_date, newest first, a page of pagesize. */
    private JsonElement list(JsonObject u, String list, String title, Router.Req r) {
        LocalDateTime begin = parse(r.p("begin_date"));
        LocalDateTime end = parse(r.p("end_date"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Router.objects(state.list(list))) {
            LocalDate day = LocalDate.parse(str(o, "check_time"));
            if (mine(u, o) && (begin == null || !day.isBefore(begin.toLocalDate())) && (end == null || !day.isAfter(end.toLocalDate()))) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "check_time")).reversed());
        JsonObject bean = new JsonObject();
        bean.addProperty("total", rows.size());
        bean.add("row_data", Router.page(rows, r.num("pageindex", 1), r.num("pagesize", 10), o -> {
            JsonObject row = Router.copy(o, "id", "report_type", "check_org", "price", "order_number");
            String day = str(o, "check_time");
            row.addProperty("report_title", str(o, title));
            row.addProperty("task_status", o.has("status") ? String.valueOf(status(o)) : "");
            row.addProperty("create_year", day.substring(0, 4));
            row.addProperty("create_month", day.substring(5, 7) + "月");
            return row;
        }));
        return bean;
    }

    /** The patient part of ReportDetailsBean / MissionDetailsBean: the family member the row is about. */
    private JsonObject member(JsonObject u, String empi) {
        JsonObject m = state.find("residents", "empi", empi);
        JsonObject p = new JsonObject();
        p.addProperty("own_name", str(m, "name"));
        p.addProperty("own_gender", m == null ? "" : Router.gender(m));
        p.addProperty("own_age", m == null ? "" : Router.age(m));
        p.addProperty("id_card", str(m, "icard"));
        p.addProperty("social_rela", str(state.find("social_relationships", "id", str(m, "social_relationship")), "name"));
        return p;
    }

    private static JsonArray images(String urls, Router.Req r) {
        JsonArray list = new JsonArray();
        for (String url : urls.split(",")) {
            if (!url.trim().isEmpty()) {
                JsonObject img = new JsonObject();
                img.addProperty("Img", r.abs(url.trim()));
                list.add(img);
            }
        }
        return list;
    }

    // ---- health monitoring ----

    /** type, dimension (1 today, 2 the last 7 days, 3 the last 30 days), begin_date, end_date: HealthMonitoringStandardBean. */
    private JsonElement standardChart(Router.Req r) {
        JsonObject u = r.user();
        String type = r.p("type");
        JsonObject standard = state.find("health_standards", "type", type);
        double[] range = range(u, type, standard);
        JsonArray x = new JsonArray();
        double high = Double.NEGATIVE_INFINITY;
        double low = Double.POSITIVE_INFINITY;
        for (JsonObject reading : window(u, type, r)) {
            double value = Double.parseDouble(str(reading, "value"));
            high = Math.max(high, value);
            low = Math.min(low, value);
            int period = parsePeriod(str(reading, "period"));
            JsonObject item = point(reading);
            item.addProperty("title", type.equals("1") ? PERIODS[period] + "血糖" : str(standard, "indi_name"));
            item.addProperty("index_value", str(reading, "value"));
            item.addProperty("indicator_trend", range == null ? "" : trend(value > range[0], value < range[1]));
            item.addProperty("data_sources", str(reading, "source").equals("device") ? "2" : "1");
            x.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("xitems", x);
        bean.add("yitems", x.size() == 0 ? new JsonArray() : range != null ? bounds(number(range[0]), number(range[1]))
                : bounds(number(high), number(low)));
        return bean;
    }

    /** dimension, begin_date, end_date: HealthMonitoringBloodPressureBean from the blood-pressure readings (type 3). */
    private JsonElement bloodChart(Router.Req r) {
        JsonObject u = r.user();
        JsonObject standard = state.find("health_standards", "type", "3");
        String[] max = str(standard, "max").split("/");
        String[] min = str(standard, "min").split("/");
        JsonArray x = new JsonArray();
        for (JsonObject reading : window(u, "3", r)) {
            if (str(reading, "value2").isEmpty()) {
                continue;
            }
            double systolic = Double.parseDouble(str(reading, "value"));
            double diastolic = Double.parseDouble(str(reading, "value2"));
            JsonObject item = point(reading);
            item.addProperty("title", str(standard, "indi_name"));
            item.addProperty("systolic_index_value", str(reading, "value"));
            item.addProperty("diastolic_index_value", str(reading, "value2"));
            item.addProperty("indicator_trend", max.length < 2 || min.length < 2 ? ""
                    : trend(systolic > Double.parseDouble(max[0]) || diastolic > Double.parseDouble(max[1]),
                    systolic < Double.parseDouble(min[0]) || diastolic < Double.parseDouble(min[1])));
            item.addProperty("data_sources", str(reading, "source").equals("device") ? 2 : 1);
            x.add(item);
        }
        JsonObject bean = new JsonObject();
        bean.add("xitems", x);
        bean.add("yitems", x.size() == 0 ? new JsonArray() : bounds(str(standard, "max"), str(standard, "min")));
        return bean;
    }

    /** The resident's readings of this type in the request's time window, oldest first. */
    private List<JsonObject> window(JsonObject u, String type, Router.Req r) {
        LocalDate today = LocalDate.now();
        int days = r.num("dimension", 1) == 3 ? 30 : r.num("dimension", 1) == 2 ? 7 : 1;
        LocalDateTime begin = parse(r.p("begin_date"));
        LocalDateTime end = parse(r.p("end_date"));
        LocalDateTime from = begin != null ? begin : today.minusDays(days - 1).atStartOfDay();
        LocalDateTime to = (end != null ? end.toLocalDate() : today).plusDays(1).atStartOfDay();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reading : Readings.of(state, str(u, "empi"), type)) {
            LocalDateTime time = parse(str(reading, "time"));
            if (time != null && !time.isBefore(from) && time.isBefore(to)) {
                found.add(reading);
            }
        }
        found.sort(Comparator.comparing((JsonObject reading) -> parse(str(reading, "time"))));
        return found;
    }

    /** The point's time as the chart shows it. */
    private static JsonObject point(JsonObject reading) {
        JsonObject item = new JsonObject();
        item.addProperty("time", parse(str(reading, "time")).format(SHOWN));
        item.addProperty("pid", str(reading, "time"));
        item.addProperty("spid", str(reading, "time"));
        item.addProperty("tpid", str(reading, "time"));
        return item;
    }

    /**
     * The normal range {upper, lower} of an indicator for this resident: the seed's, or for weight
     * the standard weight from height and sex ((cm − 80) × 70% for men, (cm − 70) × 60% for
     * women) ± 10%; null when there is none.
     */
    private static double[] range(JsonObject u, String type, JsonObject standard) {
        try {
            if (type.equals("6")) {
                double height = Double.parseDouble(str(u, "height"));
                double weight = "1".equals(Router.gender(u)) ? (height - 80) * 0.7 : (height - 70) * 0.6;
                return new double[]{weight * 1.1, weight * 0.9};
            }
            return new double[]{Double.parseDouble(str(standard, "max")), Double.parseDouble(str(standard, "min"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String trend(boolean high, boolean low) {
        return high ? "偏高" : low ? "偏低" : "正常";
    }

    /** yitems: the upper bound first, then the lower. */
    private static JsonArray bounds(String upper, String lower) {
        JsonArray y = new JsonArray();
        for (String a1 : new String[]{upper, lower}) {
            JsonObject item = new JsonObject();
            item.addProperty("a1", a1);
            y.add(item);
        }
        return y;
    }

    private static String number(double value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }

    private static int parsePeriod(String period) {
        return period.matches("[1-9]") ? Integer.parseInt(period) : 0;
    }

    /** "2024-5-6", "2024-05-06 9:5", "2024-05-06 09:05:00" …; null when it is none of these. */
    static LocalDateTime parse(String text) {
        Matcher m = TIME.matcher(text.trim());
        if (!m.matches()) {
            return null;
        }
        try {
            return LocalDateTime.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)),
                    m.group(4) == null ? 0 : Integer.parseInt(m.group(4)), m.group(5) == null ? 0 : Integer.parseInt(m.group(5)),
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)));
        } catch (java.time.DateTimeException e) {
            return null;
        }
    }
}
