// Replacement for the app's backend, which can't be had: the Health tab: key indicators, the health-record timeline, report browsing.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import static healthserver.Router.esc;
import static healthserver.Router.html;
import static healthserver.State.str;

/**
 * The endpoints of the Health tab: key indicators, the health-record timeline, report browsing.
 * Indicator series come from the readings (Readings) and the reference ranges of
 * health_standards; records from health_records (empi, row_id, item_type, date, org_name,
 * question_name, prescription, examine, inspection).
 */
final class HealthArea {
    /** Readings on one chart page, records on one timeline page. */
    static final int CHART_PAGE = 7;
    static final int RECORD_PAGE = 5;
    /** The record types the timeline's tabs send as item_type. */
    static final Map<String, String> RECORD_TYPES = Map.of(
            "F4DA8ED2-5033-47EB-A08F-E442A5E65DAB", "门诊记录",
            "EC3E41BF-BACD-46BA-9D3C-E2493D73C1DF", "住院记录",
            "6B7FA429-E724-401D-AAF7-47315901A53C", "体检记录",
            "EBCC89D1-88CF-4302-9FF7-FF4E29F4A44A", "出院记录");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-M-d");

    private final State state;

    HealthArea(Router router, State state) {
        this.state = state;
        router.put("ResidentApp/GetUserMetrics", this::metrics);
        router.put("ResidentApp/BloodChart", this::bloodChart);
        router.put("ResidentApp/GetUserKeyIndicators", this::keyIndicators);
        router.put("ResidentApp/HealthView", this::healthView);
        router.page("/Views/EHR/EHR_Home.html", this::healthViewPage);
        router.page("/ResidentApp/Health/Record", this::recordPage);
    }

