package com.ca.jalvabex.backend;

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
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's backend (https://gateway.example and the app's other hosts, which can't be had).
 * Serves, on this machine's loopback address, the endpoints the app's Retrofit
 * interfaces call, answering in the app's envelope {"code":0,"message":"","data":...} from the state kept by
 * {@link BackendStore}. Start it with {@link #start()}: it sets the system property {@value #BASE_URL_PROPERTY},
 * which the app reads as its base URL; or run {@link #main} to serve from a separate process. It listens on the port
 * of that setting, or of the app's default ({@value #DEFAULT_BASE_URL}), so that an app started before it already
 * points at it; when that port is taken, on a free one.
 */
public class Backend {

    public static final String BASE_URL_PROPERTY = "jalvabex.baseUrl";
    public static final String DEFAULT_BASE_URL = "http://localhost:18080/";
    static final int PAGE_SIZE = 10;

    interface Handler {
        JsonElement handle(Call call);
    }

    /** One request: query, JSON body and the idToken header. */
    class Call {
        final Map<String, String> query;
        final JsonObject body;
        final String idToken;

        Call(Map<String, String> query, JsonObject body, String idToken) {
            this.query = query;
            this.body = body;
            this.idToken = idToken;
        }

        String get(String name) {
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int getInt(String name, int def) {
            String v = get(name);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        }

        Double getDouble(String name) {
            String v = get(name);
            return v == null || v.isEmpty() ? null : Double.valueOf(v);
        }

        BackendStore.User user() {
            return store.auth(idToken);
        }

        /** The app's city as it sends it with each call: the wechatId of its meta (its common parameters, as JSON). */
        int metaWechatId() {
            String meta = query.get("meta");
            JsonElement id = meta == null || !meta.trim().startsWith("{") ? null : JsonParser.parseString(meta).getAsJsonObject().get("wechatId");
            return id == null || id.isJsonNull() ? 0 : id.getAsInt();
        }
    }

    private static Backend running;

    final BackendStore store;
    final Map<String, Handler> routes = new HashMap<>();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    HttpServer server;
    byte[] placeholderPng; // the image host's one picture

    public Backend(BackendStore store) {
        this.store = store;
        routeStart();
        routeSearch();
        routeUsers();
        routeRestaurants();
        routeRestaurantPages();
        routeOrders();
        routeMarketing();
        routeCashier();
        routeAccountAndOrders();
        routeIm();
        routeGroupDelivery();
        routeMessages();
        routeAfterSales();
        routeQrCodes();
    }

    /** Starts the shared stand-in once and points the base-URL setting at it; returns the base URL. */
    public static synchronized String start() {
        if (running == null) {
            running = new Backend(new BackendStore());
            running.listen();
            System.setProperty(BASE_URL_PROPERTY, running.baseUrl());
        }
        return running.baseUrl();
    }

    public static synchronized BackendStore store() {
        start();
        return running.store;
    }

    public static void main(String[] args) {
        Backend backend = new Backend(new BackendStore());
        backend.listen();
        System.out.println(backend.baseUrl());
    }

    public void listen() {
        try {
            int port = URI.create(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)).getPort();
            try {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            } catch (BindException taken) {
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        server.createContext("/", this::serve);
        server.createContext("/img/", this::serveImage);
        server.createContext("/udesk", this::serveServicePage);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        JsonObject answer = new JsonObject();
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
            Handler handler = routes.get(path);
            if (handler == null) {
                status = 404;
                answer.addProperty("code", 404);
                answer.addProperty("message", "no such endpoint " + path);
            } else {
                String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject body = new JsonObject();
                if (text.trim().startsWith("{")) body = JsonParser.parseString(text).getAsJsonObject();
                if (text.trim().startsWith("[")) body.add("list", JsonParser.parseString(text)); // a list posted (the tracker's events)
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                String form = exchange.getRequestHeaders().getFirst("Content-Type");
                if (form != null && form.startsWith("application/x-www-form-urlencoded")) query.putAll(parseQuery(text));
                JsonElement data = handler.handle(new Call(query, body, exchange.getRequestHeaders().getFirst("idToken")));
                answer.addProperty("code", 0);
                answer.addProperty("message", "");
                answer.add("data", data);
            }
        } catch (BackendStore.Refused refused) {
            answer.addProperty("code", refused.code);
            answer.addProperty("message", refused.getMessage());
            if (refused.data != null) answer.add("data", refused.data);
        } catch (RuntimeException e) {
            answer.addProperty("code", -1);
            answer.addProperty("message", String.valueOf(e));
        }
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Stands in for the image host: each picture is one plain placeholder PNG, one solid colour, drawn once. */
    void serveImage(HttpExchange exchange) throws IOException {
        if (placeholderPng == null) {
            java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics2D g = image.createGraphics();
            g.setColor(new java.awt.Color(0xE0, 0x6A, 0x2B));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(image, "png", png);
            placeholderPng = png.toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, placeholderPng.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(placeholderPng);
        }
    }

    /** Stands in for the customer service conversation's web page: a plain page naming the user and where they came from. */
    void serveServicePage(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] page = ("<html><body><h1>Customer service</h1><p>User " + query.get("userId") + "</p><p>From " + query.get("source")
                + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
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

    /** Registers a handler under a path, with or without its leading slash. */
    void on(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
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

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---- start path: config, city, ads, home ----

    void routeStart() {
        // the app's tracker posts its stored events here; they are kept, and the answer's code 0 lets the app drop them
        on("/tracker/", c -> {
            c.body.getAsJsonArray("list").forEach(e -> store.trackerEvents.add(e.getAsJsonObject()));
            return null;
        });
        on("/api/search/config/v3Get", c -> {
            JsonObject city = c.get("wechatId") != null && c.getInt("wechatId", 0) > 0
                    ? store.cityByWechatId(c.getInt("wechatId", 0)) : store.cities.get(c.get("cityId")); // or a picked city
            if (city == null) city = store.nearestCity(c.getDouble("lat"), c.getDouble("lng"));
            JsonObject address = obj("areaId", str(city, "cityId"), "wechatId", city.get("wechatId"),
                    "countryCode", str(city, "countryCode"), "city", str(city, "city"),
                    "lat", city.get("lat"), "lng", city.get("lng"), "inCity", true,
                    "businessAddress", str(city, "city") + ", " + str(city, "countryName")); // where delivery in the city starts
            // a saved address of the user asked for (matchUser 1) is the delivery place itself
            JsonObject saved = c.getInt("matchUser", 0) == 1 && c.idToken != null && !c.idToken.isEmpty() ? c.user().addresses.get(c.get("addressId")) : null;
            if (saved != null) for (String[] k : new String[][]{{"id", "id"}, {"lat", "latitude"}, {"lng", "longitude"}, {"businessAddress", "business_address"},
                    {"fullAddress", "full_address"}, {"name", "name"}, {"mobile", "mobile"}}) address.add(k[0], saved.get(k[1]));
            JsonObject place = store.place(c.get("placeId")); // a searched place (seed.json's places) likewise
            if (place != null) for (String[] k : new String[][]{{"lat", "lat"}, {"lng", "lon"},
                    {"businessAddress", "businessAddress"}, {"fullAddress", "fullAddress"}}) address.add(k[0], place.get(k[1]));
            // the customer service conversation: the plain page this stand-in serves
            JsonObject switches = store.switchConfig.deepCopy();
            if (!switches.has("kv")) switches.add("kv", new JsonObject());
            switches.getAsJsonObject("kv").addProperty("udeskHostUrl", baseUrl() + "udesk");
            JsonObject config = obj("address", address, "areaId", str(city, "cityId"), "speedyareaID", str(city, "cityId"),
                    "timestamp", store.now() / 1000,
                    "nationSettings", obj("nation", str(city, "countryCode"), "nationName", str(city, "countryName"),
                            "moneyCode", store.currency, "weight", "kg", "distance", "km"),
                    // the gateway's address as a host gives it, without a closing slash (the review photo's upload adds "/api/...")
                    "domainV2", baseUrl().replaceAll("/$", ""), "cacheHomeData", "1", "queryLocationState", 3, "switchConfig", switches,
                    "homeTabs", store.homeTabs);
            store.searchConfig.entrySet().forEach(e -> config.add(e.getKey(), e.getValue()));
            return config;
        });
        on("/api/common/hotConfig", c -> {
            if (c.get("propertyName") == null) return obj("captchaType", 0, "remarkLength", 100);
            if ("takeoutConfig".equals(c.get("propertyName"))) return store.hotConfig; // the main screen's hot config
            // the app's remote config sync: each switch the store holds, as {value}
            JsonObject config = obj("pkv", String.valueOf(store.remoteConfig.hashCode()));
            store.remoteConfig.forEach((key, value) -> config.add(key, obj("value", value)));
            return config;
        });
        // the ext config's switches (ext.showAdsRecommend, ...): those the store holds
        on("/api/search/config/extConfig", c -> obj("ext", gson.toJsonTree(store.extConfig), "loginSetting", store.seed.get("loginSetting")));
        on("/api/search/config/tab", c -> store.seed.getAsJsonArray("tabs"));
        on("/api/search/config/findImageUrl", c -> {
            // the image host can't be had: its pictures are served from here, under /img/ and their path there
            JsonArray urls = new JsonArray();
            for (JsonElement url : store.seed.getAsJsonArray("splashImages")) {
                urls.add(baseUrl() + "img" + java.net.URI.create(url.getAsString()).getPath());
            }
            return urls;
        });
        on("/api/search/public/adware/banner", c -> obj("adwareBannerList", adwareBanners()));
        on("/api/common/cities/hot/v2", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject city : store.cities.values()) {
                String country = c.get("country");
                if (!city.get("hot").getAsBoolean()) continue;
                if (country != null && !country.isEmpty() && !country.equalsIgnoreCase(str(city, "countryCode"))) continue;
                list.add(cityEntity(city));
            }
            return list;
        });
        on("/api/common/cities/list/query", c -> {
            Map<String, JsonObject> byCountry = new LinkedHashMap<>();
            for (JsonObject city : store.cities.values()) {
                JsonObject group = byCountry.computeIfAbsent(str(city, "countryCode"), k -> obj("country", k,
                        "countryName", str(city, "countryName"), "list", new JsonArray()));
                group.getAsJsonArray("list").add(obj("countryCode", str(city, "countryCode"), "city", str(city, "city"),
                        "state", str(city, "state"), "lat", city.get("lat"), "lng", city.get("lng"),
                        "wechatId", city.get("wechatId"), "letter", str(city, "city").substring(0, 1),
                        "cityId", str(city, "cityId")));
            }
            JsonArray groups = new JsonArray();
            byCountry.values().forEach(groups::add);
            return obj("countryCityList", groups);
        });
        on("/api/search/frontPage", c -> {
            JsonArray banner = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("banners")) {
                JsonObject b = e.getAsJsonObject();
                banner.add(obj("id", str(b, "id"), "image", str(b, "image"), "link", str(b, "link")));
            }
            return obj("banner", banner, "adwareBanner", adwareBanners(),
                    "entrance", store.seed.getAsJsonArray("entrances"), "autoPlayInterval", 3000);
        });
        // v4 (the Chinese home flow) carries each restaurant in normalBlockData, v3 (the English lists) in dataModule.
        on("/api/search/restaurants/v4", c -> restaurantFlow(c, "normalBlockData"));
        // a v3 search that found nothing asks for recommendations instead (restaurants/v3/recommend)
        on("/api/search/restaurants/v3", c -> {
            JsonObject found = restaurantFlow(c, "dataModule");
            String keyword = c.get("keyword");
            found.addProperty("needRecommend", keyword != null && !keyword.trim().isEmpty() && found.getAsJsonArray("blocks").size() == 0);
            return found;
        });
    }

    JsonArray adwareBanners() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            list.add(obj("id", str(b, "id"), "photoLink", str(b, "image"), "skipLink", str(b, "link")));
        }
        return list;
    }

    static JsonObject cityEntity(JsonObject city) {
        return obj("id", Integer.parseInt(str(city, "cityId")), "cityId", str(city, "cityId"),
                "country_code", str(city, "countryCode"), "country_name", str(city, "countryName"),
                "city", str(city, "city"), "state", str(city, "state"), "lat", city.get("lat"), "lng", city.get("lng"),
                "wechat_id", city.get("wechatId"));
    }

    /** Home and list feed: the restaurants of the request's city (cityOf) matching keyword, by page. */
    JsonObject restaurantFlow(Call c, String blockData) {
        JsonObject city = cityOf(c);
        List<JsonObject> found = store.findRestaurants(str(city, "cityId"), c.get("keyword"));
        found.removeIf(r -> !passesFilters(r, c.body.get("items")));
        sortRestaurants(found, c);
        int page = Math.max(1, c.getInt("page", 1));
        JsonArray blocks = new JsonArray();
        for (JsonObject r : page(found, page)) blocks.add(obj("type", "normal", blockData, obj("restaurant", restaurantItem(r))));
        return obj("hasNext", found.size() > page * PAGE_SIZE, "sessionId", c.get("sessionId"), "blocks", blocks);
    }

    /** The list filters (screening) a restaurant list can be narrowed by: a rating switch, the sort, the offers a
     *  restaurant has (several may be ticked) and the dishes of the city's menus (one, shown with a dish's photo). */
    JsonArray restaurantFilters(Call c) {
        JsonArray items = new JsonArray();
        items.add(obj("id", "4.6", "name", "4.6+"));
        JsonArray filters = new JsonArray();
        filters.add(obj("code", "rating", "name", "Rated 4.6+", "style", "switch", "items", items));
        JsonArray sorts = new JsonArray();
        sorts.add(obj("id", "rate", "name", "Top rated"));
        sorts.add(obj("id", "distance", "name", "Nearest"));
        filters.add(obj("code", "sort", "name", "Sort", "style", "list", "items", sorts));
        JsonArray offers = new JsonArray();
        offers.add(obj("id", "voucher", "name", "Vouchers"));
        offers.add(obj("id", "package", "name", "Voucher packs"));
        filters.add(obj("code", "offer", "name", "Offers", "style", "checkbox", "clickType", 1, "items", offers));
        Map<String, JsonObject> dishes = new java.util.TreeMap<>();
        for (JsonObject r : store.findRestaurants(str(cityOf(c), "cityId"), null)) {
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                String name = str(ce.getAsJsonObject(), "name");
                String photo = str(ce.getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject(), "photo");
                dishes.putIfAbsent(name, obj("id", name, "name", name, "url", photo));
            }
        }
        JsonArray categories = new JsonArray();
        dishes.values().forEach(categories::add);
        filters.add(obj("code", "category", "name", "Dishes", "style", "photo", "items", categories));
        return filters;
    }

    /** The selected sort ([{code: "sort", ids}]): best rated first, or nearest to the request's place first. */
    void sortRestaurants(List<JsonObject> found, Call c) {
        JsonElement selected = c.body.get("items");
        if (selected == null || !selected.isJsonArray()) return;
        JsonObject city = cityOf(c);
        double lat = c.getDouble("lat") != null ? c.getDouble("lat") : city.get("lat").getAsDouble();
        double lng = c.getDouble("lng") != null ? c.getDouble("lng") : city.get("lng").getAsDouble();
        for (JsonElement e : selected.getAsJsonArray()) {
            if (!"sort".equals(str(e.getAsJsonObject(), "code"))) continue;
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("ids")) {
                if ("rate".equals(id.getAsString())) found.sort(java.util.Comparator.comparingDouble(r -> -r.get("rate").getAsDouble()));
                if ("distance".equals(id.getAsString())) found.sort(java.util.Comparator.comparingDouble(
                        r -> BackendStore.km(new double[]{r.get("lat").getAsDouble(), r.get("lon").getAsDouble()}, new double[]{lat, lng})));
            }
        }
    }

    /** Whether a restaurant meets the selected filters ([{code, ids}]): a rating at least the chosen one, each offer
     *  ticked, a menu category of the chosen dishes. */
    boolean passesFilters(JsonObject r, JsonElement selected) {
        if (selected == null || !selected.isJsonArray()) return true;
        for (JsonElement e : selected.getAsJsonArray()) {
            String code = str(e.getAsJsonObject(), "code");
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("ids")) {
                if ("rating".equals(code) && r.get("rate").getAsDouble() < Double.parseDouble(id.getAsString())) return false;
                if ("offer".equals(code) && !hasOffer(r, id.getAsString())) return false;
                if ("category".equals(code) && !hasCategory(r, id.getAsString())) return false;
            }
        }
        return true;
    }

    boolean hasOffer(JsonObject r, String offer) {
        if ("voucher".equals(offer)) return store.voucherRestaurant.containsValue(str(r, "id"));
        return !store.voucherPackages(str(r, "id")).isEmpty();
    }

    static boolean hasCategory(JsonObject r, String name) {
        for (JsonElement ce : r.getAsJsonArray("categories")) {
            if (name.equals(str(ce.getAsJsonObject(), "name"))) return true;
        }
        return false;
    }

    JsonObject restaurantItem(JsonObject r) {
        return obj("restaurantId", str(r, "id"), "restaurantName", str(r, "name"), "restaurantRealName", str(r, "name"),
                "rate", r.get("rate"), "restaurantMiniPhoto", str(r, "photo"), "lat", r.get("lat"), "lon", r.get("lon"),
                "currentShippingType", BackendStore.DELIVERY, "storeType", r.has("storeType") ? r.get("storeType") : 0, // 1: a market
                "wechatId", store.cities.get(str(r, "cityId")).get("wechatId"),
                "appLink", restaurantLink(obj("id", str(r, "id"))));
    }

    /** The app's link to a restaurant's page (its query: the restaurant's id, and a dish's to open it at). */
    static String restaurantLink(JsonObject query) {
        return "ft_link://app/skip/restaurant?query=" + java.net.URLEncoder.encode(query.toString(), java.nio.charset.StandardCharsets.UTF_8);
    }

    /** A restaurant's dishes as the goods lists show them: one category's, or all for a null or empty one. */
    JsonArray goodsItems(JsonObject r, String categoryId) {
        JsonArray list = new JsonArray();
        for (JsonElement ce : r.getAsJsonArray("categories")) {
            JsonObject category = ce.getAsJsonObject();
            if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(str(category, "id"))) continue;
            for (JsonElement g : category.getAsJsonArray("goods")) list.add(goodsItem(g.getAsJsonObject(), str(category, "id"), str(r, "id")));
        }
        return list;
    }

    JsonObject goodsItem(JsonObject g, String categoryId, String restaurantId) {
        JsonObject item = obj("goodsId", str(g, "id"), "name", str(g, "name"), "goodsDesc", str(g, "desc"), "photo", str(g, "photo"),
                "price", BackendStore.money(g.get("priceCents").getAsLong()), "currency", store.currency,
                "categoryId", categoryId, "restaurantId", restaurantId);
        // a dish with options (seed attrs) is added through its attributes page
        if (g.has("attrs")) {
            item.add("attrs", g.get("attrs").deepCopy());
            item.add("addCartInfo", obj("addCartDesc", "Choose", "hasAttrs", 1));
        }
        if (g.has("sellingHours")) item.add("businessVO", g.get("sellingHours").deepCopy()); // sold only in these hours
        if (g.has("tags")) item.add("typeTags", obj("gTags", g.get("tags").deepCopy())); // its size, taste...
        // a dish of one of its restaurant's rankings (seed.json's goodsRankings): a tag with its place there, opening the ranking
        for (JsonElement e : store.seed.getAsJsonArray("goodsRankings")) {
            int place = e.getAsJsonObject().getAsJsonArray("goodsIds").asList().indexOf(g.get("id")) + 1;
            if (place > 0) item.add("goodsTags", BackendStore.array(List.of(obj("tagType", str(e.getAsJsonObject(), "type"),
                    "title", "No." + place + " " + str(e.getAsJsonObject(), "tag"), "canJump", 1))));
        }
        item.addProperty("feedbackPhotoAvailable", g.has("photo")); // its photo can be reported
        return item;
    }

    // ---- search and restaurant lists: the lists' category strip and filters, the search's banner and recommendations ----

    void routeSearch() {
        // The restaurant lists' category strip: "All" (chosen: no filter), then the dishes of the list filters, each
        // narrowing the list as that filter does (code category).
        on("/api/search/restaurants/screening/cuisines", c -> {
            JsonArray items = new JsonArray();
            items.add(obj("name", "All", "selected", true));
            for (JsonElement f : restaurantFilters(c)) {
                if ("category".equals(str(f.getAsJsonObject(), "code"))) f.getAsJsonObject().getAsJsonArray("items").forEach(items::add);
            }
            return obj("code", "category", "name", "Dishes", "items", items);
        });
        // The Chinese home's and lists' filters: the list filters as the blocks of the filter panel (the sort one choice),
        // the rating switch and the offers also as buttons over the list.
        on("/api/search/restaurants/openScreening", c -> {
            JsonArray buttons = new JsonArray(), blocks = new JsonArray();
            for (JsonElement e : restaurantFilters(c)) {
                JsonObject f = e.getAsJsonObject();
                JsonArray subItems = new JsonArray();
                for (JsonElement item : f.getAsJsonArray("items")) {
                    String id = str(item.getAsJsonObject(), "id"), name = str(item.getAsJsonObject(), "name");
                    subItems.add(obj("code", str(f, "code"), "id", id, "name", name));
                    if (str(f, "style").matches("switch|checkbox")) buttons.add(obj("code", str(f, "code"), "id", id, "name", "switch".equals(str(f, "style")) ? str(f, "name") : name));
                }
                blocks.add(obj("code", str(f, "code"), "name", str(f, "name"), "style", "list".equals(str(f, "style")) ? "radio" : "checkbox", "subItems", subItems));
            }
            return obj("buttonList", buttons, "itemList", blocks);
        });
        // The search results' banner: the dishes on a deal of the request's city matching the keyword (the fan deals page's
        // rows, each opening its restaurant at the dish), else the restaurants selling group buys the search finds (the group
        // buy tab's); its showing is reported.
        on("/api/search/activity/tttj/suggest/component", c -> {
            JsonArray list = new JsonArray();
            cityDeals(c, "all", c.get("keyword")).forEach(g -> {
                g.addProperty("jumpAppLink", restaurantLink(obj("id", g.get("restaurantId"), "goodid", g.get("goodsId"))));
                list.add(obj("type", "FanDeals", "fanDeal", g));
            });
            return obj("link", "ft_link://app/skip/fan_deals", "list", list);
        });
        // Home's daily deals: the dishes on a deal of the request's city (the fan deals page's rows), each opening its
        // restaurant at the dish (the menu's "just watched" section).
        on("/api/search/activity/component/index/rows/v2", c -> {
            JsonArray list = new JsonArray();
            cityDeals(c, "all", null).forEach(g -> list.add(obj("goodsId", g.get("goodsId"), "name", g.get("name"), "photo", g.get("photo"),
                    "price", g.get("price"), "dashPrice", g.get("dashPrice"), "currency", g.get("currency"),
                    "link", restaurantLink(obj("id", g.get("restaurantId"), "goodid", g.get("goodsId"))))));
            return obj("styleType", "0", "title", "Daily deals", "list", list);
        });
        on("/api/localservice/public/unauth/advertisement/takeout/components/search", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : groupBuySearch(c, c.get("searchKeyword")).getAsJsonArray("poiInfoList")) {
                JsonObject merchant = e.getAsJsonObject().getAsJsonObject("merchantInfo");
                merchant.add("merchantReviewLink", merchant.remove("merchantReviewDetailLink"));
                items.add(obj("dataType", 20, "merchantVo", merchant)); // 20: a restaurant
            }
            return obj("componentType", "MERCHANT", "title", "Group buys", "itemList", items);
        });
        on("/api/localservice/public/unauth/advertisement/takeout/components/trackExposure", c -> null);
        // The Chinese search that found nothing: the restaurants the English one recommends then, as a plain list.
        on("/api/search/restaurants/takeout/search/recommend/v1", c -> {
            JsonObject found = routes.get("/api/search/restaurants/v3/recommend").handle(c).getAsJsonObject();
            return obj("hasNext", found.get("hasNext"), "sessionId", found.get("sessionId"), "restaurantList", found.get("restaurantItems"));
        });
        // The goods landing: the dishes on a deal of the request's city whose name holds its link's word (the fan deals
        // page's rows, each with its restaurant), a page at a time.
        on("/api/search/discount/product/land", c -> {
            List<JsonObject> deals = cityDeals(c, "all", c.get("link"));
            deals.forEach(g -> g.add("restaurantInfo", obj("restaurantId", g.get("restaurantId"), "restaurantName", g.get("restaurantName"),
                    "shippingType", String.valueOf(BackendStore.DELIVERY))));
            int page = Math.max(1, c.getInt("pageNum", 1));
            JsonArray list = new JsonArray();
            page(deals, page).forEach(list::add);
            return obj("hasNext", deals.size() > page * PAGE_SIZE, "sessionId", "deals", "goodsList", list);
        });
        // The restaurants-and-dishes landing: the restaurants its link names, as the restaurant landing lists them.
        on("/api/search/restaurants/topSpeed/v2", c -> routes.get("/api/search/discount/restaurant/land").handle(c));
        // A restaurant's similar ones (from an order, or a list's feedback): the open restaurants of its city nearest to
        // it, under it; the English page's list and the Chinese one's plain list.
        on("/api/search/restaurants/similarity/en", c -> obj("origin", restaurantItem(store.restaurant(c.get("restaurantId"))),
                "shopList", obj("hasNext", false, "sessionId", c.get("sessionId"), "shops", openNear(c.get("restaurantId")))));
        on("/api/search/restaurants/similarity", c -> obj("origin", restaurantItem(store.restaurant(c.get("restaurantId"))),
                "restaurantList", obj("hasNext", false, "sessionId", c.get("sessionId"), "restaurantList", openNear(c.get("restaurantId")))));
        // The search page's suggested words: the dishes of the list filters; in a restaurant's (a market's) goods
        // search, its menu categories. No word of the search opens a link of its own.
        on("/api/search/hot/word/v2", c -> {
            JsonArray words = new JsonArray();
            for (JsonElement f : restaurantFilters(c)) {
                if (!"category".equals(str(f.getAsJsonObject(), "code"))) continue;
                f.getAsJsonObject().getAsJsonArray("items").forEach(item -> words.add(obj("name", str(item.getAsJsonObject(), "name"))));
            }
            return words;
        });
        on("/api/search/market/word", c -> {
            JsonArray words = new JsonArray();
            store.restaurant(c.get("restaurantId")).getAsJsonArray("categories").forEach(ce -> words.add(obj("name", str(ce.getAsJsonObject(), "name"))));
            return words;
        });
        on("/api/search/hot/keyword_linkConfig", c -> obj("appLinkList", new JsonObject()));
        // The search page's ranking: the city's restaurants best rated first (the ranking list's), its "More" opening that list.
        on("/api/search/hot/ranking", c -> {
            JsonArray shops = new JsonArray();
            for (JsonElement e : routes.get("/api/search/restaurants/v3/ranking").handle(c).getAsJsonObject().getAsJsonArray("modules")) {
                e.getAsJsonObject().add("restaurantPhoto", e.getAsJsonObject().remove("restaurantMiniPhoto"));
                shops.add(e);
            }
            JsonArray list = new JsonArray();
            list.add(obj("business", "hot_search_shop", "title", "Top rated", "more", obj("title", "More", "link", "ft_link://app/skip/ranking_list"), "shop", shops));
            return list;
        });
        // A list row's feedback: the restaurant marked "not interested" (its reason aside), or the mark undone.
        on("/api/search/public/unauth/unlike/shop", c -> {
            store.dislikedRestaurants.add(str(store.restaurant(c.get("shopId")), "id"));
            return null;
        });
        on("/api/search/public/unauth/unlike/shop/cancel", c -> {
            store.dislikedRestaurants.remove(c.get("shopId"));
            return null;
        });
    }

    // ---- users, login, addresses, wallet, coupons ----

    void routeUsers() {
        Handler send = c -> {
            // invite codes are for new users: a mobile that has an account is refused (1305) when it sends one
            String invite = c.get("inviteCode");
            if (invite != null && !invite.isEmpty() && store.usersByMobile.containsKey(c.get("mobile"))) {
                throw new BackendStore.Refused(1305, "Invite codes are for new users");
            }
            store.sendCode(c.get("mobile"));
            JsonArray kinds = new JsonArray();
            kinds.add("sms");
            return obj("sendKind", "sms", "allKind", kinds, "countDown", 60);
        };
        on("/api/usercenter/public/captcha/send/sms", send);
        on("/api/usercenter/public/captcha/send/v2", send);
        on("/api/usercenter/public/captcha/send/phone", send);
        // The app's forms send the SMS code as "captcha".
        on("/api/usercenter/public/captcha/verify", c -> {
            store.checkCode(c.get("mobile"), c.get("captcha"));
            return new com.google.gson.JsonPrimitive(true);
        });
        // by SMS code or password, or with a sign-in provider's token; a password login on a device to check is
        // asked to confirm by SMS code first
        on("/api/usercenter/public/single/login", c -> {
            String method = c.get("loginMethod");
            if (java.util.Arrays.asList("GOOGLE", "FACEBOOK", "WECHAT", "ALIPAY").contains(method)) {
                return flagged(loggedIn(store.loginThirdParty(method, c.get("code"))));
            }
            if (!"PASSWORD".equals(method)) {
                String[] t = store.login(c.get("mobile"), c.get("captcha"));
                store.usersById.get(t[2]).mobileCountryCode = c.get("mobileCountryCode");
                store.usersById.get(t[2]).mobileCountryName = c.get("mobileCountryName");
                JsonObject answer = flagged(loggedIn(t));
                store.deviceChecks.remove(c.get("mobile"));
                return answer;
            }
            BackendStore.User toCheck = store.deviceCheckFor(c.get("mobile"), c.get("password"));
            if (toCheck != null) return obj("needDeviceCheck", true, "userId", toCheck.id, "userInfoVo", userInfo(toCheck));
            return flagged(loggedIn(store.loginWithPassword(c.get("mobile"), c.get("password"))));
        });
        on("/api/usercenter/public/forgetPassword",
                c -> loggedIn(store.resetPassword(c.get("mobile"), c.get("captcha"), c.get("password"))));
        on("/api/usercenter/public/refreshToken/post", c -> {
            String[] t = store.refresh(c.get("refreshToken"));
            return obj("idToken", t[0], "refreshToken", t[1]);
        });
        on("/api/usercenter/public/queryUserInfo", c -> userInfo(c.user()));
        on("/api/usercenter/public/updateUserInfo", c -> {
            BackendStore.User user = c.user();
            if (c.get("name") != null) user.name = c.get("name");
            if (c.get("lang") != null) user.lang = c.get("lang");
            if (c.get("email") != null) user.email = c.get("email");
            store.updateProfile(user, c.body);
            return userInfo(user);
        });
        on("/api/usercenter/public/logout", c -> {
            c.user();
            store.logout(c.idToken);
            return null;
        });
        on("/api/search/addresses/list", c -> {
            JsonArray list = new JsonArray();
            c.user().addresses.values().forEach(list::add);
            return list;
        });
        on("/api/search/addresses/v3/save", c -> {
            // an address like one the user saved (same but its last word) is asked about first, unless the user chose
            JsonObject like = store.similarAddress(c.user(), str(c.body, "id"), str(c.body, "businessAddress"), str(c.body, "placeId"));
            JsonObject checker = c.body.getAsJsonObject("checker");
            if (like != null && (checker == null || !checker.get("checkAmbiguationConfirm").getAsBoolean())) {
                BackendStore.Refused asked = new BackendStore.Refused(30104, "Which of these addresses do you mean?");
                JsonArray both = new JsonArray();
                both.add(obj("placeId", str(c.body, "placeId"), "fullAddress", str(c.body, "fullAddress"),
                        "businessAddress", str(c.body, "businessAddress"), "addressSource", "search", "errorType", 0,
                        "location", obj("lat", str(c.body, "latitude"), "lon", str(c.body, "longitude"))));
                both.add(obj("placeId", str(like, "placeId"), "fullAddress", str(like, "full_address"),
                        "businessAddress", str(like, "business_address"), "addressSource", "search", "errorType", 0,
                        "location", obj("lat", str(like, "latitude"), "lon", str(like, "longitude"))));
                asked.data = obj("ambiguityAddress", both);
                throw asked;
            }
            JsonObject saved = store.saveAddress(c.user(), addressOf(c.body));
            return obj("addressVo", saved);
        });
        on("/api/search/addresses/delete", c -> {
            store.deleteAddress(c.user(), c.get("id"));
            return null;
        });
        on("/api/search/public/user/wallet", c -> {
            JsonArray packages = new JsonArray(); // the top-up page's amounts, each opening it chosen
            for (int dollars : new int[] {25, 50, 100}) packages.add(obj("id", "r" + dollars, "amount", BackendStore.money(dollars * 100L), "unit", store.currency));
            return obj("title", "Wallet", "personalWalletBalanceLabel", BackendStore.money(c.user().balanceCents), "entranceLabel", "Top up",
                    "packages", packages);
        });
        on("/api/orderservice/public/orders/walletRecharge", c -> {
            BackendStore.Recharge r = store.recharge(c.user(), BackendStore.cents(c.get("amount")));
            return obj("payOrderId", r.sn, "orderSn", r.sn);
        });
        on("/api/couponservice/public/myCouponList", c -> {
            BackendStore.User user = c.user();
            JsonArray list = new JsonArray();
            boolean invalid = "invalid".equals(c.get("filter")); // the used and the ended ones
            boolean vouchers = c.getInt("useType", 0) == 1; // the restaurants' vouchers the user bought, titled as their rule
            Map<String, Boolean> held = user.coupons;
            if (vouchers) {
                held = new java.util.LinkedHashMap<>(); // used once none is left
                for (Map.Entry<String, Integer> e : user.vouchers.entrySet()) held.put(e.getKey(), e.getValue() == 0);
            }
            for (Map.Entry<String, Boolean> e : held.entrySet()) {
                JsonObject rule = vouchers ? store.vouchers.get(e.getKey()).deepCopy() : store.coupons.get(e.getKey());
                if (vouchers) rule.addProperty("description", str(rule, "title"));
                long ends = BackendStore.couponEnds(user, rule);
                if ((e.getValue() || ends <= store.now()) != invalid) continue;
                JsonObject coupon = mineCoupon(rule, e.getValue());
                if (vouchers) { // its restaurant, and how many the user holds
                    JsonObject r = store.restaurant(store.voucherRestaurant.get(e.getKey()));
                    coupon.add("restaurant", obj("restaurantId", str(r, "id"), "restaurantName", str(r, "name"), "logo", str(r, "photo")));
                    coupon.getAsJsonObject("card").addProperty("quantity", String.valueOf(user.vouchers.get(e.getKey())));
                }
                coupon.addProperty("canUse", !invalid);
                coupon.addProperty("isExpired", !e.getValue() && invalid);
                if (ends < Long.MAX_VALUE) coupon.add("validityTimeContentColor", obj("content", String.format("Valid until %tF", ends), "type", 0));
                list.add(coupon);
            }
            return obj("couponList", list, "hasNext", false, "total", list.size());
        });
        // a restaurant's voucher taken with the user's points there, or a platform coupon with the platform points (card id)
        on("/api/couponservice/public/redemption", c -> {
            store.redeemWithPoints(c.user(), c.get("cardId"));
            return obj("couponId", c.get("cardId"), "typeName", null);
        });
        on("/api/couponservice/public/exchangeCouponsByCode", c -> {
            JsonObject redeemed = mineCoupon(store.redeemCoupon(c.user(), c.get("code")), false);
            JsonArray list = new JsonArray();
            list.add(redeemed);
            return obj("summaryDesc", "Redeemed " + list.size() + " coupon", "couponList", list);
        });
        // Phone binding and account merging.
        on("/api/usercenter/public/bind/bindMobileQueryHasMore", c -> {
            BackendStore.User user = c.user();
            boolean firstMobile = user.mobile == null;
            if (!store.bindMobile(user, c.get("mobile"), c.get("captcha"))) {
                return obj("hasMore", true, "idToken", c.idToken, "userId", user.id, "userInfoVo", userInfo(user));
            }
            String[] t = store.issueTokens(user.id);
            return flagged(loggedIn(new String[]{t[0], t[1], user.id, String.valueOf(firstMobile)}));
        });
        on("/api/orderservice/public/user/userRelated", c -> {
            JsonArray list = new JsonArray();
            for (BackendStore.User user : store.relatedAccounts(c.user())) {
                String[] t = store.issueTokens(user.id);
                JsonObject info = userInfo(user);
                info.addProperty("nickname", user.name);
                list.add(obj("idToken", t[0], "refreshToken", t[1], "userId", user.id, "userInfoVo", info,
                        "needMobile", user.mobile == null, "isPrime", false, "hasCard", false,
                        "lastOrder", store.orders.values().stream().anyMatch(o -> o.userId.equals(user.id))));
            }
            return list;
        });
        on("/api/usercenter/public/mergeUser", c -> flagged(loggedIn(store.merge(c.user()))));

        // The profile screens: a new contact mobile and a new password, each with the code sent to that mobile.
        on("/api/usercenter/public/change/mobile", c -> {
            BackendStore.User user = c.user();
            store.changeMobile(user, c.get("mobile"), c.get("mobileCountryCode"), c.get("mobileCountryName"), c.get("captcha"));
            return obj("userId", user.id, "userInfoVo", userInfo(user));
        });
        on("/api/usercenter/public/editPassword", c -> {
            store.editPassword(c.user(), c.get("captcha"), c.get("password"));
            return new com.google.gson.JsonPrimitive(true);
        });
        // The Account tab's function entries: the user's coupons and vouchers, with how many are unused.
        on("/api/search/public/user/entrance", c -> {
            long unused = c.user().coupons.values().stream().filter(used -> !used).count();
            int vouchers = c.user().vouchers.values().stream().mapToInt(Integer::intValue).sum();
            JsonArray entries = new JsonArray();
            entries.add(obj("type", "coupon", "name", "Coupons", "count", String.valueOf(unused), "link", ""));
            entries.add(obj("type", "vouchers", "name", "Vouchers", "count", String.valueOf(vouchers), "link", ""));
            return obj("functionEntranceList", entries);
        });
        on("/api/couponservice/public/myCouponListOptions", c -> {
            JsonArray tags = new JsonArray();
            tags.add(obj("label", "All", "value", "DEFAULT"));
            return obj("filterTagOptions", tags, "sortTypeOptions", new JsonArray());
        });
        // The coupons a membership purchase can use: the user's unused ones.
        on("/api/couponservice/public/membership/couponList", c -> {
            JsonArray list = new JsonArray();
            c.user().coupons.forEach((id, used) -> { if (!used) list.add(mineCoupon(store.coupons.get(id), false)); });
            return obj("couponList", list, "hasNext", false, "total", list.size());
        });
        // Changing a placed order's delivery address: the user's addresses with the order's marked, then ask and commit.
        on("/api/search/addresses/orderAddress/updateOrder", c -> {
            BackendStore.Order order = store.order(c.user(), c.get("orderSn"));
            JsonArray list = new JsonArray();
            c.user().addresses.values().forEach(list::add);
            return obj("addressList", list, "orderAddressId", order.addressId, "title", "Change the delivery address",
                    "checkAddressNickNameNeedEn", str(store.restaurant(order.restaurantId), "receiverNameRule"));
        });
        on("/api/orderservice/public/order/update/address", c -> obj("isPay", false,
                "updateRecordText", "Deliver this order to the new address?",
                "updateRecordId", store.askAddressChange(c.user(), c.get("orderSn"), c.get("addressId"))));
        on("/api/orderservice/public/order/update/address/commit", c -> {
            BackendStore.Order order = store.commitAddressChange(c.user(), c.get("updateRecordId"), c.get("orderSn"));
            return obj("orderSn", order.sn, "paymentOrderId", "");
        });
        // The wallet's top-up page: the balance the store holds and the amounts offered, the asked-for one selected.
        on("/api/tradebusiness/public/charge/chargeInfo", c -> {
            JsonArray packages = new JsonArray();
            JsonObject selected = null;
            for (int dollars : new int[] {25, 50, 100}) {
                JsonObject p = obj("id", "r" + dollars, "amount", BackendStore.money(dollars * 100L), "unit", store.currency,
                        "isSelected", ("r" + dollars).equals(c.get("selectedId")));
                if (p.get("isSelected").getAsBoolean()) selected = p;
                packages.add(p);
            }
            JsonObject custom = store.seed.getAsJsonObject("walletRecharge"); // any amount within its bounds
            packages.add(obj("id", "custom", "type", "custom", "unit", store.currency, "isSelected", false));
            return obj("walletName", "Wallet", "amount", BackendStore.money(c.user().balanceCents), "unit", store.currency,
                    "packages", packages, "selectedAmountData", selected, "inStorePaymentTitle", "",
                    "customRechargeInfo", obj("min", str(custom, "min"), "max", str(custom, "max"), "cashBackRule", custom.get("cashBackRule")));
        });
        // The address search (seed.json's places stand in for the geocoder): places holding the keyword, nearest to the
        // searched point first, as one-line rows; a row's place id then gives the place in full.
        on("/api/search/poi/suggest/cityCenter/keyword", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject place : store.placesNear(c.getDouble("lat"), c.getDouble("lon"), c.get("keyword"))) {
                list.add(obj("placeId", str(place, "placeId"), "fullAddress", str(place, "fullAddress"), "addressModel", "SIMPLE"));
            }
            return obj("hasNext", false, "addressList", list);
        });
        on("/api/search/poi/suggest/location/placeId", c -> {
            JsonObject place = store.place(c.get("placeId"));
            if (place == null) throw new BackendStore.Refused(1, "no such place");
            return placeOf(place);
        });
        // The places at the map's centre (the address form's pin) and those near the delivery place (the address change
        // page's nearby list): seed.json's places within 2 km, nearest first, each with the city it lies in.
        on("/api/search/poi/suggest/pointer", c -> obj("hasNext", false, "addressList", placesNear(c.getDouble("lat"), c.getDouble("lon"))));
        on("/api/search/poi/nearbyPoi", c -> placesNear(c.getDouble("lat"), c.getDouble("lon")));
        // The contacts offered for a new address: the user's own mobile, then those of the addresses saved, once each.
        on("/api/search/addresses/defaultAddressContact", c -> {
            BackendStore.User user = c.user();
            JsonArray infos = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            if (user.mobile != null && seen.add(user.mobile)) {
                infos.add(obj("mobile", user.mobile, "mobileCountryCode", user.mobileCountryCode, "mobileCountryName", user.mobileCountryName));
            }
            for (JsonObject a : user.addresses.values()) {
                String mobile = str(a, "mobile");
                if (!mobile.isEmpty() && seen.add(mobile)) {
                    infos.add(obj("mobile", mobile, "mobileCountryCode", a.get("mobile_country_code"), "mobileCountryName", a.get("mobile_country_name")));
                }
            }
            return obj("mobileInfos", infos);
        });
        // A restaurant's delivery points, the nearest to the user's first address marked; a group delivery's drop-offs,
        // nearest to the point sent first.
        on("/api/search/addresses/shopPointedDeliveryAddressList", c -> {
            JsonObject r = store.restaurant(c.get("rid"));
            JsonObject home = c.user().addresses.values().stream().findFirst().orElse(null);
            JsonArray list = new JsonArray();
            JsonObject nearest = null;
            for (JsonObject p : store.deliveryPoints.getOrDefault(c.get("rid"), List.of())) {
                JsonObject point = p.deepCopy();
                point.addProperty("minDistance", false);
                if (home != null && (nearest == null || distance(point, home) < distance(nearest, home))) nearest = point;
                list.add(point);
            }
            if (nearest != null) nearest.addProperty("minDistance", true);
            return obj("title", str(r, "name") + " delivers to these points", "addressList", list);
        });
        on("/api/search/bulk_deliveries/bulk_delivery_address", c -> {
            List<JsonObject> places = new ArrayList<>(store.dropOffs.getOrDefault(c.get("bulkSn"), List.of()));
            JsonObject at = obj("latitude", c.getDouble("latitude"), "longitude", c.getDouble("longitude"));
            places.sort(java.util.Comparator.comparingDouble(p -> distance(p, at)));
            JsonArray list = new JsonArray();
            places.forEach(list::add);
            return list;
        });
        // The ways of receiving an order (seed.json's), the one sent (else the first) chosen.
        on("/api/search/addresses/v2/getReceivingWay", c -> {
            String way = c.get("receivingWay");
            JsonArray groups = store.seed.getAsJsonArray("receivingWays").deepCopy();
            boolean known = false;
            for (JsonElement g : groups) {
                for (JsonElement o : g.getAsJsonObject().getAsJsonArray("nextDeliveryOptionList")) known |= str(o.getAsJsonObject(), "type").equals(way);
            }
            for (int i = 0; i < groups.size(); i++) {
                JsonObject g = groups.get(i).getAsJsonObject();
                boolean groupChosen = false;
                JsonArray options = g.getAsJsonArray("nextDeliveryOptionList");
                for (int j = 0; j < options.size(); j++) {
                    JsonObject o = options.get(j).getAsJsonObject();
                    boolean chosen = known ? str(o, "type").equals(way) : i == 0 && j == 0;
                    o.addProperty("selected", chosen);
                    groupChosen |= chosen;
                }
                g.addProperty("selected", groupChosen);
            }
            return obj("title", "How to receive it", "optionList", groups);
        });
        // Coupon packages: the landing page's detail (the coupons it holds and its price) and its coupons' list.
        on("/api/couponservice/public/couponPackage/purchase/page/detail", c -> {
            JsonObject p = store.couponPackage(c.get("couponPackageId"));
            JsonArray coupons = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("coupons")) {
                JsonObject rule = store.coupons.get(id.getAsString());
                coupons.add(obj("percent", rule.has("percent") ? rule.get("percent").getAsString() : null,
                        "fixed", rule.has("fixedCents") ? BackendStore.money(rule.get("fixedCents").getAsLong()) : null,
                        "quantity", 1, "rules", coupon(rule).get("rules")));
            }
            String price = BackendStore.money(p.get("priceCents").getAsLong());
            return obj("packageId", str(p, "id"), "packageType", 0, "title", str(p, "title"),
                    "subTitle", coupons.size() + " coupons", "payDesc", "See the coupons in this pack", "couponPackageList", coupons,
                    "payButtonInfo", obj("title", "Buy for $" + price, "price", price, "dashPrice", "", "popupContent", ""));
        });
        on("/api/couponservice/public/couponPackageDetail", c -> {
            JsonArray list = new JsonArray();
            store.couponPackage(c.get("couponPackageId")).getAsJsonArray("coupons")
                    .forEach(id -> list.add(mineCoupon(store.coupons.get(id.getAsString()), false)));
            return obj("couponList", list, "hasNext", false, "total", list.size());
        });
        // The user's own settings by key (extKey "recommend": personalised recommendations, on until turned off).
        on("/api/usercenter/public/user/ext", c -> {
            JsonElement value = store.profile(c.user()).get(c.get("extKey"));
            return obj(c.get("extKey"), value == null ? 1 : value.getAsInt());
        });
        on("/api/usercenter/public/update/user/ext", c -> {
            store.profile(c.user()).addProperty(c.get("extKey"), Integer.parseInt(c.get("extValue")));
            return null;
        });
        // Buying a coupon package or a restaurant's voucher package (how many: quantity, else one): paid at the cashier.
        on("/api/couponservice/public/couponPackage/purchase", c -> {
            BackendStore.PackagePurchase p = store.buyPackage(c.user(), c.get("couponPackageId"), c.getInt("quantity", 1));
            return obj("sn", p.sn, "couponPackageId", p.packageId, "payOrderId", p.paymentOrderId, "orderBizId", p.sn);
        });
        on("/api/couponservice/public/couponPackage/merchant/voucher", c -> {
            JsonObject p = voucherPackage(store.couponPackage(c.get("couponPackageId")));
            JsonArray notes = new JsonArray();
            notes.add(obj("title", "Where to use", "content", "At " + str(store.restaurant(str(p, "restaurantId")), "name") + " only"));
            p.add("purchaseNotes", notes);
            p.add("restaurant", voucherRestaurant(p));
            return p;
        });
        // the package a paid purchase bought, with its restaurant
        on("/api/couponservice/public/couponPackage/merchant/voucher/order", c -> {
            BackendStore.PackagePurchase bought = store.purchases.get(c.get("orderSn"));
            if (bought == null || !bought.userId.equals(c.user().id)) throw new BackendStore.Refused(1, "order not found");
            JsonObject p = voucherPackage(store.couponPackage(bought.packageId));
            p.addProperty("totalQuantity", String.valueOf(bought.quantity));
            p.add("restaurant", voucherRestaurant(p));
            return p;
        });
        // the coupons an errand may take: the user's unused ones, usable once the errand's fee reaches their minimum spend
        on("/api/deliveryopen/public/common/coupon/list", c -> {
            BackendStore.User user = c.user();
            JsonObject draft = store.errandDrafts.get(c.get("confirmOrderProcessId"));
            if (draft == null || !user.id.equals(str(draft, "userId"))) throw new BackendStore.Refused(9002, "This errand has expired: start it again");
            long fee = BackendStore.errandCharges(draft)[0];
            JsonArray list = new JsonArray();
            user.coupons.forEach((id, used) -> {
                if (used) return;
                JsonObject coupon = mineCoupon(store.coupons.get(id), false);
                coupon.addProperty("canUse", BackendStore.discountCents(store.coupons.get(id), fee) > 0);
                list.add(coupon);
            });
            return obj("couponList", list, "hasNext", false, "total", list.size());
        });
        // Membership management: the member's plan, its end and whether it renews (cancelType offers ending renewal).
        on("/api/membership/public/user_status/vipManageV2", c -> {
            BackendStore.Membership m = store.memberships.get(c.user().id);
            if (m == null) return obj("effectiveData", null, "vipRecords", new JsonArray());
            String until = java.time.LocalDate.ofEpochDay(m.expiresAt / 86_400_000L).toString();
            JsonArray details = new JsonArray();
            details.add(obj("title", "Plan", "desc", m.plan));
            details.add(obj("title", "Valid until", "desc", until));
            return obj("effectiveData", obj("details", details, "cancelType", m.autoRenew ? "cancelRenew" : null,
                    "iconType", m.expiresAt > store.now() ? "EFFECTIVE" : "EXPIRED",
                    "tips", m.autoRenew ? "Renews automatically on " + until : "Auto-renew is off: the membership ends on " + until),
                    "vipRecords", new JsonArray());
        });
        // What the member may give as the reason to end renewal, and the free days offered to stay, if any.
        on("/api/membership/public/user_status/vipRetentionInfo", c -> {
            BackendStore.Membership m = store.memberships.get(c.user().id);
            if (m == null) throw new BackendStore.Refused(9003, "Not a member");
            if (m.retentionDays == 0) return obj("closeReasons", store.vipCancelReasons());
            String days = m.retentionDays + " days";
            return obj("closeReasons", store.vipCancelReasons(),
                    "privilegeInfo", obj("title", "Your " + m.plan + " benefits end with it", "privilegeDetails", new JsonArray()),
                    "retentionInfo", obj("title", "Stay and get " + days + " free", "subTitle", "Your plan keeps renewing", "status", "INIT",
                            "vipDetail", obj("title", "Free membership", "vipDays", days, "vipDescription", "added to your " + m.plan + " plan")));
        });
        on("/api/membership/public/subscribe/cancel", c -> {
            store.cancelRenewal(c.user(), c.get("reasonType"), c.get("reasonDescription"));
            return null;
        });
        on("/api/membership/public/subscribe/retention", c -> {
            store.claimRetention(c.user());
            return null;
        });
        // The membership page: whether the user is a member; its pay bar offers the plans, the one asked for (else the
        // first) chosen; buying one is paid at the cashier (unpaid until a test settles it).
        on("/api/membership/public/unauth/user_status/vipInfoV3", c -> {
            BackendStore.Membership m = c.idToken == null || c.idToken.isEmpty() ? null : store.memberships.get(c.user().id);
            if (m == null) return obj("vipUser", false, "userVipOpenStatus", "0");
            // a member's grade and the task to the next one: 5 completed orders or $100 spent (the user's completed orders)
            long cents = 0;
            int done = 0;
            for (BackendStore.Order o : store.orders(c.user())) if (o.status == BackendStore.COMPLETED) { done++; cents += o.quote.totalCents(); }
            JsonObject task = obj("title", "Reach the next grade", "desc", "Complete 5 orders or spend $100",
                    "orderTask", obj("title", "Orders", "minValue", "0", "currentValue", String.valueOf(done), "targetValue", "5"),
                    "consumeTask", obj("title", "Spending", "minValue", "0", "currentValue", BackendStore.money(cents), "targetValue", "100", "currency", "$"));
            JsonArray grades = new JsonArray();
            grades.add(obj("title", m.plan, "currentVipGrade", 1, "taskTips", (5 - Math.min(done, 5)) + " more orders to the next grade",
                    "showTaskInfoIcon", true, "taskDetail", task));
            return obj("vipUser", true, "extVipType", m.plan, "userVipOpenStatus", m.autoRenew ? "3" : "0", "vipGrade", 1, "openVipGrade", 1,
                    "vipGradeInfos", grades, "vipManage", "Manage membership");
        });
        on("/api/membership/public/unauth/user_status/vipPayInfo", c -> {
            JsonArray plans = new JsonArray();
            JsonObject chosen = null;
            for (JsonElement e : store.seed.getAsJsonArray("vipPlans")) {
                JsonObject p = e.getAsJsonObject();
                String price = BackendStore.money(p.get("priceCents").getAsLong());
                boolean selected = str(p, "primeType").equals(c.get("primeType")) || c.get("primeType") == null && plans.size() == 0;
                if (selected) chosen = p;
                plans.add(obj("primeType", str(p, "primeType"), "title", str(p, "title"), "price", price, "moneyCode", store.currency,
                        "priceString", "$" + price, "isSelected", selected));
            }
            if (chosen == null) throw new BackendStore.Refused(1, "no such plan");
            String price = BackendStore.money(chosen.get("priceCents").getAsLong());
            return obj("vipUser", c.idToken != null && !c.idToken.isEmpty() && store.memberships.containsKey(c.user().id),
                    "memberPayInfo", obj("title", str(chosen, "title"), "desc", "Renews every " + chosen.get("days") + " days until you cancel",
                            "vipConfigPrices", plans, "button", obj("title", "Join for $" + price, "price", price, "unit", "$")));
        });
        on("/api/membership/public/order/create", c -> {
            BackendStore.PackagePurchase p = store.buyMembership(c.user(), c.get("primeType"));
            return obj("payOrderId", p.paymentOrderId, "orderSn", p.sn);
        });
        // A restaurant's coupons in its offers: its vouchers, each taken with so many of the user's points there (claimType
        // 2: redeem), then the platform's coupons (not the new users' ones) taken with the platform points (claimType 5);
        // each redeemable while the points reach and the user has not taken it yet.
        on("/api/search/discount/list/v3", c -> {
            String rid = c.get("restaurantId");
            BackendStore.User user = c.idToken == null || c.idToken.isEmpty() ? null : c.user();
            JsonArray cards = new JsonArray();
            store.voucherRestaurant.forEach((id, r) -> {
                if (r.equals(rid)) cards.add(pointsCard(user, store.vouchers.get(id), 2, user == null ? 0 : store.restaurantPoints(user, rid)));
            });
            JsonArray members = new JsonArray(); // the members' coupons: a non-member is offered the membership with them
            boolean member = user != null && store.memberships.containsKey(user.id);
            store.coupons.values().forEach(coupon -> {
                if (coupon.has("members")) {
                    JsonObject card = pointsCard(user, coupon, 1, 0);
                    card.add("membershipInfo", obj("isShow", true, "needPurchaseMembership", !member));
                    members.add(card);
                } else if (coupon.has("swellToCents")) { // the user's super coupon, while it can still swell here (claimType 3)
                    if (user == null || !Boolean.FALSE.equals(user.coupons.get(str(coupon, "id")))) return;
                    JsonObject card = pointsCard(null, coupon, 3, 0);
                    card.addProperty("isUpgrade", !user.swelled.containsKey(str(coupon, "id")));
                    card.getAsJsonObject("cardReceive").addProperty("isUpgrade", !user.swelled.containsKey(str(coupon, "id")));
                    card.addProperty("maxUpgradeToAmount", BackendStore.money(coupon.get("swellToCents").getAsLong()));
                    card.addProperty("subsidyAmount", BackendStore.money(coupon.get("swellToCents").getAsLong() - coupon.get("fixedCents").getAsLong()));
                    cards.add(card);
                } else if (!coupon.get("newUser").getAsBoolean()) {
                    cards.add(pointsCard(user, coupon, 5, user == null ? 0 : store.platformPoints(user)));
                }
            });
            return obj("membershipDiscount", obj("title", "Members", "count", members.size(), "cardsList", members),
                    "normalDiscount", obj("title", "Coupons", "count", cards.size(), "cardsList", cards));
        });
        // A super coupon swelled at a restaurant: what it takes off there now.
        on("/api/couponservice/public/super/coupon/upgrade", c -> {
            JsonObject coupon = store.swellCoupon(c.user(), c.get("couponId"), c.get("restaurantId"));
            return obj("currency", store.currency, "fixed", BackendStore.money(coupon.get("swellToCents").getAsLong()),
                    "ruleString", "Minimum spend " + BackendStore.money(coupon.get("minSpendCents").getAsLong()));
        });
        // The membership offered from a restaurant's page: the plans, the first chosen; bought through order/create.
        on("/api/membership/public/user_status/merchant/detail/open", c -> {
            JsonArray plans = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("vipPlans")) {
                JsonObject p = e.getAsJsonObject();
                String price = BackendStore.money(p.get("priceCents").getAsLong());
                plans.add(obj("primeType", str(p, "primeType"), "title", str(p, "title"), "price", price, "primePrice", price, "isSelected", plans.size() == 0));
            }
            JsonObject first = plans.get(0).getAsJsonObject();
            return obj("vipUser", store.memberships.containsKey(c.user().id), "vipConfigPriceInfo", obj("vipConfigPrices", plans),
                    "payButtonInfo", obj("title", "Join for $" + str(first, "price"), "price", str(first, "price")));
        });
        // What a top-up of the chosen package or typed amount brings with it: seed.json's walletRecharge gifts it reaches.
        on("/api/tradebusiness/public/charge/chargeGiftInfo", c -> {
            String id = c.get("selectedId");
            long cents = id != null && id.startsWith("r") ? Long.parseLong(id.substring(1)) * 100 : BackendStore.cents(c.get("amount"));
            JsonArray gifts = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonObject("walletRecharge").getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (cents >= gift.get("minCents").getAsLong()) gifts.add(obj("type", str(gift, "type"), "currency", store.currency,
                        "title", str(gift, "title"), "fixed", BackendStore.money(gift.get("fixedCents").getAsLong()),
                        "ruleString", "Top up " + BackendStore.money(gift.get("minCents").getAsLong()) + " or more",
                        "quantity", "1", "instructionalGuide", gift.get("guide")));
            }
            return obj("title", "Gifts with this top-up", "couponList", gifts);
        });
        // The super coupon landing's deity packs: seed.json's coupon packages of super coupons (superCoupon), bought at the cashier.
        on("/api/couponservice/public/couponPackage/super/coupon", c -> {
            JsonArray packages = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("couponPackages")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.has("superCoupon")) continue;
                long fixed = 0;
                for (JsonElement id : p.getAsJsonArray("coupons")) fixed += store.coupons.get(id.getAsString()).get("fixedCents").getAsLong();
                packages.add(obj("packageId", str(p, "id"), "superCouponPackage", 1, "currency", store.currency, "title", str(p, "title"),
                        "fixed", BackendStore.money(fixed), "quantity", p.getAsJsonArray("coupons").size(),
                        "price", BackendStore.money(p.get("priceCents").getAsLong()), "dashPrice", BackendStore.money(p.get("dashPriceCents").getAsLong())));
            }
            return obj("title", "Super coupon packs", "rule", "Super coupons swell at the restaurants that take them", "packages", packages);
        });
        // The settings' contact page: the contact ways seed.json holds for the city the app sends (its wechatId).
        on("/api/common/getWechatContacts", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("contactWays")) {
                if (e.getAsJsonObject().get("wechatId").getAsInt() == c.getInt("wechatId", 0)) list.add(e);
            }
            return list;
        });
        // The vouchers page's purchase history: the user's paid packages, a restaurant's (type 3) or the platform's, newest first.
        on("/api/couponservice/public/coupon/package/records", c -> {
            BackendStore.User user = c.user();
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (BackendStore.PackagePurchase p : store.purchases.values()) {
                if (!p.paid || !p.userId.equals(user.id) || store.vipPlan(p.packageId) != null) continue; // memberships are not packages
                JsonObject pack = store.couponPackage(p.packageId);
                if (pack.has("restaurantId") != (c.getInt("type", 0) == 3)) continue;
                JsonObject r = pack.has("restaurantId") ? store.restaurant(str(pack, "restaurantId")) : new JsonObject();
                rows.add(0, obj("restaurantName", str(r, "name"), "restaurantLogo", str(r, "photo"), "cardTitle", str(pack, "title"),
                        "quantity", String.valueOf(p.quantity), "payAmount", BackendStore.money(p.amountCents)));
            }
            int size = c.getInt("pageSize", PAGE_SIZE);
            int from = Math.min(rows.size(), (c.getInt("pageNum", 1) - 1) * size);
            int to = Math.min(rows.size(), from + size);
            return obj("rows", gson.toJsonTree(rows.subList(from, to)), "hasNext", to < rows.size());
        });
        // The Account tab's membership card: a member's plan and when it renews or ends; to others, the membership to join.
        on("/api/membership/public/unauth/user_status/personal/info", c -> {
            BackendStore.Membership m = c.idToken == null || c.idToken.isEmpty() ? null : store.memberships.get(c.user().id);
            if (m == null) return obj("vipUser", false, "isShowCard", true, "userVipOpenStatus", "0", "title", "Membership",
                    "subTitle", "Members' coupons and offers", "buttonName", "Join now");
            String until = java.time.LocalDate.ofEpochDay(m.expiresAt / 86_400_000L).toString();
            return obj("vipUser", true, "isShowCard", true, "userVipOpenStatus", m.autoRenew ? "3" : "0", "title", m.plan,
                    "subTitle", (m.autoRenew ? "Renews on " : "Ends on ") + until, "buttonName", "View benefits", "vipGrade", 1, "openVipGrade", 1);
        });
        // The home's bottom prompt: a member who turned renewal off is asked to renew until the membership ends or the
        // prompt is closed (trigger/renew/close); no prompt otherwise.
        on("/api/smart/marketing/app/floatPopups/V2", c -> {
            BackendStore.Membership m = c.idToken == null || c.idToken.isEmpty() ? null : store.memberships.get(c.user().id);
            if (m == null || m.autoRenew || m.renewPromptClosed || m.expiresAt <= store.now()) return couponExpiryPrompt(c);
            String until = java.time.LocalDate.ofEpochDay(m.expiresAt / 86_400_000L).toString();
            return obj("activityType", "vipRenewComponent", "vipRenewComponent", obj("title", "Your " + m.plan + " membership ends on " + until,
                    "subTitle", "Renew to keep members' prices", "btnTitle", "Renew", "btnLink", "ft_link://app/skip/buymember"));
        });
        on("/api/membership/public/user_status/trigger/renew/close", c -> {
            BackendStore.Membership m = store.memberships.get(c.user().id);
            if (m != null) m.renewPromptClosed = true;
            return null;
        });
        // A paid top-up's success page: the gifts of seed.json's walletRecharge its amount reached.
        on("/api/tradebusiness/public/charge/chargeCompletedGiftInfo/v2", c -> {
            BackendStore.Recharge r = store.recharges.get(c.get("chargeOrderSn"));
            if (r == null || !r.paid || !r.userId.equals(c.user().id)) throw new BackendStore.Refused(1, "no paid top-up " + c.get("chargeOrderSn"));
            JsonArray gifts = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonObject("walletRecharge").getAsJsonArray("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (r.amountCents >= gift.get("minCents").getAsLong()) gifts.add(obj("type", str(gift, "type"), "coupon", obj("currency", store.currency,
                        "couponPrice", BackendStore.money(gift.get("fixedCents").getAsLong()), "deliveryDesc", str(gift, "title"))));
            }
            return obj("title", "Your top-up brought", "couponList", gifts);
        });
        // The home's coupon-expiry prompt reports being shown (load), closed or followed (jump); the last two end it.
        on("/api/couponservice/public/expire/component/index/close", c -> {
            if (!"load".equals(c.get("type"))) c.user().couponExpiryClosed = true;
            return null;
        });
    }

    /** The home's coupon-expiry prompt: the user's unused coupons that end within 3 days (seed.json's validDays, counted
     *  from sign-up), until the prompt is closed or followed; null when there are none. */
    JsonObject couponExpiryPrompt(Call c) {
        if (c.idToken == null || c.idToken.isEmpty() || c.user().couponExpiryClosed) return null;
        BackendStore.User user = c.user();
        JsonArray texts = new JsonArray();
        for (Map.Entry<String, Boolean> e : user.coupons.entrySet()) {
            JsonObject rule = store.coupons.get(e.getKey());
            if (e.getValue() || rule == null) continue;
            long ends = BackendStore.couponEnds(user, rule);
            if (ends > store.now() && ends <= store.now() + 3 * 86_400_000L) texts.add(obj("type", "coupon", "content",
                    str(rule, "description") + " ends soon", "expireTime", ends, "isOpenFlowing", false, "actionLink", "ft_link://app/skip/couponlist"));
        }
        return texts.size() == 0 ? null : obj("activityType", "couponExpireComponent", "couponExpireComponent", obj("texts", texts, "flowingCount", 1));
    }

    /** A restaurant's voucher package, as its list and detail answer it: price, the vouchers it holds. */
    JsonObject voucherPackage(JsonObject p) {
        JsonArray vouchers = new JsonArray();
        for (JsonElement id : p.getAsJsonArray("coupons")) {
            JsonObject v = store.vouchers.get(id.getAsString());
            vouchers.add(obj("cardId", str(v, "id"), "card", obj("id", str(v, "id"), "title", str(v, "title"),
                    "fixedDisplay", BackendStore.money(v.get("fixedCents").getAsLong()), "quantity", 1,
                    "ruleString", "Minimum spend " + BackendStore.money(v.get("minSpendCents").getAsLong()))));
        }
        return obj("packageId", str(p, "id"), "packageType", "1", "packageTitle", str(p, "title"),
                "price", BackendStore.money(p.get("priceCents").getAsLong()),
                "dashPrice", BackendStore.money(p.get("dashPriceCents").getAsLong()), "currency", store.currency,
                "totalQuantity", String.valueOf(vouchers.size()), "restaurantId", str(p, "restaurantId"), "couponList", vouchers,
                "storeOnly", str(p, "title"), "threshold", str(vouchers.get(0).getAsJsonObject().getAsJsonObject("card"), "ruleString"));
    }

    /** A voucher or coupon as a restaurant's offers list it (claimType 1: received; 2 and 5: taken with the restaurant's or
     *  the platform's points, of which the user has so many). */
    JsonObject pointsCard(BackendStore.User user, JsonObject card, int claimType, int points) {
        String id = str(card, "id");
        int cost = BackendStore.pointsCost(card);
        boolean taken = user != null && (user.pointCards.contains(id) || user.coupons.containsKey(id));
        String discount = card.has("percent") ? str(card, "percent") : BackendStore.money(card.get("fixedCents").getAsLong());
        return obj("cardId", id, "couponId", id, "title", card.has("title") ? str(card, "title") : str(card, "description"),
                "rule", "Minimum spend " + BackendStore.money(card.get("minSpendCents").getAsLong()),
                "pattern", obj("type", card.has("percent") ? "3" : "2", "discount", discount, "currency", store.currency),
                "cardReceive", obj("claimType", claimType, "isReceived", taken, "isRedeemable", !taken && points >= cost, "redeemPoints", cost,
                        "receiveCount", 1, "receivedCount", taken ? 1 : 0));
    }

    /** The restaurant of a voucher package, as its detail and its purchase's page show it. */
    JsonObject voucherRestaurant(JsonObject voucherPackage) {
        JsonObject r = store.restaurant(str(voucherPackage, "restaurantId"));
        return obj("name", str(r, "name"), "logo", str(r, "photo"), "time", str(r, "hours"), "distance", "", "storeType", 0);
    }

    /** How far apart two addresses are, in km. */
    static double distance(JsonObject a, JsonObject b) {
        return BackendStore.km(new double[]{a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()},
                new double[]{b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble()});
    }

    /** seed.json's places within 2 km of a point, nearest first, each with the city it lies in. */
    JsonArray placesNear(double lat, double lon) {
        double[] at = {lat, lon};
        java.util.function.ToDoubleFunction<JsonObject> away = p -> BackendStore.km(new double[]{p.get("lat").getAsDouble(), p.get("lon").getAsDouble()}, at);
        List<JsonObject> near = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("places")) {
            if (away.applyAsDouble(e.getAsJsonObject()) <= 2) near.add(e.getAsJsonObject());
        }
        near.sort(java.util.Comparator.comparingDouble(away));
        JsonArray list = new JsonArray();
        for (JsonObject p : near) {
            JsonObject city = store.nearestCity(p.get("lat").getAsDouble(), p.get("lon").getAsDouble());
            JsonObject row = placeOf(p);
            row.add("addressDetailVo", obj("line1", str(p, "businessAddress"), "city", str(city, "city"),
                    "state", str(city, "state"), "country", str(city, "countryCode")));
            list.add(row);
        }
        return list;
    }

    /** A place in full, as the address search answers it. */
    static JsonObject placeOf(JsonObject place) {
        return obj("placeId", str(place, "placeId"), "fullAddress", str(place, "fullAddress"),
                "businessAddress", str(place, "businessAddress"), "addressSource", "search", "errorType", 0,
                "addressModel", "DETAIL", "location", obj("lat", str(place, "lat"), "lon", str(place, "lon")));
    }

    /** The message center: the user's messages, newest first, and marking them read. */
    void routeMessages() {
        on("/api/messagecenter/public/msg/user/listV2", c -> {
            String type = c.get("messageType");
            String since = c.get("timeStr");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject m : store.messages(c.user())) {
                if (type != null && !type.isEmpty() && !type.equals(str(m, "messageType"))) continue;
                if (since != null && !since.isEmpty() && m.get("timeStr").getAsLong() <= Long.parseLong(since)) continue;
                rows.add(m);
            }
            int size = c.getInt("pageSize", PAGE_SIZE);
            int from = Math.min(rows.size(), (c.getInt("pageNum", 1) - 1) * size);
            int to = Math.min(rows.size(), from + size);
            // Messages are kept per country: the country of the city the app's meta names.
            JsonObject meta = c.get("meta") == null ? new JsonObject() : JsonParser.parseString(c.get("meta")).getAsJsonObject();
            JsonObject city = meta.has("wechatId") ? store.cityByWechatId(meta.get("wechatId").getAsInt()) : null;
            JsonArray page = new JsonArray();
            for (JsonObject m : rows.subList(from, to)) {
                JsonObject row = m.deepCopy();
                row.addProperty("country", city == null ? null : str(city, "countryCode"));
                page.add(row);
            }
            return obj("rows", page, "hasNext", to < rows.size());
        });
        on("/api/messagecenter/public/msg/user/readAll", c -> {
            store.readMessages(c.user(), c.get("messageType"), null);
            return null;
        });
        on("/api/messagecenter/public/msg/user/read", c -> {
            store.readMessages(c.user(), null, c.get("messageId") != null ? c.get("messageId") : c.get("id"));
            return null;
        });
    }

    /** A scanned code: one the store printed answers with its link; any other gets the app's alert code. */
    void routeQrCodes() {
        on("/api/smart/marketing/app/public/qrcode/result", c -> {
            String link = store.qrCodeLink(c.get("content"));
            if (link == null) throw new BackendStore.Refused(102, "This code can't be used in the app");
            return obj("type", "scanQrCode", "result", obj("type", "link", "link", link).toString());
        });
        // an NFC tag of a restaurant (its shop code): the restaurant's link and where it is
        on("/api/search/nfc/shop/code/info", c -> {
            String id = store.nfcShopCodes.get(c.get("shopCode"));
            if (id == null) throw new BackendStore.Refused(1, "This tag is not linked to a restaurant");
            return linkedRestaurant(store.restaurant(id));
        });
        // a restaurant's web page (https://<host>/restaurant/<id>) as the app's link to it and where it is
        on("/api/google-adapter/seo/querySeoRedirectInfo", c -> {
            String path = java.net.URI.create(c.get("url")).getPath();
            JsonObject answer = linkedRestaurant(store.restaurant(path.substring(path.lastIndexOf('/') + 1)));
            answer.add("ftLink", answer.remove("link"));
            return answer;
        });
    }

    /** A restaurant's app link with its place: position, its city's country, wechatId and name. */
    JsonObject linkedRestaurant(JsonObject r) {
        JsonObject city = store.cities.get(str(r, "cityId"));
        return obj("link", str(restaurantItem(r), "appLink"), "storeId", str(r, "id"), "lat", r.get("lat"), "lng", r.get("lon"),
                "country", str(city, "countryCode"), "wechatId", str(city, "wechatId"), "city", str(city, "city"));
    }

    /** A coupon as the user's coupon lists show it: the rule's fields plus its card and state. */
    static JsonObject mineCoupon(JsonObject rule, boolean used) {
        JsonObject coupon = coupon(rule);
        coupon.addProperty("id", str(rule, "id"));
        coupon.addProperty("canUse", !used);
        coupon.addProperty("isUsed", used);
        coupon.add("card", obj("id", str(rule, "id"), "title", str(rule, "description"), "rules", coupon.get("rules"),
                "description", str(rule, "description"), "percentString", rule.has("percent") ? str(rule, "percent") : null,
                "fixedDisplay", rule.has("fixedCents") ? BackendStore.money(rule.get("fixedCents").getAsLong()) : null));
        return coupon;
    }

    /** The app sends camelCase fields when saving; the address list answers in the list's field names, the way of
     *  receiving it with its title (seed.json's receivingWays). */
    JsonObject addressOf(JsonObject r) {
        String way = str(r, "receivingWay");
        String wayTitle = null;
        for (JsonElement g : store.seed.getAsJsonArray("receivingWays")) {
            for (JsonElement o : g.getAsJsonObject().getAsJsonArray("nextDeliveryOptionList")) {
                if (str(o.getAsJsonObject(), "type").equals(way)) wayTitle = str(o.getAsJsonObject(), "title");
            }
        }
        return obj("id", r.has("id") && !r.get("id").isJsonNull() ? r.get("id").getAsString() : null,
                "name", str(r, "name"), "mobile", str(r, "mobile"), "business_address", str(r, "businessAddress"),
                "detail_address", str(r, "detailAddress"), "full_address", str(r, "fullAddress"),
                "unitnumber", str(r, "unitNumber"), "buzzcode", str(r, "buzzCode"), "placeId", str(r, "placeId"),
                "latitude", r.has("latitude") ? r.get("latitude") : null,
                "longitude", r.has("longitude") ? r.get("longitude") : null,
                "addressNotes", str(r, "addressNotes"), "addressTag", str(r, "addressTag"), "in_range", 1,
                "mobile_country_name", str(r, "mobileCountryName"), "is_other", r.get("isOther"),
                "owner_mobile", str(r, "ownerMobile"), "owner_mobile_country_name", str(r, "ownerMobileCountryName"),
                "buildingType", r.get("buildingType"), "buildingName", str(r, "buildingName"),
                "buildingInside", str(r, "buildingInside"), "addressSupplement", str(r, "addressSupplement"),
                "receivingWay", way, "receivingWayDesc", wayTitle, "arriveCallUp", r.get("arriveCallUp"),
                "gender", r.get("gender"), "addressPhotos", r.get("addressPhotos"));
    }

    /** The login answer for {idToken, refreshToken, userId, isNew}. */
    JsonObject loggedIn(String[] t) {
        return obj("idToken", t[0], "refreshToken", t[1], "userId", t[2], "isNew", Boolean.parseBoolean(t[3]),
                "userInfoVo", userInfo(store.usersById.get(t[2])));
    }

    /** Adds what the login screens ask next: a mobile to bind, an email to give. */
    JsonObject flagged(JsonObject answer) {
        BackendStore.User user = store.usersById.get(str(answer, "userId"));
        answer.addProperty("needMobile", user.mobile == null);
        answer.addProperty("needEmail", user.email == null);
        return answer;
    }

    JsonObject userInfo(BackendStore.User user) {
        // the profile holds what the user set (email, contact mobile, ...); the contact mobile is the login one until set
        JsonObject info = obj("userId", user.id, "mobile", user.mobile, "name", user.name, "lang", user.lang,
                "contactMobile", user.mobile, "contactMobileCountryCode", user.mobileCountryCode, "contactMobileCountryName", user.mobileCountryName);
        store.profile(user).entrySet().forEach(e -> info.add(e.getKey(), e.getValue()));
        return info;
    }

    static JsonObject coupon(JsonObject rule) {
        JsonArray rules = new JsonArray();
        rules.add("Minimum spend " + BackendStore.money(rule.get("minSpendCents").getAsLong()));
        return obj("cardId", str(rule, "id"), "description", str(rule, "description"), "rules", rules,
                "kind", rule.has("percent") ? "percent" : "fixed",
                "percent", rule.has("percent") ? rule.get("percent") : null,
                "fixed", rule.has("fixedCents") ? rule.get("fixedCents").getAsLong() / 100.0 : null);
    }

    // ---- restaurants, menus, carts ----

    void routeRestaurants() {
        on("/api/search/restaurants/v4/detail", c -> {
            // a restaurant the store doesn't hold: the detail page's code for one it can't find
            if (c.get("id") == null || !store.restaurants.containsKey(c.get("id")) && !store.restaurants.containsKey("r" + c.get("id"))) throw new BackendStore.Refused(1301, "This restaurant can't be found");
            JsonObject r = store.restaurant(c.get("id"));
            // opened for a group delivery it is in (shipping type 12 and the group's sn): the group's shared delivery
            boolean group = c.getInt("shippingType", 0) == BackendStore.GROUP_DELIVERY && store.groupDelivery(c.get("snId"), str(r, "id")) != null;
            return obj("restaurantId", str(r, "id"), "restaurantName", str(r, "name"), "rate", str(r, "rate"),
                    "notice", str(r, "notice"), "restaurantLogo", str(r, "photo"), "lat", r.get("lat"), "lon", r.get("lon"),
                    "currentShippingType", group ? BackendStore.GROUP_DELIVERY : BackendStore.DELIVERY, "brandId", store.restaurantBrands.get(str(r, "id")),
                    // the heart: on for a signed-in user's favourite
                    "collected", c.idToken == null || c.idToken.isEmpty() ? null : store.favourites(c.user()).contains(r) ? 1 : 0,
                    // the switch bar's tabs as it reads them: the reviews' (type 1, which a market reads too) with their count, the
                    // first one's back-to-top icon off
                    "tabList", BackendStore.array(List.of(obj("type", 0, "title", "Order", "isShowBackToTopIcon", false),
                            obj("type", 1, "title", "Reviews", "evaluateNumber", store.reviews(str(r, "id"), null).size() + store.reviews(str(r, "id"), null, true).size()),
                            obj("type", 2, "title", "Merchant"))),
                    "wechatId", store.cities.get(str(r, "cityId")).get("wechatId").getAsString(),
                    "shippingTypeDocs", store.groupBuyRestaurants.contains(str(r, "id")) ? deliveryAnd(obj("shippingType", String.valueOf(BackendStore.GROUP_BUY), "title", "Group buy"))
                            : store.pickUpRestaurants.contains(str(r, "id")) ? deliveryAnd(obj("shippingType", String.valueOf(BackendStore.PICKUP), "title", "Pick-up", "originDesc", "&distance& away"))
                            : closedDocs(r), "rankTagStyleList", BackendStore.array(List.of(obj("title", "Fees", "styleType", "FEE_RANK"))),
                    "disclosureComplianceInfo", obj("title", "What you pay here", "button", "OK", "content", BackendStore.array(List.of(
                            obj("title", "Delivery fee", "content", store.currency + BackendStore.money(store.deliveryFeeCents)),
                            obj("title", "Pick-up", "content", "No fee")))));
        });
        // The restaurant's extras for the detail page: a signed-in user's cart for it; opened for a group delivery it is in,
        // the group (open, in range).
        on("/api/search/restaurants/v4/detail/dock", c -> {
            JsonObject r = store.restaurant(c.get("id"));
            BackendStore.GroupDelivery group = c.getInt("shippingType", 0) == BackendStore.GROUP_DELIVERY ? store.groupDelivery(c.get("sn"), str(r, "id")) : null;
            JsonObject bulk = group == null ? null : obj("sn", group.sn, "id", group.sn, "status", 0, "inRange", 1);
            if (c.idToken == null || c.idToken.isEmpty()) return obj("cartId", null, "bulk", bulk);
            BackendStore.User user = c.user();
            // the user's points at this restaurant, its card (C: enough for a dish) and the points rules with the dishes' costs
            int points = store.restaurantPoints(user, str(r, "id"));
            JsonArray costs = new JsonArray();
            int redeemable = 0;
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                for (JsonElement g : ce.getAsJsonObject().getAsJsonArray("goods")) {
                    int cost = BackendStore.pointsCost(g.getAsJsonObject());
                    if (cost <= points) redeemable++;
                    costs.add(obj("productDescHtml", str(g.getAsJsonObject(), "name"), "rightDesc", cost + " points"));
                }
            }
            JsonArray earn = new JsonArray();
            earn.add(obj("productDescHtml", "1 point for each $1 of a completed order", "rightDesc", ""));
            JsonArray items = new JsonArray();
            items.add(obj("subTitle", "Earn", "descDetailList", earn));
            items.add(obj("subTitle", "Redeem", "descDetailList", costs));
            // the offers line: the restaurant's vouchers and voucher packages
            JsonArray offers = new JsonArray();
            for (JsonObject v : store.restaurantVouchers(str(r, "id"))) offers.add(obj("desc", str(v, "title")));
            for (JsonObject p : store.voucherPackages(str(r, "id"))) offers.add(obj("desc", str(p, "title")));
            return obj("cartId", store.cartFor(user, str(r, "id")).id, "points", String.valueOf(points), "bulk", bulk,
                    "discountInfo", obj("descInfoList", offers),
                    "pointsBanner", obj("userType", redeemable > 0 ? "C" : "A", "userScore", String.valueOf(points),
                            "entranceTitle", "Store points", "title", points + " points", "redeemableCount", redeemable,
                            "guideText", redeemable > 0 ? "Redeem a dish with your points" : "Earn points with each order"),
                    "pointsInfoDto", obj("title", "Store points", "itemList", items));
        });
        on("/api/search/restaurant/state", c -> {
            store.restaurant(c.get("restaurantId"));
            return obj("status", 1, "commitOrder", true);
        });
        Handler cartId = c -> new com.google.gson.JsonPrimitive(store.cartFor(c.user(), c.get("restaurantId")).id);
        on("/api/shoppingcart/public/myCartId", cartId);
        Handler menu = c -> {
            JsonObject r = store.restaurant(c.get("restaurantId"));
            JsonArray categories = new JsonArray();
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                JsonObject category = ce.getAsJsonObject();
                JsonArray ids = new JsonArray();
                category.getAsJsonArray("goods").forEach(g -> ids.add(str(g.getAsJsonObject(), "id")));
                // a market's goods tab lists a category by its sub-categories (items): the seed's subCategories, else itself
                categories.add(obj("id", str(category, "id"), "name", str(category, "name"), "count", ids.size(),
                        "goodsIdList", ids, "items", category.has("subCategories") ? category.get("subCategories")
                                : BackendStore.array(List.of(obj("id", str(category, "id"), "name", str(category, "name"))))));
            }
            // the dish a link opens the page at (goodsIdList): the "just watched" section (-4) on top, which the page moves to
            JsonArray watched = new JsonArray();
            if (c.body.get("goodsIdList") instanceof JsonArray) c.body.getAsJsonArray("goodsIdList").forEach(id -> {
                if (str(r, "id").equals(store.goodsRestaurant.get(id.getAsString()))) watched.add(id);
            });
            if (watched.size() > 0) categories.asList().add(0, obj("id", "-4", "name", "Just watched", "count", watched.size(), "goodsIdList", watched));
            // a signed-in user's product coupons for the restaurant: their category (-10) comes first
            if (c.idToken != null && !c.idToken.isEmpty() && !productCoupons(c.user(), str(r, "id")).isEmpty()) {
                JsonArray all = new JsonArray();
                all.add(obj("id", "-10", "name", "Your coupons", "count", 0, "goodsIdList", new JsonArray()));
                all.addAll(categories);
                categories = all;
            }
            return obj("categories", categories, "shopId", str(r, "id"), "shippingType", c.getInt("shippingType", 0));
        };
        // v3 serves the English restaurant page, v4 the Chinese one, with the same answers.
        on("/api/search/goods/v4/categories", menu);
        on("/api/search/goods/v3/categories", menu);
        Handler goodsList = c -> {
            JsonArray list = goodsItems(store.restaurant(c.get("restaurantId")), c.get("categoryId"));
            // the "just watched" section: the dishes it names
            if ("-4".equals(c.get("categoryId")) && c.body.get("goodsIdList") instanceof JsonArray) c.body.getAsJsonArray("goodsIdList").forEach(id ->
                    list.add(goodsItem(store.goods.get(id.getAsString()), store.goodsCategory.get(id.getAsString()), store.goodsRestaurant.get(id.getAsString()))));
            // a sub-category of the seed's (a market's goods tab asks by one): the dishes it names
            JsonObject sub = store.subCategory(c.get("restaurantId"), c.get("subCategoryId"));
            if (sub != null) list.asList().removeIf(g -> !sub.getAsJsonArray("goodsIds").contains(g.getAsJsonObject().get("goodsId")));
            // a dish on a fan deal is in the deal's activity group, titled with its deal price
            list.forEach(e -> {
                JsonObject g = store.goods.get(str(e.getAsJsonObject(), "goodsId"));
                if (g.has("dealPriceCents")) e.getAsJsonObject().add("goodsIdentity", obj("activityInfo", obj("activityId", "deal", "activitySortLevel", "1",
                        "activityTitleHtml", "Fan deal: " + store.currency + BackendStore.money(g.get("dealPriceCents").getAsLong()) + " instead of "
                                + store.currency + BackendStore.money(g.get("priceCents").getAsLong()))));
            });
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "list", list);
        };
        on("/api/search/goods/v4/list", goodsList);
        on("/api/search/goods/v3/list", goodsList);
        on("/api/shoppingcart/mini/query", c -> {
            if (c.idToken == null || c.idToken.isEmpty()) return null; // a guest holds no cart
            BackendStore.User user = c.user();
            String id = c.get("cartId");
            BackendStore.Cart cart = id == null || id.isEmpty() ? store.cartFor(user, c.get("restaurantId")) : store.cart(user, id);
            return miniCart(cart);
        });
        on("/api/shoppingcart/addItem", c -> miniCart(store.changeItem(c.user(), c.get("cartId"), c.get("itemId"),
                c.getInt("count", 1), "reduce".equals(c.get("shoppingCartType")))));
        on("/api/shoppingcart/remove", c -> {
            BackendStore.User user = c.user();
            store.clearCart(user, c.get("cartId"));
            return miniCart(store.cart(user, c.get("cartId")));
        });
        on("/api/couponservice/public/couponPackage/merchant/vouchers", c -> {
            String rid = c.get("restaurantId");
            store.restaurant(rid);
            JsonArray list = new JsonArray();
            for (JsonObject v : store.restaurantVouchers(rid)) {
                JsonObject item = coupon(v);
                item.addProperty("description", str(v, "title"));
                list.add(item);
            }
            JsonArray packages = new JsonArray();
            for (JsonObject p : store.voucherPackages(rid)) packages.add(voucherPackage(p));
            return obj("couponList", list, "merchantVoucherPackages", packages);
        });
        // The restaurant page's add and reduce buttons: the dish is the skuId, one piece unless a count is sent.
        // A dish with options goes in with the ones chosen on its attributes page (attrInfos), on their own cart line.
        on("/api/shoppingcart/add", c -> {
            String line = c.get("itemId") != null ? c.get("itemId") : c.get("skuId"), goodsId = BackendStore.goodsOf(line);
            boolean reduce = "reduce".equals(c.get("shoppingCartType"));
            String options = reduce ? null : store.optionNames(goodsId, c.body.getAsJsonArray("attrInfos"));
            // a product coupon sent goes with the dish: it must be the user's and exchange for that dish
            String coupon = reduce || c.get("couponId") == null || c.get("couponId").isEmpty() ? null : c.get("couponId");
            if (coupon != null && productCoupons(c.user(), store.goodsRestaurant.get(goodsId)).stream()
                    .noneMatch(pc -> str(pc, "id").equals(coupon) && str(pc, "categoryId").equals(store.goodsCategory.get(goodsId)))) {
                throw new BackendStore.Refused(1, "This coupon can't be used for this dish");
            }
            BackendStore.Cart cart = store.changeItem(c.user(), c.get("cartId"), options == null ? line : BackendStore.line(goodsId, options),
                    c.getInt("count", 1), reduce);
            if (coupon != null) {
                store.productCouponsHeld.get(c.user().id).remove(coupon);
                store.cartCoupons.put(cart.id + "/" + goodsId, coupon);
            }
            return miniCart(cart);
        });
        // Search suggestions as the user types: the restaurants of the request's city (cityOf) whose name or dishes hold the
        // input, then those dishes.
        on("/api/search/suggest/v3", c -> {
            String input = c.get("input") == null ? "" : c.get("input").trim().toLowerCase();
            JsonArray list = new JsonArray();
            if (input.isEmpty()) return list;
            String cityId = str(cityOf(c), "cityId");
            for (JsonObject r : store.findRestaurants(cityId, input)) {
                list.add(obj("klass", "restaurant", "id", str(r, "id"), "displayName", str(r, "name"),
                        "appLink", restaurantItem(r).get("appLink")));
            }
            for (JsonObject g : store.goods.values()) {
                if (str(g, "name").toLowerCase().contains(input) && cityId.equals(str(store.restaurant(store.goodsRestaurant.get(str(g, "id"))), "cityId"))) {
                    list.add(obj("klass", "3", "displayName", str(g, "name")));
                }
            }
            return list;
        });
        // A dish's own page: the dish as the menu lists it.
        on("/api/search/goods/v3/detail", c -> {
            String gid = c.get("goodsId");
            JsonObject g = gid == null ? null : store.goods.get(gid);
            if (g == null) throw new BackendStore.Refused(1, "dish not found");
            // asked from a fan deal's page (source 3): the dish at its deal price
            if ("3".equals(c.get("reqSource"))) {
                for (JsonObject deal : fanDeals("all", null)) if (gid.equals(str(deal, "goodsId"))) return deal;
            }
            return goodsItem(g, store.goodsCategory.get(gid), store.goodsRestaurant.get(gid));
        });
        // The restaurant page's information tab.
        on("/api/search/restaurants/v2/info", c -> {
            JsonObject r = store.restaurant(c.get("id"));
            JsonArray hours = new JsonArray();
            if (r.has("hours")) hours.add(obj("dayOfWeek", "Mon-Sun", "time", str(r, "hours")));
            return obj("notice", str(r, "notice"), "announcements", str(r, "notice"), "address", str(r, "address"),
                    "detailAddress", str(r, "address"), "phone", str(r, "phone"), "entirePhone", str(r, "phone"),
                    "location", obj("lat", r.get("lat"), "lon", r.get("lon")), "businessHoursList", hours);
        });
        // A signed-in user's favourite restaurants: the heart on a restaurant page, and the favourites list.
        on("/api/search/collect/restaurants/collect", c -> {
            if (!store.collect(c.user(), c.get("cid"), true)) return obj("cid", c.get("cid"));
            JsonObject r = store.restaurant(c.get("cid"));
            return obj("cid", c.get("cid"), "pointInfo", obj("collectDesc", "+" + r.get("followPoints").getAsInt() + " points for following",
                    "totalDesc", store.restaurantPoints(c.user(), c.get("cid")) + " points at " + str(r, "name")));
        });
        on("/api/search/collect/restaurants/unCollect", c -> {
            store.collect(c.user(), c.get("cid"), false);
            return new JsonObject();
        });
        on("/api/search/collect/restaurants/list/v2", c -> {
            JsonArray shops = new JsonArray();
            store.favourites(c.user()).forEach(r -> shops.add(restaurantItem(r)));
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "shops", shops);
        });
        on("/api/search/collect/restaurants/list/land/en", c -> {
            JsonArray modules = new JsonArray();
            store.favourites(c.user()).forEach(r -> modules.add(obj("type", "restaurant", "module", restaurantItem(r))));
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "modules", modules);
        });
        // School meals: an institution's menu, one delivery day each from a restaurant, and that day's dishes; its share, the
        // institution's web page.
        on("/api/search/schoolCafeteria/getMenuInfo", c -> {
            JsonObject institution = institution(c.get("institutionId"));
            JsonArray schedules = new JsonArray();
            for (JsonElement e : institution.getAsJsonArray("schedules")) {
                JsonObject d = e.getAsJsonObject();
                JsonObject r = store.restaurant(str(d, "restaurantId"));
                int count = 0;
                for (JsonElement ce : r.getAsJsonArray("categories")) count += ce.getAsJsonObject().getAsJsonArray("goods").size();
                schedules.add(obj("id", str(d, "id"), "name", str(d, "name"), "restaurantId", str(r, "id"),
                        "deliveryStartTime", d.get("start"), "deliveryEndTime", d.get("end"),
                        "restaurantStatus", obj("commitOrder", true), "productCount", count));
            }
            return obj("institutionId", str(institution, "id"), "institutionName", str(institution, "name"),
                    "deliveryAddress", str(institution, "address"), "shippingType", BackendStore.DELIVERY,
                    "cartId", c.idToken == null || c.idToken.isEmpty() ? null : store.cartFor(c.user(), str(institution.getAsJsonArray("schedules").get(0).getAsJsonObject(), "restaurantId")).id,
                    "deliveryScheduleList", schedules, "shareUrl", "https://www.foodapp.example/school-meals/" + str(institution, "id"));
        });
        on("/api/search/schoolCafeteria/queryGoodsList", c -> {
            JsonObject institution = institution(c.get("institutionId"));
            String restaurantId = c.get("restaurantId");
            for (JsonElement e : institution.getAsJsonArray("schedules")) {
                JsonObject d = e.getAsJsonObject();
                if (str(d, "id").equals(c.get("scheduleId"))) restaurantId = str(d, "restaurantId");
            }
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "list", goodsItems(store.restaurant(restaurantId), null));
        });
        // The ranking list: one ranking, the city's restaurants by rating, best first.
        // The ranking's areas are the cities of the request's country; the one chosen (restaurantGridId) is ranked.
        on("/api/search/ranking/list/detail", c -> {
            JsonObject here = cityOf(c);
            JsonObject city = c.get("restaurantGridId") != null ? store.cities.get(c.get("restaurantGridId")) : here;
            JsonArray ranks = new JsonArray();
            ranks.add(obj("rankType", "rate", "rankName", "Top rated", "isSelect", true, "rankDetailLink", "rate:" + str(city, "cityId")));
            JsonArray categories = new JsonArray();
            categories.add(obj("categoryKey", "all", "categoryName", "All", "isSelect", true, "ranks", ranks));
            JsonArray grids = new JsonArray();
            for (JsonObject area : store.cities.values()) {
                if (str(area, "countryCode").equals(str(here, "countryCode"))) {
                    grids.add(obj("gridId", str(area, "cityId"), "gridName", str(area, "city"), "isSelect", area == city));
                }
            }
            return obj("maintTitle", "Top rated in " + str(city, "city"), "areaName", str(city, "city"), "subTitle", "", "ruleDes", "By rating",
                    "restaurantGrids", grids, "categories", categories);
        });
        on("/api/search/restaurants/v3/ranking", c -> {
            String link = c.get("link") == null ? "" : c.get("link");
            List<JsonObject> found = store.findRestaurants(link.startsWith("rate:") ? link.substring(5) : str(cityOf(c), "cityId"), null);
            found.sort((a, b) -> Double.compare(b.get("rate").getAsDouble(), a.get("rate").getAsDouble()));
            JsonArray modules = new JsonArray();
            found.forEach(r -> modules.add(restaurantItem(r)));
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "modules", modules);
        });
        // A restaurant's review filters, each with the count of its reviews, and one page of a filter's reviews.
        on("/api/reviews/public/unauth/shopReviews/categories", c -> {
            JsonArray list = new JsonArray();
            for (String[] category : BackendStore.REVIEW_CATEGORIES) {
                list.add(obj("id", category[0], "title", category[1], "count", store.reviews(c.get("restaurantId"), category[0]).size()));
            }
            return list;
        });
        on("/api/reviews/public/unauth/shopReviews/list/v2", c -> {
            JsonObject r = store.restaurant(c.get("ownerId"));
            List<JsonObject> reviews = store.reviews(str(r, "id"), c.get("categoryId"));
            int page = Math.max(1, c.getInt("page", 1));
            JsonArray list = new JsonArray();
            page(reviews, page).forEach(review -> list.add(reviewInfo(review)));
            return obj("page", page, "hasNext", page * PAGE_SIZE < reviews.size(), "sessionId", "reviews-" + str(r, "id"), "reviewInfoVos", list);
        });
        // The market home: its categories (the restaurant's menu categories) and its goods, a page at a time.
        on("/api/search/block/category", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement ce : store.restaurant(c.get("restaurantId")).getAsJsonArray("categories")) {
                JsonObject category = ce.getAsJsonObject();
                JsonArray ids = new JsonArray();
                category.getAsJsonArray("goods").forEach(g -> ids.add(str(g.getAsJsonObject(), "id")));
                list.add(obj("id", str(category, "id"), "name", str(category, "name"), "icon", "https://img.foodapp.example/" + str(category, "id") + ".png", "goodsIdList", ids));
            }
            return list;
        });
        on("/api/search/goods/marketHome", c -> {
            JsonArray all = goodsItems(store.restaurant(c.get("restaurantId")), null);
            // A session of this list is "market:" and the offset of the next page; any other starts at the first page.
            String session = c.get("sessionId");
            int from = session == null || !session.startsWith("market:") ? 0 : Math.min(all.size(), Integer.parseInt(session.substring(7)));
            int to = Math.min(all.size(), from + c.getInt("searchSize", PAGE_SIZE));
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) list.add(all.get(i));
            return obj("sessionId", "market:" + to, "hasNext", to < all.size(), "sorts", c.get("sorts"), "list", list);
        });
        // A landing page's restaurants: those its link names (by name or dish), a page at a time.
        on("/api/search/discount/restaurant/land", c -> {
            c.query.put("keyword", c.get("link"));
            return restaurantFlow(c, "dataModule");
        });
        on("/api/search/restaurants/screening/v3", this::restaurantFilters);
        // The Chinese list and landing pages: the restaurants of the English ones, as a plain list.
        on("/api/search/restaurants/takeout/list/v1", this::miniRestaurants);
        on("/api/search/restaurant/block/land", c -> {
            c.query.put("keyword", c.get("link"));
            return miniRestaurants(c);
        });
        // Goods search inside a restaurant (or a market): suggestions as the user types, then the matching dishes.
        on("/api/search/goods/v3/suggest", c -> {
            JsonArray list = new JsonArray();
            goodsMatching(c.get("restaurantId"), c.get("keyword")).forEach(g -> list.add(obj("goodsId", g.get("goodsId"), "name", g.get("name"))));
            return list;
        });
        // Fan deals: the dishes of the request's city sold below their menu price, by menu category (type "all": every one),
        // matching a keyword.
        on("/api/search/activity/fanDeals/filter/category", c -> {
            JsonArray categories = new JsonArray();
            categories.add(obj("type", "all", "name", "All"));
            List<String> names = new ArrayList<>();
            cityDeals(c, "all", null).forEach(g -> {
                if (!names.contains(str(g, "categoryName"))) names.add(str(g, "categoryName"));
            });
            names.forEach(name -> categories.add(obj("type", name, "name", name)));
            // each category's one-choice sort: as listed, or the biggest saving on the menu price first
            JsonArray sorts = new JsonArray();
            sorts.add(obj("type", "default", "name", "Recommended", "defaultSelected", true));
            sorts.add(obj("type", "saving", "name", "Biggest saving"));
            JsonArray filters = new JsonArray();
            filters.add(obj("type", "sort", "name", "Sort", "style", "list", "choiceType", 0, "items", sorts));
            categories.forEach(category -> category.getAsJsonObject().add("filters", filters));
            return obj("title", "Fan deals", "categories", categories, "type", "fanDeals");
        });
        on("/api/search/activity/fanDeals/list", c -> {
            JsonArray list = new JsonArray();
            List<JsonObject> deals = cityDeals(c, c.get("categoryFilter"), c.get("keyword"));
            if (c.body.has("filters") && c.body.get("filters").toString().contains("\"saving\"")) {
                deals.sort(java.util.Comparator.comparingLong(d -> store.goods.get(str(d, "goodsId")).get("dealPriceCents").getAsLong()
                        - store.goods.get(str(d, "goodsId")).get("priceCents").getAsLong()));
            }
            deals.forEach(list::add);
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "list", list);
        });
        // Flash sales: the store holds no flash-sale rounds.
        on("/api/search/activity/flashSale/components", c -> obj("title", "Flash sale", "eventRounds", new JsonArray()));
        on("/api/search/activity/tttj/home/list/tab", c -> {
            JsonArray list = new JsonArray();
            cityDeals(c, c.get("categoryFilter"), c.get("keyword")).forEach(g -> list.add(obj("type", "fanDeal", "fanDeal", g)));
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "list", list);
        });
        on("/api/search/goods/v3/search", c -> {
            JsonArray list = new JsonArray();
            goodsMatching(c.get("restaurantId"), c.get("keyword")).forEach(list::add);
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "sorts", c.get("sorts"), "list", list);
        });
        // A restaurant's points page: the user's points there, how they are earned, and the vouchers they redeem (the dishes below).
        on("/api/task/public/userRestaurantScore/detailPage", c -> {
            JsonObject r = store.restaurant(c.get("restaurantId"));
            int points = store.restaurantPoints(c.user(), str(r, "id"));
            JsonArray tasks = new JsonArray();
            tasks.add(obj("type", "CREATE_ORDER", "rewardHtml", "1 point for each $1 of a completed order"));
            JsonArray coupons = new JsonArray();
            for (JsonObject v : store.restaurantVouchers(str(r, "id"))) {
                int cost = BackendStore.pointsCost(v);
                if (cost > points) continue;
                coupons.add(obj("couponId", str(v, "id"), "valueText", v.has("percent") ? str(v, "percent") : BackendStore.money(v.get("fixedCents").getAsLong()),
                        "valueTextUnit", v.has("percent") ? "%" : store.currency, "discountText", str(v, "title"), "needScore", cost, "scoreText", cost + " points"));
            }
            return obj("scoreOverview", obj("currentScore", points, "guideText", "Your points at " + str(r, "name")),
                    "earnTaskModule", obj("title", "Earn points", "tasks", tasks),
                    "exchangeCouponModule", obj("title", "Vouchers", "desc", "Redeem a voucher with your points", "coupons", coupons));
        });
        on("/api/search/goods/v4/pointsProductList", c -> {
            JsonObject r = store.restaurant(c.get("restaurantId"));
            int points = store.restaurantPoints(c.user(), str(r, "id"));
            JsonArray list = new JsonArray();
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                for (JsonElement g : ce.getAsJsonObject().getAsJsonArray("goods")) {
                    int cost = BackendStore.pointsCost(g.getAsJsonObject());
                    if (cost > points) continue;
                    JsonObject item = goodsItem(g.getAsJsonObject(), str(ce.getAsJsonObject(), "id"), str(r, "id"));
                    // the list's tip (the first dish's activity title): what a dish costs in points
                    item.add("goodsIdentity", obj("activityInfo", obj("activityTitleHtml", cost + " points: one for each 50 cents of its price")));
                    list.add(item);
                }
            }
            return obj("list", list);
        });
        // A closed restaurant's page offers the open ones nearby: v3 for the English page, v4 for the Chinese one.
        on("/api/search/restaurants/v3/detail/recommend", c -> obj("restaurantItems", openNear(c.get("detailShopId")), "hasNext", false));
        on("/api/search/restaurants/v4/detail/recommend", c -> obj("restaurantList", openNear(c.get("detailShopId")), "hasNext", false));
        // Dishes taken out of a cart (itemId: a list of them), as confirm order does with the ones no longer sold.
        on("/api/shoppingcart/delItem", c -> {
            BackendStore.Cart cart = store.cart(c.user(), c.get("cartId"));
            c.body.getAsJsonArray("itemId").forEach(id -> cart.items.remove(id.getAsString()));
            return null;
        });
        // A fan deal's page: the restaurant's dishes on a deal, the one asked for first.
        on("/api/search/activity/fanDeals/detail/list", c -> {
            String rid = str(store.restaurant(c.get("restaurantId")), "id");
            List<JsonObject> deals = fanDeals("all", null);
            deals.removeIf(g -> !rid.equals(str(g, "restaurantId")));
            deals.sort(java.util.Comparator.comparing(g -> !str(g, "goodsId").equals(c.get("goodsId"))));
            JsonArray list = new JsonArray();
            deals.forEach(list::add);
            return obj("list", list);
        });
        // A restaurant's product coupons the user holds (the menu's coupons category), each exchanged for a dish of its
        // menu category, chosen from its list.
        on("/api/search/goods/v4/productCoupon", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject pc : productCoupons(c.user(), c.get("restaurantId"))) {
                int dishes = goodsItems(store.restaurant(str(pc, "restaurantId")), str(pc, "categoryId")).size();
                list.add(obj("id", str(pc, "id"), "restaurantId", str(pc, "restaurantId"), "name", str(pc, "name"),
                        "desc", str(pc, "desc"), "enable", 1, "skuCount", dishes, "soldOut", dishes == 0 ? 1 : 0));
            }
            return obj("list", list);
        });
        on("/api/search/goods/v4/productCoupon/productList", c -> {
            JsonArray merchants = new JsonArray();
            for (JsonObject pc : productCoupons(c.user(), c.get("restaurantId"))) {
                if (str(pc, "id").equals(c.get("couponId"))) merchants.add(obj("couponId", str(pc, "id"),
                        "productList", goodsItems(store.restaurant(str(pc, "restaurantId")), str(pc, "categoryId"))));
            }
            return obj("merchantList", merchants);
        });
        // The open shop of the restaurant's brand nearest the user's place (lat, lng), when nearer than this one.
        on("/api/search/restaurants/detail/recommend/sameBrandShop", c -> {
            JsonObject here = store.restaurant(c.get("restaurantId"));
            String brand = store.restaurantBrands.get(str(here, "id"));
            if (brand == null || c.getDouble("lat") == null || c.getDouble("lng") == null) return null;
            double[] at = {c.getDouble("lat"), c.getDouble("lng")};
            double hereKm = BackendStore.km(new double[]{here.get("lat").getAsDouble(), here.get("lon").getAsDouble()}, at);
            JsonObject nearest = null;
            double nearestKm = hereKm;
            for (JsonObject r : store.restaurants.values()) {
                double km = BackendStore.km(new double[]{r.get("lat").getAsDouble(), r.get("lon").getAsDouble()}, at);
                if (brand.equals(store.restaurantBrands.get(str(r, "id"))) && !store.closedRestaurants.contains(str(r, "id")) && km < nearestKm) {
                    nearest = r;
                    nearestKm = km;
                }
            }
            if (nearest == null) return null;
            double closer = hereKm - nearestKm;
            return obj("brandId", brand, "restaurantId", str(nearest, "id"), "restaurantName", str(nearest, "name"),
                    "link", restaurantItem(nearest).get("appLink"), "shippingType", c.getInt("shippingType", BackendStore.DELIVERY),
                    "closerDistance", String.format(java.util.Locale.ROOT, "%.1f", closer), "closerDistanceUnit", "km",
                    "fasterMinutes", String.valueOf((long) Math.ceil(closer * BackendStore.MINUTES_PER_KM)));
        });
        // A dish photo's error report: the reasons offered (seed.json's photoFeedbackReasons), then one of them sent.
        on("/api/search/feedback/getPhotoFeedbackConfig", c -> obj("title", "What is wrong with this photo?",
                "subTitle", "Your report helps the restaurant", "reasons", store.seed.get("photoFeedbackReasons").deepCopy()));
        on("/api/search/feedback/submitPhotoFeedback", c -> {
            String gid = c.get("goodsId"), reason = c.get("reason");
            if (gid == null || !store.goods.containsKey(gid)) throw new BackendStore.Refused(1, "dish not found");
            boolean offered = false;
            for (JsonElement e : store.seed.getAsJsonArray("photoFeedbackReasons")) offered |= str(e.getAsJsonObject(), "id").equals(reason);
            if (!offered) throw new BackendStore.Refused(1, "Pick a reason");
            store.photoReports.computeIfAbsent(gid, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(reason);
            return null;
        });
        // The Account tab's favourites card: the user's favourite restaurants' photos.
        on("/api/search/collect/restaurants/list/front", c -> {
            JsonArray list = new JsonArray();
            store.favourites(c.user()).forEach(r -> list.add(obj("restaurantId", str(r, "id"), "restaurantMiniPhoto", str(r, "photo"))));
            return list;
        });
        // The super coupon's restaurants: its coupons (seed.json's superCoupon packs) name no restaurant, so every
        // restaurant of the city takes them: the English list and, for a user who picked Chinese, the plain list.
        on("/api/search/restaurants/superCoupon/list/v1", c -> restaurantFlow(c, "dataModule"));
        on("/api/search/restaurants/superCoupon/mini/list/v1", this::miniRestaurants);
        // The Chinese page's review tabs: delivery reviews and reviews of in-store visits, each when the restaurant has some.
        on("/api/search/restaurants/v4/review/tab", c -> {
            JsonArray tabs = new JsonArray();
            if (!store.reviews(c.get("id"), null).isEmpty()) tabs.add(obj("type", "TAKEAWAY", "title", "Delivery"));
            if (!store.reviews(c.get("id"), null, true).isEmpty()) tabs.add(obj("type", "IN_STORE", "title", "In-store"));
            return obj("reviewTabs", tabs);
        });
        // The group buy page (shipping type 99): the voucher packs the restaurant sells (seed.json's couponPackages).
        on("/api/search/restaurants/dineIn/detail", c -> {
            String rid = str(store.restaurant(c.get("id")), "id");
            JsonArray products = new JsonArray();
            for (JsonObject p : store.voucherPackages(rid)) {
                products.add(obj("merchantId", rid, "productId", str(p, "id"), "productName", str(p, "title"), "buttonTitle", "Buy",
                        "priceInfo", store.currency + BackendStore.money(p.get("priceCents").getAsLong()),
                        "originalPriceInfo", p.has("dashPriceCents") ? store.currency + BackendStore.money(p.get("dashPriceCents").getAsLong()) : null));
            }
            JsonArray groups = new JsonArray();
            groups.add(obj("style", 2, "title", "Vouchers", "productList", products)); // 2: the voucher style
            return obj("productGroup", groups);
        });
        // A dish's reviews (seed.json's reviews naming it in goodsIds): its page's card (the first two and the count), its
        // filters as the restaurant's, one page of a filter's reviews.
        on("/api/reviews/public/unauth/goodsReviews/forGoodsDetail", c -> {
            List<JsonObject> reviews = goodsReviews(c, null);
            JsonArray list = new JsonArray();
            reviews.stream().limit(2).forEach(review -> list.add(reviewInfo(review)));
            return obj("total", reviews.size(), "reviewInfoVos", list);
        });
        on("/api/reviews/public/unauth/goodsReviews/categories", c -> {
            JsonArray list = new JsonArray();
            for (String[] category : BackendStore.REVIEW_CATEGORIES) {
                list.add(obj("id", category[0], "title", category[1], "count", goodsReviews(c, category[0]).size()));
            }
            return list;
        });
        on("/api/reviews/public/unauth/goodsReviews/list/v2", c -> {
            List<JsonObject> reviews = goodsReviews(c, c.get("categoryId"));
            int page = Math.max(1, c.getInt("page", 1));
            JsonArray list = new JsonArray();
            page(reviews, page).forEach(review -> list.add(reviewInfo(review)));
            return obj("page", page, "hasNext", page * PAGE_SIZE < reviews.size(), "reviewInfoVos", list);
        });
        // The search results' business tabs: delivery (the first, chosen), and the group buys (3, dine-in) when the search
        // finds some.
        on("/api/search/restaurants/topTabWithDefault", c -> {
            JsonArray tabs = new JsonArray();
            tabs.add(obj("tabName", "Delivery", "businessType", 1, "isSelected", true));
            if (groupBuySearch(c, c.get("keyword")).getAsJsonArray("poiInfoList").size() > 0) {
                tabs.add(obj("tabName", "Group buy", "businessType", 3, "isSelected", false));
            }
            return tabs;
        });
        // The group buy tab's own search (the gateway's dine-in search).
        on("/api/merchant-reviews/public/takeaway/merchant/search/list/v2", c -> groupBuySearch(c, c.get("searchKeyword")));
        // The Chinese search's delivery results: the English search's restaurants as a plain list; none found asks for
        // recommendations, as v3 does.
        on("/api/search/restaurants/takeout/search/v1", c -> {
            JsonObject found = miniRestaurants(c).getAsJsonObject();
            String keyword = c.get("keyword");
            found.addProperty("needRecommend", keyword != null && !keyword.trim().isEmpty() && found.getAsJsonArray("restaurantList").size() == 0);
            return found;
        });
        // The in-store review tab (merchant reviews): its headline and filter tags (the review categories holding some;
        // the negative one scored below zero), then a page of a tag's reviews.
        on("/api/merchant-reviews/public/takeaway/merchant/comment/overview", c -> {
            List<JsonObject> all = store.reviews(c.get("restaurantId"), null, true);
            JsonArray tags = new JsonArray();
            for (String[] category : BackendStore.REVIEW_CATEGORIES) {
                int count = store.reviews(c.get("restaurantId"), category[0], true).size();
                if (!"all".equals(category[0]) && count > 0) tags.add(obj("commentTagId", category[0], "content", category[1] + " " + count, "score", "bad".equals(category[0]) ? -1 : 1));
            }
            double average = all.stream().mapToInt(review -> review.get("rate").getAsInt()).average().orElse(0);
            return obj("alphaContent", String.format(java.util.Locale.ROOT, "%.1f from %d visits", average, all.size()), "tagItemDtoList", tags);
        });
        on("/api/merchant-reviews/public/takeaway/merchant/comment/list", c -> {
            List<JsonObject> reviews = store.reviews(c.get("restaurantId"), c.get("commentTagId"), true);
            int page = Math.max(1, c.getInt("pageNum", 1)), size = c.getInt("pageSize", PAGE_SIZE);
            JsonArray rows = new JsonArray();
            for (JsonObject review : reviews.subList(Math.min(reviews.size(), (page - 1) * size), Math.min(reviews.size(), page * size))) {
                rows.add(obj("commentId", str(review, "id"), "content", str(review, "content"), "imageUrlList", review.get("photos"),
                        "star", review.get("rate"), "userName", str(review, "authorName"), "publishDateContent", str(review, "createdAt"), "likedCount", 0));
            }
            return obj("itemPageInfo", obj("hasNext", page * size < reviews.size(), "rows", rows));
        });
        // The review page's choice notes (diners' notes of their visits): the restaurant's dineInNotes in seed.json.
        on("/api/search/restaurants/v4/note", c -> {
            JsonObject r = store.restaurant(c.get("restaurantId"));
            JsonArray notes = new JsonArray();
            if (r.has("dineInNotes")) r.getAsJsonArray("dineInNotes").forEach(e -> notes.add(obj("noteId", str(e.getAsJsonObject(), "id"),
                    "noteTitle", str(e.getAsJsonObject(), "title"), "noteImg", str(e.getAsJsonObject(), "photo"), "detailUrl", str(e.getAsJsonObject(), "link"))));
            return obj("noteInfoDtoList", notes);
        });
    }

    /** The product coupons (seed.json's) the user holds for the restaurant. */
    List<JsonObject> productCoupons(BackendStore.User user, String restaurantId) {
        java.util.Set<String> held = store.productCouponsHeld.getOrDefault(user.id, java.util.Set.of());
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("productCoupons")) {
            JsonObject pc = e.getAsJsonObject();
            if (held.contains(str(pc, "id")) && str(pc, "restaurantId").equals(restaurantId)) found.add(pc);
        }
        return found;
    }

    /** A closed restaurant's delivery status (2: not open today) and the pop-up that says so; null while it is open. */
    JsonArray closedDocs(JsonObject r) {
        if (!store.closedRestaurants.contains(str(r, "id"))) return null;
        JsonArray docs = new JsonArray();
        docs.add(obj("shippingType", String.valueOf(BackendStore.DELIVERY),
                "restaurantsStatus", obj("status", 2, "title", "Closed today", "commitOrder", false, "commitOrderMsg", "Closed today"),
                "popUpInfo", obj("show", true, "title", "Closed today", "status", 2)));
        return docs;
    }

    /** The shipping types of a restaurant offering delivery and another way (group buys; pick-up, whose tab holds the place
     *  for the user's distance, &distance&, which the page fills from the restaurant's location), both open. */
    static JsonArray deliveryAnd(JsonObject other) {
        JsonArray docs = new JsonArray();
        docs.add(obj("shippingType", String.valueOf(BackendStore.DELIVERY), "title", "Delivery"));
        docs.add(other);
        docs.forEach(d -> d.getAsJsonObject().add("restaurantsStatus", obj("status", 1, "commitOrder", true)));
        return docs;
    }

    /** The group buys a search finds: the city's restaurants selling them whose name, a dish or a voucher pack holds the
     *  keyword, each with its voucher packs (2: the voucher style), as the dine-in results list them; by page. */
    JsonObject groupBuySearch(Call c, String keyword) {
        String cityId = str(cityOf(c), "cityId");
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        List<JsonObject> named = store.findRestaurants(cityId, keyword);
        JsonArray found = new JsonArray();
        for (JsonObject r : store.findRestaurants(cityId, null)) {
            List<JsonObject> packs = store.voucherPackages(str(r, "id"));
            if (!store.groupBuyRestaurants.contains(str(r, "id")) || packs.isEmpty()) continue;
            if (!named.contains(r) && packs.stream().noneMatch(p -> str(p, "title").toLowerCase().contains(k))) continue;
            JsonArray products = new JsonArray();
            for (JsonObject p : packs) {
                String price = store.currency + BackendStore.money(p.get("priceCents").getAsLong());
                products.add(obj("productId", str(p, "id"), "productName", str(p, "title"), "productType", 2, "price", price, "priceHtml", price,
                        "originalPrice", p.has("dashPriceCents") ? store.currency + BackendStore.money(p.get("dashPriceCents").getAsLong()) : null));
            }
            found.add(obj("merchantInfo", obj("merchantId", str(r, "id"), "merchantName", str(r, "name"), "merchantHeadPhotoUrl", str(r, "photo"),
                    "star", r.get("rate"), "dianpingCount", store.reviews(str(r, "id"), null).size(),
                    "merchantReviewDetailLink", restaurantItem(r).get("appLink"), "productDetailList", products)));
        }
        int page = Math.max(1, c.getInt("page", 1));
        JsonArray list = new JsonArray();
        page(found.asList(), page).forEach(list::add);
        return obj("hasNext", found.size() > page * PAGE_SIZE, "showRecommendList", false, "sessionId", c.get("sessionId"), "poiInfoList", list);
    }

    /** The open restaurants of a restaurant's city other than it, nearest to it first, as the lists show them. */
    JsonArray openNear(String restaurantId) {
        JsonObject here = store.restaurant(restaurantId);
        double[] at = {here.get("lat").getAsDouble(), here.get("lon").getAsDouble()};
        List<JsonObject> found = store.findRestaurants(str(here, "cityId"), null);
        found.removeIf(r -> str(r, "id").equals(restaurantId) || store.closedRestaurants.contains(str(r, "id")));
        found.sort(java.util.Comparator.comparingDouble(r -> BackendStore.km(new double[]{r.get("lat").getAsDouble(), r.get("lon").getAsDouble()}, at)));
        JsonArray list = new JsonArray();
        found.forEach(r -> list.add(restaurantItem(r)));
        return list;
    }

    /** The dishes of a restaurant whose name or description holds the keyword, as the menu lists them. */
    List<JsonObject> goodsMatching(String restaurantId, String keyword) {
        String input = keyword == null ? "" : keyword.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement ce : store.restaurant(restaurantId).getAsJsonArray("categories")) {
            for (JsonElement ge : ce.getAsJsonObject().getAsJsonArray("goods")) {
                JsonObject g = ge.getAsJsonObject();
                if (!input.isEmpty() && (str(g, "name") + " " + str(g, "desc")).toLowerCase().contains(input)) {
                    found.add(goodsItem(g, str(ce.getAsJsonObject(), "id"), restaurantId));
                }
            }
        }
        return found;
    }

    List<JsonObject> fanDeals(String category, String keyword) {
        String input = keyword == null ? "" : keyword.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : store.restaurants.values()) {
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                String name = str(ce.getAsJsonObject(), "name");
                if (category != null && !category.isEmpty() && !"all".equals(category) && !category.equals(name)) continue;
                for (JsonElement ge : ce.getAsJsonObject().getAsJsonArray("goods")) {
                    JsonObject g = ge.getAsJsonObject();
                    if (!g.has("dealPriceCents") || !str(g, "name").toLowerCase().contains(input)) continue;
                    // the menu's row at its deal price, the menu price struck through
                    JsonObject deal = goodsItem(g, str(ce.getAsJsonObject(), "id"), str(r, "id"));
                    deal.addProperty("price", BackendStore.money(g.get("dealPriceCents").getAsLong()));
                    deal.addProperty("dashPrice", BackendStore.money(g.get("priceCents").getAsLong()));
                    deal.addProperty("priceTipsTitle", "Deal price");
                    deal.addProperty("priceTips", "The deal price " + store.currency + BackendStore.money(g.get("dealPriceCents").getAsLong())
                            + " replaces the menu price " + store.currency + BackendStore.money(g.get("priceCents").getAsLong()) + ".");
                    deal.addProperty("categoryName", name);
                    deal.addProperty("restaurantName", str(r, "name"));
                    found.add(deal);
                }
            }
        }
        return found;
    }

    /** The fan deals of a category ("all": every one) matching a keyword, of the restaurants of the request's city (as the
     *  lists'). */
    List<JsonObject> cityDeals(Call c, String category, String keyword) {
        String cityId = str(cityOf(c), "cityId");
        List<JsonObject> deals = fanDeals(category, keyword);
        deals.removeIf(g -> !cityId.equals(str(store.restaurant(str(g, "restaurantId")), "cityId")));
        return deals;
    }

    JsonElement miniRestaurants(Call c) {
        JsonObject flow = restaurantFlow(c, "module").getAsJsonObject();
        JsonArray list = new JsonArray();
        flow.getAsJsonArray("blocks").forEach(b -> list.add(b.getAsJsonObject().getAsJsonObject("module").get("restaurant")));
        return obj("hasNext", flow.get("hasNext"), "sessionId", flow.get("sessionId"), "restaurantList", list);
    }

    JsonObject institution(String id) {
        for (JsonElement e : store.seed.getAsJsonArray("institutions")) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw new BackendStore.Refused(1, "institution not found");
    }

    /** The city of a request: its wechatId, else the one nearest to its lat/lng, else the app's (its meta's wechatId). */
    JsonObject cityOf(Call c) {
        int wechatId = c.getInt("wechatId", 0) > 0 ? c.getInt("wechatId", 0) : c.getDouble("lat") == null ? c.metaWechatId() : 0;
        JsonObject city = wechatId > 0 ? store.cityByWechatId(wechatId) : null;
        return city != null ? city : store.nearestCity(c.getDouble("lat"), c.getDouble("lng"));
    }

    JsonObject miniCart(BackendStore.Cart cart) {
        JsonArray items = new JsonArray();
        int count = 0;
        for (Map.Entry<String, Integer> e : cart.items.entrySet()) {
            String id = BackendStore.goodsOf(e.getKey());
            JsonObject g = store.goods.get(id);
            String price = BackendStore.money(g.get("priceCents").getAsLong() * e.getValue());
            items.add(obj("skuId", id, "itemId", e.getKey(), "skuName", str(g, "name"), "count", e.getValue(),
                    "finalPrice", price, "cartId", cart.id, "restaurantId", cart.restaurantId,
                    "categoryId", store.goodsCategory.get(id), "enableAdd", true,
                    "attributeMessage", BackendStore.optionsOf(e.getKey())));
            count += e.getValue();
        }
        long subtotalCents = store.subtotalCents(cart.items);
        String subtotal = BackendStore.money(subtotalCents);
        // couponProductEnable: the product coupons held stay exchangeable with this cart, as the menu's coupons row says
        // (the app reads a missing flag as disabled and greys the row out when a cart answer comes after the menu)
        // no originPrice (the dash price the bar strikes through): the cart's dishes are at their own prices
        JsonObject price = obj("finalPrice", subtotal,
                "totalCount", count, "moneyCode", store.currency, "settlementStatus", cart.items.isEmpty() ? 0 : 1);
        // a cart below the minimum spend of one of its restaurant's vouchers: what is left to the nearest, and the top-up
        // button (the mini cart then offers the dishes to reach it, orderConsolidation)
        store.restaurantVouchers(cart.restaurantId).stream().filter(v -> subtotalCents > 0 && v.get("minSpendCents").getAsLong() > subtotalCents)
                .min(java.util.Comparator.comparingLong(v -> v.get("minSpendCents").getAsLong())).ifPresent(v -> {
                    price.addProperty("topDiscountHtml", "Add " + store.currency + BackendStore.money(v.get("minSpendCents").getAsLong() - subtotalCents) + " more for " + str(v, "title"));
                    price.add("topDiscountButton", obj("info", "Add more"));
                });
        return obj("cartItems", items, "priceFavorable", price, "couponProductEnable", true);
    }

    // ---- a restaurant's pages: its dish rankings, the menus' strip, the cart's top-up dishes, reviews' votes and deletes ----

    /** The restaurant's ranking of that kind in seed.json's goodsRankings, or null. */
    JsonObject goodsRanking(String restaurantId, String type) {
        for (JsonElement e : store.seed.getAsJsonArray("goodsRankings")) {
            JsonObject ranking = e.getAsJsonObject();
            if (str(ranking, "restaurantId").equals(restaurantId) && str(ranking, "type").equals(type)) return ranking;
        }
        return null;
    }

    /** A ranking's dishes in their places, as the menu lists them. */
    JsonArray rankedGoods(JsonObject ranking) {
        JsonArray list = new JsonArray();
        ranking.getAsJsonArray("goodsIds").forEach(id -> list.add(goodsItem(store.goods.get(id.getAsString()), store.goodsCategory.get(id.getAsString()), str(ranking, "restaurantId"))));
        return list;
    }

    void routeRestaurantPages() {
        // A dish's ranking (its ranking tag on the menu): the restaurant's ranking of that kind (seed.json's goodsRankings),
        // its dishes in their places.
        on("/api/search/goods/v4/inStoreRanking", c -> {
            JsonObject ranking = goodsRanking(c.get("restaurantId"), c.get("rankSource"));
            return ranking == null ? obj("list", new JsonArray()) : obj("subTitle", str(ranking, "subTitle"), "list", rankedGoods(ranking));
        });
        // The menus' recommended strip: the restaurant's sales ranking, as "Best sellers" (none for a restaurant without one).
        on("/api/search/goods/v3/recommended", c -> {
            JsonObject ranking = goodsRanking(c.get("restaurantId"), "SALES_RANK");
            return ranking == null ? obj("list", new JsonArray()) : obj("typeName", "Best sellers", "list", rankedGoods(ranking));
        });
        // The mini cart's top-up dishes: the restaurant's dishes not in the user's cart for it, cheapest first (none when no
        // restaurant is named, as school meals ask).
        on("/api/search/goods/v4/orderConsolidation", c -> {
            if (c.get("restaurantId") == null || c.get("restaurantId").isEmpty()) return obj("list", new JsonArray());
            BackendStore.Cart cart = store.cartFor(c.user(), c.get("restaurantId"));
            JsonArray list = goodsItems(store.restaurant(cart.restaurantId), null);
            list.asList().removeIf(g -> cart.items.keySet().stream().anyMatch(line -> BackendStore.goodsOf(line).equals(str(g.getAsJsonObject(), "goodsId"))));
            list.asList().sort(java.util.Comparator.comparingLong(g -> store.goods.get(str(g.getAsJsonObject(), "goodsId")).get("priceCents").getAsLong()));
            return obj("list", list);
        });
        // The Chinese page's search inside the restaurant, as the English page's (v3).
        on("/api/search/goods/v4/search", routes.get("/api/search/goods/v3/search"));
        // A dish's page recommends the restaurant's other dishes, in the menu's order.
        on("/api/search/recommends/goods/list", c -> {
            JsonObject r = store.restaurant(c.get("restaurantId"));
            JsonArray list = goodsItems(r, null);
            list.asList().removeIf(g -> str(g.getAsJsonObject(), "goodsId").equals(c.get("goodsId")));
            return obj("title", "More from " + str(r, "name"), "list", list);
        });
        // The Chinese review tab's dishes to go with the recommended ones: those the restaurant's reviews name (goodsIds).
        on("/api/search/recommends/reviews/goods/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject review : store.reviews(c.get("restaurantId"), null)) {
                if (!review.has("goodsIds")) continue;
                for (JsonElement id : review.getAsJsonArray("goodsIds")) {
                    JsonObject g = goodsItem(store.goods.get(id.getAsString()), store.goodsCategory.get(id.getAsString()), c.get("restaurantId"));
                    if (!list.contains(g)) list.add(g);
                }
            }
            return obj("title", "Named in reviews", "list", list);
        });
        // A dish with options changed in the mini cart (its attributes page in modify mode): its line's count and options
        // (the line joins one holding the dish with those options).
        on("/api/shoppingcart/mini/update", c -> {
            String line = c.get("itemId") != null ? c.get("itemId") : c.get("skuId"), goodsId = BackendStore.goodsOf(line);
            BackendStore.Cart cart = store.cart(c.user(), c.get("cartId"));
            String options = store.optionNames(goodsId, c.body.getAsJsonArray("attrInfos"));
            if (cart.items.remove(line) == null) throw new BackendStore.Refused(1, "This dish is no longer in the cart");
            cart.items.merge(BackendStore.line(goodsId, options), Math.max(1, c.getInt("count", 1)), Integer::sum);
            return miniCart(cart);
        });
        // A member's coupon claimed from a restaurant's offers (claimType 1): it joins the user's coupons, once.
        on("/api/search/coupons/get/v2", c -> {
            store.claimMembersCoupon(c.user(), c.get("cardId"));
            return obj("toast", "Coupon claimed");
        });
        // The restaurant page's coupon tags, refreshed after a claim or a points exchange: as the dock's discountInfo, none.
        on("/api/search/coupons/refresh", c -> obj("couponList", new JsonArray()));
        // The Chinese menu's poster banner: the store holds no restaurant posters.
        on("/api/search/restaurants/poster/list", c -> obj("list", new JsonArray()));
        // The restaurant page's distance from the user (userLat/userLon; 0 and 0 when the app has no location: none), written
        // into its pick-up tab.
        on("/api/search/restaurant/location", c -> {
            JsonObject r = store.restaurant(c.get("rid"));
            Double lat = c.getDouble("userLat"), lon = c.getDouble("userLon");
            if (lat == null || lon == null || lat == 0 && lon == 0) return obj("detailDistanceDesc", null);
            return obj("detailDistanceDesc", String.format(java.util.Locale.ROOT, "%.1f km",
                    BackendStore.km(new double[]{lat, lon}, new double[]{r.get("lat").getAsDouble(), r.get("lon").getAsDouble()})));
        });
        // The store points card's guide shown: a report.
        on("/api/search/restaurants/v4/points/guideOverlay/report", c -> null);
        // The favourites list's edit: the restaurants picked are let go.
        on("/api/search/collect/restaurants/bathUnCollect", c -> {
            BackendStore.User user = c.user();
            c.body.getAsJsonArray("shopIds").forEach(id -> store.collect(user, id.getAsString(), false));
            return null;
        });
        // A review's "Helpful": the user's vote on it, or taken back when given already.
        on("/api/reviews/public/votes", c -> {
            String id = c.get("reviewId");
            if (store.seed.getAsJsonArray("reviews").asList().stream().noneMatch(r -> str(r.getAsJsonObject(), "id").equals(id))) {
                throw new BackendStore.Refused(1, "review not found");
            }
            java.util.Set<String> voters = store.reviewVotes.computeIfAbsent(id, k -> java.util.concurrent.ConcurrentHashMap.newKeySet());
            if (!voters.remove(c.user().id)) voters.add(c.user().id);
            return null;
        });
        // A user's review deleted from My reviews: gone from the restaurant's reviews and the user's.
        on("/api/reviews/public/shopReviews/delete", c -> {
            JsonObject review = store.reviewsBy(c.user(), null).stream().filter(r -> str(r, "id").equals(c.get("reviewId"))).findFirst()
                    .orElseThrow(() -> new BackendStore.Refused(1, "review not found"));
            synchronized (store) {
                store.seed.getAsJsonArray("reviews").remove(review);
                store.orderReviews.values().remove(review);
            }
            return null;
        });
        // A photo added to a review being written: kept on the image host.
        on("/api/reviews/public/attachments/createAttachment", c -> {
            if (store.attachmentsToRefuse.getAndUpdate(n -> Math.max(0, n - 1)) > 0) throw new BackendStore.Refused(1, "the photo could not be kept");
            String id = store.nextId("ATT");
            return obj("attachmentId", id, "url", baseUrl() + "img/" + id);
        });
        // The Account tab's in-store pay card: the store holds no in-store pay offers, so there is none.
        on("/api/lifeservice/public/index/in-store/personalCenter/entrance", c -> null);
    }

    // ---- orders and payments ----

    void routeOrders() {
        on("/api/orderservice/public/orders/checkCartCanBuyV2", c -> {
            BackendStore.Cart cart = store.cart(c.user(), c.get("cartId"));
            if (cart.items.isEmpty()) throw new BackendStore.Refused(1, "cart is empty");
            for (BackendStore.Order owing : store.orders(c.user())) { // an order still owing a difference is paid first
                if (!store.owedDifferences.containsKey(owing.sn)) continue;
                BackendStore.Refused refused = new BackendStore.Refused(70119, "An order still owes a difference");
                refused.data = obj("unpaidOrderSn", owing.sn, "generalExceptionPrompt", obj("content", "Order " + owing.sn + " still owes "
                        + store.currency + BackendStore.money(store.owedDifferences.get(owing.sn)) + ". Pay it before a new order."));
                throw refused;
            }
            // a dish sold only to eligible buyers (specialGoods) is checked out once the buyer says they are (70207 asks;
            // one who is not is refused, 70212)
            for (String line : cart.items.keySet()) {
                String gid = BackendStore.goodsOf(line);
                if (!store.specialGoods.contains(gid) || "ELIGIBILITY".equals(c.get("buyEligibility"))) continue;
                String name = str(store.goods.get(gid), "name");
                if ("NO_ELIGIBILITY".equals(c.get("buyEligibility"))) throw new BackendStore.Refused(70212, name + " is sold to eligible buyers only");
                BackendStore.Refused refused = new BackendStore.Refused(70207, name + " is sold to eligible buyers only");
                refused.data = obj("generalExceptionPrompt", obj("content", name + " is sold to eligible buyers only. Are you one?",
                        "button", "Yes", "cancelButton", "No"));
                throw refused;
            }
            // a delivery goes to the user's first address until they choose another on confirm order
            int shippingType = c.getInt("shippingType", 0);
            String addressId = c.user().addresses.keySet().stream().findFirst().orElse(null);
            // a restaurant with delivery points delivers to one of them only: the app asks the user to choose one
            List<JsonObject> points = store.deliveryPoints.getOrDefault(cart.restaurantId, List.of());
            if (shippingType == BackendStore.DELIVERY && !points.isEmpty()) {
                addressId = c.get("addressId");
                if (points.stream().noneMatch(p -> str(p, "id").equals(c.get("addressId")))) {
                    throw new BackendStore.Refused(70303, "Choose one of the restaurant's delivery points");
                }
            }
            // a group delivery's order goes with its group to one of the group's drop-offs: the one sent, else its first (confirm
            // order lets the user choose another)
            if (shippingType == BackendStore.GROUP_DELIVERY && store.groupDelivery(c.get("bulkSn"), cart.restaurantId) != null) {
                List<JsonObject> drops = store.dropOffs.getOrDefault(c.get("bulkSn"), List.of());
                JsonObject drop = store.dropOff(c.get("bulkSn"), c.get("addressId"));
                if (drop == null && !drops.isEmpty()) drop = drops.get(0);
                return obj("restaurantId", cart.restaurantId, "cartId", cart.id, "shippingType", shippingType, "bulkSn", c.get("bulkSn"),
                        "addressListType", "bulk", "addressId", drop == null ? null : drop.get("id"));
            }
            // every restaurant delivers and lets the user pick up: confirm order may switch between the two
            JsonArray tabs = new JsonArray();
            tabs.add(obj("shippingType", BackendStore.DELIVERY, "table", "Delivery"));
            tabs.add(obj("shippingType", BackendStore.PICKUP, "table", "Pick-up"));
            return obj("restaurantId", cart.restaurantId, "cartId", cart.id, "shippingType", shippingType,
                    "addressId", shippingType == BackendStore.DELIVERY ? addressId : null, "supportShippingTypeInfoList", tabs);
        });
        on("/api/orderservice/public/place/restaurant/preOrder", c -> {
            BackendStore.User user = c.user();
            BackendStore.Cart cart = store.cart(user, c.get("cart_id"));
            store.checkOnSale(cart);
            int shippingType = c.getInt("shipping_type", c.getInt("shippingType", BackendStore.DELIVERY));
            store.choose(cart, c.get("appointed_at"), c.get("user_remark"), c.get("tips_category"), c.getInt("tipsIndex", -1), c.get("tips"),
                    c.get("isOpenConfirmationCode"));
            if (c.get("payment_type") != null && !c.get("payment_type").isEmpty()) cart.payType = c.get("payment_type");
            boolean premium = shippingType == BackendStore.DELIVERY && store.premiumOffered.contains(user.id);
            if (c.getInt("isPremiumDelivery", -1) >= 0) cart.premiumDelivery = premium && c.getInt("isPremiumDelivery", -1) == 1;
            // bought with the order: a coupon package, the voucher package, the membership plan, group-purchase deals
            Map<String, Integer> deals = new java.util.LinkedHashMap<>();
            if (c.body.has("grouponProducts")) c.body.getAsJsonArray("grouponProducts").forEach(d -> deals.put(str(d.getAsJsonObject(), "productId"),
                    d.getAsJsonObject().get("count").getAsInt()));
            store.chooseExtras(cart, java.util.Arrays.asList(c.get("coupon_package_id"), c.get("merchantCouponPackageId"),
                    c.get("selectedPrimeConfigId")), deals);
            BackendStore.Quote q = store.quote(user, cart, shippingType, c.get("selected_coupon_id"),
                    c.get("selectedMerchantCouponId"));
            JsonArray goods = new JsonArray();
            for (Map.Entry<String, Integer> e : cart.items.entrySet()) {
                JsonObject g = store.goods.get(BackendStore.goodsOf(e.getKey()));
                // The app reads a goods line's id as a number; the cart line is named by cart_item_id.
                goods.add(obj("id", goods.size() + 1, "cart_item_id", e.getKey(), "name", str(g, "name"), "amount", e.getValue(),
                        "price", BackendStore.money(g.get("priceCents").getAsLong()),
                        "final_price", BackendStore.money(g.get("priceCents").getAsLong() * e.getValue()),
                        "attrs_message", BackendStore.optionsOf(e.getKey())));
            }
            JsonObject r = store.restaurant(cart.restaurantId);
            JsonArray charges = new JsonArray();
            charges.add(obj("name", "Subtotal", "price", BackendStore.money(q.subtotalCents)));
            charges.add(obj("name", "Delivery fee", "price", BackendStore.money(q.deliveryFeeCents)));
            charges.add(obj("name", "Discount", "price", BackendStore.money(-q.couponDiscountCents - q.voucherDiscountCents)));
            if (shippingType == BackendStore.DELIVERY) charges.add(obj("name", "Tip", "price", BackendStore.money(q.tipCents)));
            // the times offered (the chosen one selected; a group delivery's each carry its group, extData.subGroupSn, which the
            // new confirm page orders with), the address chosen, the note, the tips (delivery only)
            boolean inGroup = shippingType == BackendStore.GROUP_DELIVERY && store.groupDelivery(c.get("bulkSn"), cart.restaurantId) != null;
            JsonArray slots = new JsonArray();
            for (long start : BackendStore.timeSlots(System.currentTimeMillis())) {
                String hhmm = String.format("%tR-%tR", start, start + BackendStore.SLOT_MILLIS);
                boolean chosen = String.valueOf(start).equals(cart.appointedAt);
                slots.add(obj("time_slot", true, "time", hhmm, "right_title", hhmm, "left_title", "Time",
                        "start_timestamp", String.valueOf(start), "end_timestamp", String.valueOf(start + BackendStore.SLOT_MILLIS),
                        "extData", inGroup ? obj("subGroupSn", c.get("bulkSn")) : null,
                        "is_selected", chosen, "bubble_message", !chosen ? null : (shippingType == BackendStore.DELIVERY
                                || shippingType == BackendStore.GROUP_DELIVERY ? "Your order is delivered " : "Your order is ready ") + hhmm));
            }
            JsonArray days = new JsonArray();
            days.add(obj("day", "Today", "is_selected", 1, "time_list", slots));
            JsonArray times = new JsonArray();
            times.add(obj("title", "Today", "is_selected", 1, "day_list", days));
            // a group delivery's drop-off, else the user's address
            JsonObject drop = shippingType == BackendStore.GROUP_DELIVERY ? store.dropOff(c.get("bulkSn"), c.get("address_id")) : null;
            JsonObject address = drop != null ? obj("id", drop.get("id"), "full_address", str(drop, "fullAddress"), "latitude", drop.get("latitude"),
                    "longitude", drop.get("longitude")) : c.get("address_id") == null ? null : user.addresses.get(c.get("address_id"));
            JsonArray tips = new JsonArray();
            for (int i = 0; shippingType == BackendStore.DELIVERY && i <= BackendStore.TIP_RATES.length; i++) {
                boolean custom = i == BackendStore.TIP_RATES.length;
                tips.add(obj("category", custom ? BackendStore.TIP_CUSTOM : BackendStore.TIP_RATE,
                        "rate", custom ? null : BackendStore.TIP_RATES[i] + "%", "isSelected", q.tipCents > 0 && c.getInt("tipsIndex", -1) == i,
                        "tips", custom ? c.get("tips") : BackendStore.money(BackendStore.tipCents(q.subtotalCents, BackendStore.TIP_RATE, i, null))));
            }
            boolean extras = store.checkoutExtras.contains(user.id);
            JsonObject vouchers = extras ? voucherPackageOffer(cart) : null;
            JsonObject summary = obj("order_sub_amount", BackendStore.money(q.subtotalCents),
                    "order_amount", BackendStore.money(q.totalCents()),
                    "orderAmountPrice", BackendStore.money(q.totalCents()), "moneyCode", store.currency);
            return obj("cart_id", cart.id, "shipping_type", shippingType, "goods", goods,
                    "payment_client_secret", "CS-" + cart.id,
                    "order_time", obj("dialogTitle", "Choose a time", "list", times),
                    "address", address == null ? null : obj("id", address.get("id"), "full_address", str(address, "full_address"),
                            "name", str(address, "name"), "mobile", str(address, "mobile"),
                            "lat", address.get("latitude"), "lng", address.get("longitude")),
                    "remark_info", obj("default_remark", cart.remark, "remarkHint", "Notes for the restaurant"),
                    "tipsBeforeVo", tips.size() == 0 || store.tipsAtPay.contains(user.id) ? null : obj("title", obj("text", "Tip your courier"),
                            "tipsList", tips, "currency", store.currency),
                    "premiumDelivery", !premium ? null : obj("title", "Priority delivery", "subTitle", "Why priority?",
                            "desc", "Your order is handled first", "amount", BackendStore.money(BackendStore.PREMIUM_DELIVERY_CENTS),
                            "unit", store.currency, "isSelected", cart.premiumDelivery, "prompt", obj("title", "Priority delivery",
                                    "content", "The restaurant and the courier take your order before the others")),
                    "tipsInfoV2", tips.size() == 0 || !store.tipsAtPay.contains(user.id) ? null : obj("title", obj("text", "Tip your courier"),
                            "tipsList", tips, "currency", store.currency, "custom", obj("title", "Other amount", "min", 0, "max", 100)),
                    "restaurant", obj("restaurant_id", str(r, "id"), "restaurant_name", str(r, "name")),
                    "coupon_info", obj("coupon_count", countFreeCoupons(user), "suggestCouponId", q.couponId,
                            "coupon_desc", countFreeCoupons(user) + " coupons", "coupon", q.couponId == null ? null
                                    : obj("selected_coupon_id", q.couponId, "selected_coupon_price", "-" + BackendStore.money(q.couponDiscountCents),
                                    "selected_coupon_desc", str(store.coupons.get(q.couponId), "description"))),
                    "merchantCouponInfo", obj("coupon_count", usableVouchers(cart).size(), "not_use_discount", q.voucherId == null ? 1 : 0,
                            "coupon", q.voucherId == null ? null : obj("selected_coupon_id", q.voucherId,
                                    "selected_coupon_price", "-" + BackendStore.money(q.voucherDiscountCents),
                                    "selected_coupon_desc", str(store.vouchers.get(q.voucherId), "title"))),
                    "expenseInfo", charges,
                    "couponPackage", extras ? packageOffer(cart) : null, "merchantVoucherPackage", vouchers,
                    "merchantCouponPackageId", vouchers != null && store.cartExtras.get(cart.id).contains(str(vouchers, "packageId"))
                            ? str(vouchers, "packageId") : null,
                    "primeConfigInfo", extras ? vipOffer(user, cart) : null, "grouponVo", extras ? dealsOffer(cart) : null,
                    "superCouponPackage", extras ? superPackOffer(cart) : null,
                    "outStockOption", extras ? outOfStockChoice(c.get("outStockOptionType")) : null,
                    "tableware", extras ? tablewareChoice(user, c.getInt("tableware_num", -1), c.getInt("tableware_remember", -1)) : null,
                    // a delivery is handed over against a PIN code unless the user turns it off
                    "confirmationCode", shippingType != BackendStore.DELIVERY ? null : obj("title", "Delivery PIN code",
                            "openSubTitle", "The courier asks for your code at the door", "closeSubTitle", "Handed over without a code",
                            "isOpen", !Boolean.FALSE.equals(cart.pinCodeOn), "isEnableClose", true,
                            "openDialogInfo", obj("title", "PIN code on", "subTitle", "Only you can take the order",
                                    "list", gson.toJsonTree(List.of(obj("title", "At the door", "content", "Tell the courier the code shown on your order")))),
                            "closeDialogInfo", obj("title", "PIN code off", "subTitle", "Anyone at the door can take the order",
                                    "promptTitle", "Without a code", "promptContents", "The courier hands the order over without asking")),
                    // the old confirm page reads summary, the new one's restaurant card summaryNew
                    "summary", summary, "summaryNew", summary);
        });
        on("/api/orderservice/public/place/restaurant/createOrder", c -> {
            BackendStore.Cart cart = store.cart(c.user(), c.get("cart_id"));
            store.choose(cart, c.get("appointed_at"), c.get("user_remark"), c.get("tips_category"),
                    c.getInt("tipsIndex", -1), c.get("tips"), c.get("isOpenConfirmationCode"));
            int shippingType = c.getInt("shipping_type", c.getInt("shippingType", BackendStore.DELIVERY));
            // a group delivery's order: in its group (none, refused), at one of the group's drop-offs
            String bulkSn = shippingType == BackendStore.GROUP_DELIVERY ? c.get("bulkSn") : null;
            if (shippingType == BackendStore.GROUP_DELIVERY && (store.groupDelivery(bulkSn, cart.restaurantId) == null || store.dropOff(bulkSn, c.get("address_id")) == null)) {
                throw new BackendStore.Refused(1, "Choose one of the group delivery's drop-offs");
            }
            BackendStore.Order o = store.placeOrder(c.user(), c.get("cart_id"), shippingType, c.get("address_id"),
                    c.get("payment_type"), c.get("selected_coupon_id"), c.get("selectedMerchantCouponId"));
            o.outOfStockOption = c.get("outStockOptionType");
            o.bulkSn = bulkSn;
            // next_action 0: nothing left to pay, nothing at all or paid from the wallet when placed (the new confirm page then
            // asks for the order's status instead of paying)
            return obj("sn", o.sn, "shipping_type", o.shippingType, "payment_order_id", o.paymentOrderId,
                    "pay_type", "wallet".equalsIgnoreCase(o.paymentType) ? 1 : 0,
                    "next_action", o.quote.totalCents() == 0 || o.status != BackendStore.UNPAID ? 0 : 1);
        });
        // The user's orders; searching keeps those whose restaurant or goods name holds the words typed.
        Handler orderList = c -> {
            List<BackendStore.Order> all = store.orders(c.user());
            for (BackendStore.Order o : store.errandOrders.values()) if (o.userId.equals(c.user().id)) all.add(o);
            all.sort(java.util.Comparator.comparingLong(o -> -o.createdAt));
            String words = c.get("searchValue");
            if (words != null) all.removeIf(o -> !orderText(o).contains(words.trim().toLowerCase(java.util.Locale.ROOT)));
            return orderRows(all, c);
        };
        on("/api/search/user/orders/list", orderList);
        on("/api/search/user/orders/list/search", orderList);
        on("/api/order-center/public/orders/orderDetail", c -> orderInfo(c.getInt("businessType", 1) == 4
                ? store.errandOrder(c.user(), c.get("orderSn")) : store.order(c.user(), c.get("orderSn"))));
        on("/api/orderservice/public/order/status", c -> obj("orderSn", c.get("orderSn"), "orderStatus", store.order(c.user(), c.get("orderSn")).status));
        on("/api/order-center/public/orders/canCancel", c -> {
            if (!store.canCancel(c.user(), c.get("orderSn"))) throw new BackendStore.Refused(1, "order can no longer be cancelled");
            return null;
        });
        on("/api/order-center/public/orders/cancel", c -> {
            BackendStore.Order o = store.cancel(c.user(), c.get("orderSn"), c.getInt("orderRefundMode", 1));
            o.cancelReason = c.get("reasonEnum");
            o.cancelWords = c.get("reasonDetail");
            return null;
        });
        on("/api/orderservice/public/orders/selfFinish", c -> {
            store.confirmReceived(c.user(), c.get("orderSn"));
            return null;
        });
        on("/api/order-center/public/orders/checkOrderPaidStatus", c -> {
            BackendStore.PackagePurchase bought = store.purchases.get(c.get("orderSn")); // a coupon or voucher package
            if (bought != null) return obj("isPrime", false, "orderCompletedInfo", bought.paid
                    ? obj("price", BackendStore.money(bought.amountCents), "priceUnit", store.currency) : null);
            BackendStore.Recharge topUp = store.recharges.get(c.get("orderSn")); // a wallet top-up
            if (topUp != null) return obj("isPrime", false, "orderCompletedInfo", topUp.paid
                    ? obj("price", BackendStore.money(topUp.amountCents), "priceUnit", store.currency) : null);
            return paidStatus(store.order(c.user(), c.get("orderSn")));
        });
        // the cart screen: each restaurant's cart of the user that holds dishes, and what it costs
        on("/api/shoppingcart/max/query/paging", c -> {
            BackendStore.User user = c.user();
            JsonArray items = new JsonArray();
            for (BackendStore.Cart cart : store.carts.values()) {
                if (!cart.userId.equals(user.id) || cart.items.isEmpty()) continue;
                JsonArray lines = new JsonArray();
                cart.items.forEach((line, count) -> {
                    JsonObject g = store.goods.get(BackendStore.goodsOf(line));
                    lines.add(obj("itemId", line, "skuId", BackendStore.goodsOf(line), "skuName", str(g, "name"), "count", count,
                            "finalPrice", BackendStore.money(g.get("priceCents").getAsLong() * count)));
                });
                JsonObject r = store.restaurant(cart.restaurantId);
                // settled (1): the card shows its Checkout; no origin price is struck through, the dishes cost their list prices
                items.add(obj("cartId", cart.id, "restaurantId", cart.restaurantId, "restaurantName", str(r, "name"),
                        "shippingType", String.valueOf(BackendStore.DELIVERY), "distributionMode", "Delivery",
                        "settlementStatus", 1, "cartItems", lines,
                        "finalPrice", BackendStore.money(store.subtotalCents(cart.items))));
            }
            return obj("hasNext", false, "pageNum", c.getInt("pageNum", 1), "items", items);
        });
        // the cart screen's clear-all: every cart of the user emptied
        on("/api/shoppingcart/clear", c -> {
            BackendStore.User user = c.user();
            for (BackendStore.Cart cart : store.carts.values()) {
                if (cart.userId.equals(user.id)) store.clearCart(user, cart.id);
            }
            return null;
        });
        // Home's cart icon: how many dishes the user's carts hold
        on("/api/shoppingcart/homeRedHot", c -> {
            BackendStore.User user = c.user();
            int count = 0;
            for (BackendStore.Cart cart : store.carts.values()) {
                if (cart.userId.equals(user.id)) count += cart.items.values().stream().mapToInt(Integer::intValue).sum();
            }
            return obj("count", count);
        });
        // the coupons confirm order may take: the user's unused ones, usable once the cart reaches their minimum spend
        on("/api/orderservice/public/place/restaurant/preOrder/couponList", c -> {
            BackendStore.User user = c.user();
            long subtotal = store.subtotalCents(store.cart(user, c.get("cart_id")).items);
            JsonArray list = new JsonArray();
            user.coupons.forEach((id, used) -> {
                if (used) return;
                JsonObject rule = store.coupons.get(id);
                JsonObject coupon = mineCoupon(rule, false);
                boolean ended = BackendStore.couponEnds(user, rule) <= store.now(), usable = !ended && BackendStore.discountCents(rule, subtotal) > 0;
                coupon.addProperty("canUse", usable);
                coupon.addProperty("couponPrice", BackendStore.money(BackendStore.discountCents(rule, subtotal))); // what it takes off this cart
                coupon.addProperty("cannotUseContent", usable ? null : ended ? "This coupon has ended"
                        : "Spend " + BackendStore.money(rule.get("minSpendCents").getAsLong()) + " to use this coupon");
                list.add(coupon);
            });
            return obj("couponList", list, "hasNext", false, "total", list.size());
        });
        // What the cart, account, order and pay-success screens recommend below their own content: the city's restaurants,
        // best rated first, a page at a time (the session is "recommend:" and the offset of the next page).
        on("/api/search/recommends/merge", c -> {
            List<JsonObject> found = store.findRestaurants(str(cityOf(c), "cityId"), null);
            found.sort(java.util.Comparator.comparingDouble(r -> -r.get("rate").getAsDouble()));
            String session = c.get("sessionId");
            int from = session == null || !session.startsWith("recommend:") ? 0 : Math.min(found.size(), Integer.parseInt(session.substring(10)));
            int to = Math.min(found.size(), from + PAGE_SIZE);
            JsonArray list = new JsonArray();
            for (JsonObject r : found.subList(from, to)) list.add(obj("takeawayMerchant", restaurantItem(r)));
            return obj("hasNext", to < found.size(), "sessionId", "recommend:" + to, "list", list);
        });
        // A friend paying the order (proxy payment): the order's state, amount and goods; the button follows the state.
        on("/api/orderservice/public/agencyPaymentOrder", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            JsonArray goods = new JsonArray();
            for (Map.Entry<String, Integer> e : o.items.entrySet()) {
                JsonObject g = store.goods.get(e.getKey());
                goods.add(obj("id", e.getKey(), "name", str(g, "name"), "amount", e.getValue(),
                        "finalPrice", BackendStore.money(g.get("priceCents").getAsLong() * e.getValue())));
            }
            boolean unpaid = o.status == BackendStore.UNPAID;
            return obj("orderPayStatusInfo", obj("orderStatus", o.status, "orderStatusDesc", statusString(o.status),
                    "currency", store.currency, "amount", BackendStore.money(o.quote.totalCents()),
                    "countdownTimeInterval", unpaid ? store.payDeadline(o) : null,
                    "noticeTitle", "How a friend pays", "noticeDesc", "Share the link: your friend pays the order.",
                    "buttonDesc", unpaid ? "Ask a friend to pay" : o.status >= 0 ? "View order" : "Back to orders",
                    "toastDesc", "The order is now " + statusString(o.status)),
                    "restaurant", obj("restaurantName", str(store.restaurant(o.restaurantId), "name")), "goods", goods);
        });
        // An errand's quote from what its page chose so far (kept under its process id): the two addresses, the item's
        // weight (its type asked for until one is chosen), a tip (the tips offered), the pick-up time (the first one offered until
        // one is chosen), the note for the courier.
        on("/api/deliveryopen/public/agency/preOrder", c -> {
            JsonObject draft = store.errandDraft(c.user(), c.body);
            JsonObject item = draft.has("itemInfo") ? draft.getAsJsonObject("itemInfo") : null;
            long[] fee = BackendStore.errandCharges(draft);
            JsonArray types = new JsonArray();
            for (String[] t : BackendStore.ERRAND_ITEM_TYPES) types.add(obj("code", t[0], "name", t[1], "isSelected", item != null && t[0].equals(str(item, "itemType"))));
            JsonArray charges = new JsonArray();
            charges.add(obj("title", "Delivery fee", "amount", BackendStore.money(fee[0])));
            if (fee[1] > 0) charges.add(obj("title", "Tip", "amount", BackendStore.money(fee[1])));
            // tips: none, or a share of the fee as on confirm order; the one the draft holds is selected
            JsonArray tips = new JsonArray();
            for (int i = -1; i < BackendStore.TIP_RATES.length; i++) {
                long tip = i < 0 ? 0 : BackendStore.tipCents(fee[0], BackendStore.TIP_RATE, i, null);
                tips.add(obj("amount", BackendStore.money(tip), "displayText", i < 0 ? "No tip" : BackendStore.money(tip), "isSelected", tip == fee[1]));
            }
            return obj("confirmOrderProcessId", str(draft, "confirmOrderProcessId"), "pickupAddress", errandAddress(c.user(), draft, "pickupAddress"),
                    "dropOffAddress", errandAddress(c.user(), draft, "dropOffAddress"), "expenseInfo", charges, "tipsList", tips,
                    "remarkInfo", obj("remark", draft.has("userRemark") ? str(draft, "userRemark") : null, "remarkHint", "Notes for the courier",
                            "remarkInputInfo", obj("inputHint", "Notes for the courier", "maxLength", 100, "quickTags", gson.toJsonTree(BackendStore.ERRAND_NOTE_TAGS))),
                    "totalPrice", obj("unit", store.currency, "price", BackendStore.money(fee[0] + fee[1]), "desc", item == null ? null : str(item, "itemWeight") + " kg"),
                    "itemInfo", obj("defaultSelected", item == null ? null : obj("content", str(item, "itemType")), "itemTypes", types,
                            "itemWeight", obj("minRange", 1, "maxRange", 20, "weightUnit", "kg", "selected", item == null ? 1 : item.get("itemWeight").getAsInt())),
                    "pickupTimes", errandPickupTimes(BackendStore.errandPickupAt(draft)));
        });
        // the restaurant's vouchers confirm order may take, usable once the cart reaches their minimum spend
        on("/api/orderservice/public/place/order/merchantCouponList", c -> {
            BackendStore.Cart cart = store.cart(c.user(), c.get("cart_id"));
            List<String> usable = usableVouchers(cart);
            JsonArray list = new JsonArray();
            for (JsonObject v : store.restaurantVouchers(cart.restaurantId)) {
                JsonObject rule = v.deepCopy();
                rule.addProperty("description", str(rule, "title"));
                JsonObject voucher = mineCoupon(rule, false);
                voucher.addProperty("canUse", usable.contains(str(v, "id")));
                list.add(voucher);
            }
            return obj("couponList", list, "hasNext", false, "total", list.size());
        });
        // An errand's order from its quote's choices, to be paid at the cashier; then whether its payment arrived.
        on("/api/deliveryopen/public/agency/createOrder", c -> {
            BackendStore.Order o;
            try {
                o = store.createErrandOrder(c.user(), c.body);
            } catch (BackendStore.Refused passed) {
                // 9001: the pick-up time chosen has passed; the times offered now go with the refusal (the first one taken)
                if (passed.code == 9001) passed.data = obj("pickupTimes", errandPickupTimes(BackendStore.timeSlots(System.currentTimeMillis())[0]));
                throw passed;
            }
            return obj("orderSn", o.sn, "payNo", o.paymentOrderId);
        });
        on("/api/deliveryopen/public/agency/getCreateResult", c -> paidStatus(store.errandOrder(c.user(), c.get("orderSn"))));
        // The new confirm page's check of the delivery address (addressId) against where the user is (latitude/longitude; 0 and 0
        // when the app has no location): over 1 km away, no phone for the courier, no map position to deliver to.
        on("/api/search/addresses/v2/distanceCompare", c -> {
            JsonObject a = c.user().addresses.get(c.get("addressId"));
            if (a == null) throw new BackendStore.Refused(1, "address not found");
            store.restaurant(c.get("merchantId"));
            boolean located = a.has("latitude") && a.has("longitude");
            double[] at = {c.getDouble("latitude") == null ? 0 : c.getDouble("latitude"), c.getDouble("longitude") == null ? 0 : c.getDouble("longitude")};
            double km = !located || (at[0] == 0 && at[1] == 0) ? 0
                    : BackendStore.km(at, new double[]{a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble()});
            return obj("distanceMsg", km > 1 ? String.format(java.util.Locale.ROOT, "You are %.1f km from this address", km) : null,
                    "phoneMsg", str(a, "mobile") == null || str(a, "mobile").isEmpty() ? "Add a phone number the courier can call" : null,
                    "addressAccuracyMsg", located ? null : "This address has no map position: check it on the map");
        });
        // Hurrying an order along from its detail: the restaurant reminded (saying so when it was before), or, for a delivery
        // waiting for its courier, why it waits and the tip that may help.
        on("/api/orderservice/public/order/pushMerchant", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            boolean before = store.remindRestaurant(o) > 0;
            return obj("isReminded", before ? 1 : 0, "msg", str(store.restaurant(o.restaurantId), "name")
                    + (before ? " was reminded already and is preparing your order" : " has been asked to hurry with your order"));
        });
        on("/api/orderservice/public/order/pushAddTip", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            store.urgeDispatch(o);
            return obj("statusTitle", statusString(o.status), "statusDesc", "Looking for a courier near the restaurant",
                    "content", "Couriers are busy nearby. A tip makes your order more likely to be taken sooner.",
                    "btnText", "Add a tip", "addedTip", o.quote.tipCents > 0, "additionalType", "tip");
        });
        // Confirm order submitted with the restaurant's voucher package neither taken nor turned down: what the order costs
        // without it and with it bought and its voucher taken off (none offered: no data, nothing to ask)
        on("/api/orderservice/public/place/restaurant/popup", c -> {
            BackendStore.User user = c.user();
            BackendStore.Cart cart = store.cart(user, c.get("cart_id"));
            JsonObject offer = store.checkoutExtras.contains(user.id) ? voucherPackageOffer(cart) : null;
            if (offer == null) return null;
            BackendStore.Quote q = store.quote(user, cart, c.getInt("shipping_type", c.getInt("shippingType", BackendStore.DELIVERY)),
                    c.get("selected_coupon_id"), c.get("selectedMerchantCouponId"));
            long price = BackendStore.cents(str(offer, "price"));
            long discount = BackendStore.discountCents(store.vouchers.get(str(offer.getAsJsonArray("couponList").get(0).getAsJsonObject(), "id")),
                    q.subtotalCents);
            return obj("voucherSummary", obj("orderOriginPrice", BackendStore.money(q.totalCents()), "voucherPurchasePrice", BackendStore.money(price),
                    "discountPrice", BackendStore.money(discount), "orderPriceWithVoucher", BackendStore.money(q.totalCents() + price - discount)),
                    "merchantVoucherPackage", offer);
        });
        // A tip added for the courier of a delivery waiting for one: shares of the subtotal (the first chosen) or an amount
        // typed up to the subtotal; the addition is kept, to be paid as the order's patch.
        on("/api/order-center/public/orders/additionRidesFeesWindow", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            JsonArray options = new JsonArray();
            for (int i = 0; i < BackendStore.TIP_RATES.length; i++) {
                options.add(obj("price", BackendStore.money(BackendStore.tipCents(o.quote.subtotalCents, BackendStore.TIP_RATE, i, null)), "type", 1, "isSelect", i == 0));
            }
            options.add(obj("price", null, "type", 2, "isSelect", false));
            return obj("title", "Add a tip for your courier", "desc", "All of it goes to the courier who takes your order", "currency", store.currency,
                    "min", "1.00", "max", BackendStore.money(o.quote.subtotalCents), "additionRiderFeesPriceList", options, "additionType", c.get("additionalType"));
        });
        on("/api/order-center/public/orders/commitAddDeliveryReward", c -> {
            BackendStore.Order patch = store.addTopUp(c.user(), c.get("orderSn"), BackendStore.cents(c.get("deliveryRewardFee")));
            return obj("orderSn", patch.patchOf, "orderPatchSn", patch.sn, "paymentOrderId", patch.paymentOrderId);
        });
        on("/api/order-center/public/orders/closeAddDeliveryReward", c -> {
            store.topUpsDeclined.add(store.order(c.user(), c.get("orderSn")).sn);
            return null;
        });
        // A delivery its courier handed over (finished by the courier, not by the user): the user is asked whether it reached
        // them, the latest first, until they answer; the answer is kept.
        // The Orders tab's "to review" page: the user's finished orders not reviewed yet, listed as the order list lists them.
        on("/api/search/user/orders/noReview/list", c -> {
            List<BackendStore.Order> waiting = store.orders(c.user());
            waiting.removeIf(o -> o.status != BackendStore.COMPLETED || store.reviewed(o.sn));
            return orderRows(waiting, c);
        });
        on("/api/dispatchercenter/public/getTheMeal", c -> {
            for (BackendStore.Order o : store.orders(c.user())) {
                if (o.shippingType != BackendStore.DELIVERY || o.status != BackendStore.COMPLETED || o.mealReceived != null) continue;
                JsonObject r = store.restaurant(o.restaurantId);
                return obj("orderSn", o.sn, "restaurantName", str(r, "name"), "picUrl", str(r, "photo"), "title", "Did you get your order?",
                        "content", "Your courier handed over your order from " + str(r, "name") + ".", "leftButton", "Yes, I got it",
                        "rightButton", "No, it didn't come");
            }
            return null;
        });
        on("/api/dispatchercenter/public/getTheMealResult", c -> {
            store.order(c.user(), c.get("orderSn")).mealReceived = Boolean.valueOf(c.get("received"));
            return null;
        });
        // The restaurants the user bought from: the Orders tab's strip, and its page (paged, with the dishes bought there).
        on("/api/search/user/orders/bought/top", c -> boughtStores(c.user()));
        on("/api/search/user/orders/bought/list", c -> {
            JsonArray all = boughtStores(c.user());
            int page = Math.max(1, c.getInt("pageNum", c.getInt("page", 1)));
            JsonArray list = new JsonArray();
            page(all.asList(), page).forEach(list::add);
            return obj("hasNext", all.size() > page * PAGE_SIZE, "restaurantList", list, "sessionId", "bought");
        });
        on("/api/order-center/public/orders/contactInfoCanChange", c -> {
            if (!contactChangeable(store.order(c.user(), c.get("orderSn")))) throw new BackendStore.Refused(1909, "The contact can no longer be changed");
            return null;
        });
        // An order's patch waiting for payment (a tip top-up): what the cashier is opened with; once paid, what it cost.
        on("/api/order-center/public/orders/makeUpPriceDifference", c -> {
            BackendStore.Order patch = store.waitingTopUp(store.order(c.user(), c.get("orderSn")));
            if (patch == null) throw new BackendStore.Refused(1, "Nothing is left to pay for this order");
            return obj("paymentOrderId", patch.paymentOrderId, "orderPatchSn", patch.sn, "orderSn", patch.patchOf);
        });
        on("/api/order-center/public/orders/checkOrderPatchPaidStatus", c -> {
            BackendStore.Order patch = store.topUpPatches.get(c.get("orderPatchSn"));
            if (patch == null || !patch.patchOf.equals(store.order(c.user(), c.get("orderSn")).sn)) throw new BackendStore.Refused(1, "no such patch");
            return obj("isPrime", false, "orderCompletedInfo", patch.status == BackendStore.UNPAID ? null
                    : obj("price", BackendStore.money(patch.quote.tipCents), "priceUnit", store.currency));
        });
        // The contact page's save: the pick-up's new contact (the number's digits, as the page shows it formatted), which its
        // detail then shows.
        on("/api/order-center/public/orders/contactInfoChange", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            if (!contactChangeable(o)) throw new BackendStore.Refused(1909, "The contact can no longer be changed");
            o.contact = obj("contactName", c.get("name"), "mobile", c.get("mobile").replaceAll("\\D", ""), "countryName", c.get("mobileCountryName"),
                    "countryCode", "+" + c.get("mobileCountryCode"));
            return null;
        });
        // The cancel page: what the cancel refunds, the reasons to choose from (seed.json's orderCancelReasons), where a card
        // payment may go back to, and the restaurant to call first about a paid order.
        on("/api/order-center/public/orders/orderPriceCanBeRefund", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            boolean paid = o.status == BackendStore.PAID;
            return obj("orderSn", o.sn, "price", BackendStore.money(paid ? o.quote.totalCents() : 0),
                    "items", store.seed.get("orderCancelReasons").deepCopy(),
                    "refundableAccountDto", paid && !"wallet".equalsIgnoreCase(o.paymentType) ? refundAccounts() : null,
                    "statusInfo", paid ? orderName(o) + " may have started on it: you can call the restaurant first." : null,
                    "canContactMerchant", paid, "merchantPhone", str(store.restaurant(o.restaurantId), "phone"));
        });
        // The errand landing page's point (where the user is, the map's centre, or an address picked: addressId): a picked
        // address as the user saved it, with its contact; any other point as seed.json's place within 1 km, else its city.
        on("/api/deliveryopen/public/unauth/agency/mapGeo", c -> {
            JsonObject a = c.get("addressId") == null ? null : c.user().addresses.get(c.get("addressId"));
            if (a != null) return obj("geoAddress", obj("addressId", c.get("addressId"), "lat", a.get("latitude"), "lng", a.get("longitude"),
                    "fullAddress", str(a, a.has("business_address") ? "business_address" : "full_address"), "contact", str(a, "name") + " " + str(a, "mobile")));
            double[] at = {c.getDouble("lat"), c.getDouble("lng")};
            JsonObject near = null;
            double km = Double.MAX_VALUE;
            for (JsonElement e : store.seed.getAsJsonArray("places")) {
                JsonObject p = e.getAsJsonObject();
                double d = BackendStore.km(new double[]{p.get("lat").getAsDouble(), p.get("lon").getAsDouble()}, at);
                if (d < km) { near = p; km = d; }
            }
            JsonObject city = store.nearestCity(at[0], at[1]);
            return obj("geoAddress", obj("lat", at[0], "lng", at[1], "fullAddress", km <= 1 ? str(near, "fullAddress") : str(city, "city") + ", " + str(city, "state")));
        });
    }

    /** What a cashier payment (its txnNo) pays for: a package, voucher pack or membership, else a top-up, else an order;
     *  whose it is, whether it is still unpaid and its amount. */
    private final class Paying {
        final BackendStore.PackagePurchase bought;
        final BackendStore.Recharge topUp;
        final BackendStore.Order order;
        final String userId;
        final boolean unpaid;
        final long totalCents;

        Paying(String txn) {
            bought = store.purchaseByPayment(txn);
            topUp = bought == null ? store.recharges.get(txn) : null;
            order = bought == null && topUp == null ? store.payment(txn) : null;
            userId = bought != null ? bought.userId : topUp != null ? topUp.userId : order.userId;
            unpaid = bought != null ? !bought.paid : topUp != null ? !topUp.paid : order.status == BackendStore.UNPAID;
            totalCents = bought != null ? bought.amountCents : topUp != null ? topUp.amountCents : order.quote.totalCents();
        }
    }

    /** One page (the call's pageNum) of orders as the order lists read them. */
    JsonObject orderRows(List<BackendStore.Order> all, Call c) {
        int page = Math.max(1, c.getInt("pageNum", c.getInt("page", 1)));
        JsonArray rows = new JsonArray();
        for (BackendStore.Order o : page(all, page)) {
            // businessType 1: a takeout order, 4 an errand, the kinds the app's order list reads into OrderListTakeOutModel.
            JsonObject info = orderInfo(o);
            // its dishes, which its card lists (one dish: its own row)
            JsonArray goods = new JsonArray();
            o.items.forEach((id, count) -> goods.add(obj("id", id, "goodsId", id, "name", str(store.goods.get(id), "name"),
                    "price", BackendStore.money(store.goods.get(id).get("priceCents").getAsLong()), "photo", str(store.goods.get(id), "photo"),
                    "currency", store.currency, "count", String.valueOf(count))));
            info.add("goodsList", goods);
            rows.add(obj("businessType", o.errand == null ? 1 : 4, "orderInfo", info));
        }
        return obj("hasNext", all.size() > page * PAGE_SIZE, "rows", rows);
    }

    /** Whether an order's payment arrived: what the pay-success screen shows of it, none while unpaid or cancelled. */
    JsonObject paidStatus(BackendStore.Order o) {
        if (o.status == BackendStore.UNPAID || o.status == BackendStore.CANCELLED) return obj("isPrime", false, "orderCompletedInfo", null);
        return obj("isPrime", false, "orderCompletedInfo", obj("price", BackendStore.money(o.quote.totalCents()),
                "priceUnit", store.currency, "shippingType", o.shippingType, "restaurantId", o.restaurantId, "payType", o.paymentType,
                // the code the courier will ask for at the door (the detail shows it too)
                "confirmationCode", BackendStore.pinCode(o) == null ? null : obj("code", BackendStore.pinCode(o), "isHideCode", false)));
    }

    /** The ids of the cart's restaurant's vouchers that its subtotal reaches. */
    List<String> usableVouchers(BackendStore.Cart cart) {
        long subtotal = store.subtotalCents(cart.items);
        List<String> ids = new java.util.ArrayList<>();
        for (JsonObject v : store.restaurantVouchers(cart.restaurantId)) {
            if (BackendStore.discountCents(v, subtotal) > 0) ids.add(str(v, "id"));
        }
        return ids;
    }

    /** What the restaurant may do when a dish is out of stock (value, text). */
    static final String[][] OUT_OF_STOCK = {{"1", "Remove it and go on"}, {"2", "Call me"}, {"3", "Cancel the order"}};

    /** The out-of-stock choices offered, the one the request holds selected, else the first (the old confirm page shows its
     * card only with one selected). */
    static JsonObject outOfStockChoice(String chosen) {
        JsonArray options = new JsonArray();
        if (chosen == null || chosen.isEmpty()) chosen = OUT_OF_STOCK[0][0];
        String desc = null;
        for (String[] o : OUT_OF_STOCK) {
            options.add(obj("value", o[0], "text", o[1]));
            if (o[0].equals(chosen)) desc = o[1];
        }
        return obj("title", "If a dish is out of stock", "desc", desc, "selectedValue", chosen, "outOfStockInfo", options);
    }

    /** Tableware: none (0) or 1 to 3 sets; the request's choice, else the one the user asked to keep, else none. A choice sent
     * with tableware_remember 1 is kept for the user's next orders. */
    JsonObject tablewareChoice(BackendStore.User user, int asked, int remember) {
        if (asked >= 0 && remember == 1) store.tablewareKept.put(user.id, asked);
        int chosen = asked >= 0 ? asked : store.tablewareKept.getOrDefault(user.id, 0);
        JsonArray list = new JsonArray();
        for (int n = 0; n <= 3; n++) list.add(obj("value", n, "text", n == 0 ? "No tableware" : n + (n == 1 ? " set" : " sets"),
                "bottomTips", "Remember my choice"));
        return obj("title", "Tableware", "choose_value", chosen, "choose_title", str(list.get(chosen).getAsJsonObject(), "text"),
                "tableware_remember", store.tablewareKept.containsKey(user.id) ? 1 : 0,
                "tableware_info", obj("title", "Tableware", "sub_title", "Only what you need", "list", list));
    }

    /** The coupon package of no restaurant that confirm order offers with the order; selected once the cart took it. */
    JsonObject packageOffer(BackendStore.Cart cart) {
        for (JsonElement e : store.seed.getAsJsonArray("couponPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("restaurantId")) continue;
            return obj("packageId", str(p, "id"), "packageTitle", str(p, "title"), "price", BackendStore.money(p.get("priceCents").getAsLong()),
                    "packageDes", p.getAsJsonArray("coupons").size() + " coupons", "selected", store.cartExtras.get(cart.id).contains(str(p, "id")));
        }
        return null;
    }

    /** The super coupon packages (seed.json's couponPackages marked superCoupon), bought with the order as the coupon package
     *  is (its id sent as coupon_package_id); null when there is none. */
    JsonObject superPackOffer(BackendStore.Cart cart) {
        JsonArray packages = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("couponPackages")) {
            JsonObject p = e.getAsJsonObject();
            if (!p.has("superCoupon")) continue;
            JsonObject coupon = store.coupons.get(p.getAsJsonArray("coupons").get(0).getAsString());
            packages.add(obj("packageId", str(p, "id"), "superCouponPackage", 1, "currency", store.currency, "title", str(p, "title"),
                    "rule", "Minimum spend " + BackendStore.money(coupon.get("minSpendCents").getAsLong()), "desc", str(coupon, "description"),
                    "fixed", BackendStore.money(coupon.get("fixedCents").getAsLong()), "quantity", p.getAsJsonArray("coupons").size(),
                    "price", BackendStore.money(p.get("priceCents").getAsLong()), "selected", store.cartExtras.get(cart.id).contains(str(p, "id"))));
        }
        return packages.size() == 0 ? null : obj("title", "Super coupons", "rule", "Each grows at a restaurant you choose", "packages", packages);
    }

    /** The cart's restaurant's voucher package, its vouchers in the coupon form confirm order takes; null when it has none. */
    JsonObject voucherPackageOffer(BackendStore.Cart cart) {
        for (JsonObject p : store.voucherPackages(cart.restaurantId)) {
            JsonObject offer = voucherPackage(p);
            JsonArray vouchers = new JsonArray();
            for (JsonElement id : p.getAsJsonArray("coupons")) {
                JsonObject rule = store.vouchers.get(id.getAsString()).deepCopy();
                rule.addProperty("description", str(rule, "title"));
                vouchers.add(mineCoupon(rule, false));
            }
            offer.add("couponList", vouchers);
            offer.addProperty("originPrice", str(offer, "price"));
            return offer;
        }
        return null;
    }

    /** The monthly membership plan, offered to a user who isn't a member; selected once the cart took it. */
    JsonObject vipOffer(BackendStore.User user, BackendStore.Cart cart) {
        BackendStore.Membership m = store.memberships.get(user.id);
        if (m != null && m.expiresAt > store.now()) return null;
        JsonObject plan = store.vipPlan("MONTH");
        JsonArray prices = new JsonArray();
        prices.add(obj("isSelected", store.cartExtras.get(cart.id).contains("MONTH"), "title", str(plan, "title"),
                "price", BackendStore.money(plan.get("priceCents").getAsLong()),
                "primePrice", store.currency + BackendStore.money(plan.get("priceCents").getAsLong()), "primeType", "MONTH"));
        // what the members' coupons would take off this cart, the old page's bottom card's line (nothing: no card)
        long saved = 0;
        for (JsonObject coupon : store.coupons.values()) {
            if (coupon.has("members") && coupon.get("members").getAsBoolean()) saved = Math.max(saved, BackendStore.discountCents(coupon, store.subtotalCents(cart.items)));
        }
        return obj("isShowBuyPrimeCard", true, "vipConfigPriceInfo", obj("configId", "MONTH", "vipConfigPrices", prices),
                "vipCardDiscountTip", saved == 0 ? null : "Members save " + store.currency + " " + BackendStore.money(saved) + " on this order");
    }

    /** The restaurant's deal dishes as group-purchase deals, with how many of each the cart took; null when it has none. */
    JsonObject dealsOffer(BackendStore.Cart cart) {
        JsonArray list = new JsonArray();
        for (JsonObject g : store.deals(cart.restaurantId)) {
            list.add(obj("groupMerchantId", cart.restaurantId, "merchantName", str(store.restaurant(cart.restaurantId), "name"),
                    "id", str(g, "id"), "title", str(g, "name"), "price", BackendStore.money(g.get("dealPriceCents").getAsLong()),
                    "originPrice", BackendStore.money(g.get("priceCents").getAsLong()),
                    "count", store.cartDeals.get(cart.id).getOrDefault(str(g, "id"), 0), "limit", 5));
        }
        return list.size() == 0 ? null : obj("goodsList", list);
    }

    /** The errand's pick-up times offered now (today's half hours), the one at this time selected and described. */
    static JsonObject errandPickupTimes(long at) {
        JsonArray times = new JsonArray();
        for (long start : BackendStore.timeSlots(System.currentTimeMillis())) {
            times.add(obj("time", String.format("%tR", start), "pickupTime", String.valueOf(start), "isSelected", start == at));
        }
        JsonArray days = new JsonArray();
        days.add(obj("day", "Today", "isSelected", true, "timeList", times));
        return obj("defaultSelected", obj("pickupTimeDesc", String.format("Pick-up %tR", at),
                "deliveryTimeDesc", String.format("Delivered by %tR", at + BackendStore.SLOT_MILLIS)), "dayList", days);
    }

    /** An errand's address as its quote answers it; one of the user's saved addresses with its contact. */
    static JsonObject errandAddress(BackendStore.User user, JsonObject body, String name) {
        if (!body.has(name) || !body.get(name).isJsonObject()) return null;
        JsonObject a = body.getAsJsonObject(name);
        JsonObject saved = str(a, "addressId") == null ? null : user.addresses.get(str(a, "addressId"));
        return obj("addressId", str(a, "addressId"), "lat", a.get("lat"), "lng", a.get("lng"), "fullAddress", str(a, "address"),
                "contact", saved == null ? null : str(saved, "name") + " " + str(saved, "mobile"));
    }

    // ---- cashier: the methods an order's payment may take, and a payment that stays unpaid ----

    /** The methods the cashier offers (row type 1: one account; 4: disabled); the wallet only while the balance covers the amount. */
    static final String[][] CASHIER_METHODS = {{"CARD", "Credit card"}, {"ALIPAY", "Alipay"}, {"WECHAT", "WeChat Pay"}, {"GOOGLE_PAY", "Google Pay"},
            {"UNIONPAY", "UnionPay"}};
    /** The gateway (pmcCode) and its business code that take each cashier method. */
    static final Map<String, String[]> PAY_GATEWAYS = Map.of("ALIPAY", new String[]{"AIRWALLEX", "ALIPAY_APP"},
            "WECHAT", new String[]{"", "H5"}, "GOOGLE_PAY", new String[]{"ADYEN", "GOOGLEPAY_APP"},
            "UNIONPAY", new String[]{"IOT", "UPI_APP"}); // UnionPay, taken by IOT's web page

    // ---- market, member restaurants, super coupons, order recommendations, shares ----

    void routeMarketing() {
        // The super coupon landing's coupons: the user's unused super coupons (those of seed.json's superCoupon packs),
        // a swelling one with what it swells to and whether it has; none before login.
        on("/api/couponservice/public/super/coupon/list", c -> {
            JsonArray list = new JsonArray();
            BackendStore.User user = c.idToken == null || c.idToken.isEmpty() ? null : c.user();
            for (String id : superCoupons()) {
                if (user == null) break;
                JsonObject rule = store.coupons.get(id);
                if (!Boolean.FALSE.equals(user.coupons.get(id)) || BackendStore.couponEnds(user, rule) <= store.now()) continue;
                JsonObject coupon = mineCoupon(rule, false);
                coupon.add("couponItemType", obj("superCouponType", rule.has("swellToCents") ? "UPGRADE" : "COMMON"));
                JsonObject card = coupon.getAsJsonObject("card");
                card.addProperty("ruleString", "Minimum spend " + BackendStore.money(rule.get("minSpendCents").getAsLong()));
                if (rule.has("swellToCents")) card.add("upgradeCoupon", obj("highestUpgradeAmount",
                        BackendStore.money(rule.get("swellToCents").getAsLong()), "isUpgraded", user.swelled.containsKey(id)));
                list.add(coupon);
            }
            return obj("total", list.size(), "couponList", list);
        });
        // Its restaurant tabs: one for each kind of super coupon the packs hold (COMMON, or UPGRADE for a swelling one).
        on("/api/search/restaurants/superCoupon/select", c -> {
            java.util.Set<String> types = new java.util.LinkedHashSet<>();
            for (String id : superCoupons()) types.add(store.coupons.get(id).has("swellToCents") ? "UPGRADE" : "COMMON");
            JsonArray tabs = new JsonArray();
            types.forEach(type -> tabs.add(obj("name", "UPGRADE".equals(type) ? "Swelling coupons" : "Super coupons", "type", type)));
            return tabs;
        });
        // Member restaurants: the city's restaurants seed.json's memberDeals name, narrowed to the deal ticked (its tag).
        on("/api/search/restaurants/member/screening/v2", c -> {
            JsonArray tags = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("memberDeals")) {
                JsonObject deal = e.getAsJsonObject();
                tags.add(obj("id", str(deal, "id"), "name", str(deal, "name"), "selected", str(deal, "id").equals(c.get("tagId"))));
            }
            return obj("tags", tags);
        });
        on("/api/search/restaurants/member/list/v1", c -> {
            JsonObject page = restaurantRows(c, memberRestaurants(c));
            JsonArray blocks = new JsonArray();
            page.getAsJsonArray("restaurantList").forEach(row -> blocks.add(obj("type", "normal", "dataModule", obj("restaurant", row))));
            return obj("hasNext", page.get("hasNext"), "sessionId", page.get("sessionId"), "blocks", blocks);
        });
        on("/api/search/restaurants/member/mini/list/v1", c -> restaurantRows(c, memberRestaurants(c)));
        // The market home's blocks: seed.json's marketActivities of the market, each in its block (sideslip: a strip of
        // its dishes; chunk: two a row; banner: its photo), its landing (loading) paging its dishes; its menu
        // categories with their dishes (custom) and its best sellers, the dishes its paid orders hold most of (hot).
        on("/api/search/block/sideslip", c -> {
            for (JsonObject a : marketActivities(c.get("restaurantId"), "sideslip")) {
                JsonArray goods = activityGoods(a);
                JsonArray strip = new JsonArray();
                for (int i = 0; i < Math.min(goods.size(), PAGE_SIZE); i++) strip.add(goods.get(i));
                return obj("title", str(a, "title"), "subTitle", str(a, "subTitle"), "activityId", str(a, "id"), "type", "activity",
                        "isMore", goods.size() > PAGE_SIZE, "goodsList", strip);
            }
            return null;
        });
        on("/api/search/block/chunk", c -> {
            List<JsonObject> chunks = marketActivities(c.get("restaurantId"), "chunk");
            JsonArray rows = new JsonArray();
            java.util.function.Function<JsonObject, JsonObject> side = a -> obj("activityId", str(a, "id"), "type", "activity",
                    "title", str(a, "title"), "goodsMarketInfoDtos", activityGoods(a));
            for (int i = 0; i + 1 < chunks.size(); i += 2) rows.add(obj("leftActivity", side.apply(chunks.get(i)), "rightActivity", side.apply(chunks.get(i + 1))));
            return rows;
        });
        on("/api/search/block/banner", c -> {
            JsonArray banners = new JsonArray();
            for (JsonObject a : marketActivities(c.get("restaurantId"), "banner")) {
                banners.add(obj("photo", str(a, "photo"), "activityId", str(a, "id"), "type", "activity", "link", ""));
            }
            return obj("banner", banners, "autoPlayInterval", 3000);
        });
        on("/api/search/block/loading", c -> {
            JsonObject activity = null;
            for (JsonElement e : store.seed.getAsJsonArray("marketActivities")) {
                if (str(e.getAsJsonObject(), "id").equals(c.get("activityId"))) activity = e.getAsJsonObject();
            }
            if (activity == null) throw new BackendStore.Refused(1, "activity not found");
            JsonArray all = activityGoods(activity);
            // A session of this list is "landing:" and the offset of the next page; any other starts at the first page.
            String session = c.get("sessionId");
            int from = session == null || !session.startsWith("landing:") ? 0 : Math.min(all.size(), Integer.parseInt(session.substring(8)));
            int to = Math.min(all.size(), from + c.getInt("searchSize", PAGE_SIZE));
            JsonArray list = new JsonArray();
            for (int i = from; i < to; i++) list.add(all.get(i));
            return obj("title", str(activity, "title"), "subTitle", str(activity, "subTitle"), "sessionId", "landing:" + to,
                    "hasNext", to < all.size(), "sorts", c.get("sorts"), "list", list);
        });
        on("/api/search/block/custom", c -> {
            JsonObject r = store.restaurant(c.get("restaurantId"));
            JsonArray list = new JsonArray();
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                JsonObject category = ce.getAsJsonObject();
                list.add(obj("title", str(category, "name"), "categoryId", str(category, "id"), "categoryName", str(category, "name"),
                        "goodsList", goodsItems(r, str(category, "id"))));
            }
            return list;
        });
        on("/api/search/block/hot", c -> {
            String rid = store.restaurant(c.get("restaurantId")).get("id").getAsString();
            Map<String, Integer> sold = new LinkedHashMap<>();
            synchronized (store) {
                for (BackendStore.Order o : store.orders.values()) {
                    if (o.restaurantId.equals(rid) && o.status != BackendStore.UNPAID && o.status != BackendStore.CANCELLED) o.items.forEach((id, n) -> sold.merge(id, n, Integer::sum));
                }
            }
            List<String> ids = new ArrayList<>(sold.keySet());
            ids.sort(java.util.Comparator.comparingInt(id -> -sold.get(id)));
            JsonArray goods = new JsonArray();
            for (String id : ids.subList(0, Math.min(ids.size(), PAGE_SIZE))) {
                JsonObject g = store.goods.get(id), row = goodsItem(g, store.goodsCategory.get(id), rid);
                // the page prices a row at its activity price, else its dash price, else its price: a dish on a deal at its
                // deal price over its menu price struck through, another at its price
                row.addProperty("dashPrice", g.has("dealPriceCents") ? BackendStore.money(g.get("priceCents").getAsLong()) : "");
                if (g.has("dealPriceCents")) row.add("goodsIdentity", obj("activityInfo", obj("activityPrice", BackendStore.money(g.get("dealPriceCents").getAsLong()))));
                goods.add(row);
            }
            return obj("title", "Best sellers", "goodsList", goods);
        });
        // A paid order's recommendations: the open restaurants of its city nearest to its restaurant; their landing pages
        // them, the one tapped (topShopId) first.
        on("/api/search/order/recommend", c -> {
            JsonArray shops = openNear(store.order(c.user(), c.get("sn")).restaurantId);
            return obj("type", "again_recommend_rest", "more", shops.size() == 0 ? null : obj("title", "More"), "shops", shops);
        });
        on("/api/search/order/recommend/land", c -> {
            JsonObject page = restaurantRows(c, pursuitRestaurants(c));
            return obj("hasNext", page.get("hasNext"), "sessionId", page.get("sessionId"), "restaurantItems", page.get("restaurantList"));
        });
        on("/api/search/order/recommend/land/v2", c -> restaurantRows(c, pursuitRestaurants(c)));
        // Shares: a restaurant's (the market's) web page, and an activity's page (105: a friend paying the order).
        on("/api/smart/marketing/app/public/share/merchant", c -> {
            JsonObject r = store.restaurant(c.get("merchantId"));
            String url = "https://www.foodapp.example/restaurant/" + str(r, "id");
            return obj("url", url, "types", "copy|sms|more", "title", str(r, "name"), "message", str(r, "notice"),
                    "sharePhoto", str(r, "photo"), "smsContent", str(r, "name") + " " + url);
        });
        // A dish's share (its page's share icon): the dish on its restaurant's web page.
        on("/api/smart/marketing/app/public/share/product", c -> {
            JsonObject g = c.get("productId") == null ? null : store.goods.get(c.get("productId"));
            if (g == null) throw new BackendStore.Refused(1, "dish not found");
            JsonObject r = store.restaurant(store.goodsRestaurant.get(str(g, "id")));
            String url = "https://www.foodapp.example/restaurant/" + str(r, "id") + "?goodid=" + str(g, "id");
            return obj("url", url, "types", "poster|copy|sms|more", "title", str(g, "name"), "message", str(r, "name"),
                    "sharePhoto", str(g, "photo"), "smsContent", str(g, "name") + " " + url);
        });
        on("/api/smart/marketing/app/public/share/activity", c -> {
            String type = c.get("activityType");
            String url = "https://www.foodapp.example/share/" + type + (c.get("id") == null ? "" : "/" + c.get("id"));
            String title = "105".equals(type) ? "Help me pay my order from " + str(store.restaurant(store.order(c.user(), c.get("id")).restaurantId), "name")
                    : "101".equals(type) ? "Join my group delivery" : "Fan deals";
            return obj("url", url, "types", "copy|sms|more", "title", title, "smsContent", title + " " + url);
        });
        // My Coupons' reminder: what the user's unused coupons ending within a day take off (the fixed ones), none without.
        on("/api/couponservice/public/myCouponExpireInfo", c -> {
            BackendStore.User user = c.user();
            long cents = 0;
            for (Map.Entry<String, Boolean> e : user.coupons.entrySet()) {
                JsonObject rule = store.coupons.get(e.getKey());
                long ends = BackendStore.couponEnds(user, rule);
                if (!e.getValue() && rule.has("fixedCents") && ends > store.now() && ends <= store.now() + 86_400_000L) cents += rule.get("fixedCents").getAsLong();
            }
            return obj("currency", store.currency, "todayExpireAmount", cents == 0 ? null : BackendStore.money(cents));
        });
        // A restaurant's offers let a member take a members' coupon (claimType 1), once.
        on("/api/couponservice/public/user/claim", c -> {
            store.claimMembersCoupon(c.user(), c.get("cardId"));
            return obj("couponId", c.get("cardId"), "typeName", null);
        });
        // What the seed holds none of: the Orders tab's banner, the pay-success popups (red packets, the review prompt),
        // the Chinese home's new-user red packets.
        on("/api/smart/marketing/app/order/list/getBanner", c -> null);
        on("/api/smart/marketing/app/popup", c -> null);
        on("/api/smart/marketing/app/popup/evaluate/isPopup", c -> null);
        // The main screen's and search results' drop-down popup: none, an answer without an id (not shown, not asked again),
        // unless a test sets one.
        on("/api/smart/marketing/app/public/dropdown/getPopupV2", c -> store.dropDownPopup);
        on("/api/smart/marketing/app/public/register/inviteOrder", c -> null);
        // Reports: leaving the recommendations' landing, keeping the membership from the cancel dialog.
        on("/api/dispatchercenter/public/user/append/operatelog", c -> null);
        on("/api/membership/public/subscribe/event", c -> null);
    }

    /** The coupons of seed.json's super coupon packs (superCoupon). */
    java.util.Set<String> superCoupons() {
        java.util.Set<String> ids = new java.util.LinkedHashSet<>();
        for (JsonElement e : store.seed.getAsJsonArray("couponPackages")) {
            if (e.getAsJsonObject().has("superCoupon")) e.getAsJsonObject().getAsJsonArray("coupons").forEach(id -> ids.add(id.getAsString()));
        }
        return ids;
    }

    /** The request city's restaurants that seed.json's memberDeals name: those of the deals ticked (filter code "deals"), else of all. */
    List<JsonObject> memberRestaurants(Call c) {
        java.util.Set<String> ticked = new java.util.HashSet<>();
        JsonElement items = c.body.get("items");
        if (items != null && items.isJsonArray()) for (JsonElement e : items.getAsJsonArray()) {
            if ("deals".equals(str(e.getAsJsonObject(), "code"))) e.getAsJsonObject().getAsJsonArray("ids").forEach(id -> ticked.add(id.getAsString()));
        }
        java.util.Set<String> ids = new java.util.HashSet<>();
        for (JsonElement e : store.seed.getAsJsonArray("memberDeals")) {
            if (ticked.isEmpty() || ticked.contains(str(e.getAsJsonObject(), "id"))) e.getAsJsonObject().getAsJsonArray("restaurants").forEach(id -> ids.add(id.getAsString()));
        }
        List<JsonObject> found = store.findRestaurants(str(cityOf(c), "cityId"), null);
        found.removeIf(r -> !ids.contains(str(r, "id")));
        return found;
    }

    /** The restaurants recommended after the request's order (sn): the open ones nearest to its restaurant, topShopId first. */
    List<JsonObject> pursuitRestaurants(Call c) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement row : openNear(store.order(c.user(), c.get("sn")).restaurantId)) {
            JsonObject r = store.restaurant(str(row.getAsJsonObject(), "restaurantId"));
            if (str(r, "id").equals(c.get("topShopId"))) found.add(0, r);
            else found.add(r);
        }
        return found;
    }

    /** The items of a page (from 1, PAGE_SIZE each) of a list. */
    static <T> List<T> page(List<T> all, int page) {
        return all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE));
    }

    /** A page (the request's, from 1) of restaurants as list rows (restaurantList), and whether more follow. */
    JsonObject restaurantRows(Call c, List<JsonObject> found) {
        int page = Math.max(1, c.getInt("page", 1));
        JsonArray rows = new JsonArray();
        page(found, page).forEach(r -> rows.add(restaurantItem(r)));
        return obj("hasNext", found.size() > page * PAGE_SIZE, "sessionId", c.get("sessionId"), "restaurantList", rows);
    }

    /** seed.json's marketActivities of a market placed in a block. */
    List<JsonObject> marketActivities(String restaurantId, String block) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("marketActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "restaurantId").equals(restaurantId) && str(a, "block").equals(block)) found.add(a);
        }
        return found;
    }

    /** A market activity's dishes, as the goods lists show them. */
    JsonArray activityGoods(JsonObject activity) {
        JsonArray goods = new JsonArray();
        for (JsonElement id : activity.getAsJsonArray("goodsIds")) {
            goods.add(goodsItem(store.goods.get(id.getAsString()), store.goodsCategory.get(id.getAsString()), str(activity, "restaurantId")));
        }
        return goods;
    }

    void routeCashier() {
        on("/api/tradeservice/v5/cashier/sessions", c -> {
            BackendStore.PackagePurchase bought = store.purchaseByPayment(c.get("txnNo")); // a coupon or voucher package
            BackendStore.Recharge topUp = bought == null ? store.recharges.get(c.get("txnNo")) : null; // a wallet top-up
            BackendStore.Order o = bought == null && topUp == null ? store.payment(c.get("txnNo")) : null;
            long total = bought != null ? bought.amountCents : topUp != null ? topUp.amountCents : o.quote.totalCents();
            boolean unpaid = bought != null ? !bought.paid : topUp != null ? !topUp.paid : o.status == BackendStore.UNPAID;
            JsonArray methods = new JsonArray();
            long balance = store.usersById.get(bought != null ? bought.userId : topUp != null ? topUp.userId : o.userId).balanceCents;
            methods.add(obj("bizNo", "WALLET", "displayName", "Wallet", "payAmount", total, "disable", balance < total,
                    "viewType", balance < total ? 4 : 1,
                    "disableReason", balance < total ? "Balance " + BackendStore.money(balance) + " is not enough" : null));
            for (String[] m : CASHIER_METHODS) methods.add(obj("bizNo", m[0], "displayName", m[1], "payAmount", total, "viewType", 1));
            return obj("pageTitle", "Cashier", "buttonContent", "Pay " + store.currency + " " + BackendStore.money(total),
                    "gatewayMethods", methods, "order", obj("txnNo", c.get("txnNo"), "orderAmount", total,
                            "currency", store.currency, "status", unpaid ? "INIT" : "SUCCESS"));
        });
        on("/api/tradeservice/v1/cashier/sessions/pay", c -> {
            String txn = c.get("txnNo");
            Paying paying = new Paying(txn);
            BackendStore.PackagePurchase bought = paying.bought;
            BackendStore.Recharge topUp = paying.topUp;
            BackendStore.Order o = paying.order;
            String userId = paying.userId;
            boolean unpaid = paying.unpaid;
            JsonArray chosen = c.body.getAsJsonArray("paymentMethods");
            String bizNo = chosen == null || chosen.size() == 0 ? null : str(chosen.get(0).getAsJsonObject(), "bizNo");
            if (o != null) o.paidWith = bizNo;
            store.paidWith(store.usersById.get(userId), bizNo);
            if ("WALLET".equals(bizNo)) {
                // the wallet pays from the balance at once, through the app's own balance channel (a top-up not from itself)
                if (topUp != null) throw new BackendStore.Refused(1, "a top-up can't be paid from the wallet");
                if (bought != null) store.payFromBalance(bought);
                else store.payFromBalance(o);
                return obj("txnNo", txn, "bizNo", "BALANCE_APP", "pmcCode", "BALANCE", "btTxnNo", "BT-" + txn,
                        "status", "SUCCESS");
            }
            JsonElement auth = c.body.get("riskAuthInfo");
            if ("CARD".equals(bizNo) && auth != null && auth.isJsonObject() && "CVC_SOURCE".equals(str(auth.getAsJsonObject(), "payAuthType"))) {
                // the security code confirmed: the card's gateway (Adyen) takes the charge, which stays in progress until it arrives
                return obj("txnNo", txn, "bizNo", "CARD_APP", "pmcCode", "ADYEN", "btTxnNo", "BT-" + txn,
                        "payData", obj("isSucceed", true), "status", unpaid ? "PROCESSING" : "SUCCESS");
            }
            if ("CARD".equals(bizNo)) {
                // a card payment is confirmed with the security code of the user's saved card first
                String card = store.savedCards.getOrDefault(userId, Map.of()).keySet().stream().findFirst().orElse(null);
                if (card == null) throw new BackendStore.Refused(111001, "Add a card first");
                String number = store.savedCards.get(userId).get(card); // the card's number as the card list shows it
                if (store.cardsToVerify.contains(card)) {
                    // a card awaiting verification is held first: a small charge to confirm, or a photo of the holder's ID
                    JsonArray verify = new JsonArray();
                    verify.add(obj("verificationType", "PRE_AUTH_CHARGE_SOURCE", "title", "Confirm a small charge",
                            "form", gson.toJson(obj("tips", "Enter the amount held on this card", "regExp", "^\\d+(\\.\\d{1,2})?$",
                                    "totalTimes", BackendStore.VERIFY_TIMES, "VerifiedTimes", store.verifyTries.getOrDefault(card, 0)))));
                    verify.add(obj("verificationType", "PHOTO_SOURCE", "title", "Upload your ID",
                            "form", gson.toJson(obj("title", "Photo of your ID", "tips", "The name must match the card"))));
                    BackendStore.Refused hold = new BackendStore.Refused(101001, "Verify this card");
                    hold.data = obj("txnNo", txn, "riskAuthFormInfo", obj("payAuthType", "PRE_AUTH_CHARGE_SOURCE",
                            "txnNo", txn, "authCardInfo", obj("cardNo", number, "cardNoPre", "",
                                    "msg", "Verify " + number + " before paying"),
                            "verificationList", verify));
                    throw hold;
                }
                if (store.cardsFor3ds.contains(card)) {
                    // the card's issuer asks for 3-D Secure: Adyen takes the card and hands the app its action to carry out
                    JsonObject action = obj("type", "threeDS2", "subtype", "challenge", "paymentMethodType", "scheme",
                            "paymentData", "3DS-" + txn);
                    return obj("txnNo", txn, "bizNo", "CARD_APP", "pmcCode", "ADYEN", "btTxnNo", "BT-" + txn,
                            "payData", obj("adyenEnv", "TEST", "clientKey", "test_stand_in", "urlScheme", "jalvabex",
                                    "actionData", gson.toJson(action), "isSucceed", !unpaid), "status", "PROCESSING");
                }
                BackendStore.Refused confirm = new BackendStore.Refused(101001, "Confirm the card's security code");
                confirm.data = obj("txnNo", txn, "btTxnNo", "BT-" + txn, "riskAuthFormInfo", obj(
                        "payAuthType", "CVC_SOURCE", "authCardInfo", obj("cardNo", number, "cardNoPre", "",
                                "msg", "Enter the security code of " + number),
                        "creditCardFull", obj("cardType", "Visa", "cvcLimit", 3, "cvcRegex", "^\\d{3}$")));
                throw confirm;
            }
            // the gateway that takes the chosen method, and what the app hands to that gateway's client
            String[] gateway = PAY_GATEWAYS.getOrDefault(bizNo, new String[]{null, bizNo});
            JsonObject payData = null;
            if ("AIRWALLEX".equals(gateway[0])) {
                payData = obj("params", "alipays://platformapi/startapp?saId=10000007&qrcode=" + txn,
                        "fallbackUrl", baseUrl() + "pay/alipay?txnNo=" + txn, "needCreateSubscription", 0);
            } else if ("H5".equals(gateway[1])) {
                payData = obj("checkout_url", baseUrl() + "pay/checkout?txnNo=" + txn);
            } else if ("GOOGLEPAY_APP".equals(gateway[1])) {
                JsonObject methods = obj("paymentMethods", new JsonArray());
                methods.getAsJsonArray("paymentMethods").add(obj("type", "googlepay", "name", "Google Pay"));
                long cents = paying.totalCents;
                payData = obj("adyenEnv", "TEST", "clientKey", "test_stand_in", "currency", store.currency, "amount", cents,
                        "amountDecimal", cents / 100.0, "country", "CA", "title", "Jalvabex", "paymentMethods", gson.toJson(methods));
            } else if ("UPI_APP".equals(gateway[1])) {
                payData = obj("unionpayUrl", baseUrl() + "pay/unionpay?txnNo=" + txn, "urlScheme", "jalvabex");
            }
            return obj("txnNo", txn, "bizNo", gateway[1], "pmcCode", gateway[0], "payData", payData,
                    "btTxnNo", "BT-" + txn, "status", unpaid ? "PROCESSING" : "SUCCESS");
        });
        on("/api/tradeservice/v1/cashier/sessions/status/v2", c -> {
            Paying paying = new Paying(c.get("txnNo"));
            return obj("txnNo", c.get("txnNo"), "status", paying.unpaid ? "PROCESSING" : "SUCCESS",
                    "pullSecondsTime", 1, "paidProcessingTxt", "The payment has not arrived yet",
                    "paidSuccessTxt", "Paid " + store.currency + " " + BackendStore.money(paying.totalCents));
        });
        // the wallet side of the cashier: saved cards, the card form's provider, the wallet's log
        on("/api/tradeservice/v1/wallet/payment-methods", c -> {
            BackendStore.User user = c.user();
            JsonArray cards = new JsonArray();
            store.savedCards.getOrDefault(user.id, Map.of()).forEach((id, name) -> {
                JsonArray verify = new JsonArray();
                if (store.cardsToVerify.contains(id)) {
                    verify.add(obj("verificationType", "PRE_AUTH", "title", "Verify this card", "form", gson.toJson(obj(
                            "tips", "Enter the amount held on this card", "regExp", "^\\d+(\\.\\d{1,2})?$", "totalTimes", BackendStore.VERIFY_TIMES, "VerifiedTimes", store.verifyTries.getOrDefault(id, 0)))));
                }
                cards.add(obj("cardId", id, "name", name, "type", "CARD", "cardNo", name, "cardNoPre", "", "verificationList", verify));
            });
            JsonArray wallets = new JsonArray();
            JsonArray walletCards = new JsonArray();
            walletCards.add(obj("cardId", user.id, "availBalanceTxt", store.currency + " " + BackendStore.money(user.balanceCents)));
            wallets.add(obj("accountId", user.id, "walletType", "USER", "walletName", "Wallet", "cardList", walletCards));
            JsonArray bind = new JsonArray();
            bind.add(obj("name", "Credit card", "bindType", "CARD"));
            return obj("paymentMethods", cards, "walletMethods", wallets, "bindMethods", bind);
        });
        on("/api/tradeservice/v1/wallet/cards", c -> {
            store.removeCard(c.user(), c.get("cardId"));
            return null;
        });
        on("/api/tradeservice/v1/wallet/payment-methods/card-conditions", c -> {
            JsonObject methods = obj("paymentMethods", new JsonArray());
            methods.getAsJsonArray("paymentMethods").add(obj("type", "scheme", "name", "Cards"));
            JsonObject adyen = obj("adyenEnv", "TEST", "clientKey", "test_stand_in", "configId", 1,
                    "paymentMethods", gson.toJson(methods), "urlScheme", "jalvabex");
            JsonArray countries = new JsonArray();
            for (JsonObject city : store.cities.values()) {
                String code = str(city, "countryCode");
                boolean seen = false;
                for (JsonElement e : countries) seen |= code.equals(str(e.getAsJsonObject(), "id"));
                if (seen) continue;
                // each country with its postal code's rule (seed.json's postalRules): kind, length, pattern, grouping
                JsonObject country = obj("id", code, "name", str(city, "countryName"), "checked", code.equalsIgnoreCase(c.get("countryId")));
                store.seed.getAsJsonObject("postalRules").getAsJsonObject(code).entrySet().forEach(e -> country.add(e.getKey(), e.getValue().deepCopy()));
                countries.add(country);
            }
            return obj("provider", "ADYEN", "providerData", gson.toJson(adyen), "countries", countries,
                    "requestId", "BIND-" + c.user().id);
        });
        on("/api/tradeservice/v5/cashier/payment-methods", c -> {
            // the methods an order being placed may be paid with (no amount yet): the wallet with its balance, then the
            // rest; the one offered first is the one sent with the cart's last quote, else the one last paid with
            BackendStore.User user = c.user();
            String secret = c.get("clientSecretKey");
            BackendStore.Cart cart = secret != null && secret.startsWith("CS-") ? store.carts.get(secret.substring(3)) : null;
            JsonArray methods = new JsonArray();
            methods.add(obj("bizNo", "WALLET", "displayName", "Wallet", "viewType", 1,
                    "rightTitle", store.currency + " " + BackendStore.money(user.balanceCents)));
            for (String[] m : CASHIER_METHODS) methods.add(obj("bizNo", m[0], "displayName", m[1], "viewType", 1));
            JsonObject offered = obj("gatewayMethods", methods, "countryCode", "CA");
            String last = c.get("lastSelectedBizNo") != null && !c.get("lastSelectedBizNo").isEmpty()
                    ? c.get("lastSelectedBizNo") : cart != null && cart.payType != null ? cart.payType : store.lastPayMethod(user);
            for (JsonElement m : methods) if (str(m.getAsJsonObject(), "bizNo").equals(last)) offered.add("selected", m);
            return offered;
        });
        on("/api/tradeservice/v1/cashier/auth/authorize/before", c -> {
            String card = store.cardNumbered(c.user(), c.get("cardNo"));
            if (!store.cardsToVerify.contains(card)) throw new BackendStore.Refused(1, "nothing to verify");
            return obj("authorizeId", "AUTH-" + card, "status", 1);
        });
        on("/api/tradeservice/v1/wallet/transaction/log", c -> {
            JsonArray log = new JsonArray();
            for (String[] entry : store.walletLog(c.user())) log.add(obj("tradeTitle", entry[0], "tradeAmount", entry[1]));
            return obj("logList", log);
        });
        on("/api/tradeservice/v1/wallet/cards/stripeV2", c -> {
            // a card is bound with the token Stripe gave for it; without one it can't be checked and isn't saved
            if (c.get("nonceFromClient") == null) return obj("success", false, "errorDisplayText", c.get("brandName") + " ending "
                    + c.get("last4") + " (" + c.get("expMonth") + "/" + c.get("expYear") + ") could not be verified");
            String cardId = store.saveCard(c.user(), c.get("brandName") + " " + c.get("last4"));
            return obj("success", true, "cardId", cardId, "bizNo", c.get("txnNo"));
        });
        on("/api/tradeservice/v1/cashier/auth/authorize", c -> {
            // the amount entered for a card awaiting verification, checked against the one held on it
            String card = store.cardNumbered(c.user(), c.get("cardNo"));
            if (!store.cardsToVerify.contains(card)) throw new BackendStore.Refused(1, "nothing to verify");
            JsonObject form = c.body.getAsJsonObject("riskAuthInfo").getAsJsonObject("authorizeInfo");
            int tries = store.confirmHeldAmount(c.user(), card, str(form, "cvv"));
            if (tries == 0) return obj("authorizeId", c.get("authorizeId"), "status", 0);
            return obj("authorizeId", c.get("authorizeId"), "status", 1, "alertMsg", obj("title", "Wrong amount",
                    "msg", "That is not the amount held on this card", "totalVerifyTimes", BackendStore.VERIFY_TIMES, "verifiedTimes", tries));
        });
        on("/api/tradebusiness/public/obdefen/billpay/credentials", c -> {
            // what the bill-pay SDK logs in with at its gateway (BillpayGateway)
            String[] issued = store.issueBillpayCredentials(c.user());
            return obj("pt", issued[0], "otp", issued[1]);
        });
    }

    int countFreeCoupons(BackendStore.User user) {
        int n = 0;
        for (boolean used : user.coupons.values()) if (!used) n++;
        return n;
    }

    /** The restaurants of the user's paid orders (not cancelled), the latest first: how often bought there and the dishes. */
    JsonArray boughtStores(BackendStore.User user) {
        Map<String, List<BackendStore.Order>> bought = new LinkedHashMap<>();
        for (BackendStore.Order o : store.orders(user)) {
            if (o.errand == null && o.status != BackendStore.UNPAID && o.status != BackendStore.CANCELLED) {
                bought.computeIfAbsent(o.restaurantId, id -> new ArrayList<>()).add(o);
            }
        }
        JsonArray list = new JsonArray();
        bought.forEach((id, orders) -> {
            JsonObject item = restaurantItem(store.restaurant(id));
            item.addProperty("boughtInfo", "Bought " + orders.size() + (orders.size() == 1 ? " time" : " times"));
            Map<String, JsonObject> goods = new LinkedHashMap<>();
            for (BackendStore.Order o : orders) for (String g : o.items.keySet()) goods.computeIfAbsent(g, k -> goodsItem(store.goods.get(k), null, id));
            JsonArray goodsList = new JsonArray();
            goods.values().forEach(goodsList::add);
            item.add("goodsList", goodsList);
            list.add(item);
        });
        return list;
    }

    JsonObject orderInfo(BackendStore.Order o) {
        JsonObject r = o.errand == null ? store.restaurant(o.restaurantId) : new JsonObject();
        double[] dropOff = o.errand == null ? null : BackendStore.point(o.errand, "dropOffAddress");
        JsonObject city = o.errand == null ? store.cities.get(str(r, "cityId")) : store.nearestCity(dropOff[0], dropOff[1]);
        long total = o.quote.totalCents() + store.topUps.getOrDefault(o.sn, 0L); // with the tip added for its courier after paying
        boolean scheduled = o.appointedAt != null && o.status >= BackendStore.PAID && o.status != BackendStore.COMPLETED;
        JsonObject courier = o.errand == null && o.shippingType == BackendStore.DELIVERY ? store.couriers.get(o.sn) : null;
        return obj("sn", o.sn, "orderId", o.sn, "status", o.status, "shippingType", o.shippingType,
                "restaurantId", o.restaurantId, "restaurantName", orderName(o), "photo", str(r, "photo"),
                "price", BackendStore.money(total), "unit", store.currency,
                "unpaidPrice", BackendStore.money(o.status == BackendStore.UNPAID ? total : 0),
                "paymentOrderId", o.paymentOrderId, "statusString", statusString(o.status),
                "restaurant", obj("restaurantName", orderName(o)), "buttons", statusButtons(o),
                "orderStatusInfo", obj("statusString", statusString(o.status), "buttons", statusButtons(o),
                        // its arrow says the status, tapped, lists the steps the order went through
                        "showArrow", trackingNodes(o).size() > 0,
                        // a paid order for a time the user chose says so; tapped, why it waits till then
                        "descString", scheduled ? String.format("Scheduled for %tR", Long.parseLong(o.appointedAt)) : null,
                        "statusTips", !scheduled ? null : "You chose this time: " + (o.shippingType == BackendStore.DELIVERY
                                ? "the courier brings your order then" : "your order is ready to pick up then"),
                        "countdownTimeInterval", o.status == BackendStore.UNPAID ? store.payDeadline(o) : null,
                        // what a completed order's after-sales application may be about
                        "orderHelpEntranceDtos", o.status != BackendStore.COMPLETED ? null : gson.toJsonTree(BackendStore.AFTER_SALES_REASONS),
                        // a paid order's cancel is first asked about: the restaurant may have started on it
                        "cancelButtonTip", o.status != BackendStore.PAID ? null : obj("title", "Cancel this paid order?",
                                "content", orderName(o) + " may have started on it: you can ask the restaurant first.")),
                "countdownTimeInterval", o.status == BackendStore.UNPAID ? store.payDeadline(o) : null,
                "wechatId", city.get("wechatId").getAsInt(), "cityName", str(city, "city"),
                "lat", o.errand == null ? r.get("lat").getAsDouble() : dropOff[0], "lon", o.errand == null ? r.get("lon").getAsDouble() : dropOff[1],
                "receiptInfo", o.errand == null ? receiptInfo(o, r) : null,
                "deliveryInfo", deliveryInfo(o),
                "trackingNodeList", trackingNodes(o),
                // the code the courier asks for at the door, while the delivery is on its way to the user
                "confirmationCode", BackendStore.pinCode(o) == null || o.status < BackendStore.PAID || o.status == BackendStore.COMPLETED ? null
                        : obj("code", BackendStore.pinCode(o), "isHideCode", false, "dialog", obj("title", "Your delivery PIN code",
                                "list", gson.toJsonTree(List.of(obj("title", "At the door", "subTitle", "Tell the courier this code to take your order"))))),
                // a delivery waiting for its courier may be given a tip for one (once, unless the card was closed)
                "addDeliveryRewardVo", o.shippingType != BackendStore.DELIVERY || o.status != BackendStore.ACCEPTED || store.topUps.containsKey(o.sn)
                        || store.waitingTopUp(o) != null || store.topUpsDeclined.contains(o.sn) ? null : obj("title", "Couriers are busy nearby: a tip helps", "buttonText", "Add tip", "additionalType", "tip"),
                // a delivery's courier: their card (tapped, their page) and, until it is handed over, the map of where they are
                "deliveryPersonInfo", courier == null ? null : obj("id", str(courier, "id"), "name", str(courier, "name"),
                        "des", "Your courier", "show", true, "isRewardDelivery", true),
                "mapInfo", courier == null || o.status == BackendStore.COMPLETED || o.status == BackendStore.CANCELLED ? null : courierMap(o, courier, r),
                "contactInfo", o.shippingType != BackendStore.PICKUP ? null : o.contact != null ? o.contact : obj("contactName", store.usersById.get(o.userId).name,
                        "mobile", store.usersById.get(o.userId).mobile, "countryName", "CA", "countryCode", store.usersById.get(o.userId).mobileCountryCode),
                // an order applied for after-sales: its card, which opens the application's page
                "customServiceInfo", store.afterSales.values().stream().noneMatch(a -> a.orderSn.equals(o.sn)) ? null
                        : obj("title", "After-sales", "desc", "Your application for this order", "link", "Under review"),
                "goodsCount", String.valueOf(o.errand != null ? 1 : o.items.values().stream().mapToInt(Integer::intValue).sum())); // an errand carries one item
    }

    /** Where an order goes, as the detail's delivery card lists it (its ADDRESS row shown folded): a delivery's address, an
     *  errand's drop-off; a group delivery's drop-off and its group. A pick-up goes nowhere: none. */
    JsonObject deliveryInfo(BackendStore.Order o) {
        JsonArray rows = new JsonArray();
        if (o.bulkSn != null) {
            JsonObject drop = store.dropOff(o.bulkSn, o.addressId);
            rows.add(obj("type", "ADDRESS", "label", "Drop-off", "name", str(drop, "fullAddress"), "subName", str(drop, "addressRemark")));
            rows.add(obj("type", "DELIVERY_TYPE", "label", "Group delivery", "name", store.groupDelivery(o.bulkSn, o.restaurantId).name));
        } else if (o.errand != null) {
            rows.add(obj("type", "ADDRESS", "label", "Drop-off", "name", str(o.errand.getAsJsonObject("dropOffAddress"), "address")));
        } else if (o.shippingType == BackendStore.DELIVERY) {
            JsonObject a = store.usersById.get(o.userId).addresses.get(o.addressId); // none once the user deleted it
            if (a != null) rows.add(obj("type", "ADDRESS", "label", "Address", "name", str(a, a.has("business_address") ? "business_address" : "full_address")));
        }
        return rows.size() == 0 ? null : obj("title", "Delivery", "content", rows);
    }

    /** A restaurant order's receipt: its dishes, its charges, its discounts and what it cost. */
    JsonObject receiptInfo(BackendStore.Order o, JsonObject r) {
        JsonArray goods = new JsonArray();
        o.lines.forEach((line, count) -> {
            JsonObject g = store.goods.get(BackendStore.goodsOf(line));
            goods.add(obj("goodsName", str(g, "name"), "goodsCount", count, "goodsPrice", BackendStore.money(g.get("priceCents").getAsLong() * count),
                    "goodsPhoto", str(g, "photo"), "goodsAttrs", BackendStore.optionsOf(line)));
        });
        JsonArray charges = new JsonArray();
        charges.add(obj("title", "Subtotal", "amount", BackendStore.money(o.quote.subtotalCents)));
        charges.add(obj("title", "Delivery fee", "amount", BackendStore.money(o.quote.deliveryFeeCents)));
        long added = store.topUps.getOrDefault(o.sn, 0L); // the tip added for its courier after paying
        if (o.quote.tipCents + added > 0) charges.add(obj("title", "Tip", "amount", BackendStore.money(o.quote.tipCents + added)));
        if (o.quote.extrasCents > 0) charges.add(obj("title", "Bought with the order", "amount", BackendStore.money(o.quote.extrasCents)));
        JsonArray discounts = new JsonArray();
        if (o.quote.couponId != null) discounts.add(obj("title", str(store.coupons.get(o.quote.couponId), "description"),
                "amount", "-" + BackendStore.money(o.quote.couponDiscountCents)));
        if (o.quote.voucherId != null) discounts.add(obj("title", str(store.vouchers.get(o.quote.voucherId), "title"),
                "amount", "-" + BackendStore.money(o.quote.voucherDiscountCents)));
        return obj("title", str(r, "name"), "totalPrice", BackendStore.money(o.quote.totalCents() + added),
                "discountsPrice", BackendStore.money(o.quote.couponDiscountCents + o.quote.voucherDiscountCents),
                "goods", goods, "goodTotalPriceInfos", charges, "discounts", discounts);
    }

    /** A delivery's map: its restaurant, the user's address (when it has its point) and the courier, at the restaurant until
     *  they set off, then half way; the courier's badge says when their place was read, its tip why it may lag. */
    JsonObject courierMap(BackendStore.Order o, JsonObject courier, JsonObject r) {
        double[] from = {r.get("lat").getAsDouble(), r.get("lon").getAsDouble()}, at = from;
        JsonArray places = new JsonArray();
        places.add(obj("roleType", "restaurant", "title", str(r, "name"), "latitude", from[0], "longitude", from[1], "inBounds", true));
        JsonObject to = store.usersById.get(o.userId).addresses.get(o.addressId);
        if (to != null && to.has("latitude")) {
            double[] home = {to.get("latitude").getAsDouble(), to.get("longitude").getAsDouble()};
            places.add(obj("roleType", "user", "latitude", home[0], "longitude", home[1], "inBounds", true));
            if (o.status == BackendStore.DELIVERING) at = new double[]{(from[0] + home[0]) / 2, (from[1] + home[1]) / 2};
        }
        places.add(obj("roleType", "deliverer", "title", str(courier, "name"), "latitude", at[0], "longitude", at[1], "inBounds", true,
                "focus", true, "badge", obj("content", String.format("Location updated %tR", System.currentTimeMillis()),
                        "tip", "Where the courier's phone last reported them: it may lag a little behind")));
        return obj("locationList", places);
    }

    /** What an order search looks in: the restaurant's name and the goods' names, lower case. */
    String orderText(BackendStore.Order o) {
        StringBuilder text = new StringBuilder(orderName(o));
        for (String id : o.items.keySet()) text.append('\n').append(str(store.goods.get(id), "name"));
        return text.toString().toLowerCase(java.util.Locale.ROOT);
    }

    /** An order's title: its restaurant's name, or for an errand what it carries ("Errand: Food"). */
    String orderName(BackendStore.Order o) {
        if (o.errand == null) return str(store.restaurant(o.restaurantId), "name");
        String type = str(o.errand.getAsJsonObject("itemInfo"), "itemType");
        for (String[] t : BackendStore.ERRAND_ITEM_TYPES) if (t[0].equals(type)) return "Errand: " + t[1];
        return "Errand";
    }

    static String statusString(int status) {
        switch (status) {
            case BackendStore.UNPAID: return "Waiting for payment";
            case BackendStore.PAID: return "Paid";
            case BackendStore.ACCEPTED: return "Accepted";
            case BackendStore.DELIVERING: return "Delivering";
            case BackendStore.COMPLETED: return "Completed";
            case BackendStore.CANCELLED: return "Cancelled";
            default: return "";
        }
    }

    /** The actions an order's status allows, in the app's action types: 1 pay, 2 cancel, 5 review (once), 16 change address. */
    /** The steps an order went through so far (placed, paid, accepted, then completed or cancelled), the one it is at going on. */
    static JsonArray trackingNodes(BackendStore.Order o) {
        List<Integer> steps = new java.util.ArrayList<>(List.of(BackendStore.UNPAID));
        for (int step : new int[]{BackendStore.PAID, BackendStore.ACCEPTED, BackendStore.COMPLETED}) {
            if (o.status != BackendStore.CANCELLED && o.status != BackendStore.UNPAID && step <= o.status) steps.add(step);
        }
        if (o.status == BackendStore.CANCELLED) steps.add(BackendStore.CANCELLED);
        JsonArray nodes = new JsonArray();
        for (int step : steps) {
            boolean going = step == o.status && step != BackendStore.COMPLETED && step != BackendStore.CANCELLED;
            nodes.add(obj("title", step == BackendStore.UNPAID ? "Order placed" : statusString(step),
                    "time", step == BackendStore.UNPAID ? String.format("%tR", o.createdAt) : null, "highlight", going ? 1 : 0));
        }
        return nodes;
    }

    JsonArray statusButtons(BackendStore.Order o) {
        JsonArray buttons = new JsonArray();
        if (o.status == BackendStore.UNPAID) buttons.add(obj("actionType", 1, "title", "Pay now", "style", 1));
        if (store.waitingTopUp(o) != null) buttons.add(obj("actionType", 8, "title", "Pay the tip", "style", 1)); // its patch
        if (o.status == BackendStore.UNPAID || o.status == BackendStore.PAID) buttons.add(obj("actionType", 2, "title", "Cancel order"));
        if (o.status == BackendStore.COMPLETED && !store.reviewed(o.sn)) buttons.add(obj("actionType", 5, "title", "Review"));
        if (o.shippingType == BackendStore.DELIVERY && (o.status == BackendStore.PAID || o.status == BackendStore.ACCEPTED)) {
            buttons.add(obj("actionType", 16, "title", "Change address"));
        }
        // after-sales: once a pick-up is ready (the app then asks to mark it received) or the order is completed, until applied for
        if ((o.shippingType == BackendStore.PICKUP && o.status == BackendStore.ACCEPTED || o.status == BackendStore.COMPLETED)
                && store.afterSales.values().stream().noneMatch(a -> a.orderSn.equals(o.sn))) buttons.add(obj("actionType", 21, "title", "After-sales"));
        if (o.status == BackendStore.PAID) buttons.add(obj("actionType", 26, "title", "Hurry the restaurant"));
        if (o.shippingType == BackendStore.DELIVERY && o.quote.tipCents > 0 && (o.status == BackendStore.PAID || o.status == BackendStore.ACCEPTED)) {
            buttons.add(obj("actionType", 22, "title", "Change tip"));
        }
        if (o.shippingType == BackendStore.DELIVERY && o.status == BackendStore.ACCEPTED) buttons.add(obj("actionType", 27, "title", "Hurry the courier"));
        if (contactChangeable(o)) buttons.add(obj("actionType", 4, "title", "Change contact"));
        if (o.refundMode == 2) buttons.add(obj("actionType", 20, "title", "Refund to the original payment")); // a cancel's refund in the wallet
        return buttons;
    }

    /** A pick-up's contact (the user, who picks it up) may be changed until it is picked up. */
    static boolean contactChangeable(BackendStore.Order o) {
        return o.shippingType == BackendStore.PICKUP && (o.status == BackendStore.PAID || o.status == BackendStore.ACCEPTED);
    }

    // ---- account, orders and reports: the Account tab's entries, order counts, after-sales help, reports ----

    void routeAccountAndOrders() {
        // Deleting an order from the list (a long press): only a completed or cancelled one.
        on("/api/search/user/orders/delete", c -> {
            BackendStore.Order o = c.getInt("businessType", 1) == 4 ? store.errandOrder(c.user(), c.get("orderSn")) : store.order(c.user(), c.get("orderSn"));
            if (o.status != BackendStore.COMPLETED && o.status != BackendStore.CANCELLED) throw new BackendStore.Refused(1, "Only a finished order can be deleted");
            (o.errand == null ? store.orders : store.errandOrders).remove(o.sn);
            return null;
        });
        // The user's completed orders not yet reviewed: My Reviews' dot, and the counts asked after a push arrives (with
        // the message centre's unread messages; the stand-in's customer service page leaves no messages).
        java.util.function.Function<BackendStore.User, Integer> toReview = user -> (int) store.orders(user).stream()
                .filter(o -> o.status == BackendStore.COMPLETED && !store.reviewed(o.sn)).count();
        on("/api/search/user/orders/noReview/count", c -> obj("noReviewOrderNum", toReview.apply(c.user())));
        on("/api/search/public/user/remind", c -> obj("messageUnreadCount", store.messages(c.user()).stream().filter(m -> m.get("readStatus").getAsInt() == 0).count(),
                "toReviewCount", toReview.apply(c.user()), "isShowUDeskRedPoint", false));
        on("/api/customer/public/udesk/im/message/unreadCustomerOffline", c -> obj("count", 0));
        // After a review: the card offering to lower the tip, while the tip may still be changed (else refused: no card).
        on("/api/customerservice/refund/order/base/modify/tips/apply/get", c -> {
            BackendStore.Order o = store.tipChangeable(c.user(), c.get("orderSn"));
            return obj("chargeName", "Lower your tip of " + store.currency + " " + BackendStore.money(o.quote.tipCents));
        });
        // An after-sales application the restaurant turned down: asking the platform to step in, and taking that back.
        on("/api/customerservice/refund/order/apply/customer/service/intervene", c -> {
            BackendStore.AfterSales a = store.afterSales.get(c.get("refundNo"));
            if (a == null || !a.refused) throw new BackendStore.Refused(1, "This application can't be taken to the platform");
            store.order(c.user(), a.orderSn);
            store.platformAsked.add(a.refundNo);
            return null;
        });
        on("/api/customerservice/refund/order/revoke/customer-service/apply", c -> {
            BackendStore.AfterSales a = store.afterSales.get(c.get("refundNo"));
            if (a == null || !store.platformAsked.contains(a.refundNo)) throw new BackendStore.Refused(1, "The platform was not asked about this application");
            store.order(c.user(), a.orderSn);
            store.platformAsked.remove(a.refundNo);
            return null;
        });
        // The Account tab: its benefits (seed accountBenefits) and its school meals entry, one for each of seed institutions.
        on("/api/search/public/user/activity", c -> obj("activityEntranceList", store.seed.get("accountBenefits")));
        on("/api/search/public/user/entranceGroupPanel", c -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : store.seed.getAsJsonArray("institutions")) {
                items.add(obj("label", "School meals", "link", "ft_link://app/skip/restaurant_school_meals?query="
                        + java.net.URLEncoder.encode(gson.toJson(obj("institutionId", str(e.getAsJsonObject(), "id"))), StandardCharsets.UTF_8)));
            }
            return obj("myFunction", obj("title", "My functions", "entranceItems", items));
        });
        // The profile photo picked: kept on the image host, its address answered (then saved with the profile).
        on("/api/usercenter/public/uploadImg", c -> gson.toJsonTree(baseUrl() + "img/" + store.nextId("IMG")));
        // The errand landing's banner and how-it-works picture (seed errandAds).
        on("/api/deliveryopen/public/unauth/agency/config", c -> store.seed.get("errandAds"));
        // A group delivery's drop-off points (the confirm order's picker): those of the list above, nearest first.
        on("/api/search/bulk_deliveries/v3/bulk_delivery_address", c -> obj("records", routes.get("/api/search/bulk_deliveries/bulk_delivery_address").handle(c)));
        // Home, back from a minute away: the device over 1 km from the place the home shows is told so.
        on("/api/search/poi/distanceCompare", c -> {
            JsonObject last = c.body.getAsJsonObject("lastLocation"), now = c.body.getAsJsonObject("location");
            double km = BackendStore.km(new double[]{last.get("lat").getAsDouble(), last.get("lng").getAsDouble()},
                    new double[]{now.get("lat").getAsDouble(), now.get("lng").getAsDouble()});
            return obj("showMsg", km > 1 ? 1 : 0, "msg", km > 1 ? String.format(java.util.Locale.ROOT, "You are %.1f km from this place", km) : null);
        });
        // Home's, Orders' and Account's float: the user's latest order still under way, unpaid with its pay countdown,
        // else with its PIN code.
        on("/api/orderservice/public/order/float/window", c -> {
            for (BackendStore.Order o : store.orders(c.user())) {
                if (o.status == BackendStore.COMPLETED || o.status == BackendStore.CANCELLED) continue;
                JsonObject r = store.restaurant(o.restaurantId);
                return obj("orderSn", o.sn, "orderStatus", String.valueOf(o.status), "wechatId", store.cities.get(str(r, "cityId")).get("wechatId").getAsString(),
                        "header", str(r, "photo"), "title", orderName(o), "orderStateTime", statusString(o.status),
                        "countdownTimeInterval", o.status == BackendStore.UNPAID ? store.payDeadline(o) : null,
                        "takeNo", o.status == BackendStore.UNPAID ? null : BackendStore.pinCode(o), "isHideCode", false);
            }
            return null;
        });
        // The settings' version check: the app is the newest there is.
        on("/api/common/version/v3/check", c -> obj("updateLevel", 0));
        // Home's second floor: no advert to show.
        on("/api/search/secondFloor", c -> null);
        // Reports: answered, nothing kept.
        for (String report : List.of("/api/common/public/unauth/user/event/report", "/api/common/public/unauth/user/event/clickPushReport",
                "/api/search/addresses/v2/report", "/api/search/addresses/v2/report/behavior", "/api/search/public/unauth/push/report",
                "/api/search/command", "/api/risk/public/unauth/device/upload")) {
            on(report, c -> null);
        }
        // The pay-success pop's order task: the store holds no order tasks, so the user's order (when named) has none.
        on("/api/task/public/userTask/getTaskOrderUserInfo", c -> {
            if (c.get("sn") != null) store.order(c.user(), c.get("sn"));
            return null;
        });
    }

    // ---- IM: the chat service's login, the order a chat is about, quick-reply words ----

    void routeIm() {
        on("/im/user/login", c -> {
            BackendStore.User user = c.user();
            return obj("imUserName", BackendStore.imAccount(user), "imPassWord", "im-" + c.idToken);
        });
        on("/im/order/info", c -> {
            BackendStore.User user = c.user();
            BackendStore.Order o = c.get("orderSn") != null ? store.order(user, c.get("orderSn"))
                    : store.orderOfRider(user, c.get("receiverId"));
            JsonObject r = store.restaurant(o.restaurantId);
            boolean chat = BackendStore.canChat(o);
            // the time the user chose (epoch ms): shown as its slot on the status card, as a range on the courier's
            String to = o.appointedAt == null ? null : String.valueOf(Long.parseLong(o.appointedAt) + BackendStore.SLOT_MILLIS);
            JsonObject city = store.cities.get(str(r, "cityId"));
            JsonArray products = new JsonArray();
            o.items.keySet().forEach(id -> products.add(obj("name", str(store.goods.get(id), "name"), "options", new JsonArray())));
            return obj("orderId", o.sn, "orderSn", o.sn, "status", String.valueOf(o.status), "shippingType", String.valueOf(o.shippingType),
                    "statusStr", statusString(o.status), "arrivedFromAt", o.appointedAt, "arrivedToAt", to,
                    "appointedAt", to == null ? null : String.format("%tR-%tR", Long.parseLong(o.appointedAt), Long.parseLong(to)),
                    "chatEnable", chat ? 1 : 0, "chatDisableMsg", chat ? null : "Chat is closed for this order",
                    "currencySymbol", "$", "price", BackendStore.money(o.quote.totalCents()),
                    "restaurant", obj("name", str(r, "name"), "photo", str(r, "photo")), "products", products,
                    // the restaurant's area and country: the card opens the order only where the app is in them
                    "wechatId", String.valueOf(city.get("wechatId").getAsInt()), "country", str(city, "countryCode"),
                    "deliverer", obj("imId", BackendStore.riderImAccount(o)), "recipient", obj("imId", BackendStore.imAccount(user)));
        });
        on("/im/common-words/query", c -> {
            JsonArray platform = new JsonArray();
            int i = 0;
            for (String words : store.imQuickReplies) platform.add(obj("bizId", "p" + (++i), "type", 1, "commonWords", words));
            JsonArray own = new JsonArray();
            i = 0;
            for (String words : store.imUserWords.getOrDefault(c.user().id, List.of())) {
                own.add(obj("bizId", "u" + (++i), "type", 0, "commonWords", words));
            }
            return obj("commonWords", platform, "userCommonWords", own);
        });
        on("/im/common-words/add", c -> {
            String words = c.get("commonWords");
            if (words == null || words.trim().isEmpty()) throw new BackendStore.Refused(1, "write the words first");
            store.imUserWords.computeIfAbsent(c.user().id, k -> new ArrayList<>()).add(words.trim());
            return null;
        });
        // the user's own words by the bizId the query gave them ("u1" the first)
        on("/im/common-words/delete", c -> {
            store.imUserWords.get(c.user().id).remove(ownWords(c));
            return null;
        });
        on("/im/common-words/edit", c -> {
            String words = c.get("commonWords");
            if (words == null || words.trim().isEmpty()) throw new BackendStore.Refused(1, "write the words first");
            store.imUserWords.get(c.user().id).set(ownWords(c), words.trim());
            return null;
        });
    }

    /** The place in the user's own words of the bizId asked for. */
    int ownWords(Call c) {
        List<String> own = store.imUserWords.getOrDefault(c.user().id, List.of());
        String id = c.get("bizId");
        int at = id != null && id.matches("u\\d+") ? Integer.parseInt(id.substring(1)) - 1 : -1;
        if (at < 0 || at >= own.size()) throw new BackendStore.Refused(1, "no such words");
        return at;
    }

    // ---- group deliveries, paying an offline order online, couriers ----

    void routeGroupDelivery() {
        // The week from today; the day selected is the first with a group delivery (today when none has).
        on("/api/search/bulk_deliveries/v3/calendar", c -> {
            JsonArray days = new JsonArray();
            java.time.LocalDate today = java.time.Instant.ofEpochMilli(store.now()).atZone(java.time.ZoneOffset.UTC).toLocalDate();
            String selected = null;
            for (int i = 0; i < 7; i++) {
                String key = today.plusDays(i).toString();
                boolean any = !store.groupDeliveries(key, null, null).isEmpty();
                if (selected == null && any) selected = key;
                days.add(obj("haveActivities", any ? 1 : 0, "day", String.valueOf(today.plusDays(i).getDayOfMonth()),
                        "week", today.plusDays(i).getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH),
                        "isToday", i == 0 ? 1 : 0, "dayKey", key));
            }
            for (JsonElement d : days) {
                JsonObject day = d.getAsJsonObject();
                day.addProperty("isSelected", str(day, "dayKey").equals(selected == null ? today.toString() : selected) ? 1 : 0);
            }
            return obj("image", baseUrl() + "img/group-delivery.png", "calendarList", days);
        });
        // The categories and meal times of the day's group deliveries, the first of each selected.
        on("/api/search/bulk_deliveries/v3/screeningItems", c -> {
            Map<String, JsonObject> categories = new LinkedHashMap<>();
            Map<String, JsonObject> meals = new LinkedHashMap<>();
            for (BackendStore.GroupDelivery g : store.groupDeliveries(c.get("dateKey"), null, null)) {
                categories.putIfAbsent(g.categoryKey, obj("categoryKey", g.categoryKey, "categoryName", g.categoryKey,
                        "isSelected", categories.isEmpty() ? 1 : 0));
                meals.putIfAbsent(g.mealTimeKey, obj("mealTimeKey", g.mealTimeKey, "mealTimeName", g.mealTimeKey,
                        "isSelected", meals.isEmpty() ? 1 : 0));
            }
            JsonArray categoryList = new JsonArray();
            categories.values().forEach(categoryList::add);
            JsonArray mealList = new JsonArray();
            meals.values().forEach(mealList::add);
            return obj("categories", categoryList, "mealTime", mealList);
        });
        on("/api/search/bulk_deliveries/v3/list", c -> {
            List<BackendStore.GroupDelivery> found = store.groupDeliveries(c.get("dayKey"), c.get("categoryKey"), c.get("mealTimeKey"));
            int page = Math.max(1, c.getInt("page", 1));
            JsonArray records = new JsonArray();
            for (BackendStore.GroupDelivery g : page(found, page)) {
                JsonArray merchants = new JsonArray();
                for (String rid : g.restaurantIds) {
                    JsonObject r = store.restaurant(rid);
                    // The app reads a merchant's id as a number: the restaurant id's digits.
                    merchants.add(obj("merchantId", Integer.parseInt(rid.replaceAll("\\D", "")), "name", str(r, "name"),
                            "star", str(r, "rate"), "photo", str(r, "photo"), "status", 0, "inRange", 1, "sn", g.sn,
                            "shippingType", 12));
                }
                JsonArray limits = new JsonArray();
                limits.add(g.dayKey + " " + g.mealTimeKey);
                records.add(obj("name", g.name, "status", 1, "statusDesc", "Open", "inRange", 1,
                        "merchantList", merchants, "limitDescList", limits));
            }
            return obj("records", records, "hasNext", found.size() > page * PAGE_SIZE ? 1 : 0);
        });
        // Paying an order taken to be paid on delivery online instead: its amount with the tip chosen.
        on("/api/orderservice/public/orders/paymentOfflineToOnlineInfo", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            if (o.status == BackendStore.CANCELLED || o.status == BackendStore.COMPLETED) {
                throw new BackendStore.Refused(1, "order can no longer be paid");
            }
            long tips = c.get("tips") == null || c.get("tips").isEmpty() ? 0 : BackendStore.cents(c.get("tips"));
            long base = o.quote.totalCents() - o.quote.tipCents; // the tip chosen here is the order's tip
            JsonArray settlement = new JsonArray();
            settlement.add(obj("title", "Order", "amount", BackendStore.money(base)));
            settlement.add(obj("title", "Tip", "amount", BackendStore.money(tips)));
            // a delivery's courier may be tipped: a share of the subtotal (rate as a fraction) or an amount typed
            JsonArray tipsList = new JsonArray();
            boolean typed = tips > 0;
            for (int i = 0; i < BackendStore.TIP_RATES.length; i++) {
                long cents = BackendStore.tipCents(o.quote.subtotalCents, BackendStore.TIP_RATE, i, null);
                tipsList.add(obj("category", 1, "rate", BackendStore.TIP_RATES[i] / 100.0, "tips", BackendStore.money(cents),
                        "isSelected", typed && tips == cents));
                if (tips == cents) typed = false;
            }
            tipsList.add(obj("category", 3, "isSelected", typed));
            return obj("amount", BackendStore.money(base + tips), "tips", BackendStore.money(tips),
                    "paymentClientSecret", o.paymentOrderId, "settlementInfo", settlement,
                    "tipsInfo", o.shippingType != BackendStore.DELIVERY ? null : obj("title", "Tip your courier", "tipsList", tipsList,
                            "amountLimit", obj("min", "0", "max", "100")));
        });
        on("/api/dispatchercenter/public/user/reward/queryDelivererInfo", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            JsonObject courier = store.courier(o.sn);
            return obj("delivererName", str(courier, "name"), "delivererId", str(courier, "id"), "moneyCode", store.currency,
                    "rewardInfo", rewardInfo(c.user(), o.sn, str(courier, "id")));
        });
        // Rewarding the courier: the reward waits for its payment (payNo), which the cashier takes.
        on("/api/dispatchercenter/public/user/reward/rewardDeliverer", c -> {
            BackendStore.Reward r = store.rewardCourier(c.user(), c.get("orderSn"), c.get("rewardAmount"), c.get("remarkCode"));
            return obj("orderSn", r.orderSn, "payNo", r.payNo);
        });
        on("/api/dispatchercenter/public/user/reward/queryPayResult", c -> {
            BackendStore.Reward paid = store.rewardOf(c.user(), c.get("orderSn"));
            return obj("orderSn", c.get("orderSn"), "isSuccess", paid != null,
                    "rewardAmount", paid == null ? null : BackendStore.money(paid.amountCents));
        });
        on("/api/dispatchercenter/public/user/reward/queryRewardedUsers", c -> {
            List<BackendStore.Reward> paid = store.rewardsOf(c.get("delivererId"));
            int page = Math.max(1, c.getInt("pageNum", 1));
            int size = Math.max(1, c.getInt("pageSize", PAGE_SIZE));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(paid.size(), page * size); i++) {
                BackendStore.Reward r = paid.get(i);
                rows.add(obj("name", store.usersById.get(r.userId).name, "avatar", baseUrl() + "img/user-" + r.userId + ".png",
                        "rewardTime", java.time.Instant.ofEpochMilli(r.createdAt).toString().substring(0, 10),
                        "rewardAmount", store.currency + " " + BackendStore.money(r.amountCents)));
            }
            boolean more = paid.size() > page * size;
            return obj("pageNum", page, "pageSize", size, "total", paid.size(), "hasNext", more,
                    "message", more ? null : "No more rewards", "rows", rows);
        });
        // Paying a pay-on-delivery order online: the order's payment goes to the cashier with the method chosen.
        on("/api/orderservice/public/orders/paymentOfflineToOnlineCreate", c -> {
            BackendStore.Order o = store.payOnline(c.user(), c.get("orderSn"), c.get("paymentType"));
            if (c.get("tips") != null && !c.get("tips").isEmpty()) o.quote.tipCents = BackendStore.cents(c.get("tips"));
            return obj("paymentOrderId", o.paymentOrderId, "orderPatchSn", null, "orderSn", o.sn);
        });
        // The restaurants a search that found nothing recommends instead: the city's, page by page.
        on("/api/search/restaurants/v3/recommend", c -> {
            JsonObject center = c.body.has("centerLocation") ? c.body.getAsJsonObject("centerLocation") : null;
            JsonObject city = c.getInt("wechatId", 0) > 0 ? store.cityByWechatId(c.getInt("wechatId", 0)) : null;
            if (city == null) city = store.nearestCity(center == null ? c.getDouble("lat") : Double.valueOf(center.get("lat").getAsDouble()),
                    center == null ? c.getDouble("lng") : Double.valueOf(center.get("lon").getAsDouble()));
            List<JsonObject> all = store.findRestaurants(str(city, "cityId"), null);
            int page = Math.max(1, c.getInt("page", 1));
            JsonArray items = new JsonArray();
            page(all, page).forEach(r -> items.add(restaurantItem(r)));
            return obj("restaurantItems", items, "hasNext", all.size() > page * PAGE_SIZE, "needRecommend", false,
                    "sessionId", c.get("sessionId") == null || c.get("sessionId").isEmpty() ? store.nextId("RS") : c.get("sessionId"));
        });
    }

    /** The courier card's reward part: the amounts offered, what this user gave, and who rewarded the courier. */
    JsonObject rewardInfo(BackendStore.User user, String orderSn, String courierId) {
        BackendStore.Reward given = store.rewardOf(user, orderSn);
        JsonArray amounts = new JsonArray();
        for (String[] a : new String[][]{{"2", "THANKS", "Thanks!"}, {"5", "GREAT", "Great service!"}, {"10", "AMAZING", "Amazing!"}}) {
            amounts.add(obj("amount", a[0], "amountText", a[0], "remarkCode", a[1], "remarkText", a[2], "isSelected", false));
        }
        amounts.add(obj("amount", null, "amountText", null, "remarkCode", "OTHER", "remarkText", "Thank you!", "isSelected", false));
        JsonArray avatars = new JsonArray();
        List<BackendStore.Reward> paid = store.rewardsOf(courierId);
        for (int i = 0; i < Math.min(3, paid.size()); i++) avatars.add(baseUrl() + "img/user-" + paid.get(i).userId + ".png");
        return obj("rewardTitle", "Reward your courier", "rewardNote", "All of the reward goes to the courier",
                "rewardAmountConfigs", amounts, "alreadyRewardedAmount", given == null ? null : BackendStore.money(given.amountCents),
                "canReward", given == null, "rewardButtonText", "Reward", "rewardedUserAvatars", avatars,
                "rewardedUserCount", paid.size(), "otherAmountConfig", obj("title", "Other amount", "min", 1, "max", 100));
    }

    /** One review as the review lists show it: rate, author (hidden when anonymous), words, photos, its restaurant. */
    /** The reviews of the dish a request names (goodsId) at its restaurant, in a review category. */
    List<JsonObject> goodsReviews(Call c, String categoryId) {
        List<JsonObject> reviews = new ArrayList<>(store.reviews(c.get("restaurantId"), categoryId));
        reviews.removeIf(review -> !review.has("goodsIds") || !review.getAsJsonArray("goodsIds").contains(new com.google.gson.JsonPrimitive(c.get("goodsId"))));
        return reviews;
    }

    JsonObject reviewInfo(JsonObject review) {
        JsonObject r = store.restaurant(str(review, "restaurantId"));
        JsonArray photos = new JsonArray();
        for (JsonElement url : review.getAsJsonArray("photos")) photos.add(obj("id", str(review, "id") + photos.size(), "url", url.getAsString()));
        boolean anonymous = review.has("isAnonymous") && review.get("isAnonymous").getAsInt() == 1;
        return obj("id", str(review, "id"), "rate", review.get("rate"), "authorName", anonymous ? "Anonymous" : str(review, "authorName"),
                "content", str(review, "content"), "createdAt", str(review, "createdAt"), "up", 0, "byMe", 0, "isTop", 0,
                "isAnonymous", anonymous ? 1 : 0, "restaurantId", str(r, "id"), "restaurantName", str(r, "name"), "attachmentsVoList", photos);
    }

    // ---- after-sales ----

    /** Where a refund may go: the original payment (chosen first) or the wallet, which every user holds. */
    static JsonObject refundAccounts() {
        JsonArray accounts = new JsonArray();
        accounts.add(obj("name", "Original payment", "refundMode", 1, "selected", true));
        accounts.add(obj("name", "Wallet balance", "refundMode", 2, "selected", false));
        return obj("refundAccountkeyName", "Refund to", "accountOptions", accounts);
    }

    void routeAfterSales() {
        on("/api/customerservice/refund/order/goods/list/get", c -> {
            BackendStore.User user = c.user();
            BackendStore.Order o = store.order(user, c.get("orderSn"));
            JsonArray goods = new JsonArray();
            for (Map.Entry<String, Integer> e : o.items.entrySet()) {
                JsonObject g = store.goods.get(e.getKey());
                long cents = g.get("priceCents").getAsLong() * e.getValue();
                goods.add(obj("goodsId", e.getKey(), "orderGoodsId", e.getKey(), "goodsName", str(g, "name"),
                        "goodsCount", e.getValue(), "goodsAmount", BackendStore.money(cents), "goodsRefundAmount", BackendStore.money(cents)));
            }
            return obj("orderSn", o.sn, "currency", store.currency, "email", user.email, "totalAmount", BackendStore.money(o.quote.totalCents()),
                    "goodsInfos", goods, "refundReasonCharLimit", 500, "placeholderStr", "Tell us what went wrong",
                    // how applyAfterSales works the amount out
                    "refundInstruction", obj("instructionTitle", "How the refund is worked out",
                            "instructions", "Each item taken back is refunded at the price paid for it."),
                    "refundableAccountDto", refundAccounts(),
                    "creditsAlertMessage", obj("title", "Submit the application?", "content", "The restaurant will review it.",
                            "leftButton", "Submit", "rightButton", "Cancel"));
        });
        on("/api/customerservice/refund/order/apply/v2", c -> {
            Map<String, Integer> goods = new LinkedHashMap<>();
            JsonElement infos = c.body.get("goodsInfos");
            if (infos != null && infos.isJsonArray()) {
                for (JsonElement e : infos.getAsJsonArray()) {
                    goods.put(str(e.getAsJsonObject(), "goodsId"), e.getAsJsonObject().get("selectedGoodsCount").getAsInt());
                }
            }
            BackendStore.AfterSales a = store.applyAfterSales(c.user(), c.get("orderSn"), goods, c.get("refundReason"), c.get("email"));
            a.refundMode = c.getInt("refundMode", 1);
            return obj("refundNo", a.refundNo, "showForm", "0");
        });
        on("/api/common/material/uploadImg", c -> {
            String id = store.nextId("IMG");
            return obj("materialId", id, "name", id, "url", baseUrl() + "img/" + id);
        });
        // The order's after-sales applications: what was asked back, why, the refund and where it stands.
        on("/api/customerservice/refund/order/list/get", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            JsonArray infos = new JsonArray();
            for (BackendStore.AfterSales a : store.afterSales.values()) {
                if (!a.orderSn.equals(o.sn)) continue;
                JsonArray goods = new JsonArray();
                for (Map.Entry<String, Integer> e : a.goods.entrySet()) {
                    goods.add(obj("goodsId", e.getKey(), "orderGoodsId", e.getKey(), "goodsName", str(store.goods.get(e.getKey()), "name"),
                            "goodsCount", e.getValue(), "goodsRefundAmount", BackendStore.money(store.goods.get(e.getKey()).get("priceCents").getAsLong() * e.getValue())));
                }
                JsonArray base = new JsonArray();
                base.add(obj("title", "Reason", "value", a.reason));
                base.add(obj("title", "Email", "value", a.email));
                JsonArray log = new JsonArray();
                log.add(obj("refundStatus", "Submitted", "refundDesc", "Waiting for the restaurant", "currentStatus", true));
                infos.add(obj("refundNo", a.refundNo, "refundBaseInfo", base, "refundGoodsInfos", goods, "refundLog", log,
                        "refundStatusInfo", obj("refundAmount", store.currency + " " + BackendStore.money(a.refundCents), "refundStatus", "1",
                                "refundStatusDesc", a.refused ? "Turned down by the restaurant" : "Under review", "refundAccount", "Original payment",
                                "applyClick", false, "button", !a.refused ? null : store.platformAsked.contains(a.refundNo) ? "REVOKE_CUSTOMER_SERVICE_INTERVENENCE"
                                        : "APPLY_CUSTOMER_SERVICE_INTERVENENCE"),
                        // a refund to the wallet may be sent to the original payment instead
                        "returnOriginalButton", obj("buttonName", "Refund to the original payment", "visible", a.refundMode == 2)));
            }
            return obj("refundinfos", infos);
        });
        // Reviewing a finished order: what the review page asks, the backend's check of a review, the review kept, my reviews.
        on("/api/reviews/public/reviews/query/config/v2", c -> {
            BackendStore.Order o = store.reviewable(c.user(), c.get("orderSn"));
            JsonObject r = store.restaurant(o.restaurantId);
            JsonArray goods = new JsonArray();
            for (String id : o.items.keySet()) goods.add(obj("goodsId", id, "goodsName", str(store.goods.get(id), "name"), "goodsPhoto", str(store.goods.get(id), "photo")));
            JsonArray marks = new JsonArray();
            for (String mark : new String[]{"Very bad", "Bad", "OK", "Good", "Excellent"}) marks.add(mark);
            JsonObject courier = o.shippingType == BackendStore.DELIVERY ? store.couriers.get(o.sn) : null;
            return obj("title", "Review your order", "restaurantInfo", obj("restaurantId", o.restaurantId, "restaurantName", str(r, "name"),
                    "restaurantPhoto", str(r, "photo"), "orderSn", o.sn, "orderGoodsInfo", goods, "restaurantContentMaxLength", 500,
                    "restaurantRemarks", obj("noSubRatePrompt", "How were the package and the taste?", "allBadPrompt", "What went wrong?",
                            "badTaste", "What was wrong with the taste?", "badPackage", "What was wrong with the package?",
                            "allGood", "What did you like?", "starMarks", marks)),
                    "delivererInfo", courier == null ? null : obj("delivererUserId", str(courier, "id"), "delivererName", str(courier, "name"),
                            "title", "How was the delivery?", "delivererRemarks", obj("satisfyBtn", "Satisfied", "dissatisfiedBtn", "Not satisfied")));
        });
        on("/api/reviews/public/shopReviews/saveValid/v2", c -> {
            store.reviewable(c.user(), c.get("orderSn"));
            JsonObject shop = c.body.getAsJsonObject("shopReview");
            // A review without words or photos earns no points: the backend says so first (code 3003), the app may send it anyway.
            if (str(shop, "content").trim().isEmpty() && (!shop.has("attachments") || shop.getAsJsonArray("attachments").size() == 0)) {
                BackendStore.Refused tip = new BackendStore.Refused(3003, "no points for an empty review");
                tip.data = obj("title", "Add a few words or photos", "pointsDesc", "A review with words or photos earns points", "showIcons", new JsonArray());
                throw tip;
            }
            return obj("title", null, "pointsDesc", null, "showIcons", null);
        });
        on("/api/reviews/public/shopReviews/save", c -> {
            JsonObject shop = c.body.getAsJsonObject("shopReview");
            JsonObject review = store.publishReview(c.user(), c.get("orderSn"), shop.get("rate").getAsInt(), str(shop, "content"),
                    shop.has("isAnonymous") && shop.get("isAnonymous").getAsInt() == 1);
            JsonArray waiting = new JsonArray();
            for (BackendStore.Order o : store.orders(c.user())) {
                if (o.status == BackendStore.COMPLETED && !store.reviewed(o.sn)) waiting.add(obj("sn", o.sn, "restaurantId", o.restaurantId, "restaurantName", str(store.restaurant(o.restaurantId), "name")));
            }
            // Below five stars the restaurant offers its voucher (of a fixed amount) for the next order, linked to its page.
            JsonObject popup = null;
            for (JsonObject v : store.restaurantVouchers(str(review, "restaurantId"))) {
                if (popup != null || review.get("rate").getAsInt() == 5 || !v.has("fixedCents")) continue;
                popup = obj("cardId", str(v, "id"), "price", BackendStore.money(v.get("fixedCents").getAsLong()), "currency", store.currency,
                        "discountConditions", "Minimum spend " + BackendStore.money(v.get("minSpendCents").getAsLong()),
                        "couponConditions", str(v, "title"), "link", str(restaurantItem(store.restaurant(str(review, "restaurantId"))), "appLink"));
            }
            return obj("title", "Thank you for your review", "myReview", obj("title", str(store.restaurant(str(review, "restaurantId")), "name"),
                    "content", str(review, "content"), "rate", review.get("rate")), "orderList", waiting, "popup", popup,
                    // an order a courier delivered: the page offers to review and reward its courier
                    "isDisplayRewardDeliverer", store.couriers.containsKey(c.get("orderSn")));
        });
        on("/api/reviews/public/reviews/query/myReviews", c -> {
            List<JsonObject> mine = store.reviewsBy(c.user(), c.get("orderSn"));
            int page = Math.max(1, c.getInt("page", 1));
            JsonArray list = new JsonArray();
            page(mine, page).forEach(review -> list.add(reviewInfo(review)));
            return obj("page", page, "hasNext", page * PAGE_SIZE < mine.size(), "sessionId", "my-reviews", "reviewInfoVos", list);
        });
        // The Orders tab's review nudge: the user's latest finished order not reviewed yet, once for each order.
        on("/api/reviews/public/reviews/query/alert/v2", c -> {
            for (BackendStore.Order o : store.orders(c.user())) {
                if (o.status != BackendStore.COMPLETED || store.reviewed(o.sn)) continue;
                if (!store.reviewAsked.add(o.sn)) break;
                JsonObject r = store.restaurant(o.restaurantId);
                return obj("orderSn", o.sn, "restaurantId", o.restaurantId, "restaurantName", str(r, "name"), "restaurantPhoto", str(r, "photo"),
                        "orderTime", String.format("%tF %<tR", o.createdAt), "tipMsg", "How was your order?", "button", "Review now", "businessType", 1);
            }
            return null;
        });
        // Lowering a paid delivery's tip before it is on its way: no tip, the shares of the subtotal below the tip paid, or an
        // amount typed up to it; the difference is refunded.
        on("/api/customerservice/refund/order/modify/tips/apply/get", c -> {
            BackendStore.Order o = store.tipChangeable(c.user(), c.get("orderSn"));
            JsonArray options = new JsonArray();
            options.add(obj("type", "NONE", "amount", BackendStore.money(0), "selected", false));
            for (int i = 0; i < BackendStore.TIP_RATES.length; i++) {
                long cents = BackendStore.tipCents(o.quote.subtotalCents, BackendStore.TIP_RATE, i, null);
                if (cents < o.quote.tipCents) options.add(obj("type", "RATE", "amount", BackendStore.money(cents), "selected", false));
            }
            options.add(obj("type", "CUSTOM", "selected", false));
            return obj("orderSn", o.sn, "title", "Change your tip", "desc", "The difference goes back to how you paid", "currency", store.currency,
                    "minAmount", "0", "maxAmount", BackendStore.money(o.quote.tipCents), "amount", BackendStore.money(o.quote.tipCents),
                    "optionItems", options);
        });
        on("/api/customerservice/refund/order/modify/tips/apply", c -> {
            store.lowerTip(c.user(), c.get("orderSn"), BackendStore.cents(c.get("modifyAmount")));
            return null;
        });
        // Rating the app: asked once, of a user who gave a restaurant five stars (linked to that order) or who just bought a
        // membership (scene 2); the answer is kept. A member's rating earns points (MILI).
        on("/api/search/user/appRate", c -> {
            BackendStore.User user = c.user();
            JsonObject fiveStars = store.reviewsBy(user, null).stream().filter(r -> r.get("rate").getAsInt() == 5).findFirst().orElse(null);
            boolean member = store.memberships.containsKey(user.id);
            if (fiveStars == null && !(member && "2".equals(c.get("scene"))) || store.appRates.containsKey(user.id)) return obj("alert", false);
            return obj("alert", true, "linkId", fiveStars == null ? null : str(fiveStars, "orderSn"), "title", "Enjoying the app?",
                    "content", "Tell us how we are doing", "supportType", member ? "MILI" : "NORMAL",
                    "goodEvaluateInfo", obj("title", "Glad you like it!", "content", "Would you rate us on Google Play too?",
                            "leftButton", "Not now", "leftButtonType", "1", "rightButton", "Rate us", "rightButtonType", "2"),
                    "badEvaluateInfo", obj("title", "Sorry to hear that", "content", "Tell us what we can do better",
                            "leftButton", "Not now", "leftButtonType", "1", "rightButton", "Give feedback", "rightButtonType", "3"));
        });
        on("/api/search/user/rate/save", c -> {
            store.appRates.put(c.user().id, c.getInt("rate", -1));
            return null;
        });
        // A member's app rating (type 1) earns seed.json's appRatePoints once: five stars are then asked for a store rating,
        // fewer for feedback.
        on("/api/search/user/rate/mili", c -> {
            BackendStore.User user = c.user();
            if (!store.memberships.containsKey(user.id) || !"1".equals(c.get("type"))) return null;
            int points = store.seed.get("appRatePoints").getAsInt();
            store.appRatePoints.putIfAbsent(user.id, points);
            String title = "You earned " + points + " points";
            return c.getInt("rateNum", 0) == 5
                    ? obj("popupType", "SINGLE_BUTTON", "singleInfo", obj("title", title, "subTitle", "Would you rate us on Google Play too?",
                            "buttonPop", "+" + points, "buttonContent", "Rate us"))
                    : obj("popupType", "MULTIPLE_BUTTON", "multipleInfo", obj("title", title, "content", "Tell us what we can do better",
                            "leftButton", "Not now", "leftButtonType", "6", "rightButton", "Give feedback", "rightButtonType", "5"));
        });
        // An application's refund (refundNo) or, without one, a cancelled order's: its amount and the account it goes to (the wallet
        // or the original payment).
        on("/api/customerservice/in/sale/refund/getOrderRefundInfo", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            BackendStore.AfterSales a = store.afterSales.get(c.get("refundNo"));
            if (c.get("refundNo") == null ? o.refundMode == 0 : a == null || !a.orderSn.equals(o.sn)) throw new BackendStore.Refused(1, "refund not found");
            return obj("base", obj("refundedAmountKey", "Refund", "refundedAmountValue", store.currency + " " + BackendStore.money(a == null ? o.quote.totalCents() : a.refundCents)),
                    "account", obj("refundAccountKey", "Refund to", "refundAccountValue", (a == null ? o.refundMode : a.refundMode) == 2 ? "Wallet balance" : "Original payment",
                            "refundDesc", a == null ? "Refunded" : "Under review"));
        });
        // The return-account page's confirm: a refund to the wallet goes to the original payment instead (an application's, or a
        // cancelled order's, taken back out of the wallet).
        on("/api/customerservice/in/sale/refund/walletTransferOriginal", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            BackendStore.AfterSales a = store.afterSales.get(c.get("refundNo"));
            if (c.get("refundNo") == null) store.refundToOriginal(c.user(), o.sn);
            else if (a == null || !a.orderSn.equals(o.sn) || a.refundMode != 2) throw new BackendStore.Refused(1, "no refund to the wallet");
            else a.refundMode = 1;
            return obj("message", obj("title", "Refund to the original payment", "content", "It goes back to how you paid within 5 business days."));
        });
    }
}
