/*
 * Gives the string values that bubble iconType is compared against.
 */
package com.ca.jalvabex.model.common

enum class HomeTabBubbleIconType(val type: String) {
    BIG("big"),
    SMALL("small")
}
