/*
 * Compares dotted numeric versions segment by segment and passes only when input is strictly
 * lower; for example, 2.3 against 2.4 passes, while equal versions fail.
 */
package com.ca.jalvabex.remote_config.condition

import kotlinx.parcelize.Parcelize

@Parcelize
data class LessThan(val value: String) : StringConditions() {
    override fun predicate(input: String): Boolean {
        val oriString = input.split(".")
        // Unparseable segments vanish, so an all-text version gives an empty list and fails.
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
        // Unequal segment counts fail, so 1.2 is not below 1.2.1.
        if (ori.size != target.size) {
            return false
        }
        for ((i, v) in ori.withIndex()) {
            if (v < target[i]) {
                return true
            } else if (v > target[i]) {
                return false
            }
        }
        return false
    }
}
