/*
 * Compares dotted numeric versions segment by segment and passes only when input is strictly
 * greater; for example, 1.10.0 against 1.9.5 passes at the second segment.
 */
package com.ca.jalvabex.remote_config.condition

import kotlinx.parcelize.Parcelize

@Parcelize
data class GreaterThan(val value: String) : StringConditions() {
    override fun predicate(input: String): Boolean {
        val oriString = input.split(".")
        // Non-numeric segments are dropped, so 1.a.2 becomes [1, 2].
        val ori = oriString.mapNotNull {
            it.toIntOrNull()
        }

        val targetString = value.split(".")
        val target = targetString.mapNotNull {
            it.toIntOrNull()
        }
        if (ori.isEmpty() || target.isEmpty()) {
            return false
        }
        // Unequal segment counts fail, so 1.2.1 is not above 1.2.
        if (ori.size != target.size) {
            return false
        }
        for ((i, v) in ori.withIndex()) {
            if (v > target[i]) {
                return true
            } else if (v < target[i]) {
                return false
            }
        }
        return false
    }
}
