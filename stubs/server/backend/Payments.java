// Stand-in for the app's API server: Ping++ charges, balance payments, reschedule payments, recharge and invoices.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import haha.client.bean.Charge;
import haha.client.bean.HistoryBean;
import haha.client.bean.Invoice;

import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.time;

/** Payment routes (PayApi, MeApi.getHistory): Ping++ charges are kept unpaid; balance payments take the money and answer "Success". */
final class Payments {
    private Payments() {
    }

    static void register(Backend b) {
        String[][] kinds = {{"yards", "yard_orders", "场地预订", "1"}, {"trains", "train_orders", "培训报名", "2"}, {"shares", "share_orders", "约球", "3"}};
        for (String[] kind : kinds) {
            b.route("POST", "/api/charge/" + kind[0], r -> {
                JsonObject user = r.user();
                JsonObject order = payable(b, user, kind[1], r.number("paymentable_id", -1));
                return charge(b, user, bill(kind[0], num(order, "id"), num(order, "amount"), str(order, "order_no")), r.get("channel"), kind[2]);
            });
            // Takes the price from the balance (Backend.record refuses with "余额不足" when it falls short).
            b.route("POST", "/api/orders/balance/pay/" + kind[0], r -> {
                JsonObject user = r.user();
                JsonObject order = payable(b, user, kind[1], r.number("paymentable_id", -1));
                b.record(user, -num(order, "amount"), Integer.parseInt(kind[3]));
                Orders.paid(order, num(order, "amount"), Orders.BALANCE);
                return b.ok("Success");
            });
        }
        b.route("POST", "/api/charge/recharge", r -> {
            JsonObject user = r.user();
            return charge(b, user, bill("recharge", num(user, "id"), r.number("amount", 0), ""), r.get("channel"), "余额充值");
        });
        // The reschedule charge keeps the new date and slots, to apply them once paid.
        b.route("POST", "/api/orders/yards/{id}/resign/charge", r -> {
            JsonObject order = Orders.resignable(b, r);
            Venues.Pick pick = Orders.resignPick(b, r, order);
            JsonObject stored = bill("resign", num(order, "id"), Orders.due(order, pick), str(order, "order_no"));
            stored.addProperty("date", pick.day);
            stored.add("yards", pick.slots);
            return charge(b, r.user(), stored, r.get("channel"), "场地改签");
        });
        b.route("POST", "/api/orders/yards/{id}/resign/balance", r -> {
            JsonObject user = r.user();
            JsonObject order = Orders.resignable(b, r);
            Venues.Pick pick = Orders.resignPick(b, r, order);
            int due = Orders.due(order, pick);
            if (due > 0) b.record(user, -due, 1);
            order.addProperty("date", pick.day);
            order.add("yards", pick.slots);
            order.addProperty("amount", pick.amount);
            order.addProperty("paid", num(order, "paid") + due);
            order.addProperty("resigned", true);
            return b.ok("Success");
        });
        // The invoice price is the 8% fee of the chosen orders' total, as BillActivity shows it.
        b.route("POST", "/api/invoices/{type}/create", r -> {
            JsonObject user = r.user();
            String type = r.pathParams.get("type");
            if (!type.equals("yards") && !type.equals("trains")) throw new Fail(404, "不存在");
            if (r.all("ids[]").isEmpty()) throw new Fail(400, "请选择订单");
            List<JsonObject> orders = new ArrayList<>();
            JsonArray ids = new JsonArray();
            int total = 0;
            for (String id : r.all("ids[]")) {
                JsonObject order;
                try {
                    order = Orders.own(b, user, type.substring(0, type.length() - 1) + "_orders", Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    throw new Fail(400, "无效订单");
                }
                if (num(order, "status") != 4 || order.has("invoice_id") || orders.contains(order)) throw new Fail(400, "无效订单");
                orders.add(order);
                ids.add(new JsonPrimitive(num(order, "id")));
                total += num(order, "amount");
            }
            JsonObject invoice = new JsonObject();
            invoice.addProperty("user_id", num(user, "id"));
            invoice.addProperty("type", type);
            invoice.add("order_ids", ids);
            invoice.addProperty("title_type", "1".equals(r.get("title_type")) ? 1 : 0);
            invoice.addProperty("title", r.need("title"));
            invoice.addProperty("code", "1".equals(r.get("title_type")) ? r.need("code") : "");
            for (String key : new String[]{"addressee", "mobile", "address"}) invoice.addProperty(key, r.need(key));
            for (String key : new String[]{"postcode", "content", "buyer", "remark", "payee"}) invoice.addProperty(key, r.get(key) == null ? "" : r.get(key).trim());
            invoice.addProperty("price", Math.max(1, Math.round(total * 0.08f)));
            invoice.addProperty("paid", false);
            invoice.addProperty("created_at", now());
            b.add("invoices", invoice);
            for (JsonObject order : orders) order.addProperty("invoice_id", num(invoice, "id"));
            return b.bean(invoice, Invoice.class);
        });
        b.route("POST", "/api/invoices/{id}/charge", r -> {
            JsonObject user = r.user();
            JsonObject invoice = b.find("invoices", r.id("id"));
            if (invoice == null || num(invoice, "user_id") != num(user, "id")) throw new Fail(404, "发票不存在");
            if (invoice.get("paid").getAsBoolean()) throw new Fail(400, "该发票已支付");
            return charge(b, user, bill("invoice", num(invoice, "id"), num(invoice, "price"), ""), r.get("channel"), "开具发票");
        });
        b.route("GET", "/api/invoices", r -> {
            JsonObject user = r.user();
            List<JsonObject> invoices = new ArrayList<>();
            for (JsonObject invoice : b.items("invoices")) if (num(invoice, "user_id") == num(user, "id")) invoices.add(invoice);
            invoices.sort(Comparator.comparingLong((JsonObject invoice) -> time(invoice, "created_at")).thenComparingInt(invoice -> num(invoice, "id")).reversed());
            return b.beans(r.page(invoices), HistoryBean.class);
        });
    }

    /** The user's unpaid order of the list; a game's place must still be free. */
    private static JsonObject payable(Backend b, JsonObject user, String list, int id) {
        JsonObject order = Orders.own(b, user, list, id);
        if (num(order, "status") != 0) throw new Fail(400, "该订单不能支付");
        if (list.equals("share_orders")) Shares.payable(b, b.get("shares", num(order, "share_id")), user);
        if (list.equals("yard_orders") && !order.has("people")) {
            for (JsonElement slot : order.getAsJsonArray("yards")) {
                if (Venues.start(time(order, "date"), str(slot.getAsJsonObject(), "time")) <= now()) throw new Fail(400, "该订单已过期");
            }
        }
        return order;
    }

    /** What a charge is for: the kind (yards, trains, shares, recharge, resign, invoice), its target, amount and order number. */
    private static JsonObject bill(String kind, int target, int amount, String orderNo) {
        JsonObject stored = new JsonObject();
        stored.addProperty("kind", kind);
        stored.addProperty("target_id", target);
        stored.addProperty("amount", amount);
        stored.addProperty("order_no", orderNo);
        return stored;
    }

    /** Stores the bill as an unpaid charge and answers it as Ping++ does: a charge object, as JSON text in Charge.charge. */
    private static Charge charge(Backend b, JsonObject user, JsonObject stored, String channel, String subject) {
        if (!"wx".equals(channel) && !"alipay".equals(channel)) throw new Fail(400, "不支持的支付渠道");
        if (num(stored, "amount") <= 0) throw new Fail(400, "金额有误");
        String id = "ch_" + UUID.randomUUID().toString().replace("-", "").substring(0, 24);
        stored.addProperty("charge_id", id);
        stored.addProperty("user_id", num(user, "id"));
        stored.addProperty("channel", channel);
        stored.addProperty("paid", false);
        stored.addProperty("created_at", now());
        b.add("charges", stored);
        JsonObject ping = new JsonObject();
        ping.addProperty("id", id);
        ping.addProperty("object", "charge");
        ping.addProperty("created", now());
        ping.addProperty("livemode", false);
        ping.addProperty("paid", false);
        // The app id is a fixed string here, whereas Ping++ fills this field with the id of the
        // Ping++ app that created the charge.
        ping.addProperty("app", "app_standin");
        ping.addProperty("channel", channel);
        ping.addProperty("order_no", str(stored, "order_no").isEmpty() ? str(stored, "kind") + num(stored, "id") : str(stored, "order_no"));
        ping.add("amount", stored.get("amount"));
        ping.addProperty("currency", "cny");
        ping.addProperty("subject", subject);
        ping.addProperty("body", subject);
        JsonObject credential = new JsonObject();
        credential.addProperty("object", "credential");
        // The channel entry of the credential is left as an empty object, whereas a Ping++ charge
        // carries there the channel's payment parameters that the client SDK passes to WeChat Pay
        // or Alipay.
        credential.add(channel, new JsonObject());
        ping.add("credential", credential);
        Charge reply = new Charge();
        reply.setCharge(b.gson.toJson(ping));
        return reply;
    }
}
