// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x needs Compose and lifecycle 2.9,
// against this build's 2.6.2): place search and details come from Google's servers. None here: a search finds the places
// of places.json (beside Places.java) whose address holds the query, and a fetch gives such a place (else it fails).
package com.google.android.libraries.places.api.net;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public interface PlacesClient {
    default Task<FetchPlaceResponse> fetchPlace(FetchPlaceRequest request) {
        for (JsonElement e : Places.known()) {
            JsonObject place = e.getAsJsonObject();
            if (place.get("id").getAsString().equals(request.getPlaceId())) {
                LatLng position = new LatLng(place.get("lat").getAsDouble(), place.get("lng").getAsDouble());
                return Tasks.forResult(new FetchPlaceResponse(new Place(request.getPlaceId(), position)));
            }
        }
        return Tasks.forException(new IllegalStateException("No place " + request.getPlaceId()));
    }

    /** The places whose address (name, city, state) holds the query, any case: name, then city and state. */
    default Task<FindAutocompletePredictionsResponse> findAutocompletePredictions(FindAutocompletePredictionsRequest request) {
        String query = request.getQuery() == null ? "" : request.getQuery().trim().toLowerCase(Locale.ROOT);
        List<AutocompletePrediction> found = new ArrayList<>();
        for (JsonElement e : Places.known()) {
            JsonObject place = e.getAsJsonObject();
            String area = place.get("city").getAsString() + ", " + place.get("state").getAsString();
            String name = place.get("name").getAsString();
            if (!query.isEmpty() && (name + ", " + area).toLowerCase(Locale.ROOT).contains(query)) {
                found.add(new AutocompletePrediction(place.get("id").getAsString(), name, area));
            }
        }
        return Tasks.forResult(new FindAutocompletePredictionsResponse(found));
    }
}
