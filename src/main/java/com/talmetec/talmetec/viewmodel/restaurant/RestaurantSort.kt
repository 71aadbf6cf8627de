package com.talmetec.talmetec.viewmodel.restaurant

/**
 * The orders a restaurant list can be sorted in: as the server sends it (by its sections), best rated first, or
 * nearest first.
 */
enum class RestaurantSort {
    RECOMMENDED,
    RATING,
    DISTANCE,
}
