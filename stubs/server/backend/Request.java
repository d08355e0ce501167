// Stand-in for the app's API server: one request, with its query, form and multipart fields.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/** Fields are read alike from the query (@Query), a form body (@Field) and multipart text parts (@Part). */
public class Request {
    public final String method;
    public final String path;
    /** The bearer token that HttpModule sends, or null. */
    public final String token;
    /** Multipart file parts by part name, and their file names. */
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, String> fileNames = new HashMap<>();
    Map<String, String> pathParams;
    private final Map<String, List<String>> fields = new HashMap<>();
    private final Backend backend;

    Request(Backend backend, HttpExchange exchange) throws IOException {
        this.backend = backend;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
        parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, UTF_8));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
        }
    }

    private void parseForm(String form) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), UTF_8);
            add(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
    }

    private void parseMultipart(byte[] body, String boundary) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || body[start] == '-') break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(ISO_8859_1), start);
            int next = indexOf(body, delimiter, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = new String(body, start, headersEnd - start, UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                files.put(name, content);
                fileNames.put(name, fileName);
            } else {
                add(name, new String(content, UTF_8));
            }
            at = next;
        }
    }

    private static String attribute(String headers, String key) {
        Matcher m = Pattern.compile(";\\s*" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) if (data[i + j] != part[j]) continue outer;
            return i;
        }
        return -1;
    }

    private void add(String name, String value) {
        fields.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
    }

    /** The first value of the field, or null. */
    public String get(String name) {
        List<String> values = fields.get(name);
        return values == null ? null : values.get(0);
    }

    /** Every value of a repeated field such as images[]. */
    public List<String> all(String name) {
        List<String> values = fields.get(name);
        return values == null ? Collections.emptyList() : values;
    }

    /** The field, trimmed; a 400 when it is absent or blank. */
    public String need(String name) {
        String value = get(name);
        if (value == null || value.trim().isEmpty()) throw new Fail(400, name + " 不能为空");
        return value.trim();
    }

    public int number(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** An int path parameter; a 404 when it is not a number. */
    public int id(String name) {
        try {
            return Integer.parseInt(pathParams.get(name));
        } catch (RuntimeException e) {
            throw new Fail(404, "不存在");
        }
    }

    /** The logged-in user; a 401 without a valid token. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) throw new Fail(401, "请先登录");
        return user;
    }

    public JsonObject userOrNull() {
        Integer id = token == null ? null : backend.tokens.get(token);
        return id == null ? null : backend.find("users", id);
    }

    /** The page of the items that the fields page (from 1) and page_size (default 10) ask for. */
    public <T> List<T> page(List<T> items) {
        int page = Math.max(number("page", 1), 1);
        int size = Math.max(number("page_size", 10), 1);
        int from = Math.min((page - 1) * size, items.size());
        return new ArrayList<>(items.subList(from, Math.min(from + size, items.size())));
    }
}
