// Stand-in for the app's backend API (and the SMS gateway): a small HTTP server the Robolectric tests start
// in-process. The app reaches it through the JVM proxy setting (http.proxyHost/http.proxyPort), so its own host
// names (api.service.example:81, backend.example:81, api.example, manual.example:81) stay as they are.
package com.zy.bvvm.standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The API stand-in: in-memory tables seeded from standin/seed.json, envelope {"code","msg","data"} with HTTP 200
 * on every /api/ path, static files (PNG, PDF, HTML) on the other paths.
 */
public final class ApiStandIn {
    /** Base of the URLs the stand-in hands out for its own files. */
    static final String FILES = "http://api.service.example:81/file/";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<Integer, ApiStandIn> STOPPED = new HashMap<>();

    final Map<String, List<Map<String, Object>>> db;
    /** Issued tokens → user id. */
    final Map<String, Integer> tokens = new HashMap<>();
    private final Accounts accounts = new Accounts(this);
    final Chips chips = new Chips(this);
    private HttpServer server;
    private int port;

    private ApiStandIn() {
        InputStream in = ApiStandIn.class.getResourceAsStream("/standin/seed.json");
        Map<String, List<Map<String, Object>>> seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
        db = new LinkedHashMap<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : seed.entrySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : e.getValue()) {
                rows.add(normalize(row));
            }
            db.put(e.getKey(), rows);
        }
        for (Map<String, Object> u : t("users")) {
            if (u.get("token") != null) {
                tokens.put(str(u.remove("token")), i(u.get("id")));
            }
        }
    }

    /** Starts on a free loopback port with the seed data and points the JVM's HTTP proxy at it. */
    public static ApiStandIn start() {
        return start(0);
    }

    /** Starts on the given port; an instance stopped on that port comes back with its state. */
    public static synchronized ApiStandIn start(int port) {
        ApiStandIn s = STOPPED.remove(port);
        if (s == null) {
            s = new ApiStandIn();
        }
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("API stand-in cannot bind port " + port, e);
        }
        s.server.createContext("/", s::handle);
        s.server.start();
        s.port = s.server.getAddress().getPort();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port));
        return s;
    }

    public int port() {
        return port;
    }

    /** Closes the port at once; the state stays readable and start(port()) brings it back. */
    public void stop() {
        server.stop(0);
        synchronized (ApiStandIn.class) {
            STOPPED.put(port, this);
        }
    }

    /** The last SMS code sent to this (encrypted) phone, from the stand-in's outbox; null if none. */
    public synchronized String lastCode(String telephoneCipher) {
        String code = null;
        for (Map<String, Object> m : t("outbox")) {
            if (telephoneCipher.equals(m.get("telephone"))) {
                code = str(m.get("code"));
            }
        }
        return code;
    }

    /** The user stored under this (encrypted) phone; null if none. */
    public synchronized Map<String, Object> user(String telephoneCipher) {
        return find("users", "telephone", telephoneCipher);
    }

    /** Rows of a table: users, chips, reports, reviews, inoculators, outbox, mails, files, ... */
    public synchronized List<Map<String, Object>> rows(String table) {
        return new ArrayList<>(t(table));
    }

    public List<Map<String, Object>> reports() {
        return rows("reports");
    }

    public synchronized int count(String table) {
        return t(table).size();
    }

    /** Adds a row with the next id, for a test that needs more rows than the seed has; returns it. */
    public synchronized Map<String, Object> add(String table, Map<String, Object> row) {
        return insert(table, new LinkedHashMap<>(row));
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : String.valueOf(ex.getRequestHeaders().getFirst("Host"));
            String path = uri.getPath().trim();
            byte[] body = readAll(ex.getRequestBody());
            if (!path.startsWith("/api/")) {
                Object[] file;
                int status = 200;
                synchronized (this) {
                    try {
                        file = Files.serve(this, host.replaceAll(":\\d+$", ""), path);
                    } catch (RuntimeException e) {
                        status = 500;
                        file = new Object[]{"text/plain; charset=utf-8", ("服务器内部错误：" + e).getBytes(StandardCharsets.UTF_8)};
                    }
                }
                if (file == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, status, (String) file[0], (byte[]) file[1]);
                }
                return;
            }
            Req r = new Req(path.substring(5), ex.getRequestHeaders().getFirst("token"));
            parseForm(uri.getRawQuery(), r.p);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), r.p);
            } else if (type.startsWith("application/json") && body.length > 0) {
                r.json = normalize(GSON.fromJson(new String(body, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() { }.getType()));
            } else if (type.startsWith("multipart/form-data")) {
                Multipart.parse(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
            }
            Map<String, Object> env = new LinkedHashMap<>();
            synchronized (this) {
                try {
                    Object data = route(r);
                    env.put("code", 200);
                    env.put("msg", r.msg);
                    env.put("data", data);
                } catch (Fail f) {
                    env.put("code", f.code);
                    env.put("msg", f.getMessage());
                } catch (RuntimeException e) {
                    env.put("code", 500);
                    env.put("msg", "服务器内部错误：" + e);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) {
        switch (r.route) {
            case "app/version": return chips.version(r);
            case "auth/": r.msg = "ok"; return new ArrayList<>();
            case "auth/sendVerificationCodeByPhone": return accounts.sendCode(r);
            case "auth/login": return accounts.login(r);
            case "auth/login1": return accounts.loginCode(r);
            case "auth/validator": return accounts.validator(r);
            case "auth/register": return accounts.register(r);
            case "auth/updatePasswordByTelephone": return accounts.findpwd(r);
            case "auth/updatePasswordByToken": return accounts.newPassword(r);
            case "auth/perfectinfo": return accounts.perfectinfo(r);
            case "auth/questionnaireList": return accounts.questionnaire(r);
            case "auth/saveQuconnect": return accounts.saveLikes(r);
            case "user/doctorModify": return accounts.doctorModify(r);
            case "user/agreeProtocol": return accounts.agreeProtocol(r);
            case "user/auditFailureReasons": return accounts.failureReasons(r);
            case "area/areas": return accounts.areas(r);
            case "area/companies": return accounts.companies(r);
            case "inoculator/addInoculator": return accounts.addInoculator(r);
            case "categoryTimes/categoryTimesList": return t("categoryTimes");
            case "chip/saveChip": return chips.saveChip(r);
            case "chip/uploadChip": return chips.uploadChip(r);
            case "chip/vaccineReport": return chips.vaccineReport(r);
            case "chip/vaccineReportDetail": return chips.reportDetail(r);
            case "chip/sendMailToInoculator": return chips.sendMail(r);
            case "vaccineManagement/listVaccineManagement": return chips.vaccineNames(r);
            case "manager/messageModelList": return chips.messageModels(r);
            case "review/factoryNotReview": return chips.factoryNotReview(r);
            case "review/factoryReview": return chips.factoryReview(r);
            case "review/doctorNotReview": return chips.doctorReviews(r, false);
            case "review/doctorHasReview": return chips.doctorReviews(r, true);
            default: throw new Fail(404, "接口不存在：" + r.route);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Gson reads every JSON number as Double; whole numbers become Integer so ids print as 1, not 1.0. */
    @SuppressWarnings("unchecked")
    static <T> T normalize(T value) {
        if (value instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) value;
            m.replaceAll((k, v) -> normalize(v));
        } else if (value instanceof List) {
            ((List<Object>) value).replaceAll(ApiStandIn::normalize);
        } else if (value instanceof Double && (Double) value == Math.rint((Double) value) && Math.abs((Double) value) < 1e9) {
            return (T) Integer.valueOf(((Double) value).intValue());
        }
        return value;
    }

    // ---- table helpers (callers hold the instance lock) ----

    List<Map<String, Object>> t(String table) {
        return db.computeIfAbsent(table, k -> new ArrayList<>());
    }

    Map<String, Object> find(String table, String key, Object value) {
        for (Map<String, Object> m : t(table)) {
            if (value != null && String.valueOf(value).equals(str(m.get(key)))) {
                return m;
            }
        }
        return null;
    }

    Map<String, Object> byId(String table, Object id) {
        return find(table, "id", i(id));
    }

    /** Appends a row with the next id and returns it. */
    Map<String, Object> insert(String table, Map<String, Object> row) {
        int max = 0;
        for (Map<String, Object> m : t(table)) {
            max = Math.max(max, i(m.get("id")));
        }
        row.put("id", max + 1);
        t(table).add(row);
        return row;
    }

    /** The user of the request's `token` header (or of the given token); refuses a missing or unknown one. */
    Map<String, Object> userOf(String token) {
        Integer id = token == null ? null : tokens.get(token);
        Map<String, Object> u = id == null ? null : byId("users", id);
        if (u == null) {
            throw new Fail(401, "登录已失效，请重新登录");
        }
        return u;
    }

    static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) {
            m.put((String) kv[k], kv[k + 1]);
        }
        return m;
    }

    static int i(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o == null ? 0 : (int) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String str(Object o) {
        return o == null ? "" : o.toString();
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** One API call: route ("auth/login"), parameters from query, form or multipart, JSON body, token header. */
    static final class Req {
        final String route;
        final String token;
        final Map<String, String> p = new HashMap<>();
        final List<Map<String, Object>> files = new ArrayList<>();
        Map<String, Object> json = new HashMap<>();
        String msg = "成功";

        Req(String route, String token) {
            this.route = route;
            this.token = token;
        }

        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** A required parameter; refused with the given message when empty. */
        String need(String key, String msg) {
            if (s(key).isEmpty()) {
                throw new Fail(400, msg);
            }
            return s(key);
        }
    }

    /** A business error: the envelope gets this code and a readable message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Minimal multipart/form-data reader: text parts into the parameters, file parts into Req.files. */
    static final class Multipart {
        static void parse(byte[] body, String boundary, Req r) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2;
                int next = indexOf(body, delim, start);
                if (next < 0) {
                    break;
                }
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
                String name = head.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=\"")) {
                    String type = head.matches("(?si).*content-type:.*") ? head.replaceAll("(?si).*content-type:\\s*([^\\r\\n]*).*", "$1") : "";
                    r.files.add(row("name", name, "filename", head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"),
                            "contentType", type, "size", content.length, "bytes", content));
                } else {
                    r.p.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int k = from; k <= a.length - b.length; k++) {
                for (int j = 0; j < b.length; j++) {
                    if (a[k + j] != b[j]) {
                        continue outer;
                    }
                }
                return k;
            }
            return -1;
        }
    }
}
