// Stand-in for the app's API server: yard bookings, the orders of each kind, cancels, refunds and reviews.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import haha.client.bean.AllTrainBean;
import haha.client.bean.BallDetail;
import haha.client.bean.BillDataBean;
import haha.client.bean.BillTrainBean;
import haha.client.bean.Coupon;
import haha.client.bean.PactOrderBean;
import haha.client.bean.SiteCommit;
import haha.client.bean.SiteDetailBean;
import haha.client.bean.SiteOrderBean;
import haha.client.bean.TrainOrderBean;

import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.time;

/** Order routes (SiteApi bookings, MeApi/BalanceApi/DetailApi order calls); an order's amount is its price, paid what was taken, payment how. */
final class Orders {
    static final String BALANCE = "余额支付";
    private static final Map<String, Class<?>> LIST = new HashMap<>();
    private static final Map<String, Class<?>> DETAIL = new HashMap<>();
    private static final Map<String, Class<?>> BILL = new HashMap<>();

    static {
        LIST.put("yards", SiteOrderBean.class);
        LIST.put("trains", AllTrainBean.class);
        LIST.put("shares", PactOrderBean.class);
        DETAIL.put("yards", SiteDetailBean.class);
        DETAIL.put("trains", TrainOrderBean.class);
        DETAIL.put("shares", BallDetail.class);
        BILL.put("yards", BillDataBean.class);
        BILL.put("trains", BillTrainBean.class);
    }

    private Orders() {
    }

