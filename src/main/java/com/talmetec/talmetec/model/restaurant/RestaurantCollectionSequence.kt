package com.talmetec.talmetec.model.restaurant

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * An ordering of the restaurant list's collections, as the app config lists them (restaurant_sequencing).
 */
class RestaurantCollectionSequence {
    @JsonProperty("restaurant_collection_sequence")
    var restaurant_collection_sequence: ArrayList<RestaurantSortItem>? = null
}
