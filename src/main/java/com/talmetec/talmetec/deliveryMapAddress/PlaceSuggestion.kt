package com.talmetec.talmetec.deliveryMapAddress

/** A place the address search suggests: its place id, its name, and the rest of its address. */
data class PlaceSuggestion(
    val placeId: String,
    val primaryText: CharSequence,
    val secondaryText: CharSequence,
)
