package com.ca.jalvabex.android.orders.common.ktx

/**
 * 配送员图标朝向; the value is the index into the marker icon lists (N, NE, E, SE, S, SW, W, NW)
 */
enum class DelivererDirection(val value: Int) {
    NORTH(0),
    NORTH_EAST(1),
    EAST(2),
    SOUTH_EAST(3),
    SOUTH(4),
    SOUTH_WEST(5),
    WEST(6),
    NORTH_WEST(7),
}