    static void register(Backend b) {
        b.route("POST", "/api/orders/yards/post", r -> {
            JsonObject user = r.user();
            Venues.Pick pick = Venues.pick(b, r.need("date"), r.need("yards"), null);
            JsonObject order = create(b, user, "yard_orders", "Y", pick.amount);
            order.addProperty("venue_id", num(pick.venue, "id"));
            order.addProperty("cate_id", pick.cate);
            order.addProperty("date", pick.day);
            order.add("yards", pick.slots);
            return commit(b, order, pick.amount);
        });
        // id is the venue's swimming id (CollectDetailBean.swimming); the tickets are for today.
        b.route("POST", "/api/orders/yards/post/swim", r -> {
            JsonObject user = r.user();
            int people = r.number("people", 0);
            if (people < 1) throw new Fail(400, "人数有误");
            JsonObject venue = null;
            for (JsonObject v : b.items("venues")) if (v.has("swimming") && num(v.getAsJsonObject("swimming"), "id") == r.number("id", -1)) venue = v;
            if (venue == null) throw new Fail(404, "该场馆没有游泳票");
            JsonObject order = create(b, user, "yard_orders", "Y", num(venue.getAsJsonObject("swimming"), "price") * people);
            order.addProperty("venue_id", num(venue, "id"));
            order.addProperty("cate_id", Venues.SWIMMING);
            order.addProperty("date", Venues.day(LocalDate.now().toString()));
            order.add("yards", new JsonArray());
            order.addProperty("people", people);
            return commit(b, order, num(order, "amount"));
        });
        // The reschedule is only shown here, with the difference still to pay; Payments applies it once paid.
        b.route("POST", "/api/orders/yards/{id}/resign/info", r -> {
            JsonObject order = resignable(b, r);
            Venues.Pick pick = resignPick(b, r, order);
            JsonObject shown = copy(order);
            shown.addProperty("date", pick.day);
            shown.add("yards", pick.slots);
            return commit(b, shown, due(order, pick));
        });
        for (String kind : LIST.keySet()) {
            String list = kind.substring(0, kind.length() - 1) + "_orders";
            // "/api/orders/trains/" (MeApi.getAllTrain) is served by this route too.
            b.route("POST", "/api/orders/" + kind, r -> views(b, r, kind, order -> true, LIST));
            b.route("POST", "/api/orders/" + kind + "/unpayed", r -> views(b, r, kind, order -> num(order, "status") == 0, LIST));
            b.route("POST", "/api/orders/" + kind + "/unstarted", r -> views(b, r, kind, order -> num(order, "status") == 1 || num(order, "status") == 2, LIST));
            b.route("POST", "/api/orders/" + kind + "/uncommented", r -> views(b, r, kind, order -> num(order, "status") == 3, LIST));
            b.route("GET", "/api/orders/" + kind + "/{id}/detail", r -> b.bean(view(b, kind, own(b, r.user(), list, r.id("id"))), DETAIL.get(kind)));
            b.route("POST", "/api/orders/" + kind + "/{id}/cancel", r -> cancel(b, r.user(), kind, own(b, r.user(), list, r.id("id"))));
        }
        for (String kind : BILL.keySet()) {
            String list = kind.substring(0, kind.length() - 1) + "_orders";
            b.route("POST", "/api/orders/" + kind + "/invoiceable", r -> views(b, r, kind, order -> num(order, "status") == 4 && !order.has("invoice_id"), BILL));
            b.route("POST", "/api/orders/" + kind + "/{id}/comment", r -> {
                JsonObject user = r.user();
                JsonObject order = own(b, user, list, r.id("id"));
                if (num(order, "status") != 3) throw new Fail(400, "该订单不能评价");
                int score = r.number("score", 0);
                if (score < 1 || score > 5) throw new Fail(400, "评分应为1到5");
                JsonObject comment = new JsonObject();
                comment.addProperty("order_id", num(order, "id"));
                comment.addProperty("user_id", num(user, "id"));
                comment.addProperty("content", r.need("content"));
                comment.addProperty("score", score);
                comment.add("images", strings(r.all("images[]")));
                comment.add("tags", strings(r.all("tags[]")));
                comment.addProperty("created_at", now());
                if (kind.equals("yards")) {
                    comment.addProperty("venue_id", num(order, "venue_id"));
                    comment.addProperty("cate_id", num(order, "cate_id"));
                    b.add("venue_comments", comment);
                } else {
                    comment.addProperty("train_id", num(order, "train_id"));
                    b.add("train_comments", comment);
                }
                order.addProperty("status", 4);
                return b.ok("评价成功");
            });
        }
        // No order id is sent: the reasons go to the user's latest refund that has none yet.
        b.route("POST", "/api/refund/reason", r -> {
            JsonObject user = r.user();
            JsonArray reasons = strings(r.all("reason[]"));
            if (reasons.size() == 0) throw new Fail(400, "请选择退款原因");
            JsonObject latest = null;
            for (String kind : LIST.keySet()) {
                for (JsonObject order : b.items(kind.substring(0, kind.length() - 1) + "_orders")) {
                    if (num(order, "user_id") != num(user, "id") || !order.has("refunded_at") || order.has("refund_reason")) continue;
                    if (latest == null || time(order, "refunded_at") >= time(latest, "refunded_at")) latest = order;
                }
            }
            if (latest == null) throw new Fail(400, "没有需要说明原因的退款");
            latest.add("refund_reason", reasons);
            return b.ok("提交成功");
        });
        // Sharing a paid booking earns the share_coupon once per order (PayApi.setShareChangDi).
        b.route("POST", "/api/share/order/yards/{id}", r -> {
            JsonObject user = r.user();
            JsonObject order = own(b, user, "yard_orders", r.id("id"));
            if (num(order, "status") < 1 || num(order, "status") > 4) throw new Fail(400, "订单未支付");
            if (order.has("coupon_shared")) throw new Fail(400, "该订单已分享过");
            JsonObject template = b.data.getAsJsonObject("share_coupon");
            JsonObject coupon = new JsonObject();
            coupon.addProperty("user_id", num(user, "id"));
            for (String key : new String[]{"name", "desc", "amount"}) coupon.add(key, template.get(key));
            coupon.addProperty("start_time", now());
            coupon.addProperty("end_time", now() + num(template, "days") * 86400L);
            b.add("coupons", coupon);
            order.addProperty("coupon_shared", true);
            JsonObject reply = new JsonObject();
            reply.add("coupon", coupon);
            return b.bean(reply, Coupon.class);
        });
    }

    // ---- orders

