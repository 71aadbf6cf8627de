package com.talmetec.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the talmetec app's API server (the endpoint the app reads from the system property
 * {@value #ENDPOINT_PROPERTY}), which can't be had. Serves, on this machine's loopback address, the requests the app
 * sends, answering in the JSON shapes its request and response classes read (plain JSON, or JSON:API documents for the
 * models read by a ResourceConverter), computed from the state {@link BackendStore} keeps. A refused request gets an
 * HTTP error status and {"error": message, "error_description": message, "message": message}, which the app's APIError
 * and its Retrofit calls (RetrofitError) read.
 * <p>
 * Routes are grouped by area, one route method each ({@link #routeApp()}, {@link #routeAuth()}, ...), each registering
 * its paths with {@link #on}; a path is "/api/..." as the app's UrlBuilder writes it, less the locale segment some
 * URLs carry ("/api/zh/..."), with "{name}" for a segment read as {@link Call#param}.
 */
public class Backend {

    public static final String ENDPOINT_PROPERTY = "talmetec.endpoint";
    public static final String DEFAULT_ENDPOINT = "http://localhost:8080/";

    interface Handler {
        JsonElement handle(Call call);
    }

    /** One request: method, path parameters, query, JSON body and the bearer token. */
    public class Call {
        public final String method;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> query;
        final JsonObject body;
        final String token;

        Call(String method, Map<String, String> query, JsonObject body, String token) {
            this.method = method;
            this.query = query;
            this.body = body;
            this.token = token;
        }

        /** A "{name}" segment of the route's path. */
        String param(String name) {
            return params.get(name);
        }

        /** A query parameter, else a body field (as text). */
        String get(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The signed-in user the Authorization token names; refused with 401 when there is none. */
        BackendStore.User user() {
            BackendStore.User user = store.userByToken(token);
            if (user == null) throw new BackendStore.Refused(401, "Unauthorized");
            return user;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.segments = path.split("/");
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != segments.length) return false;
            for (int i = 0; i < segments.length; i++) {
                if (segments[i].startsWith("{")) params.put(segments[i].substring(1, segments[i].length() - 1), path[i]);
                else if (!segments[i].equals(path[i])) return false;
            }
            return true;
        }
    }

    private static Backend running;

    final BackendStore store;
    final List<Route> routes = new ArrayList<>();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    HttpServer server;

    public Backend(BackendStore store) {
        this.store = store;
        routeApp();
        routeAuth();
        routeUser();
        routeAddresses();
        routeRestaurants();
        routeOrders();
        routeRewards();
    }

    /** Starts the shared stand-in once and points the app's endpoint setting at it; returns that endpoint. */
    public static synchronized String start() {
        if (running == null) {
            running = new Backend(new BackendStore());
            running.listen();
        }
        // set each time: a test class in another Robolectric sandbox (its own copy of this class) may have pointed it at
        // that sandbox's stand-in
        System.setProperty(ENDPOINT_PROPERTY, running.endpoint());
        return running.endpoint();
    }

    public static synchronized BackendStore store() {
        start();
        return running.store;
    }

    public static void main(String[] args) {
        Backend backend = new Backend(new BackendStore());
        backend.listen();
        System.out.println(backend.endpoint());
    }

    /** Listens on the port of the endpoint setting (or the app's default), or on a free one when that is taken. */
    public void listen() {
        try {
            int port = URI.create(System.getProperty(ENDPOINT_PROPERTY, DEFAULT_ENDPOINT)).getPort();
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException taken) {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String endpoint() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonElement answer;
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/").replaceFirst("^/api/(zh|en)(/|$)", "/api/");
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.trim().startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization == null ? null : authorization.substring(authorization.indexOf(' ') + 1);
            Call call = new Call(method, query, body, token);
            Route route = null;
            for (Route r : routes) {
                call.params.clear();
                if (r.matches(method, path.split("/"), call.params)) {
                    route = r;
                    break;
                }
            }
            if (route == null) throw new BackendStore.Refused(404, "no such endpoint " + method + " " + path);
            answer = route.handler.handle(call);
        } catch (BackendStore.Refused refused) {
            status = refused.status;
            answer = obj("error", refused.getMessage(), "error_description", refused.getMessage(), "message", refused.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = obj("error", String.valueOf(e), "message", String.valueOf(e));
        }
        byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** Registers a handler for a method and a path ("/api/...", "{name}" for a parameter segment). */
    void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v == null) o.add(k, null);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** A JSON:API resource object: {type, id, attributes} (the attributes less the id). */
    static JsonObject resource(String type, JsonObject attributes) {
        JsonObject attrs = attributes.deepCopy();
        JsonElement id = attrs.remove("id");
        return obj("type", type, "id", id == null ? null : id.getAsString(), "attributes", attrs);
    }

    /** A JSON:API document of one resource or a collection of them. */
    static JsonObject document(String type, Iterable<JsonObject> items) {
        JsonArray data = new JsonArray();
        for (JsonObject item : items) data.add(resource(type, item));
        return obj("data", data);
    }

    static JsonObject document(String type, JsonObject item) {
        return obj("data", resource(type, item));
    }

    // ---- app: tags, app config, service regions (what the splash screen loads) ----

    void routeApp() {
        on("GET", "/api/tags", c -> document("tag", store.tags));
        on("GET", "/api/app-config", c -> store.appConfig);
        on("GET", "/api/v2/service_regions", c -> document("service_region", store.serviceRegions));
        on("GET", "/api/service_regions", c -> {
            JsonArray regions = new JsonArray();
            store.serviceRegions.forEach(regions::add);
            return obj("service_regions", regions);
        });
    }

    // ---- auth: sign in and up, tokens, passwords ----

    void routeAuth() {
        // Sign in by e-mail and password (the client id the app sends is required), or new tokens for a refresh token.
        // A provider's sign-in (Google, Facebook) can't be checked here: its token comes from their servers.
        on("POST", "/oauth/token", c -> {
            if ("refresh_token".equals(c.get("grant_type"))) return store.refresh(c.get("refresh_token"));
            if (c.get("provider") != null) throw new BackendStore.Refused(401, "Sign-in with " + c.get("provider") + " is not available");
            if (!"password".equals(c.get("grant_type"))) throw new BackendStore.Refused(400, "The authorization grant type is not supported");
            if (c.get("client_id") == null || c.get("client_id").isEmpty()) throw new BackendStore.Refused(401, "Client authentication failed");
            return store.signIn(c.get("email"), c.get("password"));
        });
        on("POST", "/api/user/sign-up", c -> store.signUp(c.get("email"), c.get("first_name"), c.get("last_name"),
                c.get("phone_number"), c.get("password")).json);
        on("POST", "/api/user/logout", c -> {
            c.user();
            store.signOut(c.token);
            return null;
        });
        // The phone check: a code sent to the number, then the code typed in.
        on("POST", "/api/verification", c -> {
            BackendStore.User user = c.user();
            store.sendCode(c.get("phone_number"));
            user.json.addProperty("phone_number", c.get("phone_number"));
            return new JsonObject();
        });
        on("PUT", "/api/verification", c -> {
            BackendStore.User user = c.user();
            store.useCode(user.json.get("phone_number").getAsString(), c.get("code"));
            user.json.addProperty("verified", true);
            return new JsonObject();
        });
        // A forgotten password: a code sent to the account's e-mail, checked, then the new password with it.
        on("POST", "/api/password/reset", c -> {
            if (store.userByEmail(c.get("email")) == null) throw new BackendStore.Refused(404, "No account uses this e-mail");
            store.sendCode(c.get("email"));
            return new JsonObject();
        });
        on("POST", "/api/password/verify", c -> {
            store.checkCode(c.get("email"), c.get("code"));
            return new JsonObject();
        });
        on("PUT", "/api/password", c -> {
            store.resetPassword(c.get("email"), c.get("code"), c.get("password"));
            return new JsonObject();
        });
    }

    // ---- user: the signed-in user, profile, settings ----

    void routeUser() {
        on("GET", "/api/user", c -> c.user().json);
        // The app sends any of the user's fields (PUT: profile, language, region; PATCH: the service region).
        Handler update = c -> store.updateUser(c.user(), c.body).json;
        on("PUT", "/api/user", update);
        on("PATCH", "/api/user", update);
    }

    // ---- addresses ----

    void routeAddresses() {
    }

    // ---- home: tabs, restaurants, menus ----

    void routeRestaurants() {
    }

    // ---- orders, checkout ----

    void routeOrders() {
    }

    // ---- rewards, coupons, vouchers, membership ----

    void routeRewards() {
    }
}
