/*
 * Rounds a nullable rating down to a half-step value capped at 5 for display.
 */
package com.ca.jalvabex.model.restaurant.search

import kotlin.math.floor

/**
 * For example, null gives 0, 6.2 gives 5, 3.2 and 3.7 both give 3.5, and 4.0 gives 4.
 */
fun Double?.formatRatingData(): Float {
    return if (this != null) {
        when {
            this > 5 -> {
                5f
            }
            (this - floor(this)) > 0 -> {
                floor(this).toFloat() + 0.5f
            }
            else -> {
                floor(this).toFloat()
            }
        }
    } else {
        0f
    }
}