    /** Field doctor_id (the family doctor): one metric per standard the resident has readings of. */
    private JsonElement metrics(Router.Req r) {
        JsonObject u = r.user();
        if (r.p("doctor_id").isEmpty() || !r.p("doctor_id").equals(str(u, "family_doctor_id"))) {
            throw new Router.Refusal(Router.REFUSED, "您尚未签约该医生");
        }
        List<JsonObject> standards = Router.objects(state.list("health_standards"));
        standards.sort(Comparator.comparing(s -> str(s, "indi_id")));
        JsonArray metrics = new JsonArray();
        for (JsonObject s : standards) {
            if (!Readings.of(state, str(u, "empi"), str(s, "type")).isEmpty()) {
                JsonObject m = Router.copy(s, "indi_id", "indi_name");
                m.addProperty("empi", str(u, "empi"));
                m.addProperty("doctor_id", r.p("doctor_id"));
                metrics.add(m);
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("UserMetrics", metrics);
        return bean;
    }

    /** Field page: blood pressure readings with both values; basic_data is [highest systolic, lowest diastolic]. */
    private JsonElement bloodChart(Router.Req r) {
        JsonObject s = state.find("health_standards", "type", "3");
        JsonArray chart = new JsonArray();
        for (JsonObject reading : chartPage(r, "3")) {
            double sys = Double.parseDouble(str(reading, "value"));
            double dia = Double.parseDouble(str(reading, "value2"));
            JsonObject point = new JsonObject();
            point.addProperty("systolic_pressure", str(reading, "value"));
            point.addProperty("diastolic_pressure", str(reading, "value2"));
            point.addProperty("time", str(reading, "time"));
            point.addProperty("title", "血压");
            int systolic = compare(sys, part(s, "min", 0), part(s, "max", 0));
            int diastolic = compare(dia, part(s, "min", 1), part(s, "max", 1));
            remind(point, "血压", Math.max(systolic, diastolic) > 0 ? 1 : Math.min(systolic, diastolic));
            chart.add(point);
        }
        JsonObject bean = new JsonObject();
        bean.add("basic_data", basic(part(s, "max", 0), part(s, "min", 1)));
        bean.add("blood_chart", chart);
        return bean;
    }

    /** Fields type, page: one indicator's readings; basic_data is [max, min] when the standard has a range. */
    private JsonElement keyIndicators(Router.Req r) {
        JsonObject s = state.find("health_standards", "type", r.p("type"));
        String name = str(s, "indi_name");
        JsonArray values = new JsonArray();
        for (JsonObject reading : chartPage(r, r.p("type"))) {
            JsonObject point = new JsonObject();
            point.addProperty("blood_sugar", str(reading, "value"));
            point.addProperty("time", str(reading, "time"));
            point.addProperty("title", name);
            remind(point, name, compare(Double.parseDouble(str(reading, "value")), str(s, "min"), str(s, "max")));
            values.add(point);
        }
        JsonObject bean = new JsonObject();
        bean.add("basic_data", basic(str(s, "max"), str(s, "min")));
        bean.add("blood_glucose", values);
        return bean;
    }

    /** Page 'page' of the resident's readings of a type, newest page first, each page in time order. */
    private List<JsonObject> chartPage(Router.Req r, String type) {
        List<JsonObject> readings = new ArrayList<>();
        for (JsonObject reading : Readings.of(state, str(r.user(), "empi"), type)) {
            if (!type.equals("3") || !str(reading, "value2").isEmpty()) {
                readings.add(reading);
            }
        }
        int from = Math.min(readings.size(), (Math.max(1, r.num("page", 1)) - 1) * CHART_PAGE);
        List<JsonObject> page = new ArrayList<>(readings.subList(from, Math.min(readings.size(), from + CHART_PAGE)));
        Collections.reverse(page);
        return page;
    }

    /** -1 below min, 1 above max, else 0 (also when the range is unknown). */
    private static int compare(double value, String min, String max) {
        return !min.isEmpty() && value < Double.parseDouble(min) ? -1 : !max.isEmpty() && value > Double.parseDouble(max) ? 1 : 0;
    }

    /** Part i of a "systolic/diastolic" bound. */
    private static String part(JsonObject standard, String key, int i) {
        String[] parts = str(standard, key).split("/");
        return i < parts.length ? parts[i] : "";
    }

    private static void remind(JsonObject point, String name, int level) {
        point.addProperty("suggest", level == 0 ? "0" : "1");
        point.addProperty("friendly_reminder", name + (level > 0 ? "偏高，请遵医嘱复查" : level < 0 ? "偏低，请遵医嘱复查" : "正常，请继续保持"));
    }

    private static JsonArray basic(String max, String min) {
        JsonArray basic = new JsonArray();
        if (!max.isEmpty() && !min.isEmpty()) {
            for (String bound : new String[]{max, min}) {
                JsonObject a = new JsonObject();
                a.addProperty("a1", bound);
                basic.add(a);
            }
        }
        return basic;
    }

    /** Fields item_type ("" for all), begin_date, end_date ("yyyy-M-d", "" for open), page (from 1). */
    private JsonElement healthView(Router.Req r) {
        List<JsonObject> records = records(str(r.user(), "empi"), r.p("item_type"), r.p("begin_date"), r.p("end_date"));
        JsonObject bean = new JsonObject();
        bean.add("HealthViewAll", Router.page(records, r.num("page", 1), RECORD_PAGE, h -> {
            JsonObject item = Router.copy(h, "row_id", "org_name", "question_name", "prescription", "examine", "inspection");
            item.addProperty("item_type", RECORD_TYPES.getOrDefault(str(h, "item_type"), ""));
            item.addProperty("record_years", str(h, "date").substring(0, 4));
            item.addProperty("record_month", str(h, "date").substring(5, 7));
            item.addProperty("content_url", r.base + "ResidentApp/Health/Record?id=" + str(h, "row_id"));
            return item;
        }));
        return bean;
    }

    /** The resident's records of a type within the dates, newest first. */
    private List<JsonObject> records(String empi, String type, String begin, String end) {
        LocalDate from = day(begin, LocalDate.MIN);
        LocalDate to = day(end, LocalDate.MAX);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject h : state.where("health_records", "empi", empi)) {
            LocalDate date = LocalDate.parse(str(h, "date"));
            if ((type.isEmpty() || str(h, "item_type").equals(type)) && !date.isBefore(from) && !date.isAfter(to)) {
                found.add(h);
            }
        }
        found.sort(Comparator.comparing((JsonObject h) -> str(h, "date")).reversed());
        return found;
    }

    private static LocalDate day(String text, LocalDate otherwise) {
        try {
            return text.isEmpty() ? otherwise : LocalDate.parse(text, DAY);
        } catch (DateTimeParseException e) {
            throw new Router.Refusal(Router.REFUSED, "日期格式错误");
        }
    }

    /**
     * 健康视图: the resident's record, the records (within begin_date and end_date, which the app's
     * 筛选 menu lets the page ask for through AppSlectDate()), and the bridge calls: the nickname,
     * real-name authentication for a record while unverified, a nearby doctor to consult.
     */
    private String healthViewPage(Router.Req r) {
        JsonObject u = state.find("residents", "empi", r.p("empi"));
        if (u == null || str(u, "icard").isEmpty()) {
            return html("健康视图", "<p>未找到健康档案</p>");
        }
        boolean verified = str(u, "verified").equals("1");
        StringBuilder list = new StringBuilder();
        for (JsonObject h : records(str(u, "empi"), "", r.p("begin_date"), r.p("end_date"))) {
            String line = esc(str(h, "date") + " " + RECORD_TYPES.getOrDefault(str(h, "item_type"), "") + " " + str(h, "question_name"));
            list.append("<li>").append(verified ? "<a href=\"" + r.base + "ResidentApp/Health/Record?id=" + esc(str(h, "row_id")) + "\">" + line + "</a>"
                    : line + " <a href=\"javascript:healthView.openAuthenticationActivity('" + esc(str(h, "row_id")) + "')\">实名认证后查看</a>").append("</li>");
        }
        return html("健康视图", "<p>姓名：" + esc(str(u, "name")) + "</p><p>性别：" + ("1".equals(Router.gender(u)) ? "男" : "女")
                + "</p><p>年龄：" + Router.age(u) + "</p><p>身高：" + esc(str(u, "height")) + " cm</p><p>体重：" + esc(str(u, "weight"))
                + " kg</p><p>住址：" + esc(str(u, "address")) + "</p><p>昵称：<input id=\"nickname\" value=\"" + esc(str(u, "names"))
                + "\"><button onclick=\"healthView.modifyPersonalInfo(document.getElementById('nickname').value)\">保存</button></p>"
                + "<form id=\"filter\" style=\"display:none\"><input type=\"hidden\" name=\"empi\" value=\"" + esc(str(u, "empi"))
                + "\"><input type=\"date\" name=\"begin_date\"> 至 <input type=\"date\" name=\"end_date\"> <button>筛选</button></form>"
                + (list.length() == 0 ? "<p>暂无健康记录</p>" : "<ul>" + list + "</ul>")
                + "<p><a href=\"javascript:healthView.openNearDoctorActivity()\">咨询附近的家庭医生</a></p>"
                + "<script>function AppSlectDate(){document.getElementById('filter').style.display='block';}</script>");
    }

    /** One record (id), titled with its type. */
    private String recordPage(Router.Req r) {
        JsonObject h = state.find("health_records", "row_id", r.p("id"));
        if (h == null) {
            return html("健康记录", "<p>该记录不存在</p>");
        }
        return html(RECORD_TYPES.getOrDefault(str(h, "item_type"), "健康记录"), "<p>日期：" + esc(str(h, "date")) + "</p><p>机构："
                + esc(str(h, "org_name")) + "</p><p>诊断：" + esc(str(h, "question_name")) + "</p><p>处方：" + esc(str(h, "prescription"))
                + "</p><p>检查：" + esc(str(h, "examine")) + "</p><p>检验：" + esc(str(h, "inspection")) + "</p>");
    }
}
