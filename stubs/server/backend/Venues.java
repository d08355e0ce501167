// Stand-in for the app's API server: venues, categories, venue comments, collections and the yard slots.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import haha.client.bean.CollectBean;
import haha.client.bean.CollectCommentBean;
import haha.client.bean.CollectDetailBean;
import haha.client.bean.ContengBean;
import haha.client.bean.HomeItem;
import haha.client.bean.SiteManagementItem;
import haha.client.bean.SiteManagementTypeItem;

import static backend.Backend.holds;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.time;

/** Venue routes (SiteApi search, yards, remark, categories; MeApi detail, comments, collections). Slots are hourly from open to close. */
final class Venues {
    /** Order statuses that keep their slots: unpaid, paid, awaiting review, finished, refund requested. */
    private static final List<Integer> HOLDING = Arrays.asList(0, 1, 2, 3, 4, 7);
    static final int SWIMMING = 5;

    private Venues() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/categories", r -> b.beans(b.items("categories"), SiteManagementTypeItem.class));
        // city_id is a city id or, as HomeFragment and SiteActivity send it, a city name such as "北京市".
        b.route("POST", "/api/venues/search", r -> {
            double lon = coord(r, "longitude");
            double lat = coord(r, "latitude");
            int cate = r.number("cate_id", 0);
            String keyword = text(r, "keyword");
            String city = text(r, "city_id");
            String area = text(r, "area_id");
            int capacity = r.number("capacity", 0);
            String outside = text(r, "outside");
            String sort = text(r, "sort");
            List<JsonObject> venues = new ArrayList<>();
            for (JsonObject venue : b.items("venues")) {
                if (cate > 0 && !hasCategory(venue, cate)) continue;
                if (!keyword.isEmpty() && !str(venue, "name").contains(keyword) && !str(venue, "address").contains(keyword)) continue;
                if (!city.isEmpty() && !inCity(b, venue, city)) continue;
                if (!area.isEmpty() && !area.equals(String.valueOf(num(venue, "area_id")))) continue;
                if (num(venue, "capacity") < capacity) continue;
                if (!outside.isEmpty() && !outside.equals(String.valueOf(num(venue, "outside")))) continue;
                venues.add(venue);
            }
            if (sort.equals("price")) {
                venues.sort(Comparator.comparingInt(venue -> price(venue, cate)));
            } else if (sort.equals("comment_count|desc")) {
                venues.sort(Comparator.comparingInt((JsonObject venue) -> comments(b, venue).size()).reversed());
            } else if (!Double.isNaN(lon) && !Double.isNaN(lat)) {
                venues.sort(Comparator.comparingDouble(venue -> km(venue, lon, lat)));
            }
            List<HomeItem> list = new ArrayList<>();
            for (JsonObject venue : r.page(venues)) {
                JsonObject view = card(venue, cate);
                view.addProperty("distance", Math.round(km(venue, lon, lat) * 100) / 100.0);
                list.add(b.bean(view, HomeItem.class));
            }
            return list;
        });
        b.route("GET", "/api/venues/{id}/detail", r -> {
            JsonObject venue = b.get("venues", r.id("id"));
            JsonObject viewer = r.userOrNull();
            JsonObject view = Orders.copy(venue);
            view.addProperty("comments_count", comments(b, venue).size());
            view.addProperty("collected", viewer != null && holds(venue, "collected_by", num(viewer, "id")));
            view.add("images", images(venue.getAsJsonArray("images")));
            JsonArray categories = new JsonArray();
            for (int cate : categories(venue)) {
                JsonObject category = new JsonObject();
                category.addProperty("id", cate);
                categories.add(category);
            }
            view.add("categories", categories);
            return b.bean(view, CollectDetailBean.class);
        });
        b.route("POST", "/api/venues/{id}/remark", r -> {
            JsonObject remarks = b.get("venues", r.id("id")).getAsJsonObject("remarks");
            JsonObject view = new JsonObject();
            view.addProperty("remark", remarks == null ? "" : str(remarks, String.valueOf(r.number("cate_id", 0))));
            return b.bean(view, ContengBean.class);
        });
        b.route("GET", "/api/venues/{id}/comments", r -> {
            List<JsonObject> comments = comments(b, b.get("venues", r.id("id")));
            comments.sort(Comparator.comparingLong((JsonObject c) -> time(c, "created_at")).thenComparingInt(c -> num(c, "id")).reversed());
            List<CollectCommentBean> list = new ArrayList<>();
            for (JsonObject comment : r.page(comments)) {
                JsonObject view = Orders.copy(comment);
                view.add("user", b.find("users", num(comment, "user_id")));
                view.addProperty("yard_category_name", category(b, num(comment, "cate_id")));
                view.add("images", images(comment.getAsJsonArray("images")));
                list.add(b.bean(view, CollectCommentBean.class));
            }
            return list;
        });
        b.route("POST", "/api/venues/{id}/collect", r -> collect(b, r, true));
        b.route("POST", "/api/venues/{id}/uncollect", r -> collect(b, r, false));
        // The distance of a collected venue is in metres (CollectAdapter divides it by 1000).
        b.route("POST", "/api/venues/collections", r -> {
            int user = num(r.user(), "id");
            double lon = coord(r, "longitude");
            double lat = coord(r, "latitude");
            List<JsonObject> venues = new ArrayList<>();
            for (JsonObject venue : b.items("venues")) if (holds(venue, "collected_by", user)) venues.add(venue);
            if (!Double.isNaN(lon) && !Double.isNaN(lat)) venues.sort(Comparator.comparingDouble(venue -> km(venue, lon, lat)));
            List<CollectBean> list = new ArrayList<>();
            for (JsonObject venue : r.page(venues)) {
                JsonObject view = card(venue, 0);
                view.addProperty("distance", Math.round(km(venue, lon, lat) * 1000));
                list.add(b.bean(view, CollectBean.class));
            }
            return list;
        });
        // Slot status: 0 free, -2 taken by an order, -4 past (SiteManagementFragment's codes).
        b.route("POST", "/api/venues/{id}/yards", r -> {
            JsonObject venue = b.get("venues", r.id("id"));
            int cate = r.number("cate_id", 0);
            long day = day(r.need("date"));
            List<JsonObject> yards = new ArrayList<>();
            for (JsonElement yard : venue.getAsJsonArray("yards")) if (num(yard.getAsJsonObject(), "cate_id") == cate) yards.add(yard.getAsJsonObject());
            List<JsonObject> rows = new ArrayList<>();
            for (String time : yards.isEmpty() ? new ArrayList<String>() : hours(venue)) {
                JsonArray slots = new JsonArray();
                for (JsonObject yard : yards) {
                    JsonObject slot = new JsonObject();
                    slot.addProperty("id", num(yard, "id"));
                    slot.addProperty("price", num(yard, "price"));
                    slot.addProperty("status", start(day, time) <= now() ? -4 : taken(b, num(yard, "id"), day, time, null) ? -2 : 0);
                    slots.add(slot);
                }
                JsonObject row = new JsonObject();
                row.addProperty("time", time);
                row.add("yards", slots);
                rows.add(row);
            }
            return b.beans(rows, SiteManagementItem.class);
        });
    }

    private static Object collect(Backend b, Request r, boolean collect) {
        int user = num(r.user(), "id");
        JsonObject venue = b.get("venues", r.id("id"));
        if (!venue.has("collected_by")) venue.add("collected_by", new JsonArray());
        if (holds(venue, "collected_by", user) == collect) throw new Fail(400, collect ? "已经收藏过了" : "还没有收藏");
        if (collect) venue.getAsJsonArray("collected_by").add(new JsonPrimitive(user));
        else venue.getAsJsonArray("collected_by").remove(new JsonPrimitive(user));
        return b.ok(collect ? "收藏成功" : "已取消收藏");
    }

    /** The fields of a venue card: id, name, address, image, score and the lowest price of the category (0: of all). */
    private static JsonObject card(JsonObject venue, int cate) {
        JsonObject view = new JsonObject();
        for (String key : new String[]{"id", "name", "address", "image", "score"}) view.add(key, venue.get(key));
        view.addProperty("price", price(venue, cate));
        return view;
    }

    private static int price(JsonObject venue, int cate) {
        int price = Integer.MAX_VALUE;
        for (JsonElement yard : venue.getAsJsonArray("yards")) {
            if (cate == 0 || num(yard.getAsJsonObject(), "cate_id") == cate) price = Math.min(price, num(yard.getAsJsonObject(), "price"));
        }
        if (venue.has("swimming") && (cate == 0 || cate == SWIMMING)) price = Math.min(price, num(venue.getAsJsonObject("swimming"), "price"));
        return price == Integer.MAX_VALUE ? 0 : price;
    }

    /** The categories of the venue's yards, plus swimming when it sells tickets. */
    private static TreeSet<Integer> categories(JsonObject venue) {
        TreeSet<Integer> cates = new TreeSet<>();
        for (JsonElement yard : venue.getAsJsonArray("yards")) cates.add(num(yard.getAsJsonObject(), "cate_id"));
        if (venue.has("swimming")) cates.add(SWIMMING);
        return cates;
    }

    private static boolean hasCategory(JsonObject venue, int cate) {
        return categories(venue).contains(cate);
    }

    private static boolean inCity(Backend b, JsonObject venue, String city) {
        if (city.equals(String.valueOf(num(venue, "city_id")))) return true;
        JsonObject named = b.find("cities", num(venue, "city_id"));
        return named != null && city.startsWith(str(named, "name"));
    }

    private static List<JsonObject> comments(Backend b, JsonObject venue) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : b.items("venue_comments")) if (num(comment, "venue_id") == num(venue, "id")) list.add(comment);
        return list;
    }

    /** Image URLs as the [{id, url}] list of ImageBean and CommentImage. */
    static JsonArray images(JsonArray urls) {
        JsonArray images = new JsonArray();
        if (urls == null) return images;
        for (JsonElement url : urls) {
            JsonObject image = new JsonObject();
            image.addProperty("id", images.size() + 1);
            image.add("url", url);
            images.add(image);
        }
        return images;
    }

    static String category(Backend b, int cate) {
        JsonObject category = b.find("categories", cate);
        return category == null ? "" : str(category, "name");
    }

    // ---- places and times

    private static String text(Request r, String name) {
        return r.get(name) == null ? "" : r.get(name).trim();
    }

    /** A sent coordinate, or NaN when absent or not a number. */
    static double coord(Request r, String name) {
        try {
            return Double.parseDouble(r.get(name).trim());
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    /** Kilometres from the coordinates to the item's longitude/latitude; 0 without coordinates. */
    static double km(JsonObject item, double lon, double lat) {
        if (Double.isNaN(lon) || Double.isNaN(lat)) return 0;
        double p1 = Math.toRadians(lat);
        double p2 = Math.toRadians(item.get("latitude").getAsDouble());
        double dp = p2 - p1;
        double dl = Math.toRadians(item.get("longitude").getAsDouble() - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Unix seconds of local midnight of a yyyy-MM-dd date. */
    static long day(String date) {
        try {
            return LocalDate.parse(date.trim()).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        } catch (DateTimeParseException e) {
            throw new Fail(400, "日期格式应为 yyyy-MM-dd");
        }
    }

    /** The venue's hourly slots, "08:00" to the last hour before close. */
    static List<String> hours(JsonObject venue) {
        List<String> hours = new ArrayList<>();
        for (int h = hour(str(venue, "open")); h < hour(str(venue, "close")); h++) hours.add(String.format("%02d:00", h));
        return hours;
    }

    static int hour(String time) {
        return Integer.parseInt(time.substring(0, 2));
    }

    static String end(String time) {
        return String.format("%02d:00", hour(time) + 1);
    }

    static long start(long day, String time) {
        return day + hour(time) * 3600L;
    }

    // ---- yards and slots

    static JsonObject venueOfYard(Backend b, int yardId) {
        for (JsonObject venue : b.items("venues")) if (yard(venue, yardId) != null) return venue;
        return null;
    }

    static JsonObject yard(JsonObject venue, int yardId) {
        for (JsonElement yard : venue.getAsJsonArray("yards")) if (num(yard.getAsJsonObject(), "id") == yardId) return yard.getAsJsonObject();
        return null;
    }

    /** Whether an order other than except holds the slot. */
    static boolean taken(Backend b, int yardId, long day, String time, JsonObject except) {
        for (JsonObject order : b.items("yard_orders")) {
            if (order == except || time(order, "date") != day || !HOLDING.contains(num(order, "status"))) continue;
            for (JsonElement slot : order.getAsJsonArray("yards")) {
                if (num(slot.getAsJsonObject(), "yard_id") == yardId && str(slot.getAsJsonObject(), "time").equals(time)) return true;
            }
        }
        return false;
    }

    /** Slots chosen for a booking or a reschedule, checked, with their venue and total price. */
    static final class Pick {
        JsonObject venue;
        long day;
        int cate;
        int amount;
        final JsonArray slots = new JsonArray();
    }

    /** Checks the yards JSON ([{yard_id, time}]): one to four slots of one venue, open, still to come, free (but for except's own). */
    static Pick pick(Backend b, String date, String json, JsonObject except) {
        Pick pick = new Pick();
        pick.day = day(date);
        JsonArray chosen;
        try {
            chosen = new JsonParser().parse(json).getAsJsonArray();
            for (JsonElement slot : chosen) {
                num(slot.getAsJsonObject(), "yard_id");
                str(slot.getAsJsonObject(), "time");
            }
        } catch (RuntimeException e) {
            throw new Fail(400, "yards 格式不正确");
        }
        if (chosen.size() == 0) throw new Fail(400, "请选择场地");
        if (chosen.size() > 4) throw new Fail(400, "一次最多选择4个场次");
        for (JsonElement element : chosen) {
            int yardId = num(element.getAsJsonObject(), "yard_id");
            String time = str(element.getAsJsonObject(), "time");
            JsonObject venue = venueOfYard(b, yardId);
            if (venue == null) throw new Fail(400, "场地不存在");
            if (pick.venue == null) {
                pick.venue = venue;
                pick.cate = num(yard(venue, yardId), "cate_id");
            } else if (venue != pick.venue) {
                throw new Fail(400, "只能预订同一场馆的场地");
            }
            if (!hours(venue).contains(time)) throw new Fail(400, "该时段不开放");
            if (start(pick.day, time) <= now()) throw new Fail(400, "该场地已过期，无法进行该操作");
            JsonObject slot = new JsonObject();
            slot.addProperty("yard_id", yardId);
            slot.addProperty("time", time);
            if (pick.slots.contains(slot) || taken(b, yardId, pick.day, time, except)) throw new Fail(400, "该场地已被预订，无法进行该操作");
            pick.slots.add(slot);
            pick.amount += num(yard(venue, yardId), "price");
        }
        return pick;
    }
}