    /** Appends an unpaid order of the user with its order number (prefix, today, id). */
    static JsonObject create(Backend b, JsonObject user, String list, String prefix, int amount) {
        JsonObject order = new JsonObject();
        order.addProperty("user_id", num(user, "id"));
        order.addProperty("status", 0);
        order.addProperty("amount", amount);
        order.addProperty("paid", 0);
        order.addProperty("created_at", now());
        b.add(list, order);
        order.addProperty("order_no", prefix + LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", num(order, "id")));
        return order;
    }

    /** The user's order of the list, or a 404. */
    static JsonObject own(Backend b, JsonObject user, String list, int id) {
        JsonObject order = b.find(list, id);
        if (order == null || num(order, "user_id") != num(user, "id")) throw new Fail(404, "订单不存在");
        return order;
    }

    /** Marks the order paid: status 1, the amount taken and how. */
    static void paid(JsonObject order, int amount, String payment) {
        order.addProperty("status", 1);
        order.addProperty("paid", num(order, "paid") + amount);
        order.addProperty("payment", payment);
    }

    /** Unpaid orders are cancelled (5); paid ones are refunded: to the balance (8) when paid from it, else requested (7). */
    private static Object cancel(Backend b, JsonObject user, String kind, JsonObject order) {
        int status = num(order, "status");
        if (status == 0) {
            order.addProperty("status", 5);
            return b.ok("订单已取消");
        }
        if (status != 1 && status != 2) throw new Fail(400, "该订单不能取消");
        JsonObject share = kind.equals("yards") ? Shares.ofOrder(b, order) : null;
        if (kind.equals("yards") && !b.get("venues", num(order, "venue_id")).get("support_refund").getAsBoolean()) {
            throw new Fail(400, "该场馆不支持退款");
        }
        if (share != null && !Shares.joined(b, share).isEmpty()) throw new Fail(400, "已有球友加入该球局，不能退款");
        if (share != null) share.addProperty("share_open", false);
        boolean balance = BALANCE.equals(str(order, "payment"));
        if (balance && num(order, "paid") > 0) b.record(user, num(order, "paid"), 4);
        order.addProperty("status", balance ? 8 : 7);
        order.addProperty("refunded_at", now());
        return b.ok(balance ? "已退款到余额" : "已申请退款");
    }

    /** The user's orders of the kind that pass, newest first, paged and shaped as the beans of the map. */
    private static Object views(Backend b, Request r, String kind, Predicate<JsonObject> keep, Map<String, Class<?>> beans) {
        JsonObject user = r.user();
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : b.items(kind.substring(0, kind.length() - 1) + "_orders")) {
            if (num(order, "user_id") == num(user, "id") && keep.test(order)) orders.add(order);
        }
        orders.sort(Comparator.comparingLong((JsonObject order) -> time(order, "created_at")).thenComparingInt(order -> num(order, "id")).reversed());
        List<Object> list = new ArrayList<>();
        for (JsonObject order : r.page(orders)) list.add(b.bean(view(b, kind, order), beans.get(kind)));
        return list;
    }

    /** An order with every field that its list, detail and bill beans read. */
    static JsonObject view(Backend b, String kind, JsonObject order) {
        JsonObject view = copy(order);
        if (order.has("payment")) {
            JsonObject payment = new JsonObject();
            payment.addProperty("amount", num(order, "paid"));
            payment.addProperty("discount", 0);
            payment.addProperty("type", str(order, "payment"));
            view.add("payment", payment);
        }
        if (kind.equals("yards")) {
            JsonObject venue = b.get("venues", num(order, "venue_id"));
            view.addProperty("real_amount", order.has("payment") ? num(order, "paid") : num(order, "amount"));
            view.addProperty("mobile", str(b.get("users", num(order, "user_id")), "mobile"));
            view.addProperty("share", order.has("share") && order.get("share").getAsBoolean());
            view.add("venue", venue);
            view.add("venue_name", venue.get("name"));
            view.add("yards", yards(b, order));
            view.addProperty("yard_count", order.has("people") ? num(order, "people") : order.getAsJsonArray("yards").size());
        } else if (kind.equals("trains")) {
            JsonObject train = copy(b.get("trainings", num(order, "train_id")));
            train.add("venue", b.find("venues", num(train, "venue_id")));
            view.add("train", train);
            view.add("title", train.get("title"));
            view.add("start_date", train.get("start_date"));
            view.add("price", order.get("amount"));
        } else {
            JsonObject share = b.get("shares", num(order, "share_id"));
            JsonObject booking = b.get("yard_orders", num(share, "order_id"));
            JsonObject venue = b.get("venues", num(booking, "venue_id"));
            JsonObject game = new JsonObject();
            game.add("id", share.get("id"));
            game.add("date", booking.get("date"));
            game.add("user", b.find("users", num(booking, "user_id")));
            game.add("venue", venue);
            game.add("yards", yards(b, booking));
            view.add("share", game);
            view.add("venue_name", venue.get("name"));
            view.addProperty("yard_count", booking.getAsJsonArray("yards").size());
            view.add("share_price", order.get("amount"));
        }
        return view;
    }

