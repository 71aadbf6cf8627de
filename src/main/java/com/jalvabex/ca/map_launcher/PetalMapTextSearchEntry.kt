/*
 * Immutable text-search request for Petal Maps, built through its Builder or the DSL build
 * function. text is the search string, and router feeds the inherited fullRoute, which replaces
 * the built URI when it is non-blank.
 */
package com.jalvabex.ca.map_launcher

import kotlin.Unit

class PetalMapTextSearchEntry private constructor(
    val text: String? = null,
    val utmSource: String? = null,
    router: String? = null
) :
    MapEntry(router) {

    private constructor(builder: Builder) : this(
        builder.text,
        builder.utmSource,
        builder.router
    )

    companion object {
        fun build(block: Builder.() -> Unit): PetalMapTextSearchEntry {
            return Builder().also(block).build()
        }
    }

    class Builder {
        var text: String? = null
        var utmSource: String? = null
        var router: String? = null

        fun build(): PetalMapTextSearchEntry {
            return PetalMapTextSearchEntry(this)
        }
    }
}
