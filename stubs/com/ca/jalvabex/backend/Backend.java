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
    }

    private static Backend running;

    final BackendStore store;
    final Map<String, Handler> routes = new HashMap<>();
    final Gson gson = new GsonBuilder().serializeNulls().create();
    HttpServer server;

    public Backend(BackendStore store) {
        this.store = store;
        routeStart();
        routeUsers();
        routeRestaurants();
        routeOrders();
        routeCashier();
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

    /** Stands in for the image host: each picture is a plain placeholder PNG, one solid colour. */
    void serveImage(HttpExchange exchange) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xE0, 0x6A, 0x2B));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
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
        on("/api/search/config/v3Get", c -> {
            JsonObject city = c.get("wechatId") != null && c.getInt("wechatId", 0) > 0
                    ? store.cityByWechatId(c.getInt("wechatId", 0)) : null;
            if (city == null) city = store.nearestCity(c.getDouble("lat"), c.getDouble("lng"));
            JsonObject address = obj("areaId", str(city, "cityId"), "wechatId", city.get("wechatId"),
                    "countryCode", str(city, "countryCode"), "city", str(city, "city"),
                    "lat", city.get("lat"), "lng", city.get("lng"), "inCity", true);
            return obj("address", address, "areaId", str(city, "cityId"), "speedyareaID", str(city, "cityId"),
                    "timestamp", store.now() / 1000,
                    "nationSettings", obj("nation", str(city, "countryCode"), "nationName", str(city, "countryName"),
                            "moneyCode", store.currency, "weight", "kg", "distance", "km"),
                    "domainV2", baseUrl(), "cacheHomeData", "1", "queryLocationState", 3);
        });
        on("/api/common/hotConfig", c -> obj("captchaType", 0, "remarkLength", 100));
        on("/api/search/config/extConfig", c -> new JsonObject());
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
        on("/api/search/restaurants/v3", c -> restaurantFlow(c, "dataModule"));
    }

    JsonArray adwareBanners() {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.seed.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            list.add(obj("id", str(b, "id"), "imageUrl", str(b, "image"), "link", str(b, "link")));
        }
        return list;
    }

    static JsonObject cityEntity(JsonObject city) {
        return obj("id", Integer.parseInt(str(city, "cityId")), "cityId", str(city, "cityId"),
                "country_code", str(city, "countryCode"), "country_name", str(city, "countryName"),
                "city", str(city, "city"), "state", str(city, "state"), "lat", city.get("lat"), "lng", city.get("lng"),
                "wechat_id", city.get("wechatId"));
    }

    /** Home and list feed: the restaurants of the city (wechatId, else nearest to lat/lng) matching keyword, by page. */
    JsonElement restaurantFlow(Call c, String blockData) {
        JsonObject city = c.getInt("wechatId", 0) > 0 ? store.cityByWechatId(c.getInt("wechatId", 0)) : null;
        if (city == null) city = store.nearestCity(c.getDouble("lat"), c.getDouble("lng"));
        List<JsonObject> found = store.findRestaurants(str(city, "cityId"), c.get("keyword"));
        int page = Math.max(1, c.getInt("page", 1));
        JsonArray blocks = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            blocks.add(obj("type", "normal", blockData, obj("restaurant", restaurantItem(found.get(i)))));
        }
        return obj("hasNext", found.size() > page * PAGE_SIZE, "sessionId", c.get("sessionId"), "blocks", blocks);
    }

    JsonObject restaurantItem(JsonObject r) {
        return obj("restaurantId", str(r, "id"), "restaurantName", str(r, "name"), "restaurantRealName", str(r, "name"),
                "rate", r.get("rate"), "restaurantMiniPhoto", str(r, "photo"), "lat", r.get("lat"), "lon", r.get("lon"),
                "currentShippingType", BackendStore.DELIVERY, "storeType", 0,
                "wechatId", store.cities.get(str(r, "cityId")).get("wechatId"),
                "appLink", "ft_link://app/skip/restaurant?query="
                        + java.net.URLEncoder.encode(obj("id", str(r, "id")).toString(), java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- users, login, addresses, wallet, coupons ----

    void routeUsers() {
        Handler send = c -> {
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
        on("/api/usercenter/public/single/login", c -> loggedIn("PASSWORD".equals(c.get("loginMethod"))
                ? store.loginWithPassword(c.get("mobile"), c.get("password"))
                : store.login(c.get("mobile"), c.get("captcha"))));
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
            JsonObject saved = store.saveAddress(c.user(), addressOf(c.body));
            return obj("addressVo", saved);
        });
        on("/api/search/addresses/delete", c -> {
            store.deleteAddress(c.user(), c.get("id"));
            return null;
        });
        on("/api/search/public/user/wallet", c -> obj("title", "Wallet",
                "personalWalletBalanceLabel", BackendStore.money(c.user().balanceCents)));
        on("/api/orderservice/public/orders/walletRecharge", c -> {
            BackendStore.Recharge r = store.recharge(c.user(), BackendStore.cents(c.get("amount")));
            return obj("payOrderId", r.sn, "orderSn", r.sn);
        });
        on("/api/couponservice/public/myCouponList", c -> {
            BackendStore.User user = c.user();
            JsonArray list = new JsonArray();
            for (Map.Entry<String, Boolean> e : user.coupons.entrySet()) {
                if (!e.getValue()) list.add(coupon(store.coupons.get(e.getKey())));
            }
            return obj("couponList", list, "hasNext", false, "total", list.size());
        });
        on("/api/couponservice/public/redemption", c -> coupon(store.redeemCoupon(c.user(), c.get("code"))));
        on("/api/couponservice/public/exchangeCouponsByCode", c -> {
            JsonObject redeemed = coupon(store.redeemCoupon(c.user(), c.get("code")));
            redeemed.add("id", redeemed.get("cardId"));
            JsonArray list = new JsonArray();
            list.add(redeemed);
            return obj("summaryDesc", "Redeemed " + list.size() + " coupon", "couponList", list);
        });
    }

    /** The app sends camelCase fields when saving; the address list answers in the list's field names. */
    static JsonObject addressOf(JsonObject r) {
        return obj("id", r.has("id") && !r.get("id").isJsonNull() ? r.get("id").getAsString() : null,
                "name", str(r, "name"), "mobile", str(r, "mobile"), "business_address", str(r, "businessAddress"),
                "detail_address", str(r, "detailAddress"), "full_address", str(r, "fullAddress"),
                "unitnumber", str(r, "unitNumber"), "buzzcode", str(r, "buzzCode"), "placeId", str(r, "placeId"),
                "latitude", r.has("latitude") ? r.get("latitude") : null,
                "longitude", r.has("longitude") ? r.get("longitude") : null,
                "addressNotes", str(r, "addressNotes"), "addressTag", str(r, "addressTag"), "in_range", 1);
    }

    /** The login answer for {idToken, refreshToken, userId, isNew}. */
    JsonObject loggedIn(String[] t) {
        return obj("idToken", t[0], "refreshToken", t[1], "userId", t[2], "isNew", Boolean.parseBoolean(t[3]),
                "userInfoVo", userInfo(store.usersById.get(t[2])));
    }

    static JsonObject userInfo(BackendStore.User user) {
        return obj("userId", user.id, "mobile", user.mobile, "contactMobile", user.mobile, "name", user.name, "lang", user.lang);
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
            JsonObject r = store.restaurant(c.get("id"));
            return obj("restaurantId", str(r, "id"), "restaurantName", str(r, "name"), "rate", str(r, "rate"),
                    "notice", str(r, "notice"), "restaurantLogo", str(r, "photo"), "lat", r.get("lat"), "lon", r.get("lon"),
                    "currentShippingType", BackendStore.DELIVERY,
                    "wechatId", store.cities.get(str(r, "cityId")).get("wechatId").getAsString());
        });
        // The restaurant's extras for the detail page: a signed-in user's cart for it.
        on("/api/search/restaurants/v4/detail/dock", c -> {
            JsonObject r = store.restaurant(c.get("id"));
            return obj("cartId", c.idToken == null || c.idToken.isEmpty() ? null : store.cartFor(c.user(), str(r, "id")).id);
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
                categories.add(obj("id", str(category, "id"), "name", str(category, "name"), "count", ids.size(),
                        "goodsIdList", ids));
            }
            return obj("categories", categories, "shopId", str(r, "id"), "shippingType", c.getInt("shippingType", 0));
        };
        // v3 serves the English restaurant page, v4 the Chinese one, with the same answers.
        on("/api/search/goods/v4/categories", menu);
        on("/api/search/goods/v3/categories", menu);
        Handler goodsList = c -> {
            JsonObject r = store.restaurant(c.get("restaurantId"));
            String categoryId = c.get("categoryId");
            JsonArray list = new JsonArray();
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                JsonObject category = ce.getAsJsonObject();
                if (categoryId != null && !categoryId.isEmpty() && !categoryId.equals(str(category, "id"))) continue;
                for (JsonElement ge : category.getAsJsonArray("goods")) {
                    JsonObject g = ge.getAsJsonObject();
                    list.add(obj("goodsId", str(g, "id"), "name", str(g, "name"), "goodsDesc", str(g, "desc"), "photo", str(g, "photo"),
                            "price", BackendStore.money(g.get("priceCents").getAsLong()), "currency", store.currency,
                            "categoryId", str(category, "id"), "restaurantId", str(r, "id")));
                }
            }
            return obj("hasNext", false, "sessionId", c.get("sessionId"), "list", list);
        };
        on("/api/search/goods/v4/list", goodsList);
        on("/api/search/goods/v3/list", goodsList);
        on("/api/shoppingcart/mini/query", c -> {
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
            for (Map.Entry<String, String> e : store.voucherRestaurant.entrySet()) {
                if (!e.getValue().equals(rid)) continue;
                JsonObject v = store.vouchers.get(e.getKey());
                JsonObject item = coupon(v);
                item.addProperty("description", str(v, "title"));
                list.add(item);
            }
            return obj("couponList", list);
        });
    }

    JsonObject miniCart(BackendStore.Cart cart) {
        JsonArray items = new JsonArray();
        int count = 0;
        for (Map.Entry<String, Integer> e : cart.items.entrySet()) {
            JsonObject g = store.goods.get(e.getKey());
            String price = BackendStore.money(g.get("priceCents").getAsLong() * e.getValue());
            items.add(obj("skuId", e.getKey(), "itemId", e.getKey(), "skuName", str(g, "name"), "count", e.getValue(),
                    "originPrice", price, "finalPrice", price, "cartId", cart.id, "restaurantId", cart.restaurantId,
                    "categoryId", store.goodsCategory.get(e.getKey()), "enableAdd", true));
            count += e.getValue();
        }
        String subtotal = BackendStore.money(store.subtotalCents(cart.items));
        return obj("cartItems", items, "priceFavorable", obj("originPrice", subtotal, "finalPrice", subtotal,
                "totalCount", count, "moneyCode", store.currency, "settlementStatus", cart.items.isEmpty() ? 0 : 1));
    }

    // ---- orders and payments ----

    void routeOrders() {
        on("/api/orderservice/public/orders/checkCartCanBuyV2", c -> {
            BackendStore.Cart cart = store.cart(c.user(), c.get("cartId"));
            if (cart.items.isEmpty()) throw new BackendStore.Refused(1, "cart is empty");
            return obj("restaurantId", cart.restaurantId, "cartId", cart.id, "shippingType", c.getInt("shippingType", 0));
        });
        on("/api/orderservice/public/place/restaurant/preOrder", c -> {
            BackendStore.User user = c.user();
            BackendStore.Cart cart = store.cart(user, c.get("cart_id"));
            int shippingType = c.getInt("shipping_type", c.getInt("shippingType", BackendStore.DELIVERY));
            BackendStore.Quote q = store.quote(user, cart, shippingType, c.get("selected_coupon_id"),
                    c.get("selectedMerchantCouponId"));
            JsonArray goods = new JsonArray();
            for (Map.Entry<String, Integer> e : cart.items.entrySet()) {
                JsonObject g = store.goods.get(e.getKey());
                // The app reads a goods line's id as a number; the cart line is named by cart_item_id.
                goods.add(obj("id", goods.size() + 1, "cart_item_id", e.getKey(), "name", str(g, "name"), "amount", e.getValue(),
                        "price", BackendStore.money(g.get("priceCents").getAsLong()),
                        "final_price", BackendStore.money(g.get("priceCents").getAsLong() * e.getValue())));
            }
            JsonObject r = store.restaurant(cart.restaurantId);
            JsonArray charges = new JsonArray();
            charges.add(obj("name", "Subtotal", "price", BackendStore.money(q.subtotalCents)));
            charges.add(obj("name", "Delivery fee", "price", BackendStore.money(q.deliveryFeeCents)));
            charges.add(obj("name", "Discount", "price", BackendStore.money(-q.couponDiscountCents - q.voucherDiscountCents)));
            return obj("cart_id", cart.id, "shipping_type", shippingType, "goods", goods,
                    "restaurant", obj("restaurant_id", str(r, "id"), "restaurant_name", str(r, "name")),
                    "coupon_info", obj("coupon_count", countFreeCoupons(user), "suggestCouponId", q.couponId),
                    "expenseInfo", charges,
                    "summary", obj("order_sub_amount", BackendStore.money(q.subtotalCents),
                            "order_amount", BackendStore.money(q.totalCents()), "moneyCode", store.currency));
        });
        on("/api/orderservice/public/place/restaurant/createOrder", c -> {
            BackendStore.Order o = store.placeOrder(c.user(), c.get("cart_id"),
                    c.getInt("shipping_type", c.getInt("shippingType", BackendStore.DELIVERY)), c.get("address_id"),
                    c.get("payment_type"), c.get("selected_coupon_id"), c.get("selectedMerchantCouponId"));
            return obj("sn", o.sn, "shipping_type", o.shippingType, "payment_order_id", o.paymentOrderId,
                    "pay_type", "wallet".equalsIgnoreCase(o.paymentType) ? 1 : 0);
        });
        on("/api/search/user/orders/list", c -> {
            List<BackendStore.Order> all = store.orders(c.user());
            int page = Math.max(1, c.getInt("pageNum", c.getInt("page", 1)));
            JsonArray rows = new JsonArray();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                // businessType 1: a takeout order, the kind the app's order list reads into OrderListTakeOutModel.
                rows.add(obj("businessType", 1, "orderInfo", orderInfo(all.get(i))));
            }
            return obj("hasNext", all.size() > page * PAGE_SIZE, "rows", rows);
        });
        on("/api/order-center/public/orders/orderDetail", c -> orderInfo(store.order(c.user(), c.get("orderSn"))));
        on("/api/orderservice/public/order/status", c -> obj("orderSn", c.get("orderSn"), "orderStatus", store.order(c.user(), c.get("orderSn")).status));
        on("/api/order-center/public/orders/canCancel", c -> {
            if (!store.canCancel(c.user(), c.get("orderSn"))) throw new BackendStore.Refused(1, "order can no longer be cancelled");
            return null;
        });
        on("/api/order-center/public/orders/cancel", c -> {
            store.cancel(c.user(), c.get("orderSn"));
            return null;
        });
        on("/api/orderservice/public/orders/selfFinish", c -> {
            store.confirmReceived(c.user(), c.get("orderSn"));
            return null;
        });
        on("/api/order-center/public/orders/checkOrderPaidStatus", c -> {
            BackendStore.Order o = store.order(c.user(), c.get("orderSn"));
            if (o.status == BackendStore.UNPAID || o.status == BackendStore.CANCELLED) {
                return obj("isPrime", false, "orderCompletedInfo", null);
            }
            return obj("isPrime", false, "orderCompletedInfo", obj("price", BackendStore.money(o.quote.totalCents()),
                    "priceUnit", store.currency, "shippingType", o.shippingType, "restaurantId", o.restaurantId,
                    "payType", o.paymentType));
        });
    }

    // ---- cashier: the methods an order's payment may take, and a payment that stays unpaid ----

    /** The methods the cashier offers (row type 1: one account; 4: disabled); the wallet only while the balance covers the amount. */
    static final String[][] CASHIER_METHODS = {{"CARD", "Credit card"}, {"ALIPAY", "Alipay"}, {"WECHAT", "WeChat Pay"}};

    void routeCashier() {
        on("/api/tradeservice/v5/cashier/sessions", c -> {
            BackendStore.Order o = store.payment(c.get("txnNo"));
            long total = o.quote.totalCents();
            JsonArray methods = new JsonArray();
            long balance = store.usersById.get(o.userId).balanceCents;
            methods.add(obj("bizNo", "WALLET", "displayName", "Wallet", "payAmount", total, "disable", balance < total,
                    "viewType", balance < total ? 4 : 1,
                    "disableReason", balance < total ? "Balance " + BackendStore.money(balance) + " is not enough" : null));
            for (String[] m : CASHIER_METHODS) methods.add(obj("bizNo", m[0], "displayName", m[1], "payAmount", total, "viewType", 1));
            return obj("pageTitle", "Cashier", "buttonContent", "Pay " + store.currency + " " + BackendStore.money(total),
                    "gatewayMethods", methods, "order", obj("txnNo", o.paymentOrderId, "orderAmount", total,
                            "currency", store.currency, "status", o.status == BackendStore.UNPAID ? "INIT" : "SUCCESS"));
        });
        on("/api/tradeservice/v1/cashier/sessions/pay", c -> {
            BackendStore.Order o = store.payment(c.get("txnNo"));
            JsonArray chosen = c.body.getAsJsonArray("paymentMethods");
            String bizNo = chosen == null || chosen.size() == 0 ? null : str(chosen.get(0).getAsJsonObject(), "bizNo");
            o.paidWith = bizNo;
            return obj("txnNo", o.paymentOrderId, "bizNo", bizNo, "status", o.status == BackendStore.UNPAID ? "PROCESSING" : "SUCCESS");
        });
        on("/api/tradeservice/v1/cashier/sessions/status/v2", c -> {
            BackendStore.Order o = store.payment(c.get("txnNo"));
            return obj("txnNo", o.paymentOrderId, "status", o.status == BackendStore.UNPAID ? "PROCESSING" : "SUCCESS");
        });
    }

    int countFreeCoupons(BackendStore.User user) {
        int n = 0;
        for (boolean used : user.coupons.values()) if (!used) n++;
        return n;
    }

    JsonObject orderInfo(BackendStore.Order o) {
        JsonObject r = store.restaurant(o.restaurantId);
        long total = o.quote.totalCents();
        return obj("sn", o.sn, "orderId", o.sn, "status", o.status, "shippingType", o.shippingType,
                "restaurantId", o.restaurantId, "restaurantName", str(r, "name"), "photo", str(r, "photo"),
                "price", BackendStore.money(total),
                "unpaidPrice", BackendStore.money(o.status == BackendStore.UNPAID ? total : 0),
                "paymentOrderId", o.paymentOrderId, "statusString", statusString(o.status),
                "restaurant", obj("restaurantName", str(r, "name")), "buttons", statusButtons(o),
                "orderStatusInfo", obj("statusString", statusString(o.status), "buttons", statusButtons(o),
                        "countdownTimeInterval", o.status == BackendStore.UNPAID ? store.payDeadline(o) : null),
                "countdownTimeInterval", o.status == BackendStore.UNPAID ? store.payDeadline(o) : null,
                "wechatId", store.cities.get(str(r, "cityId")).get("wechatId").getAsInt(),
                "goodsCount", String.valueOf(o.items.values().stream().mapToInt(Integer::intValue).sum()));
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

    /** The actions an order's status allows, in the app's action types: 1 pay, 2 cancel, 5 review. */
    static JsonArray statusButtons(BackendStore.Order o) {
        JsonArray buttons = new JsonArray();
        if (o.status == BackendStore.UNPAID) buttons.add(obj("actionType", 1, "title", "Pay now", "style", 1));
        if (o.status == BackendStore.UNPAID || o.status == BackendStore.PAID) buttons.add(obj("actionType", 2, "title", "Cancel order"));
        if (o.status == BackendStore.COMPLETED) buttons.add(obj("actionType", 5, "title", "Review"));
        return buttons;
    }
}
