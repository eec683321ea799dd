// Replacement for the app's backend, which can't be had: my devices and their data.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static healthserver.State.str;

/**
 * The endpoints of my devices and their data. Bound devices live in the state list "devices":
 * person_id, device_name, device_mac, device_pass. Device readings are the "readings" with source
 * "device" (see Readings).
 */
final class DeviceArea {
    private final State state;

    DeviceArea(Router router, State state) {
        this.state = state;
        router.put("ResidentApp/MyDevice", this::myDevice);
        router.put("ResidentApp/BluetoothDevice", this::bind);
        router.put("ResidentApp/GetUserIndiData", this::deviceData);
    }

    /** personal_id (the user's): the devices bound to it. */
    private JsonElement myDevice(Router.Req r) {
        JsonArray items = new JsonArray();
        for (JsonObject d : state.where("devices", "person_id", owner(r))) {
            items.add(Router.copy(d, "device_name", "device_mac", "device_pass"));
        }
        JsonObject data = new JsonObject();
        data.add("items", items);
        return data;
    }

    /** personal_id, device_name, device_pass, device_mac: binds it, or renews the binding of that MAC. */
    private JsonElement bind(Router.Req r) {
        String mac = r.p("device_mac").toUpperCase();
        if (!mac.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}")) {
            throw new Router.Refusal(Router.REFUSED, "设备地址不正确");
        }
        String person = owner(r);
        JsonObject device = null;
        for (JsonObject d : state.where("devices", "person_id", person)) {
            if (str(d, "device_mac").equals(mac)) {
                device = d;
            }
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("person_id", person);
            device.addProperty("device_mac", mac);
            state.list("devices").add(device);
        }
        device.addProperty("device_name", r.p("device_name"));
        device.addProperty("device_pass", r.p("device_pass"));
        return null;
    }

    /**
     * pageindex, pagesize, begin_date, end_date ("yyyy-MM-dd", "" = no bound): the user's device
     * readings, newest first; a blood pressure gives a systolic (3) and a diastolic (4) row.
     */
    private JsonElement deviceData(Router.Req r) {
        String empi = str(r.user(), "empi");
        String begin = r.p("begin_date");
        String end = r.p("end_date");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reading : state.where("readings", "empi", empi)) {
            String day = str(reading, "time").substring(0, 10);
            if (!str(reading, "source").equals("device") || day.compareTo(begin) < 0 || !end.isEmpty() && day.compareTo(end) > 0) {
                continue;
            }
            rows.add(row(reading, str(reading, "type"), str(reading, "value")));
            if (!str(reading, "value2").isEmpty()) {
                rows.add(row(reading, "4", str(reading, "value2")));
            }
        }
        rows.sort(Comparator.comparing((JsonObject row) -> str(row, "checktime")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("total", rows.size());
        data.add("items", Router.page(rows, r.num("pageindex", 1), r.num("pagesize", 10), row -> row));
        return data;
    }

    private static JsonObject row(JsonObject reading, String type, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("indi_type", Integer.parseInt(type));
        row.addProperty("check_value", value);
        row.addProperty("checktime", str(reading, "time"));
        return row;
    }

    /** The person asked for: only the logged-in user. */
    private String owner(Router.Req r) {
        String person = str(r.user(), "person_id");
        if (!r.p("personal_id").equals(person)) {
            throw new Router.Refusal(Router.REFUSED, "没有该居民的设备");
        }
        return person;
    }
}
