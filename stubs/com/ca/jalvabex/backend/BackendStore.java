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

    static final long TOKEN_TTL_MILLIS = 7 * 24 * 60 * 60 * 1000L; // the app refreshes a token a day before it expires

    /** Thrown for a request the rules refuse; code and message go into the response. */
    public static class Refused extends RuntimeException {
        public final int code;
        /** What the refusal asks of the app (e.g. a form to fill first); null for none. */
        public JsonElement data;

        public Refused(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static class User {
        public final String id;
        public String mobile;
        public String mobileCountryCode; // as the login sent it ("+1")
        public String mobileCountryName; // as the login sent it ("CA")
        public String name;
        public String email;
        public String lang;
        public String password;
        public long balanceCents;
        public final Map<String, Boolean> coupons = new LinkedHashMap<>(); // coupon id -> used
        public final Map<String, Integer> vouchers = new LinkedHashMap<>(); // restaurant voucher id -> how many unused, from voucher packs bought
        public final Map<String, JsonObject> addresses = new LinkedHashMap<>();
        public final List<String> pointCards = new ArrayList<>(); // restaurant vouchers and platform coupons taken with points
        public final java.util.Set<String> followRewarded = new java.util.HashSet<>(); // restaurants whose follow points it had
        public final Map<String, String> swelled = new LinkedHashMap<>(); // super coupon id -> the restaurant it swelled at
        public long joinedAt; // when the first login made the user (a coupon's validDays count from it)
        public boolean couponExpiryClosed; // the home's coupon-expiry prompt was closed or followed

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
        public final Map<String, Integer> items = new LinkedHashMap<>(); // cart line (a dish and its options, see line()) -> count
        public long tipCents;       // the choices made on confirm order, kept until the order is placed
        public String appointedAt;
        public String remark;
        public Boolean pinCodeOn;   // a delivery handed over against a PIN code (null: not chosen, on)
        public boolean premiumDelivery; // priority delivery chosen (where offered), for a surcharge on the delivery fee
        public String payType;      // the payment method (cashier bizNo) the confirm page last sent with the cart's quote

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
        public long tipCents;
        public long extrasCents; // packages, membership and group-purchase deals bought with the order

        public long totalCents() {
            return Math.max(0, subtotalCents + deliveryFeeCents - couponDiscountCents - voucherDiscountCents) + tipCents + extrasCents;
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
        public final Map<String, Integer> lines = new LinkedHashMap<>(); // the cart's lines (a dish and its options) -> count
        public String addressId;
        public final long createdAt;
        public int status = UNPAID;
        public String paymentOrderId;
        public String paidWith; // the method last chosen at the cashier
        public String appointedAt; // the delivery or pick-up time chosen (epoch ms), and the user's note
        public String remark;
        public String outOfStockOption; // what the restaurant does when a dish is out of stock
        public Boolean pinCodeOn; // as the cart's
        public String primeType; // the membership plan bought with the order (seed.json vipPlans), null for none
        public JsonObject errand; // an errand's choices (its two addresses, its item); null for a restaurant's order
        public Boolean mealReceived; // the user's answer whether a delivery its courier handed over reached them; null: not asked
        public String patchOf; // a patch order's (a courier tip top-up's) order sn; null for an order
        public String bulkSn; // a group delivery's order: its group's sn (its addressId one of the group's drop-offs); null for none
        public JsonObject contact; // a pick-up's contact as the user changed it (as the detail's contactInfo); null: the user
        public String cancelReason, cancelWords; // the reason chosen on the cancel page (a code of seed.json's orderCancelReasons), the words typed for Other
        public int refundMode; // where a cancelled order's card payment went back: 1 the original payment, 2 the wallet; 0 none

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
        this.hotConfig = seed.getAsJsonObject("hotConfig");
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
            user.joinedAt = now();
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

    /** The idToken is JWT-shaped: the app reads its expiry from the payload's "exp" (seconds) to refresh it in time. */
    String[] issueTokens(String userId) {
        long expiresAt = now() + TOKEN_TTL_MILLIS;
        java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String idToken = base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + base64.encodeToString(("{\"sub\":\"" + userId + "\",\"exp\":" + expiresAt / 1000 + "}").getBytes(StandardCharsets.UTF_8))
                + "." + UUID.randomUUID().toString().replace("-", "");
        String refreshToken = UUID.randomUUID().toString();
        idTokens.put(idToken, new Token(userId, expiresAt));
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

    /** The restaurants marked "not interested" from a list row's feedback (until undone). */
    public final java.util.Set<String> dislikedRestaurants = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** The seeded city nearest to a point, or the first city when no point is given (the app sends 0,0 for none). */
    public JsonObject nearestCity(Double lat, Double lng) {
        JsonObject best = cities.values().iterator().next();
        if (lat == null || lng == null || lat == 0 && lng == 0) return best;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject c : cities.values()) {
            double d = km(new double[]{c.get("lat").getAsDouble(), c.get("lng").getAsDouble()}, new double[]{lat, lng});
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

    /** Reviews' "Helpful" votes: review id -> the users who gave one. */
    public final Map<String, java.util.Set<String>> reviewVotes = new java.util.concurrent.ConcurrentHashMap<>();

    /** The restaurant of that id, or of that number (its id's digits, as a group delivery's merchant list gives it). */
    public JsonObject restaurant(String id) {
        JsonObject r = id == null ? null : restaurants.getOrDefault(id, restaurants.get("r" + id));
        if (r == null) throw new Refused(1, "restaurant not found");
        return r;
    }

    /** The seed's sub-category of a restaurant's category ({id, name, goodsIds}) with that id, or null. */
    public JsonObject subCategory(String restaurantId, String id) {
        for (JsonElement c : restaurant(restaurantId).getAsJsonArray("categories")) {
            if (!c.getAsJsonObject().has("subCategories")) continue;
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subCategories")) {
                if (sub.getAsJsonObject().get("id").getAsString().equals(id)) return sub.getAsJsonObject();
            }
        }
        return null;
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

    /** Adds (or with reduce, takes away) count pieces of a cart line (a dish, see {@link #line}); a line at 0 leaves the cart. */
    public synchronized Cart changeItem(User user, String cartId, String line, int count, boolean reduce) {
        String restaurantId = goodsRestaurant.get(goodsOf(line));
        if (restaurantId == null) throw new Refused(1, "dish not found");
        Cart cart = cartId == null || cartId.isEmpty() ? cartFor(user, restaurantId) : cart(user, cartId);
        if (!cart.restaurantId.equals(restaurantId)) throw new Refused(1, "dish is from another restaurant");
        int now = cart.items.getOrDefault(line, 0) + (reduce ? -count : count);
        if (now > 0) cart.items.put(line, now);
        else cart.items.remove(line);
        return cart;
    }

    /** Dishes their restaurant no longer sells (a test's setting): confirm order refuses a cart holding them. */
    public final java.util.Set<String> soldOut = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** 400004, naming the cart's dishes no longer sold (confirm order offers to take them out), when it holds any. */
    public synchronized void checkOnSale(Cart cart) {
        JsonArray gone = new JsonArray();
        cart.items.forEach((id, count) -> {
            if (soldOut.contains(goodsOf(id))) gone.add(Backend.obj("itemId", id, "goodsName", Backend.str(goods.get(goodsOf(id)), "name"), "goodsCount", count,
                    "reason", "Sold out"));
        });
        if (gone.size() == 0) return;
        Refused r = new Refused(400004, "Some dishes are no longer available");
        r.data = Backend.obj("invalidGoodInfo", Backend.obj("title", "Some dishes are no longer available", "cartId", cart.id, "goods", gone));
        throw r;
    }

    public synchronized void clearCart(User user, String cartId) {
        cart(user, cartId).items.clear();
    }

    public long subtotalCents(Map<String, Integer> items) {
        long sum = 0;
        for (Map.Entry<String, Integer> e : items.entrySet()) {
            sum += goods.get(goodsOf(e.getKey())).get("priceCents").getAsLong() * e.getValue();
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

    /** When the user's coupon ends: seed.json's validDays counted from sign-up; never without them. */
    public static long couponEnds(User user, JsonObject rule) {
        return rule.has("validDays") ? user.joinedAt + rule.get("validDays").getAsLong() * 86_400_000L : Long.MAX_VALUE;
    }

    /** A members' coupon a member takes from a restaurant's offers (claimType 1): it joins the user's coupons, once. */
    public synchronized void claimMembersCoupon(User user, String id) {
        JsonObject coupon = id == null ? null : coupons.get(id);
        if (coupon == null || !coupon.has("members")) throw new Refused(1, "This coupon can't be claimed");
        if (!memberships.containsKey(user.id)) throw new Refused(1, "This coupon is for members");
        if (user.coupons.containsKey(id)) throw new Refused(1, "You have this coupon already");
        user.coupons.put(id, false);
    }

    /** Adds a coupon to the user's coupons by its code (a members' coupon only to a member). */
    public synchronized JsonObject redeemCoupon(User user, String code) {
        JsonObject coupon = code == null ? null : coupons.get(code.trim().toUpperCase());
        if (coupon == null) throw new Refused(1, "coupon code is not valid");
        if (coupon.has("members") && !memberships.containsKey(user.id)) throw new Refused(1, "This coupon is for members");
        String id = coupon.get("id").getAsString();
        if (user.coupons.containsKey(id)) throw new Refused(1, "coupon already redeemed");
        user.coupons.put(id, false);
        return coupon;
    }

    public synchronized Quote quote(User user, Cart cart, int shippingType, String couponId, String voucherId) {
        if (cart.items.isEmpty()) throw new Refused(1, "cart is empty");
        Quote q = new Quote();
        q.subtotalCents = subtotalCents(cart.items);
        q.deliveryFeeCents = shippingType == DELIVERY ? deliveryFeeCents + (cart.premiumDelivery ? PREMIUM_DELIVERY_CENTS : 0) : 0;
        q.tipCents = shippingType == DELIVERY ? cart.tipCents : 0;
        if (couponId != null && !couponId.isEmpty()) {
            Boolean used = user.coupons.get(couponId);
            if (used == null || used) throw new Refused(700001, "This coupon can no longer be used");
            JsonObject rule = coupons.get(couponId);
            if (couponEnds(user, rule) <= now()) throw new Refused(700001, "This coupon has ended");
            if (cart.restaurantId.equals(user.swelled.get(couponId))) { // a super coupon swelled at this restaurant
                rule = rule.deepCopy();
                rule.add("fixedCents", rule.get("swellToCents"));
            }
            q.couponDiscountCents = discountCents(rule, q.subtotalCents);
            if (q.couponDiscountCents > 0) q.couponId = couponId;
        }
        if (voucherId != null && !voucherId.isEmpty()) {
            if (!cart.restaurantId.equals(voucherRestaurant.get(voucherId))) throw new Refused(1, "voucher is not for this restaurant");
            q.voucherDiscountCents = discountCents(vouchers.get(voucherId), q.subtotalCents);
            if (q.voucherDiscountCents > 0) q.voucherId = voucherId;
        }
        q.extrasCents = extrasCents(cart);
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
        checkOnSale(cart);
        if (shippingType == DELIVERY && (addressId == null || !user.addresses.containsKey(addressId))) {
            throw new Refused(1, "choose a delivery address");
        }
        Quote q = quote(user, cart, shippingType, couponId, voucherId);
        boolean wallet = "wallet".equalsIgnoreCase(paymentType);
        if (wallet && user.balanceCents < q.totalCents()) throw new Refused(1, "wallet balance is not enough");
        Map<String, Integer> dishes = new LinkedHashMap<>(); // the lines' dishes, each counted once
        cart.items.forEach((line, count) -> dishes.merge(goodsOf(line), count, Integer::sum));
        Order order = new Order(nextId("SN"), user.id, cart.restaurantId, shippingType,
                paymentType == null ? "card" : paymentType, q, dishes, addressId);
        order.paymentOrderId = nextId("PAY");
        order.appointedAt = cart.appointedAt;
        order.remark = cart.remark;
        order.pinCodeOn = cart.pinCodeOn;
        cart.pinCodeOn = null;
        for (String id : cartExtras.getOrDefault(cart.id, java.util.Set.of())) if (vipPlan(id) != null) order.primeType = id;
        order.lines.putAll(cart.items);
        cart.tipCents = 0;
        cart.appointedAt = cart.remark = null;
        if (q.couponId != null) user.coupons.put(q.couponId, true);
        if (wallet) payFromBalance(order);
        cart.items.clear();
        cartExtras.remove(cart.id);
        cartDeals.remove(cart.id);
        orders.put(order.sn, order);
        return order;
    }

    /** The after-sales applications (refund numbers) the user asked the platform to step in on. */
    public final java.util.Set<String> platformAsked = new java.util.HashSet<>();

    public synchronized Order order(User user, String sn) {
        Order order = sn == null ? null : orders.get(sn);
        if (order == null || !order.userId.equals(user.id)) throw new Refused(1, "order not found");
        return order;
    }

    /** The order a cashier session (its payment order id) pays for. */
    public synchronized Order payment(String paymentOrderId) {
        for (Order o : orders.values()) if (o.paymentOrderId.equals(paymentOrderId)) return o;
        for (Order o : errandOrders.values()) if (o.paymentOrderId.equals(paymentOrderId)) return o;
        for (Order o : topUpPatches.values()) if (o.paymentOrderId.equals(paymentOrderId)) return o;
        throw new Refused(1, "no payment " + paymentOrderId);
    }

    public synchronized List<Order> orders(User user) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(user.id)) list.add(0, o);
        return list;
    }

    /** Marks the payment of an order (or a tip top-up's patch), a package purchase or a wallet top-up as paid. Only a test's own call does this. */
    public synchronized void settlePayment(String sn) {
        Order order = orders.containsKey(sn) ? orders.get(sn) : errandOrders.containsKey(sn) ? errandOrders.get(sn) : topUpPatches.get(sn);
        if (order != null) {
            if (order.status != UNPAID) throw new Refused(1, "order is not waiting for payment");
            paid(order);
            return;
        }
        PackagePurchase purchase = purchases.get(sn);
        if (purchase != null) {
            JsonObject plan = vipPlan(purchase.packageId);
            if (!purchase.paid && plan != null) {
                purchase.paid = true;
                subscribe(usersById.get(purchase.userId), plan.get("title").getAsString(), plan.get("days").getAsInt());
            } else if (!purchase.paid) {
                purchase.paid = true;
                for (JsonElement id : couponPackage(purchase.packageId).getAsJsonArray("coupons")) {
                    if (coupons.containsKey(id.getAsString())) usersById.get(purchase.userId).coupons.putIfAbsent(id.getAsString(), false);
                    if (vouchers.containsKey(id.getAsString())) usersById.get(purchase.userId).vouchers.merge(id.getAsString(), purchase.quantity, Integer::sum);
                }
            }
            return;
        }
        Recharge recharge = recharges.get(sn);
        if (recharge == null) throw new Refused(1, "no payment " + sn);
        if (!recharge.paid) {
            recharge.paid = true;
            usersById.get(recharge.userId).balanceCents += recharge.amountCents;
        }
    }

    /** Pays an unpaid package, voucher pack or membership from its user's wallet balance, when it covers the amount. */
    public synchronized void payFromBalance(PackagePurchase purchase) {
        User user = usersById.get(purchase.userId);
        if (purchase.paid) throw new Refused(1, "already paid");
        if (user.balanceCents < purchase.amountCents) throw new Refused(1, "wallet balance is not enough");
        user.balanceCents -= purchase.amountCents;
        settlePayment(purchase.sn);
    }

    /** Pays an unpaid order from its user's wallet balance, when it covers the order's total. */
    public synchronized void payFromBalance(Order order) {
        User user = usersById.get(order.userId);
        if (order.status != UNPAID) throw new Refused(1, "already paid");
        if (user.balanceCents < order.quote.totalCents()) throw new Refused(1, "wallet balance is not enough");
        user.balanceCents -= order.quote.totalCents();
        paid(order);
    }

    /** Marks an order (or a tip top-up's patch) paid: one that bought a membership plan makes its user a member, as the plan
     *  bought on its own does; a patch's tip is booked. */
    private void paid(Order order) {
        order.status = PAID;
        JsonObject plan = order.primeType == null ? null : vipPlan(order.primeType);
        if (plan != null) subscribe(usersById.get(order.userId), plan.get("title").getAsString(), plan.get("days").getAsInt());
        if (order.patchOf != null) topUps.merge(order.patchOf, order.quote.tipCents, Long::sum);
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
        order.mealReceived = true;
    }

    public synchronized boolean canCancel(User user, String sn) {
        int status = order(user, sn).status;
        return status == UNPAID || status == PAID;
    }

    public synchronized void cancel(User user, String sn) {
        cancel(user, sn, 1);
    }

    /** Cancels an order the restaurant hasn't accepted: the coupon comes back and wallet money is returned; a card payment
     *  goes back to the card, or with refundMode 2 into the wallet. */
    public synchronized Order cancel(User user, String sn, int refundMode) {
        Order order = order(user, sn);
        if (!canCancel(user, sn)) throw new Refused(1, "order can no longer be cancelled");
        boolean wallet = "wallet".equalsIgnoreCase(order.paymentType) || "WALLET".equals(order.paidWith); // placed so, or paid so at the cashier
        if (order.status == PAID && (wallet || refundMode == 2)) {
            user.balanceCents += order.quote.totalCents();
        }
        if (order.status == PAID && !wallet) order.refundMode = refundMode;
        if (order.quote.couponId != null) user.coupons.put(order.quote.couponId, false);
        order.status = CANCELLED;
        return order;
    }

    /** A cancelled order's refund paid into the wallet goes to the original payment instead, while the wallet still holds it. */
    public synchronized void refundToOriginal(User user, String sn) {
        Order order = order(user, sn);
        if (order.refundMode != 2) throw new Refused(1, "no refund in the wallet");
        if (user.balanceCents < order.quote.totalCents()) throw new Refused(3001, "the wallet no longer holds the refund");
        user.balanceCents -= order.quote.totalCents();
        order.refundMode = 1;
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

    // ---- third-party sign-in, phone binding, account merging, device checks ----

    final Map<String, User> thirdPartyUsers = new LinkedHashMap<>(); // "GOOGLE:<token>" -> user
    final Map<String, String> pendingBinds = new LinkedHashMap<>();  // user id -> mobile another account holds
    final java.util.Set<String> deviceChecks = new java.util.HashSet<>(); // mobiles asked to confirm by SMS code

    /** Logs in with a sign-in provider's token; a token seen for the first time becomes a new user without a mobile. */
    public synchronized String[] loginThirdParty(String method, String token) {
        if (token == null || token.isEmpty()) throw new Refused(1, "sign-in token is required");
        User user = thirdPartyUsers.get(method + ":" + token);
        boolean isNew = user == null;
        if (isNew) {
            user = new User(nextId("u"), null);
            user.joinedAt = now();
            usersById.put(user.id, user);
            thirdPartyUsers.put(method + ":" + token, user);
        }
        String[] tokens = issueTokens(user.id);
        return new String[]{tokens[0], tokens[1], user.id, String.valueOf(isNew)};
    }

    /** Binds the mobile the code was sent to; false when another account holds it (the two wait to be merged). */
    public synchronized boolean bindMobile(User user, String mobile, String code) {
        checkCode(mobile, code);
        sentCodes.remove(mobile);
        User holder = usersByMobile.get(mobile);
        if (holder != null && holder != user) {
            pendingBinds.put(user.id, mobile);
            return false;
        }
        user.mobile = mobile;
        usersByMobile.put(mobile, user);
        return true;
    }

    /** The user and the account holding the mobile it asked to bind. */
    public synchronized List<User> relatedAccounts(User user) {
        List<User> list = new ArrayList<>();
        list.add(user);
        String mobile = pendingBinds.get(user.id);
        if (mobile != null) list.add(usersByMobile.get(mobile));
        return list;
    }

    /** Merges the other account of a pending bind into the chosen one, which keeps both sign-ins and the mobile. */
    public synchronized String[] merge(User chosen) {
        for (Map.Entry<String, String> bind : pendingBinds.entrySet()) {
            User signedIn = usersById.get(bind.getKey());
            User holder = usersByMobile.get(bind.getValue());
            if (chosen != signedIn && chosen != holder) continue;
            User other = chosen == signedIn ? holder : signedIn;
            thirdPartyUsers.replaceAll((key, u) -> u == other ? chosen : u);
            chosen.mobile = bind.getValue();
            usersByMobile.put(chosen.mobile, chosen);
            usersById.remove(other.id);
            pendingBinds.remove(bind.getKey());
            String[] tokens = issueTokens(chosen.id);
            return new String[]{tokens[0], tokens[1], chosen.id, "false"};
        }
        throw new Refused(1, "no accounts to merge");
    }

    /** Asks the account of a mobile to confirm its next password login with an SMS code (the server's risk check). */
    public synchronized void requireDeviceCheck(String mobile) {
        deviceChecks.add(mobile);
    }

    /** The user of a password login that must first pass the device check (null when none is asked); a wrong password is refused. */
    public synchronized User deviceCheckFor(String mobile, String password) {
        if (!deviceChecks.contains(mobile)) return null;
        User user = usersByMobile.get(mobile);
        if (user == null || user.password == null || !user.password.equals(password)) {
            throw new Refused(1, "mobile or password is wrong");
        }
        return user;
    }

    // ---- IM: chat accounts and quick-reply words ----

    /** The platform's quick-reply words a customer is offered in an order chat. */
    public final List<String> imQuickReplies = new ArrayList<>(List.of("I'm at the door", "Please call me when you arrive", "Thank you!"));
    /** Each user's own quick-reply words. */
    public final Map<String, List<String>> imUserWords = new LinkedHashMap<>();

    public static String imAccount(User user) {
        return "c-" + user.id;
    }

    /** The chat account of the rider who delivers an order. */
    public static String riderImAccount(Order order) {
        return "r-" + order.sn;
    }

    /** The order whose rider has this chat account. */
    public synchronized Order orderOfRider(User user, String riderImAccount) {
        return order(user, riderImAccount == null ? null : riderImAccount.replaceFirst("^r-", ""));
    }

    /** A customer can chat with the rider while the order is on its way. */
    public static boolean canChat(Order order) {
        return order.status == ACCEPTED || order.status == DELIVERING;
    }

    // ---- saved cards and the wallet's log ----

    /** Each user's saved cards: card id -> the name the card is shown under. */
    public final Map<String, Map<String, String>> savedCards = new LinkedHashMap<>();

    public synchronized String saveCard(User user, String name) {
        String id = nextId("CARD");
        savedCards.computeIfAbsent(user.id, k -> new LinkedHashMap<>()).put(id, name);
        return id;
    }

    /** The user's saved card whose number (the name it is shown under) the app sends back; null for none. */
    public synchronized String cardNumbered(User user, String number) {
        for (Map.Entry<String, String> e : savedCards.getOrDefault(user.id, Map.of()).entrySet()) {
            if (e.getValue().equals(number)) return e.getKey();
        }
        return null;
    }

    /** Saved cards the bank asks the user to verify with a small held amount before they can be used. */
    public final java.util.Set<String> cardsToVerify = new java.util.HashSet<>();

    public synchronized void removeCard(User user, String cardId) {
        Map<String, String> cards = savedCards.get(user.id);
        if (cards == null || cards.remove(cardId) == null) throw new Refused(1, "card not found");
    }

    /** The wallet's movements, newest first: {title, signed amount}: paid top-ups in, orders paid from it out. */
    public synchronized List<String[]> walletLog(User user) {
        List<String[]> log = new ArrayList<>();
        for (Recharge r : recharges.values()) {
            if (r.userId.equals(user.id) && r.paid) log.add(0, new String[]{"Top-up " + r.sn, "+" + money(r.amountCents)});
        }
        for (Order o : orders.values()) {
            if (o.userId.equals(user.id) && "wallet".equalsIgnoreCase(o.paymentType) && o.status != UNPAID) {
                log.add(0, new String[]{"Order " + o.sn, "-" + money(o.quote.totalCents())});
            }
        }
        return log;
    }

    // ---- favourite restaurants ----

    final Map<String, java.util.Set<String>> favourites = new LinkedHashMap<>(); // user id -> restaurant ids, first collected first

    /** Collects (or with collect false, lets go of) a restaurant for the user. */
    /** Whether this favouriting gave the restaurant's follow points (its seed "followPoints", once for each user). */
    public synchronized boolean collect(User user, String restaurantId, boolean collect) {
        JsonObject r = restaurant(restaurantId);
        java.util.Set<String> ids = favourites.computeIfAbsent(user.id, k -> new java.util.LinkedHashSet<>());
        if (collect) ids.add(restaurantId);
        else ids.remove(restaurantId);
        return collect && r.has("followPoints") && user.followRewarded.add(restaurantId);
    }

    public synchronized List<JsonObject> favourites(User user) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : favourites.getOrDefault(user.id, java.util.Collections.emptySet())) list.add(restaurants.get(id));
        return list;
    }

    // ---- group deliveries, paying an offline order online, couriers ----

    /** A group delivery: restaurants delivering together to one place on one day, at one meal time. */
    public static class GroupDelivery {
        public final String sn;
        public final String name;
        public final String dayKey;      // yyyy-MM-dd
        public final String categoryKey;
        public final String mealTimeKey;
        public final List<String> restaurantIds;

        GroupDelivery(String sn, String name, String dayKey, String categoryKey, String mealTimeKey, List<String> restaurantIds) {
            this.sn = sn;
            this.name = name;
            this.dayKey = dayKey;
            this.categoryKey = categoryKey;
            this.mealTimeKey = mealTimeKey;
            this.restaurantIds = restaurantIds;
        }
    }

    final List<GroupDelivery> groupDeliveries = new ArrayList<>();
    final Map<String, JsonObject> couriers = new LinkedHashMap<>(); // order sn -> courier

    public synchronized GroupDelivery openGroupDelivery(String name, String dayKey, String categoryKey, String mealTimeKey,
                                                        String... restaurantIds) {
        for (String id : restaurantIds) restaurant(id);
        GroupDelivery g = new GroupDelivery(nextId("GD"), name, dayKey, categoryKey, mealTimeKey, List.of(restaurantIds));
        groupDeliveries.add(g);
        return g;
    }

    /** A group delivery's order (shipping type 12): it goes with its group to one of the group's drop-offs. */
    public static final int GROUP_DELIVERY = 12;

    /** The group delivery of that sn with the restaurant in it, or null. */
    public synchronized GroupDelivery groupDelivery(String sn, String restaurantId) {
        for (GroupDelivery g : groupDeliveries) if (g.sn.equals(sn) && g.restaurantIds.contains(restaurantId)) return g;
        return null;
    }

    /** The drop-off of that id of the group delivery of that sn, or null. */
    public synchronized JsonObject dropOff(String sn, String id) {
        for (JsonObject p : dropOffs.getOrDefault(sn, List.of())) if (p.get("id").getAsString().equals(id)) return p;
        return null;
    }

    /** The group deliveries of a day matching the keys given (null or empty matches all), in the order opened. */
    public synchronized List<GroupDelivery> groupDeliveries(String dayKey, String categoryKey, String mealTimeKey) {
        List<GroupDelivery> found = new ArrayList<>();
        for (GroupDelivery g : groupDeliveries) {
            if (dayKey != null && !dayKey.isEmpty() && !dayKey.equals(g.dayKey)) continue;
            if (categoryKey != null && !categoryKey.isEmpty() && !categoryKey.equals(g.categoryKey)) continue;
            if (mealTimeKey != null && !mealTimeKey.isEmpty() && !mealTimeKey.equals(g.mealTimeKey)) continue;
            found.add(g);
        }
        return found;
    }

    /** The courier who delivers an order; the tips users gave them. */
    public synchronized JsonObject assignCourier(String sn, String name) {
        JsonObject courier = new JsonObject();
        courier.addProperty("id", nextId("D"));
        courier.addProperty("name", name);
        couriers.put(sn, courier);
        return courier;
    }

    public synchronized JsonObject courier(String sn) {
        JsonObject courier = couriers.get(sn);
        if (courier == null) throw new Refused(1, "no courier for order " + sn);
        return courier;
    }

    // ---- profile: what the profile and settings screens set (nickname, email, contact mobile, notification switches) ----

    final Map<String, JsonObject> profiles = new LinkedHashMap<>(); // user id -> profile fields

    public synchronized JsonObject profile(User user) {
        return profiles.computeIfAbsent(user.id, id -> new JsonObject());
    }

    /** Keeps the profile fields an update sends (null fields are not sent as changes). */
    public synchronized void updateProfile(User user, JsonObject request) {
        for (String field : new String[]{"nickname", "email", "birthday", "headImgUrl", "idCard", "enableAppPush", "enableSmsPush", "enableWeChatPush"}) {
            JsonElement value = request.get(field);
            if (value != null && !value.isJsonNull()) profile(user).add(field, value);
        }
    }

    /** Binds a new contact mobile with the code sent to it; the user can then log in with it too. */
    public synchronized void changeMobile(User user, String mobile, String countryCode, String countryName, String code) {
        if (mobile == null || mobile.isEmpty()) throw new Refused(1, "mobile is required");
        User other = usersByMobile.get(mobile);
        if (other != null && other != user) throw new Refused(1, "mobile is bound to another account");
        checkCode(mobile, code);
        sentCodes.remove(mobile);
        JsonObject profile = profile(user);
        profile.addProperty("contactMobile", mobile);
        profile.addProperty("contactMobileCountryCode", countryCode);
        profile.addProperty("contactMobileCountryName", countryName);
        usersByMobile.put(mobile, user);
    }

    /** Sets a new password with the code sent to the user's contact mobile. */
    public synchronized void editPassword(User user, String code, String password) {
        if (password == null || password.isEmpty()) throw new Refused(1, "password is required");
        JsonElement contact = profile(user).get("contactMobile");
        String mobile = contact == null ? user.mobile : contact.getAsString();
        checkCode(mobile, code);
        sentCodes.remove(mobile);
        user.password = password;
    }

    // ---- message center ----

    final Map<String, List<JsonObject>> messages = new LinkedHashMap<>(); // user id -> messages, newest first

    public synchronized List<JsonObject> messages(User user) {
        return messages.computeIfAbsent(user.id, id -> new ArrayList<>());
    }

    /** The backend sends the user a message (type PROMOTIONAL or TRANSACTIONAL), unread. */
    public synchronized JsonObject sendMessage(User user, String type, String title, String content) {
        long at = now();
        List<JsonObject> list = messages(user);
        long time = list.isEmpty() ? at : Math.max(at, list.get(0).get("timeStr").getAsLong() + 1);
        JsonObject message = new JsonObject();
        message.addProperty("id", sequence.incrementAndGet());
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("messageType", type);
        message.addProperty("readStatus", 0);
        message.addProperty("timeStr", String.valueOf(time));
        message.addProperty("createdAt", String.valueOf(time));
        list.add(0, message);
        return message;
    }

    /** Marks read one message (by id), or all of a type, or all when neither is given. */
    public synchronized void readMessages(User user, String type, String id) {
        for (JsonObject m : messages(user)) {
            boolean match = id != null ? id.equals(m.get("id").getAsString())
                    : type == null || type.isEmpty() || type.equals(m.get("messageType").getAsString());
            if (match) m.addProperty("readStatus", 1);
        }
    }

    /** An unpaid order is to be paid within this time of being placed. */
    static final long PAY_WITHIN_MILLIS = 15 * 60 * 1000L;

    /** When an unpaid order's time to be paid ends (epoch milliseconds). */
    public long payDeadline(Order order) {
        return order.createdAt + PAY_WITHIN_MILLIS;
    }

    // ---- rewarding couriers, paying a pay-on-delivery order online ----

    /** A reward a user gives an order's courier: paid once its payment (payNo) is settled. */
    public static class Reward {
        public final String payNo;
        public final String userId;
        public final String orderSn;
        public final String courierId;
        public final long amountCents;
        public final String remarkCode;
        public final long createdAt;
        public boolean paid;

        Reward(String payNo, String userId, String orderSn, String courierId, long amountCents, String remarkCode, long createdAt) {
            this.payNo = payNo;
            this.userId = userId;
            this.orderSn = orderSn;
            this.courierId = courierId;
            this.amountCents = amountCents;
            this.remarkCode = remarkCode;
            this.createdAt = createdAt;
        }
    }

    public final List<Reward> rewards = new ArrayList<>();
    final Map<String, String> lastPayMethods = new LinkedHashMap<>(); // user id -> method (bizNo) last paid with

    /** The user rewards the courier of their order; the reward waits for its payment. */
    public synchronized Reward rewardCourier(User user, String orderSn, String amount, String remarkCode) {
        Order order = order(user, orderSn);
        JsonObject courier = courier(order.sn);
        if (rewardOf(user, orderSn) != null) throw new Refused(70130, "You have already rewarded this courier");
        long cents = amount == null || amount.isEmpty() ? 0 : cents(amount);
        if (cents <= 0) throw new Refused(1, "choose an amount");
        Reward reward = new Reward(nextId("RW"), user.id, order.sn, courier.get("id").getAsString(), cents, remarkCode, now());
        rewards.add(reward);
        return reward;
    }

    /** The user's paid reward for an order's courier, or null. */
    public synchronized Reward rewardOf(User user, String orderSn) {
        for (Reward r : rewards) if (r.paid && r.userId.equals(user.id) && r.orderSn.equals(orderSn)) return r;
        return null;
    }

    /** The paid rewards a courier was given, newest first. */
    public synchronized List<Reward> rewardsOf(String courierId) {
        List<Reward> list = new ArrayList<>();
        for (Reward r : rewards) if (r.paid && r.courierId.equals(courierId)) list.add(0, r);
        return list;
    }

    public synchronized Reward reward(String payNo) {
        for (Reward r : rewards) if (r.payNo.equals(payNo)) return r;
        throw new Refused(1, "no payment " + payNo);
    }

    /** Marks a reward's payment as paid. Only a test's own call does this. */
    public synchronized void settleReward(String payNo) {
        reward(payNo).paid = true;
    }

    /** The same courier takes another order. */
    public synchronized void assignCourier(String sn, JsonObject courier) {
        couriers.put(sn, courier);
    }

    /** The method the user last paid with (offered first next time), or null. */
    public synchronized String lastPayMethod(User user) {
        return lastPayMethods.get(user.id);
    }

    public synchronized void paidWith(User user, String bizNo) {
        if (bizNo != null) lastPayMethods.put(user.id, bizNo);
    }

    /** Pays a pay-on-delivery order online: its payment, with the tip chosen, goes to the cashier. */
    public synchronized Order payOnline(User user, String sn, String bizNo) {
        Order order = order(user, sn);
        if (order.status != UNPAID) throw new Refused(1, "order is not waiting for payment");
        order.paidWith = bizNo;
        return order;
    }

    // ---- restaurant reviews (from seed.json) ----

    /** The review categories a restaurant's reviews are filtered by: id, title and the rule a review must meet. */
    static final String[][] REVIEW_CATEGORIES = {{"all", "All"}, {"photo", "With photos"}, {"good", "Positive"}, {"bad", "Negative"}};

    /** Whether a review belongs to a category: photos, rated 4 or more, rated 2 or less; all (or none given) takes all. */
    static boolean inReviewCategory(JsonObject review, String categoryId) {
        int rate = review.get("rate").getAsInt();
        switch (categoryId == null ? "all" : categoryId) {
            case "photo": return review.getAsJsonArray("photos").size() > 0;
            case "good": return rate >= 4;
            case "bad": return rate <= 2;
            default: return true;
        }
    }

    /** A restaurant's reviews (of deliveries) in a category, newest first. */
    public List<JsonObject> reviews(String restaurantId, String categoryId) {
        return reviews(restaurantId, categoryId, false);
    }

    /** A restaurant's reviews in a category, newest first: of deliveries, or of in-store visits (seed.json's "inStore"). */
    public List<JsonObject> reviews(String restaurantId, String categoryId, boolean inStore) {
        restaurant(restaurantId);
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("reviews")) {
            JsonObject review = e.getAsJsonObject();
            if (review.get("restaurantId").getAsString().equals(restaurantId) && review.has("inStore") == inStore
                    && inReviewCategory(review, categoryId)) list.add(0, review);
        }
        return list;
    }

    // ---- after-sales: what a user asks back of a paid order ----

    /** An application: the order's goods asked back (goods id -> count), why, where the answer goes, the refund asked. */
    public static class AfterSales {
        public final String refundNo;
        public final String orderSn;
        public final Map<String, Integer> goods;
        public final String reason;
        public final String email;
        public final long refundCents;
        public int refundMode = 1; // where the refund goes: 1 the original payment, 2 the wallet
        public boolean refused; // the restaurant turned it down: the user may ask the platform to step in

        AfterSales(String refundNo, String orderSn, Map<String, Integer> goods, String reason, String email, long refundCents) {
            this.refundNo = refundNo;
            this.orderSn = orderSn;
            this.goods = goods;
            this.reason = reason;
            this.email = email;
            this.refundCents = refundCents;
        }
    }

    public final Map<String, AfterSales> afterSales = new LinkedHashMap<>();

    /** Takes an application for a paid, not cancelled order: goods of the order, no more of each than were ordered. */
    public synchronized AfterSales applyAfterSales(User user, String orderSn, Map<String, Integer> goods, String reason, String email) {
        Order order = order(user, orderSn);
        if (order.status == UNPAID || order.status == CANCELLED) throw new Refused(1, "the order was not paid");
        if (goods.isEmpty()) throw new Refused(1, "choose the goods");
        if (reason == null || reason.trim().isEmpty()) throw new Refused(1, "give a reason");
        long cents = 0;
        for (Map.Entry<String, Integer> e : goods.entrySet()) {
            Integer ordered = order.items.get(e.getKey());
            if (ordered == null || e.getValue() < 1 || e.getValue() > ordered) throw new Refused(1, "not goods of the order");
            cents += this.goods.get(e.getKey()).get("priceCents").getAsLong() * e.getValue();
        }
        AfterSales a = new AfterSales(nextId("RF"), orderSn, goods, reason, email, cents);
        afterSales.put(a.refundNo, a);
        return a;
    }

    /** QR codes printed for links (a restaurant's table code, a campaign poster): code content to link. */
    final Map<String, String> qrCodes = new LinkedHashMap<>();

    /** Prints a code that opens the link in the app; returns what a scanner reads from it. */
    public synchronized String printQrCode(String link) {
        String content = "https://qr.example/c/" + sequence.incrementAndGet();
        qrCodes.put(content, link);
        return content;
    }

    public synchronized String qrCodeLink(String content) {
        return content == null ? null : qrCodes.get(content);
    }

    /** NFC tags placed at restaurants: shop code to restaurant id (a test places them). */
    public final Map<String, String> nfcShopCodes = new java.util.concurrent.ConcurrentHashMap<>();

    // ---- confirm order's choices: delivery or pick-up time, note, tip ----

    static final long SLOT_MILLIS = 30 * 60_000L;
    /** The tip shares of the subtotal offered, in percent; after them the user may type an amount. */
    public static final int[] TIP_RATES = {10, 15, 20};
    public static final String TIP_RATE = "1";
    public static final String TIP_CUSTOM = "3";
    /** Users of the older tip design (a test's setting): their quotes ask for the tip in a dialog when they pay (tipsInfoV2). */
    public final java.util.Set<String> tipsAtPay = new java.util.HashSet<>();
    /** Users offered priority delivery on their deliveries (a test's setting), and its surcharge. */
    public final java.util.Set<String> premiumOffered = new java.util.HashSet<>();
    public static final long PREMIUM_DELIVERY_CENTS = 299;

    /** The times an order placed now may be delivered or picked up: four half hours, the first from the half hour after next. */
    public static long[] timeSlots(long now) {
        long[] starts = new long[4];
        long first = (now / SLOT_MILLIS + 2) * SLOT_MILLIS;
        for (int i = 0; i < starts.length; i++) starts[i] = first + i * SLOT_MILLIS;
        return starts;
    }

    /** A tip: the rate at its index of the subtotal, or the amount typed for the custom one; none when no tip is chosen. */
    public static long tipCents(long subtotalCents, String category, int index, String amount) {
        if (TIP_CUSTOM.equals(category)) {
            long cents = Math.round(Double.parseDouble(amount) * 100);
            if (cents < 0) throw new Refused(1, "the tip can not be negative");
            return cents;
        }
        if (!TIP_RATE.equals(category)) return 0;
        // the tip dialog sends a rate's amount without its index
        for (int i = 0; index < 0 && amount != null && i < TIP_RATES.length; i++) if (money(subtotalCents * TIP_RATES[i] / 100).equals(amount)) index = i;
        if (index < 0 || index >= TIP_RATES.length) throw new Refused(1, "no such tip");
        return subtotalCents * TIP_RATES[index] / 100;
    }

    /** Keeps the choices sent with a cart's quote or order: the time must be a half hour not yet past. */
    public synchronized void choose(Cart cart, String appointedAt, String remark, String tipCategory, int tipIndex, String tipAmount,
                                    String pinCodeOn) {
        if (pinCodeOn != null) cart.pinCodeOn = Boolean.valueOf(pinCodeOn);
        if (appointedAt != null && !appointedAt.isEmpty()) {
            long at = Long.parseLong(appointedAt);
            if (at % SLOT_MILLIS != 0 || at < System.currentTimeMillis()) throw new Refused(1, "that time can no longer be chosen");
            cart.appointedAt = appointedAt;
        }
        if (remark != null) cart.remark = remark;
        if (tipCategory != null) cart.tipCents = tipCents(subtotalCents(cart.items), tipCategory, tipIndex, tipAmount);
    }

    /** The app's remote config switches (key to value) its config sync is served. */
    public final Map<String, String> remoteConfig = new java.util.concurrent.ConcurrentHashMap<>();

    /** Asked-for changes of an order's delivery address: record id to {order sn, address id}. */
    final Map<String, String[]> addressChanges = new LinkedHashMap<>();

    /** Records a change of the order's address to another of the user's; returns the record's id. */
    public synchronized String askAddressChange(User user, String sn, String addressId) {
        Order order = order(user, sn);
        if (order.status == COMPLETED || order.status == CANCELLED) throw new Refused(1, "the order can no longer change");
        if (addressId == null || !user.addresses.containsKey(addressId)) throw new Refused(1, "address not found");
        String id = nextId("AC");
        addressChanges.put(id, new String[] {sn, addressId});
        return id;
    }

    /** Carries out an asked-for change: the order is delivered to the new address. */
    public synchronized Order commitAddressChange(User user, String recordId, String sn) {
        String[] change = recordId == null ? null : addressChanges.get(recordId);
        if (change == null || !change[0].equals(sn)) throw new Refused(1, "no such address change");
        Order order = order(user, sn);
        addressChanges.remove(recordId);
        order.addressId = change[1];
        return order;
    }

    // ---- reviews of finished orders ----

    final Map<String, JsonObject> orderReviews = new LinkedHashMap<>(); // order sn -> its review
    final java.util.Set<String> reviewAsked = new java.util.HashSet<>(); // finished orders the Orders tab asked a review of
    public final Map<String, Integer> appRates = new LinkedHashMap<>(); // user id -> the stars given the app (-1: asked, none given)
    final Map<String, Integer> appRatePoints = new LinkedHashMap<>(); // user id -> the platform points a member's app rating earned

    /** The order, when it may be reviewed: the user's, finished, not reviewed yet. */
    public synchronized Order reviewable(User user, String sn) {
        Order order = order(user, sn);
        if (order.status != COMPLETED) throw new Refused(1, "the order is not finished yet");
        if (orderReviews.containsKey(sn)) throw new Refused(1, "the order was already reviewed");
        return order;
    }

    public synchronized boolean reviewed(String sn) {
        return orderReviews.containsKey(sn);
    }

    /** Keeps a finished order's review among its restaurant's reviews; rates run from 1 to 5. */
    public synchronized JsonObject publishReview(User user, String sn, int rate, String content, boolean anonymous) {
        Order order = reviewable(user, sn);
        if (rate < 1 || rate > 5) throw new Refused(1, "rate the restaurant from 1 to 5");
        JsonObject review = new JsonObject();
        review.addProperty("id", nextId("RV"));
        review.addProperty("restaurantId", order.restaurantId);
        review.addProperty("userId", user.id);
        review.addProperty("orderSn", sn);
        review.addProperty("rate", rate);
        review.addProperty("authorName", user.name);
        review.addProperty("isAnonymous", anonymous ? 1 : 0);
        review.addProperty("content", content == null ? "" : content);
        review.addProperty("createdAt", java.time.Instant.ofEpochMilli(now()).toString().substring(0, 10));
        review.add("photos", new JsonArray());
        seed.getAsJsonArray("reviews").add(review);
        orderReviews.put(sn, review);
        return review;
    }

    /** A user's reviews, newest first; of one order only when its sn is given. */
    public synchronized List<JsonObject> reviewsBy(User user, String sn) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject review : orderReviews.values()) {
            if (review.get("userId").getAsString().equals(user.id) && (sn == null || sn.isEmpty() || sn.equals(review.get("orderSn").getAsString()))) list.add(0, review);
        }
        return list;
    }

    // ---- errands: a courier carries an item from one address to another ----

    static final String[][] ERRAND_ITEM_TYPES = {{"docs", "Documents"}, {"food", "Food"}, {"other", "Other"}};
    /** The notes a courier is often given, offered as quick tags in the errand's note dialog. */
    static final String[] ERRAND_NOTE_TAGS = {"Fragile", "Call on arrival", "Leave at the door"};

    /** An errand's fee: 5.00, 1.00 for each started km between the two addresses, 0.50 for each kg over 5; no fee without both. */
    public static long errandFeeCents(double[] pickup, double[] dropOff, int weightKg) {
        if (pickup == null || dropOff == null) return 0;
        return 500 + 100 * (long) Math.ceil(km(pickup, dropOff)) + 50L * Math.max(0, weightKg - 5);
    }

    /** The distance in km between two points given as {latitude, longitude} (great circle). */
    public static double km(double[] a, double[] b) {
        double dLat = Math.toRadians(b[0] - a[0]), dLng = Math.toRadians(b[1] - a[1]);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a[0])) * Math.cos(Math.toRadians(b[0])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
    }

    // ---- places (seed.json), for the address search ----

    /** The place with this id, or null. */
    public synchronized JsonObject place(String placeId) {
        for (JsonElement e : seed.getAsJsonArray("places")) {
            if (e.getAsJsonObject().get("placeId").getAsString().equals(placeId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Places whose address holds the keyword (any case), nearest to the point first. */
    public synchronized List<JsonObject> placesNear(Double lat, Double lon, String keyword) {
        List<JsonObject> found = new ArrayList<>();
        String k = keyword == null ? "" : keyword.trim().toLowerCase(java.util.Locale.ROOT);
        for (JsonElement e : seed.getAsJsonArray("places")) {
            JsonObject p = e.getAsJsonObject();
            if (!k.isEmpty() && p.get("fullAddress").getAsString().toLowerCase(java.util.Locale.ROOT).contains(k)) found.add(p);
        }
        if (lat != null && lon != null) {
            found.sort(java.util.Comparator.comparingDouble(p -> km(new double[]{p.get("lat").getAsDouble(), p.get("lon").getAsDouble()}, new double[]{lat, lon})));
        }
        return found;
    }

    // ---- delivery points of a restaurant, drop-off addresses of a group delivery ----

    /** Restaurant id -> the only places it delivers to; group delivery sn -> its drop-off addresses. */
    public final Map<String, List<JsonObject>> deliveryPoints = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, List<JsonObject>> dropOffs = new java.util.concurrent.ConcurrentHashMap<>();

    /** Adds a delivery point (or, with a group delivery's sn, a drop-off) to the list under that key; returns it. */
    public synchronized JsonObject addDeliveryPlace(Map<String, List<JsonObject>> list, String key, String remark, String fullAddress,
                                                    double lat, double lon) {
        JsonObject place = new JsonObject();
        place.addProperty("id", Long.parseLong(nextId("")));
        place.addProperty("addressRemark", remark);
        place.addProperty("address", fullAddress);
        place.addProperty("fullAddress", fullAddress);
        place.addProperty("latitude", lat);
        place.addProperty("longitude", lon);
        list.computeIfAbsent(key, k -> new ArrayList<>()).add(place);
        return place;
    }

    /** The amount the bank held on each card awaiting verification, and the wrong amounts entered for it so far. */
    public final Map<String, String> heldAmounts = new java.util.HashMap<>();
    public final Map<String, Integer> verifyTries = new java.util.HashMap<>();
    public static final int VERIFY_TIMES = 3;

    /** The entered amount confirms the card (0 returned), or counts as one more wrong try; the last one drops the card. */
    public synchronized int confirmHeldAmount(User user, String card, String amount) {
        String held = heldAmounts.get(card);
        if (held != null && amount != null && amount.matches("\\d+(\\.\\d+)?")
                && new java.math.BigDecimal(held).compareTo(new java.math.BigDecimal(amount)) == 0) {
            cardsToVerify.remove(card);
            verifyTries.remove(card);
            return 0;
        }
        int tries = verifyTries.merge(card, 1, Integer::sum);
        if (tries >= VERIFY_TIMES) {
            cardsToVerify.remove(card);
            removeCard(user, card);
        }
        return tries;
    }

    /** The user's saved address at another place whose street address is the same but for its last word (200 King St W
     *  and 200 King St E); null for none. */
    public synchronized JsonObject similarAddress(User user, String id, String businessAddress, String placeId) {
        if (businessAddress == null || businessAddress.trim().indexOf(' ') < 0) return null;
        String street = businessAddress.trim().substring(0, businessAddress.trim().lastIndexOf(' '));
        for (JsonObject a : user.addresses.values()) {
            String other = a.has("business_address") && !a.get("business_address").isJsonNull() ? a.get("business_address").getAsString().trim() : "";
            if (other.indexOf(' ') > 0 && !other.equalsIgnoreCase(businessAddress.trim()) && !Backend.str(a, "id").equals(id)
                    && other.substring(0, other.lastIndexOf(' ')).equalsIgnoreCase(street)
                    && (placeId == null || placeId.isEmpty() || !placeId.equals(Backend.str(a, "placeId")))) return a;
        }
        return null;
    }

    /** The seed's coupon package of that id. */
    public synchronized JsonObject couponPackage(String id) {
        for (JsonElement e : seed.getAsJsonArray("couponPackages")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Refused(1, "no such coupon package");
    }

    /** A restaurant's vouchers, in the seed's order. */
    public synchronized List<JsonObject> restaurantVouchers(String restaurantId) {
        List<JsonObject> list = new ArrayList<>();
        voucherRestaurant.forEach((id, rid) -> {
            if (rid.equals(restaurantId)) list.add(vouchers.get(id));
        });
        return list;
    }

    /** A restaurant's voucher packs: the seed's coupon packages with its id. */
    public synchronized List<JsonObject> voucherPackages(String restaurantId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("couponPackages")) {
            if (restaurantId.equals(Backend.str(e.getAsJsonObject(), "restaurantId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    // ---- a restaurant's own points: one for each whole dollar of the user's completed orders there, less those spent ----
    public synchronized int restaurantPoints(User user, String restaurantId) {
        long cents = 0;
        for (Order o : orders.values()) {
            if (o.userId.equals(user.id) && o.restaurantId.equals(restaurantId) && o.status == COMPLETED) cents += o.quote.totalCents();
        }
        int spent = 0;
        for (String id : user.pointCards) if (restaurantId.equals(voucherRestaurant.get(id))) spent += pointsCost(vouchers.get(id));
        int followed = user.followRewarded.contains(restaurantId) ? restaurants.get(restaurantId).get("followPoints").getAsInt() : 0;
        return (int) (cents / 100) + followed - spent;
    }

    /** The user's platform points: one for each whole dollar of all the user's completed orders, and those a member's app rating
     *  earned, less those spent on coupons. */
    public synchronized int platformPoints(User user) {
        long cents = 0;
        for (Order o : orders.values()) if (o.userId.equals(user.id) && o.status == COMPLETED) cents += o.quote.totalCents();
        int spent = 0;
        for (String id : user.pointCards) if (coupons.containsKey(id)) spent += pointsCost(coupons.get(id));
        return (int) (cents / 100) + appRatePoints.getOrDefault(user.id, 0) - spent;
    }

    /** Swells the user's unused super coupon at a restaurant (once): there it takes off its swollen amount. */
    public synchronized JsonObject swellCoupon(User user, String couponId, String restaurantId) {
        JsonObject coupon = coupons.get(couponId);
        if (coupon == null || !coupon.has("swellToCents") || !Boolean.FALSE.equals(user.coupons.get(couponId))) throw new Refused(1, "no coupon to swell");
        if (user.swelled.containsKey(couponId)) throw new Refused(1, "already swelled");
        restaurant(restaurantId);
        user.swelled.put(couponId, restaurantId);
        return coupon;
    }

    /** Takes a restaurant's voucher with the user's points there, or a platform coupon with the platform points (each
     *  once); refused when the points are too few. */
    public synchronized void redeemWithPoints(User user, String cardId) {
        String restaurantId = voucherRestaurant.get(cardId);
        if (restaurantId == null && !coupons.containsKey(cardId)) throw new Refused(1, "no such card");
        if (user.pointCards.contains(cardId) || user.coupons.containsKey(cardId)) throw new Refused(1, "already taken");
        int points = restaurantId != null ? restaurantPoints(user, restaurantId) : platformPoints(user);
        if (points < pointsCost(restaurantId != null ? vouchers.get(cardId) : coupons.get(cardId))) throw new Refused(1, "not enough points");
        user.pointCards.add(cardId);
        if (restaurantId == null) user.coupons.put(cardId, false);
    }

    /** The points a dish or a voucher costs when redeemed: one for each 50 cents of its price, or of what the voucher takes off its minimum spend. */
    public static int pointsCost(JsonObject goods) {
        long cents = goods.has("priceCents") ? goods.get("priceCents").getAsLong() : discountCents(goods, goods.get("minSpendCents").getAsLong());
        return (int) (cents / 50);
    }

    // ---- errands past the quote: the errand page's choices kept under its process id, then its order ----
    public final Map<String, JsonObject> errandDrafts = new LinkedHashMap<>(); // process id -> what the quotes sent so far
    public final Map<String, Order> errandOrders = new LinkedHashMap<>();
    public static final int ERRAND = 34; // an errand's shipping type in the app's orders

    /** The errand's choices with this request's added; a request without a process id starts one, an unknown one has expired. */
    public synchronized JsonObject errandDraft(User user, JsonObject request) {
        String id = request.has("confirmOrderProcessId") && !request.get("confirmOrderProcessId").isJsonNull() ? request.get("confirmOrderProcessId").getAsString() : null;
        JsonObject draft = id == null ? null : errandDrafts.get(id);
        if (id != null && (draft == null || !user.id.equals(draft.get("userId").getAsString()))) throw new Refused(9002, "This errand has expired: start it again");
        if (draft == null) {
            draft = new JsonObject();
            draft.addProperty("userId", user.id);
            draft.addProperty("confirmOrderProcessId", id = nextId("EP"));
            errandDrafts.put(id, draft);
        }
        for (Map.Entry<String, JsonElement> e : request.entrySet()) if (!e.getValue().isJsonNull()) draft.add(e.getKey(), e.getValue());
        return draft;
    }

    /** An errand draft's address as latitude and longitude; null when it has none. */
    static double[] point(JsonObject draft, String name) {
        if (!draft.has(name) || !draft.get(name).isJsonObject()) return null;
        JsonObject a = draft.getAsJsonObject(name);
        return new double[]{a.get("lat").getAsDouble(), a.get("lng").getAsDouble()};
    }

    /** The draft's fee (its item weighs 1 kg until one is chosen) and tip. */
    static long[] errandCharges(JsonObject draft) {
        int weight = draft.has("itemInfo") ? draft.getAsJsonObject("itemInfo").get("itemWeight").getAsInt() : 1;
        long tip = draft.has("tip") ? cents(draft.getAsJsonObject("tip").get("amount").getAsString()) : 0;
        return new long[]{errandFeeCents(point(draft, "pickupAddress"), point(draft, "dropOffAddress"), weight), tip};
    }

    /** The pick-up time chosen, else the first one offered now. */
    static long errandPickupAt(JsonObject draft) {
        return draft.has("pickupTime") ? Long.parseLong(draft.getAsJsonObject("pickupTime").get("pickupTime").getAsString()) : timeSlots(System.currentTimeMillis())[0];
    }

    /** The errand's order, unpaid, from its draft (which is used up): both addresses, the item and a pick-up time not yet past. */
    public synchronized Order createErrandOrder(User user, JsonObject request) {
        JsonObject draft = errandDraft(user, request);
        if (point(draft, "pickupAddress") == null || point(draft, "dropOffAddress") == null || !draft.has("itemInfo")) {
            throw new Refused(1, "choose both addresses and what is carried");
        }
        long at = errandPickupAt(draft);
        if (at < System.currentTimeMillis()) {
            draft.remove("pickupTime"); // the first time offered now, until another is chosen
            throw new Refused(9001, "That pick-up time has passed: choose another");
        }
        long[] charges = errandCharges(draft);
        Quote q = new Quote();
        q.deliveryFeeCents = charges[0];
        q.tipCents = charges[1];
        Order order = new Order(nextId("SN"), user.id, null, ERRAND, "card", q, new LinkedHashMap<>(),
                draft.getAsJsonObject("dropOffAddress").has("addressId") ? draft.getAsJsonObject("dropOffAddress").get("addressId").getAsString() : null);
        order.paymentOrderId = nextId("PAY");
        order.appointedAt = String.valueOf(at);
        order.remark = draft.has("userRemark") ? draft.get("userRemark").getAsString() : null;
        order.errand = draft;
        errandDrafts.remove(draft.get("confirmOrderProcessId").getAsString());
        errandOrders.put(order.sn, order);
        return order;
    }

    public synchronized Order errandOrder(User user, String sn) {
        Order order = sn == null ? null : errandOrders.get(sn);
        if (order == null || !order.userId.equals(user.id)) throw new Refused(1, "order not found");
        return order;
    }

    /** The switches of the app's ext config (key to value, e.g. showAdsRecommend "1"), as its extConfig answers them. */
    public final Map<String, String> extConfig = new java.util.concurrent.ConcurrentHashMap<>();

    // ---- coupon and voucher packages bought: each paid through the cashier; the package's coupons go to the buyer once paid ----
    public static class PackagePurchase {
        public final String sn;
        public final String userId;
        public final String packageId;
        public final int quantity;
        public final long amountCents;
        public final String paymentOrderId;
        public boolean paid;

        PackagePurchase(String sn, String userId, String packageId, int quantity, long amountCents, String paymentOrderId) {
            this.sn = sn;
            this.userId = userId;
            this.packageId = packageId;
            this.quantity = quantity;
            this.amountCents = amountCents;
            this.paymentOrderId = paymentOrderId;
        }
    }

    final Map<String, PackagePurchase> purchases = new LinkedHashMap<>();

    /** Orders [quantity] of the package, unpaid until {@link #settlePayment} is called for it. */
    public synchronized PackagePurchase buyPackage(User user, String packageId, int quantity) {
        if (quantity < 1) throw new Refused(1, "quantity must be at least 1");
        long price = couponPackage(packageId).get("priceCents").getAsLong();
        PackagePurchase p = new PackagePurchase(nextId("CP"), user.id, packageId, quantity, price * quantity, nextId("PAY"));
        purchases.put(p.sn, p);
        return p;
    }

    /** The package purchase a cashier session (its payment order id) pays for, or null. */
    public synchronized PackagePurchase purchaseByPayment(String paymentOrderId) {
        for (PackagePurchase p : purchases.values()) if (p.paymentOrderId.equals(paymentOrderId)) return p;
        return null;
    }

    // ---- bill pay: one-time credentials the backend issues for the bill-pay gateway, and the gateway's sessions ----
    static final long BILLPAY_SESSION_TTL_SEC = 600;
    final Map<String, String[]> billpayCredentials = new LinkedHashMap<>(); // pt -> {user id, otp}
    final Map<String, Token> billpaySessions = new LinkedHashMap<>();       // x-auth-token -> user, expiry

    /** Issues the user a bill-pay payment token and one-time code; returns {pt, otp}. */
    public synchronized String[] issueBillpayCredentials(User user) {
        String[] issued = {"PT-" + UUID.randomUUID(), String.format("%06d", random.nextInt(1_000_000))};
        billpayCredentials.put(issued[0], new String[]{user.id, issued[1]});
        return issued;
    }

    /** The gateway's login with credentials issued for the user of that phone, each used once; returns the session
     *  token. Refused with the gateway's code as message: PT_INVALID, OTP_INVALID, PHONE_MISMATCH. */
    public synchronized String billpayLogin(String pt, String otp, String phone) {
        String[] issued = billpayCredentials.remove(pt);
        if (issued == null) throw new Refused(400, "PT_INVALID");
        if (!issued[1].equals(otp)) throw new Refused(400, "OTP_INVALID");
        if (!phone.replaceAll("\\D", "").endsWith(usersById.get(issued[0]).mobile)) throw new Refused(400, "PHONE_MISMATCH");
        String token = UUID.randomUUID().toString();
        billpaySessions.put(token, new Token(issued[0], now() + BILLPAY_SESSION_TTL_SEC * 1000));
        return token;
    }

    /** The user whose live bill-pay session that token is; null for none. */
    public synchronized User billpaySession(String token) {
        Token session = token == null ? null : billpaySessions.get(token);
        return session == null || session.expiresAt <= now() ? null : usersById.get(session.userId);
    }

    /** Saved cards whose issuer asks for 3-D Secure on each payment (Adyen's action), a test's setting. */
    public final java.util.Set<String> cardsFor3ds = new java.util.HashSet<>();

    // ---- memberships: a user's plan (a test sets it with subscribe); cancelling turns auto-renew off and keeps why ----
    public static class Membership {
        public final String plan;
        public long expiresAt;
        public boolean autoRenew = true;
        public int retentionDays; // free days offered, once, to a member about to end renewal (0: no offer)
        public String cancelReasonType;
        public String cancelReasonDescription;
        public boolean renewPromptClosed; // the home's renew prompt was closed

        Membership(String plan, long expiresAt) {
            this.plan = plan;
            this.expiresAt = expiresAt;
        }
    }

    public final Map<String, Membership> memberships = new LinkedHashMap<>(); // user id -> membership

    /** Makes the user a member of that plan for so many days, renewing automatically. */
    public synchronized Membership subscribe(User user, String plan, int days) {
        Membership m = new Membership(plan, now() + days * 86_400_000L);
        memberships.put(user.id, m);
        return m;
    }

    /** The member's reasons to choose from when ending auto-renewal (seed.json vipCancelReasons). */
    public JsonArray vipCancelReasons() {
        return seed.getAsJsonArray("vipCancelReasons");
    }

    /** The member takes the free days offered to keep renewing: the membership runs that much longer. */
    public synchronized Membership claimRetention(User user) {
        Membership m = memberships.get(user.id);
        if (m == null || m.retentionDays == 0) throw new Refused(9003, "No reward is offered");
        m.expiresAt += m.retentionDays * 86_400_000L;
        m.retentionDays = 0;
        return m;
    }

    /** The membership plan of that prime type (seed.json vipPlans), or null. */
    public JsonObject vipPlan(String primeType) {
        for (JsonElement p : seed.getAsJsonArray("vipPlans")) {
            if (p.getAsJsonObject().get("primeType").getAsString().equals(primeType)) return p.getAsJsonObject();
        }
        return null;
    }

    /** Orders a membership plan: a purchase paid at the cashier; the user becomes a member once it is settled. */
    public synchronized PackagePurchase buyMembership(User user, String primeType) {
        JsonObject plan = vipPlan(primeType);
        if (plan == null) throw new Refused(1, "no such plan");
        PackagePurchase p = new PackagePurchase(nextId("VIP"), user.id, primeType, 1, plan.get("priceCents").getAsLong(), nextId("PAY"));
        purchases.put(p.sn, p);
        return p;
    }

    /** Turns the user's auto-renewal off, keeping the reason given; refused when there is none to turn off. */
    public synchronized Membership cancelRenewal(User user, String reasonType, String reasonDescription) {
        Membership m = memberships.get(user.id);
        if (m == null || !m.autoRenew) throw new Refused(9003, "No subscription renews automatically");
        m.autoRenew = false;
        m.cancelReasonType = reasonType;
        m.cancelReasonDescription = reasonDescription;
        return m;
    }

    // ---- a dish's options (seed.json attrs), chosen when it goes into the cart: a cart line for each dish and its options ----

    /** A cart line: the dish's id, then "/" and the names of its options when some are chosen (the app's cart_item_id). */
    public static String line(String goodsId, String options) {
        return options == null || options.isEmpty() ? goodsId : goodsId + "/" + options;
    }

    public static String goodsOf(String line) {
        return line == null ? null : line.split("/", 2)[0];
    }

    public static String optionsOf(String line) {
        return line.contains("/") ? line.split("/", 2)[1] : null;
    }

    /**
     * The names of the options chosen for a dish (an add request's attrInfos: attrId, attrDetails [{id, count}]), null
     * for a dish without options; an option the dish lacks, or a required group with fewer than its minimum, is refused.
     */
    public String optionNames(String goodsId, JsonArray chosen) {
        JsonObject g = goods.get(goodsId);
        if (g == null || !g.has("attrs")) return null;
        Map<String, Integer> picked = new LinkedHashMap<>(); // value id -> count
        for (JsonElement a : chosen == null ? new JsonArray() : chosen) {
            for (JsonElement v : a.getAsJsonObject().getAsJsonArray("attrDetails")) {
                int count = v.getAsJsonObject().has("count") ? v.getAsJsonObject().get("count").getAsInt() : 1;
                if (count > 0) picked.merge(v.getAsJsonObject().get("id").getAsString(), count, Integer::sum);
            }
        }
        List<String> names = new ArrayList<>();
        for (JsonElement a : g.getAsJsonArray("attrs")) {
            JsonObject group = a.getAsJsonObject();
            int inGroup = 0;
            for (JsonElement v : group.getAsJsonArray("values")) {
                Integer count = picked.remove(v.getAsJsonObject().get("id").getAsString());
                if (count == null) continue;
                inGroup += count;
                names.add(v.getAsJsonObject().get("name").getAsString());
            }
            if ("1".equals(group.get("optional").getAsString()) && inGroup < group.get("min").getAsInt()) {
                throw new Refused(1, "Choose " + group.get("name").getAsString());
            }
        }
        if (!picked.isEmpty()) throw new Refused(1, "No such option");
        return String.join(", ", names);
    }

    // ---- what the new confirm page sells with the order: a coupon package, the restaurant's voucher package, the membership
    // plan (to a user who isn't a member), the restaurant's deal dishes as group-purchase deals; their prices join the quote ----
    public final Map<String, java.util.Set<String>> cartExtras = new LinkedHashMap<>(); // cart id -> package and plan ids chosen
    public final Map<String, Map<String, Integer>> cartDeals = new LinkedHashMap<>(); // cart id -> deal goods id -> count
    /** Users whose quotes offer these and the out-of-stock choice (the new confirm page's cards): a test's setting. */
    public final java.util.Set<String> checkoutExtras = new java.util.HashSet<>();
    /** Paid orders that still owe a difference (the charged amount fell short of the real one): sn -> cents; a test sets it. */
    public final Map<String, Long> owedDifferences = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, Integer> tablewareKept = new LinkedHashMap<>(); // user id -> tableware sets kept for next orders

    /** The restaurant's dishes sold at a deal price, offered as group-purchase deals. */
    public synchronized List<JsonObject> deals(String restaurantId) {
        List<JsonObject> list = new ArrayList<>();
        goods.forEach((id, g) -> { if (restaurantId.equals(goodsRestaurant.get(id)) && g.has("dealPriceCents")) list.add(g); });
        return list;
    }

    /** Keeps the latest quote's choices with the cart: the package and plan ids sent (unknown ones left out) and the deals. */
    public synchronized void chooseExtras(Cart cart, List<String> ids, Map<String, Integer> deals) {
        java.util.Set<String> chosen = new java.util.LinkedHashSet<>();
        for (String id : ids) {
            if (id == null) continue;
            if (vipPlan(id) != null) chosen.add(id);
            for (JsonElement p : seed.getAsJsonArray("couponPackages")) if (id.equals(Backend.str(p.getAsJsonObject(), "id"))) chosen.add(id);
        }
        cartExtras.put(cart.id, chosen);
        deals.keySet().removeIf(id -> !deals(cart.restaurantId).contains(goods.get(id)));
        cartDeals.put(cart.id, deals);
    }

    synchronized long extrasCents(Cart cart) {
        long cents = 0;
        for (String id : cartExtras.getOrDefault(cart.id, java.util.Set.of())) {
            cents += (vipPlan(id) != null ? vipPlan(id) : couponPackage(id)).get("priceCents").getAsLong();
        }
        for (Map.Entry<String, Integer> d : cartDeals.getOrDefault(cart.id, Map.of()).entrySet()) {
            cents += goods.get(d.getKey()).get("dealPriceCents").getAsLong() * d.getValue();
        }
        return cents;
    }

    // ---- hurrying an order: the restaurant reminded while it prepares, a delivery's courier dispatch urged ----
    public final Map<String, Integer> restaurantReminders = new LinkedHashMap<>(); // order sn -> reminders sent
    public final Map<String, Integer> dispatchUrges = new LinkedHashMap<>();
    /** What a completed order's after-sales application may be about (refund type, as the app sends it back). */
    static final List<Map<String, Object>> AFTER_SALES_REASONS = List.of(Map.of("refundType", 1, "refundDesc", "Missing item"),
            Map.of("refundType", 2, "refundDesc", "Wrong item"), Map.of("refundType", 3, "refundDesc", "Food quality"));

    /** A delivery's PIN code (four digits of its number's hash), unless the user turned it off; null for other orders. */
    public static String pinCode(Order o) {
        if (o.shippingType != DELIVERY || Boolean.FALSE.equals(o.pinCodeOn)) return null;
        return String.format("%04d", Math.floorMod(o.sn.hashCode(), 10000));
    }

    /** Reminds the restaurant of a paid order it is preparing; returns the reminders sent before. 70131: the order moved on. */
    public synchronized int remindRestaurant(Order o) {
        if (o.status != PAID) throw new Refused(70131, "The order's status has changed");
        return restaurantReminders.merge(o.sn, 1, Integer::sum) - 1;
    }

    /** Urges the courier dispatch of a delivery the restaurant accepted. 70131: the order moved on. */
    public synchronized void urgeDispatch(Order o) {
        if (o.status != ACCEPTED || o.shippingType != DELIVERY) throw new Refused(70131, "The order's status has changed");
        dispatchUrges.merge(o.sn, 1, Integer::sum);
    }

    /** Tips given back when a paid delivery's tip was lowered: order sn -> cents. */
    public final Map<String, Long> tipRefunds = new LinkedHashMap<>();
    public final Map<String, Long> topUps = new LinkedHashMap<>(); // order sn -> tip paid for its courier while it waits
    public final Map<String, Order> topUpPatches = new LinkedHashMap<>(); // patch sn -> a tip top-up's patch order, unpaid until settled
    public final java.util.Set<String> topUpsDeclined = new java.util.HashSet<>(); // orders whose top-up card was closed

    /** A tip added for the courier of the user's delivery: its patch order, paid at the cashier and booked in topUps once
     *  settled (a tip added while one waits for payment joins it). */
    public synchronized Order addTopUp(User user, String sn, long cents) {
        Order o = order(user, sn), patch = waitingTopUp(o);
        if (patch == null) {
            patch = new Order(nextId("PT"), o.userId, o.restaurantId, o.shippingType, null, new Quote(), Map.of(), o.addressId);
            patch.paymentOrderId = nextId("PAY");
            patch.patchOf = o.sn;
            topUpPatches.put(patch.sn, patch);
        }
        patch.quote.tipCents += cents;
        return patch;
    }

    /** The order's tip top-up waiting for its payment, or null. */
    public synchronized Order waitingTopUp(Order o) {
        for (Order p : topUpPatches.values()) if (o.sn.equals(p.patchOf) && p.status == UNPAID) return p;
        return null;
    }

    /** The order, when its tip may still be lowered: a paid delivery with a tip, not yet on its way (paid or accepted). */
    public synchronized Order tipChangeable(User user, String sn) {
        Order o = order(user, sn);
        if (o.shippingType != DELIVERY || o.quote.tipCents == 0 || o.status != PAID && o.status != ACCEPTED) {
            throw new Refused(1, "The tip can no longer be changed");
        }
        return o;
    }

    /** Lowers the order's tip to [cents]; the difference is refunded. */
    public synchronized void lowerTip(User user, String sn, long cents) {
        Order o = tipChangeable(user, sn);
        if (cents < 0 || cents >= o.quote.tipCents) throw new Refused(1, "The new tip must be lower than the one paid");
        tipRefunds.merge(sn, o.quote.tipCents - cents, Long::sum);
        o.quote.tipCents = cents;
    }

    /** The events the app's tracker posted, as it sent them. */
    public final List<JsonObject> trackerEvents = java.util.Collections.synchronizedList(new ArrayList<>());

    /** The app's hot config (HotConfigBean's fields; seed.json's hotConfig: the help centre's address,
     *  interface.helpCenterUrl; others a test sets). */
    public final JsonObject hotConfig;

    /** The search config's switches (SwitchConfigBean's fields, e.g. userUnlikeOpen; none until a test sets them). */
    public final JsonObject switchConfig = new JsonObject();

    /** The search config's own fields (SearchConfigBeanV2's, e.g. the in-store pay link inStorePaymentLinkEn and its title
     *  inStoreTitleEn; none until a test sets them). */
    public final JsonObject searchConfig = new JsonObject();

    /** The search config's home module tabs: language -> [{tab (a module: TAKEOUT, MERCHANT_REVIEW, LOCAL_SERVICE, SHANGOU),
     *  title, ...}] (none until a test sets them: the home then shows its delivery module alone). */
    public final JsonObject homeTabs = new JsonObject();

    /** Restaurants that take no orders today (closed by their owner); the detail page says so. */
    public final java.util.Set<String> closedRestaurants = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Product coupons (seed.json's productCoupons) a user holds, user id -> coupon ids (a test gives them); one goes with
     *  the dish it is exchanged for into the cart (cart id + "/" + goods id -> coupon id) and is no longer held. */
    public final Map<String, java.util.Set<String>> productCouponsHeld = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, String> cartCoupons = new java.util.concurrent.ConcurrentHashMap<>();

    /** Restaurants of one brand: restaurant id -> brand id (a test's setting); a nearer shop of the brand is reached
     *  this many minutes faster for each km. */
    public final Map<String, String> restaurantBrands = new java.util.concurrent.ConcurrentHashMap<>();
    public static final int MINUTES_PER_KM = 3;

    /** Restaurants that sell their voucher packs (seed.json's couponPackages of the restaurant) as group buys
     *  (shipping type 99) beside delivery (a test's setting). */
    public final java.util.Set<String> groupBuyRestaurants = java.util.concurrent.ConcurrentHashMap.newKeySet();
    public static final int GROUP_BUY = 99;

    /** Restaurants whose page offers pick-up beside delivery (a test's setting). */
    public final java.util.Set<String> pickUpRestaurants = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Dishes sold to eligible buyers only (a test's setting): checkout asks the buyer first. */
    public final java.util.Set<String> specialGoods = java.util.concurrent.ConcurrentHashMap.newKeySet();

    /** Dish photos reported as wrong: goods id -> the reasons' ids sent. */
    public final Map<String, List<String>> photoReports = new java.util.concurrent.ConcurrentHashMap<>();

    /** The drop-down (falling) popup the marketing service answers (a test's setting): none (no id) unless set. */
    public volatile JsonObject dropDownPopup = new JsonObject();

    /** How many of the next review photos the image host turns down (a test's setting). */
    public final java.util.concurrent.atomic.AtomicInteger attachmentsToRefuse = new java.util.concurrent.atomic.AtomicInteger();
}
