/*
 * Base map entry; a non-blank fullRoute replaces the field-built URI.
 */
package com.jalvabex.ca.map_launcher

open class MapEntry(
    val fullRoute: String? = null
)
