// Stand-in for the app's API server: ball games (约球) published from yard orders, their comments and joins.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import haha.client.bean.BallBean;
import haha.client.bean.BallDetailBean;
import haha.client.bean.Join;
import haha.client.bean.OpenBean;
import haha.client.bean.SprkeBean;

import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.time;

/** Ball-game routes (MeApi.getBall and PactBall, BalanceApi share calls): a game shows its yard order; each player holds a share order. */
final class Shares {
    private Shares() {
    }

    static void register(Backend b) {
        // The open games of live bookings, on the date (yyyy-MM-dd) and of the category when sent, earliest first.
        b.route("POST", "/api/shares", r -> {
            long day = r.get("date") == null || r.get("date").trim().isEmpty() ? -1 : Venues.day(r.get("date"));
            int cate = r.number("cate_id", 0);
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject share : b.items("shares")) {
                JsonObject order = booking(b, share);
                if (!open(share, order) || (day >= 0 && time(order, "date") != day) || (cate > 0 && num(order, "cate_id") != cate)) continue;
                games.add(share);
            }
            games.sort(Comparator.comparingLong((JsonObject share) -> begins(booking(b, share))).thenComparingInt(share -> num(share, "id")));
            List<BallBean> list = new ArrayList<>();
            for (JsonObject share : r.page(games)) {
                JsonObject order = booking(b, share);
                JsonObject view = Orders.copy(share);
                view.add("user", b.find("users", num(order, "user_id")));
                view.add("venue_name", b.get("venues", num(order, "venue_id")).get("name"));
                JsonArray slots = Orders.yards(b, order);
                String min = "";
                String max = "";
                for (JsonElement slot : slots) {
                    String start = str(slot.getAsJsonObject(), "start");
                    String end = str(slot.getAsJsonObject(), "end");
                    if (min.isEmpty() || start.compareTo(min) < 0) min = start;
                    if (end.compareTo(max) > 0) max = end;
                }
                view.addProperty("min_time", min);
                view.addProperty("max_time", max);
                view.addProperty("joined_count", joined(b, share).size());
                list.add(b.bean(view, BallBean.class));
            }
            return list;
        });
        // The organiser's phone shows when share_phone is on; the players' phones only to the organiser.
        b.route("GET", "/api/shares/{id}/detail", r -> {
            JsonObject share = b.get("shares", r.id("id"));
            JsonObject order = booking(b, share);
            JsonObject viewer = r.userOrNull();
            int viewerId = viewer == null ? 0 : num(viewer, "id");
            boolean owner = viewerId == num(order, "user_id");
            JsonObject view = Orders.copy(share);
            view.add("user", person(b.get("users", num(order, "user_id")), share.get("share_phone").getAsBoolean()));
            view.add("date", order.get("date"));
            view.add("venue_name", b.get("venues", num(order, "venue_id")).get("name"));
            view.addProperty("owner", owner);
            JsonArray users = new JsonArray();
            boolean joined = false;
            for (JsonObject join : joined(b, share)) {
                users.add(person(b.get("users", num(join, "user_id")), owner));
                joined |= num(join, "user_id") == viewerId;
            }
            view.addProperty("joined", joined);
            view.addProperty("shares_count", users.size());
            view.add("share_users", users);
            view.add("yards", Orders.yards(b, order));
            return b.bean(view, BallDetailBean.class);
        });
        b.route("GET", "/api/shares/{id}/comments", r -> {
            int share = num(b.get("shares", r.id("id")), "id");
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : b.items("share_comments")) if (num(comment, "share_id") == share) comments.add(comment);
            comments.sort(Comparator.comparingLong((JsonObject c) -> time(c, "created_at")).thenComparingInt(c -> num(c, "id")).reversed());
            List<SprkeBean> list = new ArrayList<>();
            for (JsonObject comment : r.page(comments)) {
                JsonObject view = Orders.copy(comment);
                view.add("user", b.find("users", num(comment, "user_id")));
                JsonObject answered = comment.has("parent_id") ? b.find("share_comments", num(comment, "parent_id")) : null;
                if (answered != null) {
                    JsonObject parent = new JsonObject();
                    parent.add("content", answered.get("content"));
                    parent.add("user", b.find("users", num(answered, "user_id")));
                    view.add("parent", parent);
                }
                list.add(b.bean(view, SprkeBean.class));
            }
            return list;
        });
        // parent_id, when given, names the comment of the same game that this one answers.
        b.route("POST", "/api/shares/{id}/comments", r -> {
            JsonObject user = r.user();
            JsonObject share = b.get("shares", r.id("id"));
            JsonObject comment = new JsonObject();
            comment.addProperty("share_id", num(share, "id"));
            comment.addProperty("user_id", num(user, "id"));
            comment.addProperty("content", r.need("content"));
            String parent = r.get("parent_id");
            if (parent != null && !parent.trim().isEmpty()) {
                JsonObject answered = b.find("share_comments", r.number("parent_id", -1));
                if (answered == null || num(answered, "share_id") != num(share, "id")) throw new Fail(400, "回复的评论不存在");
                comment.addProperty("parent_id", num(answered, "id"));
            }
            comment.addProperty("created_at", now());
            b.add("share_comments", comment);
            return b.ok("评论成功");
        });
        // Joining makes an unpaid share order (or returns the one still unpaid); paying it takes the place.
        b.route("POST", "/api/shares/{id}/join", r -> {
            JsonObject user = r.user();
            JsonObject share = b.get("shares", r.id("id"));
            payable(b, share, user);
            for (JsonObject join : b.items("share_orders")) {
                if (num(join, "share_id") != num(share, "id") || num(join, "user_id") != num(user, "id")) continue;
                if (num(join, "status") == 0) return b.bean(join, Join.class);
                if (num(join, "status") >= 1 && num(join, "status") <= 4) throw new Fail(400, "您已加入该球局");
            }
            JsonObject join = Orders.create(b, user, "share_orders", "S", num(share, "share_price"));
            join.addProperty("share_id", num(share, "id"));
            return b.bean(join, Join.class);
        });
        b.route("POST", "/api/shares/{id}/status", r -> {
            JsonObject user = r.user();
            JsonObject share = b.get("shares", r.id("id"));
            if (num(booking(b, share), "user_id") != num(user, "id")) throw new Fail(403, "只有发起人可以设置");
            share.addProperty("share_open", "true".equals(r.get("opened")) || "1".equals(r.get("opened")));
            JsonObject view = new JsonObject();
            view.add("opened", share.get("share_open"));
            return b.bean(view, OpenBean.class);
        });
        // Publishing needs an accepted booking (status 2): a paid one (1) still waits for the venue.
        b.route("POST", "/api/orders/yards/{id}/share", r -> {
            JsonObject order = Orders.own(b, r.user(), "yard_orders", r.id("id"));
            if (order.has("people")) throw new Fail(400, "游泳票不能发起约球");
            if (num(order, "status") != 2) throw new Fail(400, "商家还未处理您的订单，请稍后再次尝试发起约球");
            if (order.has("share") && order.get("share").getAsBoolean()) throw new Fail(400, "该订单已发起约球");
            int capacity = r.number("share_capacity", 0);
            if (capacity < 1) throw new Fail(400, "人数有误");
            long price;
            try {
                price = Math.round(Double.parseDouble(r.need("share_price")));
            } catch (NumberFormatException e) {
                price = -1;
            }
            if (price < 0) throw new Fail(400, "价格有误");
            JsonObject share = new JsonObject();
            share.addProperty("order_id", num(order, "id"));
            share.addProperty("share_price", price);
            share.addProperty("share_capacity", capacity);
            share.addProperty("share_desc", r.need("share_desc"));
            share.addProperty("share_phone", "1".equals(r.get("share_phone")));
            share.addProperty("share_open", true);
            share.addProperty("created_at", now());
            b.add("shares", share);
            order.addProperty("share", true);
            return b.ok("发布成功");
        });
    }

    static JsonObject booking(Backend b, JsonObject share) {
        return b.get("yard_orders", num(share, "order_id"));
    }

    /** The game published from the yard order, or null. */
    static JsonObject ofOrder(Backend b, JsonObject order) {
        for (JsonObject share : b.items("shares")) if (num(share, "order_id") == num(order, "id")) return share;
        return null;
    }

    /** The paid share orders of the game (players who hold a place). */
    static List<JsonObject> joined(Backend b, JsonObject share) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject join : b.items("share_orders")) {
            if (num(join, "share_id") == num(share, "id") && num(join, "status") >= 1 && num(join, "status") <= 4) list.add(join);
        }
        return list;
    }

    /** Refuses a join or its payment: own game, closed or cancelled, started, or full. */
    static void payable(Backend b, JsonObject share, JsonObject user) {
        JsonObject order = booking(b, share);
        if (num(order, "user_id") == num(user, "id")) throw new Fail(400, "不能加入自己发起的球局");
        if (!open(share, order)) throw new Fail(400, "该球局已关闭");
        if (begins(order) <= now()) throw new Fail(400, "该球局已开始");
        if (joined(b, share).size() >= num(share, "share_capacity")) throw new Fail(400, "该球局人数已满");
    }

    private static boolean open(JsonObject share, JsonObject order) {
        return share.get("share_open").getAsBoolean() && (num(order, "status") == 1 || num(order, "status") == 2);
    }

    /** Unix seconds when the booking's first slot starts. */
    private static long begins(JsonObject order) {
        long first = Long.MAX_VALUE;
        for (JsonElement slot : order.getAsJsonArray("yards")) first = Math.min(first, Venues.start(time(order, "date"), str(slot.getAsJsonObject(), "time")));
        return first;
    }

    /** A user as the game shows them: avatar and nickname, the phone only when shown. */
    private static JsonObject person(JsonObject user, boolean phone) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "avatar", "nickname", "gender"}) view.add(key, user.get(key));
        view.addProperty("mobile", phone ? str(user, "mobile") : "");
        return view;
    }
}
