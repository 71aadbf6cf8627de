package com.talmetec.talmetec.viewmodel.restaurant

/**
 * A filter of the restaurant list: one of the fixed kinds (open now, rated over 4.5, ...) or a CUSTOM one, such as a
 * deep link's promotion, that keeps the restaurants it names (or all, when it names none); with the order the list is
 * sorted in.
 */
data class RestaurantFilter(
    val type: Type,
    val name: String? = null,
    val restaurantIds: List<String> = emptyList(),
    val sortType: RestaurantSort = RestaurantSort.RECOMMENDED,
) {
    constructor(name: String?, restaurantIds: List<String>) : this(Type.CUSTOM, name, restaurantIds)

    fun hasRestaurantIds(): Boolean = restaurantIds.isNotEmpty()

    enum class Type {
        BUNDLED_RESTAURANTS,
        MEMBERSHIP_ONLY_DISCOUNT,
        OPEN_NOW,
        OVER_4_POINT_5,
        REWARD,
        CUSTOM,
    }
}
