// Replacement for the app's backend, which can't be had: the residents' readings (typed in or from a device).
package healthserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static healthserver.State.str;

/**
 * Readings live in the state list "readings": empi, type (the app's indicator codes: 1 blood
 * sugar, 3 blood pressure, 5 temperature, 6 weight, 8 SpO2), value (systolic for blood
 * pressure), value2 (diastolic, else ""), time "yyyy-MM-dd HH:mm:ss", period, source
 * ("manual" or "device").
 */
final class Readings {
    private final State state;

    Readings(Router router, State state) {
        this.state = state;
        router.put("ResidentApp/ResidentsIndicators", this::indicators);
        router.put("ResidentApp/ResidentsBloodPressure", this::bloodPressure);
    }

    /** Typed in: type, index_value, time, period. From a device: check_type, check_value (3 and 4 are one blood pressure's systolic and diastolic). */
    private JsonElement indicators(Router.Req r) {
        JsonObject u = r.user();
        if (r.p("check_type").isEmpty()) {
            add(u, r.p("type"), number(r.p("index_value")), "", r.p("time"), r.p("period"), "manual");
            return null;
        }
        String type = r.p("check_type");
        String value = number(r.p("check_value"));
        if (type.equals("3") || type.equals("4")) {
            // the monitor's systolic (3) and diastolic (4) come as two uploads, in either order
            String field = type.equals("3") ? "value" : "value2";
            for (JsonObject last : of(state, str(u, "empi"), "3")) {
                if (str(last, "source").equals("device") && str(last, field).isEmpty()) {
                    last.addProperty(field, value);
                    return null;
                }
            }
            add(u, "3", type.equals("3") ? value : "", type.equals("4") ? value : "", "", "", "device");
            return null;
        }
        add(u, type, value, "", "", "", "device");
        return null;
    }

    /** type, diastolic_index_value, systolic_index_value, time, period. */
    private JsonElement bloodPressure(Router.Req r) {
        add(r.user(), "3", number(r.p("systolic_index_value")), number(r.p("diastolic_index_value")), r.p("time"), r.p("period"), "manual");
        return null;
    }

    private void add(JsonObject u, String type, String value, String value2, String time, String period, String source) {
        if (type.isEmpty()) {
            throw new Router.Refusal(Router.REFUSED, "请选择指标类型");
        }
        JsonObject reading = new JsonObject();
        reading.addProperty("empi", str(u, "empi"));
        reading.addProperty("type", type);
        reading.addProperty("value", value);
        reading.addProperty("value2", value2);
        // kept as the parsed time ("2026-12-5 6:5" as "2026-12-05 06:05:00"), so that readings sort by time
        LocalDateTime sent = HealthManageArea.parse(time);
        reading.addProperty("time", (sent == null ? LocalDateTime.now() : sent).format(Orders.TIME));
        reading.addProperty("period", period);
        reading.addProperty("source", source);
        state.list("readings").add(reading);
    }

    private static String number(String value) {
        try {
            Double.parseDouble(value);
            return value;
        } catch (NumberFormatException e) {
            throw new Router.Refusal(Router.REFUSED, "请输入正确的数值");
        }
    }

    /** This resident's readings of one type, newest first. */
    static List<JsonObject> of(State state, String empi, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reading : state.where("readings", "empi", empi)) {
            if (str(reading, "type").equals(type)) {
                found.add(reading);
            }
        }
        found.sort(Comparator.comparing((JsonObject reading) -> str(reading, "time")).reversed());
        return found;
    }
}
