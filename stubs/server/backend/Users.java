// Stand-in for the app's API server: the user, the balance ledger, coupons, uploads, feedback, service and app sharing.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import haha.client.bean.AccountBean;
import haha.client.bean.Coupon;
import haha.client.bean.CouponBean;
import haha.client.bean.ImageUrl;
import haha.client.bean.ServiceBean;
import haha.client.bean.UserData;
import haha.client.bean.YearBean;

import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.time;

/** Routes of the logged-in user (MeApi, BalanceApi, AccountApi, PayApi.getShare). */
final class Users {
    private static final String[] PROFILE = {"avatar", "nickname", "city", "remark", "registration_id"};

    private Users() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/user", r -> b.account(r.user(), r.token));
        // A blank field keeps its value: MyActivity sends avatar "" when the photo did not change.
        b.route("POST", "/api/user", r -> {
            JsonObject user = r.user();
            for (String key : PROFILE) {
                String value = r.get(key);
                if (value != null && !value.trim().isEmpty()) user.addProperty(key, value.trim());
            }
            if (r.get("gender") != null) user.addProperty("gender", r.number("gender", 0) == 0 ? 0 : 1);
            return b.account(user, r.token);
        });
        b.route("GET", "/api/user/index", r -> {
            JsonObject user = r.user();
            UserData data = new UserData();
            data.setCoupons(coupons(b, user, true).size());
            data.setUnpayed(b.countOrders(user, 0));
            data.setUnstarted(b.countOrders(user, 1) + b.countOrders(user, 2)); // as the unstarted lists: paid (1) or accepted (2)
            return data;
        });
        b.route("GET", "/api/user/balance/record", r -> b.beans(r.page(records(b, r.user())), AccountBean.class));
        b.route("POST", "/api/user/balance/record/monthly", r -> {
            YearMonth month;
            try {
                month = YearMonth.parse(r.need("date"));
            } catch (DateTimeParseException e) {
                throw new Fail(400, "日期格式应为 yyyy-MM");
            }
            JsonArray rows = new JsonArray();
            int in = 0;
            int out = 0;
            for (JsonObject row : records(b, r.user())) {
                if (!YearMonth.from(Instant.ofEpochSecond(time(row, "created_at")).atZone(ZoneId.systemDefault())).equals(month)) continue;
                rows.add(row);
                if (num(row, "change") > 0) in += num(row, "change");
                else out -= num(row, "change");
            }
            JsonObject year = new JsonObject();
            year.addProperty("in", String.format(Locale.US, "%.2f", in / 100.0));
            year.addProperty("out", String.format(Locale.US, "%.2f", out / 100.0));
            year.add("records", rows);
            return b.bean(year, YearBean.class);
        });
        b.route("GET", "/api/user/coupons/unused", r -> b.beans(r.page(coupons(b, r.user(), true)), CouponBean.class));
        b.route("GET", "/api/user/coupons/expired", r -> b.beans(r.page(coupons(b, r.user(), false)), CouponBean.class));
        b.route("POST", "/api/upload/image", r -> {
            r.user();
            byte[] file = r.files.get("file");
            if (file == null || file.length == 0) throw new Fail(400, "没有上传图片");
            String name = r.fileNames.get("file");
            String path = "/files/" + (b.files.size() + 1) + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
            b.files.put(path, file);
            JsonObject url = new JsonObject();
            url.addProperty("url", b.url() + path);
            return b.bean(url, ImageUrl.class);
        });
        b.route("GET", "/files/{name}", r -> {
            byte[] file = b.files.get(r.path);
            if (file == null) throw new Fail(404, "文件不存在");
            return file;
        });
        b.route("POST", "/api/feedback", r -> {
            JsonObject user = r.userOrNull();
            String mobile = r.get("mobile") == null ? "" : r.get("mobile").trim();
            if (!mobile.isEmpty() && !mobile.matches("[0-9-]{6,15}")) throw new Fail(400, "手机号格式不正确");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("user_id", user == null ? 0 : num(user, "id"));
            feedback.addProperty("mobile", mobile);
            feedback.addProperty("content", r.need("content"));
            feedback.addProperty("created_at", now());
            b.add("feedback", feedback);
            return b.ok("提交成功");
        });
        b.route("GET", "/api/service", r -> b.bean(b.data.get("service"), ServiceBean.class));
        // Each share earns the coupon of share_coupon, valid for its days from now.
        b.route("POST", "/api/share/app", r -> {
            JsonObject user = r.user();
            JsonObject template = b.data.getAsJsonObject("share_coupon");
            JsonObject coupon = new JsonObject();
            coupon.addProperty("user_id", num(user, "id"));
            coupon.addProperty("name", str(template, "name"));
            coupon.addProperty("desc", str(template, "desc"));
            coupon.addProperty("amount", num(template, "amount"));
            coupon.addProperty("start_time", now());
            coupon.addProperty("end_time", now() + num(template, "days") * 86400L);
            b.add("coupons", coupon);
            JsonObject reply = new JsonObject();
            reply.add("coupon", coupon);
            return b.bean(reply, Coupon.class);
        });
    }

    /** The user's ledger, newest first. */
    private static List<JsonObject> records(Backend b, JsonObject user) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : b.items("records")) if (num(row, "user_id") == num(user, "id")) rows.add(row);
        rows.sort(Comparator.comparingLong((JsonObject row) -> time(row, "created_at")).thenComparingInt(row -> num(row, "id")).reversed());
        return rows;
    }

    /** The user's coupons still valid (soonest end first) or expired (latest end first). */
    private static List<JsonObject> coupons(Backend b, JsonObject user, boolean valid) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : b.items("coupons")) {
            if (num(coupon, "user_id") == num(user, "id") && (time(coupon, "end_time") >= now()) == valid) list.add(coupon);
        }
        Comparator<JsonObject> byEnd = Comparator.comparingLong(coupon -> time(coupon, "end_time"));
        list.sort(valid ? byEnd : byEnd.reversed());
        return list;
    }
}
