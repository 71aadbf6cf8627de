package com.talmetec.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the state of the talmetec app's API server, kept in memory: the app config, tags and service regions
 * from seed.json beside this class on the classpath, the users and their access tokens, and what each area adds.
 */
public class BackendStore {

    /** Thrown for a request the rules refuse; its HTTP status and message go into the response. */
    public static class Refused extends RuntimeException {
        public final int status;

        public Refused(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** A user account; its JSON (the fields the app's User model reads) is {@link #json}. */
    public static class User {
        public final String id;
        public final JsonObject json = new JsonObject();

        User(String id) {
            this.id = id;
            json.addProperty("id", id);
        }
    }

    final JsonObject seed;
    public final JsonObject appConfig; // what api/app-config answers
    final List<JsonObject> tags = new ArrayList<>();
    final List<JsonObject> serviceRegions = new ArrayList<>();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new LinkedHashMap<>(); // access token -> user id
    final AtomicLong ids = new AtomicLong(100);

    public BackendStore() {
        this(readSeed());
    }

    public BackendStore(JsonObject seed) {
        this.seed = seed;
        this.appConfig = seed.getAsJsonObject("appConfig");
        for (JsonElement e : seed.getAsJsonArray("tags")) tags.add(e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("serviceRegions")) serviceRegions.add(e.getAsJsonObject());
        readHome();
        readRewards();
    }

    static JsonObject readSeed() {
        try (Reader in = new InputStreamReader(BackendStore.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not found beside " + BackendStore.class.getName(), e);
        }
    }

    String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A new user with a fresh id. */
    public synchronized User addUser() {
        User user = new User(nextId());
        users.put(user.id, user);
        return user;
    }

    /** A new access token for the user. */
    public synchronized String issueToken(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.id);
        return token;
    }

    /** The user an access token was issued to, or null. */
    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    // ---- home: restaurants, their delivery groups and menus (seed.json's "restaurants", "deliveryGroups",
    // "categories", "meals", "customizedProperties", "discounts", "dealCollections", "deals") ----

    final List<JsonObject> restaurants = new ArrayList<>();
    final List<JsonObject> deliveryGroups = new ArrayList<>();
    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> meals = new ArrayList<>();
    final List<JsonObject> customizedProperties = new ArrayList<>();
    final List<JsonObject> discounts = new ArrayList<>();
    final List<JsonObject> dealCollections = new ArrayList<>();
    final List<JsonObject> deals = new ArrayList<>();

    void readHome() {
        String[] keys = {"restaurants", "deliveryGroups", "categories", "meals", "customizedProperties", "discounts",
                "dealCollections", "deals"};
        List<List<JsonObject>> lists = List.of(restaurants, deliveryGroups, categories, meals, customizedProperties, discounts,
                dealCollections, deals);
        for (int i = 0; i < keys.length; i++) {
            if (seed.has(keys[i])) for (JsonElement e : seed.getAsJsonArray(keys[i])) lists.get(i).add(e.getAsJsonObject());
        }
    }

    static JsonObject byId(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (o.get("id").getAsString().equals(id)) return o;
        return null;
    }

    JsonObject restaurant(String id) {
        return byId(restaurants, id);
    }

    JsonObject category(String id) {
        return id == null ? null : byId(categories, id);
    }

    /** Kilometres between two positions (great circle). */
    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }

    /** A restaurant's opening windows ("hours": daily [open, close] as "HH:mm", "24:00" the day's end) on the day of
     * {@code now} and the next, as the API writes times (ISO 8601 with the offset). */
    List<String[]> hoursOf(JsonObject restaurant, ZonedDateTime now) {
        List<String[]> windows = new ArrayList<>();
        for (int day = 0; day < 2; day++) {
            ZonedDateTime midnight = now.toLocalDate().plusDays(day).atStartOfDay(now.getZone());
            for (JsonElement e : restaurant.getAsJsonArray("hours")) {
                windows.add(new String[]{at(midnight, e.getAsJsonArray().get(0).getAsString()),
                        at(midnight, e.getAsJsonArray().get(1).getAsString())});
            }
        }
        return windows;
    }

    private static String at(ZonedDateTime midnight, String clock) {
        String[] hm = clock.split(":");
        return midnight.plusHours(Integer.parseInt(hm[0])).plusMinutes(Integer.parseInt(hm[1]))
                .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** Whether the restaurant takes orders at that time (inside one of that day's windows). */
    boolean isOpen(JsonObject restaurant, ZonedDateTime time) {
        for (String[] window : hoursOf(restaurant, time)) {
            if (!time.isBefore(ZonedDateTime.parse(window[0])) && time.isBefore(ZonedDateTime.parse(window[1]))) return true;
        }
        return false;
    }

    /** The meals of these restaurants, in the menus' order (category, then the meal's sequence). */
    List<JsonObject> mealsOfRestaurants(List<String> restaurantIds) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject meal : meals) if (restaurantIds.contains(meal.get("restaurant_id").getAsString())) found.add(meal);
        return found;
    }

    List<JsonObject> mealsById(List<String> ids) {
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids) {
            JsonObject meal = byId(meals, id);
            if (meal != null) found.add(meal);
        }
        return found;
    }

