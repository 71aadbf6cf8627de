/*
 * Passes when the input string equals the configured value exactly.
 */
package com.ca.jalvabex.remote_config.condition

import kotlinx.parcelize.Parcelize

@Parcelize
data class Equals(val value: String) : StringConditions() {
    override fun predicate(input: String): Boolean {
        return value == input
    }
}
