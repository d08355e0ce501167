// Stand-in for the app's API server: posts (moments), their comments, likes and reports.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import haha.client.bean.Comment;
import haha.client.bean.HotBean;

import static backend.Backend.holds;
import static backend.Backend.now;
import static backend.Backend.num;
import static backend.Backend.str;
import static backend.Backend.time;

/** Post routes (MeApi moments calls, BalanceApi.publish). Likes are kept as liked_by id lists. */
final class Posts {
    private static final Comparator<JsonObject> NEWEST =
            Comparator.comparingLong((JsonObject item) -> time(item, "created_at")).thenComparingInt(item -> num(item, "id")).reversed();

    private Posts() {
    }

    static void register(Backend b) {
        b.route("GET", "/api/moments", r -> {
            List<JsonObject> posts = b.items("moments");
            posts.sort(NEWEST);
            return views(b, r, r.page(posts));
        });
        b.route("GET", "/api/moments/hot", r -> {
            List<JsonObject> posts = b.items("moments");
            posts.sort(Comparator.comparingInt((JsonObject post) -> likes(post)).thenComparingInt(post -> comments(b, post).size()).reversed().thenComparing(NEWEST));
            return views(b, r, r.page(posts));
        });
        b.route("POST", "/api/moments/create", r -> {
            JsonObject user = r.user();
            String content = r.get("content") == null ? "" : r.get("content").trim();
            JsonArray images = new JsonArray();
            for (String url : r.all("images[]")) if (!url.trim().isEmpty()) images.add(new JsonPrimitive(url.trim()));
            if (content.isEmpty() && images.size() == 0) throw new Fail(400, "动态没有文字也没有图片");
            JsonObject post = new JsonObject();
            post.addProperty("user_id", num(user, "id"));
            post.addProperty("content", content);
            post.add("images", images);
            post.add("liked_by", new JsonArray());
            post.addProperty("created_at", now());
            b.add("moments", post);
            return b.ok("发表成功");
        });
        b.route("GET", "/api/moments/{id}/comments", r -> {
            List<JsonObject> comments = comments(b, b.get("moments", r.id("id")));
            comments.sort(NEWEST);
            JsonObject viewer = r.userOrNull();
            List<Comment> list = new ArrayList<>();
            for (JsonObject comment : r.page(comments)) list.add(b.bean(comment(b, comment, viewer), Comment.class));
            return list;
        });
        // parent_id, when given, names the comment that this one answers.
        b.route("POST", "/api/moments/{id}/comment", r -> {
            JsonObject user = r.user();
            JsonObject post = b.get("moments", r.id("id"));
            JsonObject comment = new JsonObject();
            comment.addProperty("moment_id", num(post, "id"));
            comment.addProperty("user_id", num(user, "id"));
            comment.addProperty("content", r.need("content"));
            String parent = r.get("parent_id");
            if (parent != null && !parent.trim().isEmpty()) {
                JsonObject answered = b.find("moment_comments", r.number("parent_id", -1));
                if (answered == null || num(answered, "moment_id") != num(post, "id")) throw new Fail(400, "回复的评论不存在");
                comment.addProperty("parent_id", num(answered, "id"));
            }
            comment.add("liked_by", new JsonArray());
            comment.addProperty("created_at", now());
            b.add("moment_comments", comment);
            return b.ok("评论成功");
        });
        b.route("POST", "/api/moments/{id}/like", r -> like(b, r, b.get("moments", r.id("id")), true));
        b.route("POST", "/api/moments/{id}/unlike", r -> like(b, r, b.get("moments", r.id("id")), false));
        b.route("POST", "/api/moments/comment/{commentId}/like", r -> like(b, r, b.get("moment_comments", r.id("commentId")), true));
        b.route("POST", "/api/moments/comment/{commentId}/unlike", r -> like(b, r, b.get("moment_comments", r.id("commentId")), false));
        b.route("POST", "/api/moments/{id}/report", r -> {
            JsonObject user = r.user();
            JsonObject report = new JsonObject();
            report.addProperty("moment_id", num(b.get("moments", r.id("id")), "id"));
            report.addProperty("user_id", num(user, "id"));
            report.addProperty("content", r.need("content"));
            report.addProperty("created_at", now());
            b.add("reports", report);
            return b.ok("举报成功");
        });
    }

    private static Object like(Backend b, Request r, JsonObject item, boolean like) {
        int user = num(r.user(), "id");
        if (!item.has("liked_by")) item.add("liked_by", new JsonArray());
        if (holds(item, "liked_by", user) == like) throw new Fail(400, like ? "已经点过赞了" : "还没有点赞");
        JsonArray likers = item.getAsJsonArray("liked_by");
        if (like) likers.add(new JsonPrimitive(user));
        else likers.remove(new JsonPrimitive(user));
        return b.ok(like ? "点赞成功" : "已取消点赞");
    }

    private static int likes(JsonObject item) {
        return item.has("liked_by") ? item.getAsJsonArray("liked_by").size() : 0;
    }

    private static List<JsonObject> comments(Backend b, JsonObject post) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : b.items("moment_comments")) if (num(comment, "moment_id") == num(post, "id")) list.add(comment);
        return list;
    }

    private static List<HotBean> views(Backend b, Request r, List<JsonObject> posts) {
        JsonObject viewer = r.userOrNull();
        List<HotBean> list = new ArrayList<>();
        for (JsonObject post : posts) {
            JsonObject view = new JsonObject();
            view.addProperty("id", num(post, "id"));
            view.addProperty("content", str(post, "content"));
            view.addProperty("likes", likes(post));
            view.addProperty("comments", comments(b, post).size());
            view.addProperty("liked", viewer != null && holds(post, "liked_by", num(viewer, "id")));
            view.add("user", b.find("users", num(post, "user_id")));
            JsonArray images = new JsonArray();
            for (JsonElement url : post.getAsJsonArray("images")) {
                JsonObject image = new JsonObject();
                image.addProperty("id", images.size() + 1);
                image.add("url", url);
                images.add(image);
            }
            view.add("images", images);
            view.addProperty("created_at", time(post, "created_at"));
            list.add(b.bean(view, HotBean.class));
        }
        return list;
    }

    private static JsonObject comment(Backend b, JsonObject comment, JsonObject viewer) {
        JsonObject view = new JsonObject();
        view.addProperty("id", num(comment, "id"));
        view.addProperty("content", str(comment, "content"));
        view.addProperty("created_at", time(comment, "created_at"));
        view.addProperty("likes", likes(comment));
        view.addProperty("liked", viewer != null && holds(comment, "liked_by", num(viewer, "id")));
        view.add("user", b.find("users", num(comment, "user_id")));
        JsonObject answered = comment.has("parent_id") ? b.find("moment_comments", num(comment, "parent_id")) : null;
        if (answered != null) {
            JsonObject parent = new JsonObject();
            parent.addProperty("content", str(answered, "content"));
            parent.add("user", b.find("users", num(answered, "user_id")));
            view.add("parent", parent);
        }
        return view;
    }
}
