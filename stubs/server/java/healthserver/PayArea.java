// Replacement for the app's backend, which can't be had: paying orders, clinic bills, my orders.
package healthserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import healthserver.Router.Req;

import static healthserver.Router.REFUSED;
import static healthserver.State.str;

/**
 * The endpoints of paying orders, the clinic bills and my orders. Starting a payment only hands
 * out what the payment app needs (an Alipay order string, a WeChat pay request); no payment
 * platform tells this server of a payment, so an order stays unpaid. Clinic bills live in the
 * seed list "clinic_bills" (icard, invoice_no, his_orgid, his_orgname, his_paytype "1" WeChat /
 * "2" Alipay, items, pay_state 1 unpaid / 2 paid); paying some makes an order of type 5 whose
 * keyid holds their numbers.
 */
final class PayArea {
    private static final String[] STATE_NAMES = {"", "待支付", "已支付", "已结束", "已取消"};
    /** The merchant accounts and signing key this server signs pay requests with. */
    private static final String ALIPAY_APP_ID = "2017000000000001";
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String WECHAT_PARTNER_ID = "1900000001";
    private static final String SIGN_KEY = UUID.randomUUID().toString();

    private final State state;

    PayArea(Router router, State state) {
        this.state = state;
        router.put("ResidentApp/MyOrder", this::myOrders);
        router.put("OrderAPI/GetOrderInfoById", r -> {
            JsonObject bean = new JsonObject();
            bean.add("item", Router.copy(order(r), "orderno", "createtime", "ordertitle", "pay_price", "pay_state",
                    "order_state", "order_type"));
            return bean;
        });
        router.put("OrderAPI/CancelOrderById", this::cancel);
        router.put("OrderAPI/OrderAppPayStart", r -> payInfo(payable(order(r)), r.num("paytype", 0)));
        router.put("ResidentApp/GetClinicPayItems", this::bills);
        router.put("ResidentApp/OrderAppPayStart", this::payBills);
    }