    /** A yard order's slots as [{name, category_name, start, end, price}]; swimming tickets as one row. */
    static JsonArray yards(Backend b, JsonObject order) {
        JsonObject venue = b.get("venues", num(order, "venue_id"));
        JsonArray rows = new JsonArray();
        if (order.has("people")) {
            JsonObject row = new JsonObject();
            row.addProperty("name", "游泳票 ×" + num(order, "people"));
            row.addProperty("category_name", Venues.category(b, Venues.SWIMMING));
            row.add("start", venue.get("open"));
            row.add("end", venue.get("close"));
            row.add("price", order.get("amount"));
            rows.add(row);
        }
        for (JsonElement element : order.getAsJsonArray("yards")) {
            JsonObject slot = element.getAsJsonObject();
            JsonObject yard = Venues.yard(venue, num(slot, "yard_id"));
            JsonObject row = new JsonObject();
            row.add("name", yard.get("name"));
            row.addProperty("category_name", Venues.category(b, num(yard, "cate_id")));
            row.add("start", slot.get("time"));
            row.addProperty("end", Venues.end(str(slot, "time")));
            row.add("price", yard.get("price"));
            rows.add(row);
        }
        return rows;
    }

    /** The SiteCommit of a yard order (booked, or shown rescheduled) with the amount to pay. */
    private static SiteCommit commit(Backend b, JsonObject order, int amount) {
        JsonObject view = new JsonObject();
        view.add("id", order.get("id"));
        view.add("venue_name", b.get("venues", num(order, "venue_id")).get("name"));
        view.add("date", order.get("date"));
        view.addProperty("amount", amount);
        view.addProperty("discount", 0);
        view.add("yards", yards(b, order));
        return b.bean(view, SiteCommit.class);
    }

    // ---- reschedule (改签)

    /** The user's yard order of the path id, if it may be rescheduled: paid, not started, once, where the venue allows it. */
    static JsonObject resignable(Backend b, Request r) {
        JsonObject order = own(b, r.user(), "yard_orders", r.id("id"));
        if (num(order, "status") != 1 && num(order, "status") != 2) throw new Fail(400, "该订单不能改签");
        if (order.has("resigned") && order.get("resigned").getAsBoolean()) throw new Fail(400, "已经改签过后不能在改签");
        if (order.has("people")) throw new Fail(400, "游泳票不能改签");
        if (order.has("share") && order.get("share").getAsBoolean()) throw new Fail(400, "已发起约球的订单不能改签");
        if (!b.get("venues", num(order, "venue_id")).get("support_change").getAsBoolean()) throw new Fail(400, "该场馆不支持改签");
        return order;
    }

    /** The new slots of a reschedule (date, yards): at the order's venue, free but for its own. */
    static Venues.Pick resignPick(Backend b, Request r, JsonObject order) {
        Venues.Pick pick = Venues.pick(b, r.need("date"), r.need("yards"), order);
        if (num(pick.venue, "id") != num(order, "venue_id")) throw new Fail(400, "只能改签到同一场馆");
        return pick;
    }

    /** What is left to pay for the new slots: their price less what was paid, never below zero. */
    static int due(JsonObject order, Venues.Pick pick) {
        return Math.max(0, pick.amount - num(order, "paid"));
    }

    /** A shallow copy: views replace top-level fields only. */
    static JsonObject copy(JsonObject item) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : item.entrySet()) copy.add(entry.getKey(), entry.getValue());
        return copy;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) if (!value.trim().isEmpty()) array.add(new JsonPrimitive(value.trim()));
        return array;
    }
}
