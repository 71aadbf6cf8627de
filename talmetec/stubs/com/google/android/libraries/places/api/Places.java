// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x needs Compose and lifecycle 2.9,
// against this build's 2.6.2): place search and details come from Google's servers. None here: a search finds the places
// of places.json (beside Places.java) whose address holds the query, and a fetch gives such a place (else it fails).
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Places {
    private static JsonArray known;

    private Places() {
    }

    /**
     * The places this stand-in knows (places.json: id, name, street number and street, city, state, zip code, country,
     * position); the tests' geocoder answers from them too.
     */
    public static synchronized JsonArray known() {
        if (known == null) {
            known = JsonParser.parseReader(new InputStreamReader(Places.class.getResourceAsStream("places.json"), StandardCharsets.UTF_8)).getAsJsonArray();
        }
        return known;
    }

    public static void initialize(Context context, String apiKey) {
    }

    public static PlacesClient createClient(Context context) {
        return new PlacesClient() {
        };
    }
}
