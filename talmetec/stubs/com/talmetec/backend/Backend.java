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

        /** A request header (the app sends its service region as "service-region-id"). */
        String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }

        com.sun.net.httpserver.Headers headers;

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
            if (!text.trim().startsWith("{")) parseQuery(text.trim()).forEach(query::putIfAbsent); // a form's fields
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization == null ? null : authorization.substring(authorization.indexOf(' ') + 1);
            Call call = new Call(method, query, body, token);
            call.headers = exchange.getRequestHeaders();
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
            // an order's refusal is codified as the checkout reads it: whether the promo code sent was its cause
            if (path.endsWith("/v4/orders")) answer.getAsJsonObject().add("data", obj("promo_ineligible", refused instanceof BackendStore.PromoIneligible));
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
            // a repeated key ("restaurant_ids[]=1&restaurant_ids[]=2") keeps its values, joined by commas
            map.merge(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8), (a, b) -> a + "," + b);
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
        on("GET", "/api/v2/service_regions", c -> document("service_region", store.serviceRegionsFor(c.get("address_id"), c.get("latitude"), c.get("longitude"))));
        on("GET", "/api/service_regions", c -> {
            JsonArray regions = new JsonArray();
            store.serviceRegions.forEach(regions::add);
            return obj("service_regions", regions);
        });
    }

    // ---- auth: sign in and up, tokens, passwords ----

    void routeAuth() {
        // Sign in by e-mail and password, or through a provider (Google, Facebook: its uid and token, taken as given)
        // with the e-mail it gave (the client id the app sends is required), or new tokens for a refresh token.
        on("POST", "/oauth/token", c -> {
            if ("refresh_token".equals(c.get("grant_type"))) return store.refresh(c.get("refresh_token"));
            if (!"password".equals(c.get("grant_type"))) throw new BackendStore.Refused(400, "The authorization grant type is not supported");
            if (c.get("client_id") == null || c.get("client_id").isEmpty()) throw new BackendStore.Refused(401, "Client authentication failed");
            if (c.get("provider") != null) return store.signInWith(c.get("provider"), c.get("provider_uid"), c.get("provider_token"), c.get("email"));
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
        // an older session's access token (signed in before refresh tokens) exchanged for new tokens
        on("POST", "/api/v1/token_exchange", c -> document("auth_info", store.exchangeToken(c.token)));
    }

    // ---- user: the signed-in user, profile, settings ----

    void routeUser() {
        on("GET", "/api/user", c -> c.user().json);
        // The app sends any of the user's fields (PUT: profile, language, region; PATCH: the service region).
        Handler update = c -> store.updateUser(c.user(), c.body).json;
        on("PUT", "/api/user", update);
        on("PATCH", "/api/user", update);
        // The notification settings: a "disabled?" flag per marketing channel; the app sends the changed ones
        // under their names less the "?", "1" for disabled and "0" for enabled.
        on("GET", "/api/v1/users/{id}/user_preference", c -> document("user_preference", store.preferences(c.user(), c.param("id"))));
        on("PUT", "/api/v1/users/{id}/user_preference", c ->
                document("user_preference", store.setPreferences(c.user(), c.param("id"), c.body)));
        // How an account signs in, looked up by its e-mail or its phone number (the intro's "forgot login").
        on("POST", "/api/v1/users/account_lookup", c ->
                document("account_lookup_result", store.accountLookup(c.get("email"), c.get("phone_number"))));
        // the wallet's credit history
        on("GET", "/api/user/credit_transactions", c -> store.creditsOf(c.user()));
        // the user's own promo code to share with friends
        on("GET", "/api/v2/users/{id}/referral_promo", c -> document("promo", store.referralPromo(c.user(), c.param("id"))));
        // the user's favourite meals (added, removed by id) and restaurants, loaded with the user
        on("GET", "/api/meal_users", c -> obj("favorite_meal_ids", gson.toJsonTree(store.favouritesOf(c.user(), true))));
        on("POST", "/api/meal_users", c -> {
            store.addFavouriteMeal(c.user(), c.get("meal_id"));
            return new JsonObject();
        });
        on("DELETE", "/api/meal_users/{id}", c -> {
            store.removeFavouriteMeal(c.user(), c.param("id"));
            return new JsonObject();
        });
        on("GET", "/api/restaurant_users", c -> obj("favorite_restaurant_ids", gson.toJsonTree(store.favouritesOf(c.user(), false))));
        // the support chat's identity check of the user
        on("GET", "/api/user/intercom_credentials", c -> document("intercom_credential", store.intercomCredential(c.user())));
        // whether the home asks the user for consent to marketing texts, and in what words
        on("GET", "/api/v1/users/{id}/consent", c -> document("user_consent_data", store.smsConsent(c.user(), c.param("id"))));
    }

    // ---- addresses ----

    void routeAddresses() {
        // A new address saved to the signed-in user's account, with the service region serving it (the closest).
        on("POST", "/api/v3/addresses", c -> {
            JsonObject address = store.addAddress(c.user(), c.body);
            JsonObject data = resource("address", address);
            JsonArray regions = new JsonArray(), included = new JsonArray();
            for (JsonObject region : store.serviceRegionsFor(address.get("id").getAsString(), null, null)) {
                regions.add(obj("type", "service_region", "id", region.get("id").getAsString()));
                included.add(resource("service_region", region));
            }
            data.add("relationships", obj("service_regions", obj("data", regions)));
            return obj("data", data, "included", included);
        });
        // a request for service at a place (the profile's location request), signed in or not
        on("POST", "/api/location-request", c -> store.requestLocation(store.userByToken(c.token), c.body));
        // the signed-in user's saved addresses
        on("GET", "/api/addresses", c -> {
            List<JsonObject> addresses = new ArrayList<>();
            for (JsonElement a : c.user().json.getAsJsonArray("addresses")) addresses.add(a.getAsJsonObject());
            return document("address", addresses);
        });
    }

    // ---- home: tabs, restaurants, menus ----

    void routeRestaurants() {
        // the delivery groups serving a position, each with its restaurants taking orders at the time asked ("asap": now)
        on("GET", "/api/on_demand/v2/delivery_groups", c -> {
            JsonObject q = JsonParser.parseString(c.get("query")).getAsJsonObject();
            double lat = q.get("latitude").getAsDouble(), lng = q.get("longitude").getAsDouble();
            JsonArray data = new JsonArray();
            Map<String, JsonObject> included = new LinkedHashMap<>();
            for (JsonObject group : store.deliveryGroups) {
                if (BackendStore.km(lat, lng, group.get("latitude").getAsDouble(), group.get("longitude").getAsDouble())
                        > group.get("radius_km").getAsDouble()) continue;
                List<JsonObject> open = new ArrayList<>();
                for (JsonElement id : group.getAsJsonArray("restaurant_ids")) {
                    JsonObject r = store.restaurant(id.getAsString());
                    if (r != null && store.isOpen(r, java.time.ZonedDateTime.now())) open.add(r);
                }
                if (open.isEmpty()) continue;
                JsonObject attrs = group.deepCopy();
                for (String k : new String[]{"latitude", "longitude", "radius_km", "restaurant_ids"}) attrs.remove(k);
                JsonObject resource = resource("delivery_group", attrs);
                JsonArray refs = new JsonArray();
                for (JsonObject r : open) refs.add(includeRestaurant(r, included));
                resource.add("relationships", obj("restaurants", obj("data", refs)));
                data.add(resource);
            }
            return obj("data", data, "included", values(included), "meta", obj("show", !data.isEmpty()));
        });
        // the service region's pickup and dine-in restaurants
        on("GET", "/api/pickup/v2/restaurants", c -> restaurantsDocument(c, "pickup"));
        on("GET", "/api/dine_in/v2/restaurants", c -> restaurantsDocument(c, "dine_in"));
        on("POST", "/api/pickup/v2/restaurants/labels", c -> {
            List<JsonObject> labels = new ArrayList<>();
            for (JsonObject r : store.restaurants) {
                if (r.has("labels")) labels.add(obj("id", r.get("id").getAsString(), "labels", r.get("labels")));
            }
            return document("restaurant_label", labels);
        });
        // the menus: the meals of restaurants ("{"restaurant_ids":[...]}"), and meals by id with their options
        on("POST", "/api/{type}/v2/meal_instances/fetch", c -> mealsDocument(
                store.mealsOfRestaurants(idsOf(c, "restaurant_ids")), false));
        on("POST", "/api/v2/meal_instances/fetch", c -> mealsDocument(store.mealsById(idsOf(c, "meal_instance_ids")), true));
        on("POST", "/api/{type}/v3/discounts/fetch", c -> discountsDocument(c, c.param("type")));
        // the deal collections: each with its deals in effect now at restaurants of the request's service region
        on("GET", "/ruth/api/{locale}/diner/v1/deal_collections", c -> {
            String region = c.header("service-region-id");
            java.time.Instant now = java.time.Instant.now();
            JsonArray data = new JsonArray();
            Map<String, JsonObject> included = new LinkedHashMap<>();
            for (JsonObject collection : store.dealCollections) {
                JsonArray refs = new JsonArray();
                for (JsonElement id : collection.getAsJsonArray("deal_ids")) {
                    JsonObject deal = BackendStore.byId(store.deals, id.getAsString());
                    JsonObject restaurant = store.restaurant(deal.get("restaurant_id").getAsString());
                    if (now.isBefore(java.time.OffsetDateTime.parse(deal.get("effective_at").getAsString()).toInstant())
                            || !now.isBefore(java.time.OffsetDateTime.parse(deal.get("expired_at").getAsString()).toInstant())
                            || region != null && !region.equals(restaurant.get("service_region_id").getAsString())) continue;
                    included.put("deal:" + id.getAsString(), resource("deal", deal));
                    refs.add(obj("type", "deal", "id", id.getAsString()));
                }
                if (refs.isEmpty()) continue;
                JsonObject attrs = collection.deepCopy();
                attrs.remove("deal_ids");
                JsonObject resource = resource("deal_collection", attrs);
                resource.add("relationships", obj("deals", obj("data", refs)));
                data.add(resource);
            }
            return obj("data", data, "included", values(included));
        });
        // lunch: the stop nearest to a position, with its address and its route as of now (next cutoff, dates open to
        // orders), and a stop's meals on a date
        on("GET", "/api/by_route/v2/stops/nearest", c -> {
            JsonObject q = JsonParser.parseString(c.get("query")).getAsJsonObject();
            JsonObject stop = store.nearestStop(q.get("latitude").getAsDouble(), q.get("longitude").getAsDouble());
            if (stop == null) return obj("data", null);
            String id = stop.get("id").getAsString(), routeId = stop.get("route_id").getAsString();
            JsonObject attrs = obj("id", id, "name", stop.get("name"), "description", stop.get("description"), "sequence", stop.get("sequence"));
            JsonObject resource = resource("stop", attrs);
            resource.add("relationships", obj("route", obj("data", obj("type", "route", "id", routeId)),
                    "address", obj("data", obj("type", "address", "id", "s" + id))));
            JsonArray included = new JsonArray();
            included.add(resource("route", store.routeAt(routeId, java.time.ZonedDateTime.now())));
            included.add(resource("address", obj("id", "s" + id, "address_1", stop.get("address_1"), "city", stop.get("city"),
                    "state", stop.get("state"), "zip_code", stop.get("zip_code"), "latitude", stop.get("latitude"),
                    "longitude", stop.get("longitude"))));
            return obj("data", resource, "included", included);
        });
        on("POST", "/api/by_route/v2/meal_instances", c -> {
            JsonObject q = JsonParser.parseString(c.get("query")).getAsJsonObject();
            return mealsDocument(store.stopMeals(q.get("stop_id").getAsString(), q.get("date").getAsString()), false);
        });
        // dine-in wait lists: a party joins a restaurant's line, its place in it, leaving it
        on("POST", "/tako/api/diner/v1/diner_parties", c -> document("diner_party",
                store.joinWaitList(c.get("source_id"), c.get("name"), c.get("phone_number"), c.get("group_size"))));
        on("GET", "/tako/api/diner/v1/diner_parties/{id}/wait_stats", c -> store.waitStats(c.param("id")));
        on("DELETE", "/tako/api/diner/v1/diner_parties/{id}", c -> {
            store.leaveWaitList(c.param("id"));
            return new JsonObject();
        });
        // the pickup menu's discounts (its older form, the locale in the path), its meal collections
        // ("restaurant_ids[]" repeated) and the deals on sale at a menu's restaurants
        on("POST", "/api/pickup/v2/discounts/fetch", c -> discountsDocument(c, "pickup"));
        on("GET", "/api/{type}/v3/meal_collections", c -> document("meal_collection", store.mealCollections(c.param("type"), c.get("distinction"),
                List.of(String.valueOf(c.get("restaurant_ids[]")).split(",")))));
        on("GET", "/ruth/api/{locale}/diner/v1/deals", c -> document("deal", store.dealsAt(
                List.of(String.valueOf(c.get("restaurant_ids[]")).split(",")))));
        // the delivery tab's meal search: meals by name, of the restaurants delivering to a position or saved address now
        on("GET", "/api/on_demand/v2/meal_instances/search", c -> {
            JsonObject q = JsonParser.parseString(c.get("query")).getAsJsonObject();
            return mealsDocument(store.searchMeals(q.has("address_id") ? c.user() : null, q.get("search_term").getAsString(),
                    q.has("address_id") ? q.get("address_id").getAsString() : null,
                    q.has("latitude") ? q.get("latitude").getAsString() : null, q.has("longitude") ? q.get("longitude").getAsString() : null), false);
        });
        // the home's banners: those of the seed's "banners" whose area (radius_km around their position) holds the
        // position sent ({"latitude":...,"longitude":...})
        on("GET", "/api/v2/banners", c -> {
            JsonObject q = JsonParser.parseString(c.get("query")).getAsJsonObject();
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject banner : store.seedList("banners")) {
                if (!q.has("latitude") || BackendStore.km(q.get("latitude").getAsDouble(), q.get("longitude").getAsDouble(),
                        banner.get("latitude").getAsDouble(), banner.get("longitude").getAsDouble()) > banner.get("radius_km").getAsDouble()) continue;
                JsonObject attrs = banner.deepCopy();
                for (String k : new String[]{"latitude", "longitude", "radius_km"}) attrs.remove(k);
                shown.add(attrs);
            }
            return document("banner", shown);
        });
        // the delivery list's sections, in their order (seed key "restaurantCollections")
        on("GET", "/api/v2/restaurant_collections", c -> document("restaurant_collection", store.seedList("restaurantCollections")));
        // the restaurants of a delivery group taking orders now (the bundle screen's check of its restaurant)
        on("GET", "/api/on_demand/v2/delivery_groups/{id}/available_restaurants", c -> {
            JsonObject group = BackendStore.byId(store.deliveryGroups, c.param("id"));
            if (group == null) throw new BackendStore.Refused(404, "No such delivery group");
            JsonArray ids = new JsonArray();
            for (JsonElement id : group.getAsJsonArray("restaurant_ids")) {
                JsonObject r = store.restaurant(id.getAsString());
                if (r != null && store.isOpen(r, java.time.ZonedDateTime.now())) ids.add(id.getAsInt());
            }
            return document("delivery_time_restaurant_collector", obj("id", c.param("id"), "available_restaurant_ids", ids));
        });
        // restaurants by id (a form's "query": {"restaurant_ids":[...]}; the coupon lists name the restaurants of coupons
        // they find on no list the home loaded)
        on("POST", "/api/v2/restaurants/fetch", c -> {
            JsonArray data = new JsonArray();
            Map<String, JsonObject> included = new LinkedHashMap<>();
            for (String id : idsOf(c, "restaurant_ids")) {
                JsonObject r = store.restaurant(id);
                if (r == null) continue;
                includeRestaurant(r, included);
                data.add(included.remove("restaurant:" + id));
            }
            return obj("data", data, "included", values(included));
        });
    }

    /**
     * The discounts of the restaurants sent ("restaurant_ids") for a menu type (a discount naming a "menu_type" is only
     * that menu's), each tied to its restaurant in the meta's "discount_restaurant_associations".
     */
    JsonObject discountsDocument(Call c, String type) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : c.body.getAsJsonArray("restaurant_ids")) ids.add(e.getAsString());
        List<JsonObject> found = new ArrayList<>();
        JsonArray associations = new JsonArray();
        for (JsonObject d : store.discounts) {
            if (!ids.contains(d.get("restaurant_id").getAsString()) || d.has("menu_type") && !d.get("menu_type").getAsString().equals(type)) continue;
            JsonObject attrs = d.deepCopy();
            for (String k : new String[]{"restaurant_id", "menu_type", "left_limit_count_desc"}) attrs.remove(k);
            found.add(attrs);
            associations.add(obj("restaurant_id", d.get("restaurant_id").getAsString(), "discount_id", d.get("id").getAsString(),
                    "left_limit_count_desc", d.get("left_limit_count_desc")));
        }
        JsonObject document = document("discount", found);
        document.add("meta", obj("discount_restaurant_associations", associations));
        return document;
    }

    /** A restaurant as a resource in the included map (its address and today's and tomorrow's hours with it); its reference. */
    JsonObject includeRestaurant(JsonObject r, Map<String, JsonObject> included) {
        String id = r.get("id").getAsString();
        if (!included.containsKey("restaurant:" + id)) {
            JsonObject attrs = new JsonObject();
            for (String k : new String[]{"id", "name", "foreign_name", "description", "subtitle", "image_url", "phone_number",
                    "is_grocery", "has_preorder", "average_rating", "review_count", "spending_per_point"}) {
                if (r.has(k)) attrs.add(k, r.get(k));
            }
            JsonObject resource = resource("restaurant", attrs);
            JsonObject address = obj("id", "r" + id, "address_1", r.get("address_1"), "city", r.get("city"),
                    "state", r.get("state"), "zip_code", r.get("zip_code"), "latitude", r.get("latitude"),
                    "longitude", r.get("longitude"));
            included.put("address:r" + id, resource("address", address));
            JsonArray hourRefs = new JsonArray();
            int n = 0;
            for (String[] hour : store.hoursOf(r, java.time.ZonedDateTime.now())) {
                String hourId = id + "-" + n++;
                included.put("restaurant_hour:" + hourId, resource("restaurant_hour", obj("id", hourId, "start_at", hour[0], "end_at", hour[1])));
                hourRefs.add(obj("type", "restaurant_hour", "id", hourId));
            }
            resource.add("relationships", obj("address", obj("data", obj("type", "address", "id", "r" + id)),
                    "restaurant_hours", obj("data", hourRefs)));
            included.put("restaurant:" + id, resource);
        }
        return obj("type", "restaurant", "id", id);
    }

    static JsonArray values(Map<String, JsonObject> map) {
        JsonArray array = new JsonArray();
        map.values().forEach(array::add);
        return array;
    }

    /** The restaurants of the request's service region that offer a kind of service ("pickup", "dine_in"). */
    JsonObject restaurantsDocument(Call c, String service) {
        String region = c.header("service-region-id");
        JsonArray data = new JsonArray();
        Map<String, JsonObject> included = new LinkedHashMap<>();
        for (JsonObject r : store.restaurants) {
            if (!r.has(service) || !r.get(service).getAsBoolean()) continue;
            if (region != null && !region.equals(r.get("service_region_id").getAsString())) continue;
            includeRestaurant(r, included);
            data.add(included.remove("restaurant:" + r.get("id").getAsString()));
        }
        return obj("data", data, "included", values(included));
    }

    /** The ids in the request's "query" text (the JSON the meal requests send), under a key. */
    static List<String> idsOf(Call c, String key) {
        List<String> ids = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(c.get("query")).getAsJsonObject().getAsJsonArray(key)) ids.add(e.getAsString());
        return ids;
    }

    /** Meals with their category and restaurant; with their options and the options' properties when asked. */
    JsonObject mealsDocument(List<JsonObject> meals, boolean withOptions) {
        JsonArray data = new JsonArray();
        Map<String, JsonObject> included = new LinkedHashMap<>();
        for (JsonObject meal : meals) {
            JsonObject attrs = meal.deepCopy();
            for (String k : new String[]{"restaurant_id", "category_id"}) attrs.remove(k);
            attrs.addProperty("can_customize", !store.propertiesOf(meal).isEmpty());
            JsonObject resource = resource("meal_instance", attrs);
            JsonObject relationships = obj("restaurant", obj("data",
                    includeRestaurant(store.restaurant(meal.get("restaurant_id").getAsString()), included)));
            JsonObject category = store.category(meal.get("category_id").getAsString());
            if (category != null) {
                JsonObject categoryAttrs = category.deepCopy();
                categoryAttrs.remove("restaurant_id");
                included.put("category:" + category.get("id").getAsString(), resource("category", categoryAttrs));
                relationships.add("category", obj("data", obj("type", "category", "id", category.get("id").getAsString())));
            }
            if (withOptions) {
                JsonArray propertyRefs = new JsonArray(), optionRefs = new JsonArray();
                for (JsonObject property : store.propertiesOf(meal)) {
                    String pid = property.get("id").getAsString();
                    JsonObject propertyAttrs = property.deepCopy();
                    propertyAttrs.remove("meal_id");
                    propertyAttrs.remove("options");
                    included.put("customized_property:" + pid, resource("customized_property", propertyAttrs));
                    propertyRefs.add(obj("type", "customized_property", "id", pid));
                    for (JsonElement e : property.getAsJsonArray("options")) {
                        JsonObject option = e.getAsJsonObject().deepCopy();
                        option.addProperty("customized_property_id", pid);
                        JsonObject optionResource = resource("customized_option", option);
                        optionResource.add("relationships", obj("customized_property",
                                obj("data", obj("type", "customized_property", "id", pid))));
                        included.put("customized_option:" + option.get("id").getAsString(), optionResource);
                        optionRefs.add(obj("type", "customized_option", "id", option.get("id").getAsString()));
                    }
                }
                relationships.add("customized_properties", obj("data", propertyRefs));
                relationships.add("customized_options", obj("data", optionRefs));
            }
            resource.add("relationships", relationships);
            data.add(resource);
        }
        return obj("data", data, "included", values(included));
    }

    // ---- orders, checkout ----

    void routeOrders() {
        // the delivery times of a delivery group on a day ("asap": today), from the earliest a meal asked for can arrive
        on("GET", "/api/on_demand/v3/delivery_times", c -> {
            JsonObject q = JsonParser.parseString(c.get("query")).getAsJsonObject();
            JsonArray data = new JsonArray();
            for (String[] slot : store.deliveryTimes(q.get("delivery_group_id").getAsString(), q.get("delivery_time").getAsString())) {
                data.add(obj("start_at", slot[0], "end_at", slot[1]));
            }
            return obj("data", data);
        });
        // an order's quote ("checkout_mode": true) or the order placed, its amounts computed from what the store holds
        on("POST", "/api/{type}/v4/orders", c -> {
            Map<String, JsonObject> included = new LinkedHashMap<>();
            return obj("data", orderResource(store.order(c.user(), c.param("type"), c.body), included), "included", values(included));
        });
        // a page (ten a page) of the user's orders, the latest first; unpaid ones ("pending") only when asked for
        on("GET", "/api/v5/orders", c -> {
            List<JsonObject> orders = new ArrayList<>();
            for (JsonObject order : store.ordersOf(c.user())) {
                if (Boolean.parseBoolean(c.get("include_pending")) || !order.get("state").getAsString().equals("pending")) orders.add(order);
            }
            int page = Integer.parseInt(c.get("page"));
            JsonArray data = new JsonArray();
            Map<String, JsonObject> included = new LinkedHashMap<>();
            for (JsonObject order : orders.subList(Math.min(orders.size(), (page - 1) * 10), Math.min(orders.size(), page * 10))) {
                data.add(orderResource(order, included));
            }
            return obj("data", data, "included", values(included));
        });
        // the user cancels an order of theirs (refused once a kitchen or a courier has it)
        on("POST", "/api/orders/{number}/cancel", c -> {
            store.cancelOrder(c.user(), c.param("number"));
            return obj("message", "The order has been cancelled");
        });
        // a delivered order's reviews: each meal's, the driver's
        on("POST", "/api/reviews", c -> store.review(c.user(), c.body, false));
        on("POST", "/sona/api/diner/v1/reviews", c -> store.review(c.user(), c.body, true));
        // items missing from a delivered order: the refund they come to with its methods, then the refund by one of them
        on("POST", "/api/v2/refund_requests/estimate", c -> refundDocument(store.refund(c.user(), c.body, null)));
        on("POST", "/api/v2/refund_requests", c -> refundDocument(store.refund(c.user(), c.body, c.get("refund_method"))));
        // the pickup times of the meals asked for, over the next 24 hours
        on("GET", "/api/pickup/v3/delivery_times", c -> {
            List<String> mealIds = idsOf(c, "meal_instance_ids");
            JsonArray data = new JsonArray();
            for (String[] slot : store.pickupTimes(mealIds)) data.add(obj("start_at", slot[0], "end_at", slot[1]));
            return obj("data", data);
        });
    }

    /** A refund request as a resource, the methods it may be refunded by in its meta. */
    JsonObject refundDocument(JsonObject refund) {
        JsonObject attrs = refund.deepCopy();
        JsonElement methods = attrs.remove("available_refund_methods");
        JsonObject data = resource("refund_request", attrs);
        data.add("meta", obj("available_refund_methods", methods));
        return obj("data", data);
    }

    /** An order as the app reads it: its amounts, line items with their meals and options, address, deductions. */
    JsonObject orderResource(JsonObject order, Map<String, JsonObject> included) {
        JsonObject attrs = order.deepCopy();
        for (String k : new String[]{"user_id", "lines", "deductions", "address"}) attrs.remove(k);
        JsonObject resource = resource("order", attrs);
        JsonArray lineRefs = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            String id = line.get("id").getAsString();
            JsonArray options = line.remove("options").getAsJsonArray();
            JsonObject lineResource = resource("line_item", line);
            JsonObject meal = store.mealsById(List.of(line.get("meal_instance_id").getAsString())).get(0).deepCopy();
            JsonObject restaurant = store.restaurant(meal.remove("restaurant_id").getAsString());
            meal.remove("category_id");
            JsonObject mealResource = resource("meal_instance", meal);
            mealResource.add("relationships", obj("restaurant", obj("data", includeRestaurant(restaurant, included))));
            included.put("meal_instance:" + meal.get("id").getAsString(), mealResource);
            JsonArray optionRefs = new JsonArray();
            for (JsonElement o : options) {
                JsonObject option = o.getAsJsonObject();
                included.put("item_customization:" + option.get("id").getAsString(), resource("item_customization", option));
                optionRefs.add(obj("type", "item_customization", "id", option.get("id").getAsString()));
            }
            lineResource.add("relationships", obj("meal", obj("data", obj("type", "meal_instance", "id", meal.get("id").getAsString())),
                    "item_customizations", obj("data", optionRefs)));
            included.put("line_item:" + id, lineResource);
            lineRefs.add(obj("type", "line_item", "id", id));
        }
        JsonArray deductionRefs = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("deductions")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            included.put("amount_deduction:" + id, resource("amount_deduction", e.getAsJsonObject()));
            deductionRefs.add(obj("type", "amount_deduction", "id", id));
        }
        JsonObject relationships = obj("line_items", obj("data", lineRefs), "amount_deductions", obj("data", deductionRefs),
                "financial_disclosures", obj("data", new JsonArray()));
        if (order.get("address").isJsonObject()) {
            JsonObject address = order.getAsJsonObject("address");
            included.put("address:" + address.get("id").getAsString(), resource("address", address));
            relationships.add("address", obj("data", obj("type", "address", "id", address.get("id").getAsString())));
        }
        resource.add("relationships", relationships);
        return resource;
    }

    // ---- rewards, coupons, vouchers, membership ----

    void routeRewards() {
        // rewards (the reward service answers in a "payload"): the user's points by restaurant, the offers of restaurants
        // ("restaurant_ids[]" repeated)
        on("GET", "/reward/api/diner/v1/users/{id}/balances", c -> {
            BackendStore.User user = userNamed(c);
            JsonObject summary = new JsonObject();
            store.rewardPoints.getOrDefault(user.id, Map.of()).forEach((restaurantId, points) -> {
                JsonObject r = store.restaurant(restaurantId);
                summary.add(restaurantId, obj("restaurant_name", r.get("name"), "restaurant_foreign_name", r.get("foreign_name"),
                        "point_balance", points));
            });
            return obj("payload", document("balance", obj("id", user.id, "summary_by_restaurant", summary)));
        });
        on("GET", "/reward/api/diner/v1/offers", c -> {
            List<String> ids = List.of(String.valueOf(c.get("restaurant_ids[]")).split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : store.rewardOffers) if (ids.contains(o.get("restaurant_id").getAsString())) found.add(o);
            return obj("payload", document("offer", found));
        });
        // promo codes: whether the signed-in user may use one now (its uses so far in the meta)
        on("POST", "/api/v2/promos/{code}/eligible", c -> {
            JsonObject promo = store.checkPromo(store.userByToken(c.token), c.param("code"));
            JsonObject doc = document("promo", promo);
            doc.getAsJsonObject("data").getAsJsonObject("attributes").remove("past_usage_count");
            doc.getAsJsonObject("data").add("meta", obj("past_usage_count", promo.get("past_usage_count")));
            return doc;
        });
        // coupons: the user's own (available or not, in the order asked: "expired_at" or "created_at"; one page), those
        // usable at restaurants
        on("GET", "/api/v3/users/{id}/coupons", c -> {
            List<JsonObject> found = new ArrayList<>();
            if ("1".equals(String.valueOf(c.get("page")))) {
                for (JsonObject coupon : store.couponsOf(userNamed(c))) {
                    if (coupon.get("is_available").getAsBoolean() == Boolean.parseBoolean(c.get("available"))) found.add(coupon);
                }
            }
            String sort = c.get("sort") == null ? "expired_at" : c.get("sort");
            found.sort(java.util.Comparator.comparing(coupon -> coupon.has(sort) ? coupon.get(sort).getAsString() : "~"));
            return document("coupon", found);
        });
        on("GET", "/api/v3/users/{id}/restaurants/coupons", c -> {
            List<String> ids = List.of(String.valueOf(c.get("restaurant_ids[]")).split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject coupon : store.couponsOf(userNamed(c))) {
                if (coupon.get("is_available").getAsBoolean() && ("talmetec".equals(coupon.get("provider").getAsString())
                        || ids.contains(coupon.get("restaurant_id").getAsString()))) found.add(coupon);
            }
            return document("coupon", found);
        });
        // membership (Plus): the plans offered, the user's subscriptions, subscribing (charged to the card sent: unpaid
        // unless settled), the payment a subscription waits on, cancelling with a reason
        on("GET", "/api/v2/memberships", c -> document("membership", store.memberships));
        on("GET", "/api/v2/subscription_cancellation_reasons", c -> {
            List<JsonObject> reasons = new ArrayList<>();
            for (JsonElement e : store.seed.getAsJsonArray("cancellationReasons")) reasons.add(e.getAsJsonObject());
            return document("cancellation_option", reasons);
        });
        on("GET", "/api/v5/subscriptions", c -> subscriptionsDocument(store.subscriptionsOf(c.user())));
        on("POST", "/api/v5/subscriptions", c -> subscriptionDocument(store.subscribe(c.user(), c.get("membership_id"),
                c.get("payment_issuer"))));
        on("GET", "/api/v5/subscriptions/{id}", c -> {
            JsonObject s = BackendStore.byId(store.subscriptionsOf(c.user()), c.param("id"));
            if (s == null) throw new BackendStore.Refused(404, "No such subscription");
            return subscriptionDocument(s);
        });
        on("GET", "/api/v5/subscriptions/{id}/payment", c -> {
            JsonObject s = BackendStore.byId(store.subscriptionsOf(c.user()), c.param("id"));
            if (s == null) throw new BackendStore.Refused(404, "No such subscription");
            JsonObject membership = BackendStore.byId(store.memberships, s.get("membership_id").getAsString());
            return document("payment", obj("id", s.get("id"), "processor", "stripe", "amount", membership.get("cost").getAsString(),
                    "state", s.get("payment_state"), "updated_at", s.get("start_at"), "client_payment_continuation_info",
                    obj("payment_intent_client_secret", "pi_" + s.get("id").getAsString() + "_secret").toString()));
        });
        on("POST", "/api/v5/subscriptions/{id}/cancel", c -> {
            store.cancelSubscription(c.user(), c.param("id"), c.get("cancellation_reason"));
            return new JsonObject();
        });
        // the card processors' settings for the signed-in user: no client token (Braintree's servers issue it) and no key
        // to confirm card payments with (Stripe's), so no saved methods come from them; asked for the user's customer
        // key ("api_version"), refused: there is no customer at the processor
        on("GET", "/api/checkout/client-token", c -> {
            c.user();
            if (c.get("api_version") != null) throw new BackendStore.Refused(422, "No card processor customer");
            return obj("token", "", "stripe_api_key", "pk_test_talmetec");
        });
        // vouchers (deals): a deal's detail page; buying one (checkout_mode true: its price only; else the voucher, charged
        // to the user's card: paid if settled, else unpaid), the payment an unpaid voucher waits on
        on("GET", "/ruth/api/{locale}/diner/v1/deals/{id}/detail", c -> {
            JsonElement content = store.seed.getAsJsonObject("dealDetails").get(c.param("id"));
            if (content == null) throw new BackendStore.Refused(404, "No such deal");
            return document("action_text", obj("id", c.param("id"), "rich_content", content));
        });
        on("POST", "/ruth/api/{locale}/diner/v1/vouchers", c -> document("voucher",
                store.buyVoucher(c.user(), c.get("deal_id"), Boolean.parseBoolean(c.get("checkout_mode")))));
        on("GET", "/ruth/api/{locale}/diner/v1/vouchers/{id}/payment", c -> {
            JsonObject v = BackendStore.byId(store.vouchersOf(c.user()), c.param("id"));
            if (v == null) throw new BackendStore.Refused(404, "No such voucher");
            return document("payment", obj("id", v.get("id"), "processor", "stripe", "amount", v.get("total").getAsString(),
                    "state", v.get("state"), "updated_at", v.get("created_at"), "client_payment_continuation_info",
                    obj("payment_intent_client_secret", "pi_" + v.get("id").getAsString() + "_secret").toString()));
        });
        // what the signed-in user's orders saved by the membership (plain JSON)
        on("GET", "/api/v2/user/member_savings", c -> obj("lifetime_saving_estimate", store.memberSavings(c.user())));
        // the new-user package reminder (no locale segment): once while a coupon of the package is unused; a user given no
        // package is refused
        on("GET", "/api/v2/coupons/popup_remind", c -> {
            BackendStore.User user = c.user();
            return document("coupon_popup_remind", obj("id", user.id, "is_remind", store.remindPackage(user)));
        });
        // sharing a paid order: its restaurants with the cashback their sharing earns (the share page's terms in the meta,
        // seed key "socialShare"), a link made for one of them (its title and description in the meta)
        on("GET", "/api/v4/orders/{number}/shareable_restaurants", c -> {
            JsonObject share = store.seed.getAsJsonObject("socialShare");
            List<JsonObject> restaurants = store.shareableRestaurants(c.user(), c.param("number"));
            JsonObject doc = document("shareable_restaurant", restaurants);
            doc.add("meta", obj("can_popup", !restaurants.isEmpty(), "rule_description", share.get("ruleDescription"), "cashback_limit",
                    share.get("cashbackLimit"), "photo_url", share.get("photoUrl")));
            return doc;
        });
        on("POST", "/api/v2/sharing_links", c -> {
            JsonObject share = store.seed.getAsJsonObject("socialShare");
            JsonObject link = store.shareLink(c.user(), String.valueOf(c.get("order_number")), String.valueOf(c.get("restaurant_id")));
            JsonObject resource = resource("sharing_link", obj("id", link.get("id"), "order_number", link.get("order_number"),
                    "is_expired", link.get("is_expired")));
            resource.add("links", obj("sharing_url", link.get("sharing_url")));
            String name = link.get("restaurant_name").getAsString();
            return obj("data", resource, "meta", obj("title", String.format(share.get("title").getAsString(), name),
                    "description", String.format(share.get("description").getAsString(), name)));
        });
    }

    /** The signed-in user, who may only ask for their own ("{id}" in the path). */
    BackendStore.User userNamed(Call c) {
        BackendStore.User user = c.user();
        if (!user.id.equals(c.param("id"))) throw new BackendStore.Refused(403, "Forbidden");
        return user;
    }

    /** A subscription as a resource: its membership as a relationship, its links (cancel, and the payment it waits on). */
    JsonObject subscriptionResource(JsonObject s) {
        JsonObject attrs = s.deepCopy();
        attrs.remove("membership_id");
        JsonObject resource = resource("subscription", attrs);
        resource.add("relationships", obj("membership", obj("data", obj("type", "membership", "id", s.get("membership_id")))));
        String path = "api/v5/subscriptions/" + s.get("id").getAsString();
        JsonObject links = obj("cancel", obj("href", path + "/cancel"));
        if ("unauthorized".equals(s.get("payment_state").getAsString())) links.add("continue_payment", obj("href", path + "/payment"));
        resource.add("links", links);
        return resource;
    }

    JsonObject subscriptionDocument(JsonObject s) {
        return obj("data", subscriptionResource(s), "included", membershipsOf(List.of(s)));
    }

    JsonObject subscriptionsDocument(List<JsonObject> subscriptions) {
        JsonArray data = new JsonArray();
        for (JsonObject s : subscriptions) data.add(subscriptionResource(s));
        return obj("data", data, "included", membershipsOf(subscriptions));
    }

    JsonArray membershipsOf(List<JsonObject> subscriptions) {
        Map<String, JsonObject> included = new LinkedHashMap<>();
        for (JsonObject s : subscriptions) {
            String id = s.get("membership_id").getAsString();
            included.put(id, resource("membership", BackendStore.byId(store.memberships, id)));
        }
        return values(included);
    }
}
