/*
 * Stands in for the app's server, which cannot be had: a small HTTP server on 127.0.0.1 that answers
 * every endpoint of network/BaseApi from in-memory state seeded from /stub-data.json.
 * Start alone: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject seed;
    private volatile StubApi api;
    /** access token -> session; a token missing here is missing or stale */
    private final Map<String, Session> accessTokens = new HashMap<>();
    /** refresh token -> user id */
    private final Map<String, Long> refreshTokens = new HashMap<>();

    private static class Session {
        final long userId;
        final String refreshToken;

        Session(long userId, String refreshToken) {
            this.userId = userId;
            this.refreshToken = refreshToken;
        }
    }

    /** A finished answer: HTTP status, content type and body. */
    static class Reply {
        final int http;
        final String type;
        final byte[] body;

        Reply(int http, String type, byte[] body) {
            this.http = http;
            this.type = type;
            this.body = body;
        }

        static Reply json(int http, JsonObject body) {
            return new Reply(http, "application/json; charset=utf-8", new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private StubServer(int port) throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("/stub-data.json")) {
            if (in == null) {
                throw new IOException("stub-data.json is not on the class path");
            }
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        api = new StubApi(seed.deepCopy(), "http://127.0.0.1:" + http.getAddress().getPort() + "/");
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    /** Base URL ending in "/", e.g. "http://127.0.0.1:8089/". */
    public String url() {
        return api.baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /**
     * The stored state: arrays by name (users, templates, places, tasks, checks, measures, accepts,
     * tracks, reports, messages, files, ...). Lock on the returned object while reading it.
     */
    public JsonObject store() {
        return api.root;
    }

    /** Test hook: back to the seeded state, with no tokens issued. */
    public void reset() {
        synchronized (api.root) {
            accessTokens.clear();
            refreshTokens.clear();
            api = new StubApi(seed.deepCopy(), api.baseUrl);
        }
    }

    /** Test hook: every access token issued so far becomes stale (401 on next use). */
    public void expireAccessTokens() {
        synchronized (api.root) {
            accessTokens.clear();
        }
    }

    /** Test hook: every refresh token issued so far is refused. */
    public void revokeRefreshTokens() {
        synchronized (api.root) {
            refreshTokens.clear();
        }
    }

    public static void main(String[] args) throws Exception {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub server: " + server.url());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] body = readAll(ex.getRequestBody());
            synchronized (api.root) {
                reply = route(path, query, ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("Content-Type"), body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.json(200, StubApi.fail(500, "服务器内部错误：" + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.http, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(String path, Map<String, String> query, String authorization, String contentType, byte[] body) {
        if (path.startsWith("files/")) {
            Reply file = api.file(path.substring("files/".length()));
            return file != null ? file : Reply.json(404, StubApi.fail(404, "文件不存在"));
        }
        if (path.equals("api/auth/login")) {
            return Reply.json(200, login(query));
        }
        if (path.equals("api/auth/refreshToken")) {
            Long userId = refreshTokens.get(nz(query.get("refreshToken")));
            JsonObject user = userId == null ? null : api.user(userId);
            if (user == null || StubApi.bool(user, "Disabled")) {
                return unauthorized();
            }
            return Reply.json(200, StubApi.ok(auth(user, query.get("refreshToken"))));
        }
        Session session = null;
        String token = null;
        if (authorization != null) {
            // "<token_type> <access_token>": the token is the last word
            token = authorization.trim().replaceFirst("^.*\\s", "");
            session = accessTokens.get(token);
        }
        JsonObject user = session == null ? null : api.user(session.userId);
        if (user == null || StubApi.bool(user, "Disabled")) {
            return unauthorized();
        }
        switch (path) {
            case "api/auth/logout":
                accessTokens.remove(token);
                refreshTokens.remove(session.refreshToken);
                return Reply.json(200, StubApi.ok(null));
            case "api/auth/DisabledUser":
                user.addProperty("Disabled", true);
                user.addProperty("IsValid", false);
                long id = StubApi.num(user, "Id", 0);
                accessTokens.values().removeIf(s -> s.userId == id);
                refreshTokens.values().removeIf(u -> u == id);
                return Reply.json(200, StubApi.ok(null));
            default:
                break;
        }
        if (!path.startsWith("api/safety/")) {
            return Reply.json(404, StubApi.fail(404, "接口不存在：" + path));
        }
        String name = path.substring("api/safety/".length());
        if (name.equals("SaveUploadFile")) {
            return Reply.json(200, api.upload(contentType, body));
        }
        JsonObject req;
        try {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            req = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return Reply.json(200, StubApi.fail(400, "请求数据格式错误"));
        }
        JsonObject res = api.call(name, req, user);
        return res != null ? Reply.json(200, res) : Reply.json(404, StubApi.fail(404, "接口不存在：" + path));
    }

    private JsonObject login(Map<String, String> query) {
        JsonObject user = api.userByAccount(nz(query.get("username")).trim());
        if (user == null || !nz(query.get("password")).equals(StubApi.str(user, "Password"))) {
            return StubApi.fail(400, "用户名或密码错误");
        }
        if (StubApi.bool(user, "Disabled")) {
            return StubApi.fail(400, "该账号已注销，无法登录");
        }
        String refresh = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(refresh, StubApi.num(user, "Id", 0));
        return StubApi.ok(auth(user, refresh));
    }

    /** A LoginAuth (model TotalResponse.LoginAuth) with a new access token. */
    private JsonObject auth(JsonObject user, String refresh) {
        String access = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, new Session(StubApi.num(user, "Id", 0), refresh));
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", access);
        // The reply tells the client the access token lasts 7200 seconds, the OAuth 2.0 meaning of
        // expires_in, but this stub never expires a token by time: one goes stale only through
        // expireAccessTokens, reset, logout or DisabledUser.
        auth.addProperty("expires_in", 7200);
        auth.addProperty("token_type", "bearer");
        auth.addProperty("refresh_token", refresh);
        auth.add("authorizeInfo", user.get("AuthorizeInfo").deepCopy());
        auth.add("LoginUser", api.loginUser(user));
        return auth;
    }

    private static Reply unauthorized() {
        JsonObject body = new JsonObject();
        body.addProperty("message", "登录已过期，请重新登录");
        body.addProperty("status_code", 401);
        return Reply.json(401, body);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Map<String, String> parseQuery(String raw) throws UnsupportedEncodingException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
