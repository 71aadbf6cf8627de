/*
 * Passes when input is a substring of value, so empty input always passes.
 */
package com.ca.jalvabex.remote_config.condition

import kotlinx.parcelize.Parcelize

@Parcelize
data class Include(val value: String) : StringConditions() {
    override fun predicate(input: String): Boolean {
        return value.contains(input)
    }
}
