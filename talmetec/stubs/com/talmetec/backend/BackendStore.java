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

    /** An order's refusal of the promo code sent: the user may not use it for that order (the app drops the code). */
    public static class PromoIneligible extends Refused {
        public PromoIneligible(String message) {
            super(422, message);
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
        restaurants.addAll(seedList("restaurants"));
        deliveryGroups.addAll(seedList("deliveryGroups"));
        categories.addAll(seedList("categories"));
        meals.addAll(seedList("meals"));
        customizedProperties.addAll(seedList("customizedProperties"));
        discounts.addAll(seedList("discounts"));
        dealCollections.addAll(seedList("dealCollections"));
        deals.addAll(seedList("deals"));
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

    // ---- home: lunch stops on their routes (seed.json's "stops", "routes"), dine-in wait lists ----

    private List<JsonObject> stops, routes;
    final Map<String, JsonObject> parties = new LinkedHashMap<>(); // diner party id -> party, in the order they joined

    synchronized List<JsonObject> stops() {
        if (stops == null) stops = seedList("stops");
        return stops;
    }

    synchronized List<JsonObject> routes() {
        if (routes == null) routes = seedList("routes");
        return routes;
    }

    List<JsonObject> seedList(String key) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) list.add(e.getAsJsonObject());
        return list;
    }

    /** The stop nearest to a position, or null when there are none. */
    JsonObject nearestStop(double lat, double lng) {
        JsonObject nearest = null;
        for (JsonObject stop : stops()) {
            if (nearest == null || km(lat, lng, stop.get("latitude").getAsDouble(), stop.get("longitude").getAsDouble())
                    < km(lat, lng, nearest.get("latitude").getAsDouble(), nearest.get("longitude").getAsDouble())) nearest = stop;
        }
        return nearest;
    }

    /** A route as of {@code now}: its next order cutoff (today's "cutoff" clock, else tomorrow's) and the dates open to
     * orders ("browsable_days" days from that cutoff's date). */
    JsonObject routeAt(String routeId, ZonedDateTime now) {
        JsonObject route = byId(routes(), routeId).deepCopy();
        String[] hm = route.remove("cutoff").getAsString().split(":");
        ZonedDateTime cutoff = now.toLocalDate().atStartOfDay(now.getZone()).plusHours(Integer.parseInt(hm[0])).plusMinutes(Integer.parseInt(hm[1]));
        if (!now.isBefore(cutoff)) cutoff = cutoff.plusDays(1);
        com.google.gson.JsonArray dates = new com.google.gson.JsonArray();
        int days = route.remove("browsable_days").getAsInt();
        for (int day = 0; day < days; day++) dates.add(cutoff.toLocalDate().plusDays(day).toString());
        route.addProperty("next_cutoff_time", cutoff.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        route.add("browsable_dates", dates);
        return route;
    }

    /** The meals a stop's restaurants bring on a date, none on a date its route takes no orders for. */
    List<JsonObject> stopMeals(String stopId, String date) {
        JsonObject stop = byId(stops(), stopId);
        if (stop == null) throw new Refused(404, "No such stop");
        JsonObject route = routeAt(stop.get("route_id").getAsString(), ZonedDateTime.now());
        if (!route.getAsJsonArray("browsable_dates").contains(new com.google.gson.JsonPrimitive(date))) return new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : stop.getAsJsonArray("restaurant_ids")) ids.add(e.getAsString());
        return mealsOfRestaurants(ids);
    }

    /** A party joins the wait list of a dine-in restaurant; refused for a restaurant without one, no name or no seats. */
    public synchronized JsonObject joinWaitList(String restaurantId, String name, String phoneNumber, String groupSize) {
        JsonObject restaurant = restaurantId == null ? null : restaurant(restaurantId);
        if (restaurant == null || !restaurant.has("dine_in") || !restaurant.get("dine_in").getAsBoolean()) {
            throw new Refused(422, "This restaurant has no wait list");
        }
        if (name == null || name.trim().isEmpty()) throw new Refused(422, "Name can't be blank");
        if (groupSize == null || Integer.parseInt(groupSize) < 1) throw new Refused(422, "Group size must be at least 1");
        JsonObject party = new JsonObject();
        party.addProperty("id", nextId());
        party.addProperty("restaurant_id", restaurantId);
        party.addProperty("name", name.trim());
        party.addProperty("phone_number", phoneNumber);
        party.addProperty("group_size", Integer.parseInt(groupSize));
        party.addProperty("seated", false);
        party.addProperty("placed_order", false);
        party.addProperty("created_at", java.time.OffsetDateTime.now().toString());
        parties.put(party.get("id").getAsString(), party);
        return party;
    }

    /** A party's place in its restaurant's line: the parties that joined before it and still wait (those that ordered ahead too). */
    public synchronized JsonObject waitStats(String partyId) {
        JsonObject party = parties.get(partyId);
        if (party == null) throw new Refused(404, "No such party");
        int ahead = 0, preordered = 0;
        for (JsonObject other : parties.values()) {
            if (other == party) break;
            if (other.get("restaurant_id").equals(party.get("restaurant_id")) && !other.get("seated").getAsBoolean()) {
                ahead++;
                if (other.get("placed_order").getAsBoolean()) preordered++;
            }
        }
        JsonObject stats = new JsonObject();
        stats.add("restaurant_id", party.get("restaurant_id"));
        stats.addProperty("party_id", partyId);
        stats.addProperty("parties_ahead", ahead);
        stats.addProperty("preordered_parties_ahead", preordered);
        return stats;
    }

    /** A party leaves its line. */
    public synchronized void leaveWaitList(String partyId) {
        if (parties.remove(partyId) == null) throw new Refused(404, "No such party");
    }

    // ---- the wallet's credit: each user's credit additions and deductions ----

    final Map<String, JsonObject> credits = new LinkedHashMap<>(); // user id -> {credit_additions, credit_deductions}

    /** A user's credit history (additions and deductions, each with its amount, note and time). */
    public synchronized JsonObject creditsOf(User user) {
        return credits.computeIfAbsent(user.id, id -> {
            JsonObject history = new JsonObject();
            history.add("credit_additions", new com.google.gson.JsonArray());
            history.add("credit_deductions", new com.google.gson.JsonArray());
            return history;
        });
    }

    /** Credit given to a user (a positive amount) or spent (a negative one). */
    public synchronized void addCredit(User user, String amount, String note) {
        boolean spent = amount.startsWith("-");
        JsonObject entry = new JsonObject();
        entry.addProperty("amount", spent ? amount.substring(1) : amount);
        entry.addProperty("note", note);
        entry.addProperty("created_at", java.time.OffsetDateTime.now().toString());
        creditsOf(user).getAsJsonArray(spent ? "credit_deductions" : "credit_additions").add(entry);
    }

    // ---- auth: passwords, tokens with their expiry, codes sent ----

    /** How long an access token is good for (a test may shorten it). */
    public long accessTokenMillis = 2 * 60 * 60 * 1000L;
    final Map<String, String> passwords = new LinkedHashMap<>();      // user id -> SHA-256 of the password
    final java.util.Timer expiries = new java.util.Timer("token expiry", true);
    final Map<String, String> refreshTokens = new LinkedHashMap<>(); // refresh token -> user id
    final Map<String, String> sentCodes = new LinkedHashMap<>();     // e-mail or phone number -> the last code sent
    final Map<String, String> providerAccounts = new LinkedHashMap<>(); // "provider:uid" -> user id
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
        checkEmail(email);
        if (password == null || password.isEmpty()) throw new Refused(422, "Password can't be blank");
        if (userByEmail(email) != null) throw new Refused(422, "Email has already been taken");
        User user = openAccount(email, firstName, lastName, phoneNumber);
        passwords.put(user.id, hash(password));
        return user;
    }

    static void checkEmail(String email) {
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Refused(422, "Email is invalid");
    }

    User openAccount(String email, String firstName, String lastName, String phoneNumber) {
        User user = addUser();
        user.json.addProperty("email", email.trim());
        user.json.addProperty("first_name", firstName);
        user.json.addProperty("last_name", lastName);
        user.json.addProperty("phone_number", phoneNumber);
        user.json.addProperty("verified", false);
        user.json.addProperty("is_new_user", true);
        user.json.addProperty("created_at", java.time.OffsetDateTime.now().toString());
        user.json.add("addresses", new com.google.gson.JsonArray());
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

    /**
     * The tokens of a sign-in through a provider (Google, Facebook), whose token is taken as given (its servers are not
     * here): the account this provider and uid signed in before, else the account with the e-mail (which then signs in
     * through that provider too), else a new account with that e-mail, not yet verified, as a sign-up opens, named as
     * the token names the user (Google's ID token), else with empty names.
     */
    public synchronized JsonObject signInWith(String provider, String uid, String providerToken, String email) {
        if (uid == null || uid.isEmpty() || providerToken == null || providerToken.isEmpty()) {
            throw new Refused(401, "Sign-in with " + provider + " needs its user id and token");
        }
        String id = providerAccounts.get(provider + ":" + uid);
        User user = id != null ? users.get(id) : userByEmail(email);
        if (user == null) {
            checkEmail(email);
            user = openAccount(email, claim(providerToken, "given_name"), claim(providerToken, "family_name"), null);
        }
        providerAccounts.put(provider + ":" + uid, user.id);
        user.json.addProperty("provider", provider);
        return tokensFor(user);
    }

    /** A claim of an ID token (a JWT: its payload the base64url JSON after the first dot), "" if it carries none. */
    static String claim(String token, String name) {
        String[] parts = token.split("\\.");
        if (parts.length != 3) return "";
        byte[] json = java.util.Base64.getUrlDecoder().decode(parts[1]);
        JsonObject payload = JsonParser.parseString(new String(json, StandardCharsets.UTF_8)).getAsJsonObject();
        return payload.has(name) ? payload.get(name).getAsString() : "";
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

    // ---- orders: delivery times, quotes and the orders placed (seed.json's "taxRates": a service region's sales tax) ----

    final List<JsonObject> orders = new ArrayList<>();
    final java.util.Set<String> settledPayments = new java.util.HashSet<>();

    /**
     * The delivery times of a delivery group on a day ("asap": today), each "selection_interval" minutes long: the
     * first one "service_duration" minutes from now (from the day's start on a later day), over the next 24 hours
     * (today's run on past midnight, so a late hour still has times; a later day's end with that day), while one of
     * the group's restaurants is open to cook for it.
     */
    synchronized List<String[]> deliveryTimes(String groupId, String day) {
        JsonObject group = byId(deliveryGroups, groupId);
        if (group == null) throw new Refused(404, "No such delivery group");
        ZonedDateTime now = ZonedDateTime.now();
        long duration = group.get("service_duration").getAsLong(), interval = group.get("selection_interval").getAsLong();
        ZonedDateTime from = "asap".equals(day) || now.toLocalDate().toString().equals(day) ? now
                : java.time.LocalDate.parse(day).atStartOfDay(now.getZone());
        ZonedDateTime slot = from.plusMinutes(duration).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
        slot = slot.plusMinutes((interval - slot.getMinute() % interval) % interval);
        List<String[]> times = new ArrayList<>();
        for (; slot.isBefore(from.plusDays(1)); slot = slot.plusMinutes(interval)) {
            boolean open = false;
            for (JsonElement id : group.getAsJsonArray("restaurant_ids")) open |= isOpen(restaurant(id.getAsString()), slot.minusMinutes(duration));
            if (open) times.add(new String[]{slot.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                    slot.plusMinutes(interval).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)});
        }
        return times;
    }

    /**
     * The pickup times of meals, each as long as the app config's first preparation time: the first that long from now,
     * over the next 24 hours (past midnight at a late hour), while one of the meals' restaurants is open to cook for it.
     */
    synchronized List<String[]> pickupTimes(List<String> mealIds) {
        long prep = appConfig.getAsJsonArray("preparation_times").get(0).getAsLong();
        java.util.Set<String> restaurantIds = new java.util.LinkedHashSet<>();
        for (JsonObject meal : mealsById(mealIds)) restaurantIds.add(meal.get("restaurant_id").getAsString());
        ZonedDateTime now = ZonedDateTime.now();
        ZonedDateTime slot = now.plusMinutes(prep).truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
        slot = slot.plusMinutes((prep - slot.getMinute() % prep) % prep);
        List<String[]> times = new ArrayList<>();
        for (; slot.isBefore(now.plusDays(1)); slot = slot.plusMinutes(prep)) {
            boolean open = false;
            for (String id : restaurantIds) open |= isOpen(restaurant(id), slot.minusMinutes(prep));
            if (open) times.add(new String[]{slot.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                    slot.plusMinutes(prep).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)});
        }
        return times;
    }

    /** Settles the payments of a payment method (a nonce): the payment stand-in answers unpaid unless a test settles. */
    public synchronized void settlePayment(String nonce) {
        settledPayments.add(nonce);
    }

    /**
     * A quote of the cart sent ({@code checkout_mode}: true), or the order placed: its lines priced from the meals and
     * options held, the delivery group's fee (taken off again as a member discount in a member's quote,
     * {@code return_member_price}, and in an order a member places), the region's tax on the subtotal and the tips sent. A placed order is paid when its payment method's payments are settled, else
     * it waits unpaid ("pending").
     */
    public synchronized JsonObject order(User user, String type, JsonObject body) {
        com.google.gson.JsonArray items = body.has("line_items") ? body.getAsJsonArray("line_items") : new com.google.gson.JsonArray();
        if (items.isEmpty()) throw new Refused(422, "Your cart is empty");
        boolean quote = body.has("checkout_mode") && body.get("checkout_mode").getAsBoolean();
        java.math.BigDecimal subtotal = java.math.BigDecimal.ZERO;
        com.google.gson.JsonArray lines = new com.google.gson.JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            JsonObject meal = byId(meals, item.get("meal_instance_id").getAsString());
            if (meal == null) throw new Refused(422, "A meal in your cart is no longer available");
            int quantity = item.get("meal_instance_quantity").getAsInt();
            if (meal.get("quantity").getAsInt() < quantity) throw new Refused(422, meal.get("name").getAsString() + " is sold out");
            java.math.BigDecimal unit = meal.get("price").getAsBigDecimal();
            com.google.gson.JsonArray options = new com.google.gson.JsonArray();
            if (item.has("customized_options")) {
                for (JsonElement o : item.getAsJsonArray("customized_options")) {
                    JsonObject chosen = o.getAsJsonObject(), option = null;
                    for (JsonObject property : propertiesOf(meal)) {
                        for (JsonElement p : property.getAsJsonArray("options")) {
                            if (p.getAsJsonObject().get("id").getAsString().equals(chosen.get("id").getAsString())) option = p.getAsJsonObject();
                        }
                    }
                    if (option == null) throw new Refused(422, "An option of " + meal.get("name").getAsString() + " is no longer available");
                    unit = unit.add(option.get("price").getAsBigDecimal().multiply(chosen.get("quantity").getAsBigDecimal()));
                    options.add(Backend.obj("id", nextId(), "customized_option_id", option.get("id").getAsString(),
                            "quantity", chosen.get("quantity").getAsInt(), "unit_price", option.get("price").getAsBigDecimal()));
                }
            }
            subtotal = subtotal.add(unit.multiply(java.math.BigDecimal.valueOf(quantity)));
            lines.add(Backend.obj("id", nextId(), "meal_instance_id", meal.get("id").getAsString(), "quantity", quantity,
                    "unit_price", meal.get("price").getAsBigDecimal(), "note", item.has("note") ? item.get("note").getAsString() : null,
                    "options", options));
        }
        JsonObject group = body.has("delivery_group_id") ? byId(deliveryGroups, body.get("delivery_group_id").getAsString()) : null;
        if (type.equals("on_demand") && group == null) throw new Refused(422, "Choose where to deliver to");
        boolean member = body.has("return_member_price") && body.get("return_member_price").getAsBoolean() || !quote && isMember(user);
        java.math.BigDecimal fee = group == null ? java.math.BigDecimal.ZERO : group.get("delivery_fee").getAsBigDecimal();
        com.google.gson.JsonArray deductions = new com.google.gson.JsonArray();
        if (member && fee.signum() > 0) {
            deductions.add(Backend.obj("id", nextId(), "amount_applied", fee.toPlainString(), "description", "Free delivery for members",
                    "deduction_source", "member_discount", "is_free_delivery", true));
        }
        String region = group != null ? group.get("service_region_id").getAsString() : user.json.has("service_region_id")
                ? user.json.get("service_region_id").getAsString() : null;
        JsonObject rates = seed.has("taxRates") ? seed.getAsJsonObject("taxRates") : new JsonObject();
        java.math.BigDecimal tax = subtotal.multiply(rates.has(String.valueOf(region)) ? rates.get(region).getAsBigDecimal()
                : java.math.BigDecimal.ZERO).setScale(2, java.math.RoundingMode.HALF_UP);
        java.math.BigDecimal tips = new java.math.BigDecimal(body.has("tips") ? body.get("tips").getAsString() : "0").setScale(2, java.math.RoundingMode.HALF_UP);
        java.math.BigDecimal off = discount(user, body, lines, subtotal, fee, deductions);
        com.google.gson.JsonArray amounts = new com.google.gson.JsonArray();
        amounts.add(amount("subtotal", "Subtotal", subtotal));
        amounts.add(amount("delivery_fee", "Delivery fee", fee));
        amounts.add(amount("tax", "Tax", tax));
        amounts.add(amount("tips", "Tips", tips));
        amounts.add(amount("total", "Total", subtotal.add(fee).add(tax).add(tips).subtract(member ? fee : java.math.BigDecimal.ZERO).subtract(off)));
        JsonObject order = Backend.obj("id", nextId(), "type", ORDER_TYPES.getOrDefault(type, "RouteOrder"), "state", "quote",
                "created_at", java.time.OffsetDateTime.now().toString(), "note_content", null, "amounts", amounts, "lines", lines, "deductions", deductions,
                "address", null, "user_id", user.id);
        if (quote) return order;

        JsonObject address = null;
        for (JsonElement a : user.json.getAsJsonArray("addresses")) {
            if (body.has("address_id") && a.getAsJsonObject().get("id").getAsString().equals(body.get("address_id").getAsString())) address = a.getAsJsonObject();
        }
        if (type.equals("on_demand") && address == null) throw new Refused(422, "The delivery address is not one of yours");
        String nonce = body.has("payment_method_nonce") ? body.get("payment_method_nonce").getAsString() : null;
        if (nonce == null && !body.has("payment_method_id") && !body.has("payment_vendor")) throw new Refused(422, "Add a payment method");
        order.addProperty("number", String.valueOf(700000 + orders.size() + 1));
        order.addProperty("state", nonce != null && settledPayments.contains(nonce) ? "paid" : "pending");
        if (order.get("state").getAsString().equals("paid")) redeem(user, body);
        order.add("address", address);
        order.add("deliveryAssignment", Backend.obj("delivery_state", "unstarted"));
        if (body.has("delivery_datetime")) {
            java.time.OffsetDateTime start = java.time.OffsetDateTime.parse(body.get("delivery_datetime").getAsString(),
                    DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ"));
            // with the seconds always written (toString() leaves ":00" out), as the app's date forms need
            order.addProperty("est_delivery_start_at", start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            order.addProperty("est_delivery_end_at", start.plusMinutes(group == null ? 15 : group.get("selection_interval").getAsLong())
                    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        }
        // each restaurant of the order's meals cooks its part: waiting until it starts, shown to it at the delivery time
        com.google.gson.JsonArray kitchens = new com.google.gson.JsonArray();
        java.util.Set<String> restaurantIds = new java.util.LinkedHashSet<>();
        for (JsonElement line : lines) {
            restaurantIds.add(mealsById(List.of(line.getAsJsonObject().get("meal_instance_id").getAsString())).get(0).get("restaurant_id").getAsString());
        }
        for (String id : restaurantIds) {
            kitchens.add(Backend.obj("id", nextId(), "prep_state", "waiting", "delivery_state", "unstarted", "restaurant_display_at",
                    order.has("est_delivery_start_at") ? order.get("est_delivery_start_at").getAsString() : null,
                    "contact", Backend.obj("name", restaurant(id).get("name").getAsString())));
        }
        order.getAsJsonObject("deliveryAssignment").add("restaurantAssignments", kitchens);
        orders.add(0, order);
        return order;
    }

    /**
     * What the promo code ("promo_code") or the coupon ("coupon_id") sent takes off an order, added to its deductions:
     * a promo the user may use now, its amount (a free-delivery promo: the delivery fee) when the subtotal reaches its
     * minimum and, for a first-order promo, the user has no paid order yet, else refused as ineligible; a coupon of the user's,
     * available, Talmetec's or a restaurant's of the order's meals, its amount when the subtotal reaches its minimum
     * purchase, else refused. Neither takes off more than the subtotal.
     */
    java.math.BigDecimal discount(User user, JsonObject body, com.google.gson.JsonArray lines, java.math.BigDecimal subtotal,
                                  java.math.BigDecimal fee, com.google.gson.JsonArray deductions) {
        java.math.BigDecimal off = java.math.BigDecimal.ZERO;
        if (body.has("promo_code")) {
            JsonObject promo;
            try {
                promo = checkPromo(user, body.get("promo_code").getAsString());
            } catch (Refused refused) {
                throw new PromoIneligible(refused.getMessage());
            }
            if (promo.has("minimum_order_subtotal") && subtotal.compareTo(promo.get("minimum_order_subtotal").getAsBigDecimal()) < 0) {
                throw new PromoIneligible("Your order does not reach the promo code's minimum of $" + promo.get("minimum_order_subtotal").getAsBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP));
            }
            if (promo.has("first_order_only") && promo.get("first_order_only").getAsBoolean()
                    && ordersOf(user).stream().anyMatch(o -> "paid".equals(o.get("state").getAsString()))) {
                throw new PromoIneligible("The promo code is for a first order only");
            }
            boolean freeDelivery = promo.get("free_delivery").getAsBoolean();
            off = freeDelivery ? fee : promo.get("amount").getAsBigDecimal().min(subtotal);
            deductions.add(Backend.obj("id", nextId(), "amount_applied", off.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                    "description", "Promo " + promo.get("code").getAsString(), "deduction_source", "promo", "is_free_delivery", freeDelivery));
        }
        if (body.has("coupon_id")) {
            JsonObject coupon = byId(couponsOf(user), body.get("coupon_id").getAsString());
            java.util.Set<String> restaurantIds = new java.util.HashSet<>();
            for (JsonElement line : lines) {
                restaurantIds.add(byId(meals, line.getAsJsonObject().get("meal_instance_id").getAsString()).get("restaurant_id").getAsString());
            }
            if (coupon == null || !coupon.get("is_available").getAsBoolean() || !"talmetec".equals(coupon.get("provider").getAsString())
                    && !restaurantIds.contains(coupon.get("restaurant_id").getAsString())) {
                throw new Refused(422, "This coupon can't be used for this order");
            }
            if (coupon.has("minimum_purchase") && subtotal.compareTo(coupon.get("minimum_purchase").getAsBigDecimal()) < 0) {
                throw new Refused(422, "Your order does not reach the coupon's minimum purchase of $" + coupon.get("minimum_purchase").getAsBigDecimal().setScale(2, java.math.RoundingMode.HALF_UP));
            }
            off = coupon.get("amount").getAsBigDecimal().min(subtotal);
            deductions.add(Backend.obj("id", nextId(), "amount_applied", off.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString(),
                    "description", "Coupon", "deduction_source", "coupon", "is_free_delivery", false));
        }
        return off;
    }

    /** A paid order uses up what it was priced with: one use of its promo code, or its coupon (redeemed). */
    void redeem(User user, JsonObject body) {
        if (body.has("promo_code")) {
            String code = checkPromo(user, body.get("promo_code").getAsString()).get("code").getAsString();
            promoUses.computeIfAbsent(user.id, k -> new LinkedHashMap<>()).merge(code, 1, Integer::sum);
        }
        if (body.has("coupon_id")) byId(coupons.get(user.id), body.get("coupon_id").getAsString()).addProperty("is_redeemed", true);
    }

    /** A user's orders, the latest first. */
    public synchronized List<JsonObject> ordersOf(User user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : orders) if (order.get("user_id").getAsString().equals(user.id)) found.add(order);
        return found;
    }

    /** The courier hands an order over (a test's call: the courier's side of a delivery). */
    public synchronized void deliver(JsonObject order) {
        JsonObject delivery = order.getAsJsonObject("deliveryAssignment");
        delivery.addProperty("delivery_state", "complete");
        delivery.addProperty("agent_completed_at", java.time.OffsetDateTime.now().toString());
        for (JsonElement kitchen : delivery.getAsJsonArray("restaurantAssignments")) {
            kitchen.getAsJsonObject().addProperty("prep_state", "ready");
            kitchen.getAsJsonObject().addProperty("delivery_state", "complete");
        }
    }

    /**
     * The restaurants start cooking an order's parts now, each for the minutes given (a test's call: the kitchens' side):
     * those named, all without a name.
     */
    public synchronized void cook(JsonObject order, int minutes, String... restaurants) {
        for (JsonElement kitchen : order.getAsJsonObject("deliveryAssignment").getAsJsonArray("restaurantAssignments")) {
            String name = kitchen.getAsJsonObject().getAsJsonObject("contact").get("name").getAsString();
            if (restaurants.length > 0 && !List.of(restaurants).contains(name)) continue;
            kitchen.getAsJsonObject().addProperty("prep_state", "cooking");
            kitchen.getAsJsonObject().addProperty("restaurant_started_at", java.time.OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            kitchen.getAsJsonObject().addProperty("restaurant_prep_duration", minutes * 60L);
        }
    }

    /** A courier picks up an order whose parts are ready and heads out with it (a test's call: the courier's side). */
    public synchronized void pickUp(JsonObject order, String driverName) {
        JsonObject delivery = order.getAsJsonObject("deliveryAssignment");
        delivery.addProperty("delivery_state", "started");
        delivery.add("driver", Backend.obj("id", nextId(), "first_name", driverName));
        for (JsonElement kitchen : delivery.getAsJsonArray("restaurantAssignments")) {
            kitchen.getAsJsonObject().addProperty("prep_state", "ready");
            kitchen.getAsJsonObject().addProperty("delivery_state", "started");
        }
    }

    /** The user cancels an order of theirs: only while no kitchen has started on it and no courier has it. */
    public synchronized void cancelOrder(User user, String number) {
        JsonObject order = null;
        for (JsonObject o : ordersOf(user)) if (number.equals(o.has("number") ? o.get("number").getAsString() : null)) order = o;
        if (order == null) throw new Refused(404, "No such order");
        JsonObject delivery = order.getAsJsonObject("deliveryAssignment");
        boolean started = !"unstarted".equals(delivery.get("delivery_state").getAsString());
        for (JsonElement kitchen : delivery.getAsJsonArray("restaurantAssignments")) {
            started |= !"waiting".equals(kitchen.getAsJsonObject().get("prep_state").getAsString());
        }
        if (started || order.get("state").getAsString().equals("cancelled")) throw new Refused(422, "This order can no longer be cancelled");
        order.addProperty("state", "cancelled");
    }

    static final Map<String, String> ORDER_TYPES = Map.of("on_demand", "OnDemandOrder", "pickup", "PickupOrder",
            "dine_in", "DineInOrder", "preorder", "PreorderOrder");

    static JsonObject amount(String name, String displayName, java.math.BigDecimal value) {
        JsonObject amount = new JsonObject();
        amount.addProperty("name", name);
        amount.addProperty("amount", value.setScale(2, java.math.RoundingMode.HALF_UP));
        amount.addProperty("customer_display_name", displayName);
        return amount;
    }

    // ---- user: notification settings, the sign-in method looked up; addresses' service regions ----

    static final List<String> PREFERENCES = List.of("marketing_email_disabled?", "marketing_sms_disabled?");
    final Map<String, JsonObject> preferences = new LinkedHashMap<>(); // user id -> the flags the user has set

    /** The user's own notification settings (another user's are refused): each flag, null until set. */
    public synchronized JsonObject preferences(User user, String id) {
        if (!user.id.equals(id)) throw new Refused(403, "Forbidden");
        JsonObject set = preferences.computeIfAbsent(user.id, k -> new JsonObject());
        JsonObject answer = new JsonObject();
        answer.addProperty("id", user.id);
        for (String key : PREFERENCES) answer.add(key, set.has(key) ? set.get(key) : com.google.gson.JsonNull.INSTANCE);
        if (seed.has("notificationConsent")) answer.add("notification_consent_content", seed.get("notificationConsent")); // asked before texts are turned on
        return answer;
    }

    /** Sets the flags sent (names less "?", "1" disabled, "0" enabled); an unknown name or value refuses them all. */
    public synchronized JsonObject setPreferences(User user, String id, JsonObject changes) {
        preferences(user, id);
        JsonObject checked = new JsonObject();
        for (Map.Entry<String, JsonElement> change : changes.entrySet()) {
            String value = change.getValue().isJsonPrimitive() ? change.getValue().getAsString() : "";
            if (!PREFERENCES.contains(change.getKey() + "?") || !(value.equals("0") || value.equals("1"))) {
                throw new Refused(422, "Invalid preference " + change.getKey());
            }
            checked.addProperty(change.getKey() + "?", value.equals("1"));
        }
        checked.entrySet().forEach(e -> preferences.get(user.id).add(e.getKey(), e.getValue()));
        return preferences(user, id);
    }

    final java.util.Set<String> smsConsentAsked = new java.util.HashSet<>(); // users the server asks for consent to texts

    /** Makes the user one the server asks for consent to marketing texts, while they have not turned texts on or off. */
    public synchronized void askSmsConsent(User user) {
        smsConsentAsked.add(user.id);
    }

    /** Whether the server asks the user (their own, another's is refused) for consent to marketing texts, in the seed's words. */
    public synchronized JsonObject smsConsent(User user, String id) {
        boolean undecided = preferences(user, id).get("marketing_sms_disabled?").isJsonNull();
        JsonObject answer = new JsonObject();
        answer.addProperty("id", user.id);
        answer.addProperty("request_user_consent", undecided && smsConsentAsked.contains(user.id));
        if (seed.has("notificationConsent")) answer.add("user_consent_content", seed.get("notificationConsent"));
        return answer;
    }

    /**
     * How the account with this e-mail, else this phone number, signs in: the provider it signs in through ("google",
     * "facebook"), else e-mail and password (provider "talmetec"). A number that names no single account asks for the
     * e-mail (collect_email); an e-mail no account uses has no provider.
     */
    public synchronized JsonObject accountLookup(String email, String phoneNumber) {
        User user;
        if (email == null) {
            String digits = phoneNumber == null ? "" : phoneNumber.replaceAll("\\D", "");
            List<User> found = new ArrayList<>();
            for (User u : users.values()) {
                JsonElement phone = u.json.get("phone_number");
                String own = phone == null || phone.isJsonNull() ? "" : phone.getAsString().replaceAll("\\D", "");
                if (!own.isEmpty() && !digits.isEmpty() && (digits.endsWith(own) || own.endsWith(digits))) found.add(u);
            }
            if (found.size() != 1) {
                return lookupResult(null, true, "Account not found", "Please enter the e-mail address of your account.");
            }
            user = found.get(0);
        } else {
            user = userByEmail(email);
            if (user == null) return lookupResult(null, false, "Account not found", "No account uses " + email + ".");
        }
        JsonElement provider = user.json.get("provider");
        if (provider != null && !provider.isJsonNull()) {
            String name = provider.getAsString();
            return lookupResult(name, false, "Your login method", "Sign in with " + Character.toUpperCase(name.charAt(0))
                    + name.substring(1) + ", as " + user.json.get("email").getAsString() + ".");
        }
        return lookupResult("talmetec", false, "Your login method",
                "Sign in with your e-mail " + user.json.get("email").getAsString() + " and your password.");
    }

    JsonObject lookupResult(String provider, boolean collectEmail, String title, String message) {
        JsonObject result = new JsonObject();
        result.addProperty("id", nextId());
        result.addProperty("provider", provider);
        result.addProperty("collect_email", collectEmail);
        result.addProperty("title", title);
        result.addProperty("message", message);
        return result;
    }

    /** Saves a new address to the user's account; its street, zip code and position are required. */
    public synchronized JsonObject addAddress(User user, JsonObject fields) {
        for (String required : List.of("address_1", "zip_code", "latitude", "longitude")) {
            JsonElement value = fields.get(required);
            if (value == null || value.isJsonNull() || value.getAsString().isEmpty()) throw new Refused(422, required + " can't be blank");
        }
        JsonObject address = fields.deepCopy();
        address.addProperty("id", nextId());
        user.json.getAsJsonArray("addresses").add(address);
        return address;
    }

    /**
     * The service region closest to a saved address (by its id) or to a position; with neither, all of them. An
     * address no account holds is refused.
     */
    public synchronized List<JsonObject> serviceRegionsFor(String addressId, String latitude, String longitude) {
        if (addressId != null) {
            JsonObject address = null;
            for (User u : users.values()) {
                for (JsonElement a : u.json.getAsJsonArray("addresses")) {
                    if (addressId.equals(a.getAsJsonObject().get("id").getAsString())) address = a.getAsJsonObject();
                }
            }
            if (address == null) throw new Refused(404, "No such address");
            latitude = address.get("latitude").getAsString();
            longitude = address.get("longitude").getAsString();
        }
        if (latitude == null || longitude == null) return serviceRegions;
        JsonObject closest = null;
        double lat = Double.parseDouble(latitude), lng = Double.parseDouble(longitude), best = Double.MAX_VALUE;
        for (JsonObject region : serviceRegions) {
            double d = km(lat, lng, region.get("latitude").getAsDouble(), region.get("longitude").getAsDouble());
            if (d < best) {
                best = d;
                closest = region;
            }
        }
        return closest == null ? List.of() : List.of(closest);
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
        memberships.addAll(seedList("memberships"));
        rewardOffers.addAll(seedList("rewardOffers"));
        promos.addAll(seedList("promos"));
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
        s.addProperty("start_at", now.withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        s.addProperty("next_billing_at", now.plusMonths(1).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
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
        s.addProperty("end_at", java.time.OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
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

    final Map<String, List<String>> packages = new LinkedHashMap<>(); // user id -> the coupons of their new-user package
    final java.util.Set<String> packagesReminded = new java.util.HashSet<>();

    /** Gives a new user the new-user coupon package: its coupons (given as {@link #giveCoupon} gives them). */
    public synchronized void givePackage(User user, JsonObject... packageCoupons) {
        List<String> ids = packages.computeIfAbsent(user.id, k -> new ArrayList<>());
        for (JsonObject c : packageCoupons) ids.add(giveCoupon(user, c).get("id").getAsString());
    }

    /** Whether to remind a user of their package now: once, while one of its coupons is available; refused (404) for a user
     * given none. */
    public synchronized boolean remindPackage(User user) {
        List<String> ids = packages.get(user.id);
        if (ids == null) throw new Refused(404, "No new user package");
        boolean unused = false;
        for (JsonObject c : couponsOf(user)) unused |= ids.contains(c.get("id").getAsString()) && c.get("is_available").getAsBoolean();
        return unused && packagesReminded.add(user.id);
    }

    final List<JsonObject> sharingLinks = new ArrayList<>();

    /** A paid order of the user's by its number; refused (404) when there is none. */
    synchronized JsonObject paidOrder(User user, String number) {
        JsonObject order = orderOf(user, "number", new com.google.gson.JsonPrimitive(number));
        if (!"paid".equals(order.get("state").getAsString())) throw new Refused(404, "No such order");
        return order;
    }

    /**
     * The restaurants of a paid order the user may share (seed "socialShare"): each with the cashback sharing it earns (the
     * rate of its part of the subtotal, at most the limit) and the links made for it so far.
     */
    public synchronized List<JsonObject> shareableRestaurants(User user, String number) {
        JsonObject share = seed.getAsJsonObject("socialShare");
        Map<String, java.math.BigDecimal> parts = new LinkedHashMap<>();
        for (JsonElement e : paidOrder(user, number).getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            String id = mealsById(List.of(line.get("meal_instance_id").getAsString())).get(0).get("restaurant_id").getAsString();
            parts.merge(id, line.get("unit_price").getAsBigDecimal().multiply(line.get("quantity").getAsBigDecimal()), java.math.BigDecimal::add);
        }
        List<JsonObject> found = new ArrayList<>();
        parts.forEach((id, part) -> {
            JsonObject r = restaurant(id);
            int count = 0;
            for (JsonObject link : sharingLinks) if (id.equals(link.get("restaurant_id").getAsString())) count++;
            found.add(Backend.obj("id", id, "name", r.get("name"), "foreign_name", r.get("foreign_name"), "photo_url", r.get("photo_url"),
                    "cashback_count", count, "cashback_subtotal", part.multiply(share.get("cashbackRate").getAsBigDecimal())
                            .min(share.get("cashbackLimit").getAsBigDecimal()).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString()));
        });
        return found;
    }

    /** A link for sharing a restaurant of a paid order of the user's; refused (422) for a restaurant not in it. */
    public synchronized JsonObject shareLink(User user, String number, String restaurantId) {
        JsonObject restaurant = null;
        for (JsonObject r : shareableRestaurants(user, number)) if (r.get("id").getAsString().equals(restaurantId)) restaurant = r;
        if (restaurant == null) throw new Refused(422, "This restaurant is not in the order");
        String id = nextId();
        JsonObject link = Backend.obj("id", id, "order_number", number, "restaurant_id", restaurantId, "restaurant_name", restaurant.get("name"),
                "is_expired", "false", "sharing_url", seed.getAsJsonObject("socialShare").get("linkBase").getAsString() + id);
        sharingLinks.add(link);
        return link;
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

    // ---- referral: a user's own promo code to share (seed.json's "referralPromo": its terms) ----

    final Map<String, JsonObject> referralPromos = new LinkedHashMap<>(); // user id -> their referral promo

    /**
     * The user's referral promo: the seed's terms under a code of their own (their first name and id), made when first
     * asked for and kept among the promos, so that a friend's code check finds it; another user's is refused.
     */
    public synchronized JsonObject referralPromo(User user, String id) {
        if (!user.id.equals(id)) throw new Refused(403, "Forbidden");
        if (!seed.has("referralPromo")) throw new Refused(404, "No referral promo");
        return referralPromos.computeIfAbsent(user.id, k -> {
            JsonObject promo = seed.getAsJsonObject("referralPromo").deepCopy();
            String name = user.json.has("first_name") ? user.json.get("first_name").getAsString() : "";
            if (name.isEmpty()) name = "FRIEND";
            promo.addProperty("id", nextId());
            promo.addProperty("code", (name + user.id).toUpperCase(java.util.Locale.US).replaceAll("[^A-Z0-9]", ""));
            promos.add(promo);
            return promo;
        });
    }

    // ---- member savings: what a member's orders saved by the membership ----

    /** Whether the user holds an active membership (a subscription paid for). */
    public synchronized boolean isMember(User user) {
        for (JsonObject s : subscriptionsOf(user)) if (s.get("is_active").getAsBoolean()) return true;
        return false;
    }

    /** The member discounts of the user's orders paid for, summed (the app's lifetime saving estimate). */
    public synchronized java.math.BigDecimal memberSavings(User user) {
        java.math.BigDecimal saved = java.math.BigDecimal.ZERO;
        for (JsonObject order : ordersOf(user)) {
            if (!order.get("state").getAsString().equals("paid")) continue;
            for (JsonElement d : order.getAsJsonArray("deductions")) {
                if ("member_discount".equals(d.getAsJsonObject().get("deduction_source").getAsString())) {
                    saved = saved.add(d.getAsJsonObject().get("amount_applied").getAsBigDecimal());
                }
            }
        }
        return saved;
    }

    // ---- menus: favourite meals and restaurants, meal collections (seed.json's "mealCollections"), deals by restaurant ----

    final Map<String, List<Integer>> favourites = new LinkedHashMap<>(); // "meal:" or "restaurant:" and user id -> ids

    /** The user's favourite meals (true) or restaurants (false), in the order they were added. */
    public synchronized List<Integer> favouritesOf(User user, boolean meals) {
        return favourites.computeIfAbsent((meals ? "meal:" : "restaurant:") + user.id, k -> new ArrayList<>());
    }

    /** Adds a meal to the user's favourites (once); an unknown meal is refused. */
    public synchronized void addFavouriteMeal(User user, String mealId) {
        if (mealId == null || byId(meals, mealId) == null) throw new Refused(422, "Meal not found");
        if (!favouritesOf(user, true).contains(Integer.valueOf(mealId))) favouritesOf(user, true).add(Integer.valueOf(mealId));
    }

    public synchronized void removeFavouriteMeal(User user, String mealId) {
        favouritesOf(user, true).remove(Integer.valueOf(mealId));
    }

    /**
     * A menu type's ("pickup", "on_demand") meal collections of a distinction (where they show: "homepage", "pickup"),
     * each with its meals of the restaurants asked for; a collection left with none, or ended, is left out.
     */
    synchronized List<JsonObject> mealCollections(String menuType, String distinction, List<String> restaurantIds) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject seeded : seedList("mealCollections")) {
            JsonObject collection = seeded.deepCopy();
            if (!collection.remove("menu_type").getAsString().equals(menuType) || !collection.get("distinction").getAsString().equals(distinction)) continue;
            if (collection.has("end_at") && !java.time.Instant.now().isBefore(java.time.OffsetDateTime.parse(collection.get("end_at").getAsString()).toInstant())) continue;
            com.google.gson.JsonArray ids = new com.google.gson.JsonArray();
            for (JsonElement id : collection.getAsJsonArray("meal_instance_ids")) {
                JsonObject meal = byId(meals, id.getAsString());
                if (meal != null && restaurantIds.contains(meal.get("restaurant_id").getAsString())) ids.add(id);
            }
            if (ids.isEmpty()) continue;
            collection.add("meal_instance_ids", ids);
            found.add(collection);
        }
        return found;
    }

    /** The deals on sale now at these restaurants. */
    synchronized List<JsonObject> dealsAt(List<String> restaurantIds) {
        java.time.Instant now = java.time.Instant.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject deal : deals) {
            if (restaurantIds.contains(deal.get("restaurant_id").getAsString())
                    && !now.isBefore(java.time.OffsetDateTime.parse(deal.get("effective_at").getAsString()).toInstant())
                    && now.isBefore(java.time.OffsetDateTime.parse(deal.get("expired_at").getAsString()).toInstant())) found.add(deal);
        }
        return found;
    }

    /**
     * The meals whose name (English or Chinese) holds the term, of the restaurants open now in the delivery groups that
     * reach a position, or a saved address of the user's.
     */
    synchronized List<JsonObject> searchMeals(User user, String term, String addressId, String latitude, String longitude) {
        if (addressId != null) {
            for (JsonElement a : user.json.getAsJsonArray("addresses")) {
                if (addressId.equals(a.getAsJsonObject().get("id").getAsString())) {
                    latitude = a.getAsJsonObject().get("latitude").getAsString();
                    longitude = a.getAsJsonObject().get("longitude").getAsString();
                }
            }
        }
        if (term == null || latitude == null || longitude == null) throw new Refused(422, "search_term and a position or a saved address are required");
        List<String> open = new ArrayList<>();
        for (JsonObject group : deliveryGroups) {
            if (km(Double.parseDouble(latitude), Double.parseDouble(longitude), group.get("latitude").getAsDouble(),
                    group.get("longitude").getAsDouble()) > group.get("radius_km").getAsDouble()) continue;
            for (JsonElement id : group.getAsJsonArray("restaurant_ids")) {
                if (isOpen(restaurant(id.getAsString()), ZonedDateTime.now())) open.add(id.getAsString());
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject meal : mealsOfRestaurants(open)) {
            if ((meal.get("name").getAsString() + " " + meal.get("foreign_name").getAsString()).toLowerCase(java.util.Locale.ROOT)
                    .contains(term.toLowerCase(java.util.Locale.ROOT))) found.add(meal);
        }
        return found;
    }

    // ---- orders after delivery: reviews of the meals and the driver, refunds of missing items ----

    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> refunds = new ArrayList<>();

    /** The user's order whose {@code key} ("id" or "number") is {@code value}; refused 404 for none. */
    JsonObject orderOf(User user, String key, JsonElement value) {
        for (JsonObject o : ordersOf(user)) if (value != null && o.has(key) && o.get(key).getAsString().equals(value.getAsString())) return o;
        throw new Refused(404, "No such order");
    }

    /**
     * A review of a delivered order of the user, once each: of one of its meals ({@code meal_id}, the order by its id) or
     * of its driver ({@code agent_id}, the order by its number), from 1 to 5 stars.
     */
    public synchronized JsonObject review(User user, JsonObject body, boolean driver) {
        JsonObject order = orderOf(user, driver ? "number" : "id", body.get(driver ? "order_number" : "order_id"));
        JsonObject delivery = order.getAsJsonObject("deliveryAssignment");
        if (!"complete".equals(delivery.get("delivery_state").getAsString())) throw new Refused(422, "Only a delivered order can be reviewed");
        String key = driver ? "agent_id" : "meal_id", subject = body.get(key).getAsString();
        boolean known = driver && delivery.has("driver") && delivery.getAsJsonObject("driver").get("id").getAsString().equals(subject);
        for (JsonElement line : order.getAsJsonArray("lines")) known |= !driver && line.getAsJsonObject().get("meal_instance_id").getAsString().equals(subject);
        if (!known) throw new Refused(422, driver ? "This driver did not deliver your order" : "This meal is not in your order");
        float rate = body.get("rate").getAsFloat();
        if (rate < 1 || rate > 5) throw new Refused(422, "Give from 1 to 5 stars");
        for (JsonObject r : reviewsOf(order)) {
            if (r.has(key) && r.get(key).getAsString().equals(subject)) throw new Refused(422, "You have already reviewed this");
        }
        JsonObject review = body.deepCopy();
        review.addProperty("id", nextId());
        review.addProperty("order_id", order.get("id").getAsString());
        reviews.add(review);
        return review;
    }

    /** The reviews of an order. */
    public synchronized List<JsonObject> reviewsOf(JsonObject order) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : reviews) if (r.get("order_id").getAsString().equals(order.get("id").getAsString())) found.add(r);
        return found;
    }

    /**
     * The refund of items missing from a delivered order of the user ({@code line_item_ids}: whole lines,
     * {@code item_customization_ids}: options of a line): their price, and the methods it may be refunded by (account
     * credit; the original payment of a paid order). With a {@code refund_method}, the refund made (to the account's
     * credit, or back to the payment); an item refunded before is refused (409).
     */
    public synchronized JsonObject refund(User user, JsonObject body, String method) {
        JsonObject order = orderOf(user, "id", body.get("order_id"));
        if (!"complete".equals(order.getAsJsonObject("deliveryAssignment").get("delivery_state").getAsString())) {
            throw new Refused(422, "Missing items can be reported once the order is delivered");
        }
        java.util.Set<String> asked = new java.util.LinkedHashSet<>(), found = new java.util.LinkedHashSet<>();
        for (String key : new String[]{"line_item_ids", "item_customization_ids"}) {
            if (body.has(key)) for (JsonElement e : body.getAsJsonArray(key)) asked.add(e.getAsString());
        }
        if (asked.isEmpty()) throw new Refused(422, "Choose the missing items");
        java.math.BigDecimal amount = java.math.BigDecimal.ZERO;
        for (JsonElement e : order.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            java.math.BigDecimal quantity = line.get("quantity").getAsBigDecimal();
            boolean whole = asked.contains(line.get("id").getAsString());
            if (whole) {
                found.add(line.get("id").getAsString());
                amount = amount.add(line.get("unit_price").getAsBigDecimal().multiply(quantity));
            }
            for (JsonElement o : line.getAsJsonArray("options")) {
                JsonObject option = o.getAsJsonObject();
                if (!whole && !asked.contains(option.get("id").getAsString())) continue;
                found.add(option.get("id").getAsString());
                amount = amount.add(option.get("unit_price").getAsBigDecimal().multiply(option.get("quantity").getAsBigDecimal()).multiply(quantity));
            }
        }
        if (!found.containsAll(asked)) throw new Refused(422, "An item is not in this order");
        for (JsonObject r : refunds) {
            for (JsonElement item : r.getAsJsonArray("items")) {
                if (r.get("order_id").equals(order.get("id")) && found.contains(item.getAsString())) throw new Refused(409, "These items have already been refunded");
            }
        }
        com.google.gson.JsonArray methods = new com.google.gson.JsonArray();
        if ("paid".equals(order.get("state").getAsString())) methods.add("original_payment");
        methods.add("account_credit");
        amount = amount.setScale(2, java.math.RoundingMode.HALF_UP);
        JsonObject refund = Backend.obj("id", nextId(), "order_id", order.get("id").getAsString(), "amount", amount,
                "available_refund_methods", methods);
        if (method == null) return refund;
        if (!methods.contains(new com.google.gson.JsonPrimitive(method))) throw new Refused(422, "This refund method is not available");
        refund.addProperty("refund_method", method);
        com.google.gson.JsonArray items = new com.google.gson.JsonArray();
        found.forEach(items::add);
        refund.add("items", items);
        refund.addProperty("note", body.has("note") ? body.get("note").getAsString() : null);
        refunds.add(refund);
        if (method.equals("account_credit")) addCredit(user, amount.toPlainString(), "Refund of order " + order.get("number").getAsString());
        return refund;
    }

    // ---- requests for service at a place, from anyone ----

    public final List<JsonObject> locationRequests = new ArrayList<>();

    /** A request for service at the place sent (its street name is needed), with the user who sent it if signed in. */
    public synchronized JsonObject requestLocation(User user, JsonObject body) {
        if (!body.has("address_name") || body.get("address_name").getAsString().trim().isEmpty()) throw new Refused(422, "Tell us the street");
        JsonObject request = body.deepCopy();
        request.addProperty("id", nextId());
        request.addProperty("user_id", user == null ? null : user.id);
        locationRequests.add(request);
        return request;
    }

    /** The key the support chat's identity checks are signed with. */
    final String intercomSecret = UUID.randomUUID().toString();

    /** The user's support chat credential: their id signed with the chat's key (HMAC-SHA256, hex), as the chat checks it. */
    public synchronized JsonObject intercomCredential(User user) {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");
            mac.init(new javax.crypto.spec.SecretKeySpec(intercomSecret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(user.id.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return Backend.obj("id", user.id, "hmac_digest", hex.toString());
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An older session's access token (it came without a refresh token) exchanged for new tokens. */
    public synchronized JsonObject exchangeToken(String token) {
        User user = userByToken(token);
        if (user == null) throw new Refused(401, "Unauthorized");
        JsonObject auth = tokensFor(user);
        auth.addProperty("id", user.id);
        return auth;
    }
}
