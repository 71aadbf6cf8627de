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
}
