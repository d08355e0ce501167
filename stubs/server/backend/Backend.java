// Stand-in for the app's API server (SiteApi.HOST) and the RongCloud token host: a loopback HTTP server.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import haha.client.bean.LoginOkBean;
import haha.client.bean.SucceedBean;

import static java.nio.charset.StandardCharsets.UTF_8;

/** The server: state in memory seeded from stubs/backend.json, a router that the topic classes fill, shared helpers. */
public class Backend {
    public static final Path DATA = Paths.get("stubs/backend.json");

    /** A route's work: returns what is sent as JSON (a byte[] is sent as it is), or throws a Fail. */
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    private static class Route {
        String method;
        String[] parts;
        Handler handler;
    }

    final Gson gson = new Gson();
    final JsonObject data;
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer server;

    public static Backend start() {
        try {
            return new Backend();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Backend() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        // In the data file "{host}" is this server's URL and "{day+N}" the unix seconds of local midnight N days from today.
        String text = new String(Files.readAllBytes(DATA), UTF_8).replace("{host}", url());
        Matcher day = Pattern.compile("\"\\{day([+-]\\d+)}\"").matcher(text);
        StringBuffer seeded = new StringBuffer();
        while (day.find()) {
            long seconds = LocalDate.now().plusDays(Long.parseLong(day.group(1)))
                    .atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            day.appendReplacement(seeded, String.valueOf(seconds));
        }
        day.appendTail(seeded);
        data = new JsonParser().parse(seeded.toString()).getAsJsonObject();
        Accounts.register(this);
        Users.register(this);
        Places.register(this);
        Posts.register(this);
        Venues.register(this);
        Trainings.register(this);
        Shares.register(this);
        Orders.register(this);
        Payments.register(this);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The last sms code sent to the number, or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** Adds a route; pattern segments written {name} match any segment and are read by Request.path. */
    public void route(String method, String pattern, Handler handler) {
        Route route = new Route();
        route.method = method;
        route.parts = pattern.split("/");
        route.handler = handler;
        routes.add(route);
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        Object body;
        try {
            body = dispatch(new Request(this, exchange));
        } catch (Fail f) {
            status = f.status;
            body = failure(f.status, f.getMessage());
        } catch (Exception e) {
            status = 500;
            body = failure(500, String.valueOf(e));
        }
        byte[] bytes;
        if (body instanceof byte[]) {
            bytes = (byte[]) body;
            String type = URLConnection.guessContentTypeFromName(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        } else {
            bytes = gson.toJson(body).getBytes(UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object dispatch(Request r) throws Exception {
        String[] parts = r.path.split("/");
        boolean known = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.parts, parts);
            if (params == null) continue;
            known = true;
            if (route.method.equals(r.method)) {
                r.pathParams = params;
                return route.handler.handle(r);
            }
        }
        throw new Fail(known ? 405 : 404, known ? "方法不支持" : "接口不存在");
    }

    private static Map<String, String> match(String[] pattern, String[] parts) {
        if (pattern.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            if (pattern[i].startsWith("{")) {
                params.put(pattern[i].substring(1, pattern[i].length() - 1), parts[i]);
            } else if (!pattern[i].equals(parts[i])) {
                return null;
            }
        }
        return params;
    }

    // ---- replies

    SucceedBean ok(String message) {
        return failure(200, message);
    }

    private static SucceedBean failure(int status, String message) {
        SucceedBean bean = new SucceedBean();
        bean.setStatus_code(status);
        bean.setMessage(message);
        return bean;
    }

    /** Shapes a state object as the app's bean: only the bean's fields are kept. */
    <T> T bean(JsonElement item, Class<T> type) {
        return gson.fromJson(item, type);
    }

    <T> List<T> beans(List<? extends JsonElement> items, Class<T> type) {
        List<T> list = new ArrayList<>();
        for (JsonElement item : items) list.add(bean(item, type));
        return list;
    }

    // ---- state

    /** The named list of the data file, created empty when absent. */
    JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    List<JsonObject> items(String name) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : list(name)) items.add(item.getAsJsonObject());
        return items;
    }

    JsonObject find(String name, int id) {
        for (JsonObject item : items(name)) if (num(item, "id") == id) return item;
        return null;
    }

    /** The item with the id, or a 404. */
    JsonObject get(String name, int id) {
        JsonObject item = find(name, id);
        if (item == null) throw new Fail(404, "不存在");
        return item;
    }

    /** Appends the item with the next free id and returns it. */
    JsonObject add(String name, JsonObject item) {
        int id = 0;
        for (JsonObject other : items(name)) id = Math.max(id, num(other, "id"));
        item.addProperty("id", id + 1);
        list(name).add(item);
        return item;
    }

    /** Wall-clock unix seconds (Instant, since Robolectric redirects System.currentTimeMillis to its fake clock). */
    static long now() {
        return Instant.now().getEpochSecond();
    }

    static int num(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    static long time(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsLong();
    }

    static String str(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** Whether the id list under key holds the id. */
    static boolean holds(JsonObject item, String key, int id) {
        if (!item.has(key)) return false;
        for (JsonElement e : item.getAsJsonArray(key)) if (e.getAsInt() == id) return true;
        return false;
    }

    // ---- users

    JsonObject userByMobile(String mobile) {
        for (JsonObject user : items("users")) if (str(user, "mobile").equals(mobile)) return user;
        return null;
    }

    /** Starts a session for the user and returns its token. */
    String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(user, "id"));
        return token;
    }

    /** The user as LoginOkBean, carrying the token of the session (every reply is stored as the account). */
    LoginOkBean account(JsonObject user, String token) {
        LoginOkBean bean = bean(user, LoginOkBean.class);
        bean.setToken(token);
        bean.setHas_password(!str(user, "password").isEmpty());
        bean.setHas_pay_password(!str(user, "pay_password").isEmpty());
        return bean;
    }

    /** Orders of the user with the status, counted over every list whose name ends in "orders". */
    int countOrders(JsonObject user, int status) {
        int count = 0;
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (!entry.getKey().endsWith("orders") || !entry.getValue().isJsonArray()) continue;
            for (JsonElement order : entry.getValue().getAsJsonArray()) {
                JsonObject o = order.getAsJsonObject();
                if (num(o, "user_id") == num(user, "id") && num(o, "status") == status) count++;
            }
        }
        return count;
    }

    /** Moves the user's balance by change fen (never below zero) and writes a ledger row of type (Constants.TYPE). */
    void record(JsonObject user, int change, int type) {
        int balance = num(user, "balance") + change;
        if (balance < 0) throw new Fail(400, "余额不足");
        user.addProperty("balance", balance);
        JsonObject row = new JsonObject();
        row.addProperty("user_id", num(user, "id"));
        row.addProperty("amount", balance);
        row.addProperty("change", change);
        row.addProperty("type", type);
        row.addProperty("created_at", now());
        add("records", row);
    }

    // ---- sms codes

    void sendSms(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] sms code for " + mobile + ": " + code);
    }

    /** Refuses a code that is not the last one sent to the number; a used code is spent. */
    void checkSms(String mobile, String code, boolean spend) {
        if (code == null || !code.equals(smsCodes.get(mobile))) throw new Fail(400, "验证码错误");
        if (spend) smsCodes.remove(mobile);
    }
}
