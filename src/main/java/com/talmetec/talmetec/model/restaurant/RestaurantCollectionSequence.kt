package com.talmetec.talmetec.model.restaurant

import com.fasterxml.jackson.annotation.JsonProperty as JsonKey

/**
 * An ordering of the restaurant list's collections, as the app config lists them (restaurant_sequencing).
 */
class RestaurantCollectionSequence {
    @JsonKey("restaurant_collection_sequence")
    var restaurant_collection_sequence: ArrayList<RestaurantSortItem>? = null
}
