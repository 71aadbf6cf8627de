/*
 * Enumerates the two scale modes, ADAPTER and FILL_PARENT.
 */
package com.jalvabex.ca.video

enum class ScaleType {
    ADAPTER,
    FILL_PARENT,
}
