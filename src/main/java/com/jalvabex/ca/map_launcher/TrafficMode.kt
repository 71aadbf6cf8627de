/*
 * Each of the four modes maps to a one-letter string value.
 */
package com.jalvabex.ca.map_launcher

/**
 * 出行类型
 */
enum class TrafficMode(val value: String) {
    DRIVING("d"), BICYCLING("b"), TWO_WHEELER("l"), WALKING("w")
}
