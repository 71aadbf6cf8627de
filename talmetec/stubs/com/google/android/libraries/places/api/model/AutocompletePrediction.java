// Stand-in for Google Places (com.google.android.libraries.places:places; the served 6.x needs Compose and lifecycle 2.9,
// against this build's 2.6.2): place search and details come from Google's servers. None here: a search finds the places
// of places.json (beside Places.java) whose address holds the query, and a fetch gives such a place (else it fails).
package com.google.android.libraries.places.api.model;

import android.text.style.CharacterStyle;

public final class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public CharSequence getPrimaryText(CharacterStyle matchStyle) {
        return primaryText;
    }

    public CharSequence getSecondaryText(CharacterStyle matchStyle) {
        return secondaryText;
    }
}
