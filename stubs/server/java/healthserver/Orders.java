// Replacement for the app's backend, which can't be had: the orders that bookings, packages and tasks make.
package healthserver;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static healthserver.State.str;

/**
 * Orders live in the state list "orders". order_type: 1 a reservation, 2 a service package,
 * 4 a task for a doctor's analysis, other values anything else. pay_state: 1 unpaid, 2 paid,
 * 3 refunded. order_state, as MyOrderActivity filters by it: 1 to be paid, 2 paid, 3 ended,
 * 4 cancelled.
 */
final class Orders {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Orders() {
    }

    /** A new order of this resident; one that costs nothing is paid at once. */
    static JsonObject create(State state, JsonObject user, String type, String title, double price, String keyid) {
        String id = state.newId();
        JsonObject o = new JsonObject();
        o.addProperty("id", "O" + id);
        o.addProperty("orderno", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + id);
        o.addProperty("person_id", str(user, "person_id"));
        o.addProperty("empi", str(user, "empi"));
        o.addProperty("ordertitle", title);
        o.addProperty("order_type", type);
        o.addProperty("pay_price", price(price));
        o.addProperty("pay_state", price > 0 ? "1" : "2");
        o.addProperty("order_state", price > 0 ? "1" : "2");
        o.addProperty("createtime", LocalDateTime.now().format(TIME));
        o.addProperty("keyid", keyid);
        state.list("orders").add(o);
        return o;
    }

    /** The order with this number, or null. */
    static JsonObject byNumber(State state, String orderno) {
        return state.find("orders", "orderno", orderno);
    }

    /** A price as the app shows it: "0", "120", "12.5". */
    static String price(double price) {
        return price == Math.rint(price) ? String.valueOf((long) price) : String.valueOf(price);
    }
}
