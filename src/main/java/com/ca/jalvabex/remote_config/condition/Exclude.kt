/*
 * Passes when input is not a substring of value; empty input always fails.
 */
package com.ca.jalvabex.remote_config.condition

import kotlinx.parcelize.Parcelize

@Parcelize
data class Exclude(val value: String) : StringConditions() {
    override fun predicate(input: String): Boolean {
        return !value.contains(input)
    }
}
