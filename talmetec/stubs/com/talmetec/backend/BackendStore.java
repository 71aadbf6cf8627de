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
}
