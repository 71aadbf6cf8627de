package com.ca.jalvabex.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the state of the app's backend (the servers behind the app's base URLs, which can't be had):
 * users and their tokens, cities, addresses, restaurants with menus, carts, orders and their status, coupons,
 * restaurant vouchers and wallet balance, all kept in memory. Cities, restaurants, menus and coupons come from
 * seed.json beside this class on the classpath. Payments stay unpaid until {@link #settlePayment} is called.
 */
public class BackendStore {

    /** Order status, in the app's codes (OrderStatusEnums): -5 waiting for payment, 9 completed, -1 cancelled. */
    public static final int UNPAID = -5;
    public static final int PAID = 1;
    public static final int ACCEPTED = 2;
    public static final int DELIVERING = 3;
    public static final int COMPLETED = 9;
    public static final int CANCELLED = -1;

    /** Shipping types, in the app's codes: 1 delivery (delivery fee charged, address needed), 0 pick-up. */
    public static final int DELIVERY = 1;
    public static final int PICKUP = 0;

    static final long TOKEN_TTL_MILLIS = 2 * 60 * 60 * 1000L;

    /** Thrown for a request the rules refuse; code and message go into the response. */
    public static class Refused extends RuntimeException {
        public final int code;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public final String id;
        public final String mobile;
        public String name;
        public String lang;
        public String password;
        public long balanceCents;
        public final Map<String, Boolean> coupons = new LinkedHashMap<>(); // coupon id -> used
        public final Map<String, JsonObject> addresses = new LinkedHashMap<>();

        User(String id, String mobile) {
            this.id = id;
            this.mobile = mobile;
            this.name = mobile;
        }
    }

    static class Token {
        final String userId;
        final long expiresAt;

        Token(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    public static class Cart {
        public final String id;
        public final String userId;
        public final String restaurantId;
        public final Map<String, Integer> items = new LinkedHashMap<>(); // goods id -> count

        Cart(String id, String userId, String restaurantId) {
            this.id = id;
            this.userId = userId;
            this.restaurantId = restaurantId;
        }
    }

    /** What an order costs, from a cart and the discounts asked for. */
    public static class Quote {
        public long subtotalCents;
        public long deliveryFeeCents;
        public long couponDiscountCents;
        public long voucherDiscountCents;
        public String couponId;
        public String voucherId;

        public long totalCents() {
            return Math.max(0, subtotalCents + deliveryFeeCents - couponDiscountCents - voucherDiscountCents);
        }
    }

    public static class Order {
        public final String sn;
        public final String userId;
        public final String restaurantId;
        public final int shippingType;
        public final String paymentType;
        public final Quote quote;
        public final Map<String, Integer> items;
        public final String addressId;
        public final long createdAt;
        public int status = UNPAID;
        public String paymentOrderId;
        public String paidWith; // the method last chosen at the cashier

        Order(String sn, String userId, String restaurantId, int shippingType, String paymentType, Quote quote,
              Map<String, Integer> items, String addressId) {
            this.sn = sn;
            this.userId = userId;
            this.restaurantId = restaurantId;
            this.shippingType = shippingType;
            this.paymentType = paymentType;
            this.quote = quote;
            this.items = items;
            this.addressId = addressId;
            this.createdAt = System.currentTimeMillis();
        }
    }

    /** A wallet top-up: the balance grows once its payment is settled. */
    public static class Recharge {
        public final String sn;
        public final String userId;
        public final long amountCents;
        public boolean paid;

        Recharge(String sn, String userId, long amountCents) {
            this.sn = sn;
            this.userId = userId;
            this.amountCents = amountCents;
        }
    }

    final JsonObject seed;
    final String currency;
    final long deliveryFeeCents;
    final Map<String, JsonObject> cities = new LinkedHashMap<>();
    final Map<String, JsonObject> restaurants = new LinkedHashMap<>();
    final Map<String, JsonObject> goods = new LinkedHashMap<>();      // goods id -> goods
    final Map<String, String> goodsRestaurant = new LinkedHashMap<>(); // goods id -> restaurant id
    final Map<String, String> goodsCategory = new LinkedHashMap<>();   // goods id -> category id
    final Map<String, JsonObject> coupons = new LinkedHashMap<>();
    final Map<String, JsonObject> vouchers = new LinkedHashMap<>();    // voucher id -> voucher
    final Map<String, String> voucherRestaurant = new LinkedHashMap<>();

    final Map<String, User> usersById = new LinkedHashMap<>();
    final Map<String, User> usersByMobile = new LinkedHashMap<>();
    final Map<String, String> sentCodes = new LinkedHashMap<>();
    final Map<String, Token> idTokens = new LinkedHashMap<>();
    final Map<String, String> refreshTokens = new LinkedHashMap<>();
    final Map<String, Cart> carts = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, Recharge> recharges = new LinkedHashMap<>();

    private final AtomicLong sequence = new AtomicLong(1000);
    private final SecureRandom random = new SecureRandom();
    long now = -1; // fixed clock for tests when >= 0

    public BackendStore() {
        this(readSeed());
    }

    public BackendStore(JsonObject seed) {
        this.seed = seed;
        this.currency = seed.get("currency").getAsString();
        this.deliveryFeeCents = seed.get("deliveryFeeCents").getAsLong();
        for (JsonElement c : seed.getAsJsonArray("cities")) {
            cities.put(c.getAsJsonObject().get("cityId").getAsString(), c.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("restaurants")) {
            JsonObject r = e.getAsJsonObject();
            String rid = r.get("id").getAsString();
            restaurants.put(rid, r);
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                JsonObject category = ce.getAsJsonObject();
                for (JsonElement ge : category.getAsJsonArray("goods")) {
                    String gid = ge.getAsJsonObject().get("id").getAsString();
                    goods.put(gid, ge.getAsJsonObject());
                    goodsRestaurant.put(gid, rid);
                    goodsCategory.put(gid, category.get("id").getAsString());
                }
            }
            for (JsonElement ve : r.getAsJsonArray("vouchers")) {
                vouchers.put(ve.getAsJsonObject().get("id").getAsString(), ve.getAsJsonObject());
                voucherRestaurant.put(ve.getAsJsonObject().get("id").getAsString(), rid);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("coupons")) {
            coupons.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
    }

    static JsonObject readSeed() {
        try (Reader reader = new InputStreamReader(
                BackendStore.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found beside " + BackendStore.class.getName(), e);
        }
    }

    long now() {
        return now >= 0 ? now : System.currentTimeMillis();
    }

    String nextId(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    // ---- users and tokens ----

    /** Sends a login code to a mobile: the stand-in's "SMS" is kept here and printed. */
    public synchronized String sendCode(String mobile) {
        if (mobile == null || mobile.isEmpty()) throw new Refused(1, "mobile is required");
        // As many digits as the app's code field takes (VerifyCodeInputView in sms_code_input_view: 4 cells).
        String code = String.format("%04d", random.nextInt(10_000));
        sentCodes.put(mobile, code);
        System.out.println("[backend] login code for " + mobile + ": " + code);
        return code;
    }

    public synchronized String lastCode(String mobile) {
        return sentCodes.get(mobile);
    }

    /** Refuses a code other than the last one sent to the mobile; the code stays valid. */
    public synchronized void checkCode(String mobile, String code) {
        String sent = sentCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new Refused(1, "verification code is wrong");
    }

    /** Logs in with the code sent to the mobile; a mobile seen for the first time becomes a new user. */
    public synchronized String[] login(String mobile, String code) {
        checkCode(mobile, code);
        sentCodes.remove(mobile);
        User user = usersByMobile.get(mobile);
        boolean isNew = user == null;
        if (isNew) {
            user = new User(nextId("u"), mobile);
            usersById.put(user.id, user);
            usersByMobile.put(mobile, user);
            for (JsonObject coupon : coupons.values()) {
                if (coupon.get("newUser").getAsBoolean()) user.coupons.put(coupon.get("id").getAsString(), false);
            }
        }
        String[] tokens = issueTokens(user.id);
        return new String[]{tokens[0], tokens[1], user.id, String.valueOf(isNew)};
    }

    /** Logs in a known mobile with its password. */
    public synchronized String[] loginWithPassword(String mobile, String password) {
        User user = usersByMobile.get(mobile);
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw new Refused(1, "mobile or password is wrong");
        }
        String[] tokens = issueTokens(user.id);
        return new String[]{tokens[0], tokens[1], user.id, "false"};
    }

    /** Sets a new password with the code sent to the mobile, then logs in as login(mobile, code) does. */
    public synchronized String[] resetPassword(String mobile, String code, String password) {
        if (password == null || password.isEmpty()) throw new Refused(1, "password is required");
        String[] result = login(mobile, code);
        usersById.get(result[2]).password = password;
        return result;
    }

    String[] issueTokens(String userId) {
        String idToken = UUID.randomUUID().toString();
        String refreshToken = UUID.randomUUID().toString();
        idTokens.put(idToken, new Token(userId, now() + TOKEN_TTL_MILLIS));
        refreshTokens.put(refreshToken, userId);
        return new String[]{idToken, refreshToken};
    }

    /** New tokens for a refresh token; the old refresh token is spent. */
    public synchronized String[] refresh(String refreshToken) {
        String userId = refreshTokens.remove(refreshToken);
        if (userId == null) throw new Refused(1200, "refresh token is not valid");
        return issueTokens(userId);
    }

    /** The user of an idToken: 1200 when unknown, 1311 when expired. */
    public synchronized User auth(String idToken) {
        Token token = idToken == null ? null : idTokens.get(idToken);
        if (token == null) throw new Refused(1200, "please log in");
        if (token.expiresAt <= now()) throw new Refused(1311, "login has expired");
        return usersById.get(token.userId);
    }

    public synchronized void logout(String idToken) {
        idTokens.remove(idToken);
    }

    // ---- cities, restaurants ----

    /** The seeded city nearest to a point, or the first city when no point is given. */
    public JsonObject nearestCity(Double lat, Double lng) {
        JsonObject best = cities.values().iterator().next();
        if (lat == null || lng == null) return best;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject c : cities.values()) {
            double dLat = c.get("lat").getAsDouble() - lat;
            double dLng = c.get("lng").getAsDouble() - lng;
            double d = dLat * dLat + dLng * dLng;
            if (d < bestDistance) {
                bestDistance = d;
                best = c;
            }
        }
        return best;
    }

    public JsonObject cityByWechatId(int wechatId) {
        for (JsonObject c : cities.values()) {
            if (c.get("wechatId").getAsInt() == wechatId) return c;
        }
        return null;
    }

    /** Restaurants of a city whose name or dishes contain the keyword (any restaurant of the city when blank). */
    public List<JsonObject> findRestaurants(String cityId, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase();
        for (JsonObject r : restaurants.values()) {
            if (cityId != null && !cityId.equals(r.get("cityId").getAsString())) continue;
            boolean match = k.isEmpty() || r.get("name").getAsString().toLowerCase().contains(k);
            for (JsonElement ce : r.getAsJsonArray("categories")) {
                for (JsonElement ge : ce.getAsJsonObject().getAsJsonArray("goods")) {
                    if (!match && ge.getAsJsonObject().get("name").getAsString().toLowerCase().contains(k)) match = true;
                }
            }
            if (match) found.add(r);
        }
        return found;
    }

    public JsonObject restaurant(String id) {
        JsonObject r = id == null ? null : restaurants.get(id);
        if (r == null) throw new Refused(1, "restaurant not found");
        return r;
    }

    // ---- addresses ----

    public synchronized JsonObject saveAddress(User user, JsonObject request) {
        String id = request.has("id") && !request.get("id").isJsonNull() && !request.get("id").getAsString().isEmpty()
                ? request.get("id").getAsString() : null;
        if (id != null && !user.addresses.containsKey(id)) throw new Refused(1, "address not found");
        if (id == null) id = nextId("");
        JsonObject address = request.deepCopy();
        address.addProperty("id", Long.parseLong(id));
        user.addresses.put(id, address);
        return address;
    }

    public synchronized void deleteAddress(User user, String id) {
        if (user.addresses.remove(id) == null) throw new Refused(1, "address not found");
    }

    // ---- carts ----

    public synchronized Cart cartFor(User user, String restaurantId) {
        restaurant(restaurantId);
        for (Cart cart : carts.values()) {
            if (cart.userId.equals(user.id) && cart.restaurantId.equals(restaurantId)) return cart;
        }
        Cart cart = new Cart(nextId("cart"), user.id, restaurantId);
        carts.put(cart.id, cart);
        return cart;
    }

    public synchronized Cart cart(User user, String cartId) {
        Cart cart = cartId == null ? null : carts.get(cartId);
        if (cart == null || !cart.userId.equals(user.id)) throw new Refused(1, "cart not found");
        return cart;
    }

    /** Adds (or with reduce, takes away) count pieces of a dish; a dish at 0 leaves the cart. */
    public synchronized Cart changeItem(User user, String cartId, String goodsId, int count, boolean reduce) {
        String restaurantId = goodsRestaurant.get(goodsId);
        if (restaurantId == null) throw new Refused(1, "dish not found");
        Cart cart = cartId == null || cartId.isEmpty() ? cartFor(user, restaurantId) : cart(user, cartId);
        if (!cart.restaurantId.equals(restaurantId)) throw new Refused(1, "dish is from another restaurant");
        int now = cart.items.getOrDefault(goodsId, 0) + (reduce ? -count : count);
        if (now > 0) cart.items.put(goodsId, now);
        else cart.items.remove(goodsId);
        return cart;
    }

    public synchronized void clearCart(User user, String cartId) {
        cart(user, cartId).items.clear();
    }

    public long subtotalCents(Map<String, Integer> items) {
        long sum = 0;
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            sum += goods.get(e.getKey()).get("priceCents").getAsLong() * e.getValue();
        }
        return sum;
    }

    // ---- coupons, vouchers, quotes ----

    /** The discount a coupon or voucher gives on a subtotal: 0 below its minimum spend. */
    public static long discountCents(JsonObject rule, long subtotalCents) {
        if (subtotalCents < rule.get("minSpendCents").getAsLong()) return 0;
        if (rule.has("percent")) return subtotalCents * rule.get("percent").getAsLong() / 100;
        return Math.min(subtotalCents, rule.get("fixedCents").getAsLong());
    }

    /** Adds a coupon to the user's coupons by its code. */
    public synchronized JsonObject redeemCoupon(User user, String code) {
        JsonObject coupon = code == null ? null : coupons.get(code.trim().toUpperCase());
        if (coupon == null) throw new Refused(1, "coupon code is not valid");
        String id = coupon.get("id").getAsString();
        if (user.coupons.containsKey(id)) throw new Refused(1, "coupon already redeemed");
        user.coupons.put(id, false);
        return coupon;
    }

    public synchronized Quote quote(User user, Cart cart, int shippingType, String couponId, String voucherId) {
        if (cart.items.isEmpty()) throw new Refused(1, "cart is empty");
        Quote q = new Quote();
        q.subtotalCents = subtotalCents(cart.items);
        q.deliveryFeeCents = shippingType == DELIVERY ? deliveryFeeCents : 0;
        if (couponId != null && !couponId.isEmpty()) {
            Boolean used = user.coupons.get(couponId);
            if (used == null || used) throw new Refused(1, "coupon is not available");
            q.couponDiscountCents = discountCents(coupons.get(couponId), q.subtotalCents);
            if (q.couponDiscountCents > 0) q.couponId = couponId;
        }
        if (voucherId != null && !voucherId.isEmpty()) {
            if (!cart.restaurantId.equals(voucherRestaurant.get(voucherId))) throw new Refused(1, "voucher is not for this restaurant");
            q.voucherDiscountCents = discountCents(vouchers.get(voucherId), q.subtotalCents);
            if (q.voucherDiscountCents > 0) q.voucherId = voucherId;
        }
        return q;
    }

    // ---- orders and payments ----

    /**
     * Places an order from a cart. "wallet" payments are taken from the balance at once; any other
     * payment leaves the order unpaid until {@link #settlePayment} is called for it.
     */
    public synchronized Order placeOrder(User user, String cartId, int shippingType, String addressId,
                                         String paymentType, String couponId, String voucherId) {
        Cart cart = cart(user, cartId);
        if (shippingType == DELIVERY && (addressId == null || !user.addresses.containsKey(addressId))) {
            throw new Refused(1, "choose a delivery address");
        }
        Quote q = quote(user, cart, shippingType, couponId, voucherId);
        boolean wallet = "wallet".equalsIgnoreCase(paymentType);
        if (wallet && user.balanceCents < q.totalCents()) throw new Refused(1, "wallet balance is not enough");
        Order order = new Order(nextId("SN"), user.id, cart.restaurantId, shippingType,
                paymentType == null ? "card" : paymentType, q, new LinkedHashMap<>(cart.items), addressId);
        order.paymentOrderId = nextId("PAY");
        if (q.couponId != null) user.coupons.put(q.couponId, true);
        if (wallet) {
            user.balanceCents -= q.totalCents();
            order.status = PAID;
        }
        cart.items.clear();
        orders.put(order.sn, order);
        return order;
    }

    public synchronized Order order(User user, String sn) {
        Order order = sn == null ? null : orders.get(sn);
        if (order == null || !order.userId.equals(user.id)) throw new Refused(1, "order not found");
        return order;
    }

    /** The order a cashier session (its payment order id) pays for. */
    public synchronized Order payment(String paymentOrderId) {
        for (Order o : orders.values()) if (o.paymentOrderId.equals(paymentOrderId)) return o;
        throw new Refused(1, "no payment " + paymentOrderId);
    }

    public synchronized List<Order> orders(User user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(user.id)) list.add(0, o);
        return list;
    }

    /** Marks the payment of an order or a wallet top-up as paid. Only a test's own call does this. */
    public synchronized void settlePayment(String sn) {
        Order order = orders.get(sn);
        if (order != null) {
            if (order.status != UNPAID) throw new Refused(1, "order is not waiting for payment");
            order.status = PAID;
            return;
        }
        Recharge recharge = recharges.get(sn);
        if (recharge == null) throw new Refused(1, "no payment " + sn);
        if (!recharge.paid) {
            recharge.paid = true;
            usersById.get(recharge.userId).balanceCents += recharge.amountCents;
        }
    }

    /** The restaurant and courier move a paid order on: paid, accepted, delivering (skipped for pick-up), completed. */
    public synchronized Order advance(String sn) {
        Order order = orders.get(sn);
        if (order == null) throw new Refused(1, "order not found");
        switch (order.status) {
            case PAID: order.status = ACCEPTED; break;
            case ACCEPTED: order.status = order.shippingType == DELIVERY ? DELIVERING : COMPLETED; break;
            case DELIVERING: order.status = COMPLETED; break;
            default: throw new Refused(1, "order can't move on from status " + order.status);
        }
        return order;
    }

    /** The user confirms receipt of an accepted or delivering order. */
    public synchronized void confirmReceived(User user, String sn) {
        Order order = order(user, sn);
        if (order.status != ACCEPTED && order.status != DELIVERING) throw new Refused(1, "order can't be finished now");
        order.status = COMPLETED;
    }

    public synchronized boolean canCancel(User user, String sn) {
        int status = order(user, sn).status;
        return status == UNPAID || status == PAID;
    }

    /** Cancels an order the restaurant hasn't accepted: the coupon comes back and wallet money is returned. */
    public synchronized void cancel(User user, String sn) {
        Order order = order(user, sn);
        if (!canCancel(user, sn)) throw new Refused(1, "order can no longer be cancelled");
        if (order.status == PAID && "wallet".equalsIgnoreCase(order.paymentType)) {
            user.balanceCents += order.quote.totalCents();
        }
        if (order.quote.couponId != null) user.coupons.put(order.quote.couponId, false);
        order.status = CANCELLED;
    }

    public synchronized Recharge recharge(User user, long amountCents) {
        if (amountCents <= 0) throw new Refused(1, "amount must be positive");
        Recharge r = new Recharge(nextId("RC"), user.id, amountCents);
        recharges.put(r.sn, r);
        return r;
    }

    public static String money(long cents) {
        return (cents < 0 ? "-" : "") + Math.abs(cents) / 100 + "." + String.format("%02d", Math.abs(cents) % 100);
    }

    public static long cents(String money) {
        return new java.math.BigDecimal(money.trim()).movePointRight(2).longValueExact();
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o);
        return a;
    }

    /** An unpaid order is to be paid within this time of being placed. */
    static final long PAY_WITHIN_MILLIS = 15 * 60 * 1000L;

    /** When an unpaid order's time to be paid ends (epoch milliseconds). */
    public long payDeadline(Order order) {
        return order.createdAt + PAY_WITHIN_MILLIS;
    }
}