    /** A meal's customisable properties, each with its options. */
    List<JsonObject> propertiesOf(JsonObject meal) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : customizedProperties) if (p.get("meal_id").getAsString().equals(meal.get("id").getAsString())) found.add(p);
        return found;
    }

    // ---- auth: passwords, tokens with their expiry, codes sent ----

    /** How long an access token is good for (a test may shorten it). */
    public long accessTokenMillis = 2 * 60 * 60 * 1000L;
    final Map<String, String> passwords = new LinkedHashMap<>();      // user id -> SHA-256 of the password
    final java.util.Timer expiries = new java.util.Timer("token expiry", true);
    final Map<String, String> refreshTokens = new LinkedHashMap<>(); // refresh token -> user id
    final Map<String, String> sentCodes = new LinkedHashMap<>();     // e-mail or phone number -> the last code sent
    final java.util.Random random = new java.util.Random();

    public synchronized User userByEmail(String email) {
        for (User user : users.values()) {
            JsonElement e = user.json.get("email");
            if (email != null && e != null && !e.isJsonNull() && e.getAsString().equalsIgnoreCase(email.trim())) return user;
        }
        return null;
    }

    /** A new account (not yet verified: its phone is checked next); refused for a taken or invalid e-mail, no password. */
    public synchronized User signUp(String email, String firstName, String lastName, String phoneNumber, String password) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused(422, "Email is invalid");
        if (password == null || password.isEmpty()) throw new Refused(422, "Password can't be blank");
        if (userByEmail(email) != null) throw new Refused(422, "Email has already been taken");
        User user = addUser();
        user.json.addProperty("email", email.trim());
        user.json.addProperty("first_name", firstName);
        user.json.addProperty("last_name", lastName);
        user.json.addProperty("phone_number", phoneNumber);
        user.json.addProperty("verified", false);
        user.json.addProperty("is_new_user", true);
        user.json.addProperty("created_at", java.time.OffsetDateTime.now().toString());
        user.json.add("addresses", new com.google.gson.JsonArray());
        passwords.put(user.id, hash(password));
        return user;
    }

    /** The tokens of a sign-in; refused (401) for an unknown e-mail or a wrong password alike. */
    public synchronized JsonObject signIn(String email, String password) {
        User user = userByEmail(email);
        if (user == null || password == null || !hash(password).equals(passwords.get(user.id))) {
            throw new Refused(401, "Invalid email or password");
        }
        return tokensFor(user);
    }

    /** New tokens for a refresh token, which is spent. */
    public synchronized JsonObject refresh(String refreshToken) {
        String userId = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (userId == null) throw new Refused(401, "The refresh token is invalid");
        return tokensFor(users.get(userId));
    }

    JsonObject tokensFor(User user) {
        String access = issueToken(user);
        // an access token expires: it is dropped then, so its requests are refused (401) and the app refreshes it
        expiries.schedule(new java.util.TimerTask() {
            @Override
            public void run() {
                synchronized (BackendStore.this) {
                    tokens.remove(access);
                }
            }
        }, accessTokenMillis);
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, user.id);
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", access);
        auth.addProperty("token_type", "Bearer");
        auth.addProperty("refresh_token", refresh);
        auth.addProperty("expires_in", accessTokenMillis / 1000);
        return auth;
    }

    /** Ends the session of an access token (its user's refresh tokens too). */
    public synchronized void signOut(String token) {
        String userId = tokens.remove(token);
        refreshTokens.values().removeIf(id -> id.equals(userId));
    }

    /** Sends a code to an e-mail or phone number: the stand-in keeps it (and prints it) instead of mailing it. */
    public synchronized String sendCode(String to) {
        if (to == null || to.trim().isEmpty()) throw new Refused(422, "Nowhere to send the code");
        String code = String.format("%04d", random.nextInt(10_000));
        sentCodes.put(to, code);
        System.out.println("[backend] code for " + to + ": " + code);
        return code;
    }

    public synchronized String lastCode(String to) {
        return sentCodes.get(to);
    }

    /** Refuses a code other than the last one sent there; the code stays good. */
    public synchronized void checkCode(String to, String code) {
        String sent = to == null ? null : sentCodes.get(to);
        if (sent == null || !sent.equals(code)) throw new Refused(422, "The code is not valid");
    }

    /** Checks a code, which is then spent. */
    public synchronized void useCode(String to, String code) {
        checkCode(to, code);
        sentCodes.remove(to);
    }

    /** Sets an account's new password with the code sent to its e-mail. */
    public synchronized void resetPassword(String email, String code, String password) {
        User user = userByEmail(email);
        if (user == null) throw new Refused(404, "No account uses this e-mail");
        if (password == null || password.isEmpty()) throw new Refused(422, "Password can't be blank");
        useCode(email, code);
        passwords.put(user.id, hash(password));
    }

    /** Changes the fields the app sends; an e-mail another account uses is refused. */
    public synchronized User updateUser(User user, JsonObject fields) {
        JsonElement email = fields.get("email");
        if (email != null && !email.isJsonNull()) {
            User owner = userByEmail(email.getAsString());
            if (owner != null && owner != user) throw new Refused(422, "Email has already been taken");
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (field.getKey().equals("id")) continue;
            // the app's User reads the region as text; the app sends it as a number or as text
            user.json.add(field.getKey(), field.getKey().equals("service_region_id") && !field.getValue().isJsonNull()
                    ? new com.google.gson.JsonPrimitive(field.getValue().getAsString()) : field.getValue());
        }
        return user;
    }

    static String hash(String password) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            return new java.math.BigInteger(1, digest).toString(16);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- rewards, coupons, membership (seed.json's "memberships", "rewardOffers", "promos") ----

    final List<JsonObject> memberships = new ArrayList<>();
    final List<JsonObject> rewardOffers = new ArrayList<>();
    final List<JsonObject> promos = new ArrayList<>();
    final Map<String, List<JsonObject>> subscriptions = new LinkedHashMap<>(); // user id -> their subscriptions
    final Map<String, Map<String, Integer>> rewardPoints = new LinkedHashMap<>(); // user id -> restaurant id -> points
    final Map<String, Map<String, Integer>> promoUses = new LinkedHashMap<>();   // user id -> promo code -> uses
    final java.util.Set<String> settledCards = new java.util.HashSet<>();         // users whose next card charge is paid

    void readRewards() {
        String[] keys = {"memberships", "rewardOffers", "promos"};
        List<List<JsonObject>> lists = List.of(memberships, rewardOffers, promos);
        for (int i = 0; i < keys.length; i++) {
            if (seed.has(keys[i])) for (JsonElement e : seed.getAsJsonArray(keys[i])) lists.get(i).add(e.getAsJsonObject());
        }
    }

    /** Points a user holds at a restaurant (earned by orders; a test gives them). */
    public synchronized void givePoints(User user, String restaurantId, int points) {
        rewardPoints.computeIfAbsent(user.id, k -> new LinkedHashMap<>()).merge(restaurantId, points, Integer::sum);
    }

    /** The card stand-in charges nothing by itself: a test's own call settles the user's next charge. */
    public synchronized void settleNextCharge(User user) {
        settledCards.add(user.id);
    }

    public synchronized List<JsonObject> subscriptionsOf(User user) {
        return subscriptions.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /**
     * A subscription to a membership, charged to the card sent: active once the charge is paid; else left unpaid
     * ("unauthorized"), waiting for the card's confirmation.
     */
    public synchronized JsonObject subscribe(User user, String membershipId, String issuer) {
        JsonObject membership = byId(memberships, membershipId);
        if (membership == null) throw new Refused(404, "No such membership");
        for (JsonObject s : subscriptionsOf(user)) {
            if (s.get("is_active").getAsBoolean()) throw new Refused(422, "You are already a member");
        }
        boolean paid = settledCards.remove(user.id);
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now();
        JsonObject s = new JsonObject();
        s.addProperty("id", nextId());
        s.addProperty("membership_id", membershipId);
        s.addProperty("state", paid ? "active" : "pending");
        s.addProperty("is_active", paid);
        s.addProperty("payment_state", paid ? "paid" : "unauthorized");
        s.addProperty("payment_issuer", issuer);
        s.addProperty("start_at", now.toString());
        s.addProperty("next_billing_at", now.plusMonths(1).toString());
        s.addProperty("is_cancellable", true);
        s.addProperty("is_pending_payment_method_change", false);
        subscriptionsOf(user).add(s);
        return s;
    }

    /** Ends a subscription of the user with the reason given. */
    public synchronized JsonObject cancelSubscription(User user, String id, String reason) {
        JsonObject s = byId(subscriptionsOf(user), id);
        if (s == null) throw new Refused(404, "No such subscription");
        if ("cancelled".equals(s.get("state").getAsString())) throw new Refused(422, "The subscription is already cancelled");
        s.addProperty("state", "cancelled");
        s.addProperty("is_active", false);
        s.addProperty("is_cancellable", false);
        s.addProperty("cancellation_reason", reason);
        s.addProperty("end_at", java.time.OffsetDateTime.now().toString());
        return s;
    }

    final Map<String, List<JsonObject>> coupons = new LinkedHashMap<>(); // user id -> the coupons given to them

    /** Gives a user a coupon (fields as the app's Coupon reads them: provider "restaurant" with its restaurant_id, or
     * "talmetec" for every restaurant; amount, minimum_purchase, expired_at). */
    public synchronized JsonObject giveCoupon(User user, JsonObject coupon) {
        JsonObject c = coupon.deepCopy();
        c.addProperty("id", nextId());
        c.addProperty("created_at", java.time.OffsetDateTime.now().toString());
        if (!c.has("is_redeemed")) c.addProperty("is_redeemed", false);
        coupons.computeIfAbsent(user.id, k -> new ArrayList<>()).add(c);
        return c;
    }

    /** A user's coupons as they stand now (expired once past expired_at; available while neither expired nor redeemed). */
    public synchronized List<JsonObject> couponsOf(User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : coupons.getOrDefault(user.id, List.of())) {
            JsonObject now = c.deepCopy();
            boolean expired = c.has("expired_at") && !java.time.Instant.now().isBefore(java.time.Instant.parse(c.get("expired_at").getAsString()));
            now.addProperty("is_expired", expired);
            now.addProperty("is_available", !expired && !c.get("is_redeemed").getAsBoolean());
            found.add(now);
        }
        return found;
    }

    /** A promo code as the user may use it now: its uses so far; refused when unknown, expired or used up. */
    public synchronized JsonObject checkPromo(User user, String code) {
        JsonObject promo = null;
        for (JsonObject p : promos) if (p.get("code").getAsString().equalsIgnoreCase(code == null ? "" : code.trim())) promo = p;
        if (promo == null) throw new Refused(422, "The promo code is not valid");
        if (promo.has("expired_at") && !java.time.Instant.now().isBefore(java.time.Instant.parse(promo.get("expired_at").getAsString()))) {
            throw new Refused(422, "The promo code has expired");
        }
        int used = user == null ? 0 : promoUses.getOrDefault(user.id, Map.of()).getOrDefault(promo.get("code").getAsString(), 0);
        if (used >= promo.get("max_use_per_user").getAsInt()) throw new Refused(422, "You have already used this promo code");
        JsonObject answer = promo.deepCopy();
        answer.remove("expired_at");
        answer.add("past_usage_count", new com.google.gson.JsonPrimitive(used));
        return answer;
    }

    final Map<String, List<JsonObject>> vouchers = new LinkedHashMap<>(); // user id -> the vouchers they bought

    public synchronized List<JsonObject> vouchersOf(User user) {
        return vouchers.computeIfAbsent(user.id, k -> new ArrayList<>());
    }

    /**
     * A voucher for a deal on sale now, at the deal's price: only priced when checking out; else bought, charged to the
     * user's card: paid once the charge is settled, else left unpaid ("unauthorized") with the payment it waits on.
     */
    public synchronized JsonObject buyVoucher(User user, String dealId, boolean checkoutOnly) {
        JsonObject deal = byId(deals, dealId);
        if (deal == null) throw new Refused(404, "No such deal");
        java.time.OffsetDateTime now = java.time.OffsetDateTime.now();
        if (now.isBefore(java.time.OffsetDateTime.parse(deal.get("effective_at").getAsString()))
                || !now.isBefore(java.time.OffsetDateTime.parse(deal.get("expired_at").getAsString()))) {
            throw new Refused(422, "This deal is not on sale");
        }
        JsonObject v = new JsonObject();
        v.addProperty("id", nextId());
        for (String key : List.of("restaurant_id", "name", "foreign_name", "image_url", "effective_at", "expired_at")) {
            if (deal.has(key)) v.add(key, deal.get(key));
        }
        v.addProperty("deal_id", dealId);
        float price = deal.get("deal_price").getAsFloat();
        v.addProperty("total", price);
        com.google.gson.JsonArray amounts = new com.google.gson.JsonArray();
        for (String name : List.of("Subtotal", "Total")) {
            JsonObject amount = new JsonObject();
            amount.addProperty("name", name);
            amount.addProperty("amount", price);
            amounts.add(amount);
        }
        v.add("amounts", amounts);
        if (checkoutOnly) return v;
        boolean paid = settledCards.remove(user.id);
        String id = v.get("id").getAsString();
        v.addProperty("order_number", "V" + id);
        v.addProperty("number", dealId + "-" + id);
        v.addProperty("qrcode", dealId + "-" + id);
        v.addProperty("state", paid ? "paid" : "unauthorized");
        v.addProperty("is_effective", true);
        v.addProperty("created_at", now.toString());
        if (!paid) v.addProperty("payment_uri", "ruth/api/en/diner/v1/vouchers/" + id + "/payment");
        vouchersOf(user).add(v);
        return v;
    }
}