    /** Fields pageindex, pagesize, state (0 all, else order_state), order_type (0 all): newest first. */
    private JsonElement myOrders(Req r) {
        int wantState = r.num("state", 0);
        int wantType = r.num("order_type", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : state.where("orders", "person_id", str(r.user(), "person_id"))) {
            if ((wantState == 0 || str(o, "order_state").equals(String.valueOf(wantState)))
                    && (wantType == 0 || str(o, "order_type").equals(String.valueOf(wantType)))) {
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createtime")).reversed());
        JsonObject bean = new JsonObject();
        bean.addProperty("total", rows.size());
        bean.add("item", Router.page(rows, r.num("pageindex", 1), r.num("pagesize", 10), o -> {
            JsonObject item = Router.copy(o, "id", "ordertitle");
            item.addProperty("order_statename", STATE_NAMES[Integer.parseInt(str(o, "order_state"))]);
            item.addProperty("order_years", str(o, "createtime").substring(0, 4));
            item.addProperty("order_month", str(o, "createtime").substring(5, 10));
            return item;
        }));
        return bean;
    }

    /** The user's order named by the field orderid or orderno. */
    private JsonObject order(Req r) {
        String person = str(r.user(), "person_id");
        for (JsonObject o : state.where("orders", "person_id", person)) {
            if (str(o, "id").equals(r.p("orderid")) || str(o, "orderno").equals(r.p("orderno"))) {
                return o;
            }
        }
        throw new Router.Refusal(REFUSED, "订单不存在");
    }

    private JsonElement cancel(Req r) {
        JsonObject o = order(r);
        if (!str(o, "order_state").equals("1")) {
            throw new Router.Refusal(REFUSED, "该订单不能取消");
        }
        o.addProperty("order_state", "4");
        return null;
    }

    private static JsonObject payable(JsonObject o) {
        if (str(o, "order_state").equals("4")) {
            throw new Router.Refusal(REFUSED, "订单已取消");
        }
        if (!str(o, "pay_state").equals("1") || !str(o, "order_state").equals("1")) {
            throw new Router.Refusal(REFUSED, "订单已支付");
        }
        return o;
    }

    /** paystr: for Alipay (2) the signed order string, for WeChat (1) the fields of its pay request. */
    private JsonElement payInfo(JsonObject o, int paytype) {
        JsonObject bean = new JsonObject();
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        if (paytype == 2) {
            String content = "{\"out_trade_no\":\"" + str(o, "orderno") + "\",\"total_amount\":\"" + str(o, "pay_price")
                    + "\",\"subject\":\"" + str(o, "ordertitle") + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            String unsigned = "app_id=" + ALIPAY_APP_ID + "&biz_content=" + content + "&charset=utf-8&method=alipay.trade.app.pay"
                    + "&sign_type=MD5&timestamp=" + LocalDateTime.now().format(Orders.TIME) + "&version=1.0";
            bean.addProperty("paystr", encode(unsigned) + "&sign=" + sign(unsigned));
        } else if (paytype == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", WECHAT_APP_ID);
            wx.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("partnerid", WECHAT_PARTNER_ID);
            wx.addProperty("prepayid", "wx" + now + str(o, "orderno"));
            wx.addProperty("timestamp", now);
            StringBuilder unsigned = new StringBuilder();
            for (String key : wx.keySet()) {
                unsigned.append(key).append('=').append(str(wx, key)).append('&');
            }
            wx.addProperty("sign", sign(unsigned + "key=" + SIGN_KEY).toUpperCase());
            bean.add("paystr", wx);
        } else {
            throw new Router.Refusal(REFUSED, "请选择支付方式");
        }
        return bean;
    }

    private static String encode(String query) {
        StringBuilder out = new StringBuilder();
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            out.append(out.length() == 0 ? "" : "&").append(pair, 0, eq + 1)
                    .append(URLEncoder.encode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out.toString();
    }

    private static String sign(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest((text + SIGN_KEY).getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Field icard: the unpaid bills of the logged-in resident's ID card. */
    private JsonElement bills(Req r) {
        r.user();
        JsonArray items = new JsonArray();
        for (JsonObject b : state.where("clinic_bills", "icard", r.p("icard"))) {
            if (str(b, "pay_state").equals("1")) {
                items.add(Router.copy(b, "doctor_name", "section", "invoice_data", "siteid", "invoice_no", "his_personid",
                        "his_orgname", "his_orgid", "his_paytype", "items"));
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("invoiceitems", items);
        return bean;
    }

    /**
     * JSON fields invoicenos ("A;B"), paytype, his_orgid, his_orgname, token: the bills of one
     * hospital, paid with one of its ways, as one order (the same bills again: the same order).
     */
    private JsonElement payBills(Req r) {
        JsonObject user = r.user();
        double total = 0;
        for (String no : r.p("invoicenos").split(";")) {
            JsonObject b = state.find("clinic_bills", "invoice_no", no);
            if (b == null || !str(b, "icard").equals(str(user, "icard")) || !str(b, "pay_state").equals("1")) {
                throw new Router.Refusal(REFUSED, "单据不存在或已支付");
            }
            if (!str(b, "his_orgid").equals(r.p("his_orgid"))) {
                throw new Router.Refusal(REFUSED, "不同的就诊医院不能一起付款");
            }
            if (!str(b, "his_paytype").contains(r.p("paytype"))) {
                throw new Router.Refusal(REFUSED, "该医院不支持此支付方式");
            }
            for (JsonElement item : b.getAsJsonArray("items")) {
                total += item.getAsJsonObject().get("price").getAsDouble();
            }
        }
        JsonObject order = null;
        for (JsonObject o : state.where("orders", "keyid", r.p("invoicenos"))) {
            if (str(o, "person_id").equals(str(user, "person_id")) && str(o, "order_type").equals("5") && str(o, "order_state").equals("1")) {
                order = o;
            }
        }
        if (order == null) {
            order = Orders.create(state, user, "5", "门诊缴费：" + r.p("his_orgname"), Math.round(total * 100) / 100.0, r.p("invoicenos"));
        }
        return payInfo(order, r.num("paytype", 0));
    }
}
