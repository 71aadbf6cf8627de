package com.talmetec.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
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
}
